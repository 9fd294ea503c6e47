/*
 * Lets an image view be dragged and pinch-zoomed by hand, and reports a tap to a click listener.
 * onTouchEvent routes each gesture. A first finger down calls startDrag to record the touch point,
 * and a second finger calls startZoom to record the finger spacing. Each move goes to handleMove,
 * which either shifts the frame or passes a spacing ratio to setScale. setScale grows or shrinks
 * the frame about its centre and sets the overflow flags that decide whether a drag may move the
 * view at all; a shrink that ends with no overflow sets needsReset, so the next pointer-up calls
 * resetPosition. The screen size setters should run before setImageBitmap, because the minimum
 * size is taken from them.
 */
package com.fenveto.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 可移动，放大图片，加一个点击监听
 */
public class DragImageView extends ImageView {

	Activity mActivity;
	/**
	 * Bounds from the first layout pass; -1 means not yet captured, and onLayout fills all four
	 * together once.
	 */
	int initTop = -1;
	int initRight = -1;
	int initBottom = -1;
	int initLeft = -1;

	private int screenHeight; // 屏幕高度
	private int screenWidth; // 屏幕宽度
	private int bitmapHeight; // 位图原始高度
	private int bitmapWidth; // 位图原始宽度
	/**
	 * Filled by setImageBitmap; for example, a 400x300 bitmap gives a maximum of 1200x900.
	 */
	private int maxWidth, maxHeight; // 最大宽高
	private int minWidth, minHeight; // 最小宽高

	private int top, right, bottom, left; // 缩放时的边界位置
	/**
	 * Set by startDrag: offsetX is the finger's x inside the view, and offsetY is the raw y less
	 * the top edge, so handleMove keeps the same spot under the finger.
	 */
	private int offsetX, offsetY; // 触摸点相对视图的偏移值

	private int lastRawX; // 上一次触摸点x坐标
	private int lastRawY; // 上一次触摸点y坐标

	private float lastDistance; // 上一次两指距离
	private float currentDistance; // 当前两指距离
	private float scale; // 变化后图片大小相对于变化前的比例值

	private DragMode mode = DragMode.NONE;

	/**
	 * Both flags are set only by setScale, and handleMove only moves the view along an axis whose
	 * flag is true.
	 */
	private boolean verticalOverflow = false; // 是否允许垂直方向溢出父布局（超出屏幕部分不显示）
	private boolean horizontalOverflow = false; // 是否允许水平方向溢出父布局

	private ResetTask resetTask; // 复位任务
	/**
	 * Set when a shrink leaves no axis overflowing; the next ACTION_POINTER_UP consumes it.
	 */
	private boolean needsReset = false; // 是否需要复位

	private ClickListener clickListener; // 自定义点击监听器接口

	public DragImageView(Context context) {
		super(context);
	}

	public DragImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 将视图放入指定位置
	 * 
	 * @param l
	 * @param t
	 * @param r
	 * @param b
	 */
	private void layoutAt(int l, int t, int r, int b) {
		layout(l, t, r, b);
	}

	/**
	 * 拖拽结束后所进行的复位处理
	 */
	public void resetPosition() {
		// The current bounds, the view size and the screen width go to a new ResetTask; the flag
		// is cleared straight after execute, not when the task finishes.
		resetTask = new ResetTask(this, screenWidth, getWidth(), getHeight());

		resetTask.setPosition(getLeft(), getTop(), getRight(), getBottom());
		resetTask.execute();

		needsReset = false;
	}

	/**
	 * 当触摸事件被判定为移动操作时开始图片移动处理
	 * 
	 * @param event
	 */
	void startDrag(MotionEvent event) {
		mode = DragMode.DRAG;
		lastRawX = (int) event.getRawX();
		lastRawY = (int) event.getRawY();

		offsetX = (int) event.getX();
		offsetY = lastRawY - getTop();
	}

