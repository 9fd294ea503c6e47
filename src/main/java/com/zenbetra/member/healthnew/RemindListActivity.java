/*
 * Lists the reminder messages from remind_message_items. Tapping a row returns that text as the
 * "msg" extra with RESULT_OK and closes the list; RemindActivity reads that extra for request 102.
 */
package com.zenbetra.member.healthnew;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;

public class RemindListActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	Context context;
	private ListView listView;
	private RemindListAdapter adapter;
	private Logger tracker;
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.return_button:
			finish();
			break;

		default:
			break;
		}
	}
	/**
	 * Loaded in onCreate from the same array RemindActivity uses. onItemClick indexes it by row
	 * position, so the adapter's rows must line up with it.
	 */
	String[] remindOptions;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.healthplan_remind_chooser);
		context = this;
		tracker = Logger.getLogger(getLocalClassName());
		listView = (ListView) findViewById(R.id.remind_list);
		TextView emptyView = (TextView) findViewById(R.id.list_empty_hint_view);
		ImageView backButton = (ImageView) findViewById(R.id.return_button);
		TextView title = (TextView) findViewById(R.id.title_textview);
		title.setText(R.string.remind_us);
		backButton.setOnClickListener(this);

		remindOptions = getResources().getStringArray(R.array.remind_message_items);
		// The adapter receives this activity; emptyView is shown when the adapter has no rows.
		adapter = new RemindListAdapter(this);
		listView.setAdapter(adapter);
		listView.setEmptyView(emptyView);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd(this.getLocalClassName());
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onPageStart(this.getLocalClassName()); // 统计页面
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String msg = remindOptions[position];
		// Only the extra is read back by the caller; the component named in this result intent is
		// not used to start anything.
		Intent intent = new Intent(context, RemindActivity.class);
		intent.putExtra("msg", msg);
		setResult(RESULT_OK, intent);
		finish();
	}

}
