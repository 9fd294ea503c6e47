/*
 * Sends an activation code for the first locally stored user and tells a ResultCallback whether
 * activation succeeded. doInBackground posts the user id and code, parses the reply, and caches it
 * per user when it has code "100200" and data. It returns null when there is no network, no user,
 * an empty reply or a parse error. onPostExecute turns the result into a boolean and passes it
 * with a null payload.
 */
package com.zenbetra.member.api;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.msg.VipCardActivateResp;
import com.zenbetra.member.service.TimeUtil;
import com.fenveto.util.CacheStore;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;

import java.util.List;

class VipActivateTask extends AsyncTask {
    final ActivationService manager;
    private Context context;
    private ResultCallback callback;
    private String activationCode;

    public VipActivateTask(ActivationService service, Context context, ResultCallback callback, String activationCode) {
        super();
        manager = service;
        this.context = context;
        this.callback = callback;
        this.activationCode = activationCode;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Every failure path returns this null, which onPostExecute maps to false.
        Object empty = null;
        if(NetworkUtil.isNetworkAvailable(this.context)) {
            List users = MyApplication.getDaoSession(this.context).getUserDao().loadAll();
            if(users != null && users.size() != 0) {
                User user = (User) users.get(0);
                JsonObject body = new JsonObject();
                body.addProperty("userId", user.getUserId());
                body.addProperty("activationCode", this.activationCode);
                TimeUtil.logDebug("VipcardManager", "ActivateTask:" + body.toString());
                String response = HttpUtil.getInstance().postRequest(this.context, "vipCard/activation", body, false);
                TimeUtil.logDebug("VipcardManager", "ActivateTask:" + response);
                if(TextUtils.isEmpty(response)) {
                    return empty;
                }

                try {
                    ResultMessage message = (ResultMessage)JsonUtil.fromJson(response, new ActivateTypeToken(this).getType());
                    // A reply with another code is returned rather than null, and onPostExecute
                    // still reports it as false.
                    if(message == null || !"100200".equals(message.getCode())) {
                        return message;
                    }

                    if(message.getData() == null) {
                        return message;
                    }

                    // The key is the path, "/" and the user id, so a user id of 42 gives
                    // "vipCard/activation/42", keeping each user's reply separate.
                    CacheStore.putCache(this.context, "vipCard/activation" + "/" + ((User) users.get(0)).getUserId(), response);
                    return message;
                } catch(Exception e) {
                    e.printStackTrace();
                    return empty;
                }
            }
            else {
                return empty;
            }
        }

        return empty;
    }

    @Override
    protected void onPostExecute(Object result) {
        try {
            ResultMessage message = (ResultMessage)result;
            boolean activated;
            if(message == null) activated = false;
            else if("100200".equals(message.getCode()) && message.getData() != null) {
                VipCardActivateResp resp = (VipCardActivateResp)message.getData();
                // Only success equal to "1" counts, so "0", null or any other value gives false.
                activated = resp == null ? false : "0".equals(resp.success) ? false : "1".equals(resp.success);
            }
            else activated = false;
            // The callback is skipped when it is null or when an exception is thrown above.
            if(this.callback != null) {
                this.callback.onResult(null, activated);
            }
        } catch(Exception e) {
            e.printStackTrace();
            return;
        }
    }
}
