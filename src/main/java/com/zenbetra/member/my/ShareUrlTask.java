/*
 * Fetches the share link for the first stored user and keeps it in the activity's pageUrl, which
 * RecommendWebViewClient reads when the page asks to share. onPreExecute first copies a cached
 * link into pageUrl, then marks the activity as loading and posts message 101 after 150 ms.
 * doInBackground posts the userId and caches the raw reply only on success. onPostExecute resets
 * the loading state and replaces pageUrl with a newer non-empty link. Failures show no toast and
 * leave any cached link in place.
 */
package com.zenbetra.member.my;

import com.zenbetra.member.R;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CacheStore;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.util.List;

class ShareUrlTask extends AsyncTask {
    final RecommendActivity activity;

    ShareUrlTask(RecommendActivity activity)
    {
      this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params) {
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
        // Only the first row of the user table is used, and the same row keys the cache in
        // onPreExecute.
        User user = (User) users.get(0);
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("userId",  user.getUserId());
        String response = HttpUtil.getInstance().postRequest(this.activity.context, "integration/getShareUrl", requestParams, true);
        StringBuilder cacheKey;
          if (!TextUtils.isEmpty(response))
        {
          try
          {
            ResultMessage parsedMessage = (ResultMessage)JsonUtil.fromJson(response, new ShareUrlTypeToken(this).getType());
            message = parsedMessage;
            // Replies with another code, or with no data, are returned uncached, and onPostExecute
            // then ignores them.
            if ((message == null) || (!"100200".equals(message.getCode())) || (message.getData() == null))
            {
              return message;
            }
            // The key is integration/getShareUrl/ followed by the userId. This is the same text
            // onPreExecute builds by concatenation, so both sides hit the same entry.
            cacheKey =
              new StringBuilder("integration/getShareUrl/").append(((User)users.get(0)).getUserId());
            CacheStore.putCache(this.activity.context, cacheKey.toString(), response);
            return message;
          }
          catch (Exception e)
          {
            // A parse failure falls through to the null return below, just like an empty reply.
            e.printStackTrace();
          }
        }
          message = null;
          return message;
    }

    @Override
    protected void onPostExecute(Object result)
    {
        // The loading flag, pending message 101 and a visible dialog are reset before the result
        // is read, even if reading it throws.
        this.activity.loading = false;
        if (this.activity.handler.hasMessages(101))
          this.activity.handler.removeMessages(101);
        if ((this.activity.progressDialog != null) && (this.activity.progressDialog.isShowing()))
          this.activity.progressDialog.dismiss();
        try
        {
          ResultMessage message = (ResultMessage)result;
          // No reply, another code or missing data leave pageUrl as onPreExecute set it.
          if ((message == null) || (!"100200".equals(message.getCode())) || (message.getData() == null))
          {
            return;
          }
          String url = (String)message.getData();
          // An empty link never overwrites pageUrl, and an equal link is skipped.
          if ((!TextUtils.isEmpty(url))&& (!url.equals(this.activity.pageUrl))){
              this.activity.pageUrl = url;
          }

        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    @Override
    protected void onPreExecute() {
        List users = MyApplication.getDaoSession(this.activity.context).getUserDao().loadAll();
        if ((users!=null)&&(users.size() > 0)) {
                // This runs on the UI thread before the request, so a link cached by an earlier
                // run is ready for the share link at once.
                String cached = CacheStore.getCache(this.activity.context, "integration/getShareUrl/" + ((User) users.get(0)).getUserId());
                if (cached != null) {
                  try {
                    ResultMessage cachedDatas2 = (ResultMessage<String>) JsonUtil.fromJson(cached, new ShareUrlStringTypeToken(this).getType());
                      // Only successful replies with data are cached, so this normally sets a
                      // non-null link. A parse failure leaves pageUrl unchanged.
                      this.activity.pageUrl = ((String) cachedDatas2.getData());
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }
      }
      // The loading setup runs whether or not a cached link was found. The dialog is built once,
      // non-cancelable, and reused.
      this.activity.loading = true;
      if (this.activity.progressDialog == null) {
          this.activity.progressDialog = LoadingDialogs.createDialog(this.activity.context, this.activity.context.getResources().getText(R.string.is_loading).toString());
          this.activity.progressDialog.setCancelable(false);
      }
      // Removing a pending 101 first restarts the 150 ms delay instead of queuing a second
      // message.
      if (this.activity.handler.hasMessages(101)) {
          this.activity.handler.removeMessages(101);
      }
      this.activity.handler.sendEmptyMessageDelayed(101, 150);
      }

  }
