/*
 * Holds a fixed table of int constants, one per drawable name, that other code reads as plain
 * values; nothing here runs logic or keeps state beyond these literals. Every value shares the
 * upper bits 0x7f08 and differs only in its low sixteen bits. The values climb as the names go in
 * alphabetical order, but with gaps between many neighbours. Because each field is static final
 * and set from a literal, Java inlines the number into every class that reads it, so a changed
 * value only reaches callers once they are recompiled.
 */
package com.solrivex.launch;

/**
 * Final, with only a private constructor, so the class acts purely as a namespace for the
 * constants and cannot be subclassed or instantiated from outside; callers write R$drawable.name
 * and get the literal inlined at compile time.
 */
public final class R$drawable {
  /**
   * Lowest value in the table. From here through abc_vector_test the values step by exactly one:
   * 79 fields cover 0x7f080007 to 0x7f080055, since 0x55 minus 0x07 is 0x4e, or 78 steps.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_material_anim = 0x7f08000b;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_voice_search_api_material = 0x7f080028;

  public static final int abc_item_background_holo_dark = 0x7f080029;

  public static final int abc_item_background_holo_light = 0x7f08002a;

  public static final int abc_list_divider_material = 0x7f08002b;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;

  public static final int abc_list_focused_holo = 0x7f08002d;

  public static final int abc_list_longpressed_holo = 0x7f08002e;

  public static final int abc_list_pressed_holo_dark = 0x7f08002f;

  public static final int abc_list_pressed_holo_light = 0x7f080030;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;

  public static final int abc_list_selector_holo_dark = 0x7f080035;

  public static final int abc_list_selector_holo_light = 0x7f080036;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;

  public static final int abc_popup_background_mtrl_mult = 0x7f080038;

  public static final int abc_ratingbar_indicator_material = 0x7f080039;

  public static final int abc_ratingbar_material = 0x7f08003a;

  public static final int abc_ratingbar_small_material = 0x7f08003b;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;

  public static final int abc_seekbar_thumb_material = 0x7f080041;

  public static final int abc_seekbar_tick_mark_material = 0x7f080042;

  public static final int abc_seekbar_track_material = 0x7f080043;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;

  public static final int abc_spinner_textfield_background_material = 0x7f080045;

  public static final int abc_star_black_48dp = 0x7f080046;

  public static final int abc_star_half_black_48dp = 0x7f080047;

  public static final int abc_switch_thumb_material = 0x7f080048;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;

  public static final int abc_tab_indicator_material = 0x7f08004a;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

  public static final int abc_text_cursor_material = 0x7f08004c;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;

  public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;

  public static final int abc_textfield_search_material = 0x7f080054;

  public static final int abc_vector_test = 0x7f080055;

  /**
   * The one-step run ends here. abc_vector_test is 0x7f080055 and this field is 0x7f08006d, a jump
   * of 0x18 (24). A value therefore cannot be worked out by adding an offset to a neighbour, and
   * callers should always read the named field.
   */
  public static final int avd_hide_password = 0x7f08006d;

  public static final int avd_show_password = 0x7f08006e;

  /**
   * Another gap: avd_show_password is 0x7f08006e and this is 0x7f080099, so 0x2b (43) values are
   * skipped between neighbouring names.
   */
  public static final int bg_copy_item_button = 0x7f080099;

  public static final int bg_copy_item_content = 0x7f08009a;

  public static final int bg_dialog_edit_item_content = 0x7f08009f;

  public static final int bg_dialog_item = 0x7f0800a0;

  public static final int bg_dialog_save_button = 0x7f0800a3;

  public static final int bg_item_server_select = 0x7f0800b7;

  public static final int bg_item_server_unselect = 0x7f0800b8;

  /**
   * Despite the shared suffix, this value 0x7f0800ec differs from xysdk_bkg_adstyle_28
   * (0x7f080948). Swapping one name for the other in calling code silently selects a different
   * entry rather than failing.
   */
  public static final int bkg_adstyle_28 = 0x7f0800ec;

  /**
   * One of several similar names with distinct values. This one is 0x7f0800ed, while
   * shape_ffffff_corner_12 is 0x7f0807a3 and xysdk_bkg_corner_12_white is 0x7f08094c, so callers
   * must match the exact name they mean.
   */
  public static final int bkg_corner_12_white = 0x7f0800ed;

