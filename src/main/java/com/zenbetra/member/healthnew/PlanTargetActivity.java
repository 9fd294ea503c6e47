/*
 * Shows the user's health bank entries of type 1 as coloured bubbles floating on a MyFrameView,
 * over guide lines drawn by the frame. onCreate loads those entries, measures the bubble drawable
 * and attaches PreDrawSizeListener to the frame. addBubbles (package-visible) places every bubble
 * and line point using screenWidth and screenHeight, so those fields must hold real sizes before
 * it runs. Each bubble carries its HealthBank as a tag, uses PlanTargetClickListener for clicks
 * and SquareLayoutListener before drawing, and gets an animation built by createFloatAnimation
 * with an AnimatorEndListener. The bubble colour and home slot both come from the bubble's index
 * modulo six.
 */
package com.zenbetra.member.healthnew;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.HealthBank;
import com.zenbetra.member.dao.HealthBankDao;
import com.zenbetra.member.msg.Point;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PlanTargetActivity extends Activity implements View.OnClickListener {

    Context context;
    private TextView titleView, skipView;
    private ImageView backButton;
    private Logger tracker;
    HealthBank healthBank;
    MyFrameView frameView;
    int imageWidth, imageHeight;
    /**
     * Six colours; both the colour and the home position in addBubbles cycle on this length.
     */
    private int[] bubbleDrawables = { R.drawable.xiaoqiu_pur,
            R.drawable.xiaoqiu_blue, R.drawable.xiaoqiu_gray,
            R.drawable.xiaoqiu_gree, R.drawable.xiaoqiu_red,
            R.drawable.xiaoqiu_yellow };
    private List<HealthBank> banks;
    int screenWidth, screenHeight;
    private List<Point> points = new ArrayList<Point>();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.return_button:
            finish();
            break;
        default:
            break;
        }
    }

    /**
     * Builds a random wander around the home point (px, py). The view is first placed at the home
     * point, then moves through several random offsets one second at a time, and finally returns
     * to the home point.
     */
    private AnimatorSet createFloatAnimation(View target, float px, float py) {
        Random random = new Random();
        // size ends up even and between 6 and 20: nextInt(100) % 20 gives 0 to 19, values below 6
        // become 6, and an odd value is raised by one (so 19 becomes 20).
        int size = random.nextInt(100) % 20;
        if (size < 6) {
            size = 6;
        }
        if (size % 2 == 1) {
            size = size + 1;
        }
        // The values are read as (x, y) pairs, so size/2 waypoints are used, 3 to 10 of them.
        int[] params = new int[size];
        for (int i = 0; i < size; i++) {
            // imageWidth must be at least 2, or nextInt receives 0 and throws. Each offset has a
            // magnitude from imageWidth/4 up to just under imageWidth/2, and an odd value is
            // negated. With imageWidth 100, a draw of 10 becomes 25 and then -25, while 30 stays
            // 30.
            params[i] = random.nextInt(imageWidth * 1 / 2);
            if (params[i] < imageWidth / 4) {
                params[i] = imageWidth / 4;
            }
            if (params[i] % 2 == 1) {
                params[i] = 0 - params[i];
            }
        }
        ObjectAnimator selfAnimator1 = ObjectAnimator.ofFloat(target, "x",
                new float[] { px, px });
        ObjectAnimator selfAnimator2 = ObjectAnimator.ofFloat(target, "y",
                new float[] { py, py });
        ObjectAnimator selfAnimator3 = ObjectAnimator.ofFloat(target, "scaleX",
                new float[] { 0, 1 });
        ObjectAnimator selfAnimator4 = ObjectAnimator.ofFloat(target, "scaleY",
                new float[] { 0, 1 });
        AnimatorSet setSelf = new AnimatorSet();
        setSelf.play(selfAnimator1).with(selfAnimator2);
        float tempX = px, tempY = py;
        // Each step runs after the previous one, starting after the initial placement. tempX and
        // tempY carry the last target forward, so every move starts where the previous one ended.
        for (int i = 0; i < params.length / 2; i++) {
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(target,
                    "translationX", new float[] { tempX,
                            params[2 * i] + px });
            animator1.setDuration(1000);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(target,
                    "translationY", new float[] { tempY,
                            params[2 * i + 1] + py });
            animator2.setDuration(1000);
            setSelf.play(animator1).with(animator2).after(selfAnimator1);
            tempX = px + params[2 * i];
            tempY = py + params[2 * i + 1];
            selfAnimator1 = animator1;
        }

        // The final step returns from the last waypoint to the home point. With size 6 the wander
        // is three one-second moves plus this one, about four seconds.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(target,
                "translationX", new float[] { tempX, px });
        animator1.setDuration(1000);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(target,
                "translationY", new float[] { tempY, py });
        animator2.setDuration(1000);
        setSelf.play(animator1).with(animator2).after(selfAnimator1);
        return setSelf;
    }

    final void addBubbles() {
        // Guide points are built before the empty check, so the lines are drawn even when there
        // are no bubbles.
        buildPoints();
        if (banks == null || banks.size() == 0) {
            return;
        }
        frameView.removeAllViews();
        int i = 0;
        for (HealthBank bank : banks) {
            TextView view = new TextView(this);
            view.setBackgroundResource(bubbleDrawables[i
                    % bubbleDrawables.length]);

            // Text longer than three characters is split over two lines at (length + 1) / 2.
            // "abcde" becomes "abc" and "de", and "abcd" becomes "ab" and "cd".
            if (!TextUtils.isEmpty(bank.getValue())
                    && bank.getValue().length() > 3) {
                int me = bank.getValue().length() + 1;
                view.setText(bank.getValue().substring(0, me / 2)
                        + "\n"
                        + bank.getValue().substring(me / 2, bank.getValue()
                                .length()));
            } else {
                view.setText(bank.getValue());
            }
            view.setTextColor(0xffffffff);
            view.setGravity(Gravity.CENTER);
            view.setSingleLine(false);
            view.setTextSize(14);
            view.setPadding(15, 15, 15, 15);
            view.setLayoutParams(new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT));
            ViewTreeObserver observer = view.getViewTreeObserver();
            // Each bubble gets its own pre-draw listener, which runs before the bubble is first
            // drawn.
            observer.addOnPreDrawListener(new SquareLayoutListener(this, view));
            // The bubble's HealthBank is stored as its tag, next to a click listener that receives
            // this activity.
            view.setTag(bank);
            view.setOnClickListener(new PlanTargetClickListener(this));
            frameView.addView(view);
            AnimatorSet set = null;
            // The home slot is given as fractions of the screen size. A seventh bubble (i = 6)
            // shares slot 0 with the first, at 28.1% and 6.4% of the width and height.
            switch (i % bubbleDrawables.length) {
            case 0:
                set = createFloatAnimation(view, screenWidth * 0.281f,
                        screenHeight * 0.064f);
                break;
            case 1:
                set = createFloatAnimation(view, screenWidth * 0.694f,
                        screenHeight * 0.141f);
                break;
            case 2:
                set = createFloatAnimation(view, screenWidth * 0.106f,
                        screenHeight * 0.393f);
                break;
            case 3:
                set = createFloatAnimation(view, screenWidth * 0.673f,
                        screenHeight * 0.465f);
                break;
            case 4:
                set = createFloatAnimation(view, screenWidth * 0.269f,
                        screenHeight * 0.710f);
                break;
            case 5:
                set = createFloatAnimation(view, screenWidth * 0.628f,
                        screenHeight * 0.678f);
                break;
            default:
                break;
            }
            if (set != null) {
                // The end listener is attached after the animation starts and is given the same
                // set.
                set.start();
                set.addListener(new AnimatorEndListener(this, set));
            }
            i++;
        }
    }

    /**
     * Three line points per bubble, relative to the screen size.
     */
    private void buildPoints() {
        // Six triples matching the six bubble slots. Each runs from beside a bubble to the
        // vertical centre line at half the width, then along that line to about a third of the
        // height. On 1080x1920, p1 is near (438, 198).
        Point p1 = new Point(screenWidth * 0.406f, screenHeight * 0.103f);
        Point p2 = new Point(screenWidth * 0.5f, screenHeight * 0.103f);
        Point p3 = new Point(screenWidth * 0.5f, screenHeight * 0.338f);
        points.add(p1);
        points.add(p2);
        points.add(p3);
        Point p4 = new Point(screenWidth * 0.694f, screenHeight * 0.18f);
        Point p5 = new Point(screenWidth * 0.5f, screenHeight * 0.18f);
        Point p6 = new Point(screenWidth * 0.5f, screenHeight * 0.338f);
        points.add(p4);
        points.add(p5);
        points.add(p6);

        Point p7 = new Point(screenWidth * 0.167f, screenHeight * 0.395f);
        Point p8 = new Point(screenWidth * 0.167f, screenHeight * 0.341f);
        Point p9 = new Point(screenWidth * 0.5f, screenHeight * 0.341f);
        points.add(p7);
        points.add(p8);
        points.add(p9);
        Point p10 = new Point(screenWidth * 0.733f, screenHeight * 0.466f);
        Point p11 = new Point(screenWidth * 0.733f, screenHeight * 0.341f);
        Point p12 = new Point(screenWidth * 0.5f, screenHeight * 0.341f);
        points.add(p10);
        points.add(p11);
        points.add(p12);
        Point p13 = new Point(screenWidth * 0.45f, screenHeight * 0.746f);
        Point p14 = new Point(screenWidth * 0.5f, screenHeight * 0.746f);
        Point p15 = new Point(screenWidth * 0.5f, screenHeight * 0.341f);
        points.add(p13);
        points.add(p14);
        points.add(p15);
        Point p16 = new Point(screenWidth * 0.63f, screenHeight * 0.711f);
        Point p17 = new Point(screenWidth * 0.5f, screenHeight * 0.711f);
        Point p18 = new Point(screenWidth * 0.5f, screenHeight * 0.341f);
        points.add(p16);
        points.add(p17);
        points.add(p18);
        // postInvalidate schedules a redraw of the frame so the new points are drawn.
        frameView.setPoint(points);
        frameView.postInvalidate();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.healthplan_target_activity);
        context = this;
        tracker = Logger.getLogger(getLocalClassName());

        backButton = (ImageView) findViewById(R.id.return_button);
        titleView = (TextView) findViewById(R.id.title_textview);
        skipView = (TextView) findViewById(R.id.save_textview);
        frameView = (MyFrameView) findViewById(R.id.frame_bubble);

        titleView.setText(R.string.plan_target_title);
        backButton.setOnClickListener(this);

        skipView.setOnClickListener(this);
        skipView.setText(R.string.confirm_target_btn);
        skipView.setVisibility(View.GONE);
        healthBank = (HealthBank) getIntent().getSerializableExtra("vo");
        // Only rows whose Type equals 1 are listed; an empty result makes addBubbles return
        // without adding bubbles.
        banks = MyApplication
                .getDaoSession(context)
                .getHealthBankDao()
                .queryBuilder()
                .where(HealthBankDao.Properties.Type
                        .eq(1)).list();
        // The intrinsic width of one bubble drawable sets the size of the float offsets in
        // createFloatAnimation.
        imageWidth = getResources().getDrawable(R.drawable.xiaoqiu_pur)
                .getIntrinsicWidth();
        imageHeight = getResources().getDrawable(R.drawable.xiaoqiu_pur)
                .getIntrinsicHeight();
        ViewTreeObserver observer = frameView.getViewTreeObserver();
        // Attached to the frame so the work in PreDrawSizeListener runs once the frame is laid out
        // and about to draw.
        observer.addOnPreDrawListener(new PreDrawSizeListener(this));
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd(this.getLocalClassName());
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart(this.getLocalClassName()); // 统计页面
        MobclickAgent.onResume(this);
        super.onResume();
    }
}
