/*
 * Lists integral records grouped by period, with a title-bar button that opens a popup to switch
 * periods. IntegralOverTask, started in onCreate, supplies integralVo. updateView then puts the
 * record list at dateIndex into records, which RecordAdapter reads for its count and rows, and
 * sets the period label. DatePickerListener changes dateIndex and calls updateView again, and
 * DialogHandler reads visible, dialog and window focus before showing the dialog.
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
import com.zenbetra.member.msg.IntegralVo2;
import com.fenveto.dialog.IntegralPopup;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.List;

public class IntegralOverListActivity extends Activity implements OnClickListener {
	private Logger statistics;
	Context context;
	ListView listView;
	List<IntegralRecord> records;
	private RecordAdapter adapter;
	TextView hintView;	//没有记录时的提示
	private TextView dateView;	//点击查看其他日期的记录
	/**
	 * One index used for both the record groups and the date list, so the two lists are read at
	 * the same position.
	 */
	int dateIndex = 0;
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	boolean visible = false;	//是否显示
	boolean stopped = false;	//用户是否已经离开本页面
	Dialog dialog;
	public IntegralVo2 integralVo;
	Handler handler = new DialogHandler(this);
	
	/**
	 * 通过当前的dateIndex刷新界面
	 */
	final void updateView(){
		// Does nothing until integralVo has been set.
		if(null != integralVo){
			//如果积分列表存在，则显示指定时间段的记录
			if(null != integralVo.getOverdueRecordList() && integralVo.getOverdueRecordList().size() > dateIndex){
				records = integralVo.getOverdueRecordList().get(dateIndex).getIorList();
				adapter.notifyDataSetChanged();
			}else{
				records = null;
				adapter.notifyDataSetChanged();
			}
			
			//更新年月下标
			if(null != integralVo.getDateList() && integralVo.getDateList().size() > dateIndex){
				String text = integralVo.getDateList().get(dateIndex).getMonthValue();
				dateView.setText(text);
				dateView.setVisibility(View.VISIBLE);
			}
		}
	}
	
	@Override
	public void onClick(View arg0) {
		switch(arg0.getId()){
		case R.id.back_button:
			finish();
			break;
			//弹出日期选择框
		case R.id.action_button:
			// The popup opens only when there is at least one date, with the current dateIndex as
			// its starting selection.
			if(integralVo.getDateList() != null && integralVo.getDateList().size() != 0){
				IntegralPopup popup = new IntegralPopup(this, integralVo.getDateList(), dateIndex, 0);
				popup.setListener(new DatePickerListener(this));
				popup.showAt(dateView, 0, 0);
			}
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
		hintView = (TextView)findViewById(R.id.hint_text);
		ImageView backButton = (ImageView)findViewById(R.id.back_button);
		TextView titleView = (TextView)findViewById(R.id.title_text);
		dateView = (TextView)findViewById(R.id.action_button);
		
		// Stays hidden until updateView finds a label for the current period.
		dateView.setVisibility(View.GONE);
		dateView.setOnClickListener(this);
		dateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow2, 0);
		dateView.setCompoundDrawablePadding(10);
		
		backButton.setOnClickListener(this);
		titleView.setText(R.string.expired_integration);
		hintView.setText(R.string.record_view_expired_hint);
		
		// The adapter must exist before the task starts, since updateView calls
		// notifyDataSetChanged on it.
		adapter = new RecordAdapter(this);
		listView.setAdapter(adapter);
		
		IntegralOverTask task = new IntegralOverTask(this);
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
