/*
 * A FrameLayout that paints dashed, round-cornered connector lines over its area from a list of
 * points given through setPoint. Every constructor builds the same paint, and onDraw turns each
 * consecutive triple of points into one two-segment path.
 */
package com.zenbetra.member.healthnew;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zenbetra.member.msg.Point;
import com.fenveto.util.CommonUtils;

import java.util.List;

public class MyFrameView extends FrameLayout{
	private List<Point> points;
	private Paint paint;

	public MyFrameView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initPaint(context);
	}

	public MyFrameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint(context);
	}

	public MyFrameView(Context context) {
		super(context);
		initPaint(context);
	}
	
	private void initPaint(Context context){
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(CommonUtils.dpToPx(context, 1.0F));
		paint.setColor(Color.parseColor("#2db4ff"));
		CornerPathEffect corEffect = new CornerPathEffect(CommonUtils.dpToPx(context, 15.0F));
		// Dashes are 4px on and 4px off, starting 4px into the pattern. Corners are rounded first,
		// then the rounded path is dashed.
		DashPathEffect dashEffect = new DashPathEffect(new float[]{4,4,4,4}, 4);
		ComposePathEffect composeEffect = new ComposePathEffect(dashEffect, corEffect);
		paint.setPathEffect(composeEffect);
		// A FrameLayout skips onDraw unless told otherwise.
		setWillNotDraw(false);
	}
	
	/**
	 * Draws each group of three points as one dashed line, from a bubble to the centre column.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (points == null)
			return;
		// Points past the last full triple are not drawn; for example, 7 points give 2 paths.
		for (int i = 0; i + 2 < points.size(); i += 3) {
			Path path = new Path();
			path.moveTo(points.get(i).getX(), points.get(i).getY());
			path.lineTo(points.get(i + 1).getX(), points.get(i + 1).getY());
			path.lineTo(points.get(i + 2).getX(), points.get(i + 2).getY());
			canvas.drawPath(path, paint);
		}
	}
	
	public void setPoint(List<Point> points){
		// The list is kept by reference and no redraw is requested here, so new points appear on
		// the next draw pass.
		this.points = points;
	}
}
