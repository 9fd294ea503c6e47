/*
 * A dialog button listener that does nothing, so pressing its button only dismisses the dialog.
 */
package com.zenbetra.member.pay;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // simply close the dialog
    }
}