  public static final int brvah_sample_footer_loading = 0x7f0800f6;

  public static final int brvah_sample_footer_loading_progress = 0x7f0800f7;

  /**
   * Starts a run of eight consecutive values, from 0x7f0800f9 here to 0x7f080100 at
   * btn_radio_on_to_off_mtrl_animation.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800f9;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800fa;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800fb;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800fc;

  public static final int btn_radio_off_mtrl = 0x7f0800fd;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800fe;

  public static final int btn_radio_on_mtrl = 0x7f0800ff;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080100;

  public static final int business_common_error_btn_refresh = 0x7f080106;

  /**
   * Shares its body with xysdk_corners_12_solid_ffffff, but the values differ: 0x7f080197 here
   * against 0x7f080956 there.
   */
  public static final int corners_12_solid_ffffff = 0x7f080197;

  public static final int default_android_icon = 0x7f0801e3;

  public static final int design_fab_background = 0x7f0801e4;

  public static final int design_ic_visibility = 0x7f0801e5;

  public static final int design_ic_visibility_off = 0x7f0801e6;

  public static final int design_password_eye = 0x7f0801e7;

  public static final int design_snackbar_background = 0x7f0801e8;

  public static final int dubug_tool_page_title_arrow = 0x7f0801fc;

  public static final int huiyi_bg_common_splash_ad_loading = 0x7f080292;

  public static final int huyi_bg_video_tip = 0x7f080293;

  /**
   * This field and huyi_ecpm_splash_loading_2 are adjacent in value (0x7f080294 and 0x7f080295),
   * but the table gives no guarantee that a numbered series stays contiguous.
   */
  public static final int huyi_ecpm_splash_loading_1 = 0x7f080294;

  public static final int huyi_ecpm_splash_loading_2 = 0x7f080295;

  public static final int huyi_icon_arrow_right = 0x7f080296;

  public static final int ic_close = 0x7f0802dc;

  public static final int ic_mtrl_checked_circle = 0x7f08032b;

  public static final int ic_mtrl_chip_checked_black = 0x7f08032c;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08032d;

  public static final int ic_mtrl_chip_close_circle = 0x7f08032e;

  public static final int icon_arrow_right = 0x7f080416;

  public static final int icon_base_title_back = 0x7f080419;

  public static final int icon_close = 0x7f080423;

  public static final int icon_common_back_black = 0x7f080426;

  public static final int icon_common_back_white = 0x7f080427;

  public static final int icon_select = 0x7f08048b;

  public static final int icon_switch_close = 0x7f0804a3;

  public static final int icon_switch_open = 0x7f0804a4;

  public static final int material_ic_calendar_black_24dp = 0x7f080617;

  public static final int material_ic_clear_black_24dp = 0x7f080618;

  public static final int material_ic_edit_black_24dp = 0x7f080619;

  /**
   * Even adjacent names can be non-adjacent in value. This one is 0x7f08061a and the next, the
   * right arrow, is 0x7f08061d, so code that steps from left to right by adding one would land on
   * a value not listed in this table.
   */
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08061a;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08061d;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08061e;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08061f;

  public static final int mtrl_dialog_background = 0x7f08063a;

  public static final int mtrl_dropdown_arrow = 0x7f08063b;

  public static final int mtrl_ic_arrow_drop_down = 0x7f08063c;

  public static final int mtrl_ic_arrow_drop_up = 0x7f08063d;

  public static final int mtrl_ic_cancel = 0x7f08063e;

  public static final int mtrl_ic_error = 0x7f08063f;

  public static final int mtrl_popupmenu_background = 0x7f080641;

  public static final int mtrl_popupmenu_background_dark = 0x7f080642;

  public static final int mtrl_tabs_default_indicator = 0x7f080643;

  public static final int navigation_empty_icon = 0x7f08064d;

  public static final int notification_action_background = 0x7f080663;

  public static final int notification_bg = 0x7f080664;

  public static final int notification_bg_low = 0x7f080665;

  public static final int notification_bg_low_normal = 0x7f080666;

  public static final int notification_bg_low_pressed = 0x7f080667;

  public static final int notification_bg_normal = 0x7f080668;

