/*
 * Shows a venue's course list inside a host activity, and a tap opens a course's detail screen or
 * the full course list. The host pushes data in through setData, which only keeps references and
 * refreshes the adapter once onAttach has built it. onAttach restores the type from the arguments
 * and creates the adapter, and onCreateView then binds that adapter to the list and wires the
 * empty view the type selects.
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
import com.zenbetra.member.msg.Course;
import com.zenbetra.member.msg.VenueDTO;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.fenveto.util.DisplayUtil;
import com.fenveto.util.ImageFileCache;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Lists a venue's courses. The type picks the empty view: 2 shows venue text, 1 shows a hint with
 * a redirect button, and any other value shows generic text. The type is kept in the arguments,
 * which the framework hands to the fragment it recreates with the no-arg constructor.
 */
public class CourseFragment extends Fragment implements View.OnClickListener,
AdapterView.OnItemClickListener {
	private ListView courseList;
	private TextView moreButton;
	/**
	 * Set in onAttach and used for every intent started here.
	 */
	FragmentActivity activity ;
	private CourseListAdapter courseAdapter;
	View noCoursesView;
	/**
	 * Only markLoaded sets this flag.
	 */
	boolean loaded = false;
	/**
	 * The arguments stay unset, so onAttach keeps type 0 and onCreateView falls through to the
	 * generic empty text.
	 */
	public CourseFragment() {
		this.type = 0 ;
	}
	public CourseFragment(int type) {
		this.type = type ;
		Bundle args = new Bundle();
		args.putInt("type", type);
		setArguments(args);
	}
	/**
	 * The no-courses view is hidden only if onCreateView has already run. Called earlier, this
	 * just sets the flag.
	 */
	public void markLoaded() {
		loaded = true;
		if (null != noCoursesView) {
			noCoursesView.setVisibility(View.GONE);
		}
	}
	/**
	 * Only the references are stored. Before onAttach builds the adapter, no refresh happens.
	 */
	public void setData(List<Course> courses,VenueDTO venue) {
		this.courses = courses;
		this.venue = venue;
		if (null != courseAdapter) {
			courseAdapter.notifyDataSetChanged();
		}
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Reading the type here lets the arguments override the field, so a recreated fragment
		// gets its type back. getInt returns 0 when the key is missing.
		this.activity = getActivity() ;
		if (getArguments() != null) {
			this.type = getArguments().getInt("type");
		}
		// The adapter must exist before onCreateView sets it on the list, so it is built here.
		courseAdapter = new CourseListAdapter(this);
		imageLoader = new ImageFileCache(this.activity, false);
		screenMetrics = DisplayUtil.getDisplayMetrics(this.activity);
	}
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.more_button) {
			Intent intent = new Intent(activity, CourseActivity.class);
            // This passes the venue last given to setData, which can still be null.
            intent.putExtra("vo", venue);
            activity.startActivity(intent);
		} else if (v.getId() == R.id.redirect_button) {
			Intent intent = new Intent(activity, VenueActivity.class);
			activity.startActivity(intent);
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View fragmentView = inflater.inflate(R.layout.mycourse_fragment,
				container, false);
		courseList = (ListView) fragmentView.findViewById(R.id.courseList);
		moreButton = (TextView) fragmentView.findViewById(R.id.more_button);
		noCoursesView = fragmentView.findViewById(R.id.no_courses_all_view);
		courseList.setAdapter(courseAdapter);
		courseList.setOnItemClickListener(this);
		
		if (type == 2) {
			TextView emptyView = (TextView) fragmentView.findViewById(R.id.empty_view);
			emptyView.setText("该场馆没有课程");
			courseList.setEmptyView(emptyView);
		} else if (type == 1) {
			View emptyView = fragmentView
					.findViewById(R.id.venue_center_empty_view);
			TextView emptyTextView = (TextView) fragmentView
					.findViewById(R.id.empty_text_view);
			emptyTextView.setText(R.string.no_venue_center_course_hint);
			emptyTextView.setCompoundDrawablePadding(10);
			emptyTextView.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.empty_hint_arrow, 0, 0);
			courseList.setEmptyView(emptyView);
			fragmentView.findViewById(R.id.redirect_button)
					.setOnClickListener(this);
		} else {
			TextView emptyView = (TextView) fragmentView.findViewById(R.id.empty_view);
			emptyView.setText("抱歉,暂无相关课程信息");
			emptyView.setCompoundDrawablePadding(10);
			emptyView.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.empty_hint_arrow, 0, 0);
			courseList.setEmptyView(emptyView);
		}
		moreButton.setText(R.string.extra_course);
		moreButton.setOnClickListener(this);
		return fragmentView;
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position,
			long id) {
		// This opens another course detail screen, and CLEAR_TOP removes the activities above an
		// existing one in the task.
		Intent intent = new Intent(activity, CourseDetailActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The position indexes courses directly, so courses must be the list the adapter shows.
		Course vo = courses.get(position);
		intent.putExtra("vo", vo);
		intent.putExtra("venue", venue);
		activity.startActivity(intent);
	}
	@Override
	public void onPause() {
		// Page tracking uses the fragment's simple class name, with one start paired to each end.
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		super.onPause();
	}
	@Override
	public void onResume() {
		MobclickAgent.onPageStart(getClass().getSimpleName());
		super.onResume();
	}
	List<Course> courses;
	private VenueDTO venue;
	private ImageFileCache imageLoader;
	private DisplayMetrics screenMetrics;
	DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
 	.cacheInMemory(true)
 	.cacheOnDisk(true).considerExifParams(true)
 	.displayer(new SimpleBitmapDisplayer()).build();
	// decides which empty view the list shows
	private int type = 0;
}
