/*
 * Shows a full-screen popup list of IntegralDate entries and reports the tapped row to an
 * ItemSelectListener. IntegralDateAdapter draws the rows from this object's dates, selectedIndex
 * and itemHeight. A tap reports its data index and then dismisses the popup. Any dismissal,
 * whether from a tap or from a touch outside, reaches the listener's onDismiss through
 * IntegralPopupDismissListener.
 */
package com.fenveto.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.msg.IntegralDate;
import com.fenveto.util.Logger;

import java.util.List;

public class IntegralPopup implements AdapterView.OnItemClickListener {

	private static final Logger logger = Logger.getLogger("IntegralDlg");
	
	Context context;
	List<IntegralDate> dates;
	int itemHeight;
	int selectedIndex = 0;
	ItemSelectListener listener;
	
	private PopupWindow popup;
	private int headerText;

	public IntegralPopup(Context context, List<IntegralDate> dates,
			int defaultSelected, int headerText) {
		this.context = context;
		this.dates = dates;
		this.selectedIndex = defaultSelected;
		this.headerText = headerText;
		// The row height must be known before createContentView runs, because the seven-row height
		// cap is computed from it.
		itemHeight = this.context.getResources()
				.getDrawable(R.drawable.list_item_bg_top).getMinimumHeight();
		View contentView = createContentView(context);
		popup = new PopupWindow(contentView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		popup.setTouchable(true);
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		popup.setAnimationStyle(R.style.bottom_to_top_popup);
		popup.setBackgroundDrawable(this.context.getResources().getDrawable(
				R.drawable.popup_window_bg));
		popup.setOnDismissListener(new IntegralPopupDismissListener(this));
	}

	private View createContentView(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.popup_list_view,
				null);
		ListView list = (ListView) view.findViewById(R.id.list_view);

		// A header text resource of 0 means no header row; otherwise the header takes list
		// position 0.
		if (this.headerText != 0) {
			View headerView = LayoutInflater.from(this.context)
					.inflate(R.layout.item_text_view, null);
			((TextView) headerView.findViewById(R.id.tv_title))
					.setText(this.headerText);
			headerView.setBackgroundResource(R.drawable.list_item_bg_center);
			list.addHeaderView(headerView);
		}

		list.setAdapter(new IntegralDateAdapter(this));
		list.setOnItemClickListener(this);
		// With more than seven dates, the list is fixed at seven rows high; for example, 10 dates
		// with 60-pixel rows give a 420-pixel list.
		if (dates.size() > 7) {
			// 最多显示7行
			list.getLayoutParams().height = 7 * itemHeight;
		}
		return view;
	}

	public void showAt(View anchor, int x, int y) {
		logger.trackWarn("anchor=" + anchor + " x=" + x + " y=" + y);
		// x is only logged; the popup drops below the anchor, shifted down by y.
		popup.showAsDropDown(anchor, 0, y);
		popup.update();
	}

	public void setListener(ItemSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		if (listener != null) {
			// With a header, position 0 is the header and is ignored, and later positions shift
			// down by one, so position 3 reports index 2. Without a listener, a tap neither
			// reports nor dismisses.
			if (this.headerText != 0) {
				if (position == 0)
					return;
				listener.onSelect(position - 1);
			} else {
				listener.onSelect(position);
			}
			popup.dismiss();
		}
	}

}
