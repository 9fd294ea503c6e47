/*
 * Loads the seven-day steps, calorie and fitness rankings for the first stored user and hands each
 * one to one of the activity's three fragments. onPreExecute first replays any reply cached for
 * the same date window and user. It then marks the activity as loading and posts message 101 to
 * the activity's handler with a 150 ms delay. doInBackground posts the request on a worker thread
 * and caches the raw text only on success. onPostExecute resets the loading state and dialog, then
 * either routes each ranking by type name or clears all three fragments.
 */
package com.zenbetra.member.my;

import com.zenbetra.member.R;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.CarielloRank;
import com.zenbetra.member.msg.CurrenRankingResponse;
import com.zenbetra.member.msg.NumberRank;
import com.zenbetra.member.msg.RankingVo;
import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.msg.StepsRank;
import com.fenveto.util.CacheStore;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

class RankLoadTask extends AsyncTask {
    final RankActivity activity;

    RankLoadTask(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params)  {
        ResultMessage message = null;
        // With no network or no stored user the result is null. onPostExecute turns that into
        // cleared fragments and the submit_error toast.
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
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        JsonObject requestParams = new JsonObject();
        // Dates are formatted as yyyy-MM-dd using the default time zone and locale.
        requestParams.addProperty("endTime", dateFormat.format(calendar.getTime()));
        // 最近七天（含今天）
        calendar.add(5, -6);
        requestParams.addProperty("startTime",  dateFormat.format(calendar.getTime()));
        requestParams.addProperty("userId", user.getUserId());
        String response = HttpUtil.getInstance().postRequest(this.activity.context, "personal/currentRanking", requestParams, false);
          if (!TextUtils.isEmpty(response))
        {
            try
            {
                ResultMessage parsedMessage = (ResultMessage)JsonUtil.fromJson(response, new CurrentRankingTypeToken(this).getType());
                message = parsedMessage;
                // A parsed reply without code "100200", or without data, is returned uncached.
                // onPostExecute can then show the server's own message.
                if ((message == null) || (!"100200".equals(message.getCode())) || (message.getData() == null))
                {
                  return message;
                }
                // This key must match the one onPreExecute builds. requestParams.get returns a
                // JsonElement whose text keeps its JSON quotes, so both dates appear quoted in the
                // key. Both sides build the key the same way, so they still match.
                StringBuilder cacheKey =
                  new StringBuilder("personal/currentRanking/").append(requestParams.get("endTime")).append(
                    "/").append(requestParams.get("startTime")).append(
                    "/").append(((User)users.get(0)).getUserId());
                // Only the raw text of a successful reply is stored, so a later onPreExecute can
                // parse it with the list token.
                CacheStore.putCache(this.activity.context, cacheKey.toString(), response);
                return message;
              }
              catch (Exception e)
              {
                // A parse failure falls through to the null return below, just like an empty
                // reply.
                e.printStackTrace();
              }
            }
          message = null;
          return message;
    }

    @Override
    protected void onPostExecute(Object result)
    {
        // Runs on the UI thread. The loading flag, any pending message 101 and a visible dialog
        // are reset before results are applied, so they are reset even if applying them throws.
        this.activity.loading = false;
        if (this.activity.handler.hasMessages(101))
          this.activity.handler.removeMessages(101);
        if ((this.activity.progressDialog != null) && (this.activity.progressDialog.isShowing()))
          this.activity.progressDialog.dismiss();
        try
        {
          ResultMessage message = (ResultMessage)result;
          // null covers no network, no user, an empty reply and a parse failure. All three
          // fragments get null and the generic submit_error toast is shown.
          if (message == null)
          {
              this.activity.firstFragment.setRankingData(null);
              this.activity.thirdFragment.setRankingData(null);
              this.activity.secondFragment.setRanking(null);
            CommonUtils.showToast(this.activity.context, R.string.submit_error);
          }
          else
          {
            // A reply with any other code, or with no data, clears the fragments and shows the
            // server's message text.
            if ((!"100200".equals(message.getCode())) || (message.getData() == null))
            {
              this.activity.firstFragment.setRankingData(null);
              this.activity.thirdFragment.setRankingData(null);
             this.activity.secondFragment.setRanking(null);
              CommonUtils.showToast(this.activity.context, message.getMessage());
              return;
            }
            // Each entry is serialized back to JSON and parsed again with the token for its type,
            // so every fragment receives a typed RankingVo. Entries with any other type name are
            // skipped. A later entry of the same type replaces an earlier one in its fragment.
            Iterator iterator = ((List)message.getData()).iterator();
            while (iterator.hasNext())
            {
              CurrenRankingResponse response = (CurrenRankingResponse)iterator.next();
              // 步数 goes to firstFragment, 卡路里 to thirdFragment and 健身 to secondFragment through
              // setRanking. onPreExecute uses the same mapping.
              if ("步数".equals(response.getTypeName()))
              {
                RankingVo stepsVo = (RankingVo)JsonUtil.fromJson(new Gson().toJson(response), new StepsRankTypeToken(this).getType());
                  this.activity.firstFragment.setRankingData(stepsVo);
               }
              else if ("卡路里".equals(response.getTypeName()))
              {
                RankingVo carielloVo = (RankingVo)JsonUtil.fromJson(new Gson().toJson(response), new CarielloRankTypeToken(this).getType());
                  this.activity.thirdFragment.setRankingData(carielloVo);
               }
              else if ("健身".equals(response.getTypeName()))
              {
                RankingVo numberVo = (RankingVo)JsonUtil.fromJson(new Gson().toJson(response), new NumberRankTypeToken(this).getType());
                  this.activity.secondFragment.setRanking(numberVo);
              }
            }
          }
        }
        catch (Exception e)
        {
          // Any exception, such as a bad cast or a parse failure, is only printed. Fragments
          // already updated keep their data.
          e.printStackTrace();
        }
      }

