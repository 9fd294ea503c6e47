/*
 * Loads the account balance in the background and shows it in the pay-mode list. doInBackground
 * checks the network, takes the first stored User, posts its userId to myAccount/myBalance and
 * parses the reply with BalanceTypeToken. onPostExecute then runs on the UI thread, copies the
 * balance into the activity's defaultValue and asks the adapter to redraw, which is where
 * PayModeAdapter reads it for its third row. A null result leaves the display unchanged.
 */
package com.zenbetra.member;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.Balance;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;

import java.util.List;

class BalanceLoadTask extends AsyncTask
{
    final PayModeActivity activity;

    BalanceLoadTask(PayModeActivity paymodeactivity)
    {
        super();
        activity = paymodeactivity;
    }

    @Override
    protected Object doInBackground(Object... aobj)
    {
        if(!com.fenveto.util.NetworkUtil.isNetworkAvailable(activity.context))
            return null;
        // Only the first stored user is used; no network, no stored users, an empty reply or a
        // parse error each end the task with null.
        List list = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
        if(list == null || list.size() == 0)
            return null;
        User user = (User)list.get(0);
        com.google.gson.JsonObject requestparams = new com.google.gson.JsonObject();
        requestparams.addProperty("userId", user.getUserId());
        String s = HttpUtil.getInstance().postRequest(activity.context, "myAccount/myBalance", requestparams, false);
        if(TextUtils.isEmpty(s))
            return null;
        try
        {
            return (ResultMessage)JsonUtil.fromJson(s, (new BalanceTypeToken(this)).getType());
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        try
        {
            ResultMessage resultmessage = (ResultMessage)obj;
            // Only the code 100200 with a non-null payload counts as success here.
            if(resultmessage != null && "100200".equals(resultmessage.getCode()) && resultmessage.getData() != null)
            {
                Balance balance = (Balance)resultmessage.getData();
                activity.defaultValue = balance.getBalance();
                activity.adapter.notifyDataSetChanged();
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute()
    {
    }

}
