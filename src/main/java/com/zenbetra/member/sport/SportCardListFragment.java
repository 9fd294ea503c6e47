/*
 * Shows a list of pre-stored cards inside a SportCardActivity host and opens a detail screen for
 * the tapped card. onAttach takes the host and builds the adapter, and onCreateView then puts that
 * adapter on the ListView, so attach must come first. setCards replaces the shared cards list and
 * refreshes the adapter once it exists. Item taps read that same list by position. When the list
 * is empty, the empty layout shows a button that switches the host to tab 0.
 */
package com.zenbetra.member.sport;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenbetra.member.R;
import com.zenbetra.member.msg.PreStoredCard;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 预存卡列表
 */
public class SportCardListFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * The framework uses the no-argument constructor when it recreates the fragment. onAttach then
	 * takes hostActivity from the host.
	 */
	public SportCardListFragment() {
	}

	/**
	 * Keeps the given host for tab switching; onAttach replaces it with the attaching activity
	 * anyway.
	 */
	public SportCardListFragment(SportCardActivity activity) {
		this.hostActivity = activity;
	}

	/** ListView **/
	private ListView					listView;

	private SportCardActivity				hostActivity;

	/**
	 * Built in onAttach with this fragment, so it is non-null by the time onCreateView sets it on
	 * the ListView.
	 */
	private PreStoredCardAdapter		adapter;

	/**
	 * Context for the detail Intent, set from getActivity in onAttach.
	 */
	FragmentActivity					activity;

	private DisplayImageOptions			imageOptions	= new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
																.considerExifParams(true).displayer(new SimpleBitmapDisplayer())
																.bitmapConfig(Bitmap.Config.RGB_565).build();

	/** 预存卡列表 **/
	List<PreStoredCard>					cards;

	/**
	 * 根据名称选择图标
	 */
	int chooseIcon(String name) {
		// "白金" must be tested before "金" because it contains it. Names with no keyword get this
		// default icon.
		int resId = R.drawable.course_img_def;
		if (!TextUtils.isEmpty(name)) {
			// Example: "钻石金卡" matches this first test and gets the diamond icon, even though it
			// also contains 金.
			if (name.indexOf("钻石") >= 0) {
				resId = R.drawable.scard_icon_diamond;
			} else if (name.indexOf("白金") >= 0) {
				resId = R.drawable.scard_icon_platinum;
			} else if (name.indexOf("金") >= 0) {
				resId = R.drawable.scard_icon_golden;
			} else if (name.indexOf("银") >= 0) {
				resId = R.drawable.scard_icon_silver;
			}
		}
		return resId;
	}

	/**
	 * 设置数据
	 * 
	 * @param cards 预存卡列表
	 */
	public void setCards(List<PreStoredCard> cards) {
		this.cards = cards;
		// Before onAttach there is no adapter, so only the field changes; calls after attach also
		// redraw the list.
		if (null != adapter) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = this.getActivity();
		// The cast throws ClassCastException if the fragment is attached to any other activity
		// type.
		this.hostActivity = (SportCardActivity) activity;
		adapter = new PreStoredCardAdapter(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.main_button_button:
				if (null != hostActivity) {
					hostActivity.switchTab(0);
				}
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.paid_list, container, false);
		listView = (ListView) view.findViewById(R.id.main_listview_listView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		View emptyView = view.findViewById(R.id.main_linearlayout_empty);
		View button = view.findViewById(R.id.main_button_button);
		button.setOnClickListener(this);
		// The ListView shows this layout in place of rows whenever the adapter reports zero items.
		listView.setEmptyView(emptyView);

		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, SpordCardDetailActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// position indexes cards directly, so cards must hold the same rows, in the same order,
		// that the adapter shows; a null cards list throws here.
		intent.putExtra("vo", cards.get(position));
		activity.startActivity(intent);
	}

	@Override
	public void onPause() {
		// Analytics page timing is keyed by the simple class name and paired with onPageStart in
		// onResume.
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
		super.onPause();
	}

	@Override
	public void onResume() {
		MobclickAgent.onPageStart(this.getClass().getSimpleName());
		super.onResume();
	}

}
