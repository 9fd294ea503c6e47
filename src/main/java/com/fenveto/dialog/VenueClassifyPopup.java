/*
 * Presents a list of venue classifies as a drop-down in a full-screen popup window, with an
 * optional header row, and reports the chosen index to a VenueClassifyListener. The constructor
 * derives the row height, builds the list with VenueClassifyAdapter, which reads this object's
 * classifies, itemHeight and selectedIndex and calls getIconResId for each row, and then
 * configures the window. The list is also scrolled so the selected entry starts in view. A tap
 * reports the index without the header and dismisses the window, whose dismissal then reaches the
 * listener through VenueClassifyDismissListener.
 */
package com.fenveto.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.dao.VenueClassify;
import com.fenveto.util.Logger;

import java.util.List;

public class VenueClassifyPopup implements AdapterView.OnItemClickListener {

	private PopupWindow popupWindow;
	private int headerResId;
	/**
	 * Minimum row height in pixels, taken from the divider drawable; also used to cap the list
	 * height.
	 */
	int itemHeight;
	VenueClassifyListener listener;

	private final static Logger log = Logger.getLogger("SearchChannelDlg");

	Context context;

	List<VenueClassify> classifies;

	/**
	 * Index into classifies, not counting the header row.
	 */
	int selectedIndex = 0;

	private final int[] icons = new int[] { R.drawable.icon_choose, R.drawable.icon_sports_tennis,
			R.drawable.icon_sports_archery, R.drawable.icon_sports_badminton, R.drawable.icon_sports_basketball,
			R.drawable.icon_sports_bills, R.drawable.icon_sports_bowling, R.drawable.icon_sports_darts,
			R.drawable.icon_sports_football, R.drawable.icon_sports_ice, R.drawable.icon_sports_pingpong,
			R.drawable.icon_sports_rock, R.drawable.icon_sports_swim, R.drawable.icon_sports_volleyball,
			R.drawable.vchannel15, };

	/**
	 * vc must not be null, since buildContentView calls its size().
	 */
	public VenueClassifyPopup(Context context, List<VenueClassify> vc, int selectedIndex, int headerResId) {
		this.context = context;
		this.classifies = vc;
		this.selectedIndex = selectedIndex;
		this.headerResId = headerResId;

		// Computed before buildContentView, which needs itemHeight.
		Drawable divider = this.context.getResources().getDrawable(R.drawable.divider_horizontal_bright_opaque);
		itemHeight = divider.getMinimumHeight();

		View contentView = buildContentView(context);

		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(R.style.Animations_FadeBottom);
		popupWindow.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.bg_popup_half));
		popupWindow.setOnDismissListener(new VenueClassifyDismissListener(this));
	}

	/**
	 * Maps a classify's local URL key to a drawable by exact, case-sensitive match; e.g.
	 * "icon_Swim" gives the swim icon, while "icon_swim" gives icon_choose.
	 */
	int getIconResId(String resUrl) {
		int sid = R.drawable.icon_choose;

		// The emptiness check also covers null, so both keep the default icon_choose.
		if (!TextUtils.isEmpty(resUrl)) {
			if ("icon_Gym".equals(resUrl)) {// 健身房
				sid = R.drawable.icon_gym;
			} else if ("icon_Dance".equals(resUrl)) {// 舞蹈馆
				sid = R.drawable.dance_icon;
			} else if ("icon_Yoga".equals(resUrl)) {// 瑜伽
				sid = R.drawable.yoga_icon;
			} else if ("icon_Wushu".equals(resUrl)) {// 武术馆
				sid = R.drawable.wushu_icon;
			} else if ("icon_Tennis".equals(resUrl)) {// 网球
				sid = R.drawable.icon_sports_tennis;
			} else if ("icon_Archery".equals(resUrl)) {// 射箭
				sid = R.drawable.icon_sports_archery;
			} else if ("icon_Badminton".equals(resUrl)) {// 羽毛球
				sid = R.drawable.icon_sports_badminton;
			} else if ("icon_Basketball".equals(resUrl)) {// 篮球
				sid = R.drawable.icon_sports_basketball;
			} else if ("icon_Billards".equals(resUrl)) {// 台球
				sid = R.drawable.icon_sports_bills;
			} else if ("icon_Bowling".equals(resUrl)) {// 保龄球
				sid = R.drawable.icon_sports_bowling;
			} else if ("icon_Darts".equals(resUrl)) {// 飞镖
				sid = R.drawable.icon_sports_darts;
			} else if ("icon_Football".equals(resUrl)) {// 足球
				sid = R.drawable.icon_sports_football;
			} else if ("icon_iceSkating".equals(resUrl)) {// 滑冰
				sid = R.drawable.icon_sports_ice;
			} else if ("icon_Pingpong".equals(resUrl)) {// 乒乓球
				sid = R.drawable.icon_sports_pingpong;
			} else if ("icon_rockClimbing".equals(resUrl)) {// 攀岩
				sid = R.drawable.icon_sports_rock;
			} else if ("icon_Swim".equals(resUrl)) {// 游泳
				sid = R.drawable.icon_sports_swim;
			} else if ("icon_Volleyball".equals(resUrl)) {// 排球
				sid = R.drawable.icon_sports_volleyball;
			}
		}
		return sid;
	}

	private View buildContentView(Context context) {

		View view = LayoutInflater.from(context).inflate(R.layout.list_dropdown, null);

		ListView list = (ListView) view.findViewById(R.id.list);
		// A nonzero header resource adds a header at position 0, shifting item positions by one.
		if (headerResId != 0) {
			View header = LayoutInflater.from(this.context).inflate(R.layout.item_filter, null);
			TextView hd = (TextView) header.findViewById(R.id.label);
			hd.setText(headerResId);
			header.setBackgroundResource(R.drawable.bg_pane_item);
			list.addHeaderView(header);
		}

		VenueClassifyAdapter adapter = new VenueClassifyAdapter(this);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);

		// setSelection counts header views, so with a header and selectedIndex 2 the list scrolls
		// to position 3; an out-of-range index skips the scroll.
		if (selectedIndex < classifies.size()) {
			list.setSelection(selectedIndex + list.getHeaderViewsCount());
		}

		// adjust height
		int selection = classifies.size();
		if (selection > 7) {
			selection = 7;
			list.getLayoutParams().height = itemHeight * selection;
		}

		return view;
	}

	/**
	 * Only y is used, as the vertical offset below the anchor; x is ignored and nothing is logged.
	 */
	public void showAt(View anchor, int x, int y) {
		popupWindow.showAsDropDown(anchor, 0, y);
		popupWindow.update();
	}

	public void setListener(VenueClassifyListener cb) {
		this.listener = cb;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Without a listener, taps neither report nor dismiss.
		if (listener != null) {
			if (headerResId != 0) {
				// Tapping the header returns early and keeps the window open; position 4 with a
				// header reports 3.
				if (position == 0)
					return;
				listener.onSelect(position - 1);
			} else {
				listener.onSelect(position);
			}
			popupWindow.dismiss();
		}
	}

}
