/*
 * Holds a fixed table of named int constants, one per drawable resource ID, so other code can name
 * a drawable by field instead of by raw number. Every field is public static final and no method
 * reads or changes them, so the table is used only by reading fields statically. Most fields take
 * their value inline, while two are declared blank and assigned in the static initializer at the
 * end of the class. Checked field by field, the values rise strictly in declaration order, so no
 * two fields share a value.
 */
package com.tool.shortcut;

/**
 * Being final, together with the private constructor below, stops this holder from being
 * subclassed or instantiated; it is only a namespace for static fields.
 */
public final class R$drawable {
    /**
     * A static final int with a literal initializer is a compile-time constant. Java copies the
     * literal into every class that reads it, so changing a value here has no effect on already
     * compiled readers until they are rebuilt. Such constants are also legal as switch case
     * labels.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_voice_search_api_material = 2131230760;
    public static final int abc_item_background_holo_dark = 2131230761;
    public static final int abc_item_background_holo_light = 2131230762;
    public static final int abc_list_divider_material = 2131230763;
    public static final int abc_list_divider_mtrl_alpha = 2131230764;
    public static final int abc_list_focused_holo = 2131230765;
    public static final int abc_list_longpressed_holo = 2131230766;
    public static final int abc_list_pressed_holo_dark = 2131230767;
    public static final int abc_list_pressed_holo_light = 2131230768;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
    public static final int abc_list_selector_background_transition_holo_light = 2131230770;
    public static final int abc_list_selector_disabled_holo_dark = 2131230771;
    public static final int abc_list_selector_disabled_holo_light = 2131230772;
    public static final int abc_list_selector_holo_dark = 2131230773;
    public static final int abc_list_selector_holo_light = 2131230774;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
    public static final int abc_popup_background_mtrl_mult = 2131230776;
    public static final int abc_ratingbar_indicator_material = 2131230777;
    public static final int abc_ratingbar_material = 2131230778;
    public static final int abc_ratingbar_small_material = 2131230779;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
    public static final int abc_seekbar_thumb_material = 2131230785;
    public static final int abc_seekbar_tick_mark_material = 2131230786;
    public static final int abc_seekbar_track_material = 2131230787;
    public static final int abc_spinner_mtrl_am_alpha = 2131230788;
    public static final int abc_spinner_textfield_background_material = 2131230789;
    public static final int abc_star_black_48dp = 2131230790;
    public static final int abc_star_half_black_48dp = 2131230791;
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    public static final int abc_text_select_handle_left_mtrl = 2131230797;
    public static final int abc_text_select_handle_middle_mtrl = 2131230798;
    public static final int abc_text_select_handle_right_mtrl = 2131230799;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    public static final int abc_vector_test = 2131230805;
    /**
     * The values jump here: abc_vector_test is 2131230805 and avd_hide_password is 2131230829, a
     * step of 24. Values are not contiguous, so code must never reach one ID by adding an offset
     * to another.
     */
    public static final int avd_hide_password = 2131230829;
    public static final int avd_show_password = 2131230830;
    /**
     * Pairs such as bg_item_server_select (2131230903) and bg_item_server_unselect (2131230904)
     * happen to sit one apart, but nothing in this class guarantees that. Pick each value by its
     * field name, not by arithmetic on its neighbour.
     */
    public static final int bg_copy_item_button = 2131230873;
    public static final int bg_copy_item_content = 2131230874;
    public static final int bg_dialog_edit_item_content = 2131230879;
    public static final int bg_dialog_item = 2131230880;
    public static final int bg_dialog_save_button = 2131230883;
    public static final int bg_item_server_select = 2131230903;
    public static final int bg_item_server_unselect = 2131230904;
    /**
     * bkg_adstyle_28 (2131230956) and xysdk_bkg_adstyle_28 (2131233096) share a suffix but are
     * separate constants with different values. Swapping one name for the other selects a
     * different ID.
     */
    public static final int bkg_adstyle_28 = 2131230956;
    public static final int bkg_corner_12_white = 2131230957;
    public static final int brvah_sample_footer_loading = 2131230966;
    public static final int brvah_sample_footer_loading_progress = 2131230967;
    public static final int btn_checkbox_checked_mtrl = 2131230969;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230970;
    public static final int btn_checkbox_unchecked_mtrl = 2131230971;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230972;
    public static final int btn_radio_off_mtrl = 2131230973;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230974;
    public static final int btn_radio_on_mtrl = 2131230975;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230976;
    /**
     * business_common_error_btn_refresh is 2131230982, while the similarly named
     * xysdk_business_common_error_btn_refresh further down is 2131233105. Each stands for its own
     * resource ID.
     */
    public static final int business_common_error_btn_refresh = 2131230982;
    public static final int corners_12_solid_ffffff = 2131231127;
    public static final int default_android_icon = 2131231203;
    public static final int design_fab_background = 2131231204;
    public static final int design_ic_visibility = 2131231205;
    public static final int design_ic_visibility_off = 2131231206;
    public static final int design_password_eye = 2131231207;
    public static final int design_snackbar_background = 2131231208;
    /**
     * The field is spelled dubug_ and must be referenced exactly that way. Renaming it breaks
     * every reader that uses the current spelling.
     */
    public static final int dubug_tool_page_title_arrow = 2131231228;
    /**
     * The home_shortcut_ group runs 2131231371, 2131231372 and 2131231373 here, continues with the
     * two fields assigned in the static block, and is followed by
     * huiyi_bg_common_splash_ad_loading at 2131231378.
     */
    public static final int home_shortcut_bg_btn = 2131231371;
    public static final int home_shortcut_icon_finish = 2131231372;
    public static final int home_shortcut_icon_page_close = 2131231373;
    /**
     * Declared without an initializer, this is a blank final that the static initializer must
     * assign exactly once. Its initializer is not a constant expression, so the field is not a
     * compile-time constant: readers load it at run time rather than embedding the literal, and it
     * cannot be used as a switch case label.
     */
    public static final int home_shortcut_icon_remove;
    /**
     * Same deferred pattern as the field above: a blank final whose only assignment is in the
     * static block, so the same run-time read and switch-label rules apply.
     */
    public static final int home_shortcut_icon_uninstall;
    /**
     * The prefixes differ: this field uses huiyi_, while the next four use huyi_. Use each name
     * exactly as spelled.
     */
    public static final int huiyi_bg_common_splash_ad_loading = 2131231378;
    public static final int huyi_bg_video_tip = 2131231379;
    public static final int huyi_ecpm_splash_loading_1 = 2131231380;
    public static final int huyi_ecpm_splash_loading_2 = 2131231381;
    public static final int huyi_icon_arrow_right = 2131231382;
    /**
     * ic_close (2131231452) and icon_close (2131231779) are distinct constants despite similar
     * names. The same holds for icon_arrow_right (2131231766) and huyi_icon_arrow_right
     * (2131231382).
     */
    public static final int ic_close = 2131231452;
    public static final int ic_mtrl_checked_circle = 2131231531;
    public static final int ic_mtrl_chip_checked_black = 2131231532;
    public static final int ic_mtrl_chip_checked_circle = 2131231533;
    public static final int ic_mtrl_chip_close_circle = 2131231534;
    public static final int icon_arrow_right = 2131231766;
    public static final int icon_base_title_back = 2131231769;
    public static final int icon_close = 2131231779;
    public static final int icon_common_back_black = 2131231782;
    public static final int icon_common_back_white = 2131231783;
    public static final int icon_select = 2131231883;
    public static final int icon_switch_close = 2131231907;
    public static final int icon_switch_open = 2131231908;
    public static final int material_ic_calendar_black_24dp = 2131232279;
    public static final int material_ic_clear_black_24dp = 2131232280;
    public static final int material_ic_edit_black_24dp = 2131232281;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232282;
    /**
     * Even within one naming family, values can skip. keyboard_arrow_left is 2131232282 and
     * keyboard_arrow_right is 2131232285, a step of 3.
     */
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232285;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131232286;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131232287;
    public static final int mtrl_dialog_background = 2131232314;
    public static final int mtrl_dropdown_arrow = 2131232315;
    public static final int mtrl_ic_arrow_drop_down = 2131232316;
    public static final int mtrl_ic_arrow_drop_up = 2131232317;
    public static final int mtrl_ic_cancel = 2131232318;
    public static final int mtrl_ic_error = 2131232319;
    public static final int mtrl_popupmenu_background = 2131232321;
    public static final int mtrl_popupmenu_background_dark = 2131232322;
    public static final int mtrl_tabs_default_indicator = 2131232323;
    public static final int navigation_empty_icon = 2131232333;
    /**
     * The notification_ and notify_ fields are contiguous from 2131232355 to 2131232361, then skip
     * to 2131232363, and run 2131232365 to 2131232368. Neither the count nor the spacing of a
     * family can be inferred from its first value.
     */
    public static final int notification_action_background = 2131232355;
    public static final int notification_bg = 2131232356;
    public static final int notification_bg_low = 2131232357;
    public static final int notification_bg_low_normal = 2131232358;
    public static final int notification_bg_low_pressed = 2131232359;
    public static final int notification_bg_normal = 2131232360;
    public static final int notification_bg_normal_pressed = 2131232361;
    public static final int notification_icon_background = 2131232363;
    public static final int notification_template_icon_bg = 2131232365;
    public static final int notification_template_icon_low_bg = 2131232366;
    public static final int notification_tile_bg = 2131232367;
    public static final int notify_panel_notification_icon_bg = 2131232368;
    public static final int permissionx_default_dialog_bg = 2131232440;
    public static final int sceneadsdk_loading_anim = 2131232565;
    public static final int scenesdk_interaction_style_13_confirm_btn_bg = 2131232566;
    /**
     * shape_ffffff_corner_12 (2131232675), corners_12_solid_ffffff (2131231127) and
     * bkg_corner_12_white (2131230957) are three independent constants with unrelated values.
     */
    public static final int shape_ffffff_corner_12 = 2131232675;
    public static final int test_custom_background = 2131232796;
    public static final int tooltip_frame_dark = 2131232813;
    public static final int tooltip_frame_light = 2131232814;
    public static final int utils_toast_bg = 2131232848;
    /**
     * The xysdk_ block starts at 2131233085 and ends at 2131233158. It skips 2131233101,
     * 2131233131, 2131233134, 2131233135 and 2131233150, so its fields are not a dense range.
     */
    public static final int xysdk_ad_logout_btn = 2131233085;
    public static final int xysdk_ad_logout_btn_cancel = 2131233086;
    public static final int xysdk_ad_logout_btn_red_stroke = 2131233087;
    public static final int xysdk_ad_text_tag_bg = 2131233088;
    public static final int xysdk_bg_shake_anim = 2131233089;
    public static final int xysdk_bkg_ad_style_16 = 2131233090;
    public static final int xysdk_bkg_ad_style_19 = 2131233091;
    public static final int xysdk_bkg_ad_style_25 = 2131233092;
    public static final int xysdk_bkg_adstyle_14 = 2131233093;
    public static final int xysdk_bkg_adstyle_23 = 2131233094;
    public static final int xysdk_bkg_adstyle_27 = 2131233095;
    public static final int xysdk_bkg_adstyle_28 = 2131233096;
    public static final int xysdk_bkg_adstyle_splash = 2131233097;
    public static final int xysdk_bkg_btn_ad_style_21 = 2131233098;
    public static final int xysdk_bkg_corner_12_green = 2131233099;
    public static final int xysdk_bkg_corner_12_white = 2131233100;
    public static final int xysdk_bkg_suanming_btn = 2131233102;
    public static final int xysdk_bkg_weather_picture_big_ad_btn = 2131233103;
    public static final int xysdk_business_common_energy_tip_bg = 2131233104;
    public static final int xysdk_business_common_error_btn_refresh = 2131233105;
    public static final int xysdk_common_dialog2_reward_info_bg = 2131233106;
    public static final int xysdk_common_gradient_left_26ccff_right_0090ff = 2131233107;
    public static final int xysdk_common_gradient_left_fb6d13_right_ff4219 = 2131233108;
    public static final int xysdk_common_webview_progress_bg = 2131233109;
    /**
     * xysdk_corners_12_solid_ffffff (2131233110) differs from corners_12_solid_ffffff
     * (2131231127). Likewise xysdk_bkg_corner_12_white (2131233100) differs from
     * bkg_corner_12_white (2131230957).
     */
    public static final int xysdk_corners_12_solid_ffffff = 2131233110;
    public static final int xysdk_corners_8_solid_ffffff = 2131233111;
    public static final int xysdk_default_indicator = 2131233112;
    public static final int xysdk_default_native_ad_btn_bg_2 = 2131233113;
    public static final int xysdk_default_native_ad_btn_bg_3 = 2131233114;
    public static final int xysdk_default_selected_indicator = 2131233115;
    public static final int xysdk_double_tag_bg = 2131233116;
    public static final int xysdk_download_ad_btn_bg = 2131233117;
    public static final int xysdk_download_ad_count_down_close = 2131233118;
    public static final int xysdk_interaction_style_11_bg = 2131233119;
    public static final int xysdk_interaction_style_11_btn_bg = 2131233120;
    public static final int xysdk_interaction_style_11_countdown_bg = 2131233121;
    public static final int xysdk_interaction_style_13_cancel_btn_bg = 2131233122;
    /**
     * Compare with scenesdk_interaction_style_13_confirm_btn_bg at 2131232566. The two names
     * differ only in prefix, yet they hold different IDs.
     */
    public static final int xysdk_interaction_style_13_confirm_btn_bg = 2131233123;
    /**
     * Several xysdk_ names use interction or naive rather than interaction or native. They must be
     * referenced with that exact spelling.
     */
    public static final int xysdk_interction_countdown_time_bg_2 = 2131233124;
    public static final int xysdk_interction_style_2_btn_bg = 2131233125;
    public static final int xysdk_interction_style_3_btn_bg = 2131233126;
    public static final int xysdk_interction_style_4_btn_bg = 2131233127;
    public static final int xysdk_interction_style_5_countdown_bg = 2131233128;
    public static final int xysdk_interction_style_7_ad_info_bg = 2131233129;
    public static final int xysdk_jindou_delegate_userinfo_bg = 2131233130;
    public static final int xysdk_loading_anim = 2131233132;
    public static final int xysdk_mask_adstyle_15 = 2131233133;
    public static final int xysdk_naive_interction_ad_click_btn_bg = 2131233136;
    public static final int xysdk_naive_interction_ad_container_bg = 2131233137;
    public static final int xysdk_naive_interction_ad_countdown_time_bg = 2131233138;
    public static final int xysdk_native_ad_style_6_btn_bg = 2131233139;
    public static final int xysdk_native_ad_style_locker2_btn_bg = 2131233140;
    public static final int xysdk_native_ad_styles_10_btn_bg = 2131233141;
    public static final int xysdk_native_ad_styles_11_btn_bg = 2131233142;
    public static final int xysdk_native_ad_styles_28_btn_bg = 2131233143;
    public static final int xysdk_native_ad_styles_5_btn_bg = 2131233144;
    public static final int xysdk_native_ad_styles_7_btn_bg = 2131233145;
    public static final int xysdk_native_ad_styles_8_btn_bg = 2131233146;
    public static final int xysdk_native_ad_styles_bg_discount = 2131233147;
    public static final int xysdk_native_style_no_banner_btn_bg = 2131233148;
    public static final int xysdk_native_style_no_banner_container_bg = 2131233149;
    public static final int xysdk_progress_loading_bg = 2131233151;
    public static final int xysdk_reward_download_giveup_container_bg = 2131233152;
    public static final int xysdk_reward_download_giveup_container_ok_btn = 2131233153;
    /**
     * This name contains a double underscore (sdk__double), and references must match it character
     * for character.
     */
    public static final int xysdk_sdk__double_tag_bg_2 = 2131233154;
    public static final int xysdk_splash_ad_countdown_time_bg = 2131233155;
    public static final int xysdk_web_activity_common_web_task_view_bg = 2131233156;
    public static final int xysdk_webview_button_more_list_redpoint = 2131233157;
    /**
     * This is the last and largest value in the table. The strictly ascending order holds from the
     * first field through this one.
     */
    public static final int xysdk_white_bg = 2131233158;

    /**
     * A private constructor with no body keeps other code from creating instances; every member is
     * static and needs no object.
     */
    private R$drawable() {
    }

    static {
        // These two assignments run once, when the class is first initialized, which happens on
        // the first read of any field that is not a compile-time constant. If either line is
        // removed, compilation fails, since a blank static final must be definitely assigned. The
        // value 2131231374 keeps the order between home_shortcut_icon_page_close (2131231373) and
        // the next value.
        home_shortcut_icon_remove = 2131231374;
        // The value 2131231375 continues the ascending run. It stays below
        // huiyi_bg_common_splash_ad_loading at 2131231378, so the table remains strictly
        // increasing.
        home_shortcut_icon_uninstall = 2131231375;
    }
}
