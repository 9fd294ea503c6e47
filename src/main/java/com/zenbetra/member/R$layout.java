/*
 * Maps each layout name to its resource id under the 0x7f03 prefix, from activity_about at
 * 0x7f030000 to xlistview_header at 0x7f03009e. The fields run in name order, and each next one
 * takes the next entry number with no gaps. Activity layouts fill 0x00 to 0x53 because their
 * shared prefix sorts first, and the item, view and popup layouts follow.
 */
package com.zenbetra.member;

/**
 * A layout id is passed to calls such as Activity.setContentView or LayoutInflater.inflate; a
 * wrong id inflates another layout or throws Resources.NotFoundException, and findViewById
 * afterwards finds only the views that layout declares.
 */
public final class R$layout {
	/**
	 * activity_about is first in name order and so holds entry 0x00.
	 */
	public static final int activity_about = 0x7f030000;
	public static final int activity_addcomment = 0x7f030001;
	public static final int activity_addorder = 0x7f030002;
	public static final int activity_capture = 0x7f030003;
	public static final int activity_citylist = 0x7f030004;
	public static final int activity_coach = 0x7f030005;
	public static final int activity_coachdetail = 0x7f030006;
	public static final int activity_coachreserve = 0x7f030007;
	public static final int activity_coachreserveok = 0x7f030008;
	public static final int activity_comment = 0x7f030009;
	/**
	 * Because '_' sorts before 'r', activity_consume_info 0x0a and activity_consume_sel 0x0b come
	 * before activity_consumerec 0x0c.
	 */
	public static final int activity_consume_info = 0x7f03000a;
	public static final int activity_consume_sel = 0x7f03000b;
	public static final int activity_consumerec = 0x7f03000c;
	public static final int activity_course = 0x7f03000d;
	public static final int activity_coursedetail = 0x7f03000e;
	public static final int activity_fitnesscard = 0x7f03000f;
	public static final int activity_fitnessdetail = 0x7f030010;
	public static final int activity_forgotpwd = 0x7f030011;
	public static final int activity_friend = 0x7f030012;
	public static final int activity_health_addproject = 0x7f030013;
	/**
	 * activity_healthdetail 0x14 and activity_healthdetail1 0x15 are separate layouts, followed by
	 * activity_healthmain 0x16 and the activity_healthplan pair at 0x17 and 0x18.
	 */
	public static final int activity_healthdetail = 0x7f030014;
	public static final int activity_healthdetail1 = 0x7f030015;
	public static final int activity_healthmain = 0x7f030016;
	public static final int activity_healthplan = 0x7f030017;
	public static final int activity_healthplan1 = 0x7f030018;
	public static final int activity_image = 0x7f030019;
	public static final int activity_integral_exc_cmf = 0x7f03001a;
	public static final int activity_integral_exchange = 0x7f03001b;
	public static final int activity_integrallist = 0x7f03001c;
	public static final int activity_interest = 0x7f03001d;
	public static final int activity_login = 0x7f03001e;
	public static final int activity_main = 0x7f03001f;
	public static final int activity_mall = 0x7f030020;
	public static final int activity_map = 0x7f030021;
	public static final int activity_merchant = 0x7f030022;
	public static final int activity_msg = 0x7f030023;
	public static final int activity_my = 0x7f030024;
	/**
	 * activity_mycal 0x25 and activity_mycal1 0x26 are distinct layouts; the 1 suffix is just part
	 * of the name and does not pick a variant at run time.
	 */
	public static final int activity_mycal = 0x7f030025;
	public static final int activity_mycal1 = 0x7f030026;
	public static final int activity_myfavorite = 0x7f030027;
	public static final int activity_myintegral = 0x7f030028;
	public static final int activity_myorder = 0x7f030029;
	public static final int activity_myrank = 0x7f03002a;
	public static final int activity_orderdetail = 0x7f03002b;
	public static final int activity_other = 0x7f03002c;
	/**
	 * activity_pay 0x2d, activity_pay1 0x2e, activity_paymode 0x2f and activity_paypwd 0x30 are
	 * consecutive because the bare name sorts first, then the digit, then the letters.
	 */
	public static final int activity_pay = 0x7f03002d;
	public static final int activity_pay1 = 0x7f03002e;
	public static final int activity_paymode = 0x7f03002f;
	public static final int activity_paypwd = 0x7f030030;
	public static final int activity_plan_target = 0x7f030031;
	public static final int activity_plus = 0x7f030032;
	public static final int activity_recharge = 0x7f030033;
	public static final int activity_rechargeok = 0x7f030034;
	public static final int activity_refund = 0x7f030035;
	/**
	 * activity_register, activity_register1 and activity_register2 take 0x36 to 0x38, each a
	 * separate layout.
	 */
	public static final int activity_register = 0x7f030036;
	public static final int activity_register1 = 0x7f030037;
	public static final int activity_register2 = 0x7f030038;
	public static final int activity_remind = 0x7f030039;
	public static final int activity_remindlist = 0x7f03003a;
	public static final int activity_retrivepwd = 0x7f03003b;
	public static final int activity_return = 0x7f03003c;
	public static final int activity_search = 0x7f03003d;
	public static final int activity_setting = 0x7f03003e;
	public static final int activity_share = 0x7f03003f;
	public static final int activity_signmain = 0x7f030040;
	public static final int activity_signrecord = 0x7f030041;
	public static final int activity_sportcard = 0x7f030042;
	public static final int activity_sportcard_detail = 0x7f030043;
	public static final int activity_sportok = 0x7f030044;
	public static final int activity_sportorder = 0x7f030045;
	public static final int activity_sportrefund = 0x7f030046;
	public static final int activity_sportupgrade = 0x7f030047;
	/**
	 * activity_start 0x48 and activity_start1 0x49 are two layouts; choosing between them means
	 * passing the exact field.
	 */
	public static final int activity_start = 0x7f030048;
	public static final int activity_start1 = 0x7f030049;
	public static final int activity_user_edit = 0x7f03004a;
	public static final int activity_userinfo = 0x7f03004b;
	public static final int activity_venue = 0x7f03004c;
	public static final int activity_venuedetail = 0x7f03004d;
	public static final int activity_venueimage = 0x7f03004e;
	public static final int activity_vipcard = 0x7f03004f;
	public static final int activity_wallet = 0x7f030050;
	public static final int activity_webdetail = 0x7f030051;
	public static final int activity_welcome = 0x7f030052;
	public static final int activity_wx = 0x7f030053;
	/**
	 * bottom at 0x54 is the first layout after the activity_ group ends with activity_wx at 0x53.
	 * R$id also has a bottom field (0x7f070010); that is a view id, not a layout.
	 */
	public static final int bottom = 0x7f030054;
	public static final int cal_grid_item = 0x7f030055;
	public static final int cal_head_grid_item = 0x7f030056;
	public static final int city_listitem = 0x7f030057;
	public static final int coach_list = 0x7f030058;
	public static final int coach_listitem = 0x7f030059;
	public static final int coach_listitem1 = 0x7f03005a;
	public static final int comment_listitem = 0x7f03005b;
	public static final int consume_child_listitem = 0x7f03005c;
	public static final int consume_group_listitem = 0x7f03005d;
	public static final int consume_headview = 0x7f03005e;
	public static final int consume_headview1 = 0x7f03005f;
	public static final int consume_listitem = 0x7f030060;
	public static final int consume_sel_child_listitem = 0x7f030061;
	public static final int course_listitem = 0x7f030062;
	public static final int dlg_view = 0x7f030063;
	public static final int fitnesscard_view = 0x7f030064;
	public static final int fragment_blance = 0x7f030065;
	public static final int fragment_integral = 0x7f030066;
	public static final int fragment_list = 0x7f030067;
	public static final int friend_listitem = 0x7f030068;
	/**
	 * head here is a layout id (0x69), while R$id.head (0x7f0700d6) is a view id, so the two
	 * cannot stand in for each other.
	 */
	public static final int head = 0x7f030069;
	public static final int health_giveitem = 0x7f03006a;
	public static final int health_giveitem1 = 0x7f03006b;
	public static final int health_giveitem2 = 0x7f03006c;
	public static final int integral_listitem = 0x7f03006d;
	public static final int interest_griditem = 0x7f03006e;
	/**
	 * This layout loading_dialog (0x6f) shares its name with the style loading_dialog in R$style
	 * (0x7f0b000a); the number decides which resource a call gets.
	 */
	public static final int loading_dialog = 0x7f03006f;
	public static final int main_listitem = 0x7f030070;
	public static final int main_view = 0x7f030071;
	public static final int mapmark_view = 0x7f030072;
	public static final int msg_listitem = 0x7f030073;
	public static final int myactivity_item = 0x7f030074;
	public static final int myactivity_none = 0x7f030075;
	public static final int myactivity_view = 0x7f030076;
	public static final int myedittext = 0x7f030077;
	public static final int myorder_item = 0x7f030078;
	public static final int myorder_list = 0x7f030079;
	public static final int myorder_listitem = 0x7f03007a;
	public static final int mytreasure_view = 0x7f03007b;
	public static final int mywallet_view = 0x7f03007c;
	public static final int notice_context = 0x7f03007d;
	public static final int notice_head = 0x7f03007e;
	public static final int order = 0x7f03007f;
	public static final int paid_list = 0x7f030080;
	public static final int paid_listitem = 0x7f030081;
	public static final int paymode_listitem = 0x7f030082;
	public static final int prepaid_list = 0x7f030083;
	public static final int rank_list = 0x7f030084;
	public static final int rank_listitem = 0x7f030085;
	public static final int refund_listitem = 0x7f030086;
	public static final int remind_listitem = 0x7f030087;
	public static final int reserve_buyitem = 0x7f030088;
	public static final int reserve_curtime = 0x7f030089;
	public static final int reserve_timeitem = 0x7f03008a;
	public static final int search_clear_listitem = 0x7f03008b;
	/**
	 * search_filter_one_listitem 0x8c and its popup 0x8d come before the two_ pair at 0x8e and
	 * 0x8f, because "one" sorts before "two".
	 */
	public static final int search_filter_one_listitem = 0x7f03008c;
	public static final int search_filter_one_popup = 0x7f03008d;
	public static final int search_filter_two_listitem = 0x7f03008e;
	public static final int search_filter_two_popup = 0x7f03008f;
	public static final int search_listitem = 0x7f030090;
	public static final int search_listitem1 = 0x7f030091;
	public static final int share_listitem = 0x7f030092;
	public static final int sign_popup = 0x7f030093;
	public static final int sportcard_view = 0x7f030094;
	public static final int sportcard_view1 = 0x7f030095;
	public static final int text_bubble = 0x7f030096;
	public static final int venue_hot_griditem = 0x7f030097;
	public static final int venue_listitem = 0x7f030098;
	public static final int venueimage_griditem = 0x7f030099;
	public static final int wallet_group_listitem = 0x7f03009a;
	public static final int wallet_listitem = 0x7f03009b;
	public static final int week_griditem = 0x7f03009c;
	/**
	 * xlistview_footer 0x9d and xlistview_header 0x9e hold the last two entries; the view ids
	 * inside them are the xlistview_ fields of R$id.
	 */
	public static final int xlistview_footer = 0x7f03009d;
	public static final int xlistview_header = 0x7f03009e;
}