	/**
	 * 当触摸事件被判定为缩放操作时开始图片缩放处理
	 * 
	 * @param event
	 */
	void startZoom(MotionEvent event) {
		// Zoom mode is entered only with exactly two pointers, so a third finger leaves the mode
		// as it was.
		if (event.getPointerCount() == 2) {
			mode = DragMode.ZOOM;
			this.lastDistance = getFingerSpacing(event);
		}
	}

	/**
	 * 触摸事件处理重要函数，根据当前处理模式进行移动或缩放处理
	 * 
	 * @param event
	 */
	void handleMove(MotionEvent event) {
		if (mode == DragMode.DRAG) {
			// 水平方向溢出判断
			int l = lastRawX - offsetX;
			int r = lastRawX + getWidth() - offsetX;
			// With overflow the view spans the screen, so the edges are clamped to keep it
			// covering the screen. For example, a width of 1500 on a 1080 screen turns l = 20 into
			// 0..1500, and r = 1000 into l = -420, r = 1080. Without overflow the current edges
			// are kept.
			if (horizontalOverflow) {
				if (l >= 0) {
					l = 0;
					r = getWidth();
				}
				if (r <= screenWidth) {
					r = screenWidth;
					l = screenWidth - getWidth();
				}
			} else {
				l = getLeft();
				r = getRight();
			}

			// 垂直方向溢出判断
			int t = lastRawY - offsetY;
			int b = lastRawY - offsetY + getHeight();
			if (verticalOverflow) {
				if (t >= 0) {
					t = 0;
					b = getHeight();
				}
				if (b <= screenHeight) {
					b = screenHeight;
					t = screenHeight - getHeight();
				}
			} else {
				t = getTop();
				b = getBottom();
			}

			// If neither axis may overflow, both axes keep their current bounds, so the layout
			// call is skipped.
			if (horizontalOverflow || verticalOverflow) {
				layoutAt(l, t, r, b);
			}
			// The raw point is stored only after the layout, so the next move is computed from
			// this event's position.
			lastRawX = (int) event.getRawX();
			lastRawY = (int) event.getRawY();
		} else if (mode == DragMode.ZOOM) {
			currentDistance = getFingerSpacing(event);
			// Spacing changes of 5 pixels or less are ignored, and lastDistance only advances on a
			// real change; for example, 200 to 220 gives a scale of 1.1.
			if (Math.abs(currentDistance - lastDistance) > 5) {
				scale = currentDistance / lastDistance;
				setScale(scale);
				lastDistance = currentDistance;
			}
		}
	}

