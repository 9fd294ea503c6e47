/*
 * Shows the course list of one venue inside the fragment held by the act_title layout. onCreate
 * reads the VenueDTO from the "vo" extra, finds the fragment in title_content and clears it
 * through showCourses(null). It then starts CourseListTask only when a venue was passed.
 * showCourses is the package-visible entry point for handing a course list to that fragment, and
 * the back button closes the activity.
 */
package com.zenbetra.member.venue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.msg.Course;
import com.zenbetra.member.msg.VenueDTO;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 课程列表
 * 
 */
public class CourseActivity extends FragmentActivity implements OnClickListener {
    Context                               context;
    boolean                               flagA = false;
    boolean                               flagB = false;
    /* 对话框 */
    Dialog                                dialog;

    /* 日志 */
    private Logger                        logger;

    /* 组件 */
    private ImageView                     backButton;
    private TextView                      titleText;
    private Fragment                      fragment;

    /* 数据 */
    VenueDTO                             venue;

    /* 处理器 */
    Handler                               handler   = new CourseDialogHandler(this);
    
    /**
     * Acts only when the found fragment is a CourseFragment; otherwise, including when none was
     * found, the call does nothing. It passes the list together with the current venue, then calls
     * markLoaded.
     */
    final void showCourses(List<Course> courseList){
    	if (fragment instanceof CourseFragment) {
    		((CourseFragment) fragment).setData(courseList, venue);
        	((CourseFragment) fragment).markLoaded();
    	}
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.left_button:
            finish();
            break;

        default:
            break;
        }
    }

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_title);
        context = this;

        logger = Logger.getLogger(this.getLocalClassName());

        /* 获取组件及事件绑定 */
        backButton = (ImageView) this.findViewById(R.id.left_button);
        titleText = (TextView) this.findViewById(R.id.title_button);
        titleText.setText(R.string.course_title);
        backButton.setOnClickListener(this);
        
        // 获取参数
        Intent intent = getIntent();
        venue = (VenueDTO) intent.getSerializableExtra("vo");
        // Must be looked up before showCourses below, which does nothing while fragment is null.
        fragment = getSupportFragmentManager().findFragmentById(R.id.title_content);
        // 清空数据
        showCourses(null);
        
        // Without a venue no task runs, so the fragment keeps the null list set just above.
        if (venue != null) {
        	CourseListTask courseListTask = new CourseListTask(this);
            courseListTask.execute("");
		}
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd(this.getLocalClassName());
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart(this.getLocalClassName());
        MobclickAgent.onResume(this);
        super.onResume();
    }
}
