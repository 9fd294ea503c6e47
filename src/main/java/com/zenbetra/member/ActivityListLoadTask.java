/*
 * Loads the home page activity list into MainActivity, showing cached data first. onPreExecute
 * fills the activity's list from a cached reply. It then arms a delayed message 102 that shows the
 * loading dialog, but only when there is nothing to display. doInBackground posts the request and
 * caches a successful reply. onPostExecute clears the loading flag and cancels or dismisses the
 * dialog. It then replaces the list on success or shows an error toast. The task reads and writes
 * MainActivity's fields directly, so handler must be set before it runs.
 */
package com.zenbetra.member;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CacheStore;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.util.List;

class ActivityListLoadTask extends AsyncTask {
    final MainActivity activity;

    ActivityListLoadTask(MainActivity mainactivity) {
        super();
        activity = mainactivity;
    }

    @Override
    protected Object doInBackground(Object... aobj) {
        Object obj = null;
        // Without a network connection the result is null, which onPostExecute treats as a
        // failure.
        if (NetworkUtil.isNetworkAvailable(activity.context)) {
            String s = HttpUtil.getInstance().postRequest(activity.context, "homePage/getActivityList", null, true);
            if (!TextUtils.isEmpty(s)) {
                try {
                    ResultMessage resultmessage = (ResultMessage) JsonUtil.fromJson(s, (new ActivityListTypeToken2(this)).getType());
                    // Only a reply with code "100200" and non-null data is cached, but any parsed
                    // reply is returned so onPostExecute can judge it.
                    if (resultmessage != null && "100200".equals(resultmessage.getCode()) && resultmessage.getData() != null)
                        CacheStore.putCache(activity.context, "homePage/getActivityList", s);
                    return resultmessage;
                } catch (Exception exception) {
                    // A parse failure falls through to return null.
                    exception.printStackTrace();
                }
            }
        }
        return obj;
    }

    @Override
    protected void onPostExecute(Object obj) {
        activity.loading = false;
        // Removing the pending 102 stops the dialog from appearing after loading has already
        // finished.
        if (activity.handler.hasMessages(102))
            activity.handler.removeMessages(102);
        if (activity.dialog != null && activity.dialog.isShowing())
            activity.dialog.dismiss();
        ResultMessage resultmessage;
        try {
            resultmessage = (ResultMessage) obj;
            if (resultmessage != null && "100200".equals(resultmessage.getCode()) && resultmessage.getData() != null) {
                // The fresh list replaces whatever onPreExecute showed from the cache.
                activity.activities = (List) resultmessage.getData();
                activity.adapter.notifyDataSetChanged();
            } else {
                CommonUtils.showToast(activity.context, R.string.submit_error);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {
        // The cache key equals the request path, so this reads what doInBackground writes.
        String s = CacheStore.getCache(activity.context, "homePage/getActivityList");
        if (s != null)
            try {
                ResultMessage resultmessage = (ResultMessage) JsonUtil.fromJson(s, (new ActivityListTypeToken(this)).getType());
                // A cached value that parses to null throws here and is caught, leaving the list
                // unchanged.
                activity.activities = (List) resultmessage.getData();
                activity.adapter.notifyDataSetChanged();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        activity.loading = true;
        // The dialog is created once and then reused by later runs, and it cannot be cancelled
        // with back.
        if (activity.dialog == null) {
            activity.dialog = LoadingDialogs.createDialog(activity.context, activity.context.getResources().getText(R.string.is_loading).toString());
            activity.dialog.setCancelable(false);
        }
        // Clearing any earlier 102 keeps only one delayed dialog request queued.
        if (activity.handler.hasMessages(102))
            activity.handler.removeMessages(102);
        // Show the loading dialog only when there is no cached list to display
        if (activity.activities == null || activity.activities.size() == 0)
            activity.handler.sendEmptyMessageDelayed(102, 150L);
    }
}
