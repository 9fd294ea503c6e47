package com.fenveto.view;

/**
 * 自定义editView事件监听器接口 (MyEditText)
 */
public interface EditListener {
	/** 输入的文字有变化 */
	void onInputChanged();

	/** 输入框得到或失去焦点 */
	void onStateChanged(boolean focused);
}
