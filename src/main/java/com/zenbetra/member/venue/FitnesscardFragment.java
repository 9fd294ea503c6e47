/*
 * Shows a venue's fitness cards in a list, with an empty-state message and a "more" footer. The
 * host calls setData to hand over the card list and the venue. The adapter built in onAttach is
 * refreshed whenever it exists, so data can arrive before or after the view is made. Tapping a row
 * opens FitnessDetailActivity for that card, and the more button opens FitnessCardActivity for the
 * whole venue. The type given at construction only changes the empty-state text and icon.
 */
package com.zenbetra.member.venue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.msg.FitnessCard;
import com.zenbetra.member.msg.VenueDTO;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.fenveto.util.DisplayUtil;
import com.fenveto.util.ImageFileCache;

import java.util.List;

public class FitnesscardFragment extends Fragment implements View.OnClickListener ,AdapterView.OnItemClickListener{
	FragmentActivity activity;
	
	private ListView listView;
	private TextView emptyView;
	List<FitnessCard> cards;
	private FitnessCardAdapter adapter;
	
	private TextView moreButton;
	View footerView;
	boolean footerHidden = false;
	private VenueDTO venue;
	private ImageFileCache helper;
	private DisplayMetrics metrics;

	/**
	 * Decoded images are kept in both the memory and disk caches, and EXIF orientation is honoured
	 * when they are decoded.
	 */
	DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.displayer(new SimpleBitmapDisplayer()) // default
		.build();

	private int type;
	
	public FitnesscardFragment() {
		type = 0;
	}
	
	/**
	 * The type is also saved in the arguments because a fragment re-created by the system goes
	 * through the no-argument constructor, and onAttach reads the type back from there.
	 */
	public FitnesscardFragment(int type) {
		this.type = type;
		Bundle args = new Bundle();
		args.putInt("type", type);
		setArguments(args);
	}
	
	/**
	 * Before onCreateView has run, footerView is still null, so only the flag is set.
	 */
	public void hideFooter() {
		footerHidden = true;
		if ( footerView != null )
		footerView.setVisibility(View.GONE);
	}
	
	/**
	 * The list is kept by reference. When this runs before onAttach there is no adapter yet, and
	 * the stored data is picked up once the adapter is made.
	 */
	public void setData(List<FitnessCard> list,VenueDTO venue) {
		cards = list;
		this.venue = venue;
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
		this.activity = getActivity();
		if (getArguments() != null)
			type = getArguments().getInt("type");
		
		// The adapter is made here rather than in onCreateView so that setData, which may run
		// before the view exists, can already notify it.
		adapter = new FitnessCardAdapter(this);
		helper = new ImageFileCache(getActivity(), false);
		metrics = DisplayUtil.getDisplayMetrics( getActivity() );
	}
	
	@Override
	public void onClick(View view) {
		if ( view.getId() == R.id.more) {
			Intent intent = new Intent(activity, FitnessCardActivity.class);
			intent.putExtra("vo", venue);
			activity.startActivity(intent);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view =  inflater.inflate(R.layout.fragment_fitnesscard_all,container,false);
		
		listView = (ListView) view.findViewById(R.id.list);
		emptyView = (TextView) view.findViewById(R.id.msg);
		moreButton = (TextView) view.findViewById(R.id.more);
		footerView = view.findViewById(R.id.footer);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setEmptyView(emptyView);
		// Type 2 gets a plain message. Every other type gets a different message with an icon
		// drawn above the text, 10 px away.
		if ( type == 2 )
			emptyView.setText("该场馆没有健身卡");
		else {
			emptyView.setText("抱歉,暂无相关健身卡信息");
			emptyView.setCompoundDrawablePadding(10);
			emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.course_aticon, 0, 0);
		}
		
		moreButton.setText(R.string.more_card);
		moreButton.setOnClickListener(this);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row position indexes cards directly because no header rows are added to this list.
		// CLEAR_TOP removes any activities above an existing FitnessDetailActivity in the task.
		Intent intent = new Intent(activity, FitnessDetailActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("vo", cards.get(position));
		intent.putExtra("venue", venue);
		activity.startActivity(intent);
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
