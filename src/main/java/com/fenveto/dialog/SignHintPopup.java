/*
 * Shows a centered full-screen popup reporting the result of a sign-in attempt, choosing success
 * or failure images and texts from the status string. The constructor builds the content view
 * first and then the window, whose dismissal is forwarded through SignHintDismissListener to the
 * listener field. The close image and the action text both dismiss the window through onClick, so
 * either one ends in a single onDismiss callback.
 */
package com.fenveto.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.fenveto.util.Logger;

public class SignHintPopup implements View.OnClickListener {

	private PopupWindow popupWindow;
	/**
	 * Notified on dismissal; when null, dismissal notifies no one.
	 */
	SignHintListener listener;

	private final static Logger log = Logger.getLogger("SingHintDlg");

	private Context context;
	private String status;
	private String detail;
	private String points;

	public SignHintPopup(Context context, String status, String detail, String points) {
		this.context = context;
		this.status = status;
		this.detail = detail;
		this.points = points;
		View view = buildContentView(context);

		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.bg_popup_half));
		popupWindow.setOnDismissListener(new SignHintDismissListener(this));
	}

	private View buildContentView(Context context) {

		View view = LayoutInflater.from(context).inflate(R.layout.view_sign_hint_popup, null);

		ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
		ImageView iv_sign_background = (ImageView) view.findViewById(R.id.iv_sign_background);
		ImageView iv_sign_Decorate = (ImageView) view.findViewById(R.id.iv_sign_Decorate);

		TextView tvContent = (TextView) view.findViewById(R.id.tv_sign_result);
		TextView tvDetail = (TextView) view.findViewById(R.id.tv_sign_result_detail);
		TextView tvGo = (TextView) view.findViewById(R.id.in_sign_btn_continue);
		// Both clickable views share this object's onClick, which tells them apart by view id.
		ivClose.setOnClickListener(this);
		tvGo.setOnClickListener(this);
		// Only the exact string "1" selects the success branch; null or any other value, including
		// " 1", shows the failure texts.
		if ("1".equals(status)) {
			// 签到成功
			iv_sign_background.setBackgroundResource(R.drawable.bg_sign_hint_success);
			iv_sign_Decorate.setBackgroundResource(R.drawable.icon_success);
			// The points string is concatenated as given, so a null value would appear as the text
			// "null".
			tvContent.setText("亲，签到成功，您获得" + points + "积分!");
			tvDetail.setText(detail);
			tvGo.setText(R.string.in_sign_btn_go);
		} else {
			// 签到失败
			iv_sign_background.setBackgroundResource(R.drawable.bg_sign_hint_fail);
			iv_sign_Decorate.setBackgroundResource(R.drawable.icon_fail);
			// The failure branch ignores detail and points entirely.
			tvContent.setText("亲，您不在平台场馆里，");
			tvDetail.setText("不符合签到条件！");
			tvGo.setText("亲，再靠近一点点");
		}

		return view;
	}

	/**
	 * Both x and y are only logged; the window is centered in the anchor's window with no offset.
	 */
	public void showAt(View anchor, int x, int y) {
		log.trackWarn("anchor=" + anchor + " x=" + x + " y=" + y);
		popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
		popupWindow.update();
	}

	@Override
	public void onClick(View v) {
		// Only the close icon and the continue text dismiss; clicks from any other view are
		// ignored.
		int id = v.getId();
		switch (id) {
		case R.id.iv_close:
		case R.id.in_sign_btn_continue:
			popupWindow.dismiss();
			break;
		default:
			break;
		}
	}

}
