/*
 * Renders the member's profile page: nickname, avatar, gender, location, signature, a list of
 * activity items, wallet figures and goods counts, with the shared footer bar set to tab 4.
 * onCreate binds the views, sizes the activity items from two drawables and starts an
 * ActiveOwnerTask and a WalletTask. onResume first calls refreshData, which draws from whatever
 * personalInfo, walletList and goodsInfo hold, and while dataLoaded is false it also starts a
 * PersonalInfoTask and a VIP card fetch. Without a stored user or without personalInfo,
 * showDefaults fills every view with zeros and placeholders. The back key uses a two-press exit
 * that goes through the application's exit state and handler message 100.
 */
package com.zenbetra.member.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbetra.member.MainActivity;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.api.ActivationService;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.healthnew.FriendActivity;
import com.zenbetra.member.msg.GoodVo;
import com.zenbetra.member.msg.MyActivityVo;
import com.zenbetra.member.msg.PersonalInfoResponse;
import com.zenbetra.member.msg.WalletVo;
import com.zenbetra.member.my.integral.MyIntegralActivity;
import com.zenbetra.member.user.LoginActivity;
import com.zenbetra.member.user.UserInfoActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.fenveto.util.DisplayUtil;
import com.fenveto.util.Logger;
import com.fenveto.view.CircleImageView;
import com.fenveto.view.FooterView;
import com.fenveto.view.MyView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MyActivity extends Activity implements View.OnClickListener
{
    Context context;
    private FooterView footerView;
    private ImageView settingsButton;
    private ImageView avatarView;
    private ImageView signatureIcon;
    private TextView nicknameView;
    private ImageView genderIcon;
    private TextView locationView;
    private TextView signatureView;
    View nicknameAreaView;
    View signatureAreaView;
    View portraitAreaView;
    View rankView;
    View recommendView;
    View vipView;

    private ImageView orderTabIndicator;
    private ImageView goodsTabIndicator;
    private ImageView walletTabIndicator;

    private LinearLayout activityPanel;
    private LinearLayout goodsPanel;
    private LinearLayout walletPanel;

    private TextView activityCountView;
    private TextView goodsCountView;
    private TextView walletCountView;

    private TextView sellCountView;
    private TextView buyCountView;

    TextView accountBalanceView;
    TextView accountBalanceView2;
    TextView insuranceView;
    TextView planGuaranteeView;

    View shadowView;
    MyView ringView;
    TextView walletTotalView;

    TextView bankCardCountView;
    TextView balanceView;

    /**
     * Receives message 100 two seconds after a first back press in onKeyUp.
     */
    private Handler handler = new MyActivityHandler(this);
    /**
     * While this is false, each onResume starts PersonalInfoTask and the VipCardCallback fetch
     * again.
     */
    private boolean dataLoaded = false;
    Dialog dialog;
    /**
     * Set at the start of onDestroy, before super.onDestroy runs.
     */
    boolean destroyed;
    /**
     * Square side for every activity item's avatar, taken in onCreate from the intrinsic width of
     * friend_def.
     */
    private int avatarSize;
    /**
     * Width and height for each activity item's background image, taken in onCreate from my_001's
     * intrinsic width and minimum height.
     */
    private int backgroundWidth, backgroundHeight;
    /**
     * Read by refreshData, onClick and onResume, and public, so code outside this class can set
     * it. A null value means the page shows defaults.
     */
    public PersonalInfoResponse personalInfo;
    public List<WalletVo> walletList;
    private GoodVo goodsInfo;
    private Logger statTracker;
    boolean refreshing = false;
    private DisplayMetrics screenMetrics;
    /**
     * Images are kept in memory and on disk, rotated by their EXIF data and decoded as RGB_565,
     * which uses 2 bytes per pixel instead of 4 for ARGB_8888.
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
        .considerExifParams(true).displayer(new SimpleBitmapDisplayer()).bitmapConfig(Bitmap.Config.RGB_565).build();

    /**
     * Puts every bound view back to zero or a placeholder, so no earlier user's figures remain.
     * refreshData uses it when no user is stored or personalInfo is null.
     */
    private void showDefaults()
    {
        nicknameView.setText(R.string.app_name);
        locationView.setText("");
        signatureView.setText(R.string.no_signature);
        activityCountView.setText("0");
        walletCountView.setText("0");
        goodsCountView.setText("0");
        accountBalanceView.setText("￥0");
        accountBalanceView2.setText("￥0");
        insuranceView.setText("￥0");
        planGuaranteeView.setText("￥0");
        // The ring view gets four equal angles of 90 when there are no figures.
        ringView.setAngles(90, 90, 90, 90);
        walletTotalView.setText("￥0");
        bankCardCountView.setText("共0张");
        balanceView.setText("￥0");

        sellCountView.setText("共0件");
        buyCountView.setText("共0件");
        avatarView.setImageResource(R.drawable.person_icon_default);
        // Passing null makes the activity panel show the single empty-state item.
        showActivities(null);
    }

    final void showActivities(List<MyActivityVo> list)
    {
        // The panel is cleared first, so repeated calls replace the rows rather than stacking
        // them.
        activityPanel.removeAllViews();
        if (list == null || list.size() == 0)
        {
            View tempView = LayoutInflater.from(context).inflate(R.layout.activity_empty_item, null);
            activityPanel.addView(tempView);
        }
        else
        {
            // Inflates one my_activity_item row per element and adds it before filling in its
            // fields.
            for (MyActivityVo myActivityVo : list)
            {
                View view = LayoutInflater.from(context).inflate(R.layout.my_activity_item, null);
                activityPanel.addView(view);
                ImageView unicyclist = (ImageView) view.findViewById(R.id.activity_unicyclist_image);
                TextView activityName = (TextView) view.findViewById(R.id.activity_name_text);
                TextView activityReward = (TextView) view.findViewById(R.id.activity_reward_text);
                CircleImageView circleImage = (CircleImageView) view.findViewById(R.id.my_user_portrait);
                ProgressBar activityProgress = (ProgressBar) view.findViewById(R.id.activity_progressbar);
                TextView activityProgressText = (TextView) view.findViewById(R.id.activity_progress_text);
                TextView activityStatus = (TextView) view.findViewById(R.id.activity_status_text);
                TextView activityDday = (TextView) view.findViewById(R.id.activity_dday_text);

                // A missing client nickname falls back to the first stored user's nickname. With
                // no stored user, the name keeps the layout's text.
                if (!TextUtils.isEmpty(myActivityVo.getClientNickName()))
                {
                    activityName.setText(myActivityVo.getClientNickName());
                }
                else
                {
                    List<User> userList = MyApplication.getDaoSession(context).getUserDao().loadAll();
                    if (userList != null && userList.size() > 0)
                    {
                        activityName.setText(userList.get(0).getNickName());
                    }
                }
                activityReward.setText(myActivityVo.getPlanreward());
                int progressValue = 0;
                // An empty percent gives 0. Otherwise the string must be a plain integer such as
                // "45"; parseInt throws NumberFormatException on anything else, for example
                // "45.5".
                if (!TextUtils.isEmpty(myActivityVo.getPlanstatuspercent()))
                {
                    progressValue = Integer.parseInt(myActivityVo.getPlanstatuspercent());
                }
                activityProgress.setProgress(progressValue);
                // For "45", the bar is set to 45 and the label reads "45%".
                activityProgressText.setText(progressValue + "%");
                activityStatus.setText(myActivityVo.getPlanstatus());
                activityDday.setText(myActivityVo.getRemaindDays());

                // A square avatar using the size read from friend_def in onCreate.
                LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(avatarSize, avatarSize);
                circleImage.setLayoutParams(avatarParams);

                FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(backgroundWidth, backgroundHeight);
                unicyclist.setLayoutParams(imageParams);

                // The bar, its label and the value go to a pre-draw listener, which runs once the
                // bar has been laid out and its size is known.
                ViewTreeObserver vto2 = activityProgress.getViewTreeObserver();
                vto2.addOnPreDrawListener(new ProgressLabelPositioner(this, activityProgress, activityProgressText,
                    progressValue));

                // Only URLs beginning with "http" are loaded, which also covers "https". Otherwise
                // the avatar keeps its layout image.
                if(!TextUtils.isEmpty(myActivityVo.getClientHeaderImgUrl())
                		&&myActivityVo.getClientHeaderImgUrl().startsWith("http"))
				ImageLoader.getInstance()
						.displayImage(myActivityVo.getClientHeaderImgUrl(), circleImage, imageOptions);
                // The background follows the same "http" rule as the avatar.
                if(!TextUtils.isEmpty(myActivityVo.getBackUrl())
                		&&myActivityVo.getBackUrl().startsWith("http"))
                ImageLoader.getInstance()
                        .displayImage(myActivityVo.getBackUrl(), unicyclist, imageOptions);
                // Each row gets its own listener holding that row's MyActivityVo.
                view.setOnClickListener(new HealthPlanClickListener(this, myActivityVo));
            }
        }
    }

    /**
     * Picks one of three paths: no stored user, or a stored user but no personalInfo, leads to
     * showDefaults; otherwise the views are filled from personalInfo, walletList and goodsInfo.
     * Fields that are empty in personalInfo keep the text they had before.
     */
    final void refreshData()
    {
        List<User> userList = MyApplication.getDaoSession(context).getUserDao().loadAll();
        if (userList == null || userList.size() == 0)
        {
            showDefaults();
        }
        else
        {
            if (personalInfo == null)
            {
                showDefaults();
            }
            else
            {
                if (!TextUtils.isEmpty(personalInfo.getNickName()))
                {
                    nicknameView.setText(personalInfo.getNickName());
                }
                else
                {
                    // With no nickname, the phone number is shown. With neither,
                    // R.string.user_empty is shown.
                    if (!TextUtils.isEmpty(personalInfo.getPhoneNum()))
                    {
                        String phone = personalInfo.getPhoneNum();
                        int strlen = phone.length();
                        if (strlen >= 11)
                        {
                            // Keeps the first length-8 characters and the last 3, and puts five
                            // asterisks in place of the five between. For example, "13800138000"
                            // (length 11) becomes "138" + "*****" + "000". Numbers shorter than 11
                            // characters are shown as they are.
                            phone = phone.substring(0, strlen - 8) + "*****" + phone.substring(strlen - 3, strlen);
                        }
                        nicknameView.setText(phone);
                    }
                    else
                    {
                        nicknameView.setText(R.string.user_empty);
                    }
                }
                if (!TextUtils.isEmpty(personalInfo.getHeadImgUrl())
            		&&personalInfo.getHeadImgUrl().startsWith("http"))
                    ImageLoader.getInstance()
                            .displayImage(personalInfo.getHeadImgUrl(), avatarView, imageOptions);
                else
                    avatarView.setImageResource(R.drawable.person_icon_default);
                // The sex string is compared with the Chinese words for male and female. Any other
                // value, null included, gives the unknown-gender icon.
                if ("男".equals(personalInfo.getSex()))
                {
                    genderIcon.setBackgroundResource(R.drawable.home_boy);
                }
                else if ("女".equals(personalInfo.getSex()))
                {
                    genderIcon.setBackgroundResource(R.drawable.home_grill);
                }
                else
                {
                    genderIcon.setBackgroundResource(R.drawable.home_unknow_gender);
                }
                // City and district are joined by one space, for example "CityA DistrictB". Either
                // one alone is used as it is. If both are empty, locationView keeps its previous
                // text.
                String district = null;
                if (!TextUtils.isEmpty(personalInfo.getCity()))
                {
                    district = personalInfo.getCity();
                }

                if (!TextUtils.isEmpty(personalInfo.getDistrict()))
                {
                    district = district == null ? personalInfo.getDistrict() : district + " " + personalInfo.getDistrict();
                }
                if (!TextUtils.isEmpty(district))
                {
                    locationView.setText(district);
                }

                if (!TextUtils.isEmpty(personalInfo.getPersonalNote()))
                    signatureView.setText(personalInfo.getPersonalNote());
                else
                    signatureView.setText(R.string.no_signature); // 签名
                if (!TextUtils.isEmpty(personalInfo.getMyActivities()))
                    activityCountView.setText(personalInfo.getMyActivities());
                // The same wallet amount goes to the tab count and to the ring total. A wallet
                // list entry named "钱包总额(元)" further down can overwrite the total.
                if (!TextUtils.isEmpty(personalInfo.getMyWallet()))
                {
                    walletCountView.setText("￥" + personalInfo.getMyWallet());
                    walletTotalView.setText("￥" + personalInfo.getMyWallet());
                }
                if (!TextUtils.isEmpty(personalInfo.getMyGoods()))
                    goodsCountView.setText(personalInfo.getMyGoods());
                // Each wallet entry is matched by its project name to one view. Names that match
                // nothing are ignored, and if a name appears twice, the later entry's value stays.
                if (walletList != null)
                {
                    for (WalletVo walletVo : walletList)
                    {
                        if ("账户余额".equals(walletVo.getProjectName()))
                            accountBalanceView.setText("￥" + walletVo.getProjectValue());
                        else if ("对抗保证金".equals(walletVo.getProjectName()))
                            accountBalanceView2.setText("￥" + walletVo.getProjectValue());
                        else if ("计划保证金".equals(walletVo.getProjectName()))
                            insuranceView.setText("￥" + walletVo.getProjectValue());
                        else if ("我赌我会瘦".equals(walletVo.getProjectName()))
                            planGuaranteeView.setText("￥" + walletVo.getProjectValue());
                        else if ("账户余额".equals(walletVo.getProjectName()))
                            accountBalanceView.setText("￥" + walletVo.getProjectValue());
                        else if ("银行卡".equals(walletVo.getProjectName()))
                            bankCardCountView.setText("共" + walletVo.getProjectValue() + "张");
                        else if ("余额".equals(walletVo.getProjectName()))
                            balanceView.setText("￥" + walletVo.getProjectValue());
                        else if ("钱包总额(元)".equals(walletVo.getProjectName()))
                            walletTotalView.setText("￥" + walletVo.getProjectValue());
                    }
                }
                else
                {
                    accountBalanceView.setText("￥0");
                    accountBalanceView2.setText("￥0");
                    insuranceView.setText("￥0");
                    planGuaranteeView.setText("￥0");
                    bankCardCountView.setText("共0张");
                    balanceView.setText("￥0");
                    walletTotalView.setText("￥0");
                }
                // With no goods data, both sell and buy counts read zero items.
                if (goodsInfo != null)
                {
                    sellCountView.setText("共" + goodsInfo.getSellGoodsNum() + "件");
                    buyCountView.setText("共" + goodsInfo.getBuyGoodsNum() + "件");
                }
                else
                {
                    sellCountView.setText("共0件");
                    buyCountView.setText("共0件");
                }
            }
        }
    }

    /**
     * Routes taps from the title bar, the feature rows, the three tabs, the portrait, the wallet
     * entries and the goods row. Tab taps switch panels on this page; the other taps open another
     * activity.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.my_rank_layout:
                startActivity(new Intent(context, RankActivity.class));
                break;

            // onCreate gives this button the health_back icon, so a tap opens FriendActivity
            // rather than finishing this page.
            case R.id.common_back_button:
                startActivity(new Intent(context, FriendActivity.class));
                break;

            case R.id.my_favorite_layout:
                startActivity(new Intent(context, FavoriteActivity.class));
                break;

            case R.id.my_recommended_layout:
                startActivity(new Intent(context, RecommendActivity.class));
                break;

            case R.id.my_vip_layout:
                startActivity(new Intent(context, VipcardActivity.class));
                break;

            // Shows the activity panel and its indicator and hides the other two, so exactly one
            // tab looks selected.
            case R.id.my_tabhost_activity:
                activityPanel.setVisibility(View.VISIBLE);
                goodsPanel.setVisibility(View.GONE);
                walletPanel.setVisibility(View.GONE);
                orderTabIndicator.setVisibility(View.VISIBLE);
                goodsTabIndicator.setVisibility(View.GONE);
                walletTabIndicator.setVisibility(View.GONE);
                break;

            // Hides the activity and goods panels and their indicators, then opens
            // MyOrderActivity. walletPanel and walletTabIndicator are left as they were.
            case R.id.my_tabhost_order:
                activityPanel.setVisibility(View.GONE);
                goodsPanel.setVisibility(View.GONE);
                orderTabIndicator.setVisibility(View.GONE);
                goodsTabIndicator.setVisibility(View.GONE);
                startActivity(new Intent(context, MyOrderActivity.class));
                break;

            case R.id.my_goods_order:
                startActivity(new Intent(context, MyOrderActivity.class));
                break;

            case R.id.my_wallet_balance:
                startActivity(new Intent(context, WalletActivity.class));
                break;

            case R.id.my_tabhost_goods:
                activityPanel.setVisibility(View.GONE);
                goodsPanel.setVisibility(View.VISIBLE);
                walletPanel.setVisibility(View.GONE);
                orderTabIndicator.setVisibility(View.GONE);
                goodsTabIndicator.setVisibility(View.VISIBLE);
                walletTabIndicator.setVisibility(View.GONE);
                break;

            case R.id.my_user_portrait:
                // With no stored user, a portrait tap goes to login. With a user but no
                // personalInfo yet, the tap does nothing.
                List<User> userList = MyApplication.getDaoSession(context).getUserDao().loadAll();
                if (userList == null || userList.size() == 0)
                {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                else
                {
                    if (personalInfo != null)
                    {
                        Intent intent = new Intent(context, UserInfoActivity.class);
                        // The whole response goes under the key "vo". putExtra accepts it only
                        // because PersonalInfoResponse is Serializable or Parcelable.
                        intent.putExtra("vo", personalInfo);
                        startActivity(intent);
                    }
                }
                break;

            case R.id.my_setting_layout:
                startActivity(new Intent(context, SettingActivity.class));
                break;

            case R.id.my_wallet_integral:
                Intent myIntegralIntent = new Intent(context, MyIntegralActivity.class);
                // The "wallet" extra is added only once personalInfo has loaded; otherwise
                // MyIntegralActivity opens without it.
                if (personalInfo != null)
                    myIntegralIntent.putExtra("wallet", personalInfo.getMyWallet());
                startActivity(myIntegralIntent);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_main);
        context = this;
        screenMetrics = DisplayUtil.getDisplayMetrics(context);
        statTracker = Logger.getLogger(getLocalClassName());

        // The common back-button slot is reused here and given the health_back image below.
        settingsButton = (ImageView) findViewById(R.id.common_back_button);
        TextView settingsView = (TextView) findViewById(R.id.my_setting_layout);
        settingsView.setVisibility(View.VISIBLE);
        settingsButton.setImageResource(R.drawable.health_back);
        settingsView.setBackgroundResource(R.drawable.my_top_message);
        settingsButton.setOnClickListener(this);
        settingsView.setOnClickListener(this);
        footerView = (FooterView) findViewById(R.id.footer_tab_layout);
        footerView.setActivity(this);
        // Marks this page as footer tab 4. onResume sets it again each time the page comes back.
        footerView.setCurrentTab(4);

        avatarView = (ImageView) findViewById(R.id.my_user_portrait);
        signatureIcon = (ImageView) findViewById(R.id.my_signature_image);
        nicknameView = (TextView) findViewById(R.id.my_nickname_text);
        genderIcon = (ImageView) findViewById(R.id.rank_boy_icon);
        locationView = (TextView) findViewById(R.id.my_location_text);
        signatureView = (TextView) findViewById(R.id.my_signature_text);

        orderTabIndicator = (ImageView) findViewById(R.id.my_tabhost_order_image);
        goodsTabIndicator = (ImageView) findViewById(R.id.my_tabhost_goods_image);
        walletTabIndicator = (ImageView) findViewById(R.id.my_tabhost_wallet_image);

        // All indicators and panels start hidden, so no tab looks selected until one is tapped.
        orderTabIndicator.setVisibility(View.GONE);
        goodsTabIndicator.setVisibility(View.GONE);
        walletTabIndicator.setVisibility(View.GONE);

        nicknameAreaView = findViewById(R.id.vip_img1);
        signatureAreaView = findViewById(R.id.vip_img2);
        portraitAreaView = findViewById(R.id.vip_img3);

        rankView = findViewById(R.id.my_rank_layout);
        View favoriteView = findViewById(R.id.my_favorite_layout);
        recommendView = findViewById(R.id.my_recommended_layout);
        vipView = findViewById(R.id.my_vip_layout);
        avatarView.setOnClickListener(this);
        rankView.setOnClickListener(this);
        favoriteView.setOnClickListener(this);
        recommendView.setOnClickListener(this);
        vipView.setOnClickListener(this);

        View tabhostActivity = findViewById(R.id.my_tabhost_activity);
        activityCountView = (TextView) findViewById(R.id.my_activity_count_text);
        View tabhostGoods = findViewById(R.id.my_tabhost_goods);
        walletCountView = (TextView) findViewById(R.id.my_wallet_count_text);
        View tabhostOrder = findViewById(R.id.my_tabhost_order);
        goodsCountView = (TextView) findViewById(R.id.my_goods_count_text);

        tabhostActivity.setOnClickListener(this);
        tabhostGoods.setOnClickListener(this);
        tabhostOrder.setOnClickListener(this);

        activityPanel = (LinearLayout) findViewById(R.id.my_panel_activity);
        goodsPanel = (LinearLayout) findViewById(R.id.my_panel_goods);
        walletPanel = (LinearLayout) findViewById(R.id.my_panel_wallet);
        activityPanel.setVisibility(View.GONE);
        goodsPanel.setVisibility(View.GONE);
        walletPanel.setVisibility(View.GONE);

        accountBalanceView = (TextView) findViewById(R.id.my_wallet_service_balance);
        accountBalanceView2 = (TextView) findViewById(R.id.my_wallet_activity_priority);
        insuranceView = (TextView) findViewById(R.id.my_wallet_activity_running);
        planGuaranteeView = (TextView) findViewById(R.id.my_wallet_activity_guarantee);
        walletTotalView = (TextView) findViewById(R.id.my_wallet_total_data);
        TextView walletBalanceView = (TextView) findViewById(R.id.my_wallet_balance);
        bankCardCountView = (TextView) findViewById(R.id.my_wallet_card_count);
        balanceView = (TextView) findViewById(R.id.my_wallet_accurate_balance);

        View balanceLayout = findViewById(R.id.my_wallet_sperate_balance);
        View integralLayout = findViewById(R.id.my_wallet_integral);
        balanceLayout.setOnClickListener(this);
        integralLayout.setOnClickListener(this);
        walletBalanceView.setOnClickListener(this);
        LinearLayout sellLayout = (LinearLayout) findViewById(R.id.my_goods_order);
        sellCountView = (TextView) findViewById(R.id.my_goods_sell_count);
        buyCountView = (TextView) findViewById(R.id.my_goods_buy_count);
        sellLayout.setOnClickListener(this);

        shadowView = findViewById(R.id.my_block_shadow_view);
        ringView = (MyView) findViewById(R.id.my_block_ring_view);

        // Item sizes come from the drawables' intrinsic dimensions, in pixels for the current
        // screen density. showActivities applies them to each row.
        Drawable avatar = getResources().getDrawable(R.drawable.friend_def);
        avatarSize = avatar.getIntrinsicWidth();
        Drawable pic = getResources().getDrawable(R.drawable.my_001);
        backgroundWidth = pic.getIntrinsicWidth();
        backgroundHeight = pic.getMinimumHeight();

        // The ring view gets a SquareLayoutListener, which runs before the view is drawn.
        ViewTreeObserver vto = ringView.getViewTreeObserver();
        vto.addOnPreDrawListener(new SquareLayoutListener(this));
        // These two tasks start once per activity creation. PersonalInfoTask instead runs on every
        // resume until dataLoaded is true.
        new ActiveOwnerTask(this).execute("");
        new WalletTask(this).execute("");
    }

    /**
     * A two-press back exit. The first release sets the application's exit state to 1, shows a
     * toast and posts message 100 after 2000 ms. A release while the state is still 1 sets it to
     * 2, finishes this page and brings MainActivity to the top. Both branches return true, so the
     * back key is consumed; other keys go to the default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        boolean flag;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
        {
            if (((MyApplication) context.getApplicationContext()).getExitState() == 1)
            {
                ((MyApplication) context.getApplicationContext()).setExitState(2);
                finish();

                Intent intent = new Intent(this, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing MainActivity in
                // the task, rather than putting a second one on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Called right after finish and startActivity, so the scale_restore animation
                // replaces the default transition.
                overridePendingTransition(R.anim.scale_restore, R.anim.scale_restore);
            }
            else
            {
                ((MyApplication) context.getApplicationContext()).setExitState(1);
                handler.sendEmptyMessageDelayed(100, 2000);
                Toast.makeText(this, R.string.pree_exit, Toast.LENGTH_SHORT).show();
            }
            flag = true;
        }
        else
        {
            flag = super.onKeyUp(keyCode, event);
        }
        return flag;
    }

    @Override
    protected void onDestroy()
    {
        // The flag is set before super.onDestroy.
        destroyed = true;
        super.onDestroy();
    }

    @Override
    protected void onPause()
    {
        MobclickAgent.onPageEnd(getLocalClassName());
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        footerView.setCurrentTab(4);
        // Draws from cached state or defaults at once, before the fetches below start, so the page
        // is never blank while they run.
        refreshData();
        if (!dataLoaded)
        {
            new PersonalInfoTask(this).execute("");
            // The VIP card fetch is started together with PersonalInfoTask, guarded by the same
            // dataLoaded check.
            ActivationService.getInstance().fetch(this, new VipCardCallback(this));
        }
        MobclickAgent.onPageStart(getLocalClassName());
        MobclickAgent.onResume(this);
        super.onResume();
    }
}
