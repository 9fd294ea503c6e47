/*
 * Draws a four-slice pie chart. The slices follow one another clockwise from 12 o'clock, with
 * sweeps set through setAngles. A white disc inset 10 px is then painted over the pie, so only a
 * 10 px coloured ring stays visible.
 */
package com.fenveto.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 手绘的饼状图，可自定义每块的尺寸
 */
public class MyView extends View {
	private Paint paint; // 画笔
	/**
	 * Sweeps in degrees, 90 each by default; they are not normalised, so a total above 360 makes
	 * slices overlap.
	 */
	private float firstAngle = 90;
	private float secondAngle = 90;
	private float thirdAngle = 90;
	private float fourthAngle = 90;

	public MyView(Context context, AttributeSet attr, int defStyle) {
		super(context, attr, defStyle);
		initPaint();
	}

	public MyView(Context context, AttributeSet attr) {
		super(context, attr);
		initPaint();
	}

	public MyView(Context context) {
		super(context);
		initPaint();
	}

	/**
	 * 初始化画笔
	 */
	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true); // 使用抗锯齿功能，会消耗较多资源，绘制图形速度会变慢。
		paint.setStyle(Paint.Style.FILL);
	}

	public void setAngles(float angle_1, float angle_2, float angle_3,
			float angle_4) {
		this.firstAngle = angle_1;
		this.secondAngle = angle_2;
		this.thirdAngle = angle_3;
		this.fourthAngle = angle_4;
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		RectF rectF = new RectF(0, 0, getWidth(), getHeight());

		paint.setColor(0xFF5CCEC1);
		canvas.drawArc(rectF, 270, firstAngle, true, paint);

		paint.setColor(0xFF288CE6);
		// Each slice starts at 270 plus the sweeps before it, mod 360; for example, a first sweep
		// of 120 makes the second slice start at 30.
		canvas.drawArc(rectF, (270 + firstAngle) % 360, secondAngle, true,
				paint);

		paint.setColor(0xFFF4436D);
		canvas.drawArc(rectF, (270 + firstAngle + secondAngle) % 360,
				thirdAngle, true, paint);

		paint.setColor(0xFFFFA200);
		canvas.drawArc(rectF, (270 + firstAngle + secondAngle + thirdAngle)
				% 360, fourthAngle, true, paint);

		// Painted last, so this white disc covers every slice except the outer 10 px band.
		rectF = new RectF(0 + 10, 0 + 10, getWidth() - 10, getHeight() - 10);
		paint.setColor(0xFFFFFFFF);
		canvas.drawArc(rectF, 0, 360, true, paint);

		// 第一个参数为RectF对象，确定圆弧的轮廓，即弧的形状与对应的椭圆；第二个参数为起始角(x轴的正向,即正右的方向,是0度的位置;顺时针为正角度,逆时针为负角度)；第三个参数为扫过的角度；第四个参数为true的话，有弧度和两个半径，为false的话，只有一个弧度；第五个参数为绘制时所采用的画笔.

	}

}
