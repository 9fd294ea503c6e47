/*
 * Settings screen with rows for login and logout, about, feedback by email, and update checking.
 * Login state comes from whether the user DAO holds any record: onResume sets the row label from
 * it, and a click either deletes all users or opens LoginActivity. The version row starts a
 * VersionCheckTask that reports to SettingResultCallback. Analytics page start and end are
 * recorded in onResume and onPause.
 */
package com.zenbetra.member.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.DaoSession;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.dao.UserDao;
import com.zenbetra.member.user.LoginActivity;
import com.fenveto.util.Logger;
import com.fenveto.util.VersionCheckTask;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 设置页面
 */
public class SettingActivity extends Activity implements OnClickListener {

    private Context context;
    private TextView versionText;
    private ImageView btnBack;
    private TextView tvTitle;
    private TextView settingText;
    private Logger pageStats;

    /**
     * Wires the back, login/logout, about, feedback and version rows to onClick. The version row
     * reads 新版本 only when a non-empty ver_url is stored in the "zenbetra" preferences.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        context = this;
        pageStats = Logger.getLogger(getLocalClassName());
        btnBack = (ImageView) findViewById(R.id.btn_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(R.string.setting);
        btnBack.setOnClickListener(this);

        settingText = (TextView) findViewById(R.id.setting_text);
        View settingLayout = findViewById(R.id.setting_layout);
        View aboutLayout = findViewById(R.id.about_layout);
        View feedLayout = findViewById(R.id.feed_layout);
        settingLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        feedLayout.setOnClickListener(this);

        View layoutVersion = findViewById(R.id.version_layout);
        versionText = (TextView) findViewById(R.id.text_version);
        layoutVersion.setOnClickListener(this);

        // The preference is read only here, so a ver_url stored later shows up the next time this
        // screen is created.
        SharedPreferences preferences = context.getSharedPreferences("zenbetra", Context.MODE_PRIVATE);
        String versionUrl = preferences.getString("ver_url", "");

        if (!"".equals(versionUrl)) {
            versionText.setText("新版本");
        }

    }

    @Override
    protected void onPause() {
        // Pairs with onPageStart in onResume, so each visit is logged from resume to pause.
        MobclickAgent.onPageEnd(getLocalClassName());
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {

        // The check runs on every resume, so the label is current again after a return from
        // LoginActivity.
        DaoSession session = MyApplication.getDaoSession(context);
        UserDao userDao = session.getUserDao();
        List<User> users = userDao.loadAll();
        if (users != null && users.size() > 0) {
            settingText.setText(R.string.logout);
        } else {
            settingText.setText(R.string.login);
        }

        MobclickAgent.onPageStart(getLocalClassName());
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;

            case R.id.feed_layout:// 意见反馈
                Intent data = new Intent(Intent.ACTION_SENDTO);
                // ACTION_SENDTO with a mailto URI opens an email app already addressed to the
                // feedback mailbox.
                data.setData(Uri.parse("mailto:feedback@support.example"));
                startActivity(data);
                break;
            case R.id.version_layout:// 检查版本更新
                VersionCheckTask task = new VersionCheckTask(this, true);
                SettingResultCallback callback = new SettingResultCallback(this);
                // The listener is attached before execute, so the callback is in place when the
                // task reports back.
                task.setListener(callback);
                task.execute();
                break;

            case R.id.about_layout: // 关于我们
                Intent intent = new Intent(context, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.setting_layout:// 退出登录操作
                // Logout removes every stored user, not just the first, and switches the label at
                // once. With no stored user the tap opens the login screen instead, and onResume
                // updates the label on return.
                DaoSession session = MyApplication.getDaoSession(context);
                UserDao userDao = session.getUserDao();
                List<User> users = userDao.loadAll();
                if (users != null && users.size() > 0) {
                    userDao.deleteAll();
                    settingText.setText(R.string.login);
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

}
