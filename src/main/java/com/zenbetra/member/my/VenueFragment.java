/*
 * Shows a list of venues handed in through setList. Each row resolves the venue's area and
 * category names from local DAO tables, computes the distance from the location stored in the
 * application object, and loads the venue picture asynchronously. onAttach must run first, because
 * it creates the adapter, the display metrics and both DAOs that getView uses. Tapping a row
 * builds a Venue from the row's id, name and address and opens the detail screen with it. The
 * select button opens the venue activity.
 */
package com.zenbetra.member.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.AreaBusiness;
import com.zenbetra.member.dao.AreaBusinessDao;
import com.zenbetra.member.dao.DaoSession;
import com.zenbetra.member.dao.Venue;
import com.zenbetra.member.dao.VenueClassify;
import com.zenbetra.member.dao.VenueClassifyDao;
import com.zenbetra.member.msg.VenueDTO;
import com.zenbetra.member.venue.VenueActivity;
import com.zenbetra.member.venue.VenueDetailActivity;
import com.fenveto.util.AsyncImageLoader;
import com.fenveto.util.DisplayUtil;
import com.fenveto.util.ImageFileCache;
import com.fenveto.util.GeoUtil;
import com.fenveto.util.CommonUtils;

import java.util.List;

/**
 * 场馆列表
 */
