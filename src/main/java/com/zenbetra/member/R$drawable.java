/*
 * Maps each drawable name to its resource id under the 0x7f02 prefix, from activity_bg at
 * 0x7f020000 to yellow_btn_bg at 0x7f020140. The ids follow the string order of the names, and
 * each next field takes the next entry number. Names that differ only in a suffix therefore sit
 * side by side, while digits sort before the underscore. For that reason, groups such as blue5_bg
 * and blue_bg or vchannel2 and vchannel10 land in places that numeric order would not suggest.
 */
package com.zenbetra.member;

/**
 * Contains only ids. The image itself is loaded from the packaged resources by a call such as
 * Resources.getDrawable or ImageView.setImageResource, and such a lookup throws
 * Resources.NotFoundException when no resource carries the id.
 */
public final class R$drawable {
	/**
	 * Entry 0x0000 belongs to activity_bg because it is first in name order; entries for the
	 * fields below count up from here in the same order.
	 */
	public static final int activity_bg = 0x7f020000;
	public static final int addr = 0x7f020001;
	public static final int alipay = 0x7f020002;
	/**
	 * arrow_down (0x03) comes before arrow_down1 (0x04) because a name sorts before any longer
	 * name it begins, and arrow_right_blue and arrow_right_transparent (0x05, 0x06) precede
	 * arrow_up (0x07).
	 */
	public static final int arrow_down = 0x7f020003;
	public static final int arrow_down1 = 0x7f020004;
	public static final int arrow_right_blue = 0x7f020005;
	public static final int arrow_right_transparent = 0x7f020006;
	public static final int arrow_up = 0x7f020007;
	public static final int arrow_up1 = 0x7f020008;
	public static final int bank_card = 0x7f020009;
	/**
	 * Because the digits '1' and '5' sort before '_', the order is blue10_bg 0x0a, blue15_bg 0x0b,
	 * blue5_bg 0x0c, then blue_bg 0x0d, not the order of the numbers in the names.
	 */
	public static final int blue10_bg = 0x7f02000a;
	public static final int blue15_bg = 0x7f02000b;
	public static final int blue5_bg = 0x7f02000c;
	public static final int blue_bg = 0x7f02000d;
	public static final int blue_btn = 0x7f02000e;
	public static final int blue_btn_bg = 0x7f02000f;
	public static final int blue_e6_bg = 0x7f020010;
	public static final int blue_flag = 0x7f020011;
	public static final int bottom_bg = 0x7f020012;
	/**
	 * The five bottom items each hold three consecutive ids in the order _bg, _select, _unselect,
	 * so item N's _bg is 0x13 + 3(N-1): item1_bg 0x13, item3_bg 0x19, item5_bg 0x1f, with _select
	 * one above and _unselect two above.
	 */
	public static final int bottom_item1_bg = 0x7f020013;
	public static final int bottom_item1_select = 0x7f020014;
	public static final int bottom_item1_unselect = 0x7f020015;
	public static final int bottom_item2_bg = 0x7f020016;
	public static final int bottom_item2_select = 0x7f020017;
	public static final int bottom_item2_unselect = 0x7f020018;
	public static final int bottom_item3_bg = 0x7f020019;
	public static final int bottom_item3_select = 0x7f02001a;
	public static final int bottom_item3_unselect = 0x7f02001b;
	public static final int bottom_item4_bg = 0x7f02001c;
	public static final int bottom_item4_select = 0x7f02001d;
	public static final int bottom_item4_unselect = 0x7f02001e;
	public static final int bottom_item5_bg = 0x7f02001f;
	public static final int bottom_item5_select = 0x7f020020;
	public static final int bottom_item5_unselect = 0x7f020021;
	public static final int button_bg = 0x7f020022;
	/**
	 * cal_normal_date (0x23) and cal_selected_date (0x24) are adjacent, but cur_day_bg (0x41) and
	 * sel_day_bg (0xe0) are far apart because their names sort elsewhere.
	 */
	public static final int cal_normal_date = 0x7f020023;
	/** 日历选中框 */
	public static final int cal_selected_date = 0x7f020024;
	public static final int cancel_order = 0x7f020025;
	public static final int card = 0x7f020026;
	public static final int card_blue_btn = 0x7f020027;
	public static final int card_gray_btn = 0x7f020028;
	public static final int check_icon = 0x7f020029;
	/**
	 * The circle_ group runs from circle_blue 0x2a to circle_yellow 0x33; circle_blue and
	 * circle_blue_bg are distinct ids, so a caller must pick the exact field.
	 */
	public static final int circle_blue = 0x7f02002a;
	public static final int circle_blue_bg = 0x7f02002b;
	public static final int circle_color_bg = 0x7f02002c;
	public static final int circle_green = 0x7f02002d;
	public static final int circle_hollow_blue_bg = 0x7f02002e;
	public static final int circle_red_bg = 0x7f02002f;
	public static final int circle_rose = 0x7f020030;
	public static final int circle_solid_blue_bg = 0x7f020031;
	public static final int circle_trans = 0x7f020032;
	public static final int circle_yellow = 0x7f020033;
	public static final int close2 = 0x7f020034;
	/**
	 * coach1 0x35 and coach2 0x36 precede coach_fg 0x37, just as course1 0x3e and course2 0x3f
	 * precede course_img_def 0x40.
	 */
	public static final int coach1 = 0x7f020035;
	public static final int coach2 = 0x7f020036;
	public static final int coach_fg = 0x7f020037;
	public static final int coder = 0x7f020038;
	public static final int coming_soon_bg = 0x7f020039;
	public static final int comment_def = 0x7f02003a;
	public static final int comment_fg = 0x7f02003b;
	public static final int comment_none = 0x7f02003c;
	public static final int consume_none = 0x7f02003d;
	public static final int course1 = 0x7f02003e;
	public static final int course2 = 0x7f02003f;
	public static final int course_img_def = 0x7f020040;
	public static final int cur_day_bg = 0x7f020041;
	/**
	 * 数据同步
	 */
	public static final int data_sync = 0x7f020042;
	public static final int def_user = 0x7f020043;
	public static final int delete_small = 0x7f020044;
	public static final int delete_small_selected = 0x7f020045;
	public static final int dot_blue = 0x7f020046;
	public static final int dot_gray = 0x7f020047;
	public static final int edit = 0x7f020048;
	public static final int edit_bg = 0x7f020049;
	/**
	 * enterprise30, enterprise32 and enterprise40 take 0x4a to 0x4c. heathy30 to heathy40 take
	 * 0x5e to 0x60, and sale30 to sale40 take 0xcd to 0xcf. Each triple is consecutive in the same
	 * suffix order.
	 */
	public static final int enterprise30 = 0x7f02004a;
	public static final int enterprise32 = 0x7f02004b;
	public static final int enterprise40 = 0x7f02004c;
	public static final int eye_close = 0x7f02004d;
	public static final int eye_open = 0x7f02004e;
	public static final int favorite = 0x7f02004f;
	public static final int favorite1 = 0x7f020050;
	public static final int fitness_card1 = 0x7f020051;
	public static final int fitness_card2 = 0x7f020052;
	public static final int friend = 0x7f020053;
	public static final int friend_contact = 0x7f020054;
	public static final int friend_def = 0x7f020055;
	public static final int friend_qq = 0x7f020056;
	public static final int friend_wx = 0x7f020057;
	public static final int gray_bg = 0x7f020058;
	public static final int gray_btn_bg = 0x7f020059;
	public static final int gray_round_bg = 0x7f02005a;
	public static final int gray_round_bg1 = 0x7f02005b;
	public static final int health_record = 0x7f02005c;
	public static final int health_report = 0x7f02005d;
	public static final int heathy30 = 0x7f02005e;
	public static final int heathy32 = 0x7f02005f;
	public static final int heathy40 = 0x7f020060;
	public static final int home_banner1 = 0x7f020061;
	public static final int hot_icon = 0x7f020062;
	public static final int ic_launcher = 0x7f020063;
	public static final int int_blue_btn = 0x7f020064;
	public static final int int_grid_select_bg = 0x7f020065;
	public static final int int_white_btn = 0x7f020066;
	public static final int integral_banner2 = 0x7f020067;
	public static final int integral_feet = 0x7f020068;
	public static final int integral_tips_bg = 0x7f020069;
	public static final int item_blue_bg = 0x7f02006a;
	public static final int item_gray_bg = 0x7f02006b;
	public static final int item_white_bg = 0x7f02006c;
	public static final int item_white_select = 0x7f02006d;
	public static final int line = 0x7f02006e;
	public static final int line_d9 = 0x7f02006f;
	public static final int line_e6_bg = 0x7f020070;
	public static final int line_top_white_bg = 0x7f020071;
	public static final int line_white_bg = 0x7f020072;
	public static final int list_select_bg = 0x7f020073;
	public static final int list_select_bg1 = 0x7f020074;
	public static final int loading_bg = 0x7f020075;
	public static final int login_bg = 0x7f020076;
	public static final int login_bg1 = 0x7f020077;
	/**
	 * login_btn_bg 0x78, login_btn_bg_disable 0x79 and login_button_bg 0x7a are three separate
	 * resources despite their close names, and swapping one field for another shows a different
	 * image.
	 */
	public static final int login_btn_bg = 0x7f020078;
	public static final int login_btn_bg_disable = 0x7f020079;
	public static final int login_button_bg = 0x7f02007a;
	public static final int login_line = 0x7f02007b;
	/**
	 * logo 0x7c is followed by logo1 0x7d and only then by logo_wechat 0x7e, because '1' sorts
	 * before '_'.
	 */
	public static final int logo = 0x7f02007c;
	public static final int logo1 = 0x7f02007d;
	public static final int logo_wechat = 0x7f02007e;
	public static final int logo_wechatfavorite = 0x7f02007f;
	public static final int logo_wechatmoments = 0x7f020080;
	public static final int main_item_bg = 0x7f020081;
	public static final int main_split = 0x7f020082;
	public static final int main_top_bg = 0x7f020083;
	public static final int man_icon = 0x7f020084;
	public static final int map = 0x7f020085;
	public static final int map_icon = 0x7f020086;
	public static final int message_big_icon = 0x7f020087;
	public static final int messages = 0x7f020088;
	/**
	 * minus, minus1 and minus2 take 0x89 to 0x8b, matching plus, plus1 and plus2 at 0xa5 to 0xa7;
	 * the unsuffixed name is always the lowest of its set.
	 */
	public static final int minus = 0x7f020089;
	public static final int minus1 = 0x7f02008a;
	public static final int minus2 = 0x7f02008b;
	public static final int msg = 0x7f02008c;
	public static final int msg_icon = 0x7f02008d;
	public static final int my_activity_none = 0x7f02008e;
	public static final int my_bg = 0x7f02008f;
	public static final int my_favorite = 0x7f020090;
	public static final int my_rank = 0x7f020091;
	public static final int my_triage = 0x7f020092;
	public static final int my_user_def = 0x7f020093;
	public static final int mytreasure1 = 0x7f020094;
	public static final int mytreasure2 = 0x7f020095;
	public static final int new_icon = 0x7f020096;
	public static final int no_course = 0x7f020097;
	public static final int no_fitness = 0x7f020098;
	public static final int no_venues = 0x7f020099;
	public static final int open = 0x7f02009a;
	public static final int orange_bg = 0x7f02009b;
	public static final int order_info = 0x7f02009c;
	public static final int order_ok = 0x7f02009d;
	public static final int order_overage = 0x7f02009e;
	/**
	 * order_select 0x9f and order_unselect 0xa0 are adjacent only because their names sort
	 * together; nothing in this class ties the two ids to each other.
	 */
	public static final int order_select = 0x7f02009f;
	public static final int order_unselect = 0x7f0200a0;
	public static final int order_weixin = 0x7f0200a1;
	public static final int overage_icon = 0x7f0200a2;
	public static final int payment = 0x7f0200a3;
	public static final int phone_icon = 0x7f0200a4;
	public static final int plus = 0x7f0200a5;
	public static final int plus1 = 0x7f0200a6;
	public static final int plus2 = 0x7f0200a7;
	public static final int popup_del = 0x7f0200a8;
	public static final int progress_define = 0x7f0200a9;
	public static final int pwd = 0x7f0200aa;
	public static final int qq_icon = 0x7f0200ab;
	/**
	 * recharge_btn_bg_disable 0xac comes before recharge_button_bg 0xad, the same pattern as the
	 * login_ pair above.
	 */
	public static final int recharge_btn_bg_disable = 0x7f0200ac;
	public static final int recharge_button_bg = 0x7f0200ad;
	public static final int recharge_ok = 0x7f0200ae;
	public static final int recommend = 0x7f0200af;
	public static final int red_bg = 0x7f0200b0;
	/**
	 * The refund_ images run refund_bg 0xb1, refund_ok 0xb2, refund_refuse 0xb3 and refund_waiting
	 * 0xb4.
	 */
	public static final int refund_bg = 0x7f0200b1;
	public static final int refund_ok = 0x7f0200b2;
	public static final int refund_refuse = 0x7f0200b3;
	public static final int refund_waiting = 0x7f0200b4;
	public static final int reserve_ok = 0x7f0200b5;
	public static final int reset_map = 0x7f0200b6;
	public static final int round_24_white_bg = 0x7f0200b7;
	public static final int round_3_gray_bg = 0x7f0200b8;
	public static final int round_7f_bg = 0x7f0200b9;
	public static final int round_blue_1 = 0x7f0200ba;
	public static final int round_blue_bg = 0x7f0200bb;
	public static final int round_blue_bg1 = 0x7f0200bc;
	public static final int round_blue_btn = 0x7f0200bd;
	public static final int round_edit_bg = 0x7f0200be;
	public static final int round_green_1 = 0x7f0200bf;
	public static final int round_purple_1 = 0x7f0200c0;
	public static final int round_red_1 = 0x7f0200c1;
	public static final int round_red_2 = 0x7f0200c2;
	public static final int round_red_bg = 0x7f0200c3;
	public static final int round_six_bg = 0x7f0200c4;
	public static final int round_stroke_red_bg = 0x7f0200c5;
	public static final int round_white_edit_bg = 0x7f0200c6;
	public static final int round_yellow_1 = 0x7f0200c7;
	public static final int round_yellow_bg = 0x7f0200c8;
	/**
	 * rtn, rtn1 and rtn2 take 0xc9 to 0xcb, and rtn_cancel follows at 0xcc because '_' sorts after
	 * the digits.
	 */
	public static final int rtn = 0x7f0200c9;
	public static final int rtn1 = 0x7f0200ca;
	public static final int rtn2 = 0x7f0200cb;
	public static final int rtn_cancel = 0x7f0200cc;
	public static final int sale30 = 0x7f0200cd;
	public static final int sale32 = 0x7f0200ce;
	public static final int sale40 = 0x7f0200cf;
	public static final int scan = 0x7f0200d0;
	/**
	 * The scard_icon_ names sort between scard_golden and scard_platinum. As a result,
	 * scard_diamond 0xd1 and scard_golden 0xd2 are followed by the four icons at 0xd3 to 0xd6, and
	 * only then by scard_platinum 0xd7 and scard_silver 0xd8, so a card image and its icon are not
	 * adjacent.
	 */
	public static final int scard_diamond = 0x7f0200d1;
	public static final int scard_golden = 0x7f0200d2;
	public static final int scard_icon_diamond = 0x7f0200d3;
	public static final int scard_icon_golden = 0x7f0200d4;
	public static final int scard_icon_platinum = 0x7f0200d5;
	public static final int scard_icon_silver = 0x7f0200d6;
	public static final int scard_platinum = 0x7f0200d7;
	public static final int scard_silver = 0x7f0200d8;
	public static final int search_btn = 0x7f0200d9;
	public static final int search_clear = 0x7f0200da;
	public static final int search_his = 0x7f0200db;
	public static final int search_icon = 0x7f0200dc;
	public static final int search_icon1 = 0x7f0200dd;
	public static final int seek = 0x7f0200de;
	public static final int seekbar_define = 0x7f0200df;
	public static final int sel_day_bg = 0x7f0200e0;
	public static final int select = 0x7f0200e1;
	public static final int session_common_btn_selector = 0x7f0200e2;
	public static final int setting = 0x7f0200e3;
	public static final int share = 0x7f0200e4;
	public static final int sign_banner = 0x7f0200e5;
	public static final int sign_hint = 0x7f0200e6;
	public static final int sign_ok = 0x7f0200e7;
	public static final int signed_icon = 0x7f0200e8;
	public static final int split = 0x7f0200e9;
	public static final int split_line = 0x7f0200ea;
	public static final int sports_bg = 0x7f0200eb;
	public static final int sports_plan_man = 0x7f0200ec;
	/**
	 * The star_small_ set is rating_bar 0xed, select 0xee and unselect 0xef.
	 */
	public static final int star_small_rating_bar = 0x7f0200ed;
	public static final int star_small_select = 0x7f0200ee;
	public static final int star_small_unselect = 0x7f0200ef;
	public static final int start_bg = 0x7f0200f0;
	public static final int statement_account = 0x7f0200f1;
	public static final int stop = 0x7f0200f2;
	public static final int stroll = 0x7f0200f3;
	public static final int superman_hint = 0x7f0200f4;
	public static final int superman_ok = 0x7f0200f5;
	public static final int tab_cursor = 0x7f0200f6;
	public static final int tel = 0x7f0200f7;
	public static final int tel_bg = 0x7f0200f8;
	public static final int title = 0x7f0200f9;
	public static final int title_background = 0x7f0200fa;
	public static final int toggle_track_s = 0x7f0200fb;
	/**
	 * This drawable transparent (0xfc) is separate from the color transparent in R$color
	 * (0x7f060011); passing one where the other is expected names a different resource.
	 */
	public static final int transparent = 0x7f0200fc;
	public static final int user = 0x7f0200fd;
	public static final int user_fg = 0x7f0200fe;
	public static final int user_icon_cariello = 0x7f0200ff;
	public static final int user_icon_fitnesst = 0x7f020100;
	public static final int user_icon_today_num = 0x7f020101;
	public static final int user_photo_fg = 0x7f020102;
	/**
	 * Name order puts vchannel1 at 0x103, vchannel10 through vchannel19 at 0x104 to 0x10d,
	 * vchannel2 at 0x10e and vchannel9 at 0x115. A channel number therefore cannot be turned into
	 * its id by adding to vchannel1.
	 */
	public static final int vchannel1 = 0x7f020103;
	public static final int vchannel10 = 0x7f020104;
	public static final int vchannel11 = 0x7f020105;
	public static final int vchannel12 = 0x7f020106;
	public static final int vchannel13 = 0x7f020107;
	public static final int vchannel14 = 0x7f020108;
	public static final int vchannel15 = 0x7f020109;
	public static final int vchannel16 = 0x7f02010a;
	public static final int vchannel17 = 0x7f02010b;
	public static final int vchannel18 = 0x7f02010c;
	public static final int vchannel19 = 0x7f02010d;
	public static final int vchannel2 = 0x7f02010e;
	public static final int vchannel3 = 0x7f02010f;
	public static final int vchannel4 = 0x7f020110;
	public static final int vchannel5 = 0x7f020111;
	public static final int vchannel6 = 0x7f020112;
	public static final int vchannel7 = 0x7f020113;
	public static final int vchannel8 = 0x7f020114;
	public static final int vchannel9 = 0x7f020115;
	public static final int venue_def = 0x7f020116;
	public static final int venue_detail_def = 0x7f020117;
	/**
	 * venue_use_bug 0x118, venue_use_none 0x119 and venue_use_ok 0x11a are consecutive.
	 */
	public static final int venue_use_bug = 0x7f020118;
	public static final int venue_use_none = 0x7f020119;
	public static final int venue_use_ok = 0x7f02011a;
	public static final int vip_hat = 0x7f02011b;
	public static final int vip_icon_38 = 0x7f02011c;
	public static final int vip_round = 0x7f02011d;
	public static final int vipcard_img_head = 0x7f02011e;
	public static final int vline = 0x7f02011f;
	/**
	 * vsort1 to vsort7 are consecutive from 0x120 to 0x126, since single-digit suffixes sort in
	 * numeric order.
	 */
	public static final int vsort1 = 0x7f020120;
	public static final int vsort2 = 0x7f020121;
	public static final int vsort3 = 0x7f020122;
	public static final int vsort4 = 0x7f020123;
	public static final int vsort5 = 0x7f020124;
	public static final int vsort6 = 0x7f020125;
	public static final int vsort7 = 0x7f020126;
	public static final int vsplit_big = 0x7f020127;
	/**
	 * w1 to w5 run from 0x128 to 0x12c.
	 */
	public static final int w1 = 0x7f020128;
	public static final int w2 = 0x7f020129;
	public static final int w3 = 0x7f02012a;
	public static final int w4 = 0x7f02012b;
	public static final int w5 = 0x7f02012c;
	/**
	 * The wallet_ images fill 0x12d to 0x138, from wallet_anti1 to wallet_sell, with each numbered
	 * pair such as wallet_bund1 and wallet_bund2 side by side.
	 */
	public static final int wallet_anti1 = 0x7f02012d;
	public static final int wallet_anti2 = 0x7f02012e;
	public static final int wallet_bund1 = 0x7f02012f;
	public static final int wallet_bund2 = 0x7f020130;
	public static final int wallet_buy = 0x7f020131;
	public static final int wallet_course = 0x7f020132;
	public static final int wallet_detail = 0x7f020133;
	public static final int wallet_fitness = 0x7f020134;
	public static final int wallet_fund1 = 0x7f020135;
	public static final int wallet_fund2 = 0x7f020136;
	public static final int wallet_money = 0x7f020137;
	public static final int wallet_sell = 0x7f020138;
	public static final int weibo_icon = 0x7f020139;
	public static final int weixin_icon = 0x7f02013a;
	public static final int white_bg = 0x7f02013b;
	public static final int white_round_bg = 0x7f02013c;
	public static final int wifi = 0x7f02013d;
	public static final int woman_icon = 0x7f02013e;
	public static final int xlistview_arrow = 0x7f02013f;
	/**
	 * yellow_btn_bg holds the highest entry, 0x140, as the last name in sort order.
	 */
	public static final int yellow_btn_bg = 0x7f020140;
}
