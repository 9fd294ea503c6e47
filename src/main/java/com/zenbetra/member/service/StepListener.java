package com.zenbetra.member.service;

/**
 * 步数改变的监听
 *
 */
public interface StepListener {
	/**
	 * 步数改变
	 * @param steps 最新步数
	 */
	public void onStepsChanged(int steps);
}
