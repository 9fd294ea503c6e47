/*
 * Shows a full-screen drop-down popup that lists the names of VenueClassify entries. Each row gets
 * an icon chosen by its position, the row at the selected index is highlighted, and an optional
 * title row sits on top and cannot be picked. The constructor builds the list view and the popup
 * window straight away, so the list, selected index and title id must be set before initView runs.
 * A tap on a data row reports its index to the registered listener and then closes the popup, and
 * every dismissal calls the listener's OnDismiss.
 */
package com.fenveto.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.dao.VenueClassify;
import com.fenveto.util.Logger;

import java.util.List;

public class SearchChannelDlg implements AdapterView.OnItemClickListener {
	
	public SearchChannelDlg(Context context, List<VenueClassify> list, int selected, int titleResId) {
		this.mContext = context;
		this.mList = list;
		this.mSelectedItem = selected;
		
		this.mTitleResId = titleResId;
		
		// The minimum height of this background drawable sets the height of each row and also the
		// cap on the list's height.
		mItemHeight = mContext.getResources().getDrawable(R.drawable.item_blue_bg).getMinimumHeight();
	
		View v = initView(context);
		mWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		mWindow.setTouchable(true);
		mWindow.setFocusable(true);
		mWindow.setOutsideTouchable(true);
		mWindow.setAnimationStyle(R.style.PopupDownAnimation);
		mWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.transparent));
		// This runs on every dismissal, including outside touches and the dismiss after a pick, so
		// after a pick OnDismiss comes right after OnItemSelected.
		mWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
			@Override
			public void onDismiss() {
				if (mListener != null) {
					mListener.OnDismiss();
				}
			}
		});
	}
	
	private static final Logger mLog = Logger.getLogger("SearchChannelDlg");

	/**
	 * The x argument is not used; the horizontal offset is always 0.
	 */
	public void show(View v, int x, int y) {
		mWindow.showAsDropDown(v, 0, y);
		mWindow.update();
	}
	
	public interface OnItemSelectedListener {
		public void OnItemSelected(int idx);
		public void OnDismiss();
	}
	
	public void setListener(OnItemSelectedListener listener) {
		mListener = listener;
	}
	
	private OnItemSelectedListener mListener;
	
	private PopupWindow mWindow;

	private Context mContext;
	private List<VenueClassify> mList;
	private int mSelectedItem = 0;
	private int mItemHeight;
	
	private int mTitleResId;
	
	/**
	 * Icons are matched to rows by position. Rows at position 15 or later reuse the first icon.
	 */
	private final int[] icons = {
			R.drawable.vchannel1, R.drawable.vchannel2, R.drawable.vchannel3, R.drawable.vchannel4, R.drawable.vchannel5,
			R.drawable.vchannel6, R.drawable.vchannel7, R.drawable.vchannel8, R.drawable.vchannel9, R.drawable.vchannel10,
			R.drawable.vchannel11,R.drawable.vchannel12,R.drawable.vchannel13,R.drawable.vchannel14,R.drawable.vchannel15
	};
	
	private View initView(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.search_filter_one_popup, null);

		ListView listView = (ListView)view.findViewById(R.id.list);
		
		// A title id of 0 means no header. Otherwise the header takes list position 0, and every
		// data row moves down one place.
		if (mTitleResId != 0) {
			View headView = LayoutInflater.from(mContext).inflate(R.layout.search_filter_one_listitem, null);
			TextView title = (TextView)headView.findViewById(R.id.title);
			title.setText(mTitleResId);
			headView.setBackgroundResource(R.drawable.item_gray_bg);
			listView.addHeaderView(headView);
		}
		
		listView.setAdapter(new MyAdapter());
		listView.setOnItemClickListener(this);
		// This guard skips the scroll when the saved index is past the end of the list.
		if (mSelectedItem < mList.size()) listView.setSelection(mSelectedItem);
		
		// With more than seven entries the list is capped at seven rows, and the rest scroll. For
		// example, 10 entries and a 60px row height give a list 420px tall.
		if (mList.size() > 7) {
	        ViewGroup.LayoutParams params = listView.getLayoutParams();
	        params.height = mItemHeight * 7;
		}

		return view;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Without a listener, a tap neither reports a pick nor closes the popup.
		if (mListener != null) {
			if (mTitleResId != 0) {
				// the header row is not selectable
				if (position == 0) {
					return;
				} else {
					// This removes the header offset. For example, with a title, a tap at list
					// position 3 reports index 2.
					mListener.OnItemSelected(position - 1);	
				}
			} else {
				mListener.OnItemSelected(position);
			}
			mWindow.dismiss();
		}
	}

	private class ViewHolder {
		TextView title;
	}
	
	private class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mList == null ? 0 : mList.size();
		}

		@Override
		public Object getItem(int position) {
			// This returns the position itself, not the VenueClassify entry.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.search_filter_one_listitem, null);

				holder = new ViewHolder();
				holder.title = (TextView)convertView.findViewById(R.id.title);		
				
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder)convertView.getTag();
			}
			
			// Positions past the end are clamped to the last entry. With an empty list, getCount
			// returns 0, so no row reaches this line.
			if (position >= mList.size()) position = mList.size() - 1;
			
			String dto = mList.get(position).getVcName();
			holder.title.setText(dto);
			if (position < icons.length) {
				holder.title.setCompoundDrawablesWithIntrinsicBounds(icons[position], 0, 0, 0);
			} else {
				holder.title.setCompoundDrawablesWithIntrinsicBounds(icons[0], 0, 0, 0);			
			}
			convertView.setMinimumHeight(mItemHeight);
			
			// The highlight compares the data index with the selected index, the same indexing
			// that onItemClick reports.
			if (position == mSelectedItem) {
				holder.title.setTextColor(Color.parseColor("#5c5c5c"));
				convertView.setBackgroundResource(R.drawable.item_white_select);
			} else {
				holder.title.setTextColor(Color.parseColor("#2e2e2e"));
				convertView.setBackgroundResource(R.drawable.item_gray_bg);
			}
			
			return convertView;
		}
		
	}
}
