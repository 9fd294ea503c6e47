/*
 * Shows personal trainers in a grid, in one of three modes chosen by the constructor argument; the
 * mode decides the empty view and whether a select button is wired. setList stores the trainers
 * and the venue. The adapter's getCount also shows or hides the more bar depending on how many
 * trainers there are. Tapping a cell opens CoachDetailActivity with that trainer and the venue,
 * while the more and select buttons open CoachActivity. Portraits load through AsyncImageLoader at
 * a third of the screen width and are matched back to cells by a tag built from the trainer id.
 */
package com.zenbetra.member.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.dao.Venue;
import com.zenbetra.member.msg.PersonalTrainer;
import com.zenbetra.member.venue.CoachActivity;
import com.zenbetra.member.venue.CoachDetailActivity;
import com.fenveto.util.AsyncImageLoader;
import com.fenveto.util.DisplayUtil;
import com.fenveto.util.ImageFileCache;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class CoachFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener {
	private Logger mLog;
	private FragmentActivity mContext;
	private GridView mListView;
	private List<PersonalTrainer> mList;
	private MyListAdapter mListAdapter;
	private TextView mMore;
	private View mMoreLay;
	private Venue mVenue;
	private ImageFileCache mFileCache;
	private DisplayMetrics dm;

	private int mType = 0; // 0=常规，1=收藏，2=场馆

	public CoachFragment() {
	}

	/**
	 * The type is also written into the arguments Bundle because the framework recreates fragments
	 * through the no-argument constructor; onAttach reads it back, so mType survives that
	 * recreation.
	 */
	public CoachFragment(int type) {
		mType = type;
		Bundle args = new Bundle();
		args.putInt("type", type);
		setArguments(args);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = getActivity();
		if (getArguments() != null)
			mType = getArguments().getInt("type");
		// The adapter is built here, before onCreateView attaches it, so setList can refresh it
		// once the fragment is attached.
		mListAdapter = new MyListAdapter();
		mFileCache = new ImageFileCache(mContext, false);
		dm = DisplayUtil.getDisplayMetrics(mContext);
		mLog = Logger.getLogger(getClass().getSimpleName());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mContext = getActivity();
		View view = inflater.inflate(R.layout.coach_list, container, false);
		mListView = (GridView) view.findViewById(R.id.list);
		mMore = (TextView) view.findViewById(R.id.more);
		mMoreLay = view.findViewById(R.id.more_lay);
		mListView.setAdapter(mListAdapter);
		mListView.setOnItemClickListener(this);

		// Type 2 uses the plain empty text. Type 1 uses a separate empty layout with an icon and a
		// select button. Any other type uses the plain empty text with the same icon.
		if (mType == 2) {
			TextView emptyTv = (TextView) view.findViewById(R.id.empty);
			emptyTv.setText("该场馆没有私教");
			mListView.setEmptyView(emptyTv);
		} else if (mType == 1) {
			View emptyView = view.findViewById(R.id.empty_lay);
			TextView emptyTv = (TextView) view.findViewById(R.id.empty1);
			emptyTv.setText(R.string.coach_favorite_none);
			emptyTv.setCompoundDrawablePadding(10);
			emptyTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_venues, 0, 0);
			mListView.setEmptyView(emptyView);
			View select = view.findViewById(R.id.select);
			select.setOnClickListener(this);
		} else {
			TextView emptyTv = (TextView) view.findViewById(R.id.empty);
			emptyTv.setText("抱歉,暂无相关私教信息");
			emptyTv.setCompoundDrawablePadding(10);
			emptyTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_venues, 0, 0);
			mListView.setEmptyView(emptyTv);
		}

		mMore.setText(R.string.more_coach);
		mMore.setOnClickListener(this);
		return view;
	}

	@Override
	public void onPause() {
		// Page start and end are reported to Umeng analytics under the class's simple name, paired
		// across onResume and onPause.
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
		super.onPause();
	}

	@Override
	public void onResume() {
		MobclickAgent.onPageStart(this.getClass().getSimpleName());
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		if (R.id.more == v.getId() || R.id.select == v.getId()) {
			Intent intent = new Intent(mContext, CoachActivity.class);
			mContext.startActivity(intent);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	public void setList(List<PersonalTrainer> list, Venue vo) {
		this.mList = list;
		this.mVenue = vo;
		if (mListAdapter != null)
			mListAdapter.notifyDataSetChanged();
	}

	/**
	 * Hides the more bar now, but the next getCount call sets its visibility again from the list
	 * size, so a list of more than three shows it once more.
	 */
	public void hideMore() {
		if (mMoreLay != null)
			mMoreLay.setVisibility(View.GONE);
	}

	/**
	 * Position indexes mList directly, matching the adapter's rows. With FLAG_ACTIVITY_CLEAR_TOP,
	 * an existing CoachDetailActivity in the task is brought forward and the activities above it
	 * are closed, rather than a second one being stacked.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(mContext, CoachDetailActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("vo", mList.get(position));
		intent.putExtra("venue", mVenue);
		mContext.startActivity(intent);
	}

	public class MyListAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// getCount is also where the more bar's visibility is decided: more than three
			// trainers shows it, while three or fewer, or none, hide it. Example: 4 trainers shows
			// it and 3 hides it. It relies on mMoreLay, which onCreateView assigns before setting
			// the adapter.
			if (mList != null && mList.size() != 0) {
				if (mList.size() <= 3)
					mMoreLay.setVisibility(View.GONE);
				else
					mMoreLay.setVisibility(View.VISIBLE);
				return mList.size();
			} else
				mMoreLay.setVisibility(View.GONE);
			return 0;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("NewApi")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.coach_listitem1, null);
				holder.portrait = (ImageView) convertView.findViewById(R.id.portrait);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.title = (TextView) convertView.findViewById(R.id.title);
				holder.seniority = (TextView) convertView.findViewById(R.id.seniority);
				holder.classify = (TextView) convertView.findViewById(R.id.classify);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			PersonalTrainer vo = mList.get(position);
			holder.name.setText(vo.getPtName());
			holder.title.setText(vo.getJobTitle());
			holder.portrait.setTag("p" + vo.getPtId());
			// The old portrait is cleared first because the cell may be recycled from another
			// trainer. A bitmap that is available now goes in as the background; otherwise the
			// course_img_def placeholder does. The loader callback later sets the foreground image
			// of the cell found by the "p" + id tag.
			holder.portrait.setImageDrawable(null);
			Bitmap bmp = getBitmap(vo.getPtPicUrl(), "p" + vo.getPtId());
			if (bmp != null)
				holder.portrait.setBackground(new BitmapDrawable(bmp));
			else
				holder.portrait.setBackgroundResource(R.drawable.course_img_def);

			return convertView;
		}
	}

	/**
	 * Holds a cell's child views so that recycled cells skip findViewById.
	 */
	public class ViewHolder {
		private ImageView portrait;
		private ImageView sex;
		private TextView name;
		private TextView title;
		private TextView seniority;
		private TextView classify;
	}

	private Bitmap getBitmap(String url, String tag) {
		// The load width is a third of the screen width, taken from the metrics read in onAttach;
		// a blank URL returns null without starting a load.
		return TextUtils.isEmpty(url) ? null : AsyncImageLoader.getInstance(mContext).loadAsync(url, dm.widthPixels / 3, tag, new com.fenveto.util.BitmapCallback() {
			@Override
			public void onImageLoaded(Bitmap imageDrawable, String tag, String imageUrl) {
				if (mListView != null && imageDrawable != null) {
					ImageView mImageView = (ImageView) mListView.findViewWithTag(tag);
					if (mImageView != null)
						mImageView.setImageBitmap(imageDrawable);
				}
			}
		});
	}
}
