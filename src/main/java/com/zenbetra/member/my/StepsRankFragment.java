/*
 * Fragment holding the steps ranking list. onAttach creates the adapter, and onCreateView later
 * binds it to the ListView with an empty view. setRankingData stores the data and takes maxSteps
 * from the steps of the rank "1" entry in other, or from the first myself entry when other is
 * empty. It then refreshes the adapter if one exists. The adapter reads rankingData, maxSteps,
 * activity and imageOptions directly from this fragment, and the empty view starts blank until a
 * delayed task fills in its no-data text.
 */
package com.zenbetra.member.my;

import com.zenbetra.member.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import com.zenbetra.member.msg.RankingVo;
import com.zenbetra.member.msg.StepsRank;
import com.zenbetra.member.venue.VenueActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class StepsRankFragment extends Fragment implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private ListView listView;
	TextView emptyView;
	private StepsRankAdapter adapter;
	private MyApplication app;
	FragmentActivity activity;
	/**
	 * Holds the user's own entries and the other entries; either list may be null, and the adapter
	 * handles both cases.
	 */
	RankingVo<StepsRank> rankingData;
	/**
	 * Steps of the top entry, used as the 100% mark for every progress bar. It stays 0 until a
	 * non-empty step value is found, and the adapter then shows an empty bar.
	 */
	int maxSteps;
	private int placeholderWidth;

	public void setRankingData(RankingVo<StepsRank> rankingData) {
		this.rankingData = rankingData;
		// If several entries in other have rank "1", the last one's steps win. When no entry
		// matches or its steps are empty, maxSteps keeps its previous value.
		if (this.rankingData != null && this.rankingData.other != null
				&& this.rankingData.other.size() > 0) {
			for (StepsRank sr : this.rankingData.other) {
				if ("1".equals(sr.getRank())) {
					String smaxSteps = sr.getSteps();
					if (!TextUtils.isEmpty(smaxSteps)) {
						maxSteps = Integer.parseInt(smaxSteps);
					}
				}
			}
		} else if (this.rankingData != null && this.rankingData.myself != null
				&& this.rankingData.myself.size() > 0) {
			StepsRank sr = this.rankingData.myself.get(0);
			String smaxSteps = sr.getSteps();
			if (!TextUtils.isEmpty(smaxSteps)) {
				maxSteps = Integer.parseInt(smaxSteps);
			}
		}
		// adapter is null before onAttach, so data set earlier is only stored and appears once the
		// list binds the adapter.
		if (adapter != null) {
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
		this.activity = getActivity();
		this.app = (MyApplication) (this.activity.getApplication());
		this.adapter = new StepsRankAdapter(this);
		Drawable drawable = getResources().getDrawable(R.drawable.comment_def);
		placeholderWidth = drawable.getMinimumWidth();
	}

	@Override
	public void onClick(View v) {
		if (R.id.select == v.getId()) {
			Intent intent = new Intent(activity, VenueActivity.class);
			activity.startActivity(intent);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.rank_list, container,
				false);
		listView = (ListView) view.findViewById(R.id.list);
		emptyView = (TextView) view.findViewById(R.id.empty);
		listView.setAdapter(adapter);
		listView.setEmptyView(emptyView);
		// Starts blank, and the delayed StepsEmptyHintUpdater later sets the no-data text.
		emptyView.setText("");
		// new Handler() binds to the current thread's looper, the main thread here, so the posted
		// runnable may touch the view.
		Handler handler = new Handler();
		handler.postDelayed(new StepsEmptyHintUpdater(this), 700);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Shared by every row: images are cached in memory and on disk, rotated according to EXIF data
	 * and decoded as RGB_565.
	 */
	DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
			.displayer(new SimpleBitmapDisplayer())
			.bitmapConfig(Bitmap.Config.RGB_565).build();
}
