package com.elraro.taskmanager;

public final class R {
    public static final class anim {
        public static final int no_anim=0x7f040000;
        public static final int recent_appear=0x7f040001;
        public static final int recents_launch_from_launcher_enter=0x7f040002;
        public static final int recents_launch_from_launcher_exit=0x7f040003;
        public static final int recents_return_to_launcher_enter=0x7f040004;
        public static final int recents_return_to_launcher_exit=0x7f040005;
        public static final int removetask=0x7f040006;
        public static final int wallpaper_recents_launch_from_launcher_enter=0x7f040007;
        public static final int wallpaper_recents_launch_from_launcher_exit=0x7f040008;
    }
    public static final class array {
        public static final int navbar_search_target_descriptions=0x7f080000;
        public static final int navbar_search_direction_descriptions=0x7f080001;
        public static final int batterymeter_color_levels=0x7f080002;
        public static final int batterymeter_color_values=0x7f080003;
        public static final int batterymeter_bolt_points=0x7f080004;
    }
    public static final class attr {
        public static final int border_width=0x7f010000;
        public static final int border_color=0x7f010001;
        public static final int border_overlay=0x7f010002;
        public static final int radiu=0x7f010003;
        public static final int keyCode=0x7f010004;
        public static final int keyRepeat=0x7f010005;
        public static final int glowBackground=0x7f010006;
        public static final int insetLeft=0x7f010008;
        public static final int text=0x7f010007;
        public static final int rowHeight=0x7f010009;
        public static final int recentItemLayout=0x7f01000a;
        public static final int minSize=0x7f01000b;
        public static final int maxSize=0x7f01000c;
        public static final int holdTime=0x7f01000d;
        public static final int decayTime=0x7f01000e;
        public static final int orientation=0x7f01000f;
    }
    public static final class bool {
        public static final int config_recents_interface_for_tablets=0x7f0b0000;
        public static final int config_recents_thumbnail_image_fits_to_xy=0x7f0b0001;
        public static final int config_hspa_data_distinguishable=0x7f0b0002;
        public static final int config_statusBarShowNumber=0x7f0b0003;
        public static final int config_showPhoneRSSIForData=0x7f0b0004;
        public static final int config_showMin3G=0x7f0b0005;
        public static final int config_showRotationLock=0x7f0b0006;
        public static final int config_dead_zone_flash=0x7f0b0007;
        public static final int quick_settings_show_rotation_lock=0x7f0b0008;
        public static final int quick_settings_rssi_tile_capitalization=0x7f0b0009;
        public static final int config_hasSettingsPanel=0x7f0b000a;
        public static final int config_hasFlipSettingsPanel=0x7f0b000b;
        public static final int config_show4GForLTE=0x7f0b000c;
    }
    public static final class color {
        public static final int trans=0x7f0a000d;
        public static final int system_bar_background_opaque=0x7f0a0003;
        public static final int system_bar_background_semi_transparent=0x7f0a0004;
        public static final int sky_trans_half=0x7f0a0002;
        public static final int sky_status_bar_recents_app_label_color=0x7f0a0001;
        public static final int sky_status_bar_recents_app_corner_color=0x7f0a0000;
        public static final int status_bar_recents_app_label_color=0x7f0a0006;
        public static final int notification_panel_solid_background=0x7f0a0005;
        public static final int notification_list_shadow_top=0x7f0a0007;
        public static final int notification_panel_scrim_color=0x7f0a0008;
        public static final int batterymeter_frame_color=0x7f0a0009;
        public static final int batterymeter_charge_color=0x7f0a000a;
        public static final int batterymeter_bolt_color=0x7f0a000b;
        public static final int status_bar_clock_color=0x7f0a000c;
    }
    public static final class dimen {
        public static final int ten_dp=0x7f050002;
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
        public static final int sky_test=0x7f050003;
        public static final int sky_display_dimen=0x7f050004;
        public static final int sky_display_boder=0x7f050005;
        public static final int sky_display_layout_up=0x7f050006;
        public static final int sky_display_anim=0x7f050007;
        public static final int sky_status_bar_recents_thumbnail_width_and_padding=0x7f050008;
        public static final int sky_status_bar_recents_thumbnail_width=0x7f050009;
        public static final int sky_status_bar_recents_thumbnail_height=0x7f05000a;
        public static final int sky_status_bar_recents_white_boder_width=0x7f05000b;
        public static final int sky_status_bar_recents_white_boder_height=0x7f05000c;
        public static final int sky_status_bar_recents_white_boder_marginleft_0=0x7f05000d;
        public static final int sky_status_bar_recents_white_boder_marginleft_1=0x7f05000e;
        public static final int sky_status_bar_recents_white_boder_marginleft_2=0x7f05000f;
        public static final int sky_status_bar_recents_white_boder_marginleft_3=0x7f050010;
        public static final int sky_status_bar_recents_white_boder_marginleft_4=0x7f050011;
        public static final int sky_status_bar_recents_white_boder_margintop=0x7f050012;
        public static final int sky_status_bar_recents_skyup_margintop=0x7f050013;
        public static final int sky_shape_corner_radius=0x7f050014;
        public static final int sky_status_bar_recents_scroll_fading_edge_length=0x7f050015;
        public static final int sky_titile_textsize=0x7f050016;
        public static final int sky_titile_margin_top=0x7f050017;
        public static final int sky_titile_margin_left=0x7f050018;
        public static final int sky_container_margin_left=0x7f050019;
        public static final int sky_status_bar_recents_item_padding=0x7f05001a;
        public static final int sky_status_bar_recents_item_icon_margin_left=0x7f05001b;
        public static final int sky_status_bar_recents_item_icon_margin_bottom=0x7f05001c;
        public static final int sky_status_bar_recents_item_icon_margin_top=0x7f05001d;
        public static final int sky_status_bar_recents_app_icon_max_size=0x7f05001e;
        public static final int sky_status_bar_recents_app_label_text_size=0x7f05001f;
        public static final int sky_status_bar_recents_text_fading_edge_length=0x7f050020;
        public static final int sky_status_bar_recents_app_label_marginLeft=0x7f050021;
        public static final int sky_status_bar_recents_app_thumbnail_round=0x7f050022;
        public static final int sky_recents_up_marginleft=0x7f050023;
        public static final int sky_recents_up_margintop=0x7f050024;
        public static final int sky_recents_up_width=0x7f050025;
        public static final int sky_recents_up_height=0x7f050026;
        public static final int notification_panel_width=0x7f05006f;
        public static final int dessert_case_cell_size=0x7f050070;
        public static final int notification_panel_header_padding_top=0x7f05005e;
        public static final int notification_panel_margin_bottom=0x7f05005f;
        public static final int notification_panel_margin_left=0x7f050060;
        public static final int notification_panel_padding_top=0x7f05005d;
        public static final int notification_panel_header_height=0x7f05005c;
        public static final int close_handle_underlap=0x7f05005b;
        public static final int close_handle_height=0x7f05005a;
        public static final int carrier_label_height=0x7f050063;
        public static final int one_finger_pop_limit=0x7f050064;
        public static final int quick_settings_cell_height=0x7f050065;
        public static final int quick_settings_cell_gap=0x7f050066;
        public static final int notification_panel_min_height_frac=0x7f050067;
        public static final int pull_span_min=0x7f050069;
        public static final int peek_height=0x7f05006a;
        public static final int qs_tile_margin_above_icon=0x7f05006b;
        public static final int qs_tile_margin_below_icon=0x7f05006c;
        public static final int qs_tile_icon_size=0x7f05006d;
        public static final int qs_cawarn_tile_margin_below_icon=0x7f05006e;
        public static final int notification_panel_min_height=0x7f050074;
        public static final int settings_panel_dragzone_fraction=0x7f050061;
        public static final int settings_panel_dragzone_min=0x7f050062;
        public static final int blinds_pop_threshold=0x7f050068;
        public static final int notification_ticker_width=0x7f050072;
        public static final int status_bar_panel_bottom_offset=0x7f050073;
        public static final int status_bar_edge_ignore=0x7f050027;
        public static final int navigation_bar_size=0x7f05003b;
        public static final int peek_window_y_offset=0x7f05003a;
        public static final int navigation_bar_deadzone_size=0x7f05003c;
        public static final int navigation_bar_deadzone_size_max=0x7f05003d;
        public static final int status_bar_icon_size=0x7f05003e;
        public static final int notification_min_height=0x7f05003f;
        public static final int notification_max_height=0x7f050040;
        public static final int notification_row_min_height=0x7f050041;
        public static final int notification_row_max_height=0x7f050042;
        public static final int status_bar_icon_drawing_size=0x7f050043;
        public static final int status_bar_icon_drawing_alpha=0x7f050044;
        public static final int status_bar_icon_padding=0x7f050045;
        public static final int notification_divider_height=0x7f050046;
        public static final int self_expand_velocity=0x7f050047;
        public static final int self_collapse_velocity=0x7f050048;
        public static final int fling_expand_min_velocity=0x7f050049;
        public static final int fling_collapse_min_velocity=0x7f05004a;
        public static final int fling_gesture_max_x_velocity=0x7f05004b;
        public static final int fling_gesture_max_output_velocity=0x7f05004c;
        public static final int fling_gesture_min_dist=0x7f05004d;
        public static final int expand_min_display_fraction=0x7f05004f;
        public static final int collapse_min_display_fraction=0x7f05004e;
        public static final int expand_accel=0x7f050050;
        public static final int collapse_accel=0x7f050051;
        public static final int global_screenshot_bg_padding=0x7f050052;
        public static final int navigation_key_width=0x7f050053;
        public static final int navigation_menu_key_width=0x7f050054;
        public static final int navbar_search_snap_margin=0x7f050055;
        public static final int navbar_search_outerring_diameter=0x7f050056;
        public static final int navbar_search_outerring_radius=0x7f050057;
        public static final int navbar_search_up_threshhold=0x7f050058;
        public static final int navbar_search_panel_height=0x7f050059;
        public static final int status_bar_recents_app_icon_max_width=0x7f050028;
        public static final int status_bar_recents_app_icon_max_height=0x7f050029;
        public static final int status_bar_recents_thumbnail_width=0x7f05002a;
        public static final int status_bar_recents_thumbnail_height=0x7f05002b;
        public static final int status_bar_recents_thumbnail_bg_padding=0x7f05002c;
        public static final int status_bar_recents_app_label_text_size=0x7f05002d;
        public static final int status_bar_recents_app_description_text_size=0x7f05002e;
        public static final int status_bar_recents_text_fading_edge_length=0x7f05002f;
        public static final int status_bar_recents_scroll_fading_edge_length=0x7f050030;
        public static final int status_bar_recents_right_glow_margin=0x7f050031;
        public static final int status_bar_recents_app_label_width=0x7f050034;
        public static final int status_bar_recents_app_label_left_margin=0x7f050035;
        public static final int status_bar_recents_text_description_padding=0x7f050033;
        public static final int status_bar_recents_thumbnail_left_margin=0x7f050032;
        public static final int status_bar_recents_app_icon_translate_distance=0x7f050037;
        public static final int status_bar_recents_app_icon_left_margin=0x7f050038;
        public static final int status_bar_recents_app_icon_top_margin=0x7f050039;
        public static final int status_bar_recents_thumbnail_top_margin=0x7f050071;
        public static final int status_bar_recents_item_padding=0x7f050036;
        public static final int panel_float=0x7f050075;
        public static final int status_bar_recents_cls_all_app_marginbottom=0x7f050076;
        public static final int status_bar_recents_cls_all_app_text_size=0x7f050077;
        public static final int status_bar_recents_cls_all_app_btn_height=0x7f050078;
        public static final int status_bar_recents_cls_all_app_btn_width=0x7f050079;
        public static final int status_bar_recents_cls_all_app_txt_height=0x7f05007a;
        public static final int status_bar_recents_cls_all_app_txt_width=0x7f05007b;
        public static final int status_bar_recents_width=0x7f05007c;
    }
    public static final class drawable {
        public static final int bg_protect=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int navbar_search_outerring=0x7f020002;
        public static final int recents_thumbnail_bg=0x7f020003;
        public static final int recents_thumbnail_bg_normal=0x7f020004;
        public static final int recents_thumbnail_bg_press=0x7f020005;
        public static final int recents_thumbnail_fg=0x7f020006;
        public static final int recents_thumbnail_no_press=0x7f020007;
        public static final int shape_corner=0x7f020008;
        public static final int sky_black_tranc=0x7f020009;
        public static final int sky_dialog_btn=0x7f02000a;
        public static final int sky_item_select=0x7f02000b;
        public static final int sky_tv=0x7f02000c;
        public static final int sky_tv_icon=0x7f02000d;
        public static final int sky_up=0x7f02000e;
        public static final int sky_up_tranc=0x7f02000f;
        public static final int sky_white_tranc=0x7f020010;
        public static final int status_bar_recents_background=0x7f020011;
        public static final int trans=0x7f020012;
        public static final int ui_sdk_app_bg=0x7f020013;
        public static final int ui_sdk_app_new_bg=0x7f020014;
        public static final int ui_sdk_arrow_left=0x7f020015;
        public static final int ui_sdk_arrow_right=0x7f020016;
        public static final int ui_sdk_btn_focuse=0x7f020017;
        public static final int ui_sdk_btn_focuse_no_bg=0x7f020018;
        public static final int ui_sdk_btn_unfocuse=0x7f020019;
        public static final int ui_sdk_dialog_bg=0x7f02001a;
        public static final int ui_sdk_ellipse_item_focus=0x7f02001b;
        public static final int ui_sdk_ellipse_item_focus_no_bg=0x7f02001c;
        public static final int ui_sdk_loading_bg=0x7f02001d;
        public static final int ui_sdk_menu_bg=0x7f02001e;
        public static final int ui_sdk_menu_title_line=0x7f02001f;
        public static final int ui_sdk_minitoast_bg=0x7f020020;
        public static final int ui_sdk_second_focus=0x7f020021;
        public static final int ui_sdk_second_unfocus=0x7f020022;
        public static final int notification_number_text_color=0x7f020023;
        public static final int ticker_background_color=0x7f020024;
        public static final int system_bar_background=0x7f020025;
        public static final int status_bar_recents_app_thumbnail_background=0x7f020026;
        public static final int status_bar_notification_row_background_color=0x7f020027;
        public static final int recents_callout_line=0x7f020028;
        public static final int notification_item_background_legacy_color=0x7f020029;
        public static final int heads_up_notification_bg_pressed=0x7f02002a;
        public static final int notification_header_bg=0x7f02002b;
    }
    public static final class id {
        public static final int horizontal=0x7f090000;
        public static final int vertical=0x7f090001;
        public static final int recent_item=0x7f090002;
        public static final int app_thumbnail=0x7f090003;
        public static final int app_thumbnail_image=0x7f090004;
        public static final int app_label=0x7f090006;
        public static final int app_icon=0x7f090005;
        public static final int app_description=0x7f090007;
        public static final int recents_bg_protect=0x7f090009;
        public static final int recents_root=0x7f090008;
        public static final int recents_container=0x7f09000a;
        public static final int recents_linear_layout=0x7f09000b;
        public static final int frm_boder=0x7f09000c;
        public static final int del_up=0x7f09000d;
        public static final int white_boder1=0x7f09000e;
        public static final int status_bar_recents_cls_all_app=0x7f09000f;
        public static final int recents_no_apps=0x7f090010;
        public static final int recent_remove_item=0x7f090011;
        public static final int recent_inspect_item=0x7f090012;
    }
    public static final class integer {
        public static final int config_maxNotificationIcons=0x7f0c0000;
        public static final int config_show_search_delay=0x7f0c0001;
        public static final int config_vibration_duration=0x7f0c0002;
        public static final int config_search_panel_view_vibration_duration=0x7f0c0003;
        public static final int one_finger_pop_duration_ms=0x7f0c0004;
        public static final int status_bar_recents_bg_gradient_degrees=0x7f0c0005;
        public static final int navigation_bar_deadzone_hold=0x7f0c0006;
        public static final int navigation_bar_deadzone_decay=0x7f0c0007;
        public static final int config_recent_item_min_alpha=0x7f0c0008;
        public static final int quick_settings_num_columns=0x7f0c0009;
        public static final int quick_settings_user_time_settings_tile_span=0x7f0c000a;
        public static final int quick_settings_brightness_dialog_short_timeout=0x7f0c000b;
        public static final int quick_settings_brightness_dialog_long_timeout=0x7f0c000c;
        public static final int blinds_pop_duration_ms=0x7f0c000d;
        public static final int heads_up_notification_decay=0x7f0c000e;
        public static final int heads_up_sensitivity_delay=0x7f0c000f;
        public static final int notification_panel_layout_gravity=0x7f0c0011;
        public static final int settings_panel_layout_gravity=0x7f0c0012;
        public static final int status_bar_config_maxNotificationIcons=0x7f0c0010;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int status_bar_no_recent_apps=0x7f030001;
        public static final int status_bar_recent_item=0x7f030002;
        public static final int status_bar_recent_panel=0x7f030003;
    }

