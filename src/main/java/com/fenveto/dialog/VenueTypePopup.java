/*
 * Presents a list of venue types as a drop-down in a full-screen popup window, with an optional
 * header row, and reports the chosen index to a FilterSelectListener. The constructor takes the
 * row height from a divider drawable, builds the list with a VenueTypeAdapter given this popup,
 * and configures the window, whose dismissal is handled by a PopupDismissListener given this
 * popup. A tap on an item reports its index without the header and then dismisses the window.
 */
package com.fenveto.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.dao.VenueType;
import com.fenveto.util.Logger;

import java.util.List;

public class VenueTypePopup implements AdapterView.OnItemClickListener {

	private PopupWindow popupWindow;
	private int headerResId;
	int itemHeight;
	FilterSelectListener listener;

	private final static Logger log = Logger.getLogger("SearchOrderDlg");

	Context context;

	/**
	 * Must not be null, since buildContentView reads its size.
	 */
	List<VenueType> venueTypes;

	int selectedIndex = 0;

	final int[] icons = new int[] { R.drawable.icon_choose, R.drawable.bar_individual_age,
			R.drawable.bar_participate_men, R.drawable.bar_vip1 };

	public VenueTypePopup(Context context, List<VenueType> vt, int selectedIndex, int headerResId) {
		this.context = context;
		this.venueTypes = vt;
		this.selectedIndex = selectedIndex;
		this.headerResId = headerResId;

		// Computed before buildContentView, since the height cap multiplies itemHeight.
		Drawable divider = this.context.getResources().getDrawable(R.drawable.divider_horizontal_bright_opaque);
		itemHeight = divider.getMinimumHeight();

		View view = buildContentView(context);

		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(R.style.Animations_FadeBottom);
		popupWindow.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.bg_popup_half));
		popupWindow.setOnDismissListener(new PopupDismissListener(this));
	}

	private View buildContentView(Context context) {

		View view = LayoutInflater.from(context).inflate(R.layout.list_dropdown, null);

		ListView list = (ListView) view.findViewById(R.id.list);
		// A zero id means no header; otherwise the header occupies position 0.
		if (headerResId != 0) {
			View header = LayoutInflater.from(this.context).inflate(R.layout.item_filter, null);
			TextView hd = (TextView) header.findViewById(R.id.label);
			hd.setText(headerResId);
			header.setBackgroundResource(R.drawable.bg_pane_item);
			list.addHeaderView(header);
		}

		VenueTypeAdapter adapter = new VenueTypeAdapter(this);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);

		// adjust height
		int selection = venueTypes.size();
		if (selection > 7) {
			selection = 7;
			list.getLayoutParams().height = itemHeight * selection;
		}

		return view;
	}

	/**
	 * x is only logged; the window drops below the anchor at horizontal offset 0 and vertical
	 * offset y.
	 */
	public void showAt(View anchor, int x, int y) {
		log.trackWarn("anchor=" + anchor + " x=" + x + " y=" + y);
		popupWindow.showAsDropDown(anchor, 0, y);
		popupWindow.update();
	}

	public void setListener(FilterSelectListener cb) {
		this.listener = cb;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With no listener, taps are ignored and the window stays open.
		if (listener != null) {
			if (headerResId != 0) {
				// Header taps are ignored; position 2 with a header reports index 1.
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
