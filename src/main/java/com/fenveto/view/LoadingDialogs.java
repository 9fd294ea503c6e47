/*
 * Builds a loading dialog: inflates the loading layout, starts the spinner animation on its image,
 * sets the message text and wraps the view in a Dialog with the loading style.
 */
package com.fenveto.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.R;

/**
 * 加载中对话框。Every name builds the same dialog and none shows it: the callers show it
 * themselves, 150 ms later.
 */
public class LoadingDialogs {

	public static Dialog create(Context context, String message) {
		// Inflated with no parent, so the root's layout_ attributes are not applied.
		View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
		ImageView image = (ImageView) view.findViewById(R.id.img);
		TextView text = (TextView) view.findViewById(R.id.msg);
		image.startAnimation(AnimationUtils.loadAnimation(context, R.anim.loading_animation));
		text.setText(message);
		Dialog dialog = new Dialog(context, R.style.loading_dialog);
		dialog.setContentView(view);
		return dialog;
	}

	/**
	 * Both other names only delegate to create, so any change to the dialog belongs there.
	 */
	public static Dialog createDialog(Context context, String message) {
		return create(context, message);
	}

	public static Dialog createLoadingDialog(Context context, String message) {
		return create(context, message);
	}
}