    public static final class menu {
        public static final int recent_popup_menu=0x7f0e0000;
    }

    public static final class plurals {
        public static final int status_bar_accessibility_recent_apps=0x7f0d0000;
    }
    public static final class string {
        public static final int menu_title=0x7f060000;
        public static final int dialog_btn_1=0x7f060001;
        public static final int dialog_btn_2=0x7f060002;
        public static final int config_statusBarComponent=0x7f060003;
        public static final int status_bar_date_formatter=0x7f060004;
        public static final int start_app_error=0x7f060005;
        public static final int systemui_name=0x7f060006;
        public static final int app_label=0x7f060007;
        public static final int status_bar_clear_all_button=0x7f060008;
        public static final int status_bar_recent_remove_item_title=0x7f060009;
        public static final int status_bar_recent_inspect_item_title=0x7f06000a;
        public static final int status_bar_no_recent_apps=0x7f06000b;
        public static final int status_bar_accessibility_dismiss_recents=0x7f06000c;
        public static final int status_bar_no_notifications_title=0x7f06000d;
        public static final int status_bar_ongoing_events_title=0x7f06000e;
        public static final int status_bar_latest_events_title=0x7f06000f;
        public static final int battery_low_title=0x7f060010;
        public static final int battery_low_subtitle=0x7f060011;
        public static final int battery_low_percent_format=0x7f060012;
        public static final int invalid_charger=0x7f060013;
        public static final int battery_low_why=0x7f060014;
        public static final int status_bar_settings_settings_button=0x7f060015;
        public static final int status_bar_settings_wifi_button=0x7f060016;
        public static final int status_bar_settings_airplane=0x7f060017;
        public static final int status_bar_settings_auto_rotation=0x7f060018;
        public static final int status_bar_settings_mute_label=0x7f060019;
        public static final int status_bar_settings_auto_brightness_label=0x7f06001a;
        public static final int status_bar_settings_notifications=0x7f06001b;
        public static final int status_bar_settings_battery_meter_format=0x7f06001c;
        public static final int status_bar_network_name_separator=0x7f06001d;
        public static final int bluetooth_tethered=0x7f06001e;
        public static final int status_bar_input_method_settings_configure_input_methods=0x7f06001f;
        public static final int status_bar_use_physical_keyboard=0x7f060020;
        public static final int usb_device_permission_prompt=0x7f060021;
        public static final int usb_accessory_permission_prompt=0x7f060022;
        public static final int usb_device_confirm_prompt=0x7f060023;
        public static final int usb_accessory_confirm_prompt=0x7f060024;
        public static final int usb_accessory_uri_prompt=0x7f060025;
        public static final int title_usb_accessory=0x7f060026;
        public static final int label_view=0x7f060027;
        public static final int always_use_device=0x7f060028;
        public static final int always_use_accessory=0x7f060029;
        public static final int usb_debugging_title=0x7f06002a;
        public static final int usb_debugging_message=0x7f06002b;
        public static final int usb_debugging_always=0x7f06002c;
        public static final int compat_mode_on=0x7f06002d;
        public static final int compat_mode_off=0x7f06002e;
        public static final int screenshot_saving_ticker=0x7f06002f;
        public static final int screenshot_saving_title=0x7f060030;
        public static final int screenshot_saving_text=0x7f060031;
        public static final int screenshot_saved_title=0x7f060032;
        public static final int screenshot_saved_text=0x7f060033;
        public static final int screenshot_failed_title=0x7f060034;
        public static final int screenshot_failed_text=0x7f060035;
        public static final int usb_preference_title=0x7f060036;
        public static final int use_mtp_button_title=0x7f060037;
        public static final int use_ptp_button_title=0x7f060038;
        public static final int installer_cd_button_title=0x7f060039;
        public static final int accessibility_back=0x7f06003a;
        public static final int accessibility_home=0x7f06003b;
        public static final int accessibility_menu=0x7f06003c;
        public static final int accessibility_recent=0x7f06003d;
        public static final int accessibility_search_light=0x7f06003e;
        public static final int accessibility_camera_button=0x7f06003f;
        public static final int accessibility_ime_switch_button=0x7f060040;
        public static final int accessibility_compatibility_zoom_button=0x7f060041;
        public static final int accessibility_compatibility_zoom_example=0x7f060042;
        public static final int accessibility_bluetooth_connected=0x7f060043;
        public static final int accessibility_bluetooth_disconnected=0x7f060044;
        public static final int accessibility_no_battery=0x7f060045;
        public static final int accessibility_battery_one_bar=0x7f060046;
        public static final int accessibility_battery_two_bars=0x7f060047;
        public static final int accessibility_battery_three_bars=0x7f060048;
        public static final int accessibility_battery_full=0x7f060049;
        public static final int accessibility_no_phone=0x7f06004a;
        public static final int accessibility_phone_one_bar=0x7f06004b;
        public static final int accessibility_phone_two_bars=0x7f06004c;
        public static final int accessibility_phone_three_bars=0x7f06004d;
        public static final int accessibility_phone_signal_full=0x7f06004e;
        public static final int accessibility_no_data=0x7f06004f;
        public static final int accessibility_data_one_bar=0x7f060050;
        public static final int accessibility_data_two_bars=0x7f060051;
        public static final int accessibility_data_three_bars=0x7f060052;
        public static final int accessibility_data_signal_full=0x7f060053;
        public static final int accessibility_no_wifi=0x7f060055;
        public static final int accessibility_wifi_off=0x7f060054;
        public static final int accessibility_wifi_one_bar=0x7f060056;
        public static final int accessibility_wifi_two_bars=0x7f060057;
        public static final int accessibility_wifi_three_bars=0x7f060058;
        public static final int accessibility_wifi_signal_full=0x7f060059;
        public static final int accessibility_no_wimax=0x7f06005a;
        public static final int accessibility_wimax_one_bar=0x7f06005b;
        public static final int accessibility_wimax_two_bars=0x7f06005c;
        public static final int accessibility_wimax_three_bars=0x7f06005d;
        public static final int accessibility_wimax_signal_full=0x7f06005e;
        public static final int accessibility_no_signal=0x7f06005f;
        public static final int accessibility_not_connected=0x7f060060;
        public static final int accessibility_zero_bars=0x7f060061;
        public static final int accessibility_one_bar=0x7f060062;
        public static final int accessibility_two_bars=0x7f060063;
        public static final int accessibility_three_bars=0x7f060064;
        public static final int accessibility_signal_full=0x7f060065;
        public static final int accessibility_desc_on=0x7f060066;
        public static final int accessibility_desc_off=0x7f060067;
        public static final int accessibility_desc_connected=0x7f060068;
        public static final int accessibility_no_sim=0x7f060074;
        public static final int accessibility_bluetooth_tether=0x7f060075;
        public static final int accessibility_battery_level=0x7f060077;
        public static final int accessibility_airplane_mode=0x7f060076;
        public static final int accessibility_data_connection_gprs=0x7f060069;
        public static final int accessibility_data_connection_3g=0x7f06006c;
        public static final int accessibility_data_connection_hspa=0x7f06006b;
        public static final int accessibility_data_connection_1x=0x7f06006a;
        public static final int accessibility_data_connection_3_5g=0x7f06006d;
        public static final int accessibility_data_connection_4g=0x7f06006e;
        public static final int accessibility_data_connection_lte=0x7f06006f;
        public static final int accessibility_data_connection_cdma=0x7f060070;
        public static final int accessibility_data_connection_roaming=0x7f060071;
        public static final int accessibility_data_connection_edge=0x7f060072;
        public static final int accessibility_data_connection_wifi=0x7f060073;
        public static final int accessibility_settings_button=0x7f060078;
        public static final int accessibility_remove_notification=0x7f06007a;
        public static final int accessibility_notifications_button=0x7f060079;
        public static final int accessibility_gps_enabled=0x7f06007b;
        public static final int accessibility_gps_acquiring=0x7f06007c;
        public static final int accessibility_tty_enabled=0x7f06007d;
        public static final int accessibility_ringer_vibrate=0x7f06007e;
        public static final int accessibility_ringer_silent=0x7f06007f;
        public static final int accessibility_notification_dismissed=0x7f060081;
        public static final int accessibility_recents_item_dismissed=0x7f060080;
        public static final int accessibility_desc_notification_shade=0x7f060082;
        public static final int accessibility_desc_quick_settings=0x7f060083;
        public static final int accessibility_desc_recent_apps=0x7f060084;
        public static final int accessibility_quick_settings_user=0x7f060085;
        public static final int accessibility_quick_settings_wifi=0x7f060086;
        public static final int accessibility_quick_settings_battery=0x7f060088;
        public static final int accessibility_quick_settings_mobile=0x7f060087;
        public static final int accessibility_quick_settings_airplane=0x7f060089;
        public static final int accessibility_quick_settings_bluetooth=0x7f06008a;
        public static final int accessibility_quick_settings_location=0x7f06008b;
        public static final int accessibility_quick_settings_alarm=0x7f06008c;
        public static final int data_usage_disabled_dialog_3g_title=0x7f06008d;
        public static final int data_usage_disabled_dialog_4g_title=0x7f06008e;
        public static final int data_usage_disabled_dialog_mobile_title=0x7f06008f;
        public static final int data_usage_disabled_dialog_title=0x7f060090;
        public static final int data_usage_disabled_dialog=0x7f060091;
        public static final int data_usage_disabled_dialog_enable=0x7f060092;
        public static final int status_bar_settings_signal_meter_disconnected=0x7f060093;
        public static final int status_bar_settings_signal_meter_wifi_nossid=0x7f060094;
        public static final int gps_notification_searching_text=0x7f060095;
        public static final int gps_notification_found_text=0x7f060096;
        public static final int status_bar_notification_inspect_item_title=0x7f060099;
        public static final int accessibility_location_active=0x7f060097;
        public static final int accessibility_clear_all=0x7f060098;
        public static final int accessibility_rotation_lock_off=0x7f06009a;
        public static final int accessibility_rotation_lock_on_landscape=0x7f06009b;
        public static final int accessibility_rotation_lock_on_portrait=0x7f06009c;
        public static final int dessert_case=0x7f06009d;
        public static final int start_dreams=0x7f06009e;
        public static final int ethernet_label=0x7f06009f;
        public static final int quick_settings_airplane_mode_label=0x7f0600a0;
        public static final int quick_settings_battery_charging_label=0x7f0600a1;
        public static final int quick_settings_battery_charged_label=0x7f0600a2;
        public static final int quick_settings_bluetooth_label=0x7f0600a3;
        public static final int quick_settings_bluetooth_off_label=0x7f0600a5;
        public static final int quick_settings_bluetooth_multiple_devices_label=0x7f0600a4;
        public static final int quick_settings_brightness_label=0x7f0600a6;
        public static final int quick_settings_rotation_unlocked_label=0x7f0600a7;
        public static final int quick_settings_rotation_locked_label=0x7f0600a8;
        public static final int quick_settings_ime_label=0x7f0600a9;
        public static final int quick_settings_location_label=0x7f0600aa;
        public static final int quick_settings_location_off_label=0x7f0600ab;
        public static final int quick_settings_media_device_label=0x7f0600ac;
        public static final int quick_settings_rssi_label=0x7f0600ad;
        public static final int quick_settings_rssi_emergency_only=0x7f0600ae;
        public static final int quick_settings_settings_label=0x7f0600af;
        public static final int quick_settings_time_label=0x7f0600b0;
        public static final int quick_settings_user_label=0x7f0600b1;
        public static final int quick_settings_wifi_label=0x7f0600b2;
        public static final int quick_settings_wifi_not_connected=0x7f0600b3;
        public static final int quick_settings_wifi_no_network=0x7f0600b4;
        public static final int quick_settings_wifi_off_label=0x7f0600b5;
        public static final int quick_settings_remote_display_no_connection_label=0x7f0600b6;
        public static final int quick_settings_brightness_dialog_title=0x7f0600b7;
        public static final int quick_settings_brightness_dialog_auto_brightness_label=0x7f0600b8;
        public static final int battery_meter_very_low_overlay_symbol=0x7f0600b9;
        public static final int ssl_ca_cert_warning=0x7f0600ba;
        public static final int toast_rotation_locked=0x7f0600bb;
        public static final int notifications_off_title=0x7f0600bc;
        public static final int notifications_off_text=0x7f0600bd;
        public static final int jelly_bean_dream_name=0x7f0600be;
        public static final int quick_settings_wifi_display_label=0x7f0600bf;
        public static final int quick_settings_wifi_display_no_connection_label=0x7f0600c0;
        public static final int status_bar_help_title=0x7f0600c1;
        public static final int status_bar_help_text=0x7f0600c2;
        public static final int done_button=0x7f0600c3;
        public static final int ssl_ca_cert_dialog_title=0x7f0600c4;
        public static final int ssl_ca_cert_info_message=0x7f0600c5;
        public static final int ssl_ca_cert_warning_message=0x7f0600c6;
        public static final int ssl_ca_cert_settings_button=0x7f0600c7;
        public static final int compat_mode_help_header=0x7f0600c8;
        public static final int compat_mode_help_body=0x7f0600c9;
        public static final int clean_all=0x7f0600ca;
    }
    public static final class style {
        public static final int Lgxdialog=0x7f070002;

