/*
 * Shows a calorie ranking list. setList stores a RankingVo and derives a base value; the inner
 * adapter then renders the caller's own entries first and the other entries after them. Each row
 * shows rank, name, calories cut to two decimals and a progress bar scaled against that base.
 * Portraits are requested through AsyncImageLoader with a tag built from the image URL, and the
 * callback later finds the row's ImageView in the list by that tag. A setList call made before
 * onAttach stores the data but skips the refresh, because onAttach is where the adapter is
 * created.
 */
package com.zenbetra.member.my;

import android.annotation.SuppressLint;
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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.msg.CarielloRank;
import com.zenbetra.member.msg.RankingVo;
import com.zenbetra.member.venue.VenueActivity;
import com.fenveto.util.AsyncImageLoader;

public class CarielloRankFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener {
	private FragmentActivity mContext;
	private MyApplication app;
	private ListView mListView;
	private RankingVo<CarielloRank> mRank;
	private MyListAdapter mListAdapter;
	private TextView mEmptyView;
	/**
	 * Calorie value that counts as 100% for every row's progress bar, truncated to an int; stays 0
	 * until setList finds a usable value.
	 */
	public int total;
	private int mWidth;

	public CarielloRankFragment() {
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = getActivity();
		app = (MyApplication) mContext.getApplication();
		mListAdapter = new MyListAdapter();
		// The placeholder drawable's minimum width doubles as the requested size for portrait
		// loads in getBitmap.
		mWidth = getResources().getDrawable(R.drawable.comment_def).getMinimumWidth();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.rank_list, container, false);
		mListView = (ListView) view.findViewById(R.id.list);
		mEmptyView = (TextView) view.findViewById(R.id.empty);
		mListView.setAdapter(mListAdapter);
		mListView.setEmptyView(mEmptyView);
		// The empty text starts blank and the no-data message appears only after 700 ms, so an
		// empty view shown while data is still pending stays blank at first.
		mEmptyView.setText("");
		new Handler().postDelayed(new Runnable() {
			public void run() {
				mEmptyView.setText("暂时没有卡路里排名数据");
			}			
		}, 700);
		return view;
	}

	@Override
	public void onClick(View v) {
		if (R.id.select == v.getId()) {
			Intent intent = new Intent(mContext, VenueActivity.class);
			mContext.startActivity(intent);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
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
	 * The base comes from the entries in other whose rank is "1"; if several match, the last one
	 * wins. Only when other is null or empty does it fall back to the first myself entry. Example:
	 * "1234.56" gives total 1234. A blank value leaves total unchanged, and a non-numeric one
	 * throws NumberFormatException.
	 */
	public void setList(RankingVo<CarielloRank> list) {
		this.mRank = list;
		// 取第一名的卡路里作为进度条的基准
		if (mRank != null && mRank.other != null && mRank.other.size() > 0) {
			for (CarielloRank vo : mRank.other) {
				if ("1".equals(vo.getRank())) {
					if (!TextUtils.isEmpty(vo.getCariello()))
						total = (int) Float.parseFloat(vo.getCariello());
				}
			}
		} else if (mRank != null && mRank.myself != null && mRank.myself.size() > 0) {
			CarielloRank vo = mRank.myself.get(0);
			if (!TextUtils.isEmpty(vo.getCariello()))
				total = (int) Float.parseFloat(vo.getCariello());
		}
		if (mListAdapter != null)
			mListAdapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {		
	}

	public class MyListAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			int result = 0;
			// Each null list counts as 0, and a null mRank gives 0 rows, which keeps getView from
			// reading mRank before setList.
			if (mRank != null)
				result = (mRank.myself == null ? 0 : mRank.myself.size()) + (mRank.other == null ? 0 : mRank.other.size());
			return result;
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
				convertView = LayoutInflater.from(mContext).inflate(R.layout.rank_listitem, null);
				holder.portrait = (ImageView) convertView.findViewById(R.id.portrait);
				holder.no = (TextView) convertView.findViewById(R.id.no);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.num = (TextView) convertView.findViewById(R.id.num);
				holder.progress = (ProgressBar) convertView.findViewById(R.id.progress);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Positions below myself's size map to myself, and the rest map to other shifted by
			// that size. Example: with one myself entry and five others, position 0 is myself[0]
			// and position 3 is other[2].
			CarielloRank vo = null;
			if (mRank.myself != null && mRank.myself.size() > position) {
				vo = mRank.myself.get(position);
			} else {
				int i = mRank.myself == null ? 0 : mRank.myself.size();
				vo = mRank.other.get(position - i);
			}
			holder.no.setText(vo.getRank());
			// Ranks 1 to 3 are compared as strings and drawn in red; every other rank, including a
			// blank one, is drawn in grey.
			if ("1".equals(vo.getRank()) || "2".equals(vo.getRank()) || "3".equals(vo.getRank())) {
				holder.no.setTextColor(getResources().getColor(R.color.font_color_red));
			} else {
				holder.no.setTextColor(getResources().getColor(R.color.font_color_999));
			}
			holder.name.setText(vo.getUserName());

			// Cuts rather than rounds when more than two digits follow the point: "12.3456"
			// becomes "12.34", while "12.3" and "12.34" stay as they are. A value starting with
			// the point (pos 0) is not cut.
			String temp = vo.getCariello();
			if (!TextUtils.isEmpty(temp)) {
				int pos = temp.indexOf(".");
				if (pos > 0 && pos + 3 < temp.length()) {
					temp = temp.substring(0, pos + 3);
				}
			}
			holder.num.setText(temp);

			// Skipped when total is 0, so no bar is derived from a zero base. Example: 617.3
			// against total 1234 gives 50 (617.3 * 100 / 1234 = 50.02, truncated); values above
			// the base are capped at 100.
			if (!TextUtils.isEmpty(vo.getCariello()) && total > 0) {
				int prog = (int) (Float.parseFloat(vo.getCariello()) * 100 / total);
				if (prog > 100)
					prog = 100;
				holder.progress.setProgress(prog);
			}

			// The tag is set before the load so the callback can find this ImageView; a recycled
			// row gets the new URL's tag, so a late image for its old URL no longer matches it.
			holder.portrait.setTag("p" + vo.getHeadimgur());
			Bitmap bmp = getBitmap(vo.getHeadimgur(), "p" + vo.getHeadimgur());
			if (bmp != null)
				holder.portrait.setImageBitmap(bmp);
			else
				holder.portrait.setImageResource(R.drawable.comment_def);
			return convertView;
		}
	}

	public class ViewHolder {
		private ImageView portrait;
		private TextView no;
		private TextView name;
		private TextView num;
		private ProgressBar progress;
	}

	/**
	 * Returns null for a blank URL, otherwise whatever loadAsync returns. A null result leaves the
	 * placeholder in getView until the callback sets the image on the view carrying the tag.
	 */
	private Bitmap getBitmap(String url, String tag) {
		return TextUtils.isEmpty(url) ? null : AsyncImageLoader.getInstance(mContext).loadAsync(url, mWidth, tag, new com.fenveto.util.BitmapCallback() {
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
