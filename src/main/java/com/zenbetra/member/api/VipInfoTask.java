/*
 * Fetches the first local user's VIP card into ActivationService.vipCard and notifies a
 * ResultCallback. onPreExecute reports any cached reply for that user first, so the callback can
 * fire twice, once from the cache and once from the network. doInBackground posts the user id,
 * parses the reply and caches it under "vipCard/vipCard/" plus the user id when it has code
 * "100200" and data. onPostExecute clears the card and reports false when no user is stored.
 */
package com.zenbetra.member.api;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.msg.VipCardResp;
import com.zenbetra.member.service.TimeUtil;
import com.fenveto.util.CacheStore;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;

import java.util.List;

class VipInfoTask extends AsyncTask {
    final ActivationService manager;
    private Context context;
    private ResultCallback callback;

    public VipInfoTask(ActivationService service, Context context, ResultCallback callback) {
        super();
        manager = service;
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // A null result from no network, no user, an empty reply or a parse error makes
        // onPostExecute skip the callback, so any card set from the cache stays.
        Object empty = null;
        if(NetworkUtil.isNetworkAvailable(this.context)) {
            List users = MyApplication.getDaoSession(this.context).getUserDao().loadAll();
            if(users != null && users.size() != 0) {
                User user = (User) users.get(0);
                JsonObject body = new JsonObject();
                body.addProperty("userId", user.getUserId());
                TimeUtil.logDebug("VipcardManager", "VipTask:" + body.toString());
                String response = HttpUtil.getInstance().postRequest(this.context, "vipCard/vipCard", body, false);
                TimeUtil.logDebug("VipcardManager", "VipTask:" + response);
                if(TextUtils.isEmpty(response)) {
                    return empty;
                }

                try {
                    // A reply with another code is returned, and onPostExecute then ignores it.
                    ResultMessage message = (ResultMessage)JsonUtil.fromJson(response, new VipInfoTypeToken(this).getType());
                    if(message == null || !"100200".equals(message.getCode())) {
                        return message;
                    }

                    if(message.getData() == null) {
                        return message;
                    }

                    CacheStore.putCache(this.context, "vipCard/vipCard" + "/" + ((User) users.get(0)).getUserId(), response);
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
        // The user table is checked again here, so a user removed while the request ran clears the
        // card and reports false.
        if(!UserLookup.hasLocalUser()) {
            this.manager.vipCard = null;
            if(this.callback != null) {
                this.callback.onResult(null, false);
            }

            return;
        }

        try {
            ResultMessage message = (ResultMessage)result;
            // Success here needs only code "100200", so null data sets vipCard to null and still
            // reports true.
            if(message != null && "100200".equals(message.getCode())) {
                this.manager.vipCard = (VipCardResp)message.getData();
                if(this.callback != null) {
                    this.callback.onResult(this.manager.vipCard, true);
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {
        // This lookup runs on the main thread before the background request starts.
        List users = MyApplication.getDaoSession(this.context).getUserDao().loadAll();
        if(users != null && users.size() > 0) {
            String cached = CacheStore.getCache(this.context, "vipCard/vipCard" + "/" + ((User) users.get(0)).getUserId());
            if(cached != null) {
                try {
                    // A cached value that parses to null throws on getData and is caught, leaving
                    // vipCard unchanged.
                    ResultMessage message = (ResultMessage)JsonUtil.fromJson(cached, new VipInfoCacheTypeToken(this).getType());
                    this.manager.vipCard = (VipCardResp)message.getData();
                    if(this.callback != null) {
                        this.callback.onResult(this.manager.vipCard, true);
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