    @Override
    protected void onPreExecute(){
        // Cached data is shown before any network work. The window and key are rebuilt exactly as
        // in doInBackground, so only a reply cached earlier on the same day, for the same user, is
        // found.
        List users = MyApplication.getDaoSession(this.activity.context).getUserDao().loadAll();
        if ((users!=null)&&(users.size() > 0)) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                JsonObject requestParams = new JsonObject();
                requestParams.addProperty("endTime", dateFormat.format(calendar.getTime()));
                calendar.add(5, -6);
                requestParams.addProperty("startTime", dateFormat.format(calendar.getTime()));
                StringBuilder cacheKey = new StringBuilder("personal/currentRanking/").append(requestParams.get("endTime")).append("/").append(requestParams.get("startTime")).append("/").append(((User) users.get(0)).getUserId());
                String cached = CacheStore.getCache(this.activity.context, cacheKey.toString());
                // With no cache entry, or no stored user, this goes straight to the loading setup
                // below.
                if (cached != null) {
                  try {
                    ResultMessage cachedDatas = (ResultMessage<List<CurrenRankingResponse>>) JsonUtil.fromJson(cached, new CurrentRankingListTypeToken(this).getType());
                    // Only successful replies with data are cached, so getData is normally
                    // non-null here. Any failure is caught below and the network load still
                    // proceeds.
                    Iterator iterator = ((List<CurrenRankingResponse>) cachedDatas.getData()).iterator();
                    while (iterator.hasNext()) {
                        CurrenRankingResponse response = (CurrenRankingResponse) iterator.next();
                        if ("步数".equals(response.getTypeName())) {
                            RankingVo<StepsRank> stepsVo = (RankingVo<StepsRank>) JsonUtil.fromJson(new Gson().toJson(response), new StepsRankVoTypeToken(this).getType());
                              this.activity.firstFragment.setRankingData(stepsVo);
                        } else if ("卡路里".equals(response.getTypeName())) {
                            RankingVo<CarielloRank> carielloVo = (RankingVo<CarielloRank>) JsonUtil.fromJson(new Gson().toJson(response), new CarielloRankVoTypeToken(this).getType());
                              this.activity.thirdFragment.setRankingData(carielloVo);
                        } else if ("健身".equals(response.getTypeName())) {
                            RankingVo<NumberRank> numberVo = (RankingVo<NumberRank>) JsonUtil.fromJson(new Gson().toJson(response), new NumberRankVoTypeToken(this).getType());
                              this.activity.secondFragment.setRanking(numberVo);
                        }
                    }
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }
      }
      // The loading setup runs whether or not cached data was shown. The dialog is built once,
      // made non-cancelable and reused across runs.
      this.activity.loading = true;
      if (this.activity.progressDialog == null) {
          this.activity.progressDialog = LoadingDialogs.createDialog(this.activity.context, this.activity.context.getResources().getText(R.string.is_loading).toString());
          this.activity.progressDialog.setCancelable(false);
      }
      // Removing a pending 101 before sending restarts the 150 ms delay instead of queuing a
      // second message.
      if (this.activity.handler.hasMessages(101)) {
          this.activity.handler.removeMessages(101);
      }
      this.activity.handler.sendEmptyMessageDelayed(101, 150);
      }
}
