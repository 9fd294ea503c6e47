package com.zenbetra.member.my;

/**
 * Sets the ranking fragment's empty-list message when run.
 */
class RankEmptyRunnable implements Runnable {
	final RankFragment fragment;
	
	RankEmptyRunnable(RankFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// emptyView is assigned in onCreateView before this runnable is posted.
		fragment.emptyView.setText("暂时没有健身排名数据");
	}
	
}
