/*
 * Fills the order list's empty view with a hint chosen by tab: tab 0 says there are no unpaid
 * orders, tab 1 says there are no orders, and any other value leaves the text unchanged.
 */
package com.zenbetra.member.my;

class EmptyHintRunnable implements Runnable {
    final OrderListFragment fragment;

    EmptyHintRunnable(OrderListFragment orderListFragment) {
        this.fragment = orderListFragment;
    }

    public void run() {
        if (fragment.tabType == 0) {
            fragment.emptyView.setText("暂无待付款订单");
        } else if (fragment.tabType == 1) {
            fragment.emptyView.setText("暂无我的订单");
        }
    }
}
