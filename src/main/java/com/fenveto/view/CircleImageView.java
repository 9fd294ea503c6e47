/*
 * Draws the image clipped to the largest circle centred in the view, by clipping the canvas before
 * the normal ImageView drawing runs.
 */
package com.fenveto.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：图片裁成内切圆显示
 */
public class CircleImageView extends ImageView {
	private final Path clip = new Path();

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		clip.reset();
		// The radius is the smaller half-side, so a 200×100 view shows a circle of radius 50
		// centred at (100, 50).
		clip.addCircle(cx, cy, Math.min(cx, cy), Path.Direction.CW);
		// Save and restore keep the circular clip out of later drawing on the same canvas.
		canvas.save();
		canvas.clipPath(clip);
		super.onDraw(canvas);
		canvas.restore();
	}
}
