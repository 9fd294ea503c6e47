/*
 * Runs DataSyncManager's code sync in the background when a network is available. The shared
 * static syncing flag is true from onPreExecute until onPostExecute clears it, and it is cleared
 * even when no network was found.
 */
package com.zenbetra.member;

import android.os.AsyncTask;

import com.fenveto.util.NetworkUtil;

class PreloadTask extends AsyncTask {
    final DataSyncManager syncManager;

    PreloadTask(DataSyncManager datasyncmanager) {
        super();
        syncManager = datasyncmanager;
    }

    @Override
    protected Object doInBackground(Object... aobj) {
        if (NetworkUtil.isNetworkAvailable(DataSyncManager.context))
            syncManager.syncDataCodes();
        return null;
    }

    @Override
    protected void onPostExecute(Object obj) {
        DataSyncManager.syncing = false;
        super.onPostExecute(obj);
    }

    @Override
    protected void onPreExecute() {
        DataSyncManager.syncing = true;
        super.onPreExecute();
    }
}
