/*
 * Lists the user's consume records, and a tapped row opens ConsumeInfoActivity with that row's
 * record. onCreate sets up the list, its empty view and adapter, then starts the load task;
 * onItemClick reads the records list by position.
 */
package com.zenbetra.member.scan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.zenbetra.member.R;
import com.zenbetra.member.msg.ConsumeRecVo;

import java.util.List;

/**
 * 消费记录: the user's consume records; a row opens its consume info.
 */
public class ConsumeRecActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	Context context;
	boolean loading = false;
	Dialog dialog;
	/**
	 * Handler bound to this activity through ConsumeRecHandler.
	 */
	Handler handler = new ConsumeRecHandler(this);
	ConsumeRecAdapter adapter;
	List<ConsumeRecVo> records;
	DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
			.displayer(new SimpleBitmapDisplayer()).build();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consumerec);
		context = this;
		findViewById(R.id.backButton).setOnClickListener(this);
		((TextView) findViewById(R.id.titleView)).setText(R.string.consume_rec);
		ListView listView = (ListView) findViewById(R.id.listView);
		// The loadMoreText view shows while the adapter has no rows.
		listView.setEmptyView(findViewById(R.id.loadMoreText));
		adapter = new ConsumeRecAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		new ConsumeRecLoadTask(this).execute();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.backButton) {
			finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(context, ConsumeInfoActivity.class);
		// The position indexes records directly because the list has no header views; adding one
		// would shift every row by one. The record goes out as a Serializable extra, the form
		// ConsumeInfoActivity reads back.
		intent.putExtra("vo", records.get(position));
		startActivity(intent);
	}
}
