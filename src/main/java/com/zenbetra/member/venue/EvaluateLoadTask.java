/*
 * Shows the venue's review count in infoView, first from a cached response and then from the
 * network. onPreExecute runs on the UI thread before the request and fills the label from the
 * cache entry keyed by venueDetails/evaluateInfo/ plus the venue id. doInBackground posts the
 * venue id, and only a successful reply (code 100200 with data) is written back under that key, so
 * the cache holds only replies that succeeded. onPostExecute overwrites the label with the fresh
 * count on success and otherwise leaves the cached text in place.
 */
package com.zenbetra.member.venue;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.msg.VenueEvaluateResponse;
import com.fenveto.util.CacheStore;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;

class EvaluateLoadTask extends AsyncTask<Void, Void, Object> {
	final VenueDetailActivity activity;
	
	EvaluateLoadTask(VenueDetailActivity activity) {
		this.activity = activity;
	}

    @Override
    protected Object doInBackground(Void... params) {
        ResultMessage<VenueEvaluateResponse> result = null;
        if (NetworkUtil.isNetworkAvailable(activity.context)) {
        	if(activity.venue != null) {
	            JsonObject requestParams = new JsonObject();
	            requestParams.addProperty("venueId", activity.venue.getVenueId());
	
	            String response = HttpUtil.getInstance().postRequest(activity.context, "venueDetails/evaluateInfo", requestParams, false);
	
	            if (!TextUtils.isEmpty(response)) {
	
	                try {
	                    result = JsonUtil.fromJson(response, new EvaluateNetworkTypeToken(this).getType());
	                    if(result != null && "100200".equals(result.getCode()) && result.getData() != null) {
	                    	// The raw response string is cached, not the parsed object, so
	                    	// onPreExecute parses it again on the next load.
	                    	CacheStore.putCache(activity.context, "venueDetails/evaluateInfo/" + activity.venue.getVenueId(), response);
	                    }
	                } catch (Exception e) {
	                    e.printStackTrace();
	                    // Resetting here means a reply that parsed but failed to cache is treated
	                    // as no reply, so the label keeps its cached text.
	                    result = null;
	                }
	            }
        	}
        }
        return result;
    }

    @Override
    protected void onPostExecute(Object result) {
    	try {
	    	@SuppressWarnings("unchecked")
			ResultMessage<VenueEvaluateResponse> result2 = (ResultMessage<VenueEvaluateResponse>)result;
	        if (result2 != null) {
	            if("100200".equals(result2.getCode()) && result2.getData() != null) {
	                VenueEvaluateResponse data = result2.getData();
	                // An evaluate count of 12 gives the label 网友点评(12).
	                activity.infoView.setText("网友点评(" + data.getEvaluateCount() + ")");          
	            }
	        }
        } catch(Exception e) {
        	e.printStackTrace();
        }
    }

	@Override
	protected void onPreExecute() {
		// The key must match the one written in doInBackground, or the cache is never hit.
		String cache = CacheStore.getCache(activity.context, "venueDetails/evaluateInfo/" + activity.venue.getVenueId());
		if (cache != null) {
			try {
				// A cache entry without data throws on getEvaluateCount and is only logged,
				// leaving the label unchanged.
				ResultMessage<VenueEvaluateResponse> result = JsonUtil.fromJson(cache, new EvaluateCacheTypeToken(this).getType());
				VenueEvaluateResponse data = result.getData();

				activity.infoView.setText("网友点评(" + data.getEvaluateCount() + ")");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
    
}
