package com.lansalix.video;

/**
 * Resource numbers are grouped by kind in nested classes. Every field is a static final int set to
 * a literal, which makes it a compile-time constant. Java copies such values into each class that
 * reads them, so changing a number here does nothing for callers until they are recompiled too.
 * The same property lets these names serve as case labels in a switch.
 */
public final class R2 {

    /**
     * Numbers run from 4301 to 4355 with no gaps: 55 names for 55 values. Names ascend in byte
     * order, where uppercase sorts before lowercase and comparison is character by character, and
     * values ascend with them. An entry added by name in the middle would need later values
     * shifted to keep both orders matched.
     */
    public static final class string {
        /**
         * 4301 is the lowest string value and starts right after the layout and plurals run ends
         * at 3760. The numbers between are not used by any group here.
         */
        public static final int ps_stop_audio = 4301;
        public static final int ps_take_picture = 4302;
        public static final int ps_tape = 4303;
        public static final int ps_use_camera = 4304;
        public static final int ps_use_sound = 4305;
        public static final int ps_video_error = 4306;
        public static final int ps_video_toast = 4307;
        public static final int ps_warning = 4308;
        public static final int ps_webp_tag = 4309;
        public static final int publish_video = 4310;
        public static final int quasi_credit_card = 4311;
        public static final int rationale_ask = 4312;
        public static final int rationale_ask_again = 4313;
        public static final int receive_video = 4314;
        public static final int room = 4315;
        public static final int savepassword = 4316;
        public static final int search_menu_title = 4317;
        /**
         * selectDefault is camelCase among snake_case names. It still sits in byte order: "sea"
         * sorts before "sel", and 'l' sorts before 's' of share_room.
         */
        public static final int selectDefault = 4318;
        public static final int share_room = 4319;
        public static final int snapshot_click = 4320;
        public static final int start_download = 4321;
        public static final int start_download_hint = 4322;
        public static final int start_downloading = 4323;
        /**
         * The integer group has a field with the same stem, status_bar_notification_info_maxnum,
         * at 3495. The two are different numbers in different groups and cannot be swapped.
         */
        public static final int status_bar_notification_info_overflow = 4324;
        public static final int sure = 4325;
        public static final int tess_two = 4326;
        public static final int time_error = 4327;
        public static final int title = 4328;
        public static final int title_activity_video = 4329;
        public static final int title_settings_dialog = 4330;
        /**
         * The three tokenTimeOut names sort by their full text: tokenTimeOut, then
         * tokenTimeOutContent, then tokenTimeOutTile. A shorter name that is a prefix of a longer
         * one comes first.
         */
        public static final int tokenTimeOut = 4331;
        public static final int tokenTimeOutContent = 4332;
        public static final int tokenTimeOutTile = 4333;
        public static final int trytouseocr = 4334;
        public static final int un_share_room = 4335;
        public static final int unknow_card = 4336;
        /**
         * updataPassword comes before update because 'a' sorts before 'e' at the sixth character.
         * update comes before updated_at because it is a prefix of it.
         */
        public static final int updataPassword = 4337;
        public static final int update = 4338;
        public static final int updated_at = 4339;
        public static final int updated_just_now = 4340;
        public static final int username = 4341;
        public static final int vehicle_license = 4342;
        public static final int video_able = 4343;
        public static final int video_error_dialog_msg = 4344;
        public static final int video_error_dialog_title = 4345;
        public static final int web_hbuild = 4346;
        public static final int xlistview_footer_hint_normal = 4347;
        public static final int xlistview_footer_hint_ready = 4348;
        public static final int xlistview_header_hint_failt = 4349;
        public static final int xlistview_header_hint_loading = 4350;
        public static final int xlistview_header_hint_normal = 4351;
        public static final int xlistview_header_hint_ready = 4352;
        public static final int xlistview_header_hint_success = 4353;
        public static final int xlistview_header_last_time = 4354;
        /**
         * 4355 is the highest value in the class. A string appended after it would be the only
         * number above this block.
         */
        public static final int year = 4355;
    }