        public static final int Lgxdialog_tran=0x7f070003;

        public static final int Lgxdialog_untran=0x7f070004;

        public static final int Sky_Dialog=0x7f070005;

        public static final int NoDialogAnimation=0x7f070006;

        public static final int RecentsStyle=0x7f070007;


        public static final int TextAppearance=0x7f070012;

        public static final int TextAppearance_QuickSettings=0x7f070013;


        public static final int TextAppearance_QuickSettings_Date=0x7f070017;

        public static final int TextAppearance_QuickSettings_Alarm=0x7f070018;


        public static final int TextAppearance_StatusBar_Clock=0x7f07000c;

        public static final int TextAppearance_StatusBar_Expanded=0x7f07000d;

        public static final int TextAppearance_StatusBar_Expanded_Date=0x7f07000f;

        public static final int TextAppearance_StatusBar_Expanded_Network=0x7f070010;


        public static final int Animation_StatusBar=0x7f070020;

        public static final int Animation_RecentPanel=0x7f07001f;
        public static final int Animation_ShirtPocketPanel=0x7f07001e;

        public static final int LgxAppTheme=0x7f070001;
        public static final int Animation=0x7f07001d;
        public static final int BaseBrightnessDialogContainer=0x7f07001b;
        public static final int BrightnessDialogContainer=0x7f07001c;



