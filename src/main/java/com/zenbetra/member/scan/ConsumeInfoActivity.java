/*
 * Shows one consume record passed in extra "vo": a header with its venue, order number and time
 * sits above an expandable list, and onCreate wires the list, its adapter and group clicks, then
 * starts the load task. onCreate must read recordInfo and set context before building the header,
 * since createHeaderView uses both.
 */
package com.zenbetra.member.scan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.zenbetra.member.R;
import com.zenbetra.member.msg.ConsumeRecVo;
import com.zenbetra.member.msg.ConsumeRecordDet;

import java.util.List;

/**
 * 消费详情: the items and counts of one consume order (extra "vo", a ConsumeRecVo).
 */
public class ConsumeInfoActivity extends Activity implements View.OnClickListener {
	/**
	 * Set to this in onCreate before the header is inflated; LayoutInflater.from needs it.
	 */
	Context context;
	boolean loading = false;
	Dialog dialog;
	Handler handler = new DelayedDialogHandler(this);
	ConsumeRecVo recordInfo;
	TextView emptyView;
	ConsumeRecordAdapter adapter;
	List<ConsumeRecordDet> records;
	ViewGroup container;
	View headerView;
	ExpandableListView listView;
	// size suffix of the venue picture in the header
	String imageSuffix = "_640";
	/**
	 * Image loader options: bitmaps cached in memory and on disk, EXIF orientation applied, shown
	 * with the plain displayer.
	 */
	DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
			.displayer(new SimpleBitmapDisplayer()).build();

	/**
	 * A new header with the venue, order number and time of the record; it becomes headerView, the
	 * one the venue picture goes to.
	 */
	View createHeaderView() {
		// Inflated with no parent, so the list gives the header its own layout params when it is
		// added.
		headerView = LayoutInflater.from(context).inflate(R.layout.consume_headview1, null);
		((TextView) headerView.findViewById(R.id.venueName)).setText(recordInfo.getVenueName());
		((TextView) headerView.findViewById(R.id.consume_orderno)).setText(getString(R.string.consume_orderno) + recordInfo.getConsumeOrder());
		((TextView) headerView.findViewById(R.id.consume_date)).setText(getString(R.string.consume_date) + recordInfo.getConsumeTime());
		return headerView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consume_info);
		context = this;
		// Throws on the header's first getter if the intent has no "vo" extra, because recordInfo
		// stays null.
		recordInfo = (ConsumeRecVo) getIntent().getSerializableExtra("vo");
		findViewById(R.id.backButton).setOnClickListener(this);
		((TextView) findViewById(R.id.titleView)).setText(R.string.venue_using_info);
		container = (ViewGroup) findViewById(R.id.listLayout);
		listView = (ExpandableListView) findViewById(R.id.exListView);
		emptyView = (TextView) findViewById(R.id.loadMoreText);
		// Added before setAdapter, since older platform versions refuse addHeaderView once an
		// adapter is set.
		listView.addHeaderView(createHeaderView());
		// The empty view shows only while the adapter reports no items; the header does not count.
		listView.setEmptyView(emptyView);
		adapter = new ConsumeRecordAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnGroupClickListener(new ExpandAllGroupClickListener(this));
		// Started last, so the adapter and list already exist when the task reports back.
		new ConsumeRecordLoadTask(this).execute();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.backButton) {
			finish();
		}
	}
}
