/*
 * Callback for OrderView's value, after ValueTextWatcher has clamped it to the allowed range.
 */
package com.fenveto.view;

/**
 * OrderView 数值变化监听器
 */
public interface ValueListener {
	void onValueChanged(int value);
}