	/**
	 * 返回触摸的第一根手指到第二根手指的距离
	 * 
	 * @param event
	 * @return
	 */
	float getFingerSpacing(MotionEvent event) {
		// Reaches here only in zoom mode, which starts with two pointers and ends on any pointer
		// up, so index 1 exists.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (initTop == -1) {
			initTop = t;
			initLeft = l;
			initBottom = b;
			initRight = r;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Masking strips the pointer index, so ACTION_POINTER_DOWN and ACTION_POINTER_UP match
		// whichever finger changed.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		// 第一次触摸，进行图片移动准备
		case MotionEvent.ACTION_DOWN:
			startDrag(event);
			break;
		case MotionEvent.ACTION_MOVE:
			handleMove(event);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			mode = DragMode.NONE;
			// 辅助判断是否需要复位
			if (needsReset) {
				resetPosition();
			}
			break;
		case MotionEvent.ACTION_UP:
			mode = DragMode.NONE;
			// 触摸松开时触发点击判定
			if (clickListener != null) {
				int x = (int) event.getRawX();
				int y = (int) event.getRawY();
				// A tap means the lift is within 10 px on each axis of the last stored raw point,
				// which comes from the down event or the latest drag move.
				if (Math.abs(x - lastRawX) < 10 && Math.abs(y - lastRawY) < 10) {
					clickListener.onClick();
				}
			}
			break;
		// 第二根手指按下，进行图片缩放准备
		case MotionEvent.ACTION_POINTER_DOWN:
			startZoom(event);
			break;
		}
		// Returning true keeps this view receiving the rest of the gesture.
		return true;
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		if (bm != null) {
			bitmapWidth = bm.getWidth();
			bitmapHeight = bm.getHeight();
			maxWidth = bitmapWidth * 3;
			maxHeight = bitmapHeight * 3;
			// This reads screenWidth and screenHeight, so they must already be set; for example,
			// an 800-wide bitmap on a 1080 screen gives min(400, 540) = 400.
			minWidth = Math.min(bitmapWidth / 2, screenWidth / 2);
			minHeight = Math.min(bitmapHeight / 2, screenHeight / 2);
		}
	}

	public void setmActivity(Activity mActivity) {
		this.mActivity = mActivity;
	}

	public void setOnClickListener(ClickListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * 进行图片缩放的真正处理区域，要注意不同操作时的缩放限制
	 * 
	 * @param factor
	 */
	void setScale(float factor) {
		// Each edge moves by a quarter of the size change. For example, width 1000 and factor 1.2
		// give (int)(200)/4 = 50 per side, so the view grows by 100 in total.
		int width = (int) (getWidth() * Math.abs(1 - factor)) / 4;
		int height = (int) (getHeight() * Math.abs(1 - factor)) / 4;
		// Growth is checked only against the current width, so one step can pass maxWidth, and the
		// height limit is not consulted.
		if (factor > 1 && getWidth() <= maxWidth) {
			// 放大
			left = getLeft() - width;
			top = getTop() - height;
			right = getRight() + width;
			bottom = getBottom() + height;
			setFrame(left, top, right, bottom);
			// An axis overflows only when both of its edges reach or pass the screen edges.
			if (top <= 0 && bottom >= screenHeight) {
				// 垂直方向触及边缘后允许溢出
				verticalOverflow = true;
			} else {
				verticalOverflow = false;
			}
			if (left <= 0 && right >= screenWidth) {
				// 水平方向触及边缘后允许溢出
				horizontalOverflow = true;
			} else {
				horizontalOverflow = false;
			}
		} else if (factor < 1 && getWidth() >= minWidth) {
			// 缩小
			left = getLeft() + width;
			top = getTop() + height;
			right = getRight() - width;
			bottom = getBottom() - height;
			// If the top has come inside the screen while the view still overflows, top is pinned
			// at 0 and the whole shrink of 2*height comes off the bottom; if the bottom then falls
			// inside the screen, it is pinned too and vertical overflow ends.
			if (verticalOverflow && top > 0) {
				// 阻止上方大于一定范围后，图片下方又能缩到保持完整的行为
				top = 0;
				bottom = getBottom() - height * 2;
				if (bottom < screenHeight) {
					bottom = screenHeight;
					verticalOverflow = false;
				}
			}
			if (verticalOverflow && bottom < screenHeight) {
				// 阻止下方大于一定范围后，图片上方又能缩到保持完整的行为
				bottom = screenHeight;
				top = height * 2 + getTop();
				if (top > 0) {
					top = 0;
					verticalOverflow = false;
				}
			}
			if (horizontalOverflow && left >= 0) {
				left = 0;
				right = getRight() - width * 2;
				if (right <= screenWidth) {
					right = screenWidth;
					horizontalOverflow = false;
				}
			}
			if (horizontalOverflow && right <= screenWidth) {
				right = screenWidth;
				left = width * 2 + getLeft();
				if (left >= 0) {
					left = 0;
					horizontalOverflow = false;
				}
			}
			// Both branches apply the same frame; the only difference is that with no axis
			// overflowing, needsReset is raised so the next pointer-up realigns the view.
			if (horizontalOverflow || verticalOverflow) {
				setFrame(left, top, right, bottom);
			} else {
				setFrame(left, top, right, bottom);
				needsReset = true;
			}
		}
	}

	public void setScreenHeight(int height) {
		this.screenHeight = height;
	}

	public void setScreenWidth(int width) {
		this.screenWidth = width;
	}
}
