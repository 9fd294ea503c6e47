/*
 * Shares a ShareVo (title, description, url and optional picture) to WeChat as a webpage message.
 * onCreate reads the "vo" extra and registers the app with the WeChat API. Each tapped grid
 * position becomes a scene: 0 friend chat, 1 timeline, 2 favorites. With no picture, the share is
 * sent at once with a default icon. With a picture, it is sent only when loadBitmap returns a
 * cached bitmap. Otherwise the position goes to a ShareImageCallback and the screen stays open.
 */
package com.zenbetra.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.zenbetra.member.msg.ShareVo;
import com.fenveto.util.AsyncImageLoader;
import com.fenveto.util.BitmapUtils;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.DisplayUtil;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

public class ShareActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	public int[] iconIds = { R.drawable.ic_share_wechat,
			R.drawable.ic_share_moment, R.drawable.ic_share_weibo };

	private GridView gridView;
	Context context;
	private IWXAPI wxApi;
	ShareVo shareVo;
	String[] shareTargets = { "微信好友", "微信朋友圈", "微信收藏" };
	private DisplayMetrics displayMetrics;

	// Returns the cached bitmap, or null while it is loaded asynchronously
	private Bitmap loadBitmap(String url, int type) {
		if (TextUtils.isEmpty(url)) {
			return null;
		}

		String cacheType = "tag";
		Bitmap bmp = AsyncImageLoader.getInstance(context).loadAsync(url,
				92, cacheType, new ShareImageCallback(this, type));
		return bmp;
	}

	private String buildTransaction(final String type) {
		// Adds the millisecond clock to the prefix, as in "webpage" plus the clock value, so sends
		// in different milliseconds get distinct transaction ids.
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}

	final void shareWebpage(int type, String title, String desc, String url,
			Bitmap bitmap) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = desc;
		// A missing or recycled bitmap is replaced by the bundled default share icon, so the
		// thumbnail bytes never come from a recycled bitmap.
		if (bitmap == null || bitmap.isRecycled()) {
			bitmap = ((BitmapDrawable) (getResources().getDrawable(
					R.drawable.default_share_icon))).getBitmap();
		}
		msg.thumbData = BitmapUtils.bitmapToPngBytes(bitmap, false);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("webpage");
		req.message = msg;

		// Any position other than 0, 1 or 2 returns here without sending and without a toast.
		if (type == 0) {
			req.scene = SendMessageToWX.Req.WXSceneSession;
		} else if (type == 1) {
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
		} else if (type == 2) {
			req.scene = SendMessageToWX.Req.WXSceneFavorite;
		} else {
			return;
		}
		// A false result from sendReq shows a failure toast; either way the outcome and thumbnail
		// size are logged.
		boolean res = wxApi.sendReq(req);
		if (!res) {
			CommonUtils.showToast(this, "分享失败");
		}
		Log.d("ZZ", "ZZ wbShare res=" + res + " url=" + url + " title="
				+ msg.title + " desc=" + msg.description + " imagesize="
				+ (msg.thumbData != null ? msg.thumbData.length : 0));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share_close_view:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Set to true in onPause and to false in onResume.
	 */
	boolean paused = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		context = this;
		gridView = (GridView) findViewById(R.id.share_grid_view);
		View backButton = findViewById(R.id.share_close_view);
		backButton.setOnClickListener(this);
		gridView.setAdapter(new ShareIconAdapter(this));
		gridView.setOnItemClickListener(this);

		displayMetrics = DisplayUtil.getDisplayMetrics(context);

		Intent data = getIntent();
		shareVo = (ShareVo) data.getSerializableExtra("vo");

		// Registration happens once per creation, before any grid tap can reach sendReq.
		wxApi = WXAPIFactory.createWXAPI(this, MyApplication.WX_APP_ID);
		wxApi.registerApp(MyApplication.WX_APP_ID);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Without a "vo" extra, taps on the grid do nothing.
		if (shareVo != null) {
			if (TextUtils.isEmpty(shareVo.getPic())) {
				shareWebpage(position, shareVo.getTitle(), shareVo.getDesc(),
						shareVo.getUrl(), null);
				finish();
			} else {
				// A null bitmap means the image is not cached yet; nothing is sent here and the
				// screen stays open.
				Bitmap bitmap = loadBitmap(shareVo.getPic(), position);
				if (bitmap != null) {
					shareWebpage(position, shareVo.getTitle(),
							shareVo.getDesc(), shareVo.getUrl(), bitmap);
					finish();
				}
			}
		}
	}

	@Override
	protected void onPause() {
		paused = true;
		MobclickAgent.onPageEnd(getLocalClassName());
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		paused = false;
		MobclickAgent.onPageStart(getLocalClassName());
		MobclickAgent.onResume(this);
		super.onResume();
	}
}
