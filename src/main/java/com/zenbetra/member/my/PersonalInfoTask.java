/*
 * Loads the personal info of the first stored user into MyActivity in two stages. onPreExecute
 * shows any cached copy on the UI thread. doInBackground then posts to personal/aboutMe, and
 * onPostExecute replaces the activity's personalInfo and calls refreshData. The raw reply is
 * written to CacheStore only when it parses with code "100200" and non-null data, so the next
 * run's onPreExecute has something to show. Both stages take the first User row from the DAO.
 */
package com.zenbetra.member.my;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.PersonalInfoResponse;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CacheStore;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;

import java.util.List;

/**
 * 加载个人信息的任务
 */
class PersonalInfoTask extends AsyncTask<Object, Object, Object> {
    final MyActivity activity;

    PersonalInfoTask(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // No network or no stored user returns null, so onPostExecute leaves the cached view in
        // place.
        if (!NetworkUtil.isNetworkAvailable(activity.context)) return null;
        List<User> localUserList = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
        if (localUserList == null || localUserList.size() == 0) return null;

        User localUser = localUserList.get(0);
        com.google.gson.JsonObject params1 = new com.google.gson.JsonObject();
        params1.addProperty("userId", localUser.getUserId());

        String data = null;
        ResultMessage<PersonalInfoResponse> result = null;

        data = HttpUtil.getInstance().postRequest(activity.context, "personal/aboutMe", params1, false);
        if (!TextUtils.isEmpty(data)) {
            try {
                result = (ResultMessage<PersonalInfoResponse>) JsonUtil.fromJson(data, new PersonalInfoTypeToken().getType());
                if (result != null && "100200".equals(result.getCode()) && result.getData() != null) {
                    // The key must match the one read in onPreExecute, e.g. userId 42 gives
                    // "personal/aboutMe/42"; the raw JSON string is stored, not the parsed object.
                    CacheStore.putCache(activity.context, "personal/aboutMe/" + localUserList.get(0).getUserId(), data);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // A parse failure is turned into null so onPostExecute skips the update.
                result = null;
            }
        }
        return result;
    }

    @Override
    protected void onPreExecute() {
        List<User> list = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
        if (list != null && list.size() > 0) {
            String data = CacheStore.getCache(activity.context, "personal/aboutMe/" + list.get(0).getUserId());
            if (data != null) {
                try {
                    ResultMessage<PersonalInfoResponse> result1 = (ResultMessage<PersonalInfoResponse>) JsonUtil.fromJson(data, new PersonalInfoCacheTypeToken().getType());
                    // A cached entry without data sets personalInfo to null before refreshData
                    // runs.
                    activity.personalInfo = result1.getData();
                    activity.refreshData();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onPostExecute(Object messages) {
        try {
            ResultMessage<PersonalInfoResponse> result = (ResultMessage<PersonalInfoResponse>) messages;

            // Same check as the cache write, so the view is only refreshed with data that would
            // also have been cached.
            if (result != null && "100200".equals(result.getCode()) && result.getData() != null) {
                activity.personalInfo = result.getData();
                activity.refreshData();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
