/*
 * Shows a wallet balance and opens RechargeActivity when the recharge button is tapped. The amount
 * comes either through the constructor, where it is held until onCreateView draws it, or later
 * through setMoney, which writes straight to the text view once it exists. onClick starts the new
 * page from the activity kept in onAttach.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbetra.member.R;

/**
 * 余额页
 *
 */
public class BalanceFragment extends Fragment implements OnClickListener{
	private FragmentActivity activity;
	/**
	 * Balance text as passed in, without the prefix character; it is drawn only when non-empty.
	 */
	private String money;
	private TextView balanceView;	//显示余额的文本框
	
	/**
	 * 构造函数
	 */
	public BalanceFragment(){
	}
	
	/**
	 * 构造函数
	 */
	public BalanceFragment(String money){
		this.money = money;
	}
	
	/**
	 * 设置余额
	 */
	public void setMoney(String money){
		// Both the view and the new value must be present; before onCreateView has run, the call
		// changes nothing, not even the stored value.
		if(null != balanceView && null != money){
			this.money = money;
			balanceView.setText("\uffe5" + this.money);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onAttach(Activity activity) {
		this.activity = getActivity();
		super.onAttach(activity);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.recharge_button:
			// Started from the activity stored in onAttach rather than from the fragment.
			Intent intent = new Intent(activity, RechargeActivity.class);
			activity.startActivity(intent);
			break;
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_my_integral, container, false);
		balanceView = (TextView)view.findViewById(R.id.balance);
		TextView rechargeButton = (TextView)view.findViewById(R.id.recharge_button);
		
		//显示余额
		if(!TextUtils.isEmpty(money)){
			balanceView.setText("\uffe5" + money);
		}
		
		rechargeButton.setOnClickListener(this);
		return view;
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