    /**
     * The only member of this group, at 3760. It continues the single run that spans integer 3466
     * to layout 3759.
     */
    public static final class plurals {
        /**
         * This name also begins the Material prefix used by many layouts and integers. Its value
         * is still unique across every group.
         */
        public static final int mtrl_badge_content_description = 3760;
    }

    /**
     * The largest group: 264 names on 3496–3759 with no gaps. It starts one above the last integer
     * value, 3495, and ends one below the plurals value, 3760. Integer, layout and plurals
     * therefore form one unbroken run, and growing any of them collides with a neighbour unless
     * the others move.
     */
    public static final class layout {
        /**
         * 3496 is the first layout value. It must stay above integer's 3495.
         */
        public static final int abc_action_bar_title_item = 3496;
        public static final int abc_action_bar_up_container = 3497;
        public static final int abc_action_bar_view_list_nav_layout = 3498;
        public static final int abc_action_menu_item_layout = 3499;
        public static final int abc_action_menu_layout = 3500;
        public static final int abc_action_mode_bar = 3501;
        public static final int abc_action_mode_close_item_material = 3502;
        public static final int abc_activity_chooser_view = 3503;
        public static final int abc_activity_chooser_view_list_item = 3504;
        public static final int abc_alert_dialog_button_bar_material = 3505;
        public static final int abc_alert_dialog_material = 3506;
        public static final int abc_alert_dialog_title_material = 3507;
        public static final int abc_cascading_menu_item_layout = 3508;
        public static final int abc_dialog_title_material = 3509;
        public static final int abc_expanded_menu_layout = 3510;
        public static final int abc_list_menu_item_checkbox = 3511;
        public static final int abc_list_menu_item_icon = 3512;
        public static final int abc_list_menu_item_layout = 3513;
        public static final int abc_list_menu_item_radio = 3514;
        public static final int abc_popup_menu_header_item_layout = 3515;
        public static final int abc_popup_menu_item_layout = 3516;
        public static final int abc_screen_content_include = 3517;
        public static final int abc_screen_simple = 3518;
        public static final int abc_screen_simple_overlay_action_mode = 3519;
        public static final int abc_screen_toolbar = 3520;
        public static final int abc_search_dropdown_item_icons_2line = 3521;
        public static final int abc_search_view = 3522;
        public static final int abc_select_dialog_material = 3523;
        public static final int abc_tooltip = 3524;
        public static final int act_test = 3525;
        public static final int act_video_progress = 3526;
        public static final int act_video_web_rtc = 3527;
        public static final int activity_ag_web = 3528;
        public static final int activity_photograph_e = 3529;
        public static final int activity_photograph_n = 3530;
        public static final int activity_photograph_o = 3531;
        public static final int activity_video_advancedoptions = 3532;
        public static final int activity_video_agreement = 3533;
        public static final int activity_video_appmessage = 3534;
        public static final int activity_video_caseparticulars = 3535;
        public static final int activity_video_checkupdata = 3536;
        public static final int activity_video_imageassessment = 3537;
        public static final int activity_video_imgsupload = 3538;
        public static final int activity_video_login = 3539;
        public static final int activity_video_main = 3540;
        public static final int activity_video_main_test = 3541;
        public static final int activity_video_modificationpassword = 3542;
        public static final int activity_video_multi_video = 3543;
        public static final int activity_video_personalcenter = 3544;
        public static final int activity_video_photograph = 3545;
        public static final int activity_video_rtc = 3546;
        public static final int activity_video_temporarycase = 3547;
        public static final int activity_video_zailushang = 3548;
        public static final int activity_videofeewating = 3549;
        public static final int agentweb_error_page = 3550;
        public static final int camera_video_view = 3551;
        public static final int cameraview_gl_view = 3552;
        public static final int cameraview_layout_focus_marker = 3553;
        public static final int cameraview_surface_view = 3554;
        public static final int cameraview_texture_view = 3555;
        public static final int case_video_tab_dialog = 3556;
        public static final int cui_video_view_loadingdialog = 3557;
        public static final int custom_dialog = 3558;
        public static final int custom_video_date_picker = 3559;
        public static final int default_item_date = 3560;
        /**
         * design_layout_snackbar here and mtrl_layout_snackbar further down are separate entries
         * with separate numbers, 3563 and 3671. The shared suffix does not link them.
         */
        public static final int design_bottom_navigation_item = 3561;
        public static final int design_bottom_sheet_dialog = 3562;
        public static final int design_layout_snackbar = 3563;
        public static final int design_layout_snackbar_include = 3564;
        public static final int design_layout_tab_icon = 3565;
        public static final int design_layout_tab_text = 3566;
        public static final int design_menu_item_action_area = 3567;
        public static final int design_navigation_item = 3568;
        public static final int design_navigation_item_header = 3569;
        public static final int design_navigation_item_separator = 3570;
        public static final int design_navigation_item_subheader = 3571;
        public static final int design_navigation_menu = 3572;
        public static final int design_navigation_menu_item = 3573;
        public static final int design_text_input_end_icon = 3574;
        public static final int design_text_input_start_icon = 3575;
        public static final int dialog_update = 3576;
        public static final int dialogx_calendar = 3577;
        public static final int dialogx_date_picker = 3578;
        public static final int fragment_chaijie = 3579;
        public static final int fragment_video_audiohandler = 3580;
        public static final int fragment_video_casesave = 3581;
        public static final int fragment_video_handledthecase = 3582;
        public static final int fragment_video_handler = 3583;
        public static final int fragment_video_item_handler = 3584;
        public static final int fragment_video_loss = 3585;
        public static final int fragment_video_multi_handler = 3586;
        public static final int fragment_video_multi_video = 3587;
        public static final int fragment_video_setting = 3588;
        public static final int fragment_video_tobeprocessed = 3589;
        public static final int fragment_video_user = 3590;
        public static final int fragment_videofeehandler = 3591;
        public static final int getui_video_notification = 3592;
        public static final int item_acccom = 3593;
        public static final int item_brandrage = 3594;
        public static final int item_dialogx_material_bottom_menu_normal_text = 3595;
        public static final int item_dialogx_material_context_menu_normal_text = 3596;
        /**
         * item_listselectdialog and item_video_listselectdialog (3611) are separate layouts. Pairs
         * like this recur, for example item_setportview and item_video_setportview, or
         * item_zxselctadapter and item_video_zxselctadapter, each with its own value.
         */
        public static final int item_listselectdialog = 3597;
        public static final int item_loss_scope_dialog = 3598;
        public static final int item_lossdialog = 3599;
        public static final int item_setportview = 3600;
        public static final int item_shuiyin = 3601;
        public static final int item_uploadjs = 3602;
        public static final int item_video_brandrage = 3603;
        public static final int item_video_caseprocessadapter = 3604;
        public static final int item_video_casesaveadapter = 3605;
        public static final int item_video_dialog = 3606;
        public static final int item_video_dialog_adapter_item = 3607;
        public static final int item_video_dialog_adapter_list = 3608;
        public static final int item_video_dialoginclude = 3609;
        public static final int item_video_imageselectadapter = 3610;
        public static final int item_video_listselectdialog = 3611;
        public static final int item_video_lossdialog = 3612;
        /**
         * This name extends item_video_lossdialog by one character, so it sorts immediately after
         * it, 3612 then 3613.
         */
        public static final int item_video_lossdialog2 = 3613;
        public static final int item_video_music_list = 3614;
        public static final int item_video_profresslayout = 3615;
        public static final int item_video_setportview = 3616;
        public static final int item_video_shuiyin = 3617;
        public static final int item_video_shuiyin_pic = 3618;
        public static final int item_video_shuiyin_small_pic = 3619;
        public static final int item_video_subusername = 3620;
        public static final int item_video_temporaryadapter = 3621;
        public static final int item_video_titleadapter = 3622;
        public static final int item_video_zxselctadapter = 3623;
        public static final int item_zxselctadapter = 3624;
        public static final int layout_dialogx_bottom_material = 3625;
        public static final int layout_dialogx_bottom_material_dark = 3626;
        public static final int layout_dialogx_custom = 3627;
        public static final int layout_dialogx_empty = 3628;
        public static final int layout_dialogx_fullscreen = 3629;
        public static final int layout_dialogx_fullscreen_dark = 3630;
        public static final int layout_dialogx_material = 3631;
        public static final int layout_dialogx_material_dark = 3632;
        public static final int layout_dialogx_popmenu_material = 3633;
        public static final int layout_dialogx_popmenu_material_dark = 3634;
        public static final int layout_dialogx_popnotification_material = 3635;
        public static final int layout_dialogx_popnotification_material_dark = 3636;
        public static final int layout_dialogx_poptip_material = 3637;
        public static final int layout_dialogx_poptip_material_dark = 3638;
        public static final int layout_dialogx_wait = 3639;
        public static final int llvision_platform_fragment_lcd_main = 3640;
        public static final int material_chip_input_combo = 3641;
        public static final int material_clock_display = 3642;
        public static final int material_clock_display_divider = 3643;
        public static final int material_clock_period_toggle = 3644;
        public static final int material_clock_period_toggle_land = 3645;
        public static final int material_clockface_textview = 3646;
        public static final int material_clockface_view = 3647;
        public static final int material_radial_view_group = 3648;
        public static final int material_textinput_timepicker = 3649;
        public static final int material_time_chip = 3650;
        public static final int material_time_input = 3651;
        public static final int material_timepicker = 3652;
        public static final int material_timepicker_dialog = 3653;
        public static final int material_timepicker_textinput_display = 3654;
        public static final int mtrl_alert_dialog = 3655;
        public static final int mtrl_alert_dialog_actions = 3656;
        public static final int mtrl_alert_dialog_title = 3657;
        public static final int mtrl_alert_select_dialog_item = 3658;
        public static final int mtrl_alert_select_dialog_multichoice = 3659;
        public static final int mtrl_alert_select_dialog_singlechoice = 3660;
        public static final int mtrl_calendar_day = 3661;
        public static final int mtrl_calendar_day_of_week = 3662;
        public static final int mtrl_calendar_days_of_week = 3663;
        public static final int mtrl_calendar_horizontal = 3664;
        public static final int mtrl_calendar_month = 3665;
        public static final int mtrl_calendar_month_labeled = 3666;
        public static final int mtrl_calendar_month_navigation = 3667;
        public static final int mtrl_calendar_months = 3668;
        public static final int mtrl_calendar_vertical = 3669;
        public static final int mtrl_calendar_year = 3670;
        public static final int mtrl_layout_snackbar = 3671;
        public static final int mtrl_layout_snackbar_include = 3672;
        public static final int mtrl_navigation_rail_item = 3673;
        public static final int mtrl_picker_actions = 3674;
        public static final int mtrl_picker_dialog = 3675;
        public static final int mtrl_picker_fullscreen = 3676;
        public static final int mtrl_picker_header_dialog = 3677;
        public static final int mtrl_picker_header_fullscreen = 3678;
        public static final int mtrl_picker_header_selection_text = 3679;
        public static final int mtrl_picker_header_title_text = 3680;
        public static final int mtrl_picker_header_toggle = 3681;
        public static final int mtrl_picker_text_input_date = 3682;
        public static final int mtrl_picker_text_input_date_range = 3683;
        public static final int normal_demo_navi_event_dialog = 3684;
        public static final int notification_action = 3685;
        public static final int notification_action_tombstone = 3686;
        public static final int notification_media_action = 3687;
        public static final int notification_media_cancel_action = 3688;
        public static final int notification_template_big_media = 3689;
        public static final int notification_template_big_media_custom = 3690;
        public static final int notification_template_big_media_narrow = 3691;
        public static final int notification_template_big_media_narrow_custom = 3692;
        public static final int notification_template_custom_big = 3693;
        public static final int notification_template_icon_group = 3694;
        public static final int notification_template_lines = 3695;
        public static final int notification_template_lines_media = 3696;
        public static final int notification_template_media = 3697;
        public static final int notification_template_media_custom = 3698;
        public static final int notification_template_part_chronometer = 3699;
        public static final int notification_template_part_time = 3700;
        public static final int parentnode = 3701;
        public static final int picture_camera_view = 3702;
        public static final int ps_activity_container = 3703;
        public static final int ps_album_folder_item = 3704;
        public static final int ps_alert_dialog = 3705;
        public static final int ps_bottom_nav_bar = 3706;
        public static final int ps_common_dialog = 3707;
        public static final int ps_complete_selected_layout = 3708;
        public static final int ps_custom_album_folder_item = 3709;
        public static final int ps_custom_bottom_nav_bar = 3710;
        public static final int ps_custom_complete_selected_layout = 3711;
        public static final int ps_custom_fragment_preview = 3712;
        public static final int ps_custom_fragment_selector = 3713;
        public static final int ps_custom_item_grid_audio = 3714;
        public static final int ps_custom_item_grid_image = 3715;
        public static final int ps_custom_item_grid_video = 3716;
        public static final int ps_custom_preview_gallery_item = 3717;
        public static final int ps_custom_preview_image = 3718;
        public static final int ps_custom_preview_video = 3719;
        public static final int ps_custom_title_bar = 3720;
        public static final int ps_dialog_camera_selected = 3721;
        public static final int ps_empty = 3722;
        public static final int ps_fragment_preview = 3723;
        public static final int ps_fragment_selector = 3724;
        public static final int ps_item_grid_audio = 3725;
        public static final int ps_item_grid_camera = 3726;
        public static final int ps_item_grid_image = 3727;
        public static final int ps_item_grid_video = 3728;
        public static final int ps_preview_audio = 3729;
        public static final int ps_preview_gallery_item = 3730;
        public static final int ps_preview_image = 3731;
        public static final int ps_preview_video = 3732;
        public static final int ps_remind_dialog = 3733;
        public static final int ps_title_bar = 3734;
        public static final int ps_window_folder = 3735;
        public static final int select_dialog_item_material = 3736;
        public static final int select_dialog_multichoice_material = 3737;
        public static final int select_dialog_singlechoice_material = 3738;
        public static final int support_simple_spinner_dropdown_item = 3739;
        public static final int test_action_chip = 3740;
        public static final int test_chip_zero_corner_radius = 3741;
        public static final int test_design_checkbox = 3742;
        public static final int test_design_radiobutton = 3743;
        public static final int test_navigation_bar_item_layout = 3744;
        public static final int test_reflow_chipgroup = 3745;
        public static final int test_toolbar = 3746;
        public static final int test_toolbar_custom_background = 3747;
        public static final int test_toolbar_elevation = 3748;
        public static final int test_toolbar_surface = 3749;
        public static final int text_view_with_line_height_from_appearance = 3750;
        public static final int text_view_with_line_height_from_layout = 3751;
        public static final int text_view_with_line_height_from_style = 3752;
        public static final int text_view_with_theme_line_height = 3753;
        public static final int text_view_without_line_height = 3754;
        public static final int utils_toast_view = 3755;
        public static final int video_item_layout_video = 3756;
        public static final int xlistview_video_footer = 3757;
        public static final int xlistview_video_header = 3758;
        /**
         * 3759 is the last layout value. The next number, 3760, already belongs to plurals.
         */
        public static final int xuanxiang_video = 3759;
    }

