/*
 * Stores each new OrderView count in the activity's selectedCounts under the key "group-child".
 * For example, group 1, child 3 is stored as "1-3", so the adapter can restore the choice when the
 * row is rebound.
 */
package com.zenbetra.member.scan;

import com.fenveto.view.ValueListener;

class OrderValueListener implements ValueListener {
  final VenueExpandableAdapter adapter;
  final int groupPosition, childPosition;

  OrderValueListener(VenueExpandableAdapter adapter, int groupPosition,
      int childPosition) {
    this.adapter = adapter;
    this.groupPosition = groupPosition;
    this.childPosition = childPosition;
  }

  @Override
  public void onValueChanged(int value) {
    adapter.activity.pageStats.debug("ZZ onValueChanged" + groupPosition + "-" + childPosition + "----" + value);
    adapter.activity.selectedCounts.put(groupPosition + "-" + childPosition, value);
  }
}