        public static final int TextAppearance_StatusBar_Expanded_Clock=0x7f07000e;

        public static final int TextAppearance_StatusBar_TextButton=0x7f07000b;

        public static final int TextAppearance_StatusBar_SystemPanel=0x7f07000a;

        public static final int TextAppearance_StatusBar_HeadsUp=0x7f070009;





        public static final int Animation_RecentsActivity=0x7f070008;




        public static final int TextAppearance_StatusBar_PhoneTicker=0x7f070021;

        public static final int TextAppearance_QuickSettings_TileView=0x7f070014;

        public static final int TextAppearance_QuickSettings_TileView_AllInOne=0x7f070015;


        public static final int TextAppearance_QuickSettings_TileView_User=0x7f07001a;


        public static final int TextAppearance_QuickSettings_CaCertWarning=0x7f070019;

        public static final int LgxAppBaseTheme=0x7f070000;


        public static final int TextAppearance_StatusBar_Expanded_Network_EmergencyOnly=0x7f070011;

        public static final int TextAppearance_QuickSettings_Clock=0x7f070016;

    }
    public static final class styleable {
        public static final int[] CircleImageView={R.attr.border_width,R.attr.border_color,R.attr.border_overlay,R.attr.radiu};
        public static final int CircleImageView_border_width = 0;
        public static final int CircleImageView_border_color = 1;
        public static final int CircleImageView_border_overlay = 2;
        public static final int CircleImageView_radiu = 3;

