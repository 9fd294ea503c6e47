/*
 * Signs a user in either by phone and password or through WeChat OAuth, and closes itself once a
 * User row exists locally. Phone login is validated in onClick and handed to LoginTask. WeChat
 * login sends a SendAuth request, and wxLoginReceiver is registered for the weix_login broadcast
 * in onCreate and unregistered in onDestroy. requestAccessToken chains two blocking GETs to the
 * WeChat API and a POST to login/weixinLogin. It then stores the returned User as the only row and
 * routes to interest selection or phone binding. loginType 1 makes back navigation go to
 * StartActivity instead of just finishing.
 */
package com.zenbetra.member.user;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.StartActivity;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.dao.UserDao;
import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.msg.WeiXinLoginInfoRequest;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.Logger;
import com.fenveto.view.MyEditText;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class LoginActivity extends FragmentActivity implements View.OnClickListener {
	
	private ImageView backButton;
	private TextView titleView;
	private TextView registerButton;
	MyEditText phoneInput;
	MyEditText passwordInput;
	TextView tipText;
	TextView linkText;
	TextView loginButton;
	String pendingCode;
	Dialog loadingDialog;
	private View passwordToggle;
	private boolean passwordVisible = false;
	/**
	 * Taken from the "type" extra. A value of 1 sends back and top-left presses to StartActivity,
	 * and the value is passed unchanged to RegisterActivity.
	 */
	private int loginType = 0;
	
	boolean fromMobile = false;
	private IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
	private WeixinLoginReceiver wxLoginReceiver = new WeixinLoginReceiver(this);
	boolean sent = false;
	boolean done = false;
	
	Context context;
	
	Logger pageTracker;

	private void startWeixinLogin() {
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "wechat_sdk_login";
		// sendReq only dispatches the request to WeChat; its boolean result is logged and not
		// acted on.
		boolean res = wxApi.sendReq(req);
		pageTracker.trackWarn("zz wxLogin res=" + res + " " + req.openId);
	}

	/**
	 * Makes three network calls in sequence and blocks on each. Failures are reported as toasts
	 * through showToastOnUi, and an empty code makes the method do nothing.
	 */
	final void requestAccessToken(String code) {
		pageTracker.trackWarn("zz getAccessToken code=" + !TextUtils.isEmpty(code));
        if(!TextUtils.isEmpty(code)){
            // The API base can be overridden with the member.weixin.base system property,
            // otherwise the public WeChat API host is used. The path appended after it relies on
            // the trailing slash.
            String url = System.getProperty("member.weixin.base", "https://api.weixin.qq.com/") + "sns/oauth2/access_token?"+
                    "appid=" + MyApplication.WX_APP_ID +
                    "&secret=" + "YOUR_WX_APP_SECRET" +
                    "&code=" + code +
                    "&grant_type=authorization_code";
            String res = HttpUtil.getInstance().getRequest(url, false);
            pageTracker.trackWarn("zz getAccessToken res=" + (res != null));
            
            if(res != null){
                try {
					JSONObject json = (JSONObject)new JSONTokener(res).nextValue();
					if(json != null){
						// getString throws JSONException when access_token or openid is absent,
						// for example in an error reply; that lands in the catch below and shows
						// the parse-error toast.
						String accessToken = json.getString("access_token");
						String openId = json.getString("openid");

	                    // 获取用户微信号信息
	                    requestUserInfo(accessToken, openId);
	                }
				} catch (JSONException e) {
					e.printStackTrace();
					showToastOnUi(getString(R.string.msg_result_parse_error));
				}
            }
        }
    }
	
	// 获取用户微信号
    private void requestUserInfo(String accessToken,String openId){
        // Both values must be non-empty. Otherwise, or when the GET returns null, nothing happens
        // and no toast is shown.
        if(!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(openId)){
            String url = System.getProperty("member.weixin.base", "https://api.weixin.qq.com/") + "sns/userinfo?access_token=" + accessToken +
                    "&openid=" + openId;
            String res = HttpUtil.getInstance().getRequest(url, false);
            pageTracker.trackWarn("zz getUserInfo res=" + res);
            if(res != null){
            	loginWithWeixinInfo(res);
            }
        }
    }
    
    private void loginWithWeixinInfo(String info) {
    	try {
			Gson gson = new Gson();
			// The raw WeChat user-info JSON is mapped straight into the request object. The push
			// ids saved in the "zenbetra" preferences and the device maker plus model are added
			// before posting.
			WeiXinLoginInfoRequest obj = gson.fromJson(info, WeiXinLoginInfoRequest.class);
			SharedPreferences sp = context.getSharedPreferences("zenbetra", Context.MODE_PRIVATE);
			// Either id is null when nothing was stored under that key, and it is sent as is.
			String channelId = sp.getString("bd_channelid", null);
			String userId = sp.getString("bd_userid", null);
			obj.setPushChannelId(channelId);
			obj.setPushUserId(userId);
			obj.setHostName(Build.MANUFACTURER + Build.MODEL);
			pageTracker.trackInfo("zz wxLogin obj=" + obj.toString());
			String url = "login/weixinLogin";
            String res = HttpUtil.getInstance().postRequest(context, url, obj, false);
            pageTracker.trackInfo("zz wxLogin res=" + res);
            if (!TextUtils.isEmpty(res)) {
    			try {
    				// rm.getData() is later cast to User, so the type from LoginResultType has to
    				// describe a ResultMessage that carries a User.
    				ResultMessage rm = (ResultMessage) JsonUtil.fromJson(res, new LoginResultType(LoginActivity.this).getType());
    				if (rm == null) {
    					showToastOnUi(getString(R.string.msg_result_parse_error));
    					pageTracker.trackError("zz login/weixinLogin error!");
    				} else if ("100200".equals(rm.getCode()) 
    						&& rm.getData() != null) {
    				
    					// Success requires code 100200 and non-null data; any other code shows the
    					// server's own message.
    					pageTracker.trackDebug("zz weixinLogin ok!");
    					
    					UserDao userDao = MyApplication.getDaoSession(context).getUserDao();
    					// Every stored user is deleted before inserting, so the table holds only
    					// the account just signed in. onResume here and in RegisterActivity treats
    					// any row as signed in.
    					userDao.deleteAll();
    					
    					User su = (User) rm.getData();
    					userDao.insert(su);
    					
    					// The result is set and the screen finished before the follow-up screen
    					// starts, so the caller sees RESULT_OK and this screen leaves the stack.
    					setResult(RESULT_OK);
    					finish();
    					// If isChooseInterest is anything but "true", including null,
    					// InterestActivity opens with the mobile flag. Otherwise, coming from
    					// mobile with an empty phone number opens BindPhoneActivity. Otherwise no
    					// further screen opens.
    					if (!"true".equals(su.getIsChooseInterest())) {
    						startActivity(new Intent(context, InterestActivity.class).putExtra("mobile", fromMobile));
    					} else if (fromMobile && TextUtils.isEmpty(su.getPhoneNumber())){
    						startActivity(new Intent(context, BindPhoneActivity.class));
    					}
    				} else {
    					showToastOnUi(rm.getMessage());
    					pageTracker.trackError("zz login/weixinLogin error! " + rm.getMessage());
    				}
    			}catch (Exception e) {
    				e.printStackTrace();
    				showToastOnUi(getString(R.string.msg_result_parse_error));
    			}
    		}
		} catch (Exception e) {
			e.printStackTrace();
			showToastOnUi(getString(R.string.msg_result_parse_error));
		}
    }
	
	// The sign-in web calls run on ChannelRegisterTask's thread; a toast must be shown from the main one.
	private void showToastOnUi(final String text) {
		// runOnUiThread runs the Runnable at once when already on the main thread, otherwise it
		// posts it there.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CommonUtils.showToast(context, text);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 100 is the forgot-password screen started in onClick; when it reports
		// RESULT_OK, the login screen closes as well.
		if (RESULT_OK == resultCode && 100 == requestCode) {
			finish();
		}

	}

	@Override
	public void onBackPressed() {
		// Example: opened with type 1, back starts StartActivity with FLAG_ACTIVITY_CLEAR_TOP,
		// which drops the screens above an existing StartActivity in the task.
		if (loginType == 1) {
			Intent rIntent = new Intent(this, StartActivity.class);
			rIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(rIntent);
		} else {
			finish();
		}
		
		super.onBackPressed();
	}
	
	Handler handler = new LoginHandler(this);
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_login: 
			// Checks in order: a blank phone, then a blank password, each with its own toast. Only
			// when both are non-blank after trimming does LoginTask start. The phone's format is
			// not checked here, unlike in registration.
			if (TextUtils.isEmpty(phoneInput.getText().trim())) {
				CommonUtils.showToast(context, "手机号不能为空");
			} else if (TextUtils.isEmpty(passwordInput.getText().trim())) {
				CommonUtils.showToast(context, "密码不能为空");
			} else {
				new LoginTask(this).execute("");
			}
			break;
		case R.id.closeBtn:
			// The flag and the input's own visibility are flipped together and stay in step
			// because both start hidden in onCreate.
			passwordVisible = !passwordVisible;
			passwordInput.togglePasswordVisible();
			if (passwordVisible) {
				passwordToggle.setBackgroundResource(R.drawable.btn_close);
			} else {
				passwordToggle.setBackgroundResource(R.drawable.btn_open);
			}
			break;
		case R.id.btn_wxlogin:
			startWeixinLogin();
			break;
		case R.id.forgotButton:
			Intent rIntent = new Intent(this, ForgotPwdActivity.class);
			startActivityForResult(rIntent, 100);
			break;
		case R.id.topbar_left_button:
			if (loginType == 1) {
				Intent rIntent2 = new Intent(this, StartActivity.class);
				rIntent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(rIntent2);
			} else {
				finish();
			}
			break;
		case R.id.topbar_right_button:
			// CLEAR_TOP with the same type lets login and register swap places without stacking
			// copies when the other screen already sits below.
			Intent rIntent3 = new Intent(this, RegisterActivity.class);
			rIntent3.putExtra("type", loginType);
			rIntent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(rIntent3);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		
		context = this;
		pageTracker = Logger.getLogger(getLocalClassName());
	
		backButton = (ImageView) this.findViewById(R.id.topbar_left_button);
		registerButton = (TextView) this.findViewById(R.id.topbar_right_button);
		titleView = (TextView) this.findViewById(R.id.activity_title);
		titleView.setText(R.string.text_btn_login);
		registerButton.setText(R.string.text_link_register);
		registerButton.setVisibility(View.VISIBLE);
		registerButton.setOnClickListener(this);
		backButton.setImageResource(R.drawable.btn_icon_topbar_back);
		backButton.setOnClickListener(this);
		
		loginType = getIntent().getIntExtra("type", 0);
		fromMobile  = getIntent().getBooleanExtra("mobile", false);
		
		phoneInput = (MyEditText) findViewById(R.id.et_username);
		passwordInput = (MyEditText) findViewById(R.id.et_password);
		tipText = (TextView) findViewById(R.id.txt_tip);
		linkText = (TextView) findViewById(R.id.txt_link);
		
		View llogin = findViewById(R.id.btn_wxlogin);
		View pLoginButton = findViewById(R.id.button_taobao);
		View tbLoginButton = findViewById(R.id.button_weixin);
		llogin.setOnClickListener(this);
		pLoginButton.setOnClickListener(this);
		tbLoginButton.setOnClickListener(this);
		
		passwordToggle = findViewById(R.id.closeBtn);
		View forgotButton = findViewById(R.id.forgotButton);
		loginButton = (TextView) findViewById(R.id.btn_login);
		passwordToggle.setOnClickListener(this);
		forgotButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		
		// The app must be registered with WeChat before sendReq is called. The filter's action is
		// the broadcast wxLoginReceiver listens for.
		wxApi.registerApp(MyApplication.WX_APP_ID);  
		IntentFilter filter = new IntentFilter("com.zenbetra.member.action.weix_login");
		context.registerReceiver(wxLoginReceiver, filter);
		
		phoneInput.setHint(R.string.tip_phone);
		passwordInput.setHint(R.string.tip_password);
		
		phoneInput.setHintTextColor(getResources().getColor(R.color.hint_text_color));
		passwordInput.setHintTextColor(getResources().getColor(R.color.hint_text_color));
		phoneInput.setTextColor(getResources().getColor(R.color.value_text_color));
		passwordInput.setTextColor(getResources().getColor(R.color.value_text_color));
		
		phoneInput.setPhoneInput();
		// Starting hidden is what the closeBtn toggle in onClick relies on.
		passwordVisible = false;
		passwordInput.setPwdVisible(passwordVisible);
		phoneInput.setListener(new LoginButtonFadeListener(this));
		passwordInput.setListener(new LoginHintFadeListener(this));
	}
	
	@Override
	protected void onDestroy() {
		if (wxLoginReceiver != null) {
			context.unregisterReceiver(wxLoginReceiver);
		}
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		MobclickAgent.onPageStart(getLocalClassName()); 
		MobclickAgent.onResume(this);
		// Any stored user means someone is already signed in, for example after the WeChat flow
		// above, so this screen closes itself.
		List<User> list = MyApplication.getDaoSession(context).getUserDao().loadAll();
		if (list != null && list.size() > 0) {
			finish();
		}
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd(getLocalClassName());
	    MobclickAgent.onPause(this);
		super.onPause();
	}
}
