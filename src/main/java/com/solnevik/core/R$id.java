/*
 * Holds the int values of the id entries used by this package, one public static field per name,
 * so code refers to each entry by its field rather than by a literal number. The class is
 * package-private, so only code in com.solnevik.core can read the fields directly, and it does
 * nothing beyond initialising static fields.
 */
package com.solnevik.core;

/** Application-specific resources. */
final class id {
    /**
     * Values do not follow name order or prefix groups: dalan_btn_at_once_bind is 2131165190 while
     * the next name, dalan_btn_at_once_register, is 2131165255, so no code should derive one id
     * from another by adding an offset.
     */
    public static int dalan_btn_at_once_bind = 2131165190;
    public static int dalan_btn_at_once_register = 2131165255;
    public static int dalan_btn_bind_tel_get_verification_code = 2131165188;
    public static int dalan_btn_bind_tel_ok = 2131165189;
    public static int dalan_btn_continue_game = 2131165205;
    public static int dalan_btn_enter_game = 2131165241;
    public static int dalan_btn_exit_game = 2131165204;
    public static int dalan_btn_forget_password_get_verification_code = 2131165208;
    public static int dalan_btn_forget_password_ok = 2131165210;
    public static int dalan_btn_pay_cancel = 2131165225;
    public static int dalan_btn_pay_continue = 2131165226;
    public static int dalan_btn_register = 2131165263;
    public static int dalan_btn_reset_password_ok = 2131165217;
    public static int dalan_btn_sms_login_get_verification_code = 2131165221;
    public static int dalan_btn_sms_login_ok = 2131165222;
    /**
     * The fields are static but not final, so the compiler does not treat them as constants: they
     * cannot be switch case labels, and a runtime write to any of them changes the value that
     * every later reader in the process gets.
     */
    public static int dalan_chk_agreement = 2131165252;
    /**
     * dalan_chk_old_password (2131165215) and dalan_chk_password (2131165223) differ by one word
     * only; swapping them still compiles but points at the other entry.
     */
    public static int dalan_chk_old_password = 2131165215;
    public static int dalan_chk_password = 2131165223;
    public static int dalan_close = 2131165197;
    public static int dalan_etx_bind_tel_tel = 2131165186;
    public static int dalan_etx_bind_tel_verification_code = 2131165187;
    public static int dalan_etx_forget_password_password = 2131165209;
    public static int dalan_etx_forget_password_tel = 2131165206;
    public static int dalan_etx_forget_password_verification_code = 2131165207;
    public static int dalan_etx_login_account = 2131165239;
    public static int dalan_etx_login_password = 2131165240;
    public static int dalan_etx_one_key_register_password = 2131165250;
    public static int dalan_etx_register_account = 2131165261;
    public static int dalan_etx_register_password = 2131165262;
    public static int dalan_etx_reset_password_account = 2131165213;
    public static int dalan_etx_reset_password_new_password = 2131165216;
    public static int dalan_etx_reset_password_old_password = 2131165214;
    public static int dalan_etx_sms_login_tel = 2131165219;
    public static int dalan_etx_sms_login_verification_code = 2131165220;
    public static int dalan_flyt_container = 2131165196;
    public static int dalan_flyt_fragment_container = 2131165199;
    public static int dalan_group_tab = 2131165283;
    public static int dalan_imgBtn_account_fresh = 2131165249;
    public static int dalan_imgBtn_password_clear = 2131165251;
    public static int dalan_iv_choose_account = 2131165246;
    public static int dalan_llyt_one_key_login_account = 2131165244;
    public static int dalan_rbtn_tab_login = 2131165286;
    public static int dalan_rbtn_tab_one_key_login = 2131165284;
    public static int dalan_rbtn_tab_register = 2131165285;
    public static int dalan_rbtn_tab_service = 2131165287;
    public static int dalan_tv_forget_account = 2131165242;
    public static int dalan_tv_forget_password = 2131165243;
    public static int dalan_tv_item = 2131165300;
    public static int dalan_tv_message = 2131165224;
    public static int dalan_tv_not_bind_tel = 2131165211;
    public static int dalan_tv_protocol = 2131165253;
    public static int dalan_tv_register_instruction = 2131165254;
    public static int dalan_tv_reset_password = 2131165247;
    public static int dalan_tv_reset_password_forget_password = 2131165218;
    public static int dalan_tv_sms_login = 2131165212;
    public static int dalan_tx_one_key_login_account = 2131165245;
    public static int dalan_tx_one_key_register_account = 2131165248;
    /**
     * Three similar names hold three different values: dalan_wv_service is 2131165274, webview is
     * 2131165185 and zk_customWebview is 2131165201, while layout.activity_webview is a different
     * class and a different number again.
     */
    public static int dalan_wv_service = 2131165274;
    public static int iv_logo = 2131165198;
    /**
     * izk_TextView01 differs in case from the izk_textViewN fields below, and Java names are
     * case-sensitive, so the spelling must match exactly.
     */
    public static int izk_TextView01 = 2131165271;
    /**
     * The izk_ and zk_ prefixes are separate sets: izk_linearLayout1 is 2131165265 but
     * zk_linearLayout1 is 2131165228, so adding or dropping the leading letter selects a different
     * entry.
     */
    public static int izk_linearLayout1 = 2131165265;
    public static int izk_linearLayout2 = 2131165277;
    public static int izk_linearLayout3 = 2131165275;
    public static int izk_linearLayout4 = 2131165276;
    public static int izk_scrollView1 = 2131165264;
    /**
     * izk_textView numbering starts at 2 (2131165273) and there is no izk_textView1; the
     * zk_textView1 field further down is a separate entry, 2131165278.
     */
    public static int izk_textView2 = 2131165273;
    public static int izk_textView3 = 2131165266;
    public static int izk_textView4 = 2131165267;
    public static int izk_textView5 = 2131165269;
    public static int jh_scroll_view_protocol = 2131165288;
    public static int ll_menu = 2131165301;
    public static int pj_float_view = 2131165304;
    public static int pj_float_view_icon_imageView = 2131165305;
    public static int pj_float_view_icon_notify = 2131165306;
    public static int tv_account = 2131165302;
    public static int tv_feedback = 2131165303;
    /**
     * view_holder and webview hold the two lowest values in this class, 2131165184 and 2131165185.
     */
    public static int view_holder = 2131165184;
    public static int webview = 2131165185;
    public static int zk_container_layout_main_frame = 2131165195;
    public static int zk_customWebview = 2131165201;
    public static int zk_float_btn_account_back = 2131165193;
    public static int zk_float_btn_account_bind_phone_code = 2131165232;
    public static int zk_float_btn_account_bind_phone_get_code = 2131165234;
    public static int zk_float_btn_account_bind_phone_number = 2131165238;
    public static int zk_float_btn_account_bind_phone_send = 2131165194;
    public static int zk_float_btn_account_bind_phone_user_name = 2131165235;
    public static int zk_float_btn_account_item_bindPhone = 2131165294;
    public static int zk_float_btn_account_item_icon = 2131165291;
    public static int zk_float_btn_account_item_image = 2131165292;
    public static int zk_float_btn_account_item_layout = 2131165290;
    public static int zk_float_btn_account_item_name = 2131165293;
    public static int zk_float_btn_account_listView = 2131165281;
    /**
     * zk_float_btn_account_real_name_name (2131165258) and zk_real_name_name (2131165257) are next
     * to each other in value but are distinct entries, as are
     * zk_float_btn_account_real_name_number (2131165260) and zk_real_name_id_card (2131165259).
     */
    public static int zk_float_btn_account_real_name_name = 2131165258;
    public static int zk_float_btn_account_real_name_number = 2131165260;
    /**
     * The two new-password entries differ only by the _two suffix: the one without it is
     * 2131165270 and the one with it is 2131165272.
     */
    public static int zk_float_btn_account_reset_pass_new_pass = 2131165270;
    public static int zk_float_btn_account_reset_pass_new_pass_two = 2131165272;
    public static int zk_float_btn_account_reset_pass_old_pass = 2131165268;
    public static int zk_float_btn_account_reset_pass_user_name = 2131165256;
    public static int zk_float_btn_account_sa = 2131165282;
    public static int zk_float_btn_account_title = 2131165192;
    public static int zk_float_btn_account_user_image = 2131165279;
    public static int zk_float_btn_account_user_name = 2131165280;
    /**
     * The zk_float_btn_cs_item_ entries cover 2131165295 to 2131165299 but not in field order:
     * item_btn is 2131165298 and item_time is 2131165299.
     */
    public static int zk_float_btn_cs_item_btn = 2131165298;
    public static int zk_float_btn_cs_item_icon = 2131165295;
    public static int zk_float_btn_cs_item_name = 2131165296;
    public static int zk_float_btn_cs_item_number = 2131165297;
    public static int zk_float_btn_cs_item_time = 2131165299;
    public static int zk_float_btn_cs_listview = 2131165202;
    public static int zk_float_btn_tv_version = 2131165203;
    public static int zk_flyt_fragment_back = 2131165200;
    public static int zk_linearLayout1 = 2131165228;
    public static int zk_linearLayout2 = 2131165233;
    public static int zk_linearLayout3 = 2131165229;
    public static int zk_linearLayout4 = 2131165230;
    /**
     * zk_lv_account here is 2131165289, while the field with the same name in layout is
     * 2130903068; qualify the name with its class to pick the right one.
     */
    public static int zk_lv_account = 2131165289;
    public static int zk_real_name_id_card = 2131165259;
    public static int zk_real_name_name = 2131165257;
    public static int zk_relativeLayout1 = 2131165191;
    public static int zk_scrollView1 = 2131165227;
    public static int zk_textView1 = 2131165278;
    public static int zk_textView2 = 2131165237;
    public static int zk_textView3 = 2131165231;
    public static int zk_textView4 = 2131165236;
  }
