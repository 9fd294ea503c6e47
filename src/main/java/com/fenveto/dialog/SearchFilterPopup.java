/*
 * Shows a two-column popup in which the left list picks an area and the right list picks one of
 * that area's businesses, loaded through AreaBusinessDao. The package-visible fields areas,
 * businesses, areaId and businessId are shared with SearchFilterAdapter, which draws from them,
 * and with AreaItemClickListener, which swaps the businesses when another area is tapped. Picking
 * a business reports it to the SearchFilterCallback and then dismisses the popup. Any dismissal
 * reaches the callback's onDismiss.
 */
package com.fenveto.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.Area;
import com.zenbetra.member.dao.AreaBusiness;
import com.zenbetra.member.dao.AreaBusinessDao;
import com.fenveto.util.Logger;

import java.util.ArrayList;
import java.util.List;

 public class SearchFilterPopup implements AdapterView.OnItemClickListener {

	private static final Logger logger = Logger.getLogger("SearchFilterTwoDlg");
	
	Context context;
	int itemHeight;
	SearchFilterAdapter businessAdapter;
	List<Area> areas = new ArrayList<Area>();
	List<AreaBusiness> businesses = new ArrayList<AreaBusiness>();
	AreaBusinessDao areaBusinessDao;
	SearchFilterCallback listener;
	
	private PopupWindow popup;
	private int selectedAreaIndex = 0;
	String areaId;
	String businessId;

	public SearchFilterPopup(Context context, List<Area> areas, String areaId, String businessId) {
		this.context = context;
		this.areaId = areaId;
		this.businessId = businessId;
		this.areas = areas;
		areaBusinessDao = MyApplication.getDaoSession(this.context).getAreaBusinessDao();
		// Finds the starting area by id, ignoring case, and loads its businesses;
		// selectedAreaIndex counts up to the match, so a match at the third area leaves it at 2.
		// With no match, businesses stays empty. areaId must not be null.
		for(int i = 0; i < this.areas.size(); i++) {
			Area area = this.areas.get(i);
			if (this.areaId.equalsIgnoreCase(area.getAreaId())) {
				businesses = areaBusinessDao.queryBuilder()
					.where(AreaBusinessDao.Properties.AreaId.eq(area.getAreaId()))
					.list();
				break;
			}
			this.selectedAreaIndex++;
		}
		// The row height is set before createContentView because both lists are sized from it.
		itemHeight = this.context.getResources()
				.getDrawable(R.drawable.list_item_bg_top).getMinimumHeight();
		View contentView = createContentView(context);
		popup = new PopupWindow(contentView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		popup.setAnimationStyle(R.style.bottom_to_top_popup);
		popup.setTouchable(true);
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		popup.setBackgroundDrawable(this.context.getResources().getDrawable(
				R.drawable.popup_window_bg));
		popup.setOnDismissListener(new SearchFilterDismissListener(this));
	}

	private View createContentView(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.popup_dialog_filter_city_business, null);
		
		ListView rightList = (ListView) view.findViewById(R.id.rightListView);
		// The right adapter is kept in a field so AreaItemClickListener can refresh it after
		// loading another area's businesses.
		businessAdapter = new SearchFilterAdapter(this, SearchFilterColumn.RIGHT);
		rightList.setAdapter(businessAdapter);
		rightList.setOnItemClickListener(this);

		ListView leftList = (ListView) view.findViewById(R.id.list_view);
		leftList.setAdapter(new SearchFilterAdapter(this, SearchFilterColumn.LEFT));
		leftList.setSelection(this.selectedAreaIndex);
		leftList.setOnItemClickListener(new AreaItemClickListener(this, leftList));

		ViewGroup.LayoutParams leftParams = leftList.getLayoutParams();
		ViewGroup.LayoutParams rightParams = rightList.getLayoutParams();
		// Both lists are fixed at seven rows high, however many items they hold.
		leftParams.height =  itemHeight * 7;
		rightParams.height =  itemHeight * 7;
		//设置位置
		int index = 0;
		// Scrolls the right list to the starting business, matched by id ignoring case; with no
		// match the list stays at the top.
		for (AreaBusiness ab : this.businesses) {
			if (this.businessId != null && this.businessId.equalsIgnoreCase(ab.getAbId())) {
				rightList.setSelection(index);
				break;
			}
			index++;
		}
		return view;
	}

	
	// x 不使用，y 为相对控件的纵向偏移
	public void showAt(View anchor, int x, int y) {
		logger.trackWarn("anchor=" + anchor + " x=" + x + " y=" + y);
		popup.showAsDropDown(anchor, 0, y);
		popup.update();
	}

	public void setListener(SearchFilterCallback listener) {
		this.listener = listener;
	}


	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		// The position indexes businesses directly because the right list has no header. Without a
		// callback, a tap neither reports nor dismisses.
		if (listener != null) {
			AreaBusiness business = businesses.get(position);
			listener.onSelect(areaId, business.getAbId(), business.getBaName());
			popup.dismiss();
		}
	}

}
