/*
 * Runnable that replaces the calorie ranking fragment's empty-view text with a no-data message
 * when it runs.
 */
package com.zenbetra.member.my;

// 点开卡路里排行榜后，过一段时间没有数据则更新提示
class EmptyRankUpdater implements Runnable {
	final RankFragment2 host;

	EmptyRankUpdater(RankFragment2 host) {
		this.host = host;
	}

	@Override
	public void run() {
		host.emptyView.setText("暂时没有卡路里排名数据");
	}

}
