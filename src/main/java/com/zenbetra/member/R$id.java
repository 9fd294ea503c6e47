/*
 * Gives each view id an int under the 0x7f07 prefix, from 0x7f070000 (january) up to 0x7f0701c1
 * (xlistview_header_progressbar). Unlike the other resource classes here, the fields are listed in
 * name order but their values are not: accept is 0x7f070086, while the next field,
 * account_balance, is 0x7f0700bf. Fields with related names often hold neighbouring values, such
 * as user_addr_lay, user_addr and user_addr_arrow at 0x13d to 0x13f.
 */
package com.zenbetra.member;

/**
 * findViewById matches views by these ints and returns null when the current hierarchy has no view
 * with the id, so using an id from another layout fails only at run time. Every field is a
 * constant expression, so it may also serve as a switch case label, for example when switching on
 * View.getId().
 */
public final class R$id {
	/**
	 * OrderView (0x7f07001a) and orderView (0x7f070179) differ only in the case of the first
	 * letter but are separate ids, so a lookup with one never finds a view carrying the other.
	 * OrderView is listed first because uppercase letters sort before lowercase ones.
	 */
	public static final int OrderView = 0x7f07001a;
	public static final int accept = 0x7f070086;
	public static final int account_balance = 0x7f0700bf;
	public static final int add_comment = 0x7f0700a8;
	public static final int add_project = 0x7f070082;
	public static final int addr = 0x7f070037;
	public static final int apply_merchant = 0x7f070033;
	public static final int apply_merchant_lay = 0x7f070032;
	/**
	 * The twelve month ids hold the lowest values in the class, 0x000 to 0x00b in calendar order:
	 * january 0x000, april 0x003, august 0x007, december 0x00b. Their alphabetical listing
	 * scatters them, but the numbers stay in month order.
	 */
	public static final int april = 0x7f070003;
	public static final int arrow = 0x7f0700f6;
	/**
	 * arrow1, arrow2 and arrow3 each follow a lay/text pair. The sequence is my_activity_lay
	 * 0x0b2, my_activity 0x0b3, arrow1 0x0b4, then my_wallet_lay, my_wallet and arrow2 at 0x0b5 to
	 * 0x0b7, then my_treasure_lay, my_treasure and arrow3 at 0x0b8 to 0x0ba. The bare arrow at
	 * 0x0f6 is not part of this run.
	 */
	public static final int arrow1 = 0x7f0700b4;
	public static final int arrow2 = 0x7f0700b7;
	public static final int arrow3 = 0x7f0700ba;
	public static final int arrow_down1 = 0x7f070172;
	public static final int august = 0x7f070007;
	public static final int balance = 0x7f0700db;
	public static final int bank_card = 0x7f0700c8;
	public static final int bank_card_lay = 0x7f0700c7;
	public static final int bank_lay = 0x7f0700bd;
	public static final int banner = 0x7f070098;
	public static final int bdmap = 0x7f07014c;
	public static final int bet_thin = 0x7f0700c2;
	public static final int blance = 0x7f07017e;
	public static final int bottom = 0x7f070010;
	/**
	 * bottom_item1 to bottom_item5 run from 0x16a to 0x16e, between dot_lay 0x169 and cell 0x16f.
	 */
	public static final int bottom_item1 = 0x7f07016a;
	public static final int bottom_item2 = 0x7f07016b;
	public static final int bottom_item3 = 0x7f07016c;
	public static final int bottom_item4 = 0x7f07016d;
	public static final int bottom_item5 = 0x7f07016e;
	public static final int buy = 0x7f07004c;
	public static final int buy_zenbetra_coupon = 0x7f07006b;
	public static final int buy_zenbetra_coupon_lay = 0x7f07006a;
	public static final int buy_lay = 0x7f0700ea;
	public static final int buy_note = 0x7f07003b;
	public static final int buyer = 0x7f0700e5;
	public static final int cal_date = 0x7f070088;
	public static final int cancel = 0x7f07017d;
	public static final int cancel_order = 0x7f0700eb;
	/**
	 * card_bg starts a run of ten ids from 0x1aa to 0x1b3: card_bg, unit_price, card_no,
	 * card_prog, reciprocal, expiry_date, upgrade, refund, card_type and icon_lay, in that numeric
	 * order.
	 */
	public static final int card_bg = 0x7f0701aa;
	public static final int card_no = 0x7f0701ac;
	public static final int card_prog = 0x7f0701ad;
	public static final int card_type = 0x7f0701b2;
	public static final int cariello = 0x7f0700e1;
	public static final int cash_fund = 0x7f07007d;
	public static final int cash_fund_label = 0x7f07007c;
	public static final int cash_fund_lay = 0x7f07007b;
	public static final int category_bg = 0x7f070146;
	public static final int category_btn = 0x7f070147;
	public static final int cell = 0x7f07016f;
	public static final int check = 0x7f07019c;
	public static final int child1 = 0x7f070103;
	public static final int child2 = 0x7f070105;
	public static final int city = 0x7f0700a6;
	public static final int classify = 0x7f070031;
	/**
	 * clear (0x1a1) and setting_clear (0x10c) are unrelated ids; clear belongs to the run 0x1a0 to
	 * 0x1a9 with cur_time, first, the search_icon fields, search_num, image, close, ttile and
	 * hint_img.
	 */
	public static final int clear = 0x7f0701a1;
	public static final int close = 0x7f0701a7;
	public static final int coach = 0x7f070056;
	public static final int coach_empty = 0x7f07004f;
	public static final int coach_list = 0x7f07004e;
	public static final int code = 0x7f07005c;
	public static final int code_label = 0x7f07005b;
	public static final int coder = 0x7f0700fa;
	public static final int comment = 0x7f070155;
	public static final int comment_lay = 0x7f070154;
	public static final int confrontation_bond = 0x7f0700c0;
	public static final int consume_date = 0x7f070177;
	public static final int consume_orderno = 0x7f070176;
	public static final int content = 0x7f070199;
	public static final int course = 0x7f070055;
	public static final int course_coach = 0x7f07004d;
	public static final int cur_time = 0x7f0701a0;
	public static final int cur_using = 0x7f070175;
	public static final int current_integral = 0x7f070180;
	public static final int cursor = 0x7f070057;
	public static final int data_sync_lay = 0x7f0700d1;
	public static final int date = 0x7f0700e3;
	public static final int day = 0x7f0701b7;
	public static final int days = 0x7f0701b6;
	public static final int december = 0x7f07000b;
	public static final int del = 0x7f070094;
	public static final int desc = 0x7f07004a;
	public static final int detail_intr = 0x7f070051;
	public static final int detail_lay = 0x7f070050;
	public static final int dialog_view = 0x7f070189;
	public static final int distance = 0x7f070039;
	public static final int distance_bg = 0x7f070144;
	public static final int distance_btn = 0x7f070145;
	public static final int do_activate = 0x7f070164;
	public static final int dot_lay = 0x7f070169;
	public static final int edit = 0x7f070015;
	public static final int edit_del = 0x7f070060;
	/**
	 * empty is 0x03d, while empty_lay is 0x046 and empty1 is 0x047, so empty1 sits directly after
	 * empty_lay rather than after empty.
	 */
	public static final int empty = 0x7f07003d;
	public static final int empty1 = 0x7f070047;
	public static final int empty_lay = 0x7f070046;
	/**
	 * exit (0x113) and setting_exit (0x112) are two ids with adjacent values; a view declared with
	 * one is not found through the other.
	 */
	public static final int exit = 0x7f070113;
	public static final int expiry_date = 0x7f0701af;
	public static final int eye = 0x7f07005f;
	public static final int favorite = 0x7f070027;
	public static final int february = 0x7f070001;
	public static final int first = 0x7f0701a2;
	public static final int fitness = 0x7f0700e0;
	public static final int fitness_card = 0x7f070054;
	public static final int fitness_num = 0x7f070191;
	public static final int footview = 0x7f07006e;
	public static final int forget_pwd = 0x7f07009f;
	public static final int fragment = 0x7f070024;
	public static final int gdate = 0x7f0701b4;
	public static final int get_coder = 0x7f07005a;
	public static final int give_lay = 0x7f07007e;
	public static final int give_prj_hint = 0x7f070087;
	public static final int give_project = 0x7f070091;
	public static final int give_project_lay = 0x7f070092;
	public static final int goto_health = 0x7f070167;
	/**
	 * gridView (0x09e) and gridview (0x03e) differ only in letter case and are separate ids, like
	 * OrderView and orderView.
	 */
	public static final int gridView = 0x7f07009e;
	public static final int gridview = 0x7f07003e;
	public static final int group = 0x7f07018a;
	public static final int head = 0x7f0700d6;
	public static final int head_bar = 0x7f0700a2;
	public static final int health_cost = 0x7f070101;
	public static final int health_fund = 0x7f07007a;
	public static final int health_fund_label = 0x7f070079;
	public static final int health_fund_lay = 0x7f070078;
	public static final int health_record_lay = 0x7f0700cf;
	public static final int health_refundable = 0x7f0700ff;
	public static final int health_report_lay = 0x7f0700d0;
	public static final int hint_img = 0x7f0701a9;
	public static final int icon = 0x7f0700f5;
	public static final int icon1 = 0x7f07015b;
	public static final int icon2 = 0x7f07015c;
	public static final int icon3 = 0x7f07015d;
	public static final int icon_lay = 0x7f0701b3;
	public static final int image = 0x7f0701a6;
	public static final int image_lay = 0x7f07002a;
	public static final int image_num = 0x7f07002c;
	public static final int img = 0x7f070096;
	public static final int input = 0x7f070163;
	public static final int inteegral = 0x7f0700dc;
	public static final int integral_change_lay = 0x7f070184;
	public static final int integral_df = 0x7f070186;
	public static final int integral_exchange = 0x7f07009b;
	public static final int integral_out_lay = 0x7f070185;
	public static final int integral_rec_lay = 0x7f070183;
	public static final int integration = 0x7f070099;
	public static final int interest_hint = 0x7f07009d;
	public static final int item_touch_helper_previous_elevation = 0x7f07000c;
	public static final int january = 0x7f070000;
	public static final int join = 0x7f07008e;
	public static final int july = 0x7f070006;
	public static final int june = 0x7f070005;
	public static final int lay = 0x7f070040;
	public static final int lay1 = 0x7f070041;
	public static final int lay2 = 0x7f070042;
	public static final int level = 0x7f07011f;
	public static final int line = 0x7f070187;
	public static final int list = 0x7f070023;
	public static final int list1 = 0x7f070106;
	public static final int listshow = 0x7f070150;
	public static final int login = 0x7f070123;
	public static final int logo = 0x7f07000e;
	/**
	 * gdate 0x1b4, week 0x1b5, days 0x1b6, day 0x1b7 and lunarDay 0x1b8 form one consecutive run;
	 * day and days are distinct ids even though their names differ by one letter.
	 */
	public static final int lunarDay = 0x7f0701b8;
	public static final int main = 0x7f070021;
	public static final int map = 0x7f0700a7;
	public static final int map_addr = 0x7f07014e;
	public static final int map_addr_lay = 0x7f07014d;
	public static final int march = 0x7f070002;
	public static final int may = 0x7f070004;
	public static final int merchant = 0x7f070158;
	public static final int merchant_detail = 0x7f070052;
	public static final int merchant_detail_other = 0x7f070053;
	public static final int merchant_lay = 0x7f070157;
	public static final int merchant_name = 0x7f070035;
	public static final int message = 0x7f07017c;
	public static final int minus = 0x7f07019a;
	public static final int modify = 0x7f070095;
	public static final int money = 0x7f0700e6;
	public static final int money_label = 0x7f0700f7;
	public static final int more = 0x7f070171;
	public static final int more_lay = 0x7f070170;
	public static final int msg = 0x7f0700a4;
	public static final int msg_lay = 0x7f0700fe;
	public static final int msg_num = 0x7f0700a5;
	public static final int my_activity = 0x7f0700b3;
	public static final int my_activity_lay = 0x7f0700b2;
	public static final int my_favorite_lay = 0x7f0700d3;
	public static final int my_rank_lay = 0x7f0700d2;
	public static final int my_treasure = 0x7f0700b9;
	public static final int my_treasure_lay = 0x7f0700b8;
	public static final int my_wallet = 0x7f0700b6;
	public static final int my_wallet_lay = 0x7f0700b5;
	public static final int myactivity_lay = 0x7f0700bb;
	public static final int myorder_all = 0x7f0700de;
	public static final int myorder_wait = 0x7f0700dd;
	public static final int mypager = 0x7f07002b;
	public static final int mytreasure_buy = 0x7f0700ce;
	public static final int mytreasure_buy_lay = 0x7f0700cd;
	public static final int mytreasure_lay = 0x7f0700cb;
	public static final int mytreasure_sell = 0x7f0700cc;
	public static final int myview = 0x7f0700c4;
	public static final int myview_lay = 0x7f0700c3;
	public static final int mywallet_lay = 0x7f0700bc;
	public static final int mywallet_lay_left = 0x7f0700be;
	public static final int name = 0x7f070017;
	public static final int name_label = 0x7f070059;
	public static final int name_lay = 0x7f070174;
	public static final int next = 0x7f0700fb;
	public static final int no = 0x7f07019d;
	public static final int notice_lay = 0x7f07003c;
	public static final int november = 0x7f07000a;
	public static final int num = 0x7f070016;
	public static final int number = 0x7f07009a;
	public static final int october = 0x7f070009;
	public static final int ok = 0x7f070020;
	public static final int old_price = 0x7f070019;
	public static final int opening_hours = 0x7f07015e;
	public static final int orderView = 0x7f070179;
	public static final int order_date = 0x7f0700e9;
	public static final int order_lay = 0x7f0700e7;
	public static final int order_no = 0x7f0700e8;
	public static final int orderno = 0x7f070178;
	public static final int other_lay = 0x7f07015f;
	public static final int other_merchant = 0x7f070160;
	public static final int out_integral = 0x7f070182;
	public static final int out_integral_lay = 0x7f070181;
	public static final int paid_card = 0x7f07011a;
	public static final int paid_money = 0x7f0700f3;
	public static final int park = 0x7f07015a;
	public static final int pay = 0x7f070083;
	public static final int pay_lay = 0x7f070090;
	public static final int pay_type = 0x7f07001e;
	public static final int payment = 0x7f0700ec;
	public static final int photo = 0x7f0700aa;
	public static final int photo1 = 0x7f0700ab;
	public static final int photo_arrow = 0x7f070127;
	public static final int pickerView = 0x7f0700d8;
	public static final int plan_bond = 0x7f0700c1;
	public static final int plan_date = 0x7f070074;
	public static final int plan_date_label = 0x7f070073;
	public static final int plan_date_lay = 0x7f070072;
	/**
	 * From 0x061 the ids come in lay/label/value triples, for example plan_purpose_lay 0x06f,
	 * plan_purpose_label 0x070 and plan_purpose 0x071. The same pattern covers project, time,
	 * times, plan_date, plan_supervisor, health_fund and cash_fund up to cash_fund 0x07d.
	 */
	public static final int plan_purpose = 0x7f070071;
	public static final int plan_purpose_label = 0x7f070070;
	public static final int plan_purpose_lay = 0x7f07006f;
	public static final int plan_return = 0x7f07008b;
	public static final int plan_supervisor = 0x7f070077;
	public static final int plan_supervisor_label = 0x7f070076;
	public static final int plan_supervisor_lay = 0x7f070075;
	public static final int planreward = 0x7f070196;
	public static final int planstatus = 0x7f070197;
	public static final int plus = 0x7f07019b;
	public static final int portrait = 0x7f07002d;
	public static final int portrait_lay = 0x7f070173;
	public static final int pre_deposit = 0x7f07011b;
	public static final int prepaid_card = 0x7f070119;
	public static final int price = 0x7f070018;
	public static final int price_num = 0x7f070188;
	public static final int prj = 0x7f0700fd;
	public static final int progress = 0x7f070192;
	public static final int progress_hint = 0x7f070195;
	public static final int progressbar = 0x7f070194;
	public static final int project = 0x7f070063;
	public static final int project_label = 0x7f070062;
	public static final int project_lay = 0x7f070061;
	public static final int pwd = 0x7f07005e;
	public static final int pwd_hint = 0x7f0700fc;
	public static final int pwd_label = 0x7f07005d;
	public static final int qq = 0x7f0700a0;
	public static final int reason = 0x7f07019f;
	public static final int recharge = 0x7f07017f;
	public static final int reciprocal = 0x7f0701ae;
	public static final int recommend_lay = 0x7f0700d4;
	public static final int refund = 0x7f0701b1;
	public static final int refund_amount = 0x7f07011e;
	public static final int reg_service = 0x7f0700f9;
	public static final int register = 0x7f070124;
	public static final int reject = 0x7f070085;
	public static final int remaindDays = 0x7f070198;
	public static final int remainer = 0x7f07017a;
	public static final int remind = 0x7f07008c;
	public static final int reserve = 0x7f070029;
	public static final int reserve_fitness = 0x7f070044;
	public static final int reserve_time = 0x7f070043;
	public static final int reserve_venue = 0x7f070045;
	public static final int reset_map = 0x7f07014f;
	public static final int right_arrow = 0x7f070156;
	public static final int right_arrow2 = 0x7f070161;
	public static final int sales = 0x7f07004b;
	public static final int scan = 0x7f0700a3;
	public static final int scroll = 0x7f07003f;
	public static final int search = 0x7f070102;
	public static final int search_his = 0x7f070104;
	public static final int search_icon = 0x7f0701a3;
	public static final int search_icon1 = 0x7f0701a4;
	public static final int search_num = 0x7f0701a5;
	public static final int seek = 0x7f070193;
	public static final int select = 0x7f070048;
	public static final int select_lay = 0x7f07007f;
	public static final int self_price = 0x7f070080;
	public static final int self_project = 0x7f0700ef;
	public static final int self_project_hint = 0x7f070089;
	public static final int self_project_hint1 = 0x7f070093;
	public static final int self_project_label = 0x7f0700ee;
	/**
	 * self_project_lay 0x0ed, self_project_label 0x0ee and self_project 0x0ef follow the same
	 * lay/label/value pattern, and sum_money_lay, sum_money_label and sum_money continue it at
	 * 0x0f0 to 0x0f2.
	 */
	public static final int self_project_lay = 0x7f0700ed;
	public static final int self_sel_lay = 0x7f070081;
	public static final int seller = 0x7f0700e4;
	public static final int seniority = 0x7f070030;
	public static final int september = 0x7f070008;
	public static final int service_charge = 0x7f070100;
	/**
	 * The settings screen ids run from 0x107 to 0x113: setting_pwd_lay, setting_account_lay, the
	 * three setting_feedback fields, setting_clear, show_rank_arrow, upgrade_lay,
	 * setting_upgrade_lay, setting_upgrade, setting_about_lay, setting_exit and exit.
	 */
	public static final int setting_about_lay = 0x7f070111;
	public static final int setting_account_lay = 0x7f070108;
	public static final int setting_clear = 0x7f07010c;
	public static final int setting_exit = 0x7f070112;
	public static final int setting_feedback = 0x7f07010a;
	public static final int setting_feedback_arrow = 0x7f07010b;
	public static final int setting_feedback_lay = 0x7f070109;
	public static final int setting_pwd_lay = 0x7f070107;
	public static final int setting_upgrade = 0x7f070110;
	public static final int setting_upgrade_lay = 0x7f07010f;
	public static final int sex = 0x7f07002e;
	public static final int share = 0x7f070028;
	public static final int show_rank_arrow = 0x7f07010d;
	public static final int sign = 0x7f0700b0;
	public static final int sign_hint = 0x7f070117;
	public static final int sign_rule = 0x7f070118;
	public static final int skip = 0x7f070122;
	public static final int sold = 0x7f07017b;
	public static final int sort_bg = 0x7f070148;
	public static final int sort_btn = 0x7f070149;
	public static final int sport_arrow = 0x7f070121;
	public static final int sport_lay = 0x7f0700b1;
	public static final int sport_level = 0x7f070120;
	public static final int sports_lay = 0x7f0700f4;
	public static final int star = 0x7f070036;
	/**
	 * star1 to star4 take 0x011 to 0x014, while the plain star field is 0x036, so the numbered
	 * stars and star are not one sequence.
	 */
	public static final int star1 = 0x7f070011;
	public static final int star2 = 0x7f070012;
	public static final int star3 = 0x7f070013;
	public static final int star4 = 0x7f070014;
	public static final int start = 0x7f070168;
	public static final int statement_account = 0x7f0700c6;
	public static final int status = 0x7f0700e2;
	public static final int status_lay = 0x7f07019e;
	public static final int step = 0x7f0700df;
	public static final int stroll = 0x7f070049;
	public static final int subtitle = 0x7f07018b;
	public static final int sum = 0x7f07006d;
	public static final int sum_money = 0x7f0700f2;
	public static final int sum_money_label = 0x7f0700f1;
	public static final int sum_money_lay = 0x7f0700f0;
	public static final int sup_lay = 0x7f070084;
	public static final int switchs = 0x7f07006c;
	public static final int tel = 0x7f070153;
	public static final int tel_big = 0x7f07003a;
	public static final int tel_lay = 0x7f070034;
	public static final int text = 0x7f0700f8;
	public static final int time = 0x7f070066;
	public static final int time_label = 0x7f070065;
	public static final int time_lay = 0x7f070064;
	public static final int times = 0x7f070069;
	public static final int times_label = 0x7f070068;
	public static final int times_lay = 0x7f070067;
	public static final int title = 0x7f07002f;
	public static final int title_bg = 0x7f070143;
	public static final int today_steps = 0x7f070190;
	public static final int top = 0x7f07000d;
	public static final int top_btn_left = 0x7f070025;
	public static final int top_btn_right = 0x7f0700a9;
	public static final int top_title = 0x7f070026;
	public static final int total = 0x7f07001c;
	public static final int total_label = 0x7f07001b;
	public static final int total_point = 0x7f070116;
	public static final int total_recharge = 0x7f07011c;
	public static final int ttile = 0x7f0701a8;
	public static final int tv = 0x7f070097;
	public static final int type = 0x7f070038;
	public static final int type_bg = 0x7f07014a;
	public static final int type_btn = 0x7f07014b;
	public static final int unit = 0x7f070125;
	public static final int unit_price = 0x7f0701ab;
	/**
	 * upgrade (0x1b0) belongs to the card run, while upgrade_lay (0x10e) and setting_upgrade_lay
	 * (0x10f) belong to the settings run; the three are separate ids despite their shared word.
	 */
	public static final int upgrade = 0x7f0701b0;
	public static final int upgrade_lay = 0x7f07010e;
	public static final int used_times = 0x7f07011d;
	public static final int user = 0x7f070115;
	/**
	 * Each user_ row holds three ids in the order lay, value, arrow, so the value's id is one
	 * above its _lay and one below its _arrow: user_addr_lay 0x13d, user_addr 0x13e,
	 * user_addr_arrow 0x13f. The same holds for user_age at 0x134 to 0x136 and user_weight at
	 * 0x13a to 0x13c.
	 */
	public static final int user_addr = 0x7f07013e;
	public static final int user_addr_arrow = 0x7f07013f;
	public static final int user_addr_lay = 0x7f07013d;
	public static final int user_age = 0x7f070135;
	public static final int user_age_arrow = 0x7f070136;
	public static final int user_age_lay = 0x7f070134;
	public static final int user_height = 0x7f070138;
	public static final int user_height_arrow = 0x7f070139;
	public static final int user_height_lay = 0x7f070137;
	public static final int user_info = 0x7f07018c;
	public static final int user_interest = 0x7f070141;
	public static final int user_interest_arrow = 0x7f070142;
	public static final int user_interest_lay = 0x7f070140;
	public static final int user_lay = 0x7f070114;
	public static final int user_name = 0x7f0700ae;
	public static final int user_nickname = 0x7f070129;
	public static final int user_nickname_arrow = 0x7f07012a;
	public static final int user_nickname_lay = 0x7f070128;
	/**
	 * user_photo_lay at 0x126 and photo_arrow at 0x127 open the user_ run, which continues through
	 * the nickname, tel, sex, sign, age, height, weight, addr and interest triples to
	 * user_interest_arrow at 0x142.
	 */
	public static final int user_photo_lay = 0x7f070126;
	public static final int user_sex = 0x7f07012f;
	public static final int user_sex_arrow = 0x7f070130;
	public static final int user_sex_lay = 0x7f07012e;
	public static final int user_sign = 0x7f070132;
	public static final int user_sign_arrow = 0x7f070133;
	public static final int user_sign_lay = 0x7f070131;
	public static final int user_tel = 0x7f07012c;
	public static final int user_tel_arrow = 0x7f07012d;
	public static final int user_tel_lay = 0x7f07012b;
	public static final int user_weight = 0x7f07013b;
	public static final int user_weight_arrow = 0x7f07013c;
	public static final int user_weight_lay = 0x7f07013a;
	public static final int validity = 0x7f07009c;
	public static final int venue = 0x7f0700da;
	public static final int venue_addr = 0x7f070152;
	public static final int venue_name = 0x7f070151;
	public static final int version = 0x7f07000f;
	public static final int view = 0x7f070022;
	public static final int viewpager = 0x7f070058;
	public static final int vipImgHead = 0x7f070166;
	public static final int vip_activate = 0x7f070162;
	/**
	 * The suffixes do not follow value order: vip_img3 is 0x0ac, vip_img1 is 0x0ad and vip_img2 is
	 * 0x0af, with user_name at 0x0ae between them.
	 */
	public static final int vip_img1 = 0x7f0700ad;
	public static final int vip_img2 = 0x7f0700af;
	public static final int vip_img3 = 0x7f0700ac;
	public static final int vip_info = 0x7f070165;
	public static final int vip_lay = 0x7f0700d5;
	public static final int wallet_money = 0x7f0700ca;
	public static final int wallet_money_lay = 0x7f0700c9;
	public static final int wallet_total_money = 0x7f0700c5;
	public static final int web = 0x7f07008d;
	public static final int week = 0x7f0701b5;
	public static final int week_freq = 0x7f07008a;
	public static final int week_ranking = 0x7f07018d;
	public static final int weekcontent = 0x7f0700d9;
	public static final int weekhead = 0x7f0700d7;
	public static final int weibo = 0x7f0700a1;
	public static final int weight = 0x7f07018e;
	public static final int weight_label = 0x7f07018f;
	public static final int weixin = 0x7f07001f;
	public static final int weixin_lay = 0x7f07001d;
	public static final int wifi = 0x7f070159;
	/**
	 * The xlistview_ ids take the top of the range, 0x1b9 to 0x1c1. The footer's content,
	 * progressbar and hint come first, then the header's content, text, hint, time, arrow and
	 * progressbar. xlistview_header_progressbar at 0x1c1 is the highest value in the class.
	 */
	public static final int xlistview_footer_content = 0x7f0701b9;
	public static final int xlistview_footer_hint_textview = 0x7f0701bb;
	public static final int xlistview_footer_progressbar = 0x7f0701ba;
	public static final int xlistview_header_arrow = 0x7f0701c0;
	public static final int xlistview_header_content = 0x7f0701bc;
	public static final int xlistview_header_hint_textview = 0x7f0701be;
	public static final int xlistview_header_progressbar = 0x7f0701c1;
	public static final int xlistview_header_text = 0x7f0701bd;
	public static final int xlistview_header_time = 0x7f0701bf;
	public static final int yuan = 0x7f07008f;
}
