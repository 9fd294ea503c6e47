/*
 * Shows a venue's picture URLs, taken from the "images" extra, in a GridView. VenueImageAdapter is
 * built with this activity. Bitmaps arrive later through onImageLoaded, which looks up the cell by
 * its tag. Tapping a cell opens ImageViewerActivity with the cached file name of that URL instead
 * of the URL itself. onResume and onPause report page start and end to MobclickAgent.
 */
package com.zenbetra.member.venue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.fenveto.util.BitmapCallback;
import com.fenveto.util.DisplayUtil;
import com.fenveto.util.ImageFileCache;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Venue pictures as a grid of square cells, three a row. The detail pages hand over their picture
 * URLs in the "images" extra; a tapped picture opens ImageViewerActivity on its cached file.
 */
public class VenueImageActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener, BitmapCallback {

	List<String> images;
	Context context;
	int screenWidth;
	boolean finished = false;
	Dialog dialog;
	private GridView gridView;

	/** The URLs that the detail pages keep as the tags of their picture views. */
	static ArrayList<String> urlsOf(List<ImageView> views) {
		// Each tag is cast to String in view order; a view without a tag adds null at its place.
		ArrayList<String> urls = new ArrayList<String>();
		for (ImageView view : views) {
			urls.add((String) view.getTag());
		}
		return urls;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_venueimage);
		context = this;
		// Width in pixels, read once when the activity is created.
		screenWidth = DisplayUtil.getDisplayMetrics(context).widthPixels;
		// The list order is the order urlsOf produced on the detail page, and grid positions index
		// into it.
		images = getIntent().getStringArrayListExtra("images");
		findViewById(R.id.back).setOnClickListener(this);
		((TextView) findViewById(R.id.title)).setText(R.string.image_list);
		gridView = (GridView) findViewById(R.id.gridView);
		gridView.setAdapter(new VenueImageAdapter(this));
		gridView.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back) {
			finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, ImageViewerActivity.class);
		// The viewer gets a file name under "bitmap", which ImageFileCache derives from the tapped
		// URL; the cache is built with false.
		intent.putExtra("bitmap", new ImageFileCache(context, false).toCacheFileName(images.get(position)));
		startActivity(intent);
	}

	@Override
	public void onImageLoaded(Bitmap bitmap, String key, String url) {
		// When no cell in the grid carries this key, the lookup gives null and the bitmap is
		// dropped.
		ImageView imageView = (ImageView) gridView.findViewWithTag(key);
		if (imageView != null) {
			imageView.setImageBitmap(bitmap);
		}
	}

	@Override
	protected void onDestroy() {
		finished = true;
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// The page ends before the session pauses, the reverse of onResume's order.
		MobclickAgent.onPageEnd(getLocalClassName());
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onPageStart(getLocalClassName());
		MobclickAgent.onResume(this);
		super.onResume();
	}
}
