/*
 * Profile editing screen: it loads the stored user and a PersonalInfoResponse passed as the "vo"
 * extra, fills the views, and routes each row's click to a sub-screen or picker. Text fields are
 * edited in UserEditActivity or InterestActivity under request code 102 and written back to
 * personalInfo by a type number in onActivityResult. Avatar changes go through gallery or camera,
 * then the system crop activity, with results handled by delayed runnables. The OSS service and
 * avatar bucket are configured at the end of onCreate, and the save button starts
 * UpdateUserInfoTask with this activity.
 */
package com.zenbetra.member.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.OSSService;
import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.alibaba.sdk.android.oss.model.AccessControlList;
import com.alibaba.sdk.android.oss.model.AuthenticationType;
import com.alibaba.sdk.android.oss.model.ClientConfiguration;
import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.util.OSSLog;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.PersonalInfoResponse;
import com.zenbetra.member.msg.TInterestResponse;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.fenveto.util.ImageFileCache;
import com.fenveto.util.Logger;
import com.fenveto.view.CircleImageView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UserInfoActivity extends Activity implements View.OnClickListener {
    Context context;
    /**
     * Static, so every instance shares it; passed as both output width and height to cropImage
     * from the gallery path.
     */
    static int cropSize = 150;// 头像裁剪的大小
    private TextView titleView;// 标题
    private TextView saveButton;// 保存

    /**
     * Public and filled from the launching intent; each edit result updates it in place.
     */
    public PersonalInfoResponse personalInfo;// 个人信息

    static String cachedAvatarPath = null;

    CircleImageView avatarView;// 头像
    private TextView nicknameView;// 昵称
    private TextView phoneView;// 手机
    TextView sexView;// 性别
    private TextView noteView;// 个性签名
    private TextView ageView;// 年龄
    private TextView heightView;// 身高
    private TextView weightView;// 体重(KG)
    TextView cityView;// 城市
    private TextView interestView;// 爱好

    protected String dataTag;

    protected int maxLength = 2000;

    protected int initialState = 0;

    protected int secondState = 1;

    private ImageView backButton;

    /**
     * Caches avatars in memory and on disk and honours EXIF orientation when decoding.
     */
    private DisplayImageOptions avatarDisplayOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
            .displayer(new SimpleBitmapDisplayer()).build();

    /**
     * Intrinsic width of the default friend drawable, applied as both width and height of the
     * avatar view.
     */
    private int avatarSize;

    /**
     * Configures the shared OSS service singleton and the avatar bucket: public-read ACL,
     * access-key signing with tokens from an OssTokenGenerator bound to this activity, and client
     * limits.
     */
    private void initOss(Context context) {
		OSSLog.enableLog();
		ossService = OSSServiceProvider.getService();
		ossService.setApplicationContext(context);
		ossService.setGlobalDefaultHostId("oss-cn-hangzhou.aliyuncs.com");
		ossService.setGlobalDefaultACL(AccessControlList.PUBLIC_READ);
		ossService.setAuthenticationType(AuthenticationType.ORIGIN_AKSK);
		ossService.setGlobalDefaultTokenGenerator(new OssTokenGenerator(this));
		// The service is given the device clock in epoch seconds, hence the division of
		// milliseconds by 1000.
		ossService
        .setCustomStandardTimeWithEpochSec(System.currentTimeMillis()/1000);
		ClientConfiguration conf = new ClientConfiguration();
		conf.setConnectTimeout(30 * 1000); // 连接超时
		conf.setSocketTimeout(30 * 1000); // socket超时
		conf.setMaxConcurrentTaskNum(5); // 同时最大并发任务数
		conf.setIsSecurityTunnelRequired(false); // tunnel请求是否加密
		ossService.setClientConfiguration(conf);
	
		avatarBucket = ossService.getOssBucket("exampleuserheader");
		avatarBucket.setBucketACL(AccessControlList.PUBLIC_READ);
		avatarBucket.setBucketHostId("oss-cn-hangzhou.aliyuncs.com");
	}
    
	/**
	 * Set in initOss, which onCreate reaches only after its early-finish checks.
	 */
	OSSService ossService;
	OSSBucket avatarBucket;
    
    Logger logger;
    ImageFileCache storageHelper;
    /**
     * Cache directory from storageHelper; generateAvatarFileName creates per-user subfolders under
     * it.
     */
    String avatarDir;
    /**
     * Set in onCreate to the user id plus ".jpg".
     */
    String avatarFileName;
    
    Dialog progressDialog;
    
    /**
     * Posts SetPicToViewRunnable with the result intent 100 ms later on a handler bound to the
     * calling thread's looper.
     */
    private void startDelayed(Intent data){
    	Handler handler = new Handler();
    	Runnable runnable = new SetPicToViewRunnable(this, data);
    	handler.postDelayed(runnable, 100);
    }


    /**
     * Launches the system crop activity for uri with a 1:1 frame and a size-by-size output, asking
     * for the bitmap inline in the result; the reply comes back under request code 3.
     */
    final void cropImage(Uri uri, int size) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);// 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", size);// 输出图片大小
        intent.putExtra("outputY", size);
        intent.putExtra("noFaceDetection", true); // no face detection
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

    /**
     * PhotoSourceListener receives the index of the tapped item, so the order of the two labels is
     * what it sees.
     */
    private void showAvatarPicker() {
        String select_photo[] = new String[] { "从相册选择", "拍照" };
        Builder builder = new Builder(this, AlertDialog.THEME_HOLO_LIGHT).setTitle("头像设置").setCancelable(true);
        builder.setItems(select_photo, new PhotoSourceListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Builds a unique avatar file name from the first stored user's id and a millisecond
     * timestamp, creating the per-user directory under avatarDir first. For user id 42 the folder
     * is avatarDir+"42" and the name is 42 followed by 17 timestamp digits and ".png.cache"; the
     * returned name holds no directory part. With no stored user the id part is empty, so the
     * folder is avatarDir itself.
     */
    final String generateAvatarFileName() {
    	String userGuid = "";
    	List<User> list = MyApplication.getDaoSession(context).getUserDao().loadAll();
    	if (list != null && list.size() > 0) {
    		userGuid = list.get(0).getUserId()+"";
    	} 
    	File dir = new File(avatarDir+userGuid);
    	if (!dir.exists()) {
    		dir.mkdirs();
    	}
        // The locale is fixed so the digits do not change with the device language.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA);
        return userGuid+dateFormat.format(new Date())+".png.cache";
    }
    
    /**
     * Cancelled results are ignored; codes 1 and 3 defer their work by 100 ms through runnables,
     * and 2 goes straight to cropping.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
            case 1:// 相机
                // The camera case passes no intent on; CropImageRunnable gets only this activity.
                Handler handler = new Handler();
                Runnable runnable = new CropImageRunnable(this);
                handler.postDelayed(runnable, 100);
                break;

            case 2:// 本地
                // Gallery picks arrive as a URI in data, which is cropped to a cropSize square.
                if (data != null) {
                    this.cropImage(data.getData(), cropSize);
                }
                break;
            case 3:
                logger.trackWarn("zz PHOTO_REQUEST_CUT=");
                // The crop reply is handed to CropResultRunnable together with this activity after
                // the delay.
                new Handler().postDelayed(new CropResultRunnable(this, data), 100);
                break;
            }
            // Request 102 is shared by all edit screens; the "type" extra says which field the
            // "name" value belongs to, matching the type each onClick case sent.
            if (102 == requestCode) {
            	String value = data.getStringExtra("name");
            	int type = data.getIntExtra("type", 0);
            	switch (type) {
				case 1:
 				personalInfo.setNickName(value);
 				nicknameView.setText(personalInfo.getNickName());
 				break;
				case 3:
 				personalInfo.setPersonalNote(value);
 				noteView.setText(personalInfo.getPersonalNote());
 				break;
				case 4:
					personalInfo.setAge(value);
					// Age, height and weight are stored as raw text; units are only added for
					// display.
					ageView.setText(personalInfo.getAge() + " 岁");
					break;
				
				case 5:
					
					personalInfo.setHeight(value);
					heightView.setText(personalInfo.getHeight() + " cm");
					break;
				case 6:
					
					personalInfo.setWeight(value);
					weightView.setText(personalInfo.getWeight() + " kg");
					break;
				case 7:
					personalInfo.setCity(value);
					cityView.setText(personalInfo.getCity());
					break;
				case 8:
					// The interest screen returns the whole selected list, which replaces the
					// previous one.
					List<TInterestResponse> list = (List<TInterestResponse>)data.getSerializableExtra("list");
					personalInfo.settInterestResponse(list);
					if(personalInfo.gettInterestResponse() != null) {
						StringBuilder interest = new StringBuilder();
						for(TInterestResponse interestResponse:personalInfo.gettInterestResponse()) {
							interest.append(interestResponse.getInterestName()+" / ");
						}
						// Names are joined with " / " and the trailing separator dropped: A and B
						// give "A / B / " and then "A / B"; an empty list gives an empty label.
						if(interest.length()>0){
							interest.delete(interest.length()-3, interest.length());
						}
						interestView.setText(interest.toString());
					} else {
						// A null list shows the empty placeholder, unlike onCreate, which leaves
						// the label unchanged.
						interestView.setText(R.string.user_empty);
					}
					break;
				}
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.user_main_interest_layout:
        	// Sends the current selection as the "list" extra so the interest screen can mark it;
        	// type 8 routes the reply.
        	Intent intent = new Intent(UserInfoActivity.this,InterestActivity.class);
        	intent.putExtra("type", 8);
        	intent.putExtra("list", (Serializable)personalInfo.gettInterestResponse());//传过去选中的项
            startActivityForResult(intent, 102);
            break;
        case R.id.main_password_layout:
			// The password row acts only when the stored user has no phone number, sending them to
			// phone binding; otherwise the tap does nothing.
			List<User> list = MyApplication.getDaoSession(context).getUserDao().loadAll();
	    	if(list != null && list.size() != 0) {
				User user = list.get(0);
				if (user == null || TextUtils.isEmpty(user.getPhoneNumber())) {
					Intent intentBindPhone = new Intent(context,BindPhoneActivity.class);
					intentBindPhone.putExtra("mobile", true);
					startActivity(intentBindPhone);
				} 
	    	}
			break;
        case R.id.user_main_nick_layout:
            // Each text row opens UserEditActivity with a title, the current value as "name" and a
            // type code (1 nickname, 3 note, 4 age, 5 height, 6 weight).
            Intent intentNickName = new Intent(UserInfoActivity.this,UserEditActivity.class);
            intentNickName.putExtra("title",getResources().getString(R.string.user_nickname));
            intentNickName.putExtra("name",personalInfo.getNickName());
            intentNickName.putExtra("type",1);
            startActivityForResult(intentNickName, 102);
            break;
        case R.id.user_main_sex_layout:
         	String[] sexPickOption = new String[] { "男", "女" };
            Builder sexBuilder = new Builder(this, AlertDialog.THEME_HOLO_LIGHT).setTitle("选择性别").setCancelable(true);
            // SexPickListener receives the tapped index from the two-item list.
            sexBuilder.setItems(sexPickOption, new SexPickListener(this));
            AlertDialog sexDialog = sexBuilder.create();
            sexDialog.show();
            break;
        case R.id.user_main_city_layout:
        	final String[] cityPickerOption = new String[] { "杨浦区", "卢湾区", "浦东新区", "徐汇区", "黄浦区","静安区","长宁区",
        													 "闵行区", "普陀区", "虹口区", "宝山区","闸北区","松江区",
        													 "嘉定区", "青浦区", "奉贤区", "金山区", "崇明区"};
            Builder cityBuilder = new Builder(this, AlertDialog.THEME_HOLO_LIGHT).setTitle("请选择").setCancelable(true);
            // CityPickListener gets the same array so it can turn the tapped index back into the
            // chosen label.
            cityBuilder.setItems(cityPickerOption, new CityPickListener(this, cityPickerOption));
            AlertDialog cityDialog = cityBuilder.create();
            cityDialog.show();
            break;
        case R.id.user_main_age_layout:
        	Intent intentAge = new Intent(UserInfoActivity.this, UserEditActivity.class);
        	intentAge.putExtra("title",getResources().getString(R.string.user_age));
        	intentAge.putExtra("name",personalInfo.getAge());
        	intentAge.putExtra("type",4);
            startActivityForResult(intentAge, 102);
            break;
        case R.id.user_main_height_layout:
        	Intent intentHeight = new Intent(UserInfoActivity.this, UserEditActivity.class);
        	intentHeight.putExtra("title",getResources().getString(R.string.user_height));
        	intentHeight.putExtra("name",personalInfo.getHeight());
        	intentHeight.putExtra("type",5);
            startActivityForResult(intentHeight, 102);
            break;
        case R.id.user_main_weight_layout:
        	Intent intentWeight = new Intent(UserInfoActivity.this, UserEditActivity.class);
        	intentWeight.putExtra("title",getResources().getString(R.string.user_weight));
        	intentWeight.putExtra("name",personalInfo.getWeight());
        	intentWeight.putExtra("type",6);
            startActivityForResult(intentWeight, 102);
        	break;
        case R.id.user_main_note_layout:
        	Intent intentNote = new Intent(UserInfoActivity.this, UserEditActivity.class);
        	intentNote.putExtra("title",getResources().getString(R.string.user_sign));
        	intentNote.putExtra("name",personalInfo.getPersonalNote());
        	intentNote.putExtra("type",3);
            startActivityForResult(intentNote, 102);
        	break;
        case R.id.user_main_avatar:
            if (!avatarLocked) {
            	showAvatarPicker();
            }
            break;
		case R.id.user_title_back:
			finish();
			break;
		case R.id.user_title_save:
			// Save starts UpdateUserInfoTask with this activity; the empty string is its only
			// parameter.
			new UpdateUserInfoTask(this).execute("");
			break;
       }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_userinfo);
        // context aliases this activity for helpers that need a Context.
        context = this;
        logger = Logger.getLogger(this.getLocalClassName());
        backButton = (ImageView)findViewById(R.id.user_title_back);
        titleView = (TextView)findViewById(R.id.user_title_text);
        saveButton = (TextView)findViewById(R.id.user_title_save);
        titleView.setText(R.string.user_edit); // 标题设置
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        saveButton.setText(R.string.save);
        saveButton.setVisibility(View.VISIBLE);
        avatarView = (CircleImageView) findViewById(R.id.user_main_avatar);
        nicknameView = (TextView) findViewById(R.id.user_main_nick_text);
        phoneView = (TextView) findViewById(R.id.user_main_phone_text);
        sexView = (TextView) findViewById(R.id.user_main_sex_text);
        noteView = (TextView) findViewById(R.id.user_main_note_text);
        ageView = (TextView) findViewById(R.id.user_main_age_text);
        heightView = (TextView) findViewById(R.id.user_main_height_text);
        weightView = (TextView) findViewById(R.id.user_main_weight_text);
        cityView = (TextView) findViewById(R.id.user_main_city_text);
        interestView = (TextView) findViewById(R.id.main_interest_text);
        
        View nickLayout = findViewById(R.id.user_main_nick_layout);
        View passLayout = findViewById(R.id.main_password_layout);
        View sexLayout = findViewById(R.id.user_main_sex_layout);
        View noteLayout = findViewById(R.id.user_main_note_layout);
        View ageLayout = findViewById(R.id.user_main_age_layout);
        View heightLayout = findViewById(R.id.user_main_height_layout);
        View weightLayout = findViewById(R.id.user_main_weight_layout);
        View cityLayout = findViewById(R.id.user_main_city_layout);
        View interestLayout = findViewById(R.id.user_main_interest_layout);
        
        avatarView.setOnClickListener(this);
        nickLayout.setOnClickListener(this);
        passLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        noteLayout.setOnClickListener(this);
        ageLayout.setOnClickListener(this);
        heightLayout.setOnClickListener(this);
        weightLayout.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        interestLayout.setOnClickListener(this);
        
        // Without a stored user or a "vo" extra the screen finishes at once, before the image
        // cache and OSS are set up.
        List<User> list = MyApplication.getDaoSession(context).getUserDao().loadAll();
    	if (list == null || list.size() == 0) {
    		finish();
    		return;
    	}
        User user = list.get(0);
        avatarFileName = user.getUserId()+".jpg";
        if(!TextUtils.isEmpty(user.getWeixinId())){
        	passLayout.setOnClickListener(this);
        }
        
		Intent intent = this.getIntent();
		personalInfo = (PersonalInfoResponse) intent.getSerializableExtra("vo");//个人信息
		if (personalInfo == null) {
			finish();
			return;
		}
        storageHelper = new ImageFileCache(this,false);
        avatarDir = storageHelper.getCacheDir();
        avatarSize = getResources().getDrawable(R.drawable.friend_def).getIntrinsicWidth();
        // Forces the avatar view square at the default drawable's width.
        ViewGroup.LayoutParams params =avatarView.getLayoutParams();
        params.width = avatarSize;
        params.height = avatarSize;
	        
        // Head photo
        if (!TextUtils.isEmpty(personalInfo.getHeadImgUrl())) {
        	// Only URLs starting with http (so https too) are loaded; anything else loads nothing.
        	if(personalInfo.getHeadImgUrl().startsWith("http")){
        		ImageLoader.getInstance().displayImage(personalInfo.getHeadImgUrl(), avatarView, avatarDisplayOptions); 
        	}
		}
        if (!TextUtils.isEmpty(personalInfo.getNickName())) {
        	nicknameView.setText(personalInfo.getNickName());
		} else {
			// Each missing field falls back to a fixed placeholder text where one is given; fields
			// without one are left unchanged.
			nicknameView.setText("\u5c0f\u4f19\u4f34\u8d77\u4e2a\u540d\uff1f");
		}
        if (!TextUtils.isEmpty(personalInfo.getPhoneNum())) {
        	String phone =  personalInfo.getPhoneNum();
        	 int length = phone.length();
        	 // Masks the middle of numbers with 11 or more characters while keeping the length:
        	 // "12345678901" becomes "123*****901". Shorter numbers are shown unmasked.
        	 if (length>=11) {
        		phone = phone.substring(0, length-8)+"*****"+phone.substring(length-3, length);
			}
        	phoneView.setText(phone);
        }
        if (!TextUtils.isEmpty(personalInfo.getSex())) {
        	// The value "男" selects one fixed label and any other non-empty value the other.
        	if ("男".equals(personalInfo.getSex())) {
        		sexView.setText("\u7537\u5b50\u6c49");
			} else {
        		sexView.setText("\u7f8e\u59d1\u51c9");
			}
		} 
        if (!TextUtils.isEmpty(personalInfo.getPersonalNote())) {
        	noteView.setText(personalInfo.getPersonalNote());
		}
        if (!TextUtils.isEmpty(personalInfo.getAge())) {
        	ageView.setText(personalInfo.getAge() + " 岁");
		} else {
			ageView.setText("\u8fd9\u662f\u4e2a\u79d8\u5bc6");
		}
        if (!TextUtils.isEmpty(personalInfo.getHeight())) {
        	heightView.setText(personalInfo.getHeight() + " cm");
		}
        if (!TextUtils.isEmpty(personalInfo.getWeight())) {
        	weightView.setText(personalInfo.getWeight() + " kg");
		}
        String city = null;
        if (!TextUtils.isEmpty(personalInfo.getCity())) {
        	city = personalInfo.getCity();
		}
        if (!TextUtils.isEmpty(city)) {
        	cityView.setText(city);
		} else {
			cityView.setText("\u672a\u77e5-\u661f\u7403");
		}
        // Uses the same join as onActivityResult; a null list leaves the label unchanged.
        if(personalInfo.gettInterestResponse()!=null) {
			StringBuilder interest = new StringBuilder();
			for(TInterestResponse interestResponse:personalInfo.gettInterestResponse()) {
				interest.append(interestResponse.getInterestName()+" / ");
			}
			if(interest.length()>0){
				interest.delete(interest.length()-3, interest.length());
			}
			interestView.setText(interest.toString());
		}
        
        // OSS setup comes last, after every early finish.
        initOss(this);
		
    }
    
    @Override
    protected void onPause() {
        // Page tracking brackets the session calls: the page is started before resume and ended
        // before pause.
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
    
    
    
    /**
     * A UserInfoHandler bound to this activity, created with the instance on the thread that
     * builds the activity.
     */
    Handler messageHandler  = new UserInfoHandler(this);

    /**
     * When true, avatar taps are ignored.
     */
    boolean avatarLocked = false;

    boolean dirty = false;
}
