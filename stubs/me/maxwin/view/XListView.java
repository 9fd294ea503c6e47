// Stand-in for the Maxwin XListView (no registry serves it): a small working replacement. A ListView
// with a pull-to-refresh header (always at position 0) and, once an adapter is set, a load-more footer
// (layouts xlistview_header and xlistview_footer). While refresh is enabled, pulling the top of the list
// down past the header's height and letting go calls the listener's onRefresh(); while load-more is
// enabled, tapping the footer or pulling the end of the list up past it calls onLoadMore(). The callers
// end them with stopRefresh() and stopLoadMore(), and set the last refresh time shown in the header.
package me.maxwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbetra.member.R;

public class XListView extends ListView {

	/** The list's listener: onRefresh() to refresh the list (pull down), onLoadMore() to load more (footer). */
	public interface IXListViewListener {

		void onRefresh();

		void onLoadMore();
	}

	private static final float PULL_RESISTANCE = 1.8f;

	private final View headerContent;
	private final TextView headerHint;
	private final TextView headerTime;
	private final View headerArrow;
	private final View headerProgress;
	private final int headerHeight;
	private final View footer;
	private final View footerContent;
	private final TextView footerHint;
	private final View footerProgress;

	private IXListViewListener listener;
	private boolean refreshEnabled = true;
	private boolean loadEnabled;
	private boolean refreshing;
	private boolean loading;
	private boolean footerAdded;
	private float lastY = -1;
	private float pullUp;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		View header = inflater.inflate(R.layout.xlistview_header, this, false);
		headerContent = header.findViewById(R.id.xlistview_header_content);
		headerHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
		headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
		headerArrow = header.findViewById(R.id.xlistview_header_arrow);
		headerProgress = header.findViewById(R.id.xlistview_header_progressbar);
		headerHeight = headerContent.getLayoutParams().height;
		setHeaderHeight(0);
		addHeaderView(header, null, false);

		footer = inflater.inflate(R.layout.xlistview_footer, this, false);
		footerContent = footer.findViewById(R.id.xlistview_footer_content);
		footerHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
		footerProgress = footer.findViewById(R.id.xlistview_footer_progressbar);
		footerContent.setVisibility(View.GONE);
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer goes last, after the adapter's rows.
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footer, null, false);
		}
		super.setAdapter(adapter);
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		refreshEnabled = enable;
		headerContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		loadEnabled = enable;
		if (!enable) {
			loading = false;
		}
		footerContent.setVisibility(enable ? View.VISIBLE : View.GONE);
		showFooterState();
	}

	public void setRefreshTime(String time) {
		headerTime.setText(time);
	}

	/** Stops refreshing: the header folds away. */
	public void stopRefresh() {
		if (refreshing) {
			refreshing = false;
			setHeaderHeight(0);
		}
	}

	/** Stops loading more: the footer shows its hint again. */
	public void stopLoadMore() {
		if (loading) {
			loading = false;
			showFooterState();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			pullUp = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			if (lastY < 0) {
				lastY = ev.getRawY();
			}
			float dy = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			int visible = headerContent.getLayoutParams().height;
			if (refreshEnabled && !refreshing && getFirstVisiblePosition() == 0 && (visible > 0 || dy > 0)) {
				setHeaderHeight(visible + (int) (dy / PULL_RESISTANCE));
				setSelection(0);
			} else if (loadEnabled && !loading && getLastVisiblePosition() == getCount() - 1 && (pullUp > 0 || dy < 0)) {
				pullUp = Math.max(0, pullUp - dy / PULL_RESISTANCE);
				footerHint.setText(pullUp > footer.getHeight() ? R.string.xlistview_footer_hint_ready
						: R.string.xlistview_footer_hint_normal);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			lastY = -1;
			if (!refreshing && headerContent.getLayoutParams().height > 0) {
				if (refreshEnabled && headerContent.getLayoutParams().height > headerHeight) {
					startRefresh();
				} else {
					setHeaderHeight(0);
				}
			}
			if (pullUp > footer.getHeight()) {
				startLoadMore();
			}
			pullUp = 0;
			break;
		}
		return super.onTouchEvent(ev);
	}

	private void startRefresh() {
		refreshing = true;
		setHeaderHeight(headerHeight);
		if (listener != null) {
			listener.onRefresh();
		}
	}

	private void startLoadMore() {
		if (!loadEnabled || loading) {
			return;
		}
		loading = true;
		showFooterState();
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	/** Shows the given height of the header and the hint that goes with it. */
	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams params = headerContent.getLayoutParams();
		params.height = Math.max(0, height);
		headerContent.setLayoutParams(params);
		headerArrow.setVisibility(refreshing ? View.INVISIBLE : View.VISIBLE);
		headerProgress.setVisibility(refreshing ? View.VISIBLE : View.INVISIBLE);
		headerHint.setText(refreshing ? R.string.xlistview_header_hint_loading
				: params.height > headerHeight ? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
	}

	private void showFooterState() {
		footerProgress.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
		footerHint.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
		footerHint.setText(R.string.xlistview_footer_hint_normal);
	}
}
