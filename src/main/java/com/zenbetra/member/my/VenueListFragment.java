/*
 * Fragment showing a list of venues. onAttach creates the adapter, the image file cache, the
 * display metrics and the area and category DAOs from the app's DaoSession. onCreateView then
 * binds the list, its empty view and the select button. setVenues replaces the list that the
 * adapter reads directly and refreshes it when the adapter exists. Tapping a row opens
 * VenueDetailActivity with a Venue built from the matching VenueDTO, and the empty view's select
 * button opens VenueActivity.
 */
package com.zenbetra.member.my;

import com.zenbetra.member.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.dao.AreaBusinessDao;
import com.zenbetra.member.dao.DaoSession;
import com.zenbetra.member.dao.Venue;
import com.zenbetra.member.dao.VenueClassifyDao;
import com.zenbetra.member.msg.VenueDTO;
import com.zenbetra.member.venue.VenueActivity;
import com.zenbetra.member.venue.VenueDetailActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.fenveto.util.DisplayUtil;
import com.fenveto.util.ImageFileCache;

import java.util.List;

public class VenueListFragment extends Fragment implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private TextView titleText;
	private ListView listView;
	private View emptyView;
	FragmentActivity activity;
	private VenueListAdapter adapter;
	/**
	 * Venues shown by the adapter; a null value is treated as an empty list.
	 */
	List<VenueDTO> venues;
	private DisplayMetrics displayMetrics;
	private ImageFileCache dialog;
	/**
	 * Supplies the current latitude and longitude that the adapter measures distances from.
	 */
	MyApplication app;
	/**
	 * Local tables that the adapter queries for category and business area names by id.
	 */
	VenueClassifyDao classifyDao;
	AreaBusinessDao areaBusinessDao;

	public void setVenues(List<VenueDTO> venues, Venue myVenue) {
		this.venues = venues;
		// adapter is created in onAttach, so a call before that only stores the list.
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
		this.adapter = new VenueListAdapter(this);
		this.dialog = new ImageFileCache(this.activity, false);
		this.displayMetrics = DisplayUtil.getDisplayMetrics(this.activity);
		DaoSession session = MyApplication.getDaoSession(this.activity);
		classifyDao = session.getVenueClassifyDao();
		areaBusinessDao = session.getAreaBusinessDao();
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
		View view = inflater.inflate(R.layout.fragment_list, container,
				false);
		listView = (ListView) view
				.findViewById(R.id.list);
		emptyView = view.findViewById(R.id.empty_lay);
		titleText = (TextView) view.findViewById(R.id.more);
		// The more section is hidden in this list.
		view.findViewById(R.id.more_lay).setVisibility(View.GONE);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// The empty view appears whenever the adapter reports 0 rows, including when venues is
		// null.
		listView.setEmptyView(emptyView);

		// The empty view's hint uses the no-favourite-venues string with the no_venues drawable
		// placed above it.
		TextView rightText = (TextView) view.findViewById(R.id.empty1);
		rightText.setText(R.string.venue_favorite_none);
		rightText.setCompoundDrawablePadding(10);
		rightText.setCompoundDrawablesWithIntrinsicBounds(0,
				R.drawable.no_venues, 0, 0);
		// The select button inside the empty view is handled by onClick, which opens
		// VenueActivity.
		view.findViewById(R.id.select).setOnClickListener(this);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position maps straight into venues, in the same order the adapter uses for its rows.
		VenueDTO data = venues.get(position);
		Venue v = new Venue();
		v.setVenueId(data.getVenueId());
		v.setVenueName(data.getVenueName());
		v.setVenueAddress(data.getVenueAddress());
		Intent intent = new Intent(this.activity, VenueDetailActivity.class);
		// Only the id, name and address are copied into the Venue passed under "vo".
		intent.putExtra("vo", v);
		startActivity(intent);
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