        public static final int[] DeadZone = {
            R.attr.minSize, R.attr.maxSize, R.attr.holdTime, R.attr.decayTime,
            R.attr.orientation
        };

        public static final int DeadZone_minSize = 0;
        public static final int DeadZone_maxSize = 1;
        public static final int DeadZone_holdTime = 2;
        public static final int DeadZone_decayTime = 3;
        public static final int DeadZone_orientation = 4;
        public static final int[] KeyButtonView = {
            R.attr.keyCode, R.attr.keyRepeat, R.attr.glowBackground
        };
        public static final int KeyButtonView_keyCode = 0;
        public static final int KeyButtonView_keyRepeat = 1;
        public static final int KeyButtonView_glowBackground = 2;
        public static final int[] NotificationLinearLayout = {
            R.attr.insetLeft
        };
        public static final int NotificationLinearLayout_insetLeft = 0;
        public static final int[] NotificationRowLayout = {
            R.attr.rowHeight
        };
        public static final int NotificationRowLayout_rowHeight = 0;
        public static final int[] RecentsPanelView = { R.attr.recentItemLayout };
        public static final int RecentsPanelView_recentItemLayout = 0;
        public static final int[] ToggleSlider = {
            R.attr.text
        };
        public static final int ToggleSlider_text = 0;
    }

}
