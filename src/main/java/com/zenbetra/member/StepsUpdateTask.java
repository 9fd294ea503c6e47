/*
 * Posts a user's step count and cariello value to homePage/stepsAndCarielloUpdating in the
 * background and returns the parsed ResultMessage. The caller passes strings in params: index 0 is
 * userId, 2 is steps and 3 is cariello, so at least four elements are needed. No network, an empty
 * reply or a parse error gives null. A parsed reply is returned whether or not its code is 100200,
 * and the outcome is only logged.
 */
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

    @Override
    protected Object doInBackground(Object... params)
    {
        if(!NetworkUtil.isNetworkAvailable(activity.context))
            return null;
        // These casts and indexes sit outside the try, so a non-String or a short params array
        // throws instead of returning null.
        String userId = (String)params[0];
        String steps = (String)params[2];
        String cariello = (String)params[3];
        com.google.gson.JsonObject requestparams = new com.google.gson.JsonObject();
        requestparams.addProperty("userId", userId);
        requestparams.addProperty("steps", steps);
        requestparams.addProperty("cariello", cariello);
        String reply = HttpUtil.getInstance().postRequest(activity.context, "homePage/stepsAndCarielloUpdating", requestparams, false);
        if(TextUtils.isEmpty(reply))
            return null;
        try
        {
            ResultMessage resultMessage = (ResultMessage)JsonUtil.fromJson(reply, (new ResultTypeToken(this)).getType());
            if(resultMessage != null && "100200".equals(resultMessage.getCode()))
            {
                activity.logger.debug("zz stepsAndCarielloUpdating ok.");
                return resultMessage;
            }
            String message;
            if(resultMessage != null)
                message = resultMessage.getMessage();
            else
                message = "";
            activity.logger.debug((new StringBuilder()).append("zz stepsAndCarielloUpdating failed.").append(message).toString());
            return resultMessage;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return null;
    }

}
