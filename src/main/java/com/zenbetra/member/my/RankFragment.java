/*
 * Shows a ranking list through RankAdapter, with rankings pushed in by setRanking. setRanking
 * stores the data, derives topScore for the progress bars, and refreshes the adapter if it exists.
 * The adapter is created in onAttach, so it exists before onCreateView binds it to the list.
 */
package com.zenbetra.member.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.msg.NumberRank;
import com.zenbetra.member.msg.RankingVo;
import com.zenbetra.member.venue.VenueActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class RankFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
	
	private MyApplication app;

	FragmentActivity activity;
	
	private ListView listView;
	
	TextView emptyView;
	
	/**
	 * RankAdapter reads this data directly, placing rows for myself before rows for other.
	 */
	RankingVo<NumberRank> ranking;
	
	/**
	 * The score treated as 100% by the progress bars; while it is 0, the bars stay empty.
	 */
	int topScore;
	
	private int iconWidth;

	private RankAdapter adapter;

	/**
	 * Avatars are cached in memory and on disk and decoded as RGB_565.
	 */
	DisplayImageOptions avatarOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
			.cacheOnDisk(true).considerExifParams(true)
			.displayer(new SimpleBitmapDisplayer())
			.bitmapConfig(Bitmap.Config.RGB_565).build();
	
	public void setRanking(RankingVo<NumberRank> ranking) {
		this.ranking = ranking;
		// topScore comes from the entry ranked "1" in other, and if there are several such entries
		// the last one wins. If other is empty, the first myself entry's score is used instead. If
		// nothing matches, topScore keeps its previous value.
		if(this.ranking != null && this.ranking.other != null && this.ranking.other.size() > 0) {
			for(NumberRank nrank : this.ranking.other) {
				if("1".equals(nrank.getRank()) && !TextUtils.isEmpty(nrank.getNumber())) {
					topScore = Integer.parseInt(nrank.getNumber());
				}
			}
		} else if(this.ranking != null && this.ranking.myself != null && this.ranking.myself.size() > 0) {
			NumberRank nrank = this.ranking.myself.get(0);
			if(!TextUtils.isEmpty(nrank.getNumber())) {
				topScore = Integer.parseInt(nrank.getNumber());
			}
		}
		// Before onAttach the adapter is null and nothing is notified; the adapter reads the
		// stored ranking when rows are drawn.
		if(adapter != null){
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
		this.app = (MyApplication)this.activity.getApplication();
		adapter = new RankAdapter(this);
		iconWidth = getResources().getDrawable(R.drawable.avatar_head).getMinimumWidth();
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		// Only the venue_order view opens VenueActivity; other clicks are ignored.
		if(R.id.venue_order == viewId) {
			Intent intent = new Intent(activity, VenueActivity.class);
			activity.startActivity(intent);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_ranking, container, false);
		listView = (ListView)view.findViewById(R.id.listview);
		emptyView = (TextView)view.findViewById(R.id.emptyView);
		listView.setAdapter(adapter);
		listView.setEmptyView(emptyView);
		// The empty view stays blank for 700 ms, then RankEmptyRunnable fills in the no-data text.
		emptyView.setText("");
		new Handler().postDelayed(new RankEmptyRunnable(this), 700);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> list, View view, int position, long id) {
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
