/*
 * Loads the first stored user's wallet into MyActivity. onPreExecute fills the card count,
 * balance, total and per-item amount views from the CacheStore copy. doInBackground then posts to
 * personal/myWallet, and onPostExecute repaints the same views from the live reply. Only
 * onPostExecute also sums the four item amounts and sets ringView's four angles in proportion to
 * them. The raw reply is cached only when it parses with code "100200" and non-null data, and the
 * cache key built in both places must stay identical.
 */
package com.zenbetra.member.my;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.MyWalletBean;
import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.msg.WalletVo;
import com.fenveto.util.CacheStore;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;

import java.util.List;

/**
 * 加载钱包信息的任务
 */
class WalletTask extends AsyncTask<Object, Object, Object> {
    final MyActivity activity;

    WalletTask(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // No network or no stored user returns null, which onPostExecute ignores, leaving the
        // cached values on screen.
        if (!NetworkUtil.isNetworkAvailable(activity.context)) return null;
        List<User> localUserList = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
        if (localUserList == null || localUserList.size() == 0) return null;

        User localUser = localUserList.get(0);
        com.google.gson.JsonObject params1 = new com.google.gson.JsonObject();
        params1.addProperty("userId", localUser.getUserId());

        String data = null;
        ResultMessage<MyWalletBean> result = null;

        data = HttpUtil.getInstance().postRequest(activity.context, "personal/myWallet", params1, false);
        if (!TextUtils.isEmpty(data)) {
            try {
                result = (ResultMessage<MyWalletBean>) JsonUtil.fromJson(data, new WalletTypeToken().getType());
                if (result != null && "100200".equals(result.getCode()) && result.getData() != null) {
                    // Key example: userId 7 gives "personal/myWallet/7", the same string
                    // onPreExecute reads.
                    CacheStore.putCache(activity.context, "personal/myWallet/" + localUserList.get(0).getUserId(), data);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // A parse failure yields null, so the screen keeps what onPreExecute drew.
                result = null;
            }
        }
        return result;
    }

    @Override
    protected void onPreExecute() {
        List<User> list = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
        // Runs on the UI thread before doInBackground, so cached figures appear while the request
        // is in flight.
        if (list != null && list.size() > 0) {
            String data = CacheStore.getCache(activity.context, "personal/myWallet/" + list.get(0).getUserId());
            if (data != null) {
                try {
                    ResultMessage<MyWalletBean> result1 = (ResultMessage<MyWalletBean>) JsonUtil.fromJson(data, new WalletCacheTypeToken().getType());
                    MyWalletBean walletBean = result1.getData();
                    // Same summary formatting as onPostExecute, so cached and live values look
                    // identical.
                    activity.bankCardCountView.setText("共" + walletBean.getBankCardNum() + "张");
                    activity.balanceView.setText("￥" + walletBean.getBalance());
                    activity.walletTotalView.setText("￥" + walletBean.getTotal());
                    // walletList is shared with the activity and the loop below reads it, so a
                    // null details list throws there and the catch skips the remaining item views.
                    activity.walletList = walletBean.getDetails();

                    // Each detail row is matched by its project name to one of four amount views;
                    // rows with other names are ignored.
                    for (WalletVo v : activity.walletList) {
                        if ("账户余额".equals(v.getProjectName())) {
                            activity.accountBalanceView.setText("￥" + v.getProjectValue());
                        } else if ("对抗保证金".equals(v.getProjectName())) {
                            activity.accountBalanceView2.setText("￥" + v.getProjectValue());
                        } else if ("计划保证金".equals(v.getProjectName())) {
                            activity.insuranceView.setText("￥" + v.getProjectValue());
                        } else if ("我赌我会瘦".equals(v.getProjectName())) {
                            activity.planGuaranteeView.setText("￥" + v.getProjectValue());
                        } else if ("账户余额".equals(v.getProjectName())) {
                            activity.accountBalanceView.setText("￥" + v.getProjectValue());
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onPostExecute(Object messages) {
        try {
            ResultMessage<MyWalletBean> result = (ResultMessage<MyWalletBean>) messages;

            if (result != null && "100200".equals(result.getCode()) && result.getData() != null) {
                MyWalletBean walletBean = result.getData();
                activity.bankCardCountView.setText("共" + walletBean.getBankCardNum() + "张");
                activity.balanceView.setText("￥" + walletBean.getBalance());
                activity.walletTotalView.setText("￥" + walletBean.getTotal());
                activity.walletList = walletBean.getDetails();

                // Accumulators for the ring; an item that is missing or has an empty value
                // contributes 0.
                float balance = 0f, guarantee = 0f, insurance = 0f, guarantee2 = 0f;

                for (WalletVo v : activity.walletList) {
                    if ("账户余额".equals(v.getProjectName())) {
                        activity.accountBalanceView.setText("￥" + v.getProjectValue());
                        // Float.parseFloat throws on non-numeric text; the outer catch then
                        // abandons the rest, so later rows and the ring are not updated.
                        if (!TextUtils.isEmpty(v.getProjectValue())) balance = Float.parseFloat(v.getProjectValue());
                    } else if ("对抗保证金".equals(v.getProjectName())) {
                        activity.accountBalanceView2.setText("￥" + v.getProjectValue());
                        if (!TextUtils.isEmpty(v.getProjectValue())) guarantee = Float.parseFloat(v.getProjectValue());
                    } else if ("计划保证金".equals(v.getProjectName())) {
                        activity.insuranceView.setText("￥" + v.getProjectValue());
                        if (!TextUtils.isEmpty(v.getProjectValue())) insurance = Float.parseFloat(v.getProjectValue());
                    } else if ("我赌我会瘦".equals(v.getProjectName())) {
                        activity.planGuaranteeView.setText("￥" + v.getProjectValue());
                        if (!TextUtils.isEmpty(v.getProjectValue())) guarantee2 = Float.parseFloat(v.getProjectValue());
                    } else if ("账户余额".equals(v.getProjectName())) {
                        activity.accountBalanceView.setText("￥" + v.getProjectValue());
                    }
                }
                float totalMoney = balance + guarantee + insurance + guarantee2;
                // All zeros, or no matching rows, would divide by zero, so the ring is drawn as
                // four equal 90-degree parts instead.
                if (totalMoney == 0) {
                    activity.ringView.setAngles(90, 90, 90, 90);
                } else {
                    // Each share is scaled to degrees: balance 50, guarantee 30, insurance 20 and
                    // guarantee2 0 give a total of 100 and angles of 180, 108, 72 and 0, which sum
                    // to 360.
                    float s1Perct = balance * 360 / totalMoney;
                    float s2Perct = guarantee * 360 / totalMoney;
                    float s3Perct = insurance * 360 / totalMoney;
                    float s4Perct = guarantee2 * 360 / totalMoney;
                    activity.ringView.setAngles(s1Perct, s2Perct, s3Perct, s4Perct);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
