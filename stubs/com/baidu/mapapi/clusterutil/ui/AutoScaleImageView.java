// Stand-in for the map's cluster utility's AutoScaleImageView: an ImageView whose height follows its
// width at the ratio (width / height) the code sets.
package com.baidu.mapapi.clusterutil.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AutoScaleImageView extends ImageView {

	private float scaleRatio;

	public AutoScaleImageView(Context context) {
		super(context);
	}

	public AutoScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScaleRatio(float ratio) {
		scaleRatio = ratio;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (scaleRatio > 0) {
			int width = getMeasuredWidth();
			setMeasuredDimension(width, Math.round(width / scaleRatio));
		}
	}
}
