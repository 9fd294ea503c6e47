/*
 * Draws a progress ring: a full near-white circle stroked 10 px wide, with a blue arc drawn over
 * it whose sweep is set through setData.
 */
package com.fenveto.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 手动绘制圆环
 */
public class MyProgressView extends View {
	private Paint paint; // 画笔
	/**
	 * Sweep in degrees, drawn clockwise from the 3 o'clock position; 330 is shown until setData is
	 * called.
	 */
	private float progressAngle = 330f; // 进度弧的角度

	public MyProgressView(Context context, AttributeSet attr, int defStyle) {
		super(context, attr, defStyle);
		initPaint();
	}

	public MyProgressView(Context context, AttributeSet attr) {
		super(context, attr);
		initPaint();
	}

	public MyProgressView(Context context) {
		super(context);
		initPaint();
	}

	/**
	 * 初始化画笔
	 */
	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true); // 使用抗锯齿功能，会消耗较多资源，绘制图形速度会变慢。
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The 10 px inset, together with a 10 px stroke centred on the oval, leaves 5 px between
		// the ring and the view edge.
		RectF rect = new RectF(10, 10, getWidth() - 10, getHeight() - 10);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(10f);

		paint.setColor(0xFFFEFEFF); // 绘制底下的圆圈
		canvas.drawArc(rect, 0, 360, false, paint); // 绘制圆

		paint.setColor(0xFF288CE6);
		canvas.drawArc(rect, 0, progressAngle, false, paint); // 绘制进度
	}

	public void setData(float angle) {
		this.progressAngle = angle;
		// postInvalidate schedules a redraw and may be called from a thread other than the UI
		// thread.
		postInvalidate();
	}

}
