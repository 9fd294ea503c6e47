/*
 * Shows the member's refund records in a list. onCreate sets up a title bar with the right button
 * hidden, binds a RefundRecordAdapter to the list, and at once starts a RefundRecordTask to fetch
 * the data. onPause and onResume report the end and start of the page to Umeng analytics.
 */
package com.zenbetra.member.sport;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.msg.NcRefundRecord;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class RefundRecordActivity extends FragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private Logger pageHelper;

	private ImageView backButton;

	private TextView titleView, rightButton;

	private ListView listView;

	private TextView emptyView;

	Context context;

	List<NcRefundRecord> refundRecords;
	RefundRecordAdapter adapter;

	Dialog loadingDialog;
	boolean isLoading = false;
	boolean isRefreshing = false;

	/**
	 * The handler is made with this activity when the instance is built, so it exists before
	 * onCreate runs.
	 */
	Handler handler = new RefundRecordHandler(this);

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_button:
			finish();
			break;
		}		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// views
		setContentView(R.layout.activity_refund_record);
		context = this;
		pageHelper = Logger.getLogger(getLocalClassName());

		// find views
		backButton = (ImageView) findViewById(R.id.back_button);
		rightButton = (TextView) findViewById(R.id.right_button);
		titleView = (TextView) findViewById(R.id.title_view);

		// init views
		titleView.setText(R.string.title_refund_record);
		backButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		// The right button gets this listener but is hidden, and onClick has no case for it, so
		// back is the only active control.
		rightButton.setVisibility(View.GONE);

		listView = (ListView) findViewById(R.id.list_view);
		emptyView = (TextView) findViewById(R.id.empty_view);
		adapter = new RefundRecordAdapter(this);
		listView.setAdapter(adapter);
		// setEmptyView makes the ListView show emptyView in its place whenever the adapter reports
		// no items, including before the task has delivered any data.
		listView.setEmptyView(emptyView);

		emptyView.setText(R.string.list_empty);

		// The load runs once for each creation of the activity; nothing here reloads it on resume.
		new RefundRecordTask(this).execute("");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	protected void onPause() {
		// Page end is reported before super.onPause and page start before super.onResume, so each
		// visit is paired under the same local class name.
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
