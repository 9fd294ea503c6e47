package com.fenveto.view;

/**
 * 自定义点击监听器接口 (DragImageView): a tap that does not move the image.
 */
public interface ClickListener {
	void onClick();
}