public class VenueFragment extends Fragment implements
								AdapterView.OnItemClickListener, View.OnClickListener {

	private List<VenueDTO> mList;

	private MyListAdapter mListAdapter;
	private ListView mListView;

	private FragmentActivity mContext;
	private MyApplication app;
	private ImageFileCache mFileCache;

	private View mEmptyView;
	private TextView mMore;

	/**
	 * Screen metrics; a third of the screen width is the target width for venue pictures.
	 */
	private DisplayMetrics dm;

	private AreaBusinessDao mAreaBusinessDao;
	private VenueClassifyDao mVenueClassifyDao;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = getActivity();

		app = (MyApplication) mContext.getApplication();
		mListAdapter = new MyListAdapter();
		mFileCache = new ImageFileCache(mContext, false);
		dm = DisplayUtil.getDisplayMetrics(mContext);

		// Both DAOs come from one session. getView queries them for every row it binds.
		DaoSession daoSession = MyApplication.getDaoSession(mContext);
		mVenueClassifyDao = daoSession.getVenueClassifyDao();
		mAreaBusinessDao = daoSession.getAreaBusinessDao();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_list, container, false);

		mListView = (ListView) view.findViewById(R.id.list);
		mEmptyView = view.findViewById(R.id.empty_lay);
		mMore = (TextView) view.findViewById(R.id.more);

		// The "more" footer is always hidden in this list.
		view.findViewById(R.id.more_lay).setVisibility(View.GONE);

		mListView.setAdapter(mListAdapter);
		mListView.setOnItemClickListener(this);
		mListView.setEmptyView(mEmptyView);

		// Empty state: the "no favorite venues" text with the no-venues drawable above it, padded
		// by 10.
		TextView emptyTv = (TextView) view.findViewById(R.id.empty1);
		emptyTv.setText(R.string.venue_favorite_none);
		emptyTv.setCompoundDrawablePadding(10);
		emptyTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_venues, 0, 0);

		View select = view.findViewById(R.id.select);
		select.setOnClickListener(this);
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
	 * Only the list is stored, and the adapter is refreshed when it exists.
	 */
	public void setList(List<VenueDTO> list, Venue venue) {
		mList = list;

		if (mListAdapter != null)
			mListAdapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes mList directly, so this relies on the rows matching mList one to
		// one, as getCount and getView keep them.
		VenueDTO dto = mList.get(position);
		Venue vo = new Venue();
		vo.setVenueId(dto.getVenueId());
		vo.setVenueName(dto.getVenueName());
		vo.setVenueAddress(dto.getVenueAddress());

		Intent intent = new Intent(mContext, VenueDetailActivity.class);
		// The detail screen receives a Venue under the "vo" key, holding only id, name and
		// address.
		intent.putExtra("vo", vo);
		startActivity(intent);
	}

	public class MyListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// A null list gives zero rows.
			return (mList != null && mList.size() != 0) ? mList.size() : 0;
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
						R.layout.venue_listitem, null);
				holder.portrait = (ImageView) convertView.findViewById(R.id.portrait);

				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.star = (RatingBar) convertView.findViewById(R.id.star);
				holder.price = (TextView) convertView.findViewById(R.id.price);
				holder.addr = (TextView) convertView.findViewById(R.id.addr);
				holder.type = (TextView) convertView.findViewById(R.id.type);
				holder.distance = (TextView) convertView.findViewById(R.id.distance);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			VenueDTO vo = mList.get(position);

			holder.name.setText(vo.getVenueName());

			// The rating is reset to 0 first, so a recycled row with an unparsable value shows no
			// stars instead of the previous venue's rating.
			holder.star.setRating(0);
			int evaluate = 0;
			try {
				if (!TextUtils.isEmpty(vo.getEvaluate())) {
					evaluate = Integer.parseInt(vo.getEvaluate());
				}
				// evaluate is on a 0-10 scale, the rating bar shows half of it
				float eva = evaluate * 1.0f / 2;
				// For example an evaluate of 7 gives 3.5 stars.
				holder.star.setRating(eva);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

			// The price line is "￥", the average price, then "/人".
			holder.price.setText("￥" + vo.getAveragePrice() + "/人");

			// Area and type are cleared first, because either lookup below may find nothing and a
			// recycled row would otherwise keep old text.
			holder.addr.setText("");
			holder.type.setText("");

			List<String> list = vo.getVaList();
			if (list != null && list.size() > 0) {
				// the longest area id is the most specific one
				String vaId = "";
				for (String v : list) {
					if (v.length() > vaId.length()) {
						vaId = v;
					}
				}
				if (!TextUtils.isEmpty(vaId)) {
					// The chosen area id is matched against AbId, and the first match's name goes
					// into the address field.
					List<AreaBusiness> l = mAreaBusinessDao.queryBuilder().where(
							AreaBusinessDao.Properties.AbId.eq(vaId)).list();

					if (l != null && l.size() > 0) {
						AreaBusiness v = l.get(0);
						if (v != null) {
							holder.addr.setText(v.getBaName());
						}
					}
				}
			}
			list = vo.getVcList();
			if (list != null && list.size() > 0) {
				// Only the first category id is looked up, by VcId, and its name becomes the type
				// text.
				String v = list.get(0);
				if (!TextUtils.isEmpty(v)) {
					List<VenueClassify> l = mVenueClassifyDao.queryBuilder().where(
							VenueClassifyDao.Properties.VcId.eq(v)).list();
					if (l != null && l.size() > 0) {
						holder.type.setText(l.get(0).getVcName());
					}
				}
			}

			if (!TextUtils.isEmpty(vo.getLatitude()) && !TextUtils.isEmpty(vo.getLongitude())) {
				// The distance is from the venue's coordinates to the latitude and longitude held
				// by the application.
				double d = GeoUtil.distance(Double.parseDouble(vo.getLatitude()), Double.parseDouble(vo.getLongitude()),
						app.getLatitude(), app.getLongitude());
				// The distance is treated as metres: above 1000 it is divided into km (2500 shows
				// formatDouble(2.5) plus "km"), otherwise it is shown as whole metres.
				if (d > 1000) {
					holder.distance.setText(CommonUtils.formatDouble(d / 1000) + "km");
				} else {
					holder.distance.setText(CommonUtils.formatInt(d) + "m");
				}
			} else {
				holder.distance.setText("");
			}

			// The tag is "p" plus the venue id. The load callback uses it to find the row that
			// currently shows this venue, and rows without a picture get a transparent drawable.
			holder.portrait.setTag("p" + vo.getVenueId());
			Bitmap bmp = getBitmap(vo.getVenuePicUrl(), "p" + vo.getVenueId());
			if (bmp != null) {
				holder.portrait.setImageBitmap(bmp);
			} else {
				holder.portrait.setImageResource(R.drawable.transparent);
			}
			return convertView;
		}
	}

	public class ViewHolder {
		private ImageView portrait;
		private TextView name;
		private RatingBar star;
		private TextView price;
		private TextView addr;
		private TextView type;
		private TextView distance;
	}

	/**
	 * Returns a bitmap when the loader hands one back at once, otherwise null. The callback later
	 * sets the loaded image on the view whose tag matches. An empty URL skips loading.
	 */
	private Bitmap getBitmap(String url, String tag) {
		Bitmap bitmap = null;
		if (!TextUtils.isEmpty(url)) {
			bitmap = AsyncImageLoader.getInstance(mContext).loadAsync(url,
					dm.widthPixels / 3, tag, new com.fenveto.util.BitmapCallback() {
						@Override
						public void onImageLoaded(Bitmap imageDrawable,
												String tag, String imageUrl) {
							// A callback arriving after the list view is gone, or with no image,
							// draws nothing.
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
