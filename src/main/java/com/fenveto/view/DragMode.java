package com.fenveto.view;

/**
 * DragImageView 的触摸模式：无、移动、缩放
 */
enum DragMode {
	NONE, DRAG, ZOOM
}
