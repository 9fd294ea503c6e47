/*
 * Lets a logged-in member write a comment with four ratings for the item whose id arrives in the
 * "id" intent extra. onCreate binds the header back and submit buttons to onClick and attaches a
 * CommentLengthWatcher to the text field. onResume checks the local user table and, when it is
 * empty, opens LoginActivity with request code 103. onActivityResult closes the screen if the
 * table is still empty when login returns. Submitting non-empty text starts a SubmitEvaluateTask
 * built around this activity, and analytics page start and end are paired across onResume and
 * onPause.
 */
package com.zenbetra.member.venue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.user.LoginActivity;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class AddCommentActivity extends FragmentActivity implements View.OnClickListener {
    
    EditText commentInput;
    
    TextView countView;
    
    RatingBar ratingBar1;
    RatingBar ratingBar2;
    RatingBar ratingBar3;
    RatingBar ratingBar4;
    
    Context context;
    
    Handler handler = new AddCommentHandler(this);
    
    /**
     * Read from the launching intent in onCreate; null when the "id" extra is absent.
     */
    String targetId;
    
    private Logger tracker;
    
    private ImageView backButton;
    
    private TextView titleView;
    
    boolean submitting = false;
    
    Dialog progressDialog;
    
    boolean active = false;
    
    /**
     * activity回调方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 103, the login launched from onResume, is handled; every other result
        // is ignored.
        switch (requestCode) {
            // 登录页
            case 103:
                List<User> users = MyApplication.getDaoSession(context).getUserDao().loadAll();
                // With no stored user after login returns, the screen closes rather than staying
                // open without a logged-in member.
                if (users == null || users.size() == 0) {
                    finish();
                }
                break;
            default:
                break;
        }
    }
    
    /**
     * 视图点击事件响应
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.common_right_button:
                // 输入内容不能为空
                if (TextUtils.isEmpty(commentInput.getEditableText().toString())) {
                    // Shows a prompt and returns before any task is created.
                    CommonUtils.showToast(context, "\u8bf7\u8f93\u5165\u8bc4\u8bba\u5185\u5bb9");
                    return;
                }
                // A fresh task is built for each tap, with this activity and a single empty string
                // as its only argument.
                new SubmitEvaluateTask(this).execute("");
                break;
            default:
                break;
        }
    }
        
    

    /**
     * activity初始化方法.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_venue_comment_add);
        context = this;
        
        tracker = Logger.getLogger(getLocalClassName());
        // 对象初始化
        backButton = (ImageView) findViewById(R.id.common_back);
        titleView = (TextView) findViewById(R.id.common_title);
        TextView submitView = (TextView) findViewById(R.id.common_right_button);
        // 点击事件绑定
        titleView.setText(R.string.comment_venue);
        backButton.setOnClickListener(this);
        submitView.setOnClickListener(this);
        submitView.setVisibility(View.VISIBLE);
        submitView.setText(R.string.comment_submit);

        commentInput = (EditText) findViewById(R.id.venue_new_comment);
        countView = (TextView) findViewById(R.id.edit_length);
        
        ratingBar1 = (RatingBar) findViewById(R.id.venue_new_ratingbar1);
        ratingBar2 = (RatingBar) findViewById(R.id.venue_new_ratingbar2);
        ratingBar3 = (RatingBar) findViewById(R.id.venue_new_ratingbar3);
        ratingBar4 = (RatingBar) findViewById(R.id.venue_new_ratingbar4);
        
        // Taken before the watcher is attached, so every view and the id are in place once
        // onCreate ends.
        targetId = getIntent().getStringExtra("id");
        
        commentInput.addTextChangedListener(new CommentLengthWatcher(this));
    }
    
    /**
     * activity渲染后调用的方法.
     */
    @Override
    protected void onResume() {
        // 未登录时跳转登录页面
        List<User> users = MyApplication.getDaoSession(context)
                                                                    .getUserDao().loadAll();
        // Runs on every resume, so coming back to this screen with no stored user opens login
        // again under code 103, which onActivityResult checks.
        if (users == null || users.size() == 0) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, 103);
        }
        // Paired with onPageEnd and onPause in onPause under the same local class name.
        MobclickAgent.onPageStart(getLocalClassName());
        MobclickAgent.onResume(this);
        super.onResume();
    }
    
    /**
     * activity隐藏时调用的对象.
     */
    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd(getLocalClassName());
        MobclickAgent.onPause(this);
        super.onPause();
    }
    
    
}
