/*
 * Lets the user pick up to three interests from the locally stored Interest table shown in a grid,
 * then either hands the picks back to the caller or submits them. onCreate loads every stored
 * Interest into allInterests and reads the "type" extra. For type 8 it also pre-fills
 * selectedInterests from the caller's "list" extra. onItemClick toggles entries in
 * selectedInterests, matching by code, and refreshes the adapter. The confirm button returns the
 * picks as a TInterestResponse list when type is 8, or starts SubmitInterestTask when at least one
 * is selected.
 */
package com.zenbetra.member.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.Interest;
import com.zenbetra.member.msg.TInterestResponse;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InterestActivity extends Activity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	
	private TextView titleView;
	private ImageView backButton;
	private TextView confirmButton;
	private GridView gridView;
	List<Interest> allInterests;
	/**
	 * Current picks. Entries are compared by code rather than identity, so items rebuilt from the
	 * intent in onCreate still match the grid's items.
	 */
	List<Interest> selectedInterests = new ArrayList<Interest>();
	private InterestAdapter adapter;
	Dialog dialog;
	boolean fromMobile = false;
	boolean loaded = false;
	boolean submitting = false;
	Context context;
	
	private Logger pageTracker;
	Handler handler = new InterestHandler(this);

	private TextView emptyView;

	private int type;

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.topbar_left_button: 
			finish();
			break;
		case R.id.topbar_right_button: 
			// Type 8 copies each pick's id, code and value into interestId, code and interestName,
			// the reverse of the mapping in onCreate. It returns the list as the "list" extra with
			// RESULT_OK and the same type.
			if (type == 8) {
				List<TInterestResponse> list = new ArrayList<TInterestResponse>();
				for (Interest interest : selectedInterests) {
					TInterestResponse tinterest = new TInterestResponse();
					tinterest.setInterestId(interest.getInterestDataId());
					tinterest.setCode(interest.getCode());
					tinterest.setInterestName(interest.getValue());
					list.add(tinterest);
				}
				Intent rIntent = new Intent(InterestActivity.this, UserInfoActivity.class);
				rIntent.putExtra("list", (Serializable)list);
				rIntent.putExtra("type", type);
				setResult(RESULT_OK, rIntent);
				finish();
			} else if (selectedInterests.size() > 0) {
				new SubmitInterestTask(this).execute("");
			}
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_interest);
		
		context = this;
		pageTracker = Logger.getLogger(getLocalClassName());
		
		backButton = (ImageView) this.findViewById(R.id.topbar_left_button);
		titleView = (TextView) this.findViewById(R.id.activity_title);
		confirmButton = (TextView) this.findViewById(R.id.topbar_right_button);
		titleView.setText(R.string.text_favorate);
		backButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		confirmButton.setText(R.string.button_txt_submit);
		confirmButton.setVisibility(View.VISIBLE);
		
		gridView = (GridView) findViewById(R.id.gridView);
		emptyView = (TextView) findViewById(R.id.empty);
		// Read once here and never reloaded; onItemClick looks up allInterests.get(position), so
		// grid positions index straight into this list.
		allInterests = MyApplication.getDaoSession(context).getInterestDao().loadAll();
		fromMobile  = getIntent().getBooleanExtra("mobile", false);
		type = getIntent().getIntExtra("type", 0);
		
		// Unchecked cast. A missing extra gives null, which the check below treats the same as an
		// empty list.
		List<TInterestResponse> list = (List<TInterestResponse>) getIntent().getSerializableExtra("list");
		if (type == 8 && list != null && list.size() > 0) {
			for (TInterestResponse tinterest : list) {
				Interest interest = new Interest();
				interest.setInterestDataId(tinterest.getInterestId());
				interest.setCode(tinterest.getCode());
				interest.setValue(tinterest.getInterestName());
				selectedInterests.add(interest);
			}
		}
		adapter=new InterestAdapter(this);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
		emptyView.setOnClickListener(this);
		gridView.setEmptyView(emptyView);
	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Example: with picks A and B, tapping A removes it and tapping C adds it. Tapping D while
		// three are held only shows the limit toast.
		Interest interest = allInterests.get(position);
		for (Interest selected : selectedInterests) {
			if (interest.getCode().equals(selected.getCode())) {
				// Returning right after the removal keeps the for-each loop from continuing over
				// the list it just changed.
				selectedInterests.remove(selected);
				adapter.notifyDataSetChanged();
				return;
			}
		}
		if (selectedInterests.size() >= 3) {
			CommonUtils.showToast(context, "最多只能选3个兴趣爱好");
		} else {
			selectedInterests.add(interest);
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	protected void onResume() {
		// Analytics page tracking is paired: onPageStart here and onPageEnd in onPause, both keyed
		// by the local class name.
		MobclickAgent.onPageStart(getLocalClassName()); 
		MobclickAgent.onResume(this);
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd(getLocalClassName());
	    MobclickAgent.onPause(this);
		super.onPause();
	}
	
}
