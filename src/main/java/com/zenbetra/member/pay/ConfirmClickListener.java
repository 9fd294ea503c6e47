package com.zenbetra.member.pay;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The confirm button of the "Alipay not installed" dialog: opens the Alipay app's page in the
 * app market.
 */
final class ConfirmClickListener implements DialogInterface.OnClickListener {
	private final Context context;

	ConfirmClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.eg.android.AlipayGphone"));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
