/*
 * Shows the user's membership card, either its activation form or the active card with its notice
 * rules, depending on the VipCardResp cached in ActivationService. onCreate draws from that cache
 * at once and asks the service to reload through VipcardCallback. A user with no local account is
 * sent to LoginActivity with request 10101 first. Submitting a code goes through
 * ActivationService.activate with ActivationResultCallback, and refreshCardState switches between
 * the two views from the cached response.
 */
package com.zenbetra.member.my;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.clusterutil.ui.AutoScaleImageView;
import com.zenbetra.member.R;
import com.zenbetra.member.WebActivity;
import com.zenbetra.member.api.ActivationService;
import com.zenbetra.member.api.ResultCallback;
import com.zenbetra.member.api.UserLookup;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.Notice;
import com.zenbetra.member.msg.VipCardResp;
import com.zenbetra.member.service.TimeUtil;
import com.zenbetra.member.user.LoginActivity;

import java.util.List;

/**
 * 尊享卡界面
 */
public class VipcardActivity extends Activity implements OnClickListener {
    private TextView statusText;
    private View validView;
    private View emptyView;
    EditText activationCodeInput;// 尊享卡激活码
    Button submitButton;
    ImageView clearButton;
    private AutoScaleImageView cardImage;
    private LinearLayout noticeContainer;
    /**
     * Both callbacks are built with this activity when the fields are initialised: cardCallback
     * receives loadVipCard results and activateCallback receives activation results.
     */
    ResultCallback cardCallback = new VipcardCallback(this);
    private View serviceCallView;
    private ResultCallback activateCallback = new ActivationResultCallback(this);
    private ImageView backButton;
    private TextView ruleLink;

    private void initViews() {
        setContentView(R.layout.activity_vipcard);
        backButton = (ImageView) findViewById(R.id.btn_left);
        ruleLink = (TextView) findViewById(R.id.tv_right);
        ruleLink.setText(R.string.vipcard_rule_title);
        statusText = (TextView) findViewById(R.id.tv_title);
        emptyView = findViewById(R.id.vipcard_empty);
        validView = findViewById(R.id.vipcard_valid);
        activationCodeInput = (EditText) findViewById(R.id.vipcard_activecode);
        submitButton = (Button) findViewById(R.id.vipcard_submit);
        clearButton = (ImageView) findViewById(R.id.code_text_clear);
        cardImage = (AutoScaleImageView) findViewById(R.id.vipcard_image);
        noticeContainer = (LinearLayout) findViewById(R.id.notice_container);

        serviceCallView = findViewById(R.id.service_call);
        serviceCallView.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        ruleLink.setOnClickListener(this);
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        activationCodeInput.addTextChangedListener(new VipcardTextWatcher(this));
    }

    /**
     * Rebuilds the container from scratch each time, so repeated refreshes do not stack views.
     * Each notice adds a header and then one row per rule prefixed with " · ", so a notice with
     * three rules adds four views.
     */
    private void showNotices(List<Notice> noticeList) {
        noticeContainer.removeAllViews();
        for (Notice notice : noticeList) {
            View headerView = LayoutInflater.from(this).inflate(R.layout.vipcard_notice_header, null);
            TextView headerText = (TextView) headerView.findViewById(R.id.tv_notice_header);
            headerText.setText(notice.getNoticeName());
            noticeContainer.addView(headerView);

            for (String rule : notice.getNoticeValue()) {
                View ruleView = LayoutInflater.from(this).inflate(R.layout.vipcard_notice_rule, null);
                TextView ruleText = (TextView) ruleView.findViewById(R.id.tv_notice_rule);
                ruleText.setText(" · " + rule);
                noticeContainer.addView(ruleView);
            }

        }
    }

    /**
     * The card counts as active only when the cached response and its noticeList are both
     * non-null; a response without notices shows the activation form.
     */
    final void refreshCardState() {
        VipCardResp vipCardResp = ActivationService.getInstance().getVipCardResp();
        if (vipCardResp == null || vipCardResp.noticeList == null) {
            statusText.setText(R.string.vipcard_non_active);
            ruleLink.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            validView.setVisibility(View.GONE);
        } else {
            statusText.setText(R.string.vipcard_activated);
            ruleLink.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            validView.setVisibility(View.VISIBLE);
            cardImage.setScaleRatio(1.5789474F);
            showNotices(vipCardResp.noticeList);
        }
    }

    /**
     * Empty input after trimming gives a toast. A local user with a phone number triggers
     * activation, and one without a phone number gets a toast saying the account type is not
     * supported. With no local user the tap does nothing.
     */
    private void submitActivation() {
        String vipCardNumber = activationCodeInput.getText().toString().trim();
        if (TextUtils.isEmpty(vipCardNumber)) {
            Toast.makeText(this, "请输入有效的激活码", Toast.LENGTH_SHORT).show();
        } else {
            User user = UserLookup.getLocalUser();
            if (user != null) {
                if (!TextUtils.isEmpty(user.getPhoneNumber())) {
                    ActivationService.getInstance().activate(this, activateCallback, vipCardNumber);
                } else {
                    Toast.makeText(this, "微信用户暂时不支持尊享卡!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10101 is the request code onCreate uses to open LoginActivity. Coming back without a
        // local user ends this screen; otherwise the card is loaded for the new login.
        if (requestCode == 10101) {
            if (!UserLookup.hasLocalUser()) {
                finish();
            } else {
                ActivationService.getInstance().loadVipCard(this, cardCallback);
            }
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.service_call:// 客服电话
                // ACTION_DIAL opens the dialer with the service number filled in and leaves
                // placing the call to the user.
                Uri uri = Uri.parse("tel:400000000");
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
                break;
            case R.id.vipcard_submit:// 提交激活尊享卡
                // A tap for which TimeUtil.isRecentCall reports true is dropped without
                // submitting.
                if (TimeUtil.isRecentCall()) {
                    break;
                }
                submitActivation();
                break;
            case R.id.code_text_clear:
                activationCodeInput.setText("");
                break;
            case R.id.btn_left:
                finish();
                break;
            case R.id.tv_right:
                // The rule page opens inside WebActivity, with the url and the rule title passed
                // as extras.
                String url = "http://www.site.example/vip/instructions.html";
                String title = getResources().getString(R.string.vipcard_rule_title);
                Intent toWebIntent = new Intent(this, WebActivity.class);
                toWebIntent.putExtra("url", url);
                toWebIntent.putExtra("title", title);
                startActivity(toWebIntent);
                break;
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        VipCardResp vipCardResp = ActivationService.getInstance().getVipCardResp();
        // With a cached active card or a known local user the card is reloaded; only a missing
        // user goes to login first, and the answer comes back in onActivityResult.
        if (vipCardResp != null && vipCardResp.noticeList != null) {
            ActivationService.getInstance().loadVipCard(this, cardCallback);
        } else if (!UserLookup.hasLocalUser()) {
            startActivityForResult(new Intent(this, LoginActivity.class), 10101);
        } else {
            ActivationService.getInstance().loadVipCard(this, cardCallback);
        }
        // Runs right after the request with whatever is cached at this moment, so the first view
        // uses the last known state or the activation form.
        refreshCardState();
    }
}