  public static final int notification_bg_normal_pressed = 0x7f080669;

  public static final int notification_icon_background = 0x7f08066b;

  public static final int notification_template_icon_bg = 0x7f08066d;

  public static final int notification_template_icon_low_bg = 0x7f08066e;

  public static final int notification_tile_bg = 0x7f08066f;

  public static final int notify_panel_notification_icon_bg = 0x7f080670;

  public static final int permissionx_default_dialog_bg = 0x7f0806b8;

  /**
   * Similar name, different value: this is 0x7f080735, while xysdk_loading_anim is 0x7f08096c.
   */
  public static final int sceneadsdk_loading_anim = 0x7f080735;

  /**
   * The same suffix appears on xysdk_interaction_style_13_confirm_btn_bg, whose value is
   * 0x7f080963 rather than this 0x7f080736.
   */
  public static final int scenesdk_interaction_style_13_confirm_btn_bg = 0x7f080736;

  public static final int shape_ffffff_corner_12 = 0x7f0807a3;

  public static final int test_custom_background = 0x7f08081c;

  public static final int tooltip_frame_dark = 0x7f08082d;

  public static final int tooltip_frame_light = 0x7f08082e;

  public static final int utils_toast_bg = 0x7f080850;

  /**
   * Opens the longest block of names, all with the xysdk_ prefix, from 0x7f08093d to the last
   * field at 0x7f080986. The block is not contiguous: 0x7f08094d, 0x7f08096b, 0x7f08096e,
   * 0x7f08096f and 0x7f08097e are absent.
   */
  public static final int xysdk_ad_logout_btn = 0x7f08093d;

  public static final int xysdk_ad_logout_btn_cancel = 0x7f08093e;

  public static final int xysdk_ad_logout_btn_red_stroke = 0x7f08093f;

  public static final int xysdk_ad_text_tag_bg = 0x7f080940;

  public static final int xysdk_bg_shake_anim = 0x7f080941;

  public static final int xysdk_bkg_ad_style_16 = 0x7f080942;

  public static final int xysdk_bkg_ad_style_19 = 0x7f080943;

  public static final int xysdk_bkg_ad_style_25 = 0x7f080944;

  public static final int xysdk_bkg_adstyle_14 = 0x7f080945;

  public static final int xysdk_bkg_adstyle_23 = 0x7f080946;

  public static final int xysdk_bkg_adstyle_27 = 0x7f080947;

  public static final int xysdk_bkg_adstyle_28 = 0x7f080948;

  public static final int xysdk_bkg_adstyle_splash = 0x7f080949;

  public static final int xysdk_bkg_btn_ad_style_21 = 0x7f08094a;

  public static final int xysdk_bkg_corner_12_green = 0x7f08094b;

  public static final int xysdk_bkg_corner_12_white = 0x7f08094c;

  /**
   * Value 0x7f08094e. The preceding field, xysdk_bkg_corner_12_white, is 0x7f08094c, so one value
   * is skipped within the xysdk_ block.
   */
  public static final int xysdk_bkg_suanming_btn = 0x7f08094e;

  public static final int xysdk_bkg_weather_picture_big_ad_btn = 0x7f08094f;

  public static final int xysdk_business_common_energy_tip_bg = 0x7f080950;

  public static final int xysdk_business_common_error_btn_refresh = 0x7f080951;

  public static final int xysdk_common_dialog2_reward_info_bg = 0x7f080952;

  public static final int xysdk_common_gradient_left_26ccff_right_0090ff = 0x7f080953;

  public static final int xysdk_common_gradient_left_fb6d13_right_ff4219 = 0x7f080954;

  public static final int xysdk_common_webview_progress_bg = 0x7f080955;

  public static final int xysdk_corners_12_solid_ffffff = 0x7f080956;

  public static final int xysdk_corners_8_solid_ffffff = 0x7f080957;

  public static final int xysdk_default_indicator = 0x7f080958;

  public static final int xysdk_default_native_ad_btn_bg_2 = 0x7f080959;

  public static final int xysdk_default_native_ad_btn_bg_3 = 0x7f08095a;

  public static final int xysdk_default_selected_indicator = 0x7f08095b;

