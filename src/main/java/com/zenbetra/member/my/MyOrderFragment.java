/*
 * Lists orders in one of two modes chosen by the constructor argument. The mode picks the delayed
 * empty message and, for mode 1, hides each row's buy area. Each row shows a venue and status,
 * then builds one child view per purchased item inside order_lay, summing quantity times unit
 * price into the row total. setList swaps the list and refreshes it, and tapping a row opens
 * OrderDetailActivity with that order. Item pictures load through AsyncImageLoader and are matched
 * back by a tag built from the picture URL.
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
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.msg.MyFcOrder;
import com.zenbetra.member.msg.MyOrderResponse;
import com.fenveto.util.AsyncImageLoader;
import com.fenveto.util.DisplayUtil;
import com.fenveto.util.CommonUtils;

import java.util.List;

public class MyOrderFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener {
	private MyApplication app;
	private FragmentActivity mContext;
	private ListView mListView;
	private List<MyOrderResponse> mList;
	private MyListAdapter mListAdapter;
	private TextView mEmptyTv;
	private int mType; // 0=待付款，1=我的订单
	private DisplayMetrics dm;

	public MyOrderFragment() {
	}

	/**
	 * The type also goes into the arguments, so a framework re-creation through the empty
	 * constructor gets it back in onAttach.
	 */
	public MyOrderFragment(int type) {
		this.mType = type;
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
		app = (MyApplication) mContext.getApplication();
		mListAdapter = new MyListAdapter();
		dm = DisplayUtil.getDisplayMetrics(mContext);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.myorder_list, container, false);
		mListView = (ListView) view.findViewById(R.id.list);
		mEmptyTv = (TextView) view.findViewById(R.id.empty);
		mListView.setAdapter(mListAdapter);
		mListView.setOnItemClickListener(this);
		mListView.setEmptyView(mEmptyTv);
		// The empty text stays blank for 700 ms before the mode's message is set; any mode other
		// than 0 or 1 keeps it blank.
		mEmptyTv.setText("");
		new Handler().postDelayed(new Runnable() {
			public void run() {
				if (mType == 0) {
					mEmptyTv.setText("暂无待付款订单");
				} else if (mType == 1) {
					mEmptyTv.setText("暂无我的订单");
				}
			}			
		}, 700);
		return view;
	}

	@Override
	public void onClick(View v) {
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

	public void setList(List<MyOrderResponse> list) {
		this.mList = list;
		if (mListAdapter != null)
			mListAdapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position indexes mList directly, and the order object is put into the intent as "vo" for
		// OrderDetailActivity.
		MyOrderResponse vo = mList.get(position);
		Intent intent = new Intent(mContext, OrderDetailActivity.class);
		intent.putExtra("vo", vo);
		startActivity(intent);
	}

	public class MyListAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// A null list and an empty list both give 0 rows, which keeps getView and onItemClick
			// from reading mList before setList.
			return mList == null || mList.size() == 0 ? 0 : mList.size();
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
				convertView = LayoutInflater.from(mContext).inflate(R.layout.myorder_listitem, null);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.status = (TextView) convertView.findViewById(R.id.status);
				holder.order_lay = (LinearLayout) convertView.findViewById(R.id.order_lay);
				holder.total = (TextView) convertView.findViewById(R.id.total);
				holder.cancel_order = (TextView) convertView.findViewById(R.id.cancel_order);
				holder.payment = (TextView) convertView.findViewById(R.id.payment);
				holder.buy_lay = convertView.findViewById(R.id.buy_lay);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Only mode 1 changes the row: the buy area is hidden and the name loses its compound
			// drawables.
			if (mType == 1) {
				holder.buy_lay.setVisibility(View.GONE);
				holder.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}
			MyOrderResponse vo = mList.get(position);
			List<MyFcOrder> list = vo.getOrderList();
			int size = list == null ? 0 : list.size();
			float total = 0;
			holder.name.setText(vo.getVenueName());
			holder.status.setText(vo.getStatus());

			// The holder may come from a recycled row, so the item views from the previous order
			// are removed before this order's items are added.
			holder.order_lay.removeAllViews();
			for (int i = 0; i < size; i++) {
				MyFcOrder order = list.get(i);
				View view = LayoutInflater.from(mContext).inflate(R.layout.myorder_item, null);
				holder.order_lay.addView(view);

				ImageView portrait = (ImageView) view.findViewById(R.id.portrait);
				// The tag is the URL with a "p" prefix so the loader callback can find this
				// ImageView among the list's descendants.
				portrait.setTag("p" + order.getFcPicUrl());
				Bitmap bm = getBitmap(order.getFcPicUrl(), "p" + order.getFcPicUrl());
				portrait.setImageBitmap(bm);

				TextView name = (TextView) view.findViewById(R.id.name);
				name.setText(order.getFcName());

				TextView price = (TextView) view.findViewById(R.id.price);
				// A blank unit price or count counts as 0, so that line adds nothing to the total;
				// a non-numeric value throws NumberFormatException. Example: unit "25.5" and count
				// "2" show "￥51.0", add 51.0 to total and show "x2".
				float unit = 0;
				if (!TextUtils.isEmpty(order.getUnitPrice()))
					unit = Float.parseFloat(order.getUnitPrice());
				int num = 0;
				if (!TextUtils.isEmpty(order.getBuyCount()))
					num = Integer.parseInt(order.getBuyCount());
				total += num * unit;
				price.setText("￥" + num * unit);

				TextView number = (TextView) view.findViewById(R.id.number);
				number.setText("x" + num);

				// 商品之间的分隔线
				if (i != size - 1) {
					// A 1 dp view is added after every item but the last, so three items get two
					// separators.
					View v = new View(mContext);
					v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(mContext, 1)));
					holder.order_lay.addView(v);
				}
			}
			// size counts item lines, not quantities: two items bought 2 and 3 at a time report 2
			// items, while the total still sums all five units.
			holder.total.setText("共" + size + "件商品 合计：￥" + total);

			return convertView;
		}
	}

	public class ViewHolder {
		private TextView name;
		private TextView status;
		private LinearLayout order_lay;
		private TextView total;
		private TextView cancel_order;
		private TextView payment;
		private View buy_lay;
	}

	/**
	 * A blank URL returns null without a load. Otherwise the item requests a third of the screen
	 * width, and the callback sets the bitmap on the view tagged with the same "p" + URL tag if
	 * that view is still in the list.
	 */
	private Bitmap getBitmap(String url, String tag) {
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
