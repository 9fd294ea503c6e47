/*
 * Loads the first stored user's orders for MyOrderActivity and feeds the unpaid list to
 * firstFragment and the paid list to secondFragment. onPreExecute shows the last cached response
 * at once and schedules message 101 for 150 ms later; MyOrderHandler turns that message into the
 * progress dialog if loading is still true. doInBackground posts to personal/myOrders and caches
 * the raw JSON under that path plus the user id. onPostExecute clears the flag, cancels or
 * dismisses the dialog and replaces both lists when the response code is 100200 and data is
 * present.
 */
package com.zenbetra.member.my;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.DaoSession;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.dao.UserDao;
import com.zenbetra.member.msg.OrderDetail;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CacheStore;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.lang.reflect.Type;
import java.util.List;

class LoadOrdersTask extends AsyncTask<Object, Long, Object> {

    final MyOrderActivity activity;

    LoadOrdersTask(MyOrderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onPreExecute() {

        // The cache key uses only the first user in the DAO; with no stored user nothing is shown
        // from cache.
        DaoSession session = MyApplication.getDaoSession(activity.context);
        UserDao userDao = session.getUserDao();
        List<User> users = userDao.loadAll();
        if (users != null && users.size() > 0) {
            String orderjson = CacheStore.getCache(activity.context, "personal/myOrders/" + users.get(0).getUserId());
            if (orderjson != null) {
                try {
                    // A parse failure or null data here is caught and printed, and the fragments
                    // keep what they had.
                    Type resultType = new CachedOrderDetailTypeToken(this).getType();
                    ResultMessage<OrderDetail> result = (ResultMessage<OrderDetail>) JsonUtil.fromJson(orderjson, resultType);
                    OrderDetail order = result.getData();
                    activity.firstFragment.setOrders(order.getNoPayorderList());
                    activity.secondFragment.setOrders(order.getPayorderList());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // loading must be true before message 101 goes out, because the handler only shows the
        // dialog while it is set.
        activity.loading = true;
        if (activity.progressDialog == null) {
            activity.progressDialog = LoadingDialogs.createDialog(activity.context, activity.context.getResources().getText(R.string.loading)
                    .toString());
            activity.progressDialog.setCancelable(false);

        }
        // Removing any pending 101 first leaves only one delayed show request. Example: a load
        // that finishes within 150 ms removes the message in onPostExecute, so the dialog never
        // appears.
        if (activity.handler.hasMessages(101)) {
            activity.handler.removeMessages(101);
        }
        activity.handler.sendEmptyMessageDelayed(101, 150);

    }

    @Override
    @SuppressWarnings("unchecked")
    protected Object doInBackground(Object... arg0) {

        // Without network or without a stored user the result is null, and onPostExecute leaves
        // the cached lists in place.
        if (!NetworkUtil.isNetworkAvailable(activity.context)) {
            return null;
        }
        ResultMessage<OrderDetail> orderList = null;
        DaoSession session = MyApplication.getDaoSession(activity.context);
        UserDao userDao = session.getUserDao();
        List<User> users = userDao.loadAll();
        if (users == null || users.size() == 0) {
            return orderList;
        }

        JsonObject params = new JsonObject();
        params.addProperty("userId", users.get(0).getUserId());
        String orderjson = HttpUtil.getInstance().postRequest(activity.context, "personal/myOrders", params, false);
        if (!TextUtils.isEmpty(orderjson)) {
            try {
                Type resultType = new OrderDetailTypeToken(this).getType();
                orderList = (ResultMessage<OrderDetail>) JsonUtil.fromJson(orderjson, resultType);
                // Only a response with code 100200 and non-null data overwrites the cache, so a
                // failed reply never replaces the last good copy.
                if (orderList != null && "100200".equals(orderList.getCode()) && orderList.getData() != null) {
                    CacheStore.putCache(activity.context, "personal/myOrders/" + users.get(0).getUserId(), orderjson);
                }
                // The parsed result is returned even when its code is not 100200; onPostExecute
                // repeats the same check before using it.
                return orderList;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onPostExecute(Object data) {
        // Clearing loading and removing 101 before the dismiss keeps a dialog from being shown
        // after the load has ended.
        activity.loading = false;

        if (activity.handler.hasMessages(101)) {
            activity.handler.removeMessages(101);
        }
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }

        try {
            ResultMessage<OrderDetail> orderList = (ResultMessage<OrderDetail>) data;
            if (orderList != null && "100200".equals(orderList.getCode()) && orderList.getData() != null) {
                OrderDetail order = orderList.getData();
                activity.firstFragment.setOrders(order.getNoPayorderList());
                activity.secondFragment.setOrders(order.getPayorderList());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