    /**
     * Thirty names on 3466–3495 with no gaps. The block ends directly below layout, so adding a
     * value here means renumbering that side.
     */
    public static final class integer {
        /**
         * 3466 is the lowest value in the integer, layout and plurals run. The range between ids'
         * top, 2442, and here holds nothing.
         */
        public static final int abc_config_activityDefaultDur = 3466;
        public static final int abc_config_activityShortDur = 3467;
        public static final int app_bar_elevation_anim_duration = 3468;
        public static final int bottom_sheet_slide_duration = 3469;
        public static final int cancel_button_image_alpha = 3470;
        public static final int config_tooltipAnimTime = 3471;
        public static final int design_snackbar_text_max_lines = 3472;
        public static final int design_tab_indicator_anim_duration_ms = 3473;
        public static final int dispatcher_period = 3474;
        public static final int google_play_services_version = 3475;
        public static final int hide_password_duration = 3476;
        public static final int material_motion_duration_long_1 = 3477;
        public static final int material_motion_duration_long_2 = 3478;
        public static final int material_motion_duration_medium_1 = 3479;
        public static final int material_motion_duration_medium_2 = 3480;
        public static final int material_motion_duration_short_1 = 3481;
        public static final int material_motion_duration_short_2 = 3482;
        public static final int material_motion_path = 3483;
        public static final int mtrl_badge_max_character_count = 3484;
        public static final int mtrl_btn_anim_delay_ms = 3485;
        public static final int mtrl_btn_anim_duration_ms = 3486;
        public static final int mtrl_calendar_header_orientation = 3487;
        public static final int mtrl_calendar_selection_text_lines = 3488;
        public static final int mtrl_calendar_year_selector_span = 3489;
        public static final int mtrl_card_anim_delay_ms = 3490;
        public static final int mtrl_card_anim_duration_ms = 3491;
        public static final int mtrl_chip_anim_duration = 3492;
        public static final int mtrl_tab_indicator_anim_duration_ms = 3493;
        public static final int show_password_duration = 3494;
        /**
         * Same stem as the string status_bar_notification_info_overflow (4324), but in a different
         * group with a different number.
         */
        public static final int status_bar_notification_info_maxnum = 3495;
    }

