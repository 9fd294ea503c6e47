/*
 * Turns barcode decode callbacks into navigation or an error toast. A checksum or format error
 * shows the invalid-type toast, and so does a decoded text that is not a venue link carrying an
 * id. A venue link opens ConsumeSelActivity with the id passed as the "venueId" extra. An empty
 * decoded text does nothing.
 */
package com.zenbetra.member.scan;

import android.content.Intent;
import android.text.TextUtils;

import com.google.zxing.client.android.DecodeListener;
import com.zenbetra.member.R;
import com.fenveto.util.CommonUtils;

class CaptureResultHandler implements DecodeListener {
	final CaptureActivity activity;
	CaptureResultHandler(CaptureActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void onChecksumError() {
		CommonUtils.showToast(activity.context, R.string.msg_invalid_type);
	}

	@Override
	public void onDecoded(String result) {
		activity.pageHelper.trackWarn("zz OnScanResult="+result);
		if (!TextUtils.isEmpty(result)) {
			if (result.startsWith("http://www.scanvenue.example")) {
				// the venue id follows the last '=' of the scanned link
				int idx = result.lastIndexOf("=");
				String venueId = null;
				// idx > 0 rules out a missing '=' (-1) and one at index 0. A trailing '=' gives an
				// empty id, which falls through to the toast.
				if (idx > 0 && idx<result.length()) {
					venueId = result.substring(idx + 1, result.length());
				}
				if (!TextUtils.isEmpty(venueId)) {
					Intent intent = new Intent(activity.context, ConsumeSelActivity.class);
					intent.putExtra("venueId", venueId);
					activity.startActivity(intent);
					return;
				} 
			} 
			CommonUtils.showToast(activity.context, R.string.msg_invalid_type);
		}
	}

	@Override
	public void onFormatError() {
		CommonUtils.showToast(activity.context, R.string.msg_invalid_type);
	}
}
