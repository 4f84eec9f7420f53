package com.branelio.study;

public final class R {
    public static final class anim {
        public static final int fade_in = 2131034112;
        public static final int pophidden_anim = 2131034113;
        public static final int popshow_anim = 2131034114;
        public static final int push_bottom_in_1 = 2131034115;
        public static final int push_left_in = 2131034116;
        public static final int push_left_out = 2131034117;
        public static final int push_right_in = 2131034118;
        public static final int push_right_out = 2131034119;
    }
    public static final class attr {
        public static final int behindOffset = 2130771993;
        public static final int behindScrollScale = 2130771995;
        public static final int behindWidth = 2130771994;
        public static final int border_color = 2130771969;
        public static final int border_fillcolor = 2130771971;
        public static final int border_overlay = 2130771970;
        public static final int border_width = 2130771968;
        public static final int civ_border_color = 2130771973;
        public static final int civ_border_overlay = 2130771974;
        public static final int civ_border_width = 2130771972;
        public static final int civ_fill_color = 2130771975;
        public static final int fadeDegree = 2130772001;
        public static final int fadeEnabled = 2130772000;
        public static final int hit = 2130771976;
        public static final int mode = 2130771990;
        public static final int riv_border_color = 2130771984;
        public static final int riv_border_width = 2130771983;
        public static final int riv_corner_radius = 2130771978;
        public static final int riv_corner_radius_bottom_left = 2130771981;
        public static final int riv_corner_radius_bottom_right = 2130771982;
        public static final int riv_corner_radius_top_left = 2130771979;
        public static final int riv_corner_radius_top_right = 2130771980;
        public static final int riv_mutate_background = 2130771985;
        public static final int riv_oval = 2130771986;
        public static final int riv_tile_mode = 2130771987;
        public static final int riv_tile_mode_x = 2130771988;
        public static final int riv_tile_mode_y = 2130771989;
        public static final int selectorDrawable = 2130772003;
        public static final int selectorEnabled = 2130772002;
        public static final int shadowDrawable = 2130771998;
        public static final int shadowWidth = 2130771999;
        public static final int showall = 2130771977;
        public static final int touchModeAbove = 2130771996;
        public static final int touchModeBehind = 2130771997;
        public static final int viewAbove = 2130771991;
        public static final int viewBehind = 2130771992;
        public static final int yuan_border_color = 2130772010;
        public static final int yuan_border_width = 2130772009;
        public static final int yuan_corner_radius = 2130772004;
        public static final int yuan_corner_radius_bottom_left = 2130772007;
        public static final int yuan_corner_radius_bottom_right = 2130772008;
        public static final int yuan_corner_radius_top_left = 2130772005;
        public static final int yuan_corner_radius_top_right = 2130772006;
        public static final int yuan_mutate_background = 2130772011;
        public static final int yuan_oval = 2130772012;
        public static final int yuan_tile_mode = 2130772013;
        public static final int yuan_tile_mode_x = 2130772014;
        public static final int yuan_tile_mode_y = 2130772015;
    }
    public static final class color {
        public static final int Back_layout = 2131230720;
        public static final int Btn_login_Code_nor = 2131230721;
        public static final int Btn_main_call = 2131230722;
        public static final int Card_back = 2131230723;
        public static final int Gray_btn_nor = 2131230724;
        public static final int Gray_btn_pre = 2131230725;
        public static final int Law_book_item_Text = 2131230726;
        public static final int Line_color = 2131230727;
        public static final int Page_back = 2131230728;
        public static final int Red_Main_Title = 2131230729;
        public static final int Text_black = 2131230730;
        public static final int Text_blue = 2131230731;
        public static final int Text_book_color = 2131230732;
        public static final int Text_hint_color = 2131230733;
        public static final int White_Main_Text = 2131230734;
        public static final int black = 2131230735;
        public static final int blue = 2131230736;
        public static final int category_subscribe_text = 2131230737;
        public static final int collection_black = 2131230738;
        public static final int collection_green = 2131230739;
        public static final int consul_detail_back = 2131230740;
        public static final int consul_detail_cut_back = 2131230741;
        public static final int consul_detail_lines = 2131230742;
        public static final int darkgrey = 2131230743;
        public static final int default_text = 2131230744;
        public static final int default_text_night = 2131230745;
        public static final int drawer_item_bg = 2131230746;
        public static final int drawer_line_color = 2131230747;
        public static final int evalution_success_text = 2131230748;
        public static final int green = 2131230749;
        public static final int grey = 2131230750;
        public static final int grey_verylight = 2131230751;
        public static final int lightgrey = 2131230752;
        public static final int lightransparent = 2131230753;
        public static final int main_dialog_back = 2131230754;
        public static final int main_dialog_btn_normal = 2131230755;
        public static final int main_dialog_btn_pre = 2131230756;
        public static final int main_dialog_line = 2131230757;
        public static final int my_order_text_color = 2131230758;
        public static final int navpage = 2131230759;
        public static final int phone_call_text = 2131230760;
        public static final int phone_consul_progress_lines = 2131230761;
        public static final int phone_evalution_text = 2131230762;
        public static final int phone_text_yellow = 2131230763;
        public static final int photo_bac = 2131230764;
        public static final int province_line_border = 2131230765;
        public static final int semitransparent = 2131230766;
        public static final int subscribe_activity_bg = 2131230767;
        public static final int subscribe_bg = 2131230768;
        public static final int subscribe_item_disabled_bg = 2131230769;
        public static final int subscribe_item_disabled_stroke = 2131230770;
        public static final int subscribe_item_drag_bg = 2131230771;
        public static final int subscribe_item_drag_stroke = 2131230772;
        public static final int subscribe_item_normal_bg = 2131230773;
        public static final int subscribe_item_normal_stroke = 2131230774;
        public static final int subscribe_item_pressed_bg = 2131230775;
        public static final int subscribe_item_pressed_stroke = 2131230776;
        public static final int subscribe_item_selected_bg = 2131230777;
        public static final int subscribe_item_selected_stroke = 2131230778;
        public static final int subscribe_item_selected_stroke_night = 2131230779;
        public static final int subscribe_item_text_color_normal = 2131230780;
        public static final int subscribe_item_text_color_normal_night = 2131230781;
        public static final int subscribe_item_text_color_pressed = 2131230782;
        public static final int subscribe_item_text_color_pressed_night = 2131230783;
        public static final int subscribe_seperate_line = 2131230784;
        public static final int subscribe_tip_text = 2131230785;
        public static final int title_line = 2131230786;
        public static final int title_text_color = 2131230787;
        public static final int toasterro = 2131230788;
        public static final int touming = 2131230789;
        public static final int transparent = 2131230790;
        public static final int wenku_color_gray = 2131230791;
        public static final int while_color = 2131230792;
        public static final int white = 2131230793;
        public static final int yellow = 2131230794;
        public static final int btn_common_text = 2131230795;
        public static final int mm_btn_text = 2131230796;
        public static final int subscribe_item_text_color = 2131230797;
    }
    public static final class dimen {
        public static final int BasicTextSize = 2131165185;
        public static final int ChattingContentMinHeight = 2131165186;
        public static final int ChattingTextSize = 2131165187;
        public static final int ConversationItemHeight = 2131165188;
        public static final int LargeAvatarSize = 2131165189;
        public static final int LargeTextSize = 2131165190;
        public static final int LargestTextSize = 2131165191;
        public static final int PreferenceItemHeight = 2131165192;
        public static final int SmallTextSize = 2131165193;
        public static final int SmallerTextSize = 2131165194;
        public static final int TitleTextSize = 2131165195;
        public static final int activity_horizontal_margin = 2131165184;
        public static final int activity_vertical_margin = 2131165196;
        public static final int historyscore_tb = 2131165197;
        public static final int shadow_width = 2131165198;
        public static final int slidingmenu_offset = 2131165199;
    }
    public static final class drawable {
        public static final int about = 2130837504;
        public static final int ad_label = 2130837505;
        public static final int add = 2130837506;
        public static final int add_like = 2130837507;
        public static final int add_photo = 2130837508;
        public static final int addition = 2130837509;
        public static final int additiontype = 2130837510;
        public static final int affirm = 2130837511;
        public static final int airplane = 2130837512;
        public static final int answer = 2130837513;
        public static final int answericom = 2130837514;
        public static final int arrow2 = 2130837515;
        public static final int asking = 2130837516;
        public static final int banner = 2130837517;
        public static final int banner2 = 2130837518;
        public static final int banner_back = 2130837519;
        public static final int banner_bg = 2130837520;
        public static final int banner_qiehuan = 2130837521;
        public static final int beijing = 2130837522;
        public static final int bench = 2130837523;
        public static final int bg_titlebar = 2130837524;
        public static final int big_gold = 2130837525;
        public static final int bigbeijing = 2130837526;
        public static final int bottom = 2130837527;
        public static final int bt_bgd = 2130837528;
        public static final int bt_calendar_last = 2130837529;
        public static final int bt_calendar_next = 2130837530;
        public static final int bt_nobgd = 2130837531;
        public static final int btn_back = 2130837532;
        public static final int btn_back_normal = 2130837533;
        public static final int btn_back_pressed = 2130837534;
        public static final int btn_bg_shape = 2130837535;
        public static final int btn_bg_shape2 = 2130837536;
        public static final int btn_bg_shape_white = 2130837537;
        public static final int btn_common = 2130837538;
        public static final int btn_common_disabled = 2130837539;
        public static final int btn_common_normal = 2130837540;
        public static final int btn_common_pressed = 2130837541;
        public static final int btn_lishi_check = 2130837542;
        public static final int btn_pressed = 2130837543;
        public static final int btn_shang = 2130837544;
        public static final int btn_style_zero_focused = 2130837545;
        public static final int btn_style_zero_normal = 2130837546;
        public static final int btn_style_zero_pressed = 2130837547;
        public static final int btn_unpressed = 2130837548;
        public static final int button_bg = 2130837549;
        public static final int button_cehua = 2130837550;
        public static final int calendar = 2130837551;
        public static final int calendar_bg = 2130837552;
        public static final int calendar_bg_tag = 2130837553;
        public static final int calendar_close = 2130837554;
        public static final int calendar_date_focused = 2130837555;
        public static final int calendar_day_bg = 2130837556;
        public static final int calendar_last_focused = 2130837557;
        public static final int calendar_last_unfocused = 2130837558;
        public static final int calendar_lishi_bg = 2130837559;
        public static final int calendar_next_focused = 2130837560;
        public static final int calendar_next_unfocused = 2130837561;
        public static final int calendar_open = 2130837562;
        public static final int calendar_right = 2130837563;
        public static final int cha = 2130837564;
        public static final int channel_new = 2130837565;
        public static final int chatfrom_group_voice_playing_f3 = 2130837566;
        public static final int chatting_bg_default = 2130837567;
        public static final int chatto_voice_playing = 2130837568;
        public static final int chevron_left = 2130837569;
        public static final int chongzhi = 2130837570;
        public static final int close = 2130837571;
        public static final int close_btn = 2130837572;
        public static final int close_f = 2130837573;
        public static final int coffe_a = 2130837574;
        public static final int coffe_b = 2130837575;
        public static final int coins = 2130837576;
        public static final int collect = 2130837577;
        public static final int collect2 = 2130837578;
        public static final int colose = 2130837579;
        public static final int comment = 2130837580;
        public static final int comment2 = 2130837581;
        public static final int comment_bg = 2130837582;
        public static final int comment_head = 2130837583;
        public static final int course_a = 2130837584;
        public static final int course_b = 2130837585;
        public static final int de_username_safe = 2130837586;
        public static final int delete = 2130837587;
        public static final int deposit = 2130837588;
        public static final int dot_focused = 2130837589;
        public static final int dot_normal = 2130837590;
        public static final int edt_bg_shape = 2130837591;
        public static final int edt_bg_shape1 = 2130837592;
        public static final int edt_bg_shape2 = 2130837593;
        public static final int exit_btn = 2130837594;
        public static final int explore = 2130837595;
        public static final int explore_a = 2130837596;
        public static final int explore_b = 2130837597;
        public static final int explore_c = 2130837598;
        public static final int eye = 2130837599;
        public static final int find_a = 2130837600;
        public static final int find_b = 2130837601;
        public static final int floor = 2130837602;
        public static final int fnd_a = 2130837603;
        public static final int frame = 2130837604;
        public static final int friend = 2130837605;
        public static final int friends_item = 2130837606;
        public static final int glass_b = 2130837607;
        public static final int gold = 2130837608;
        public static final int gold1 = 2130837609;
        public static final int gold2 = 2130837610;
        public static final int gold_bg = 2130837611;
        public static final int goldcoin_reward = 2130837612;
        public static final int gou = 2130837613;
        public static final int gou1 = 2130837614;
        public static final int gou2 = 2130837615;
        public static final int gougou = 2130837616;
        public static final int guanggao_a = 2130837617;
        public static final int guanggao_b = 2130837618;
        public static final int hand = 2130837619;
        public static final int hand_b = 2130837620;
        public static final int head = 2130837621;
        public static final int head_set = 2130837622;
        public static final int head_zixun = 2130837623;
        public static final int history = 2130837624;
        public static final int home_a = 2130837625;
        public static final int home_b = 2130837626;
        public static final int hot = 2130837627;
        public static final int hot_a = 2130837628;
        public static final int hot_b = 2130837629;
        public static final int huida = 2130837630;
        public static final int ic_launcher = 2130837631;
        public static final int ic_preference_first_normal = 2130837632;
        public static final int ic_preference_first_pressed = 2130837633;
        public static final int ic_preference_last_normal = 2130837634;
        public static final int ic_preference_last_pressed = 2130837635;
        public static final int ic_preference_normal = 2130837636;
        public static final int ic_preference_pressed = 2130837637;
        public static final int ic_preference_single_normal = 2130837638;
        public static final int ic_preference_single_pressed = 2130837639;
        public static final int ic_pulltorefresh_arrow = 2130837640;
        public static final int ic_pulltorefresh_arrow_up = 2130837641;
        public static final int icon2 = 2130837642;
        public static final int icon_transparent = 2130837643;
        public static final int idea = 2130837644;
        public static final int image = 2130837645;
        public static final int image2 = 2130837646;
        public static final int image_a = 2130837647;
        public static final int image_b = 2130837648;
        public static final int image_c = 2130837649;
        public static final int image_d = 2130837650;
        public static final int image_e = 2130837651;
        public static final int image_f = 2130837652;
        public static final int image_small = 2130837653;
        public static final int image_small_b = 2130837654;
        public static final int input_search = 2130837655;
        public static final int invite = 2130837656;
        public static final int is_new = 2130837657;
        public static final int is_top = 2130837658;
        public static final int ischecked_select = 2130837659;
        public static final int ischecked_select1 = 2130837660;
        public static final int jiaodani = 2130837661;
        public static final int jinbi_bg = 2130837662;
        public static final int join = 2130837663;
        public static final int kong = 2130837664;
        public static final int kongjian = 2130837665;
        public static final int label = 2130837666;
        public static final int lable_a = 2130837667;
        public static final int left = 2130837668;
        public static final int leftmenu_chongzhi = 2130837669;
        public static final int leftmenu_setting = 2130837670;
        public static final int leftmenu_tixian = 2130837671;
        public static final int leftmenu_zhinang = 2130837672;
        public static final int leftmenubg = 2130837673;
        public static final int line_a = 2130837674;
        public static final int line_b = 2130837675;
        public static final int line_c = 2130837676;
        public static final int list = 2130837677;
        public static final int list_a = 2130837678;
        public static final int list_b = 2130837679;
        public static final int list_backgroud = 2130837680;
        public static final int list_c = 2130837681;
        public static final int list_d = 2130837682;
        public static final int list_img = 2130837683;
        public static final int loading_dialog = 2130837684;
        public static final int lock = 2130837685;
        public static final int login_a = 2130837686;
        public static final int login_b = 2130837687;
        public static final int login_bg = 2130837688;
        public static final int login_btn = 2130837689;
        public static final int login_jinru = 2130837690;
        public static final int logo = 2130837691;
        public static final int logonew = 2130837692;
        public static final int luntan = 2130837693;
        public static final int main_banner_qiehuan = 2130837694;
        public static final int mask = 2130837695;
        public static final int message = 2130837696;
        public static final int messge = 2130837697;
        public static final int mm_edit = 2130837698;
        public static final int mm_edit_focused = 2130837699;
        public static final int mm_edit_normal = 2130837700;
        public static final int mm_submenu_normal = 2130837701;
        public static final int mm_submenu_pressed = 2130837702;
        public static final int money_withdraw = 2130837703;
        public static final int more = 2130837704;
        public static final int more_b = 2130837705;
        public static final int my_a = 2130837706;
        public static final int my_b = 2130837707;
        public static final int new_pinglun = 2130837708;
        public static final int news = 2130837709;
        public static final int news_collection_btn = 2130837710;
        public static final int news_pinglun_btn = 2130837711;
        public static final int news_share_btn = 2130837712;
        public static final int number_test = 2130837713;
        public static final int off = 2130837714;
        public static final int on = 2130837715;
        public static final int on_off = 2130837716;
        public static final int open = 2130837717;
        public static final int open1 = 2130837718;
        public static final int peng = 2130837719;
        public static final int person = 2130837720;
        public static final int person_a = 2130837721;
        public static final int person_b = 2130837722;
        public static final int person_bg = 2130837723;
        public static final int person_new = 2130837724;
        public static final int phone = 2130837725;
        public static final int photo = 2130837726;
        public static final int ping_lun = 2130837727;
        public static final int popup_bg = 2130837728;
        public static final int qiehuan = 2130837729;
        public static final int qq = 2130837730;
        public static final int qq_login = 2130837731;
        public static final int qq_pup = 2130837732;
        public static final int quan = 2130837733;
        public static final int question_btn = 2130837734;
        public static final int quiz = 2130837735;
        public static final int read_calendar = 2130837736;
        public static final int read_calendar_true = 2130837737;
        public static final int receive = 2130837738;
        public static final int recent_chat_showleft_normal = 2130837739;
        public static final int recent_chat_showleft_pressed = 2130837740;
        public static final int recent_chat_showright_normal = 2130837741;
        public static final int recent_chat_showright_pressed = 2130837742;
        public static final int recharge = 2130837743;
        public static final int recharge1 = 2130837744;
        public static final int refresh = 2130837745;
        public static final int renmingbi = 2130837746;
        public static final int reply = 2130837747;
        public static final int reward = 2130837748;
        public static final int right_big = 2130837749;
        public static final int rl_bg_shape = 2130837750;
        public static final int round_corner = 2130837751;
        public static final int round_corner_image = 2130837752;
        public static final int rounded = 2130837753;
        public static final int sang_b = 2130837754;
        public static final int search = 2130837755;
        public static final int send = 2130837756;
        public static final int set = 2130837757;
        public static final int settings_first_item = 2130837758;
        public static final int settings_last_item = 2130837759;
        public static final int settings_nomal_item = 2130837760;
        public static final int shadow = 2130837761;
        public static final int shanchu_06 = 2130837762;
        public static final int shang = 2130837763;
        public static final int shang2 = 2130837764;
        public static final int shang_a = 2130837765;
        public static final int shanping = 2130837766;
        public static final int share = 2130837767;
        public static final int share2 = 2130837768;
        public static final int share_add = 2130837769;
        public static final int share_b = 2130837770;
        public static final int share_bg = 2130837771;
        public static final int share_bg_new = 2130837772;
        public static final int share_close = 2130837773;
        public static final int share_logo = 2130837774;
        public static final int share_py = 2130837775;
        public static final int share_qq = 2130837776;
        public static final int share_wb = 2130837777;
        public static final int share_weibo = 2130837778;
        public static final int share_wx = 2130837779;
        public static final int showleft_selector = 2130837780;
        public static final int showright_selector = 2130837781;
        public static final int shua_xin = 2130837782;
        public static final int shua_xin_dong1 = 2130837783;
        public static final int shua_xin_dong2 = 2130837784;
        public static final int shua_xin_dong3 = 2130837785;
        public static final int shua_xin_dong4 = 2130837786;
        public static final int shua_xin_dong5 = 2130837787;
        public static final int shua_xin_dong6 = 2130837788;
        public static final int shua_xin_dong7 = 2130837789;
        public static final int shua_xin_dong8 = 2130837790;
        public static final int shua_xin_dong9 = 2130837791;
        public static final int small_gold = 2130837792;
        public static final int smartphone = 2130837793;
        public static final int sofa = 2130837794;
        public static final int ssdk_auth_title_back = 2130837795;
        public static final int ssdk_back_arr = 2130837796;
        public static final int ssdk_logo = 2130837797;
        public static final int ssdk_oks_classic_alipay = 2130837798;
        public static final int ssdk_oks_classic_bluetooth = 2130837799;
        public static final int ssdk_oks_classic_check_checked = 2130837800;
        public static final int ssdk_oks_classic_check_default = 2130837801;
        public static final int ssdk_oks_classic_douban = 2130837802;
        public static final int ssdk_oks_classic_dropbox = 2130837803;
        public static final int ssdk_oks_classic_email = 2130837804;
        public static final int ssdk_oks_classic_evernote = 2130837805;
        public static final int ssdk_oks_classic_facebook = 2130837806;
        public static final int ssdk_oks_classic_facebookmessenger = 2130837807;
        public static final int ssdk_oks_classic_flickr = 2130837808;
        public static final int ssdk_oks_classic_foursquare = 2130837809;
        public static final int ssdk_oks_classic_googleplus = 2130837810;
        public static final int ssdk_oks_classic_instagram = 2130837811;
        public static final int ssdk_oks_classic_instapaper = 2130837812;
        public static final int ssdk_oks_classic_kaixin = 2130837813;
        public static final int ssdk_oks_classic_kakaostory = 2130837814;
        public static final int ssdk_oks_classic_kakaotalk = 2130837815;
        public static final int ssdk_oks_classic_laiwang = 2130837816;
        public static final int ssdk_oks_classic_laiwangmoments = 2130837817;
        public static final int ssdk_oks_classic_line = 2130837818;
        public static final int ssdk_oks_classic_linkedin = 2130837819;
        public static final int ssdk_oks_classic_mingdao = 2130837820;
        public static final int ssdk_oks_classic_pinterest = 2130837821;
        public static final int ssdk_oks_classic_pocket = 2130837822;
        public static final int ssdk_oks_classic_qq = 2130837823;
        public static final int ssdk_oks_classic_qzone = 2130837824;
        public static final int ssdk_oks_classic_renren = 2130837825;
        public static final int ssdk_oks_classic_shortmessage = 2130837826;
        public static final int ssdk_oks_classic_sinaweibo = 2130837827;
        public static final int ssdk_oks_classic_tencentweibo = 2130837828;
        public static final int ssdk_oks_classic_tumblr = 2130837829;
        public static final int ssdk_oks_classic_twitter = 2130837830;
        public static final int ssdk_oks_classic_vkontakte = 2130837831;
        public static final int ssdk_oks_classic_wechat = 2130837832;
        public static final int ssdk_oks_classic_wechatfavorite = 2130837833;
        public static final int ssdk_oks_classic_wechatmoments = 2130837834;
        public static final int ssdk_oks_classic_whatsapp = 2130837835;
        public static final int ssdk_oks_classic_yixin = 2130837836;
        public static final int ssdk_oks_classic_yixinmoments = 2130837837;
        public static final int ssdk_oks_classic_youdao = 2130837838;
        public static final int ssdk_oks_ptr_ptr = 2130837839;
        public static final int ssdk_title_div = 2130837840;
        public static final int star = 2130837841;
        public static final int star_c = 2130837842;
        public static final int style = 2130837843;
        public static final int submit_background = 2130837844;
        public static final int subscribe_item_bg = 2130837845;
        public static final int subscribe_item_text_color_night = 2130837846;
        public static final int success = 2130837847;
        public static final int sure_button = 2130837848;
        public static final int tabline = 2130837849;
        public static final int take_photo = 2130837850;
        public static final int talk_a_bg = 2130837851;
        public static final int talk_b_bg = 2130837852;
        public static final int test = 2130837853;
        public static final int tianjia = 2130837854;
        public static final int tixian = 2130837855;
        public static final int top_bg = 2130837856;
        public static final int toright = 2130837857;
        public static final int torignt = 2130837858;
        public static final int transparent = 2130837859;
        public static final int triangle = 2130837860;
        public static final int tuijian = 2130837861;
        public static final int tuijian_a = 2130837862;
        public static final int tuijian_more = 2130837863;
        public static final int user = 2130837864;
        public static final int user_ = 2130837865;
        public static final int user_icont = 2130837866;
        public static final int verify = 2130837867;
        public static final int weibo = 2130837868;
        public static final int weibo_login = 2130837869;
        public static final int weibo_pup = 2130837870;
        public static final int weixin = 2130837871;
        public static final int weixin1 = 2130837872;
        public static final int weixin_login = 2130837873;
        public static final int xiaozhi = 2130837874;
        public static final int xiaozhi_coin = 2130837875;
        public static final int xiaozhi_money = 2130837876;
        public static final int xlistview_arrow = 2130837877;
        public static final int yanzheng = 2130837878;
        public static final int yijian = 2130837879;
        public static final int yindao1 = 2130837880;
        public static final int yindao2 = 2130837881;
        public static final int yindao3 = 2130837882;
        public static final int yuan_jiao_layout = 2130837883;
        public static final int zan = 2130837884;
        public static final int zan_hand = 2130837885;
        public static final int zhi = 2130837886;
        public static final int zhifubao = 2130837887;
        public static final int zhifubao1 = 2130837888;
    }
    public static final class id {
        public static final int Feedback_back = 2131296407;
        public static final int ImageView01 = 2131296748;
        public static final int Invite_back = 2131296366;
        public static final int Invite_banner = 2131296367;
        public static final int Invite_share_QQ = 2131296373;
        public static final int Invite_share_weibo = 2131296372;
        public static final int Invite_share_wxFriend = 2131296370;
        public static final int Invite_share_wxQuan = 2131296371;
        public static final int Invite_title = 2131296365;
        public static final int ScrollView = 2131297134;
        public static final int TextView01 = 2131297010;
        public static final int _back_img = 2131296521;
        public static final int _receive_img = 2131296522;
        public static final int about_us_back = 2131296265;
        public static final int about_us_logo = 2131296266;
        public static final int about_us_title = 2131296264;
        public static final int about_us_tv = 2131296267;
        public static final int about_us_us = 2131296269;
        public static final int about_us_version = 2131296268;
        public static final int action_settings = 2131297164;
        public static final int ad_content = 2131296553;
        public static final int ad_img = 2131296440;
        public static final int ad_laout = 2131296438;
        public static final int ad_title = 2131296754;
        public static final int ad_title_layout = 2131296753;
        public static final int ad_web = 2131296345;
        public static final int ad_web_back = 2131296271;
        public static final int ad_web_finish = 2131296272;
        public static final int ad_web_title = 2131296270;
        public static final int ad_webview = 2131296273;
        public static final int add_allLike_rl = 2131297146;
        public static final int add_allLike_tv = 2131297147;
        public static final int add_back_img = 2131297153;
        public static final int advertise_banner = 2131296551;
        public static final int advertise_in_newsdetail = 2131296439;
        public static final int allLike_listview1_lv = 2131296867;
        public static final int allLike_listview2_lv = 2131296868;
        public static final int alllike_back_img = 2131296866;
        public static final int answerme_answerContent_tv = 2131296656;
        public static final int answerme_listview_lv = 2131296512;
        public static final int answerme_messegeNum_tv = 2131296659;
        public static final int answerme_questionContent_tv = 2131296655;
        public static final int answerme_time_tv = 2131296657;
        public static final int answerme_userName_tv = 2131296654;
        public static final int answerme_userhead_img = 2131296653;
        public static final int answerme_zanNum_tv = 2131296658;
        public static final int app_logo = 2131296594;
        public static final int app_logo_province = 2131296595;
        public static final int app_name = 2131296596;
        public static final int app_name_title = 2131296593;
        public static final int app_need_size = 2131296599;
        public static final int app_progress = 2131296600;
        public static final int app_size = 2131296598;
        public static final int app_version = 2131296597;
        public static final int applysuccess_back_img = 2131296869;
        public static final int applysuccess_toHomePage_btn = 2131296870;
        public static final int back_img = 2131296363;
        public static final int badge_layout = 2131296331;
        public static final int badgeview_layout = 2131296452;
        public static final int bestnews_listview_lv = 2131296541;
        public static final int besttalk_listview_lv = 2131296542;
        public static final int bestzan_listview_lv = 2131296543;
        public static final int bind_PassLayout = 2131296276;
        public static final int bind_back = 2131296275;
        public static final int bind_enter = 2131296290;
        public static final int bind_ima1 = 2131296284;
        public static final int bind_ima2 = 2131296286;
        public static final int bind_ima3 = 2131296279;
        public static final int bind_inputUserPhone_edt = 2131296285;
        public static final int bind_inputYanZheng_edt = 2131296287;
        public static final int bind_inputYanZheng_edt1 = 2131296280;
        public static final int bind_layout = 2131296283;
        public static final int bind_phone_now = 2131296278;
        public static final int bind_sendMessge_code_rl = 2131296281;
        public static final int bind_sendMessge_rl = 2131296288;
        public static final int bind_timeChange_code_tv = 2131296282;
        public static final int bind_timeChange_tv = 2131296289;
        public static final int bind_title = 2131296274;
        public static final int bind_tv1 = 2131296277;
        public static final int brabchdetail_back_img = 2131296872;
        public static final int brabchdetail_bestNew_tv = 2131296875;
        public static final int brabchdetail_bestTalk_tv = 2131296876;
        public static final int brabchdetail_bestZan_tv = 2131296877;
        public static final int brabchdetail_tabline = 2131296878;
        public static final int brabchdetail_talkNum_tv = 2131296874;
        public static final int brabchdetail_userHead_civ = 2131296873;
        public static final int brabchdetail_viewpage = 2131296879;
        public static final int brabchdetail_write_img = 2131296871;
        public static final int brainpower_addBrainpower_tv = 2131296881;
        public static final int brainpower_cancel_img = 2131296880;
        public static final int brainpower_listview = 2131296883;
        public static final int branch_sysName_tv = 2131296662;
        public static final int branch_sysimg_civ = 2131296660;
        public static final int branch_talkNum_tv = 2131296661;
        public static final int btn_messge_cancel = 2131296864;
        public static final int cb = 2131296641;
        public static final int cehua_info_back = 2131296293;
        public static final int cehua_info_list = 2131296294;
        public static final int cehua_info_title = 2131296291;
        public static final int cehua_info_title_tv = 2131296292;
        public static final int cehua_update_label = 2131296766;
        public static final int cehua_web_back = 2131296296;
        public static final int cehua_web_finish = 2131296297;
        public static final int cehua_web_title = 2131296295;
        public static final int cehua_webview = 2131296298;
        public static final int change_item = 2131297143;
        public static final int clamp = 2131296257;
        public static final int click_down = 2131296612;
        public static final int click_down_img = 2131296613;
        public static final int click_upload = 2131296601;
        public static final int close = 2131296640;
        public static final int collection_Pull = 2131296547;
        public static final int collection_back = 2131296300;
        public static final int collection_pager = 2131296308;
        public static final int collection_tab_layout = 2131296301;
        public static final int collection_title = 2131296299;
        public static final int collection_wenZhang_layout = 2131296305;
        public static final int collection_wenZhang_tab = 2131296307;
        public static final int collection_wenZhang_tv = 2131296306;
        public static final int collection_wz_Pull = 2131296544;
        public static final int collection_wz_layout = 2131296674;
        public static final int collection_wz_list = 2131296546;
        public static final int collection_wz_none_tv = 2131296545;
        public static final int collection_wz_title = 2131296675;
        public static final int collection_zhuanTi_layout = 2131296302;
        public static final int collection_zhuanTi_tab = 2131296304;
        public static final int collection_zhuanTi_tv = 2131296303;
        public static final int collection_zt_day = 2131296679;
        public static final int collection_zt_ima = 2131296677;
        public static final int collection_zt_layout = 2131296676;
        public static final int collection_zt_list = 2131296549;
        public static final int collection_zt_none_tv = 2131296548;
        public static final int collection_zt_tv = 2131296678;
        public static final int comment1_day_tv = 2131296683;
        public static final int comment1_head_ima = 2131296681;
        public static final int comment1_layout = 2131296680;
        public static final int comment1_name_tv = 2131296682;
        public static final int comment1_title_tv = 2131296684;
        public static final int comment1_zan_hand = 2131296685;
        public static final int comment1_zan_num = 2131296686;
        public static final int comment_back = 2131296415;
        public static final int comment_back1 = 2131296311;
        public static final int comment_comment_tv = 2131296691;
        public static final int comment_day_tv = 2131296690;
        public static final int comment_edit1 = 2131296315;
        public static final int comment_enter = 2131296316;
        public static final int comment_head_ima = 2131296688;
        public static final int comment_layout = 2131296687;
        public static final int comment_list = 2131296417;
        public static final int comment_list1 = 2131296314;
        public static final int comment_mainlayout = 2131296309;
        public static final int comment_name_tv = 2131296689;
        public static final int comment_none_tv = 2131296416;
        public static final int comment_none_tv1 = 2131296312;
        public static final int comment_pullToRefresh = 2131296313;
        public static final int comment_title = 2131296414;
        public static final int comment_title1 = 2131296310;
        public static final int comment_title_tv = 2131296692;
        public static final int conversation = 2131296523;
        public static final int data_back_button = 2131296591;
        public static final int data_head_ima = 2131296460;
        public static final int data_head_line = 2131296458;
        public static final int data_head_setting = 2131296459;
        public static final int data_name_name = 2131296462;
        public static final int data_name_setting = 2131296461;
        public static final int data_name_setting_line = 2131296463;
        public static final int data_phone_phone = 2131296467;
        public static final int data_phone_setting = 2131296466;
        public static final int data_qq_detail = 2131296469;
        public static final int data_qq_detail_ima = 2131296470;
        public static final int data_qq_setting = 2131296468;
        public static final int data_sex_setting = 2131296464;
        public static final int data_sex_sex = 2131296465;
        public static final int data_title = 2131296457;
        public static final int data_wb_detail = 2131296475;
        public static final int data_wb_detail_ima = 2131296476;
        public static final int data_wb_setting = 2131296474;
        public static final int data_wx_detail = 2131296472;
        public static final int data_wx_detail_ima = 2131296473;
        public static final int data_wx_setting = 2131296471;
        public static final int delListView_messgeList = 2131296865;
        public static final int detatil_gratuity_ll = 2131297020;
        public static final int devider = 2131296790;
        public static final int dialogue_back_img = 2131296894;
        public static final int dialogue_content_edt = 2131296899;
        public static final int dialogue_listView_lv = 2131296896;
        public static final int dialogue_phonto_img = 2131296898;
        public static final int dialogue_receive_img = 2131296895;
        public static final int dialogue_send_bnt = 2131296897;
        public static final int dialogue_title_tv = 2131296893;
        public static final int divider = 2131296725;
        public static final int down_click_linearLayout = 2131296607;
        public static final int downlaod_progress_horizontal = 2131297095;
        public static final int download_app_name = 2131297093;
        public static final int download_app_version = 2131297094;
        public static final int download_layout = 2131297089;
        public static final int edit_message = 2131296408;
        public static final int edit_text = 2131296410;
        public static final int exploreTab = 2131296327;
        public static final int exploreTabImg = 2131296328;
        public static final int exploreTabText = 2131296329;
        public static final int explore_back = 2131296335;
        public static final int explore_layout = 2131296338;
        public static final int explore_list = 2131296340;
        public static final int explore_name = 2131296339;
        public static final int explore_pullRefresh = 2131296336;
        public static final int explore_scrollview = 2131296337;
        public static final int explore_title = 2131296334;
        public static final int feedback_back = 2131296342;
        public static final int feedback_ed = 2131296344;
        public static final int feedback_enter = 2131296343;
        public static final int feedback_title = 2131296341;
        public static final int feedback_top = 2131296406;
        public static final int forget_PassLayout = 2131296349;
        public static final int forget_back = 2131296348;
        public static final int forget_enter = 2131296359;
        public static final int forget_ima1 = 2131296353;
        public static final int forget_ima2 = 2131296355;
        public static final int forget_ima3 = 2131296350;
        public static final int forget_inputNewPassword_edt = 2131296351;
        public static final int forget_inputUserPhone_edt = 2131296354;
        public static final int forget_inputYanZheng_edt = 2131296356;
        public static final int forget_layout = 2131296352;
        public static final int forget_sendMessge_rl = 2131296357;
        public static final int forget_timeChange_tv = 2131296358;
        public static final int forget_title = 2131296347;
        public static final int fragement_Container = 2131296320;
        public static final int from = 2131296755;
        public static final int fullscreen = 2131296262;
        public static final int getui_big_bigtext_defaultView = 2131296590;
        public static final int getui_big_bigview_defaultView = 2131296589;
        public static final int getui_big_defaultView = 2131296581;
        public static final int getui_big_default_Content = 2131296580;
        public static final int getui_big_imageView_headsup = 2131296578;
        public static final int getui_big_imageView_headsup2 = 2131296573;
        public static final int getui_big_notification = 2131296585;
        public static final int getui_big_notification_content = 2131296588;
        public static final int getui_big_notification_date = 2131296583;
        public static final int getui_big_notification_icon = 2131296582;
        public static final int getui_big_notification_icon2 = 2131296584;
        public static final int getui_big_notification_title = 2131296586;
        public static final int getui_big_notification_title_center = 2131296587;
        public static final int getui_big_text_headsup = 2131296579;
        public static final int getui_bigview_banner = 2131296570;
        public static final int getui_bigview_expanded = 2131296569;
        public static final int getui_headsup_banner = 2131296572;
        public static final int getui_icon_headsup = 2131296574;
        public static final int getui_message_headsup = 2131296577;
        public static final int getui_notification__style2_title = 2131296563;
        public static final int getui_notification_bg = 2131296555;
        public static final int getui_notification_date = 2131296557;
        public static final int getui_notification_download_content = 2131296567;
        public static final int getui_notification_download_progressbar = 2131296568;
        public static final int getui_notification_headsup = 2131296571;
        public static final int getui_notification_icon = 2131296556;
        public static final int getui_notification_icon2 = 2131296558;
        public static final int getui_notification_style1 = 2131296559;
        public static final int getui_notification_style1_content = 2131296561;
        public static final int getui_notification_style1_title = 2131296560;
        public static final int getui_notification_style2 = 2131296562;
        public static final int getui_notification_style3 = 2131296564;
        public static final int getui_notification_style3_content = 2131296565;
        public static final int getui_notification_style4 = 2131296566;
        public static final int getui_time_headsup = 2131296576;
        public static final int getui_title_headsup = 2131296575;
        public static final int goldcashing_back_img = 2131296900;
        public static final int goldcashing_commit_btn = 2131296912;
        public static final int goldcashing_goldNum_tv = 2131296905;
        public static final int goldcashing_inputName_edt = 2131296911;
        public static final int goldcashing_moneyNum_edt = 2131296907;
        public static final int goldcashing_moneyNum_tv = 2131296906;
        public static final int goldcashing_zhang_hao_edt = 2131296909;
        public static final int goldcoin_assistant_back = 2131296362;
        public static final int goldcoin_assistant_content = 2131296727;
        public static final int goldcoin_assistant_icon = 2131296726;
        public static final int goldcoin_assistant_title = 2131296724;
        public static final int goldcoin_assistant_top = 2131296360;
        public static final int goldcoin_strategy = 2131296421;
        public static final int goldrecharge_back_img = 2131296914;
        public static final int goldrecharge_confirm_btn = 2131296920;
        public static final int goldrecharge_goldNumber_tv = 2131296915;
        public static final int goldrecharge_isWeinXin_cb = 2131296918;
        public static final int goldrecharge_isZhiFuBao_cb = 2131296919;
        public static final int goldrecharge_moneyNumber_tv = 2131296917;
        public static final int goldrecharge_rechargeNumber_edt = 2131296916;
        public static final int gratuity_layout_dis = 2131296518;
        public static final int guidePages = 2131296509;
        public static final int hot_discuss_listview = 2131296890;
        public static final int hot_parent_listview = 2131296892;
        public static final int i = 2131297007;
        public static final int icon = 2131297163;
        public static final int icon_new = 2131297149;
        public static final int id_iv_left = 2131297071;
        public static final int id_left_menu_frame = 2131297068;
        public static final int id_listview_categories = 2131297067;
        public static final int id_right_menu_frame = 2131297118;
        public static final int image = 2131296646;
        public static final int imageView1 = 2131296738;
        public static final int imageView2 = 2131296740;
        public static final int imageView3 = 2131296494;
        public static final int imageView4 = 2131296902;
        public static final int imageView5 = 2131296903;
        public static final int imageView6 = 2131296963;
        public static final int invite_bg = 2131296369;
        public static final int invite_num = 2131296368;
        public static final int is_top_label = 2131296763;
        public static final int is_update_label = 2131296764;
        public static final int issuetalk_cancle = 2131296743;
        public static final int issuetalk_iv1 = 2131296742;
        public static final int issuetalk_pic_gv = 2131297031;
        public static final int item_alllike_ischecked_type_cb = 2131296649;
        public static final int item_alllike_ischecked_type_rl = 2131296647;
        public static final int item_alllike_ischecked_type_view = 2131296648;
        public static final int item_allliketype_isChecked_cb = 2131296652;
        public static final int item_allliketype_name_tv = 2131296651;
        public static final int item_brainpower_answerNum_tv = 2131296667;
        public static final int item_brainpower_goodAnswerNum_tv = 2131296668;
        public static final int item_brainpower_goodAt_tv = 2131296666;
        public static final int item_brainpower_problem_tv = 2131296665;
        public static final int item_brainpower_userHead_civ = 2131296663;
        public static final int item_brainpower_userName_tv = 2131296664;
        public static final int item_cehua_button = 2131296673;
        public static final int item_cehua_desc = 2131296672;
        public static final int item_cehua_ima = 2131296671;
        public static final int item_cehua_layout = 2131296669;
        public static final int item_cehua_title = 2131296670;
        public static final int item_explore = 2131296708;
        public static final int item_explore_ima = 2131296709;
        public static final int item_explore_join = 2131296711;
        public static final int item_explore_join_ima = 2131296712;
        public static final int item_explore_layout = 2131296707;
        public static final int item_explore_title = 2131296710;
        public static final int item_goldcoin_assistant = 2131296722;
        public static final int item_goldcoin_assistant_time = 2131296723;
        public static final int item_goldfail_cancel_btn = 2131296694;
        public static final int item_goldfail_changePayWay_btn = 2131296695;
        public static final int item_goldfail_pay_btn = 2131296693;
        public static final int item_gratuity_name_tv = 2131296728;
        public static final int item_hot_answerNum_tv = 2131296739;
        public static final int item_hot_contentImg1_img = 2131296733;
        public static final int item_hot_contentImg2_img = 2131296734;
        public static final int item_hot_contentImg3_img = 2131296735;
        public static final int item_hot_content_tv = 2131296732;
        public static final int item_hot_name_tv = 2131296730;
        public static final int item_hot_time_tv = 2131296736;
        public static final int item_hot_userHead_civ = 2131296729;
        public static final int item_hot_zanNum_tv = 2131296737;
        public static final int item_hot_zhi_img = 2131296731;
        public static final int item_image_img = 2131296741;
        public static final int item_itemain_goldNum_tv = 2131296779;
        public static final int item_layout = 2131297069;
        public static final int item_leftMenu_title_num = 2131296747;
        public static final int item_leftMenu_title_tv = 2131296745;
        public static final int item_leftmenu_titelIcon_img = 2131296744;
        public static final int item_main_contentType_tv = 2131296778;
        public static final int item_main_content_tv = 2131296776;
        public static final int item_main_gridview_gv = 2131296777;
        public static final int item_main_re = 2131296762;
        public static final int item_main_re_layout = 2131296761;
        public static final int item_main_te = 2131296765;
        public static final int item_main_text = 2131296785;
        public static final int item_main_userName_tv = 2131296782;
        public static final int item_main_zi_ima = 2131296768;
        public static final int item_main_zi_layout = 2131296767;
        public static final int item_main_zi_title = 2131296769;
        public static final int item_messege_time_tv = 2131296757;
        public static final int item_messenge_userHead_civ = 2131296756;
        public static final int item_messge_content_tv = 2131296759;
        public static final int item_messge_delete_btn = 2131296760;
        public static final int item_messge_userName_tv = 2131296758;
        public static final int item_myanswer_answerNum_tv = 2131296805;
        public static final int item_myanswer_content_tv = 2131296803;
        public static final int item_myanswer_isSolve_tv = 2131296806;
        public static final int item_myanswer_time_tv = 2131296804;
        public static final int item_problemdetail_content_tv = 2131296823;
        public static final int item_problemdetail_time_tv = 2131296824;
        public static final int item_problemdetail_userHead_civ = 2131296821;
        public static final int item_problemdetail_userName_tv = 2131296822;
        public static final int item_problemdetail_zanNum_tv = 2131296825;
        public static final int item_problemdetail_zan_tv = 2131296826;
        public static final int item_re_men_biao1 = 2131296830;
        public static final int item_re_men_ima = 2131296828;
        public static final int item_re_men_ima1 = 2131296832;
        public static final int item_re_men_ima2 = 2131296834;
        public static final int item_re_men_layout = 2131296827;
        public static final int item_re_men_liulan_tv = 2131296833;
        public static final int item_re_men_pinglun_tv = 2131296835;
        public static final int item_re_men_time = 2131296831;
        public static final int item_re_men_title = 2131296829;
        public static final int item_searchList_answerContent_tv = 2131296840;
        public static final int item_searchList_qustionContent_tv = 2131296839;
        public static final int item_searchList_time_tv = 2131296843;
        public static final int item_searchList_userImg_tv = 2131296841;
        public static final int item_searchList_userName_tv = 2131296842;
        public static final int item_searchList_zanNUm_tv = 2131296844;
        public static final int item_setname_cancle_btn = 2131296698;
        public static final int item_setname_commite_btn = 2131296697;
        public static final int item_setname_inputname_edt = 2131296696;
        public static final int item_studentdetail_content_tv = 2131296848;
        public static final int item_studentdetail_headimg_cin = 2131296845;
        public static final int item_studentdetail_time_tv = 2131296851;
        public static final int item_studentdetail_top_tv = 2131296850;
        public static final int item_studentdetail_userHead_civ = 2131296846;
        public static final int item_studentdetail_userName_tv = 2131296847;
        public static final int item_studentdetail_zanNum_tv = 2131296852;
        public static final int item_studentdetail_zhiimg_img = 2131296849;
        public static final int item_wang_qi_ex_child = 2131296857;
        public static final int item_wang_qi_ex_parent = 2131296858;
        public static final int item_wang_qi_ima = 2131296854;
        public static final int item_wang_qi_layout = 2131296853;
        public static final int item_wang_qi_time = 2131296856;
        public static final int item_wang_qi_title = 2131296855;
        public static final int item_withdraw_notify = 2131296859;
        public static final int jionbrainpower_commit_btn = 2131296937;
        public static final int joinBrainpower_addGoodAt1_tv = 2131296935;
        public static final int joinBrainpower_addGoodAt_tv = 2131296934;
        public static final int joinBrainpower_back_img = 2131296922;
        public static final int joinBrainpower_identityCard_edt = 2131296925;
        public static final int joinBrainpower_name_edt = 2131296923;
        public static final int joinBrainpower_negativeCard_img = 2131296931;
        public static final int joinBrainpower_negativeCard_rl = 2131296930;
        public static final int joinBrainpower_positiveCard_img = 2131296929;
        public static final int joinBrainpower_positiveCard_rl = 2131296928;
        public static final int joinText_back_img = 2131296938;
        public static final int joinTwo_applyCondition_tv = 2131296950;
        public static final int joinTwo_back_img = 2131296944;
        public static final int joinTwo_isAnswer70_img = 2131296947;
        public static final int joinTwo_isAnswer70_tv = 2131296948;
        public static final int joinTwo_isAnswerTen_img = 2131296946;
        public static final int joinTwo_isPhoneCode_img = 2131296945;
        public static final int joinTwo_join_btn = 2131296949;
        public static final int label = 2131296752;
        public static final int layout_container = 2131296317;
        public static final int layout_conten = 2131297012;
        public static final int layout_dis = 2131297129;
        public static final int layout_share = 2131296513;
        public static final int left = 2131296260;
        public static final int leftMenu_userHead_virv = 2131297065;
        public static final int leftMenu_userName_tv = 2131297066;
        public static final int left_avatar = 2131296719;
        public static final int left_message = 2131296718;
        public static final int left_message_content = 2131296720;
        public static final int left_message_image = 2131296721;
        public static final int line = 2131296987;
        public static final int line1 = 2131296988;
        public static final int linearLayout01 = 2131296508;
        public static final int linearLayout02 = 2131296510;
        public static final int linearLayout1 = 2131296904;
        public static final int lishi_calendar = 2131296382;
        public static final int lishi_calendar_title = 2131296376;
        public static final int lishi_contentPager = 2131296381;
        public static final int lishi_data_left = 2131296379;
        public static final int lishi_data_now_tv = 2131296378;
        public static final int lishi_data_open = 2131296384;
        public static final int lishi_data_open_btn = 2131296385;
        public static final int lishi_data_right = 2131296380;
        public static final int lishi_date_now = 2131296377;
        public static final int lishi_list = 2131296387;
        public static final int lishi_list_layout = 2131296750;
        public static final int lishi_list_rela = 2131296383;
        public static final int lishi_list_title = 2131296751;
        public static final int list_view_goldcoin_assistant = 2131296364;
        public static final int list_view_withdraw_notify = 2131296504;
        public static final int listview_feedback = 2131296413;
        public static final int listview_layout = 2131296412;
        public static final int listview_xiaozi_tuijian = 2131296507;
        public static final int ll_popup = 2131297103;
        public static final int login_QQLogin_img = 2131296970;
        public static final int login_SinaLogin_img = 2131296971;
        public static final int login_WeiXinLogin_img = 2131296969;
        public static final int login_back_img = 2131296951;
        public static final int login_dengLu = 2131296954;
        public static final int login_dengLu_layout = 2131296953;
        public static final int login_denglu_ima = 2131296955;
        public static final int login_forgetUser_tv = 2131296968;
        public static final int login_inputPassword_edt = 2131296960;
        public static final int login_inputUserId_edt = 2131296959;
        public static final int login_inputUserPhone_edt = 2131296962;
        public static final int login_inputYanZheng_edt = 2131296964;
        public static final int login_later_btn = 2131296972;
        public static final int login_now_btn = 2131296973;
        public static final int login_passwordLogin_btn = 2131296967;
        public static final int login_sendMessge_rl = 2131296965;
        public static final int login_timeChange_tv = 2131296966;
        public static final int login_userHead_img = 2131296952;
        public static final int login_zhuce = 2131296957;
        public static final int login_zhuce_ima = 2131296958;
        public static final int login_zhuce_layout = 2131296956;
        public static final int m_background = 2131296592;
        public static final int mainItem_answer_ll = 2131296783;
        public static final int mainItem_time_tv = 2131296780;
        public static final int mainPageTab = 2131296324;
        public static final int mainPageTabImg = 2131296325;
        public static final int mainPageTabText = 2131296326;
        public static final int mainPageTitle = 2131296318;
        public static final int mainTitle = 2131296319;
        public static final int main_answerNum_tv = 2131296784;
        public static final int main_banner = 2131296391;
        public static final int main_banner_layout = 2131296390;
        public static final int main_banner_title = 2131296392;
        public static final int main_layout = 2131296388;
        public static final int main_line_1 = 2131296396;
        public static final int main_line_2 = 2131296400;
        public static final int main_line_3 = 2131296404;
        public static final int main_line_4 = 2131296554;
        public static final int main_pull_refresh_view = 2131296389;
        public static final int main_re = 2131296397;
        public static final int main_re_biao = 2131296394;
        public static final int main_re_layout = 2131296393;
        public static final int main_re_wang_qi = 2131296395;
        public static final int main_right_img = 2131297072;
        public static final int main_te = 2131296401;
        public static final int main_te_biao = 2131296399;
        public static final int main_te_layout = 2131296398;
        public static final int main_title_rl = 2131297073;
        public static final int main_userHead_civ = 2131296781;
        public static final int main_zi = 2131296405;
        public static final int main_zi_biao = 2131296403;
        public static final int main_zi_biao_1 = 2131296770;
        public static final int main_zi_layout = 2131296402;
        public static final int main_zi_liuLan = 2131296773;
        public static final int main_zi_liuLan_ima = 2131296772;
        public static final int main_zi_pingLun = 2131296775;
        public static final int main_zi_pingLun_ima = 2131296774;
        public static final int main_zi_time = 2131296771;
        public static final int manage_app = 2131296609;
        public static final int margin = 2131296263;
        public static final int maybe = 2131296614;
        public static final int maybe_list = 2131296615;
        public static final int menu_person_layout = 2131297064;
        public static final int message_item = 2131296798;
        public static final int message_label = 2131296746;
        public static final int message_time = 2131296713;
        public static final int message_title = 2131296800;
        public static final int mirror = 2131296258;
        public static final int more_category_text = 2131297141;
        public static final int myInfoTab = 2131296330;
        public static final int myInfoTabImg = 2131296332;
        public static final int myInfoTavText = 2131296333;
        public static final int my_category_text = 2131297136;
        public static final int my_category_tip_text = 2131297137;
        public static final int my_gold_add = 2131296427;
        public static final int my_gold_add_layout = 2131296425;
        public static final int my_gold_add_line = 2131296426;
        public static final int my_gold_back = 2131296420;
        public static final int my_gold_banner = 2131296422;
        public static final int my_gold_bg = 2131296424;
        public static final int my_gold_details = 2131296429;
        public static final int my_gold_draw = 2131296428;
        public static final int my_gold_list_banlance = 2131296796;
        public static final int my_gold_list_change = 2131296797;
        public static final int my_gold_list_day = 2131296795;
        public static final int my_gold_list_ima = 2131296793;
        public static final int my_gold_list_layout = 2131296792;
        public static final int my_gold_list_title = 2131296794;
        public static final int my_gold_num = 2131296423;
        public static final int my_gold_title = 2131296419;
        public static final int my_goldcoin_layout = 2131296418;
        public static final int my_lishi_back = 2131296375;
        public static final int my_lishi_title = 2131296374;
        public static final int my_message_avatar = 2131296799;
        public static final int my_message_back = 2131296431;
        public static final int my_message_content = 2131296801;
        public static final int my_message_list_view = 2131296432;
        public static final int my_message_top = 2131296430;
        public static final int my_viewpage = 2131296979;
        public static final int myanswer_answer_line = 2131296986;
        public static final int myanswer_answer_rl = 2131296984;
        public static final int myanswer_answer_tv = 2131296985;
        public static final int myanswer_cancel_img = 2131296980;
        public static final int myanswer_content = 2131296989;
        public static final int myanswer_listview = 2131296921;
        public static final int myanswer_problem_line = 2131296983;
        public static final int myanswer_problem_rl = 2131296981;
        public static final int myanswer_problem_tv = 2131296982;
        public static final int myjion_answerContent_tv = 2131296810;
        public static final int myjion_messegeNum_tv = 2131296813;
        public static final int myjion_questionContent_tv = 2131296809;
        public static final int myjion_time_tv = 2131296811;
        public static final int myjion_userName_tv = 2131296808;
        public static final int myjion_userhead_img = 2131296807;
        public static final int myjion_zanNum_tv = 2131296812;
        public static final int myjoin_listview_lv = 2131297074;
        public static final int myproblem_listview = 2131296990;
        public static final int mytab_answerMy_tv = 2131296977;
        public static final int mytab_headimg_civ = 2131296974;
        public static final int mytab_myjoin_tv = 2131296976;
        public static final int mytab_mytalk_tv = 2131296975;
        public static final int mytab_tabline = 2131296978;
        public static final int mytalk_listview_lv = 2131297075;
        public static final int net_err_enter = 2131296991;
        public static final int newquestion_back_tv = 2131296994;
        public static final int newquestion_changeItem_tv = 2131297004;
        public static final int newquestion_checkedgridviewType_gv = 2131297003;
        public static final int newquestion_commit_tv = 2131296995;
        public static final int newquestion_content_edt = 2131296996;
        public static final int newquestion_goldNum_tv = 2131297008;
        public static final int newquestion_gridviewType_gv = 2131297005;
        public static final int newquestion_gv = 2131297009;
        public static final int newquestion_isvisible_ll = 2131296999;
        public static final int newquestion_more_ll = 2131297002;
        public static final int newquestion_otherGoldNum_tv = 2131297011;
        public static final int newquestion_pic_gv = 2131296997;
        public static final int newquestion_pic_gv_ivvie = 2131297000;
        public static final int newquestion_textNum_tv = 2131296998;
        public static final int newquestion_toAllLike_btn = 2131297006;
        public static final int newquestion_type_rl = 2131297001;
        public static final int newqustion_content = 2131296992;
        public static final int news_all_pinglun = 2131296454;
        public static final int news_back = 2131296449;
        public static final int news_bar = 2131296448;
        public static final int news_collection = 2131296453;
        public static final int news_edit = 2131296450;
        public static final int news_edit_enter = 2131296451;
        public static final int news_layout = 2131296434;
        public static final int news_layout_main = 2131296433;
        public static final int news_pinglun_hand = 2131296819;
        public static final int news_pinglun_head_ima = 2131296815;
        public static final int news_pinglun_layout = 2131296814;
        public static final int news_pinglun_list = 2131296447;
        public static final int news_pinglun_name_tv = 2131296816;
        public static final int news_pinglun_none_tv = 2131296446;
        public static final int news_pinglun_time_tv = 2131296817;
        public static final int news_pinglun_tv = 2131296818;
        public static final int news_pinglun_zan_tv = 2131296820;
        public static final int news_shang = 2131296441;
        public static final int news_share = 2131296455;
        public static final int news_share_QQ = 2131296445;
        public static final int news_share_weibo = 2131296444;
        public static final int news_share_wxFriend = 2131296442;
        public static final int news_share_wxQuan = 2131296443;
        public static final int news_time = 2131296436;
        public static final int news_title = 2131296435;
        public static final int news_web = 2131296437;
        public static final int next_time = 2131296611;
        public static final int note = 2131296749;
        public static final int notification_background = 2131297076;
        public static final int notification_diffsize = 2131297086;
        public static final int notification_fullsize = 2131297085;
        public static final int notification_icon = 2131297078;
        public static final int notification_layout = 2131297077;
        public static final int notification_name = 2131297082;
        public static final int notification_right = 2131297079;
        public static final int notification_right_left = 2131297080;
        public static final int notification_right_top_left = 2131297081;
        public static final int notification_right_under_left = 2131297084;
        public static final int notification_update_icon = 2131297087;
        public static final int notification_update_text = 2131297088;
        public static final int notification_version = 2131297083;
        public static final int notity_content = 2131296863;
        public static final int otherGridView = 2131297145;
        public static final int other_operation = 2131296608;
        public static final int photo_fragment = 2131296540;
        public static final int picpop_camera_ll = 2131296514;
        public static final int picpop_cancle_ll = 2131296517;
        public static final int picpop_photo_ll = 2131296516;
        public static final int popupwindow_calendar = 2131297107;
        public static final int popupwindow_calendar_bt_enter = 2131297108;
        public static final int popupwindow_calendar_last_month = 2131297104;
        public static final int popupwindow_calendar_month = 2131297105;
        public static final int popupwindow_calendar_next_month = 2131297106;
        public static final int problemdetail_answerNum_tv = 2131297018;
        public static final int problemdetail_back_img = 2131297013;
        public static final int problemdetail_content_tv = 2131297015;
        public static final int problemdetail_goldNum_tv = 2131297021;
        public static final int problemdetail_images_gv = 2131297016;
        public static final int problemdetail_listview_lv = 2131297022;
        public static final int problemdetail_share_img = 2131297014;
        public static final int problemdetail_time_tv = 2131297017;
        public static final int problemdetail_title_tv = 2131296993;
        public static final int problemdetail_type_tv = 2131297019;
        public static final int progress = 2131296456;
        public static final int pull_to_load_progress = 2131297116;
        public static final int pull_to_load_text = 2131297115;
        public static final int pull_to_refresh_header = 2131297114;
        public static final int pull_to_refresh_image = 2131297117;
        public static final int py_btn = 2131297120;
        public static final int qq_btn = 2131297122;
        public static final int qzong_btn = 2131297123;
        public static final int radioBtn = 2131297070;
        public static final int re_men_collection = 2131297113;
        public static final int re_men_ima = 2131296481;
        public static final int re_men_layout = 2131296480;
        public static final int re_men_left = 2131297111;
        public static final int re_men_list = 2131296483;
        public static final int re_men_pullRefresh = 2131296478;
        public static final int re_men_scrollview = 2131296479;
        public static final int re_men_share = 2131297112;
        public static final int re_men_title = 2131297110;
        public static final int re_men_title_layout = 2131297109;
        public static final int re_men_tv = 2131296482;
        public static final int rec_install1 = 2131296618;
        public static final int rec_install2 = 2131296624;
        public static final int rec_install3 = 2131296630;
        public static final int rec_install4 = 2131296636;
        public static final int rechargesuccess_back_img = 2131297023;
        public static final int recommend1 = 2131296621;
        public static final int recommend2 = 2131296627;
        public static final int recommend3 = 2131296633;
        public static final int recommend4 = 2131296639;
        public static final int recommend_lin1 = 2131296616;
        public static final int recommend_lin2 = 2131296622;
        public static final int recommend_lin3 = 2131296628;
        public static final int recommend_lin4 = 2131296634;
        public static final int recommend_logo1 = 2131296617;
        public static final int recommend_logo2 = 2131296623;
        public static final int recommend_logo3 = 2131296629;
        public static final int recommend_logo4 = 2131296635;
        public static final int recommend_pro1 = 2131296619;
        public static final int recommend_pro2 = 2131296625;
        public static final int recommend_pro3 = 2131296631;
        public static final int recommend_pro4 = 2131296637;
        public static final int registeruppic_back_img = 2131297025;
        public static final int registeruppic_finish_btn = 2131297027;
        public static final int registeruppic_userHeadImg_civ = 2131297026;
        public static final int regsterup_content_ll = 2131297024;
        public static final int relativeLayout1 = 2131296901;
        public static final int release_isChecked_cb = 2131296838;
        public static final int release_sysName_tv = 2131296837;
        public static final int release_sysimg_civ = 2131296836;
        public static final int releasetal_listview_lv = 2131297033;
        public static final int releasetalk_back_tv = 2131297028;
        public static final int releasetalk_commit_tv = 2131297029;
        public static final int releasetalk_content_edt = 2131297030;
        public static final int releasetalk_textNum_tv = 2131297032;
        public static final int remen_layout = 2131296477;
        public static final int repeat = 2131296259;
        public static final int right = 2131296261;
        public static final int right_avatar = 2131296715;
        public static final int right_message = 2131296714;
        public static final int right_message_content = 2131296716;
        public static final int right_message_image = 2131296717;
        public static final int right_progress = 2131297152;
        public static final int right_text = 2131297151;
        public static final int rl_subscribe = 2131297148;
        public static final int root_view = 2131297131;
        public static final int scrollview = 2131296550;
        public static final int selectPic_back_imge = 2131297034;
        public static final int selectPic_gv = 2131297036;
        public static final int selectPic_yes = 2131297035;
        public static final int selected_view = 2131296256;
        public static final int send_message_btn = 2131296411;
        public static final int seperate_line = 2131297138;
        public static final int seperate_line2 = 2131297140;
        public static final int seperate_line3 = 2131297144;
        public static final int setphone_enter = 2131296706;
        public static final int setphone_ima1 = 2131296700;
        public static final int setphone_ima2 = 2131296702;
        public static final int setphone_inputUserPhone_edt = 2131296701;
        public static final int setphone_inputYanZheng_edt = 2131296703;
        public static final int setphone_layout = 2131296699;
        public static final int setphone_sendMessge_rl = 2131296704;
        public static final int setphone_timeChange_tv = 2131296705;
        public static final int setting_Feedback_rl = 2131296491;
        public static final int setting_aboutWe_rl = 2131296489;
        public static final int setting_back = 2131296484;
        public static final int setting_cacheSize_tv = 2131296495;
        public static final int setting_deleteCache_rl = 2131296492;
        public static final int setting_loginout_btn = 2131296496;
        public static final int setup_app_name = 2131297097;
        public static final int setup_app_version = 2131297098;
        public static final int setup_icon = 2131297100;
        public static final int setup_layout = 2131297096;
        public static final int setup_message = 2131297099;
        public static final int setup_text = 2131297101;
        public static final int shang_check_group = 2131296530;
        public static final int shang_edit = 2131296538;
        public static final int shang_enter = 2131296539;
        public static final int shang_ima = 2131296524;
        public static final int shang_jin_tv1 = 2131296526;
        public static final int shang_jin_tv2 = 2131296527;
        public static final int shang_jin_tv3 = 2131296528;
        public static final int shang_radioButton1 = 2131296531;
        public static final int shang_radioButton2 = 2131296532;
        public static final int shang_radioButton3 = 2131296533;
        public static final int shang_radioButton4 = 2131296534;
        public static final int shang_radioButton5 = 2131296535;
        public static final int shang_radioButton6 = 2131296536;
        public static final int shang_tv = 2131296525;
        public static final int shang_tv1 = 2131296529;
        public static final int shang_tv2 = 2131296537;
        public static final int shanping_ima = 2131296497;
        public static final int share_pengyouquan_img = 2131297126;
        public static final int share_qq_img = 2131297128;
        public static final int share_qqzoom_img = 2131297127;
        public static final int share_sina_img = 2131297125;
        public static final int share_weixin_img = 2131297124;
        public static final int show_imge_iv = 2131297037;
        public static final int slidingmenumain = 2131297130;
        public static final int status = 2131297090;
        public static final int status1 = 2131296620;
        public static final int status2 = 2131296626;
        public static final int status3 = 2131296632;
        public static final int status4 = 2131296638;
        public static final int status_img = 2131297091;
        public static final int status_txt = 2131297092;
        public static final int stetting_systemSet_cb = 2131296488;
        public static final int studentDetail_content_rl = 2131297052;
        public static final int studentDetail_listview_lv = 2131297062;
        public static final int studentDetail_showReplypop_tv = 2131297063;
        public static final int student_back_img = 2131297039;
        public static final int student_branch_img = 2131297047;
        public static final int student_branch_ll = 2131297046;
        public static final int student_branch_tv = 2131297048;
        public static final int student_content = 2131297041;
        public static final int student_hot_img = 2131297044;
        public static final int student_hot_ll = 2131297043;
        public static final int student_hot_tv = 2131297045;
        public static final int student_my_img = 2131297050;
        public static final int student_my_ll = 2131297049;
        public static final int student_my_tv = 2131297051;
        public static final int student_write_img = 2131297038;
        public static final int studentdetail_back_img = 2131297053;
        public static final int studentdetail_content_tv = 2131297056;
        public static final int studentdetail_gv = 2131297060;
        public static final int studentdetail_messegeNum_tv = 2131297059;
        public static final int studentdetail_time_tv = 2131297057;
        public static final int studentdetail_userName_tv = 2131297055;
        public static final int studentdetail_userhead_civ = 2131297054;
        public static final int studentdetail_zanNumIsVisition_tv = 2131297061;
        public static final int studentdetail_zanNum_tv = 2131297058;
        public static final int subscribe_change_item = 2131297142;
        public static final int subscribe_main_layout = 2131297135;
        public static final int sure_btn = 2131296913;
        public static final int tab = 2131297040;
        public static final int tabBarDevider = 2131296322;
        public static final int tabBars = 2131296323;
        public static final int tabBarsLayout = 2131296321;
        public static final int take_photo = 2131296409;
        public static final int textView1 = 2131296515;
        public static final int textView10 = 2131296933;
        public static final int textView11 = 2131296940;
        public static final int textView12 = 2131296941;
        public static final int textView13 = 2131296942;
        public static final int textView14 = 2131296943;
        public static final int textView2 = 2131296486;
        public static final int textView3 = 2131296487;
        public static final int textView4 = 2131296908;
        public static final int textView5 = 2131296927;
        public static final int textView6 = 2131296490;
        public static final int textView7 = 2131296910;
        public static final int textView8 = 2131296493;
        public static final int textView9 = 2131296939;
        public static final int text_item = 2131297150;
        public static final int time_countdown = 2131296346;
        public static final int time_label = 2131296802;
        public static final int title = 2131296519;
        public static final int title_bar = 2131297132;
        public static final int tuijian_content = 2131296789;
        public static final int tuijian_image = 2131296787;
        public static final int tuijian_read_all = 2131296791;
        public static final int tuijian_time = 2131296786;
        public static final int tuijian_title = 2131296788;
        public static final int tv_desc = 2131296643;
        public static final int tv_phone = 2131296645;
        public static final int tv_time = 2131296644;
        public static final int tv_title = 2131296642;
        public static final int tv_titleText = 2131296361;
        public static final int txt1 = 2131296520;
        public static final int update = 2131296603;
        public static final int update_msg = 2131296604;
        public static final int update_msg1 = 2131296605;
        public static final int update_msg2 = 2131296606;
        public static final int upload_status = 2131296602;
        public static final int userGridView = 2131297139;
        public static final int v_dot0 = 2131296885;
        public static final int v_dot1 = 2131296886;
        public static final int v_dot2 = 2131296887;
        public static final int v_dot3 = 2131296888;
        public static final int v_dot4 = 2131296889;
        public static final int view = 2131296386;
        public static final int view1 = 2131296650;
        public static final int view2 = 2131296891;
        public static final int view3 = 2131297042;
        public static final int viewGroup = 2131296511;
        public static final int view_line = 2131296485;
        public static final int view_line1 = 2131296882;
        public static final int view_line2 = 2131296924;
        public static final int view_line3 = 2131296926;
        public static final int view_line4 = 2131296932;
        public static final int view_line5 = 2131296936;
        public static final int viewline = 2131297133;
        public static final int vp = 2131296884;
        public static final int wang_qi_back = 2131296500;
        public static final int wang_qi_expandlist = 2131297102;
        public static final int wang_qi_list = 2131296502;
        public static final int wang_qi_popup = 2131296499;
        public static final int wang_qi_time = 2131296501;
        public static final int wang_qi_title = 2131296498;
        public static final int wb_btn = 2131297121;
        public static final int wifi_download = 2131296610;
        public static final int withdraw_icon = 2131296862;
        public static final int withdraw_notify_back = 2131296503;
        public static final int withdraw_time = 2131296860;
        public static final int withdraw_title = 2131296861;
        public static final int wx_btn = 2131297119;
        public static final int xiaozi_tuijian_back = 2131296506;
        public static final int xiaozi_tuijian_top = 2131296505;
        public static final int xlistview_footer_content = 2131297154;
        public static final int xlistview_footer_hint_textview = 2131297156;
        public static final int xlistview_footer_progressbar = 2131297155;
        public static final int xlistview_header_arrow = 2131297160;
        public static final int xlistview_header_content = 2131297157;
        public static final int xlistview_header_hint_textview = 2131297159;
        public static final int xlistview_header_progressbar = 2131297161;
        public static final int xlistview_header_text = 2131297158;
        public static final int yindaoye_end = 2131297162;
        public static final int zhixun_ad_img = 2131296552;
        public static final int zhuce_layout = 2131296961;
        public static final int left_bar = 2131297165;
        public static final int qq_ima = 2131297166;
        public static final int weixin_ima = 2131297167;
        public static final int weibo_ima = 2131297168;
        public static final int head_back_id = 2131297169;
        public static final int ll_comment_back = 2131297170;
        public static final int toolbar_back = 2131297171;
        public static final int head_body = 2131297172;
        public static final int nickname_body = 2131297173;
        public static final int sex_body = 2131297174;
        public static final int phone_body = 2131297175;
        public static final int qq_body = 2131297176;
        public static final int wx_body = 2131297177;
        public static final int wb_body = 2131297178;
        public static final int invite_close = 2131297179;
        public static final int invite_wxf = 2131297180;
        public static final int invite_wxq = 2131297181;
        public static final int invite_wb = 2131297182;
        public static final int invite_qq = 2131297183;
        public static final int setting_back_iv = 2131297184;
        public static final int setting_aboutMe_tv = 2131297185;
        public static final int setting_echo_tv = 2131297186;
        public static final int setting_deleteCache_tv = 2131297187;
        public static final int btn_add = 2131297188;
        public static final int btn_drow = 2131297189;
        public static final int my_gold_tv = 2131297190;
        public static final int head_back = 2131297191;
        public static final int goldcashing_commit = 2131297192;
        public static final int goldrecharge_enter = 2131297193;
        public static final int feedback_commit = 2131297194;
        public static final int back_relative_cehua_info = 2131297195;
        public static final int my_comment_back = 2131297196;
        public static final int back_btn = 2131297197;
        public static final int lishi_back = 2131297198;
        public static final int wangqi_back = 2131297199;
        public static final int news_pinglun = 2131297200;
        public static final int collection_zhuanTi = 2131297201;
        public static final int collection_wenZhang = 2131297202;
        public static final int re_men_back = 2131297203;
        public static final int pull_to_refresh_text = 2131297204;
        public static final int pull_to_refresh_progress = 2131297205;
        public static final int pull_to_refresh_updated_at = 2131297206;
        public static final int pull_to_load_image = 2131297207;
    }
    public static final class layout {
        public static final int activity_about_us = 2130968576;
        public static final int activity_advertising = 2130968577;
        public static final int activity_bind_phone = 2130968578;
        public static final int activity_ce_hua_info = 2130968579;
        public static final int activity_ce_hua_web = 2130968580;
        public static final int activity_collection = 2130968581;
        public static final int activity_comment = 2130968582;
        public static final int activity_container = 2130968583;
        public static final int activity_explore = 2130968584;
        public static final int activity_feedback = 2130968585;
        public static final int activity_flash_advertising = 2130968586;
        public static final int activity_forget = 2130968587;
        public static final int activity_goldcoin_assistant = 2130968588;
        public static final int activity_invite = 2130968589;
        public static final int activity_li_shi = 2130968590;
        public static final int activity_main = 2130968591;
        public static final int activity_message_feedback = 2130968592;
        public static final int activity_my_comment = 2130968593;
        public static final int activity_my_gold = 2130968594;
        public static final int activity_my_message = 2130968595;
        public static final int activity_news = 2130968596;
        public static final int activity_personal = 2130968597;
        public static final int activity_re_men = 2130968598;
        public static final int activity_setting = 2130968599;
        public static final int activity_shan_ping = 2130968600;
        public static final int activity_wang_qi = 2130968601;
        public static final int activity_withdraw_notify = 2130968602;
        public static final int activity_xiao_zhi_tui_jian = 2130968603;
        public static final int activity_yin_dao_check = 2130968604;
        public static final int activity_yin_dao_page = 2130968605;
        public static final int answermy_framgent_layout = 2130968606;
        public static final int camra_poppuwindow_layout = 2130968607;
        public static final int conversation = 2130968608;
        public static final int da_shang_layout = 2130968609;
        public static final int de_ac_photo = 2130968610;
        public static final int divider_line = 2130968611;
        public static final int entry = 2130968612;
        public static final int fragment_branchbestnews_layout = 2130968613;
        public static final int fragment_branchbesttalk_layout = 2130968614;
        public static final int fragment_branchbestzan_layout = 2130968615;
        public static final int fragment_collection_wz = 2130968616;
        public static final int fragment_collection_zt = 2130968617;
        public static final int fragment_explore = 2130968618;
        public static final int fragment_mainpage = 2130968619;
        public static final int fragment_user_info = 2130968620;
        public static final int getui_notification = 2130968621;
        public static final int head_item = 2130968622;
        public static final int hui_se_line = 2130968623;
        public static final int increment_popup_dialog = 2130968624;
        public static final int item = 2130968625;
        public static final int item_alllike_type_listview1_layout = 2130968626;
        public static final int item_alllike_typeitem_layout = 2130968627;
        public static final int item_answerme_listview_layout = 2130968628;
        public static final int item_brabch_layout = 2130968629;
        public static final int item_brainpower_listview = 2130968630;
        public static final int item_ce_hua_list = 2130968631;
        public static final int item_collection_wz_list = 2130968632;
        public static final int item_collection_zt_list = 2130968633;
        public static final int item_comment1_list = 2130968634;
        public static final int item_comment_list = 2130968635;
        public static final int item_dialog_glodrechargefilde_layout = 2130968636;
        public static final int item_dialog_setname_layout = 2130968637;
        public static final int item_dialog_setphone_layout = 2130968638;
        public static final int item_explore_list = 2130968639;
        public static final int item_feedback_and_sendmessage = 2130968640;
        public static final int item_goldcoin_assistant = 2130968641;
        public static final int item_gratuity_layout = 2130968642;
        public static final int item_hot_listview_layout = 2130968643;
        public static final int item_image_layout = 2130968644;
        public static final int item_issuetalk_gridview1 = 2130968645;
        public static final int item_leftmenu_list = 2130968646;
        public static final int item_lishi_list = 2130968647;
        public static final int item_list_ad = 2130968648;
        public static final int item_listviewdelete = 2130968649;
        public static final int item_main_grid_re = 2130968650;
        public static final int item_main_grid_te = 2130968651;
        public static final int item_main_list_zi = 2130968652;
        public static final int item_main_list_zi_new_style = 2130968653;
        public static final int item_main_list_zi_otherstyle = 2130968654;
        public static final int item_main_listview1 = 2130968655;
        public static final int item_main_textview = 2130968656;
        public static final int item_message_tuijian = 2130968657;
        public static final int item_my_gold_list = 2130968658;
        public static final int item_my_message_list = 2130968659;
        public static final int item_myanswer_listview = 2130968660;
        public static final int item_myjoin_listview_layout = 2130968661;
        public static final int item_news_pinglun_list = 2130968662;
        public static final int item_problemdetail_listview = 2130968663;
        public static final int item_re_men_list = 2130968664;
        public static final int item_release_listview_layout = 2130968665;
        public static final int item_search_listview_layout = 2130968666;
        public static final int item_studentdetail_gridview = 2130968667;
        public static final int item_studentdetail_listview = 2130968668;
        public static final int item_wang_qi = 2130968669;
        public static final int item_wangqi_expand_child = 2130968670;
        public static final int item_wangqi_expand_parent = 2130968671;
        public static final int item_withdraw_notify = 2130968672;
        public static final int layout__messge_activity = 2130968673;
        public static final int layout_alllike_activity = 2130968674;
        public static final int layout_applysuccess_activity = 2130968675;
        public static final int layout_brabchdetail_layout = 2130968676;
        public static final int layout_brainpower_activity = 2130968677;
        public static final int layout_branch_fragment = 2130968678;
        public static final int layout_dialogue_activity = 2130968679;
        public static final int layout_goldcashing_activity = 2130968680;
        public static final int layout_goldcoin_reminder_pop = 2130968681;
        public static final int layout_goldrecharge_activity = 2130968682;
        public static final int layout_hot_fragment = 2130968683;
        public static final int layout_injoin_brainpower_activity = 2130968684;
        public static final int layout_joinbrainpower_text_activity = 2130968685;
        public static final int layout_joinbrainpower_two_activity = 2130968686;
        public static final int layout_login_activity = 2130968687;
        public static final int layout_login_reminder_pop = 2130968688;
        public static final int layout_my_fragment = 2130968689;
        public static final int layout_myanswer_activity = 2130968690;
        public static final int layout_myanswer_fragment = 2130968691;
        public static final int layout_myproblem_fragment = 2130968692;
        public static final int layout_net_err = 2130968693;
        public static final int layout_newqustion_activity = 2130968694;
        public static final int layout_problemdetail_activity = 2130968695;
        public static final int layout_rechargesuccess_activity = 2130968696;
        public static final int layout_register1_activity = 2130968697;
        public static final int layout_releasetalk_activity = 2130968698;
        public static final int layout_selsectpic_activity = 2130968699;
        public static final int layout_showbigimage_activity = 2130968700;
        public static final int layout_student_activity = 2130968701;
        public static final int layout_studentdetail_activity = 2130968702;
        public static final int left_menu = 2130968703;
        public static final int left_menu_frame = 2130968704;
        public static final int list_item = 2130968705;
        public static final int main_title = 2130968706;
        public static final int myjoin_framgent_layout = 2130968707;
        public static final int mytalk_framgent_layout = 2130968708;
        public static final int notification_inc = 2130968709;
        public static final int popup_wangqi = 2130968710;
        public static final int popupwindow_calendar = 2130968711;
        public static final int re_men_head_item = 2130968712;
        public static final int refresh_footer = 2130968713;
        public static final int refresh_header = 2130968714;
        public static final int right_menu = 2130968715;
        public static final int right_menu_frame = 2130968716;
        public static final int share_card = 2130968717;
        public static final int share_poppuwindow_layout = 2130968718;
        public static final int slidingmenumain = 2130968719;
        public static final int subscribe_activity = 2130968720;
        public static final int subscribe_category_item = 2130968721;
        public static final int title_bar = 2130968722;
        public static final int xlistview_footer = 2130968723;
        public static final int xlistview_header = 2130968724;
        public static final int yindao1 = 2130968725;
        public static final int yindao2 = 2130968726;
        public static final int yindao3 = 2130968727;
        public static final int yindao_page1 = 2130968728;
    }
    public static final class menu {
        public static final int de_fix_username = 2131427328;
        public static final int main = 2131427329;
    }
    public static final class mipmap {
        public static final int ic_launcher = 2130903040;
        public static final int push = 2130903041;
    }
    public static final class string {
        public static final int action_settings = 2131361792;
        public static final int app_name = 2131361793;
        public static final int check_timeline_supported = 2131361794;
        public static final int content = 2131361795;
        public static final int de_save = 2131361796;
        public static final int define_roundedimageview = 2131361797;
        public static final int drawer_btn_rss = 2131361798;
        public static final int enter = 2131361799;
        public static final int goto_send = 2131361800;
        public static final int hello_world = 2131361801;
        public static final int launch_wx = 2131361802;
        public static final int library_roundedimageview_author = 2131361803;
        public static final int library_roundedimageview_authorWebsite = 2131361804;
        public static final int library_roundedimageview_isOpenSource = 2131361805;
        public static final int library_roundedimageview_libraryDescription = 2131361806;
        public static final int library_roundedimageview_libraryName = 2131361807;
        public static final int library_roundedimageview_libraryVersion = 2131361808;
        public static final int library_roundedimageview_libraryWebsite = 2131361809;
        public static final int library_roundedimageview_licenseId = 2131361810;
        public static final int library_roundedimageview_repositoryLink = 2131361811;
        public static final int loading = 2131361812;
        public static final int network_connection_failed = 2131361813;
        public static final int network_exception = 2131361814;
        public static final int pull_to_refresh_footer_pull_label = 2131361815;
        public static final int pull_to_refresh_footer_refreshing_label = 2131361816;
        public static final int pull_to_refresh_footer_release_label = 2131361817;
        public static final int pull_to_refresh_pull_label = 2131361818;
        public static final int pull_to_refresh_refreshing_label = 2131361819;
        public static final int pull_to_refresh_release_label = 2131361820;
        public static final int reg = 2131361821;
        public static final int subscribe_manager_category_info = 2131361822;
        public static final int subscribe_manager_category_info_2 = 2131361823;
        public static final int subscribe_more_category = 2131361824;
        public static final int subscribe_my_category = 2131361825;
        public static final int title_activity_about_us = 2131361826;
        public static final int title_activity_advertising = 2131361827;
        public static final int title_activity_collection = 2131361828;
        public static final int title_activity_comment = 2131361829;
        public static final int title_activity_explore = 2131361830;
        public static final int title_activity_feedback = 2131361831;
        public static final int title_activity_flash_advertising = 2131361832;
        public static final int title_activity_forget = 2131361833;
        public static final int title_activity_goldcoin_assistant = 2131361834;
        public static final int title_activity_invite = 2131361835;
        public static final int title_activity_message_feedback = 2131361836;
        public static final int title_activity_my_gold = 2131361837;
        public static final int title_activity_my_message = 2131361838;
        public static final int title_activity_news = 2131361839;
        public static final int title_activity_personal = 2131361840;
        public static final int title_activity_re_men = 2131361841;
        public static final int title_activity_wang_qi = 2131361842;
        public static final int title_activity_withdraw_notify = 2131361843;
        public static final int title_activity_xiao_zhi_tui_jian = 2131361844;
        public static final int title_activity_zhuan_ti_info = 2131361845;
        public static final int title_activity_zhuan_ti_web = 2131361846;
        public static final int xlistview_footer_hint_no_more = 2131361847;
        public static final int xlistview_footer_hint_normal = 2131361848;
        public static final int xlistview_footer_hint_ready = 2131361849;
        public static final int xlistview_header_hint_loading = 2131361850;
        public static final int xlistview_header_hint_normal = 2131361851;
        public static final int xlistview_header_hint_ready = 2131361852;
        public static final int xlistview_header_last_time = 2131361853;
    }
    public static final class style {
        public static final int AppBaseTheme = 2131099648;
        /**  Application theme.  
         */
        public static final int AppTheme = 2131099649;
        public static final int Enter_Button = 2131099650;
        public static final int HeadText = 2131099651;
        public static final int Menu_name_Text = 2131099652;
        public static final int NormalText = 2131099653;
        public static final int Normal_QQ_Text = 2131099654;
        public static final int Normal_detail_Text = 2131099655;
        public static final int TabText = 2131099656;
        public static final int ZhuanTi_more_Text = 2131099657;
        public static final int ZhuanTi_title_Text = 2131099658;
        public static final int ZiXun_biao_Text = 2131099659;
        public static final int ZiXun_title_Text = 2131099660;
        public static final int back_view = 2131099661;
        public static final int common_button = 2131099662;
        public static final int dateStyle = 2131099663;
        public static final int dialog = 2131099664;
        public static final int dialog_defaul = 2131099665;
        public static final int dot_style = 2131099666;
        public static final int mypopwindow_anim_style = 2131099667;
        public static final int subscribe_flow_layout = 2131099668;
        public static final int subscribe_more_tip_text = 2131099669;
        public static final int subscribe_my_tip_text = 2131099670;
        public static final int subscribe_seperate_line = 2131099671;
        public static final int text_banner_title = 2131099672;
        public static final int text_on_button = 2131099673;
        public static final int title_bar_button = 2131099674;
        public static final int title_bar_style = 2131099675;
        public static final int title_text_style = 2131099676;
    }
    public static final class styleable {
        /**  Attributes that can be used with a CircleImageView.  
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CircleImageView_border_color com.branelio.study:border_color}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleImageView_border_fillcolor com.branelio.study:border_fillcolor}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleImageView_border_overlay com.branelio.study:border_overlay}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleImageView_border_width com.branelio.study:border_width}</code></td><td></td></tr>
           </table>
           @see #CircleImageView_border_color
           @see #CircleImageView_border_fillcolor
           @see #CircleImageView_border_overlay
           @see #CircleImageView_border_width
         */
        public static final int[] CircleImageView = {
            2130771968, 2130771969, 2130771970, 2130771971
        };
        /**
          <p>This symbol is the offset of the <code>{@link #CircleImageView_border_color}</code>
          attribute's value within the <code>{@link #CircleImageView}</code> array.

          @attr name com.branelio.study:border_color
        */
        public static final int CircleImageView_border_color = 1;
        /**
          <p>This symbol is the offset of the <code>{@link #CircleImageView_border_fillcolor}</code>
          attribute's value within the <code>{@link #CircleImageView}</code> array.

          @attr name com.branelio.study:border_fillcolor
        */
        public static final int CircleImageView_border_fillcolor = 3;
        /**
          <p>This symbol is the offset of the <code>{@link #CircleImageView_border_overlay}</code>
          attribute's value within the <code>{@link #CircleImageView}</code> array.

          @attr name com.branelio.study:border_overlay
        */
        public static final int CircleImageView_border_overlay = 2;
        /**
          <p>This symbol is the offset of the <code>{@link #CircleImageView_border_width}</code>
          attribute's value within the <code>{@link #CircleImageView}</code> array.

          @attr name com.branelio.study:border_width
        */
        public static final int CircleImageView_border_width = 0;
        /**  Attributes that can be used with a CircleNetImageView.  
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CircleNetImageView_civ_border_color com.branelio.study:civ_border_color}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleNetImageView_civ_border_overlay com.branelio.study:civ_border_overlay}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleNetImageView_civ_border_width com.branelio.study:civ_border_width}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleNetImageView_civ_fill_color com.branelio.study:civ_fill_color}</code></td><td></td></tr>
           </table>
           @see #CircleNetImageView_civ_border_color
           @see #CircleNetImageView_civ_border_overlay
           @see #CircleNetImageView_civ_border_width
           @see #CircleNetImageView_civ_fill_color
         */
        public static final int[] CircleNetImageView = {
            2130771972, 2130771973, 2130771974, 2130771975
        };
        /**
          <p>This symbol is the offset of the <code>{@link #CircleNetImageView_civ_border_color}</code>
          attribute's value within the <code>{@link #CircleNetImageView}</code> array.

          @attr name com.branelio.study:civ_border_color
        */
        public static final int CircleNetImageView_civ_border_color = 1;
        /**
          <p>This symbol is the offset of the <code>{@link #CircleNetImageView_civ_border_overlay}</code>
          attribute's value within the <code>{@link #CircleNetImageView}</code> array.

          @attr name com.branelio.study:civ_border_overlay
        */
        public static final int CircleNetImageView_civ_border_overlay = 2;
        /**
          <p>This symbol is the offset of the <code>{@link #CircleNetImageView_civ_border_width}</code>
          attribute's value within the <code>{@link #CircleNetImageView}</code> array.

          @attr name com.branelio.study:civ_border_width
        */
        public static final int CircleNetImageView_civ_border_width = 0;
        /**
          <p>This symbol is the offset of the <code>{@link #CircleNetImageView_civ_fill_color}</code>
          attribute's value within the <code>{@link #CircleNetImageView}</code> array.

          @attr name com.branelio.study:civ_fill_color
        */
        public static final int CircleNetImageView_civ_fill_color = 3;
        /**  Attributes that can be used with a NetImageView.  
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #NetImageView_hit com.branelio.study:hit}</code></td><td></td></tr>
           <tr><td><code>{@link #NetImageView_showall com.branelio.study:showall}</code></td><td></td></tr>
           </table>
           @see #NetImageView_hit
           @see #NetImageView_showall
         */
        public static final int[] NetImageView = {
            2130771976, 2130771977
        };
        /**
          <p>This symbol is the offset of the <code>{@link #NetImageView_hit}</code>
          attribute's value within the <code>{@link #NetImageView}</code> array.

          @attr name com.branelio.study:hit
        */
        public static final int NetImageView_hit = 0;
        /**
          <p>This symbol is the offset of the <code>{@link #NetImageView_showall}</code>
          attribute's value within the <code>{@link #NetImageView}</code> array.

          @attr name com.branelio.study:showall
        */
        public static final int NetImageView_showall = 1;
        /**  Attributes that can be used with a RoundedImageView.  
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #RoundedImageView_android_scaleType android:scaleType}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundedImageView_riv_border_color com.branelio.study:riv_border_color}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundedImageView_riv_border_width com.branelio.study:riv_border_width}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundedImageView_riv_corner_radius com.branelio.study:riv_corner_radius}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundedImageView_riv_corner_radius_bottom_left com.branelio.study:riv_corner_radius_bottom_left}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundedImageView_riv_corner_radius_bottom_right com.branelio.study:riv_corner_radius_bottom_right}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundedImageView_riv_corner_radius_top_left com.branelio.study:riv_corner_radius_top_left}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundedImageView_riv_corner_radius_top_right com.branelio.study:riv_corner_radius_top_right}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundedImageView_riv_mutate_background com.branelio.study:riv_mutate_background}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundedImageView_riv_oval com.branelio.study:riv_oval}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundedImageView_riv_tile_mode com.branelio.study:riv_tile_mode}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundedImageView_riv_tile_mode_x com.branelio.study:riv_tile_mode_x}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundedImageView_riv_tile_mode_y com.branelio.study:riv_tile_mode_y}</code></td><td></td></tr>
           </table>
           @see #RoundedImageView_android_scaleType
           @see #RoundedImageView_riv_border_color
           @see #RoundedImageView_riv_border_width
           @see #RoundedImageView_riv_corner_radius
           @see #RoundedImageView_riv_corner_radius_bottom_left
           @see #RoundedImageView_riv_corner_radius_bottom_right
           @see #RoundedImageView_riv_corner_radius_top_left
           @see #RoundedImageView_riv_corner_radius_top_right
           @see #RoundedImageView_riv_mutate_background
           @see #RoundedImageView_riv_oval
           @see #RoundedImageView_riv_tile_mode
           @see #RoundedImageView_riv_tile_mode_x
           @see #RoundedImageView_riv_tile_mode_y
         */
        public static final int[] RoundedImageView = {
            16843037, 2130771978, 2130771979, 2130771980,
            2130771981, 2130771982, 2130771983, 2130771984,
            2130771985, 2130771986, 2130771987, 2130771988,
            2130771989
        };
        /**
          <p>This symbol is the offset of the <code>{@link #RoundedImageView_android_scaleType}</code>
          attribute's value within the <code>{@link #RoundedImageView}</code> array.

          @attr name android:scaleType
        */
        public static final int RoundedImageView_android_scaleType = 0;
        /**
          <p>This symbol is the offset of the <code>{@link #RoundedImageView_riv_border_color}</code>
          attribute's value within the <code>{@link #RoundedImageView}</code> array.

          @attr name com.branelio.study:riv_border_color
        */
        public static final int RoundedImageView_riv_border_color = 7;
        /**
          <p>This symbol is the offset of the <code>{@link #RoundedImageView_riv_border_width}</code>
          attribute's value within the <code>{@link #RoundedImageView}</code> array.

          @attr name com.branelio.study:riv_border_width
        */
        public static final int RoundedImageView_riv_border_width = 6;
        /**
          <p>This symbol is the offset of the <code>{@link #RoundedImageView_riv_corner_radius}</code>
          attribute's value within the <code>{@link #RoundedImageView}</code> array.

          @attr name com.branelio.study:riv_corner_radius
        */
        public static final int RoundedImageView_riv_corner_radius = 1;
        /**
          <p>This symbol is the offset of the <code>{@link #RoundedImageView_riv_corner_radius_bottom_left}</code>
          attribute's value within the <code>{@link #RoundedImageView}</code> array.

          @attr name com.branelio.study:riv_corner_radius_bottom_left
        */
        public static final int RoundedImageView_riv_corner_radius_bottom_left = 4;
        /**
          <p>This symbol is the offset of the <code>{@link #RoundedImageView_riv_corner_radius_bottom_right}</code>
          attribute's value within the <code>{@link #RoundedImageView}</code> array.

          @attr name com.branelio.study:riv_corner_radius_bottom_right
        */
        public static final int RoundedImageView_riv_corner_radius_bottom_right = 5;
        /**
          <p>This symbol is the offset of the <code>{@link #RoundedImageView_riv_corner_radius_top_left}</code>
          attribute's value within the <code>{@link #RoundedImageView}</code> array.

          @attr name com.branelio.study:riv_corner_radius_top_left
        */
        public static final int RoundedImageView_riv_corner_radius_top_left = 2;
        /**
          <p>This symbol is the offset of the <code>{@link #RoundedImageView_riv_corner_radius_top_right}</code>
          attribute's value within the <code>{@link #RoundedImageView}</code> array.

          @attr name com.branelio.study:riv_corner_radius_top_right
        */
        public static final int RoundedImageView_riv_corner_radius_top_right = 3;
        /**
          <p>This symbol is the offset of the <code>{@link #RoundedImageView_riv_mutate_background}</code>
          attribute's value within the <code>{@link #RoundedImageView}</code> array.

          @attr name com.branelio.study:riv_mutate_background
        */
        public static final int RoundedImageView_riv_mutate_background = 8;
        /**
          <p>This symbol is the offset of the <code>{@link #RoundedImageView_riv_oval}</code>
          attribute's value within the <code>{@link #RoundedImageView}</code> array.

          @attr name com.branelio.study:riv_oval
        */
        public static final int RoundedImageView_riv_oval = 9;
        /**
          <p>This symbol is the offset of the <code>{@link #RoundedImageView_riv_tile_mode}</code>
          attribute's value within the <code>{@link #RoundedImageView}</code> array.

          @attr name com.branelio.study:riv_tile_mode
        */
        public static final int RoundedImageView_riv_tile_mode = 10;
        /**
          <p>This symbol is the offset of the <code>{@link #RoundedImageView_riv_tile_mode_x}</code>
          attribute's value within the <code>{@link #RoundedImageView}</code> array.

          @attr name com.branelio.study:riv_tile_mode_x
        */
        public static final int RoundedImageView_riv_tile_mode_x = 11;
        /**
          <p>This symbol is the offset of the <code>{@link #RoundedImageView_riv_tile_mode_y}</code>
          attribute's value within the <code>{@link #RoundedImageView}</code> array.

          @attr name com.branelio.study:riv_tile_mode_y
        */
        public static final int RoundedImageView_riv_tile_mode_y = 12;
        /**  Attributes that can be used with a SlidingMenu.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #SlidingMenu_behindOffset com.branelio.study:behindOffset}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_behindScrollScale com.branelio.study:behindScrollScale}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_behindWidth com.branelio.study:behindWidth}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_fadeDegree com.branelio.study:fadeDegree}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_fadeEnabled com.branelio.study:fadeEnabled}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_mode com.branelio.study:mode}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_selectorDrawable com.branelio.study:selectorDrawable}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_selectorEnabled com.branelio.study:selectorEnabled}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_shadowDrawable com.branelio.study:shadowDrawable}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_shadowWidth com.branelio.study:shadowWidth}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_touchModeAbove com.branelio.study:touchModeAbove}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_touchModeBehind com.branelio.study:touchModeBehind}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_viewAbove com.branelio.study:viewAbove}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_viewBehind com.branelio.study:viewBehind}</code></td><td></td></tr>
           </table>
           @see #SlidingMenu_behindOffset
           @see #SlidingMenu_behindScrollScale
           @see #SlidingMenu_behindWidth
           @see #SlidingMenu_fadeDegree
           @see #SlidingMenu_fadeEnabled
           @see #SlidingMenu_mode
           @see #SlidingMenu_selectorDrawable
           @see #SlidingMenu_selectorEnabled
           @see #SlidingMenu_shadowDrawable
           @see #SlidingMenu_shadowWidth
           @see #SlidingMenu_touchModeAbove
           @see #SlidingMenu_touchModeBehind
           @see #SlidingMenu_viewAbove
           @see #SlidingMenu_viewBehind
         */
        public static final int[] SlidingMenu = {
            2130771990, 2130771991, 2130771992, 2130771993,
            2130771994, 2130771995, 2130771996, 2130771997,
            2130771998, 2130771999, 2130772000, 2130772001,
            2130772002, 2130772003
        };
        /**
          <p>This symbol is the offset of the <code>{@link #SlidingMenu_behindOffset}</code>
          attribute's value within the <code>{@link #SlidingMenu}</code> array.

          @attr name com.branelio.study:behindOffset
        */
        public static final int SlidingMenu_behindOffset = 3;
        /**
          <p>This symbol is the offset of the <code>{@link #SlidingMenu_behindScrollScale}</code>
          attribute's value within the <code>{@link #SlidingMenu}</code> array.

          @attr name com.branelio.study:behindScrollScale
        */
        public static final int SlidingMenu_behindScrollScale = 5;
        /**
          <p>This symbol is the offset of the <code>{@link #SlidingMenu_behindWidth}</code>
          attribute's value within the <code>{@link #SlidingMenu}</code> array.

          @attr name com.branelio.study:behindWidth
        */
        public static final int SlidingMenu_behindWidth = 4;
        /**
          <p>This symbol is the offset of the <code>{@link #SlidingMenu_fadeDegree}</code>
          attribute's value within the <code>{@link #SlidingMenu}</code> array.

          @attr name com.branelio.study:fadeDegree
        */
        public static final int SlidingMenu_fadeDegree = 11;
        /**
          <p>This symbol is the offset of the <code>{@link #SlidingMenu_fadeEnabled}</code>
          attribute's value within the <code>{@link #SlidingMenu}</code> array.

          @attr name com.branelio.study:fadeEnabled
        */
        public static final int SlidingMenu_fadeEnabled = 10;
        /**
          <p>This symbol is the offset of the <code>{@link #SlidingMenu_mode}</code>
          attribute's value within the <code>{@link #SlidingMenu}</code> array.

          @attr name com.branelio.study:mode
        */
        public static final int SlidingMenu_mode = 0;
        /**
          <p>This symbol is the offset of the <code>{@link #SlidingMenu_selectorDrawable}</code>
          attribute's value within the <code>{@link #SlidingMenu}</code> array.

          @attr name com.branelio.study:selectorDrawable
        */
        public static final int SlidingMenu_selectorDrawable = 13;
        /**
          <p>This symbol is the offset of the <code>{@link #SlidingMenu_selectorEnabled}</code>
          attribute's value within the <code>{@link #SlidingMenu}</code> array.

          @attr name com.branelio.study:selectorEnabled
        */
        public static final int SlidingMenu_selectorEnabled = 12;
        /**
          <p>This symbol is the offset of the <code>{@link #SlidingMenu_shadowDrawable}</code>
          attribute's value within the <code>{@link #SlidingMenu}</code> array.

          @attr name com.branelio.study:shadowDrawable
        */
        public static final int SlidingMenu_shadowDrawable = 8;
        /**
          <p>This symbol is the offset of the <code>{@link #SlidingMenu_shadowWidth}</code>
          attribute's value within the <code>{@link #SlidingMenu}</code> array.

          @attr name com.branelio.study:shadowWidth
        */
        public static final int SlidingMenu_shadowWidth = 9;
        /**
          <p>This symbol is the offset of the <code>{@link #SlidingMenu_touchModeAbove}</code>
          attribute's value within the <code>{@link #SlidingMenu}</code> array.

          @attr name com.branelio.study:touchModeAbove
        */
        public static final int SlidingMenu_touchModeAbove = 6;
        /**
          <p>This symbol is the offset of the <code>{@link #SlidingMenu_touchModeBehind}</code>
          attribute's value within the <code>{@link #SlidingMenu}</code> array.

          @attr name com.branelio.study:touchModeBehind
        */
        public static final int SlidingMenu_touchModeBehind = 7;
        /**
          <p>This symbol is the offset of the <code>{@link #SlidingMenu_viewAbove}</code>
          attribute's value within the <code>{@link #SlidingMenu}</code> array.

          @attr name com.branelio.study:viewAbove
        */
        public static final int SlidingMenu_viewAbove = 1;
        /**
          <p>This symbol is the offset of the <code>{@link #SlidingMenu_viewBehind}</code>
          attribute's value within the <code>{@link #SlidingMenu}</code> array.

          @attr name com.branelio.study:viewBehind
        */
        public static final int SlidingMenu_viewBehind = 2;
        /**  Attributes that can be used with a YuanJiao_net_ImageView.  
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #YuanJiao_net_ImageView_android_scaleType android:scaleType}</code></td><td></td></tr>
           <tr><td><code>{@link #YuanJiao_net_ImageView_yuan_border_color com.branelio.study:yuan_border_color}</code></td><td></td></tr>
           <tr><td><code>{@link #YuanJiao_net_ImageView_yuan_border_width com.branelio.study:yuan_border_width}</code></td><td></td></tr>
           <tr><td><code>{@link #YuanJiao_net_ImageView_yuan_corner_radius com.branelio.study:yuan_corner_radius}</code></td><td></td></tr>
           <tr><td><code>{@link #YuanJiao_net_ImageView_yuan_corner_radius_bottom_left com.branelio.study:yuan_corner_radius_bottom_left}</code></td><td></td></tr>
           <tr><td><code>{@link #YuanJiao_net_ImageView_yuan_corner_radius_bottom_right com.branelio.study:yuan_corner_radius_bottom_right}</code></td><td></td></tr>
           <tr><td><code>{@link #YuanJiao_net_ImageView_yuan_corner_radius_top_left com.branelio.study:yuan_corner_radius_top_left}</code></td><td></td></tr>
           <tr><td><code>{@link #YuanJiao_net_ImageView_yuan_corner_radius_top_right com.branelio.study:yuan_corner_radius_top_right}</code></td><td></td></tr>
           <tr><td><code>{@link #YuanJiao_net_ImageView_yuan_mutate_background com.branelio.study:yuan_mutate_background}</code></td><td></td></tr>
           <tr><td><code>{@link #YuanJiao_net_ImageView_yuan_oval com.branelio.study:yuan_oval}</code></td><td></td></tr>
           <tr><td><code>{@link #YuanJiao_net_ImageView_yuan_tile_mode com.branelio.study:yuan_tile_mode}</code></td><td></td></tr>
           <tr><td><code>{@link #YuanJiao_net_ImageView_yuan_tile_mode_x com.branelio.study:yuan_tile_mode_x}</code></td><td></td></tr>
           <tr><td><code>{@link #YuanJiao_net_ImageView_yuan_tile_mode_y com.branelio.study:yuan_tile_mode_y}</code></td><td></td></tr>
           </table>
           @see #YuanJiao_net_ImageView_android_scaleType
           @see #YuanJiao_net_ImageView_yuan_border_color
           @see #YuanJiao_net_ImageView_yuan_border_width
           @see #YuanJiao_net_ImageView_yuan_corner_radius
           @see #YuanJiao_net_ImageView_yuan_corner_radius_bottom_left
           @see #YuanJiao_net_ImageView_yuan_corner_radius_bottom_right
           @see #YuanJiao_net_ImageView_yuan_corner_radius_top_left
           @see #YuanJiao_net_ImageView_yuan_corner_radius_top_right
           @see #YuanJiao_net_ImageView_yuan_mutate_background
           @see #YuanJiao_net_ImageView_yuan_oval
           @see #YuanJiao_net_ImageView_yuan_tile_mode
           @see #YuanJiao_net_ImageView_yuan_tile_mode_x
           @see #YuanJiao_net_ImageView_yuan_tile_mode_y
         */
        public static final int[] YuanJiao_net_ImageView = {
            16843037, 2130772004, 2130772005, 2130772006,
            2130772007, 2130772008, 2130772009, 2130772010,
            2130772011, 2130772012, 2130772013, 2130772014,
            2130772015
        };
        /**
          <p>This symbol is the offset of the <code>{@link #YuanJiao_net_ImageView_android_scaleType}</code>
          attribute's value within the <code>{@link #YuanJiao_net_ImageView}</code> array.

          @attr name android:scaleType
        */
        public static final int YuanJiao_net_ImageView_android_scaleType = 0;
        /**
          <p>This symbol is the offset of the <code>{@link #YuanJiao_net_ImageView_yuan_border_color}</code>
          attribute's value within the <code>{@link #YuanJiao_net_ImageView}</code> array.

          @attr name com.branelio.study:yuan_border_color
        */
        public static final int YuanJiao_net_ImageView_yuan_border_color = 7;
        /**
          <p>This symbol is the offset of the <code>{@link #YuanJiao_net_ImageView_yuan_border_width}</code>
          attribute's value within the <code>{@link #YuanJiao_net_ImageView}</code> array.

          @attr name com.branelio.study:yuan_border_width
        */
        public static final int YuanJiao_net_ImageView_yuan_border_width = 6;
        /**
          <p>This symbol is the offset of the <code>{@link #YuanJiao_net_ImageView_yuan_corner_radius}</code>
          attribute's value within the <code>{@link #YuanJiao_net_ImageView}</code> array.

          @attr name com.branelio.study:yuan_corner_radius
        */
        public static final int YuanJiao_net_ImageView_yuan_corner_radius = 1;
        /**
          <p>This symbol is the offset of the <code>{@link #YuanJiao_net_ImageView_yuan_corner_radius_bottom_left}</code>
          attribute's value within the <code>{@link #YuanJiao_net_ImageView}</code> array.

          @attr name com.branelio.study:yuan_corner_radius_bottom_left
        */
        public static final int YuanJiao_net_ImageView_yuan_corner_radius_bottom_left = 4;
        /**
          <p>This symbol is the offset of the <code>{@link #YuanJiao_net_ImageView_yuan_corner_radius_bottom_right}</code>
          attribute's value within the <code>{@link #YuanJiao_net_ImageView}</code> array.

          @attr name com.branelio.study:yuan_corner_radius_bottom_right
        */
        public static final int YuanJiao_net_ImageView_yuan_corner_radius_bottom_right = 5;
        /**
          <p>This symbol is the offset of the <code>{@link #YuanJiao_net_ImageView_yuan_corner_radius_top_left}</code>
          attribute's value within the <code>{@link #YuanJiao_net_ImageView}</code> array.

          @attr name com.branelio.study:yuan_corner_radius_top_left
        */
        public static final int YuanJiao_net_ImageView_yuan_corner_radius_top_left = 2;
        /**
          <p>This symbol is the offset of the <code>{@link #YuanJiao_net_ImageView_yuan_corner_radius_top_right}</code>
          attribute's value within the <code>{@link #YuanJiao_net_ImageView}</code> array.

          @attr name com.branelio.study:yuan_corner_radius_top_right
        */
        public static final int YuanJiao_net_ImageView_yuan_corner_radius_top_right = 3;
        /**
          <p>This symbol is the offset of the <code>{@link #YuanJiao_net_ImageView_yuan_mutate_background}</code>
          attribute's value within the <code>{@link #YuanJiao_net_ImageView}</code> array.

          @attr name com.branelio.study:yuan_mutate_background
        */
        public static final int YuanJiao_net_ImageView_yuan_mutate_background = 8;
        /**
          <p>This symbol is the offset of the <code>{@link #YuanJiao_net_ImageView_yuan_oval}</code>
          attribute's value within the <code>{@link #YuanJiao_net_ImageView}</code> array.

          @attr name com.branelio.study:yuan_oval
        */
        public static final int YuanJiao_net_ImageView_yuan_oval = 9;
        /**
          <p>This symbol is the offset of the <code>{@link #YuanJiao_net_ImageView_yuan_tile_mode}</code>
          attribute's value within the <code>{@link #YuanJiao_net_ImageView}</code> array.

          @attr name com.branelio.study:yuan_tile_mode
        */
        public static final int YuanJiao_net_ImageView_yuan_tile_mode = 10;
        /**
          <p>This symbol is the offset of the <code>{@link #YuanJiao_net_ImageView_yuan_tile_mode_x}</code>
          attribute's value within the <code>{@link #YuanJiao_net_ImageView}</code> array.

          @attr name com.branelio.study:yuan_tile_mode_x
        */
        public static final int YuanJiao_net_ImageView_yuan_tile_mode_x = 11;
        /**
          <p>This symbol is the offset of the <code>{@link #YuanJiao_net_ImageView_yuan_tile_mode_y}</code>
          attribute's value within the <code>{@link #YuanJiao_net_ImageView}</code> array.

          @attr name com.branelio.study:yuan_tile_mode_y
        */
        public static final int YuanJiao_net_ImageView_yuan_tile_mode_y = 12;
    }
}