    /**
     * Seventy-two names on 2371–2442 with no gaps, the lowest block in the class. Uppercase names
     * such as BOTTOM_END, NO_DEBUG and TOP_START sort ahead of all lowercase names in byte order.
     * That puts WuSun_Tv at 2408, just before aac at 2409.
     */
    public static final class ids {
        /**
         * 2371 is the lowest value in the whole class.
         */
        public static final int AccCom_ListView = 2371;
        /**
         * BOTTOM_END and BOTTOM_START sort before BiaoDi_Tv because 'O' is below 'i' in byte
         * order, even though "Bi" would come first without regard to case.
         */
        public static final int BOTTOM_END = 2372;
        public static final int BOTTOM_START = 2373;
        public static final int BiaoDi_Tv = 2374;
        public static final int BitRateShow_Tv = 2375;
        public static final int BitRate_Tv = 2376;
        public static final int BitRate_rl = 2377;
        public static final int BrandRange_ListView = 2378;
        public static final int BrandRange_Lv = 2379;
        public static final int BrandRange_Tv = 2380;
        public static final int GPS_tv = 2381;
        public static final int Hang_Img = 2382;
        public static final int Image_Layout = 2383;
        public static final int ImgLoss_Tv = 2384;
        public static final int LicensePersonName_Ed = 2385;
        public static final int LicensePersonPhone_Ed = 2386;
        public static final int LicensePlateNumber_Ed = 2387;
        public static final int LicensePlateNumber_Tv = 2388;
        public static final int NO_DEBUG = 2389;
        public static final int PewsCount_T = 2390;
        public static final int PewsCount_Tv = 2391;
        public static final int PhotoAlbumSelect_Tv = 2392;
        public static final int RenShang_Tv = 2393;
        public static final int ReportNo_Ed = 2394;
        public static final int ReportNo_Tv = 2395;
        public static final int ResolutionShow_Tv = 2396;
        public static final int Resolution_Tv = 2397;
        public static final int Resolution_rl = 2398;
        public static final int SHOW_ALL = 2399;
        public static final int SHOW_PATH = 2400;
        public static final int SHOW_PROGRESS = 2401;
        /**
         * The order TOP_END, TOP_START, TobeproCessed_LV, Tv_affirm holds because 'O' sorts below
         * 'o', which sorts below 'v'.
         */
        public static final int TOP_END = 2402;
        public static final int TOP_START = 2403;
        public static final int TobeproCessed_LV = 2404;
        public static final int Tv_affirm = 2405;
        public static final int Tv_cancle = 2406;
        public static final int VersionCode_Tv = 2407;
        public static final int WuSun_Tv = 2408;
        /**
         * The first lowercase name. Every ids name above it starts with an uppercase letter.
         */
        public static final int aac = 2409;
        public static final int aacEld = 2410;
        public static final int about_ly = 2411;
        public static final int accelerate = 2412;
        public static final int accessibility_action_clickable_span = 2413;
        /**
         * The accessibility_custom_action numbers follow text order, not numeric order. _0, _1,
         * _10 … _19, _2, _20 … _29, _3, _30, _31, _4 and so on. For example, _10 is 2416 and _2 is
         * 2426. Code that computes one of these numbers from a suffix, such as 2414 + n, gets the
         * wrong entry for every n from 2 upward.
         */
        public static final int accessibility_custom_action_0 = 2414;
        public static final int accessibility_custom_action_1 = 2415;
        /**
         * _10 follows _1 and comes before _2 because comparison stops at the first differing
         * character, and '0' sorts before the end of _2's suffix.
         */
        public static final int accessibility_custom_action_10 = 2416;
        public static final int accessibility_custom_action_11 = 2417;
        public static final int accessibility_custom_action_12 = 2418;
        public static final int accessibility_custom_action_13 = 2419;
        public static final int accessibility_custom_action_14 = 2420;
        public static final int accessibility_custom_action_15 = 2421;
        public static final int accessibility_custom_action_16 = 2422;
        public static final int accessibility_custom_action_17 = 2423;
        public static final int accessibility_custom_action_18 = 2424;
        public static final int accessibility_custom_action_19 = 2425;
        /**
         * _2 lands at 2426, twelve above _0, after the ten two-digit names _10 through _19 and _1
         * itself.
         */
        public static final int accessibility_custom_action_2 = 2426;
        public static final int accessibility_custom_action_20 = 2427;
        public static final int accessibility_custom_action_21 = 2428;
        public static final int accessibility_custom_action_22 = 2429;
        public static final int accessibility_custom_action_23 = 2430;
        public static final int accessibility_custom_action_24 = 2431;
        public static final int accessibility_custom_action_25 = 2432;
        public static final int accessibility_custom_action_26 = 2433;
        public static final int accessibility_custom_action_27 = 2434;
        public static final int accessibility_custom_action_28 = 2435;
        public static final int accessibility_custom_action_29 = 2436;
        public static final int accessibility_custom_action_3 = 2437;
        public static final int accessibility_custom_action_30 = 2438;
        public static final int accessibility_custom_action_31 = 2439;
        public static final int accessibility_custom_action_4 = 2440;
        public static final int accessibility_custom_action_5 = 2441;
        /**
         * 2442 is the highest ids value and ends the block. The next number any group uses is
         * integer's 3466.
         */
        public static final int accessibility_custom_action_6 = 2442;
    }
}
