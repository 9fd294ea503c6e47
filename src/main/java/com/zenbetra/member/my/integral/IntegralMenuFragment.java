/*
 * Shows the points summary menu. Current points and expiring points fill two text views, and five
 * menu rows each open their own screen. setIntegral stores the data and writes only to views that
 * onCreateView has already found. The exchange row passes the current points to the exchange
 * screen as the int extra total, falling back to 0.
 */
package com.zenbetra.member.my.integral;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.msg.Integral;

public class IntegralMenuFragment extends Fragment implements View.OnClickListener {
	// fragment所在的activity
	private FragmentActivity hostActivity;
	private int tabIndex;
	private TextView integrationView;
	private TextView overdueView;
	private Integral integral;

	/**
	 * The no-argument constructor leaves tabIndex at 0. Android uses this constructor whenever it
	 * re-creates a fragment.
	 */
	public IntegralMenuFragment() {
	}

	public IntegralMenuFragment(int tabIndex) {
		this.tabIndex = tabIndex;
	}
	
	/**
	 * A null value is stored but leaves both views untouched. Each view is written only if it
	 * already exists.
	 */
	public void setIntegral(Integral integral){
		this.integral = integral;
		if (this.integral != null) {
			if(this.integrationView != null){
				this.integrationView.setText(integral.getIntegration());
			}
			if(this.overdueView != null){
				this.overdueView.setText(integral.getOverdue());
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// getActivity() returns the attached host here, and it is kept for building the intents in
		// onClick.
		this.hostActivity = getActivity();
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.integral_menu_10:// 兑换积分
			intent = new Intent(hostActivity, IntegralIntegralExcActivity.class);
			// For example, "1200" is sent as 1200. Non-integer text would make Integer.parseInt
			// throw NumberFormatException, and a null integral or empty text sends 0.
			if(integral != null && !TextUtils.isEmpty(integral.getIntegration())){
				intent.putExtra("total", Integer.parseInt(integral.getIntegration()));
			}else{
				intent.putExtra("total", 0);
			}
			hostActivity.startActivity(intent);
			break;
		case R.id.integral_menu_30:// 积分明细
			intent = new Intent(hostActivity, IntegralListActivity.class);
			hostActivity.startActivity(intent);
			break;
		case R.id.integral_menu_31:// 兑换记录
			intent = new Intent(hostActivity, IntegralExcListActivity.class);
			hostActivity.startActivity(intent);
			break;
		case R.id.integral_menu_32:
			intent = new Intent(hostActivity, IntegralOverListActivity.class);
			hostActivity.startActivity(intent);
			break;
		case R.id.integral_menu_33:// 转出积分
			intent = new Intent(hostActivity, OutIntegralListActivity.class);
			hostActivity.startActivity(intent);
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View fragView = inflater.inflate(R.layout.my_list_integral_menu, container, false);
		
		// These are the two views setIntegral writes to, and they stay null until this method
		// runs.
		integrationView = (TextView) fragView.findViewById(R.id.integral_value);
		overdueView = (TextView) fragView.findViewById(R.id.exp_integral_value);
		 
		View viewMenuExc = fragView.findViewById(R.id.integral_menu_10);
		View viewDetail = fragView.findViewById(R.id.integral_menu_30);
		View viewExcList = fragView.findViewById(R.id.integral_menu_31);
		View viewOver = fragView.findViewById(R.id.integral_menu_32);
		View viewOut = fragView.findViewById(R.id.integral_menu_33);

		// All five rows share this fragment as their listener, and onClick tells them apart by
		// view id.
		viewOut.setOnClickListener(this);
		viewDetail.setOnClickListener(this);
		viewExcList.setOnClickListener(this);
		viewOver.setOnClickListener(this);
		viewMenuExc.setOnClickListener(this);
		return fragView;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
