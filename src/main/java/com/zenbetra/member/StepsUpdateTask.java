package com.zenbetra.member;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;

class StepsUpdateTask extends AsyncTask
{
    final MainActivity activity;

    StepsUpdateTask(MainActivity mainactivity)
    {
        super();
        activity = mainactivity;
    }

    /**
     * Expects four String params: user id, a second value that is not sent, steps, and the
     * cariello value. Returns null when offline, on an empty reply or on a parse error.
     */
    @Override
    protected Object doInBackground(Object... as)
    {
        if(!NetworkUtil.isNetworkAvailable(activity.context))
            return null;
        String s = (String)as[0];
        String s1 = (String)as[1];
        String s2 = (String)as[2];
        String s4 = (String)as[3];
        com.google.gson.JsonObject requestparams = new com.google.gson.JsonObject();
        requestparams.addProperty("userId", s);
        requestparams.addProperty("steps", s2);
        requestparams.addProperty("cariello", s4);
        String s5 = HttpUtil.getInstance().postRequest(activity.context, "homePage/stepsAndCarielloUpdating", requestparams, false);
        if(TextUtils.isEmpty(s5))
            return null;
        try
        {
            ResultMessage resultmessage1 = (ResultMessage)JsonUtil.fromJson(s5, (new ResultTypeToken(this)).getType());
            // Only code "100200" counts as success. A failed reply is still returned, so the
            // caller can read its code.
            if(resultmessage1 != null && "100200".equals(resultmessage1.getCode()))
            {
                activity.logger.debug("zz stepsAndCarielloUpdating ok.");
                return resultmessage1;
            }
            String s6;
            // A null result is logged with an empty message instead of throwing.
            if(resultmessage1 != null)
                s6 = resultmessage1.getMessage();
            else
                s6 = "";
            activity.logger.debug((new StringBuilder()).append("zz stepsAndCarielloUpdating failed.").append(s6).toString());
            return resultmessage1;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return null;
    }

}
