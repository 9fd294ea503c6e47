/*
 * Runnable that sets the steps ranking fragment's empty view to a no-data message;
 * StepsRankFragment posts it 700 ms after creating its view.
 */
package com.zenbetra.member.my;

// 进入步数排行榜后稍隔一段时间更新无数据提示
class StepsEmptyHintUpdater implements Runnable {
	final StepsRankFragment host;

	StepsEmptyHintUpdater(StepsRankFragment host) {
		this.host = host;
	}

	@Override
	public void run() {
		host.emptyView.setText("暂时没有步数排名数据");
	}

}
