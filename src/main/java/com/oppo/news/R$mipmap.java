/*
 * Holds integer identifiers for the app's mipmap image resources as compile-time constants, one
 * per named image, for use wherever Android code needs a drawable id. The class has no state or
 * behaviour beyond these constants: every field is static final, and the private constructor keeps
 * other classes from creating an instance, so callers only read the fields. All values share the
 * upper 16 bits 0x7f0d and differ in the lower 16 bits. They rise in the same order as the field
 * names sort.
 */
package com.oppo.news;

/**
 * Declared final so no subclass can add or shadow identifiers. Each field is a constant
 * expression, so javac copies its value into any class that reads it, and a changed id only
 * reaches callers that are recompiled.
 */
public final class R$mipmap {
    /**
     * Smallest value in this class, 0x7f0d0000. Every later field is larger; for example,
     * ic_launcher is 0x7f0d0003, three above it.
     */
    public static final int ark_adsdk_icon = 0x7f0d0000;
    /**
     * The plain and round launcher ids are adjacent, 0x7f0d0003 and 0x7f0d0004. They are two
     * separate constants, so code that picks one of the two images picks one of these two fields.
     */
    public static final int ic_launcher = 0x7f0d0003;
    public static final int ic_launcher_round = 0x7f0d0004;
    public static final int icon_huyi_lottery_video_tip = 0x7f0d0012;
    public static final int icon_huyi_video_tip_redpacket = 0x7f0d0013;
    public static final int live_loading = 0x7f0d002b;
    public static final int live_loading_cancel = 0x7f0d002c;
    public static final int sceneadsdk_bg_button_style28 = 0x7f0d002f;
    public static final int sceneadsdk_ic_right = 0x7f0d0030;
    /**
     * The six sceneadsdk loading frames have consecutive ids, 0x7f0d0031 through 0x7f0d0036, so
     * frame n equals sceneadsdk_loading_1 + (n - 1). For n = 4 that is 0x7f0d0031 + 3 =
     * 0x7f0d0034, which matches sceneadsdk_loading_4.
     */
    public static final int sceneadsdk_loading_1 = 0x7f0d0031;
    public static final int sceneadsdk_loading_2 = 0x7f0d0032;
    public static final int sceneadsdk_loading_3 = 0x7f0d0033;
    public static final int sceneadsdk_loading_4 = 0x7f0d0034;
    public static final int sceneadsdk_loading_5 = 0x7f0d0035;
    public static final int sceneadsdk_loading_6 = 0x7f0d0036;
    /**
     * Names with the double underscore sort ahead of the other xysdk names because '_' comes
     * before lowercase letters. Their ids likewise come first among the xysdk entries, starting at
     * 0x7f0d0037.
     */
    public static final int xysdk__general_winning_arrow = 0x7f0d0037;
    public static final int xysdk__general_winning_bg = 0x7f0d0038;
    public static final int xysdk__general_winning_coin = 0x7f0d0039;
    public static final int xysdk__general_winning_new_tag = 0x7f0d003a;
    public static final int xysdk_background = 0x7f0d003b;
    public static final int xysdk_banner_ad_style_1_close = 0x7f0d003c;
    public static final int xysdk_bg_button_style28 = 0x7f0d003d;
    public static final int xysdk_common_dialog2_top_coin = 0x7f0d003e;
    public static final int xysdk_common_dialog_little_coin_btn = 0x7f0d003f;
    public static final int xysdk_common_dialog_middle_close_btn = 0x7f0d0040;
    public static final int xysdk_common_dialog_top_close_btn_2 = 0x7f0d0041;
    public static final int xysdk_common_network_error_pic = 0x7f0d0042;
    public static final int xysdk_common_network_reload_pic = 0x7f0d0043;
    public static final int xysdk_csj_ad_tag = 0x7f0d0044;
    public static final int xysdk_default_scene_tag_icon = 0x7f0d0045;
    public static final int xysdk_dialog_privacy_agreement_again_close = 0x7f0d0046;
    public static final int xysdk_dialog_privacy_agreement_again_close2 = 0x7f0d0047;
    public static final int xysdk_download_ad_close = 0x7f0d0048;
    public static final int xysdk_energy_bottle = 0x7f0d0049;
    public static final int xysdk_energy_close_hand = 0x7f0d004a;
    public static final int xysdk_energy_close_icon = 0x7f0d004b;
    public static final int xysdk_energy_close_tip = 0x7f0d004c;
    public static final int xysdk_feed_ad_close_btn = 0x7f0d004d;
    public static final int xysdk_gdt_ic_express_close = 0x7f0d004e;
    public static final int xysdk_general_winning_close = 0x7f0d004f;
    public static final int xysdk_gift = 0x7f0d0050;
    public static final int xysdk_ic_right = 0x7f0d0051;
    public static final int xysdk_icon_close_gray = 0x7f0d0052;
    public static final int xysdk_icon_common_back_black = 0x7f0d0053;
    public static final int xysdk_icon_common_back_white = 0x7f0d0054;
    public static final int xysdk_icon_jindou = 0x7f0d0055;
    public static final int xysdk_icon_right_red = 0x7f0d0056;
    public static final int xysdk_icon_small_right = 0x7f0d0057;
    public static final int xysdk_icon_video = 0x7f0d0058;
    /**
     * The interaction_style names sort before the interction_style names because at the sixth
     * character 'a' precedes 'c'. The ids keep that order: 0x7f0d0059 to 0x7f0d005d come first,
     * then 0x7f0d005e onward.
     */
    public static final int xysdk_interaction_style_11_close_btn = 0x7f0d0059;
    public static final int xysdk_interaction_style_12_bg = 0x7f0d005a;
    public static final int xysdk_interaction_style_12_button = 0x7f0d005b;
    public static final int xysdk_interaction_style_12_close = 0x7f0d005c;
    public static final int xysdk_interaction_style_12_title = 0x7f0d005d;
    public static final int xysdk_interction_style_2_img_bg = 0x7f0d005e;
    public static final int xysdk_interction_style_3_img_bg = 0x7f0d005f;
    public static final int xysdk_interction_style_5_bg = 0x7f0d0060;
    public static final int xysdk_interction_style_5_bg_light = 0x7f0d0061;
    public static final int xysdk_interction_style_5_btn = 0x7f0d0062;
    public static final int xysdk_interction_style_5_close_btn = 0x7f0d0063;
    public static final int xysdk_interction_style_7_bg = 0x7f0d0064;
    public static final int xysdk_interction_style_7_btn_bg = 0x7f0d0065;
    public static final int xysdk_interction_style_7_close_btn = 0x7f0d0066;
    public static final int xysdk_interction_style_8_bg = 0x7f0d0067;
    public static final int xysdk_interction_style_8_close_btn = 0x7f0d0068;
    public static final int xysdk_interction_style_9_bg = 0x7f0d0069;
    public static final int xysdk_interction_style_9_btn_bg = 0x7f0d006a;
    public static final int xysdk_interction_style_9_close_btn = 0x7f0d006b;
    public static final int xysdk_interction_style_9_light = 0x7f0d006c;
    public static final int xysdk_jindou_float_img = 0x7f0d006d;
    public static final int xysdk_jindou_reward_delegate_coin = 0x7f0d006e;
    public static final int xysdk_jindou_reward_delegate_fo_light = 0x7f0d006f;
    public static final int xysdk_left_big_coin = 0x7f0d0070;
    public static final int xysdk_left_top_coin = 0x7f0d0071;
    /**
     * A second run of six loading frames, 0x7f0d0072 to 0x7f0d0077, consecutive like the
     * sceneadsdk set, so xysdk_loading_1 + 5 gives xysdk_loading_6.
     */
    public static final int xysdk_loading_1 = 0x7f0d0072;
    public static final int xysdk_loading_2 = 0x7f0d0073;
    public static final int xysdk_loading_3 = 0x7f0d0074;
    public static final int xysdk_loading_4 = 0x7f0d0075;
    public static final int xysdk_loading_5 = 0x7f0d0076;
    public static final int xysdk_loading_6 = 0x7f0d0077;
    public static final int xysdk_module_baidu_ad_logo = 0x7f0d0078;
    public static final int xysdk_native_interction_bg = 0x7f0d0079;
    public static final int xysdk_native_interction_close_img = 0x7f0d007a;
    public static final int xysdk_native_interction_close_img_2 = 0x7f0d007b;
    public static final int xysdk_native_interction_title_img = 0x7f0d007c;
    public static final int xysdk_privacy_blue_style_icon = 0x7f0d007d;
    public static final int xysdk_right_top_coin = 0x7f0d007e;
    public static final int xysdk_set_up_back = 0x7f0d007f;
    public static final int xysdk_setting_arow = 0x7f0d0080;
    public static final int xysdk_setting_pop_window_bg = 0x7f0d0081;
    public static final int xysdk_splash_style_default_icon = 0x7f0d0082;
    public static final int xysdk_title_image = 0x7f0d0083;
    public static final int xysdk_video_home_list_item_ad_tag = 0x7f0d0084;
    public static final int xysdk_web_task_progress_bg = 0x7f0d0085;
    public static final int xysdk_web_task_progress_end = 0x7f0d0086;
    public static final int xysdk_webview_action_bar_back = 0x7f0d0087;
    public static final int xysdk_webview_action_bar_cancel = 0x7f0d0088;
    public static final int xysdk_webview_action_bar_more = 0x7f0d0089;
    public static final int xysdk_webview_button_more = 0x7f0d008a;
    public static final int xysdk_webview_button_redpoint = 0x7f0d008b;
    public static final int xysdk_webview_task_red_envelope_big = 0x7f0d008c;
    public static final int xysdk_webview_task_red_envelope_small = 0x7f0d008d;
    public static final int xysdk_webview_task_view_star = 0x7f0d008e;
    public static final int xysdk_winning_dialog_anim_img = 0x7f0d008f;
    /**
     * Highest value in this class, 0x7f0d0090, which is 0x90 = 144 above ark_adsdk_icon at
     * 0x7f0d0000.
     */
    public static final int xysdk_zhike_reward_video_close_icon = 0x7f0d0090;

    /**
     * Private and empty, so the class serves only as a namespace for the static constants and no
     * code outside it can create an instance.
     */
    private R$mipmap() {
    }
}
