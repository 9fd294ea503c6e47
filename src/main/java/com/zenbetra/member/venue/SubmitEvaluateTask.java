/*
 * Posts a venue review and, on success, passes a locally built copy of it back to the calling
 * screen. onPreExecute marks the screen as submitting and schedules handler message 101 after 150
 * ms. doInBackground reads the comment and four ratings, sends them, and builds a VenueEvaluate.
 * onPostExecute cancels a pending 101 and closes the progress dialog. Only when the server accepts
 * the review does it return RESULT_OK with the copy and finish the screen.
 */
package com.zenbetra.member.venue;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.msg.VenueEvaluate;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 发表评价任务
 */
class SubmitEvaluateTask extends AsyncTask {

	final AddCommentActivity activity;

	SubmitEvaluateTask(AddCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		if (!NetworkUtil.isNetworkAvailable(activity.context)) {
			return null;
		}
		
		String info = activity.commentInput.getEditableText().toString();
		// Each rating is doubled and rounded to a whole number: 3.5 stars gives (int)(7.0 + 0.5) =
		// 7, and 4.3 gives (int)(8.6 + 0.5) = 9.
		int star1 = (int)(activity.ratingBar1.getRating() * 2 + 0.5) ;
		int star2 = (int)(activity.ratingBar2.getRating() * 2 + 0.5);
		int star3 = (int)(activity.ratingBar3.getRating() * 2 + 0.5);
		int star4 = (int)(activity.ratingBar4.getRating() * 2 + 0.5);
		List<String> stars = new ArrayList<String>();
		stars.add(star1 + "");
		stars.add(star2 + "");
		stars.add(star3 + "");
		stars.add(star4 + "");
		
		String url = "venueDetails/evaluate";
		JsonObject rParams = new JsonObject();
		rParams.addProperty("venueId", activity.targetId);
		rParams.addProperty("evaluateInfo", info);
		// The four scores are sent as the list's text, for example "[7, 9, 10, 6]".
		rParams.addProperty("evaluate", stars.toString());
		VenueEvaluate ve = new VenueEvaluate();
		List<User> users = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
		// The first stored user supplies the id, nickname and avatar. With no stored user, the
		// request has no userId and the copy has no name or avatar.
		if (users != null && users.size() > 0) {
			User user = users.get(0);
			rParams.addProperty("userId", user.getUserId());
			ve.setNickName(user.getNickName());
			ve.setHeadImgUrl(user.getHeadimgurl());
		}
		// The copy is stamped with the device's local time to the minute, because the reply is a
		// ResultMessage<Void> and carries no review data.
		ve.setEvaluateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
		ve.setEvaluateInfo(info);
		// 四项评分的平均值，四舍五入
		ve.setEvaluate((int) ((star1 + star2 + star3 + star4) / 4.0 + 0.5) + "");
		String json = HttpUtil.getInstance().postRequest(activity.context, url, rParams, false);
		if(TextUtils.isEmpty(json)) {
			return null;
		} else  {
			try {
				ResultMessage<Void> m = (ResultMessage<Void>) JsonUtil.fromJson(json, new EvaluateResponseTypeToken(this).getType());
				// Only code "100200" yields the review copy. Any other code, an empty body or a
				// parse error yields null.
				return m == null ? null : "100200".equals(m.getCode()) ? ve : null;
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(Object result) {
		activity.submitting = false;
		
		// 取消对话框的显示
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		
		VenueEvaluate ve = (VenueEvaluate)result;
		// On failure the screen stays open with its input, and no message is shown here.
		if (ve != null) {
			// 带回新评价并返回上一个页面
	        Intent intent=new Intent(activity.context, CommentActivity.class);
	        intent.putExtra("vo", ve);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
	
	@Override
	protected void onPreExecute() {
		activity.submitting = true;
		
		if (activity.progressDialog == null) {
			activity.progressDialog = LoadingDialogs.create(activity.context, activity.context.getResources().getText(R.string.dialog_loading).toString());
			activity.progressDialog.setCancelable(false);
		}
		
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		activity.handler.sendEmptyMessageDelayed(101, 150L);
	}
}
