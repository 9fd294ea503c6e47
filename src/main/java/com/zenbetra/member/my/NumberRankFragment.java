/*
 * Shows a fitness ranking list. Own entries come first, then everyone else's, and each row has a
 * rank number, a user name, a count, a progress bar and an avatar. setList stores the ranking and
 * derives the reference count behind the progress bars, then refreshes the adapter, which reads
 * the same mRank and total fields in getView. Avatars load through AsyncImageLoader. A row shows
 * the default drawable until the load callback finds the row's ImageView again by its tag.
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
import com.zenbetra.member.msg.NumberRank;
import com.zenbetra.member.msg.RankingVo;
import com.zenbetra.member.venue.VenueActivity;
import com.fenveto.util.AsyncImageLoader;

/**
 * 排行
 */
public class NumberRankFragment extends Fragment implements
								   AdapterView.OnItemClickListener, View.OnClickListener {

	private RankingVo<NumberRank> mRank;
	/**
	 * Count that fills a progress bar to 100; set by setList and read by getView.
	 */
	private int total;

	private MyListAdapter mListAdapter;
	private ListView mListView;
	private FragmentActivity mContext;
	private MyApplication app;
	private TextView mEmptyView;
	/**
	 * Minimum width of the default avatar drawable, passed to the image loader as the target width
	 * for avatars.
	 */
	private int mWidth;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = getActivity();
		app = (MyApplication) mContext.getApplication();
		// The adapter is created here, before onCreateView attaches it, so a setList call made
		// before the view exists still has an adapter to notify.
		mListAdapter = new MyListAdapter();
		mWidth = getResources().getDrawable(R.drawable.comment_def)
				.getMinimumWidth();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.rank_list, container, false);

		mListView = (ListView) view.findViewById(R.id.list);
		mEmptyView = (TextView) view.findViewById(R.id.empty);

		mListView.setAdapter(mListAdapter);
		mListView.setEmptyView(mEmptyView);
		// The empty text starts blank and is filled in 700 ms later, so the "no data" message does
		// not appear at once while the list is still empty.
		mEmptyView.setText("");

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				mEmptyView.setText("暂时没有健身排名数据");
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
	 * Replaces the ranking and picks total from the "other" entry ranked "1". Only when "other" is
	 * null or empty does it fall back to the first own entry's number.
	 */
	public void setList(RankingVo<NumberRank> list) {
		mRank = list;
		if (mRank != null && mRank.other != null && mRank.other.size() > 0) {
			for (NumberRank v : mRank.other) {
				// If several entries carry rank "1", the last one in the list sets total.
				if ("1".equals(v.getRank()) && !TextUtils.isEmpty(v.getNumber())) {
					total = Integer.parseInt(v.getNumber());
				}
			}
		} else if (mRank != null && mRank.myself != null && mRank.myself.size() > 0) {
			NumberRank v = mRank.myself.get(0);
			if (!TextUtils.isEmpty(v.getNumber())) {
				total = Integer.parseInt(v.getNumber());
			}
		}
		// The adapter is null only when this runs before onAttach; the new data is then shown once
		// the adapter exists.
		if (mListAdapter != null)
			mListAdapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	public class MyListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Rows are the own entries plus the other entries, with a null list counting as zero;
			// a null ranking gives no rows, so getView never runs without data.
			int i = 0;
			if (mRank != null) {
				i += (mRank.myself == null ? 0 : mRank.myself.size()) + (mRank.other == null ? 0 : mRank.other.size());
			}
			return i;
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
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.rank_listitem, null);
				holder.portrait = (ImageView) convertView
						.findViewById(R.id.portrait);
				holder.no = (TextView) convertView.findViewById(R.id.no);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.num = (TextView) convertView.findViewById(R.id.num);
				holder.progress = (ProgressBar) convertView.findViewById(R.id.progress);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// own entries come first, followed by the others
			NumberRank vo = null;
			if (mRank.myself != null && mRank.myself.size() > position) {
				vo = mRank.myself.get(position);
			} else {
				// Positions past the own entries are shifted into the other list; with 2 own
				// entries, position 3 reads other index 1.
				int i = mRank.myself == null ? 0 : mRank.myself.size(); 
				vo = mRank.other.get(position - i);
			}
			holder.no.setText(vo.getRank());

			// Ranks compare as strings, so only the exact texts "1", "2" and "3" get the red
			// color.
			if ("1".equals(vo.getRank()) || "2".equals(vo.getRank()) || "3".equals(vo.getRank())) {
				holder.no.setTextColor(getResources().getColor(R.color.font_color_red));
			} else {
				holder.no.setTextColor(getResources().getColor(R.color.font_color_999));
			}

			holder.name.setText(vo.getUserName());

			holder.num.setText(vo.getNumber());

			// Progress is this entry's number as a percentage of total, capped at 100; with total
			// 250 and number 100 the bar shows 100*100/250 = 40.
			if (!TextUtils.isEmpty(vo.getNumber()) && total > 0) {
				int prog = Integer.parseInt(vo.getNumber()) * 100 / total;
				if (prog > 100) {
					prog = 100;
				}
				holder.progress.setProgress(prog);
			} else {
				holder.progress.setProgress(0);
			}

			// The tag is "p" plus the avatar URL. The load callback uses it to find the row that
			// currently shows this avatar, so a recycled row with a new tag is not overwritten by
			// an older load.
			holder.portrait.setTag("p" + vo.getHeadimgur());
			Bitmap bmp = getBitmap(vo.getHeadimgur(), "p" + vo.getHeadimgur());
			if (bmp != null) {
				holder.portrait.setImageBitmap(bmp);
			} else {
				holder.portrait.setImageResource(R.drawable.comment_def);
			}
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
	 * Returns a bitmap when the loader hands one back at once, otherwise null. In that case the
	 * callback later sets the loaded image on the view whose tag matches. An empty URL skips
	 * loading and returns null.
	 */
	private Bitmap getBitmap(String url, String tag) {
		Bitmap bitmap = null;
		if (!TextUtils.isEmpty(url)) {
			bitmap = AsyncImageLoader.getInstance(mContext).loadAsync(url,
					mWidth, tag, new com.fenveto.util.BitmapCallback() {
						@Override
						public void onImageLoaded(Bitmap imageDrawable,
								String tag, String imageUrl) {
							// The callback can arrive after the list view is gone or with no
							// image; either way nothing is drawn.
							if (mListView == null || imageDrawable == null) {
								return;
							}
							ImageView imageView = (ImageView) mListView
									.findViewWithTag(tag);
							if (imageView != null) {
								imageView.setImageBitmap(imageDrawable);
							}
						}
					});
		}
		return bitmap;
	}
}