  /**
   * Kept distinct from xysdk_sdk__double_tag_bg_2, which is 0x7f080982, while this is 0x7f08095c;
   * the names are used exactly as declared.
   */
  public static final int xysdk_double_tag_bg = 0x7f08095c;

  public static final int xysdk_download_ad_btn_bg = 0x7f08095d;

  public static final int xysdk_download_ad_count_down_close = 0x7f08095e;

  public static final int xysdk_interaction_style_11_bg = 0x7f08095f;

  public static final int xysdk_interaction_style_11_btn_bg = 0x7f080960;

  public static final int xysdk_interaction_style_11_countdown_bg = 0x7f080961;

  public static final int xysdk_interaction_style_13_cancel_btn_bg = 0x7f080962;

  public static final int xysdk_interaction_style_13_confirm_btn_bg = 0x7f080963;

  public static final int xysdk_interction_countdown_time_bg_2 = 0x7f080964;

  public static final int xysdk_interction_style_2_btn_bg = 0x7f080965;

  public static final int xysdk_interction_style_3_btn_bg = 0x7f080966;

  public static final int xysdk_interction_style_4_btn_bg = 0x7f080967;

  public static final int xysdk_interction_style_5_countdown_bg = 0x7f080968;

  public static final int xysdk_interction_style_7_ad_info_bg = 0x7f080969;

  public static final int xysdk_jindou_delegate_userinfo_bg = 0x7f08096a;

  /**
   * Value 0x7f08096c. The previous field is 0x7f08096a, so 0x7f08096b is not assigned here.
   */
  public static final int xysdk_loading_anim = 0x7f08096c;

  public static final int xysdk_mask_adstyle_15 = 0x7f08096d;

  /**
   * Value 0x7f080970 follows xysdk_mask_adstyle_15 at 0x7f08096d, leaving two values between them
   * unused.
   */
  public static final int xysdk_naive_interction_ad_click_btn_bg = 0x7f080970;

  public static final int xysdk_naive_interction_ad_container_bg = 0x7f080971;

  public static final int xysdk_naive_interction_ad_countdown_time_bg = 0x7f080972;

  public static final int xysdk_native_ad_style_6_btn_bg = 0x7f080973;

  public static final int xysdk_native_ad_style_locker2_btn_bg = 0x7f080974;

  public static final int xysdk_native_ad_styles_10_btn_bg = 0x7f080975;

  public static final int xysdk_native_ad_styles_11_btn_bg = 0x7f080976;

  public static final int xysdk_native_ad_styles_28_btn_bg = 0x7f080977;

  public static final int xysdk_native_ad_styles_5_btn_bg = 0x7f080978;

  public static final int xysdk_native_ad_styles_7_btn_bg = 0x7f080979;

  public static final int xysdk_native_ad_styles_8_btn_bg = 0x7f08097a;

  public static final int xysdk_native_ad_styles_bg_discount = 0x7f08097b;

  public static final int xysdk_native_style_no_banner_btn_bg = 0x7f08097c;

  public static final int xysdk_native_style_no_banner_container_bg = 0x7f08097d;

  /**
   * Value 0x7f08097f. The previous field, xysdk_native_style_no_banner_container_bg, is
   * 0x7f08097d, so 0x7f08097e is skipped.
   */
  public static final int xysdk_progress_loading_bg = 0x7f08097f;

  public static final int xysdk_reward_download_giveup_container_bg = 0x7f080980;

  public static final int xysdk_reward_download_giveup_container_ok_btn = 0x7f080981;

  public static final int xysdk_sdk__double_tag_bg_2 = 0x7f080982;

  public static final int xysdk_splash_ad_countdown_time_bg = 0x7f080983;

  public static final int xysdk_web_activity_common_web_task_view_bg = 0x7f080984;

  public static final int xysdk_webview_button_more_list_redpoint = 0x7f080985;

  /**
   * Highest value in the table at 0x7f080986. Any range check a caller builds from these constants
   * would span 0x7f080007 to this value, while still meeting the gaps noted above.
   */
  public static final int xysdk_white_bg = 0x7f080986;

  /**
   * Empty and private, so no other class can create an instance; the fields are reached only
   * through the class name. Removing or renaming a field breaks every class that names it at
   * compile time.
   */
  private R$drawable() {
  }
}
