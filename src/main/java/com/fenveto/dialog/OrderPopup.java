/*
 * Shows a list of strings as a drop-down in a full-screen popup window, with an optional header
 * row, and reports the tapped item to an OrderListener. The constructor derives the row height,
 * builds the list through OrderAdapter, which reads this object's package-level fields, and then
 * configures the window. setListener may be called before or after showAt because the listener is
 * read only when a tap or dismissal happens. Tapping an item reports its index and dismisses the
 * window, which then also fires onDismiss through OrderDismissListener.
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
import com.fenveto.util.Logger;

import java.util.List;

public class OrderPopup implements AdapterView.OnItemClickListener {

	private PopupWindow popupWindow;
	private int headerResId;
	/**
	 * Row minimum height in pixels, taken from the divider drawable's minimum height.
	 */
	int itemHeight;
	OrderListener listener;

	private final static Logger log = Logger.getLogger("SearchOrderDlg");

	Context context;

	List<String> items;

	/**
	 * Index highlighted by OrderAdapter; it counts list items only, not the header.
	 */
	int selectedIndex = 0;

	/**
	 * Indexed by item position, so items beyond the seventh get no icon.
	 */
	final int[] icons = new int[] { 
			R.drawable.btn_list_order_distance,
			R.drawable.btn_list_order_point, 
			R.drawable.btn_list_order_rate, 
			R.drawable.btn_list_order_tag, 
			R.drawable.btn_list_order_hot, 
			R.drawable.btn_list_order_booking, 
			R.drawable.btn_list_order_sale,};

	public OrderPopup(Context context, List<String> items, int selectedIndex, int headerResId) {
		this.context = context;
		this.items = items;
		this.selectedIndex = selectedIndex;
		this.headerResId = headerResId;

		// Must run before buildContentView, which uses itemHeight to cap the list height.
		Drawable divider = this.context.getResources().getDrawable(R.drawable.divider_horizontal_bright_opaque);
		itemHeight = divider.getMinimumHeight();

		View view = buildContentView(context);

		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(R.style.Animations_FadeBottom);
		popupWindow.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.bg_popup_half));
		popupWindow.setOnDismissListener(new OrderDismissListener(this));
	}

	private View buildContentView(Context context) {

		View view = LayoutInflater.from(context).inflate(R.layout.list_dropdown, null);

		ListView list = (ListView) view.findViewById(R.id.list);
		// A zero resource id means no header; otherwise the header takes list position 0 and
		// shifts every item position by one.
		if (headerResId != 0) {
			View header = LayoutInflater.from(this.context).inflate(R.layout.item_filter, null);
			TextView hd = (TextView) header.findViewById(R.id.label);
			hd.setText(headerResId);
			header.setBackgroundResource(R.drawable.bg_pane_item);
			list.addHeaderView(header);
		}

		OrderAdapter adapter = new OrderAdapter(this);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);

		// adjust height
		int selection = items.size();
		if (selection > 7) {
			selection = 7;
			list.getLayoutParams().height = itemHeight * selection;
		}

		return view;
	}

	/**
	 * Only y is used: the window drops below the anchor with horizontal offset 0 and vertical
	 * offset y, while x appears only in the log.
	 */
	public void showAt(View anchor, int x, int y) {
		log.trackWarn("anchor=" + anchor + " x=" + x + " y=" + y);
		popupWindow.showAsDropDown(anchor, 0, y);
		popupWindow.update();
	}

	public void setListener(OrderListener cb) {
		this.listener = cb;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With no listener, taps do nothing and the window stays open.
		if (listener != null) {
			if (headerResId != 0) {
				// The header row is ignored; e.g. position 3 with a header reports index 2.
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
