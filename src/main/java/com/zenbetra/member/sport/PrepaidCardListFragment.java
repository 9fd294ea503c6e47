/*
 * Shows purchasable prepaid cards that arrive from outside through setCards, with an empty-state
 * text when there are none. onAttach creates the adapter before onCreateView binds it to the
 * ListView, and the adapter reads the cards field directly. Tapping a row opens
 * SpordCardDetail1Activity with that card as the "vo" extra, and pause and resume report page end
 * and start to the analytics agent.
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
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.msg.PrepaidCard;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class PrepaidCardListFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener {

	private ListView listView;
	List<PrepaidCard> cards;
	private PrepaidCardAdapter adapter;
	FragmentActivity activity;
	private DisplayImageOptions imageOptions;
	private int mode = 0;

	public PrepaidCardListFragment() {
		// Images are cached in memory and on disk, rotated by EXIF data and decoded as RGB_565.
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.displayer(new SimpleBitmapDisplayer()).bitmapConfig(Bitmap.Config.RGB_565)
				.build();// 新建一个配置器
	}

	public PrepaidCardListFragment(int mode) {
		this();
		this.mode = mode;
	}
	
	/**
	 * Checks substrings in order, so "白金" is tested before "金", which it also contains; a name
	 * with both gets card_bg6. A null or empty name, or no match, keeps card_bg1.
	 */
	int getIconRes(String name) {
		int id = R.drawable.card_bg1;
		if (!TextUtils.isEmpty(name)) {
			if (name.indexOf("钻石") >= 0) {
				id = R.drawable.card_bg4;
			} else if (name.indexOf("白金") >= 0) {
				id = R.drawable.card_bg6;
			} else if (name.indexOf("金") >= 0) {
				id = R.drawable.card_bg5;
			} else if (name.indexOf("银") >= 0) {
				id = R.drawable.card_bg7;
			}
		}
		return id;
	}

	/**
	 * May run before the view exists: the list is stored, and notify happens only once onAttach
	 * has created the adapter.
	 */
	public void setCards(List<PrepaidCard> cards) {
		this.cards = cards;
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The adapter is created here because onAttach runs before onCreateView, where setAdapter
		// needs it non-null.
		this.activity = getActivity();
		adapter = new PrepaidCardAdapter(this);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_prepaid_list, container, false);
		listView = (ListView) view.findViewById(R.id.id_items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		TextView emptyView = (TextView) view.findViewById(R.id.id_emptyview);
		emptyView.setText("抱歉,暂无相关待购卡信息");
		emptyView.setCompoundDrawablePadding(20);
		emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.placeholder, 0, 0);
		// The ListView shows this text instead of rows whenever the adapter count is zero.
		listView.setEmptyView(emptyView);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, SpordCardDetail1Activity.class);
		// Indexes the same list the adapter shows, so the position maps to the tapped card.
		intent.putExtra("vo", cards.get(position));
		activity.startActivity(intent);
	}

	@Override
	public void onPause() {
		// Pairs with onPageStart in onResume, both using the class's simple name as the page name.
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		super.onPause();
	}

	@Override
	public void onResume() {
		MobclickAgent.onPageStart(getClass().getSimpleName());
		super.onResume();
	}
}
