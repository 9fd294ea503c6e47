/*
 * Sends the chosen consumption items for the activity's venue to the server off the UI thread and,
 * on a successful reply, opens ConsumeInfoActivity with the returned record. onPreExecute raises
 * the activity's loading flag, creates the dialog if needed and posts message 101, so the handler
 * can show the dialog later if the task is still running. onPostExecute clears the flag, cancels
 * that message and dismisses the dialog before reading the result. Every failure in doInBackground
 * reaches it as null and is shown as a network error toast.
 */
package com.zenbetra.member.scan;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.ConsumeRecVo;
import com.zenbetra.member.msg.ConsumeUsing;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.util.List;

class ConsumeInfoTask extends AsyncTask<Object, Integer, Object> {
  final ConsumeSelActivity activity;

  ConsumeInfoTask(ConsumeSelActivity activity) {
    this.activity = activity;
  }

  @Override
  protected Object doInBackground(Object... params) {
    if (!NetworkUtil.isNetworkAvailable(activity.context)) {
      return null;
    }

    List<User> list = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
    if (list == null || list.size() == 0) {
      return null;
    }

    // Only the first row of the local user table supplies the userId.
    User u = list.get(0);
    // The first execute() argument must be a List<ConsumeUsing>; anything that is not a List
    // throws ClassCastException here, outside the try block.
    @SuppressWarnings("unchecked")
    List<ConsumeUsing> consumeList = (List<ConsumeUsing>) params[0];

    JsonObject params2 = new JsonObject();
    params2.addProperty("userId", u.getUserId());
    params2.addProperty("venueId", activity.venueId);
    // The item list is turned into JSON text and sent as a string property, not as a nested array.
    params2.addProperty("consumeInfoList", JsonUtil.toJson(consumeList, new ConsumeUsingListType(this).getType()));
    
    String response = HttpUtil.getInstance().postRequest(activity.context, "venueScan/consumeInfo", params2, false);
    activity.pageStats.debug("zz CONSUME_USE_INFO=" + response);
    
    if (!TextUtils.isEmpty(response)) {
      try {
        ResultMessage<ConsumeRecVo> addResult = JsonUtil.fromJson(response, new ConsumeInfoResultType2(this).getType());
        return addResult;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    return null;
  }

  @Override
  protected void onPostExecute(Object o) {
    activity.loading = false;
    if (activity.handler.hasMessages(101)) {
      activity.handler.removeMessages(101);
    }
    if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
      activity.loadingDialog.dismiss();
    }

    try {
    	@SuppressWarnings("unchecked")
      ResultMessage<ConsumeRecVo> result = (ResultMessage<ConsumeRecVo>) o;

      if (result == null) {
        CommonUtils.showToast(activity.context, R.string.server_network_error);
      } else if ("100200".equals(result.getCode()) && result.getData() != null) {
    	  ConsumeRecVo data = result.getData();
          // The selected venue's name and picture are copied into the record before it is passed
          // to the next screen under the extra key "vo".
          data.setVenueName(activity.venueSel.getVenueName());
          data.setVenuePicUrl(activity.venueSel.getVenuePicUrl());

    	  Intent intent = new Intent(activity.context, ConsumeInfoActivity.class);
    	  intent.putExtra("vo", data);
    	  activity.context.startActivity(intent);
      } else {
        CommonUtils.showToast(activity.context, result.getMessage());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onPreExecute() {
    activity.loading = true;

    if (activity.loadingDialog == null) {
    	activity.loadingDialog = LoadingDialogs.create(activity.context, activity.context.getResources().getText(R.string.in_loading).toString());
    	activity.loadingDialog.setCancelable(false);
    }

    if (activity.handler.hasMessages(101)) {
      activity.handler.removeMessages(101);
    }
    // With the 150 ms delay, a request that finishes sooner shows no dialog, because onPostExecute
    // removes message 101 first.
    activity.handler.sendEmptyMessageDelayed(101, 150L);
  }
}
