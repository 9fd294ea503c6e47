/*
 * Claims the points reward for a share code taken from the recommend-code page. onPreExecute marks
 * the activity as loading, builds the dialog once and posts message 101 to the activity's handler
 * after 150 ms. doInBackground posts the userId and shareCode on a worker thread. onPostExecute
 * resets the loading state and dialog, then reports the outcome in a toast.
 */
package com.zenbetra.member.my;

import com.zenbetra.member.R;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.util.List;

class RecommendCodeTask extends AsyncTask {
    final RecommendCodeActivity activity;

    RecommendCodeTask(RecommendCodeActivity activity)
    {
      this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
      ResultMessage message = null;
      if (!NetworkUtil.isNetworkAvailable(this.activity.context)) {
        message = null;
        return message;
      }
      List users = MyApplication.getDaoSession(this.activity.context).getUserDao().loadAll();
      if ((users == null) || (users.size() == 0)) {
        message = null;
        return message;
      }
      User user = (User)users.get(0);
      // params[0] must be the share code as a String. RecommendCodeWebViewClient passes exactly
      // one.
      String shareCode = (String)params[0];
      JsonObject requestParams = new JsonObject();
      requestParams.addProperty("userId", user.getUserId());
      requestParams.addProperty("shareCode", shareCode);
      String response = HttpUtil.getInstance().postRequest(this.activity.context, "integration/recommendReceive", requestParams, true);
      // An empty reply or a parse failure leaves message null. Any parsed reply is returned
      // whatever its code.
      message = null;
        if (!TextUtils.isEmpty(response))
      {
        try
        {
          ResultMessage parsedMessage = (ResultMessage)JsonUtil.fromJson(response, new RecommendCodeResultTypeToken(this).getType());
          message = parsedMessage;
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
        return message;
    }

    @Override
    protected void onPostExecute(Object result)
    {
      // The loading flag, pending message 101 and a visible dialog are reset before the toast,
      // even if showing the toast throws.
      this.activity.loading = false;
      if (this.activity.handler.hasMessages(101))
        this.activity.handler.removeMessages(101);
      if ((this.activity.progressDialog != null) && (this.activity.progressDialog.isShowing()))
        this.activity.progressDialog.dismiss();
      try
      {
        ResultMessage message = (ResultMessage)result;
        // null covers no network, no user, an empty reply and a parse failure, and all of them
        // show the generic submit_error text.
        if (message == null)
        {
          CommonUtils.showToast(this.activity.context, R.string.submit_error);
        }
        else if (!"100200".equals(message.getCode()))
        {
          // Any code other than "100200" shows the server's own message.
          CommonUtils.showToast(this.activity.context, message.getMessage());
        }
        else
        {
          CommonUtils.showToast(this.activity.context, "亲，积分领取成功！");
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }

    @Override
    protected void onPreExecute()
    {
      // loading is set before the delayed message is sent, so the check 150 ms later sees it. The
      // dialog is built once, non-cancelable, and reused.
      this.activity.loading = true;
      if (this.activity.progressDialog == null) {
        this.activity.progressDialog = LoadingDialogs.createDialog(this.activity.context, this.activity.context.getResources().getText(R.string.is_loading).toString());
        this.activity.progressDialog.setCancelable(false);
      }
      // Removing a pending 101 first restarts the 150 ms delay instead of queuing a second
      // message.
      if (this.activity.handler.hasMessages(101))
        this.activity.handler.removeMessages(101);
      this.activity.handler.sendEmptyMessageDelayed(101, 150L);
    }
  }
