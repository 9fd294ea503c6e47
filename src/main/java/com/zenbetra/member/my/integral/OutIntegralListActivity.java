/*
 * Shows a list of integral records on the same layout as IntegralOverListActivity, with the date
 * button kept hidden, so only one set of records is shown. ExpiresRecordTask, started once in
 * onCreate, loads records, and OutIntegralAdapter draws them. The package-private fields, records,
 * hintView, visible, stopped, dialog and handler, are left open to the other classes of this
 * package, and OutIntegralHandler is built with this activity.
 */
package com.zenbetra.member.my.integral;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.msg.IntegralRecord;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 积分记录列表，导航上的日期选择不显示
 */
public class OutIntegralListActivity extends Activity implements OnClickListener {
	private Logger statistics;
	Context context;
	ListView listView;
	List<IntegralRecord> records;
	OutIntegralAdapter adapter;
	TextView hintView;	//没有记录时的提示
	private TextView dateView;	//点击查看其他日期的记录
	/**
	 * Minute-precision pattern, for example year-month-day then hours:minutes.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	boolean visible = false;	//是否显示
	boolean stopped = false;	//用户是否已经离开本页面
	Dialog dialog;
	Handler handler = new OutIntegralHandler(this);
	
	@Override
	public void onClick(View arg0) {
		switch(arg0.getId()){
		//返回按钮
		case R.id.back_button:
			finish();
			break;
			
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_integral_main);
		context = this;
		statistics = Logger.getLogger(getLocalClassName());
		listView = (ListView)findViewById(R.id.list_view);
		hintView = (TextView)findViewById(R.id.hint_text);	//没有记录时的提示
		ImageView backButton = (ImageView)findViewById(R.id.back_button);
		TextView titleView = (TextView)findViewById(R.id.title_text);
		dateView = (TextView)findViewById(R.id.action_button);
		
		//不显示
		dateView.setVisibility(View.GONE);
		
		titleView.setText(R.string.use_qubure);
		backButton.setOnClickListener(this);
		
		// The adapter is set before the task starts, so results can be shown as soon as they
		// arrive.
		adapter = new OutIntegralAdapter(this);
		listView.setAdapter(adapter);
		
		//首次查看时，查询一次积分记录
		ExpiresRecordTask task = new ExpiresRecordTask(this);
		// Runs only in onCreate; resuming the page does not reload the list.
		task.execute("");
	}
	
	@Override
	protected void onPause() {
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
