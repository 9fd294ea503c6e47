/*
 * Maps each string resource name to its id under the 0x7f0a prefix, from QQ at 0x7f0a0000 to yes
 * at 0x7f0a0151. The fields run in name order, with each next one taking the next entry and no
 * gaps. The fields hold only ids: the text is read from the packaged resources with getString or
 * getText. Many names here also appear in R$id or R$layout with different numbers.
 */
package com.zenbetra.member;

/**
 * TextView.setText(int) and Context.getString(int) both treat their argument as one of these ids,
 * so a plain number passed there is looked up as a string resource rather than shown. A lookup
 * throws Resources.NotFoundException when no resource carries the id.
 */
public final class R$string {
	/**
	 * QQ holds entry 0x000 because uppercase letters sort before lowercase; the lowercase
	 * qq_friend is a separate string at 0xc7.
	 */
	public static final int QQ = 0x7f0a0000;
	public static final int about = 0x7f0a0001;
	public static final int about_hint = 0x7f0a0002;
	public static final int accept = 0x7f0a0003;
	public static final int account_balance = 0x7f0a0004;
	public static final int account_detail = 0x7f0a0005;
	public static final int add_comment = 0x7f0a0006;
	public static final int add_order = 0x7f0a0007;
	public static final int add_project = 0x7f0a0008;
	public static final int ali_message = 0x7f0a0009;
	public static final int app_name = 0x7f0a000a;
	public static final int apply_merchant = 0x7f0a000b;
	public static final int apply_merchant1 = 0x7f0a000c;
	public static final int apply_num = 0x7f0a000d;
	public static final int apply_venue = 0x7f0a000e;
	public static final int appointment = 0x7f0a000f;
	public static final int balance = 0x7f0a0010;
	public static final int bank_card = 0x7f0a0011;
	public static final int bet_thin = 0x7f0a0012;
	public static final int bind_phone_ok = 0x7f0a0013;
	public static final int blance_remainder = 0x7f0a0014;
	/**
	 * buy here is a string id (0x7f0a0015), while R$id.buy is a view id (0x7f07004c), so using the
	 * view id in getString does not name this string.
	 */
	public static final int buy = 0x7f0a0015;
	public static final int buy_confirm = 0x7f0a0016;
	public static final int buy_zenbetra_coupon = 0x7f0a0017;
	public static final int buy_note = 0x7f0a0018;
	public static final int buy_now = 0x7f0a0019;
	public static final int buy_ok = 0x7f0a001a;
	public static final int cal = 0x7f0a001b;
	public static final int cancel = 0x7f0a001c;
	public static final int cannot_resolve = 0x7f0a001d;
	public static final int cariello = 0x7f0a001e;
	public static final int cariello1 = 0x7f0a001f;
	/**
	 * cash_fund 0x20, cash_fund1 0x21 and cash_fund_hint 0x22 follow the rule that a digit sorts
	 * before '_', which also places health_blank1 (0x56) right after health_blank (0x55).
	 */
	public static final int cash_fund = 0x7f0a0020;
	public static final int cash_fund1 = 0x7f0a0021;
	public static final int cash_fund_hint = 0x7f0a0022;
	public static final int chg_pwd_ok = 0x7f0a0023;
	public static final int city_chg = 0x7f0a0024;
	public static final int close = 0x7f0a0025;
	public static final int coach = 0x7f0a0026;
	public static final int coach_course = 0x7f0a0027;
	public static final int coach_detail = 0x7f0a0028;
	public static final int coach_favorite_none = 0x7f0a0029;
	public static final int coach_intr = 0x7f0a002a;
	public static final int code_val = 0x7f0a002b;
	public static final int come_on = 0x7f0a002c;
	public static final int comment = 0x7f0a002d;
	public static final int comment_hint = 0x7f0a002e;
	public static final int comment_num = 0x7f0a002f;
	public static final int company = 0x7f0a0030;
	public static final int confrontation_bond = 0x7f0a0031;
	public static final int consume_date = 0x7f0a0032;
	public static final int consume_orderno = 0x7f0a0033;
	public static final int consume_rec = 0x7f0a0034;
	public static final int consume_venue_hint = 0x7f0a0035;
	public static final int consume_venue_none = 0x7f0a0036;
	public static final int copyright = 0x7f0a0037;
	public static final int course = 0x7f0a0038;
	public static final int course_coach = 0x7f0a0039;
	public static final int course_detail = 0x7f0a003a;
	public static final int course_favorite_none = 0x7f0a003b;
	public static final int course_no_coach = 0x7f0a003c;
	public static final int course_priend = 0x7f0a003d;
	public static final int course_start = 0x7f0a003e;
	public static final int cur_using = 0x7f0a003f;
	public static final int cur_ver = 0x7f0a0040;
	public static final int current_integral = 0x7f0a0041;
	public static final int current_weight = 0x7f0a0042;
	public static final int data_sync = 0x7f0a0043;
	public static final int delete = 0x7f0a0044;
	public static final int detail_intr = 0x7f0a0045;
	public static final int download_failed = 0x7f0a0046;
	public static final int download_hint = 0x7f0a0047;
	public static final int exit = 0x7f0a0048;
	public static final int fitness = 0x7f0a0049;
	public static final int fitness_card = 0x7f0a004a;
	public static final int fitness_detail = 0x7f0a004b;
	public static final int fitness_num = 0x7f0a004c;
	public static final int forget_pwd = 0x7f0a004d;
	public static final int get_coder = 0x7f0a004e;
	public static final int get_pwd = 0x7f0a004f;
	public static final int give_project = 0x7f0a0050;
	public static final int go_here = 0x7f0a0051;
	public static final int goods = 0x7f0a0052;
	public static final int has_expired = 0x7f0a0053;
	public static final int has_finished = 0x7f0a0054;
	public static final int health_blank = 0x7f0a0055;
	public static final int health_blank1 = 0x7f0a0056;
	public static final int health_chg_ok = 0x7f0a0057;
	public static final int health_cost = 0x7f0a0058;
	public static final int health_del_ok = 0x7f0a0059;
	public static final int health_detail = 0x7f0a005a;
	public static final int health_fund = 0x7f0a005b;
	/**
	 * health_plan, health_plan1, health_plan_rtn and health_plan_rtn_rec take 0x5c to 0x5f in that
	 * order.
	 */
	public static final int health_plan = 0x7f0a005c;
	public static final int health_plan1 = 0x7f0a005d;
	public static final int health_plan_rtn = 0x7f0a005e;
	public static final int health_plan_rtn_rec = 0x7f0a005f;
	public static final int health_record = 0x7f0a0060;
	public static final int health_refundable = 0x7f0a0061;
	public static final int health_report = 0x7f0a0062;
	public static final int hint = 0x7f0a0063;
	public static final int image_list = 0x7f0a0064;
	public static final int img_out_hint = 0x7f0a0065;
	public static final int input_coder = 0x7f0a0066;
	public static final int inteegral = 0x7f0a0067;
	public static final int integral_change = 0x7f0a0068;
	public static final int integral_df = 0x7f0a0069;
	public static final int integral_exchange = 0x7f0a006a;
	public static final int integral_exchange1 = 0x7f0a006b;
	/**
	 * integral_no1 to integral_no4 are consecutive from 0x6c to 0x6f, so the suffix plus 0x6b
	 * gives each entry number.
	 */
	public static final int integral_no1 = 0x7f0a006c;
	public static final int integral_no2 = 0x7f0a006d;
	public static final int integral_no3 = 0x7f0a006e;
	public static final int integral_no4 = 0x7f0a006f;
	public static final int integral_out = 0x7f0a0070;
	public static final int integral_rec = 0x7f0a0071;
	public static final int interest = 0x7f0a0072;
	public static final int interest_hint = 0x7f0a0073;
	public static final int is_downloading = 0x7f0a0074;
	/**
	 * is_loading (0x75) and loading (0x78) are two different strings; nothing here makes one an
	 * alias of the other.
	 */
	public static final int is_loading = 0x7f0a0075;
	public static final int join = 0x7f0a0076;
	public static final int later_upgrade = 0x7f0a0077;
	public static final int loading = 0x7f0a0078;
	public static final int login = 0x7f0a0079;
	public static final int login_pwd_hint = 0x7f0a007a;
	public static final int login_user_hint = 0x7f0a007b;
	public static final int main = 0x7f0a007c;
	public static final int makeup_phone = 0x7f0a007d;
	public static final int mall = 0x7f0a007e;
	public static final int manual = 0x7f0a007f;
	public static final int merchant = 0x7f0a0080;
	public static final int merchant_service = 0x7f0a0081;
	public static final int modify = 0x7f0a0082;
	public static final int more_coach = 0x7f0a0083;
	public static final int more_course = 0x7f0a0084;
	public static final int more_fitness_card = 0x7f0a0085;
	public static final int more_zenbetra = 0x7f0a0086;
	public static final int msg_center = 0x7f0a0087;
	public static final int my = 0x7f0a0088;
	public static final int my_activity = 0x7f0a0089;
	public static final int my_favorite = 0x7f0a008a;
	public static final int my_friend = 0x7f0a008b;
	public static final int my_rank = 0x7f0a008c;
	public static final int my_sign_empty = 0x7f0a008d;
	public static final int my_treasure = 0x7f0a008e;
	public static final int my_wallet = 0x7f0a008f;
	public static final int myorder = 0x7f0a0090;
	public static final int myorder_all = 0x7f0a0091;
	public static final int myorder_detail = 0x7f0a0092;
	public static final int myorder_none = 0x7f0a0093;
	public static final int myorder_wait = 0x7f0a0094;
	public static final int mytreasure_buy = 0x7f0a0095;
	public static final int mytreasure_sell = 0x7f0a0096;
	public static final int network_hint = 0x7f0a0097;
	public static final int next = 0x7f0a0098;
	/**
	 * no (0x99) and yes (0x151) are far apart, as are ok (0xa2) and cancel (0x1c), since placement
	 * follows spelling only.
	 */
	public static final int no = 0x7f0a0099;
	public static final int no_login = 0x7f0a009a;
	public static final int no_login1 = 0x7f0a009b;
	public static final int no_msg = 0x7f0a009c;
	public static final int no_refund_record = 0x7f0a009d;
	public static final int no_sel_date = 0x7f0a009e;
	public static final int nothing = 0x7f0a009f;
	public static final int now_upgrade = 0x7f0a00a0;
	public static final int number = 0x7f0a00a1;
	public static final int ok = 0x7f0a00a2;
	public static final int order_error = 0x7f0a00a3;
	public static final int other_merchant = 0x7f0a00a4;
	public static final int out_integral = 0x7f0a00a5;
	public static final int paid_card = 0x7f0a00a6;
	public static final int paid_card_none = 0x7f0a00a7;
	public static final int paid_money = 0x7f0a00a8;
	public static final int password = 0x7f0a00a9;
	/**
	 * pay (0xaa) is followed by the pay_ strings at 0xab to 0xb5, from pay_ali to pay_weixin_hint,
	 * with pay_mode at 0xaf among them.
	 */
	public static final int pay = 0x7f0a00aa;
	public static final int pay_ali = 0x7f0a00ab;
	public static final int pay_ali_hint = 0x7f0a00ac;
	public static final int pay_cancel = 0x7f0a00ad;
	public static final int pay_fail = 0x7f0a00ae;
	public static final int pay_mode = 0x7f0a00af;
	public static final int pay_ok = 0x7f0a00b0;
	public static final int pay_overage = 0x7f0a00b1;
	public static final int pay_overage_hint = 0x7f0a00b2;
	public static final int pay_success = 0x7f0a00b3;
	public static final int pay_weixin = 0x7f0a00b4;
	public static final int pay_weixin_hint = 0x7f0a00b5;
	public static final int plan_bond = 0x7f0a00b6;
	public static final int plan_date = 0x7f0a00b7;
	public static final int plan_purpose = 0x7f0a00b8;
	public static final int plan_purpose1 = 0x7f0a00b9;
	public static final int plan_purpose_hint = 0x7f0a00ba;
	public static final int plan_purpose_sel_hint = 0x7f0a00bb;
	public static final int plan_supervisor = 0x7f0a00bc;
	public static final int plan_supervisor_hint = 0x7f0a00bd;
	public static final int pre_deposit = 0x7f0a00be;
	public static final int prepaid_card = 0x7f0a00bf;
	/**
	 * price, price_num and price_nums are three separate strings at 0xc0 to 0xc2; R$id.price_num
	 * (0x7f070188) is a view id and not one of them.
	 */
	public static final int price = 0x7f0a00c0;
	public static final int price_num = 0x7f0a00c1;
	public static final int price_nums = 0x7f0a00c2;
	public static final int project = 0x7f0a00c3;
	public static final int project_hint = 0x7f0a00c4;
	public static final int pwd_hint = 0x7f0a00c5;
	public static final int pwd_val = 0x7f0a00c6;
	public static final int qq_friend = 0x7f0a00c7;
	public static final int recharge = 0x7f0a00c8;
	public static final int recharge_money = 0x7f0a00c9;
	public static final int recharge_ok = 0x7f0a00ca;
	public static final int recharge_success = 0x7f0a00cb;
	public static final int reciprocal = 0x7f0a00cc;
	public static final int recommend = 0x7f0a00cd;
	public static final int recommend_code = 0x7f0a00ce;
	public static final int recommendation = 0x7f0a00cf;
	public static final int refund = 0x7f0a00d0;
	public static final int refund_amount = 0x7f0a00d1;
	/**
	 * refund_hint 0xd2, refund_hint1 0xd3 and refund_hint2 0xd4 are separate strings; the numbered
	 * ones are not variants selected automatically.
	 */
	public static final int refund_hint = 0x7f0a00d2;
	public static final int refund_hint1 = 0x7f0a00d3;
	public static final int refund_hint2 = 0x7f0a00d4;
	public static final int refund_record = 0x7f0a00d5;
	public static final int refund_req = 0x7f0a00d6;
	public static final int reg_ok = 0x7f0a00d7;
	/**
	 * reg_service (0xd8) and reg_service1 (0xd9) are strings, while R$id.reg_service (0x7f0700f9)
	 * names a view that may display one of them.
	 */
	public static final int reg_service = 0x7f0a00d8;
	public static final int reg_service1 = 0x7f0a00d9;
	public static final int register = 0x7f0a00da;
	public static final int reject = 0x7f0a00db;
	public static final int remind = 0x7f0a00dc;
	public static final int reserve = 0x7f0a00dd;
	public static final int reserve_fitness = 0x7f0a00de;
	public static final int reserve_ok = 0x7f0a00df;
	public static final int reserve_time = 0x7f0a00e0;
	public static final int reserve_venue = 0x7f0a00e1;
	public static final int reservek = 0x7f0a00e2;
	public static final int rule_remind = 0x7f0a00e3;
	public static final int sans_serif = 0x7f0a00e4;
	public static final int save = 0x7f0a00e5;
	public static final int scan = 0x7f0a00e6;
	public static final int search = 0x7f0a00e7;
	public static final int search_hint = 0x7f0a00e8;
	public static final int search_his = 0x7f0a00e9;
	public static final int search_his_clear = 0x7f0a00ea;
	public static final int search_hot = 0x7f0a00eb;
	public static final int select_pay_mode = 0x7f0a00ec;
	public static final int self_project = 0x7f0a00ed;
	public static final int self_project1 = 0x7f0a00ee;
	public static final int send_coder = 0x7f0a00ef;
	public static final int service_charge = 0x7f0a00f0;
	public static final int service_device = 0x7f0a00f1;
	public static final int set_pwd_hint = 0x7f0a00f2;
	public static final int setting = 0x7f0a00f3;
	public static final int setting_about = 0x7f0a00f4;
	public static final int setting_account = 0x7f0a00f5;
	public static final int setting_clear = 0x7f0a00f6;
	public static final int setting_exit = 0x7f0a00f7;
	public static final int setting_feedback = 0x7f0a00f8;
	public static final int setting_pwd = 0x7f0a00f9;
	public static final int setting_upgrade = 0x7f0a00fa;
	public static final int setting_upgrade_hint = 0x7f0a00fb;
	public static final int sh_bank = 0x7f0a00fc;
	public static final int show_rank = 0x7f0a00fd;
	/**
	 * The sign_ strings run from sign at 0xfe through sign_hint, sign_hint1, sign_record,
	 * sign_rule and sign_rule1 to sign_t at 0x104.
	 */
	public static final int sign = 0x7f0a00fe;
	public static final int sign_hint = 0x7f0a00ff;
	public static final int sign_hint1 = 0x7f0a0100;
	public static final int sign_record = 0x7f0a0101;
	public static final int sign_rule = 0x7f0a0102;
	public static final int sign_rule1 = 0x7f0a0103;
	public static final int sign_t = 0x7f0a0104;
	public static final int skip_login = 0x7f0a0105;
	public static final int sport = 0x7f0a0106;
	public static final int sport_card = 0x7f0a0107;
	public static final int sport_card_buy = 0x7f0a0108;
	public static final int sport_card_detail = 0x7f0a0109;
	public static final int sport_card_upgrade = 0x7f0a010a;
	public static final int sport_level = 0x7f0a010b;
	public static final int sport_validity = 0x7f0a010c;
	public static final int statement_account = 0x7f0a010d;
	public static final int step = 0x7f0a010e;
	public static final int submit = 0x7f0a010f;
	public static final int submit_error = 0x7f0a0110;
	public static final int submit_ok = 0x7f0a0111;
	public static final int sum = 0x7f0a0112;
	public static final int sum_money = 0x7f0a0113;
	public static final int tel_hint = 0x7f0a0114;
	public static final int tel_val = 0x7f0a0115;
	public static final int third_login = 0x7f0a0116;
	public static final int time = 0x7f0a0117;
	public static final int time_to_do = 0x7f0a0118;
	public static final int times = 0x7f0a0119;
	public static final int to_do = 0x7f0a011a;
	public static final int today = 0x7f0a011b;
	public static final int today_num = 0x7f0a011c;
	public static final int total = 0x7f0a011d;
	public static final int total_point = 0x7f0a011e;
	public static final int total_recharge = 0x7f0a011f;
	public static final int txl_friend = 0x7f0a0120;
	public static final int upgrade = 0x7f0a0121;
	/**
	 * used_time (0x122) and used_times (0x123) differ by one letter but are distinct strings, so a
	 * typo between them shows the other text.
	 */
	public static final int used_time = 0x7f0a0122;
	public static final int used_times = 0x7f0a0123;
	public static final int user_addr = 0x7f0a0124;
	public static final int user_age = 0x7f0a0125;
	public static final int user_edit = 0x7f0a0126;
	public static final int user_empty = 0x7f0a0127;
	public static final int user_height = 0x7f0a0128;
	public static final int user_interest = 0x7f0a0129;
	public static final int user_nickname = 0x7f0a012a;
	public static final int user_photo = 0x7f0a012b;
	public static final int user_sex = 0x7f0a012c;
	public static final int user_sign = 0x7f0a012d;
	public static final int user_tel = 0x7f0a012e;
	public static final int user_tel_hint = 0x7f0a012f;
	public static final int user_weight = 0x7f0a0130;
	public static final int validity = 0x7f0a0131;
	public static final int venue = 0x7f0a0132;
	public static final int venue_detail = 0x7f0a0133;
	public static final int venue_favorite_none = 0x7f0a0134;
	public static final int venue_none = 0x7f0a0135;
	public static final int venue_search_hint = 0x7f0a0136;
	public static final int venue_use_none = 0x7f0a0137;
	public static final int venue_use_none1 = 0x7f0a0138;
	public static final int venue_using_info = 0x7f0a0139;
	public static final int venue_using_sel = 0x7f0a013a;
	/**
	 * ver_upgrade, ver_upgrade_title and ver_wait_install take 0x13b to 0x13d, and version at
	 * 0x13e follows them because "ver_" sorts before "vers".
	 */
	public static final int ver_upgrade = 0x7f0a013b;
	public static final int ver_upgrade_title = 0x7f0a013c;
	public static final int ver_wait_install = 0x7f0a013d;
	public static final int version = 0x7f0a013e;
	public static final int vipcard_activate = 0x7f0a013f;
	public static final int vipcard_detail = 0x7f0a0140;
	public static final int wallet_money = 0x7f0a0141;
	public static final int wallet_total_money = 0x7f0a0142;
	public static final int warm_prompt = 0x7f0a0143;
	public static final int week_rank = 0x7f0a0144;
	public static final int week_ranking = 0x7f0a0145;
	public static final int weibo = 0x7f0a0146;
	public static final int weixin = 0x7f0a0147;
	public static final int welecom_zenbetra = 0x7f0a0148;
	public static final int wx_friend = 0x7f0a0149;
	public static final int wx_gzh = 0x7f0a014a;
	/**
	 * The xlistview_ strings at 0x14b to 0x150 are the texts, while R$id holds separate xlistview_
	 * view ids under 0x7f07; setText on such a view takes one of these string ids.
	 */
	public static final int xlistview_footer_hint_normal = 0x7f0a014b;
	public static final int xlistview_footer_hint_ready = 0x7f0a014c;
	public static final int xlistview_header_hint_loading = 0x7f0a014d;
	public static final int xlistview_header_hint_normal = 0x7f0a014e;
	public static final int xlistview_header_hint_ready = 0x7f0a014f;
	public static final int xlistview_header_last_time = 0x7f0a0150;
	/**
	 * yes is the last name in sort order, so it holds the highest entry, 0x151.
	 */
	public static final int yes = 0x7f0a0151;
}
