package com.lansalix.video;

/**
 * Holds only static final int fields initialised from literals. Each one is a compile-time
 * constant, so javac copies the number into every class that reads it. After a value changes,
 * those classes must be recompiled, or they keep using the old number.
 */
public final class R2 {

    /**
     * Because every field here is a constant expression, these can serve as switch case labels and
     * annotation values. Two fields with the same number used as labels in one switch would fail
     * to compile, which is one reason the values are kept distinct.
     */
    public static final class ViewId {

        /**
         * The block runs from 2958 here to 3465 at zxName_TV. It has 508 fields, and each one is
         * the previous value plus one, so no two fields share a value. Inserting or removing a
         * name inside this run while keeping the sequence shifts the value of every field after
         * it.
         */
        public static final int line3 = 2958;

        public static final int linear = 2959;

        public static final int listMenu = 2960;

        public static final int listMode = 2961;

        /**
         * listMenu (2960) and listMode (2961) precede list_item (2962) because 'M' has a lower
         * character code than '_'. The order is by code point, not by dictionary order that
         * ignores case.
         */
        public static final int list_item = 2962;

        public static final int ll_play_menu = 2963;

        public static final int ll_title = 2964;

        public static final int ll_title_background = 2965;

        public static final int loacte_tx = 2966;

        public static final int loading = 2967;

        public static final int loading_image = 2968;

        public static final int local_nameTv = 2969;

        public static final int login_btn = 2970;

        public static final int logo_icon = 2971;

        public static final int lushang_Tv = 2972;

        public static final int lv_allocationRule = 2973;

        public static final int lv_factory = 2974;

        public static final int lv_focus = 2975;

        /**
         * lv_focus has only the _o variant, unlike sw_focus, paizhaoCount and shanguangdeng_img,
         * which each have _e, _n and _o. So lv_focus_o is 2976, directly after lv_focus at 2975.
         */
        public static final int lv_focus_o = 2976;

        public static final int magical = 2977;

        public static final int mainframe_error_container_id = 2978;

        public static final int mainframe_error_viewsub_id = 2979;

        public static final int markv_Tv = 2980;

        public static final int masked = 2981;

        public static final int match_constraint = 2982;

        public static final int match_parent = 2983;

        public static final int material_clock_display = 2984;

        public static final int material_clock_face = 2985;

        public static final int material_clock_hand = 2986;

        public static final int material_clock_period_am_button = 2987;

        public static final int material_clock_period_pm_button = 2988;

        public static final int material_clock_period_toggle = 2989;

        public static final int material_hour_text_input = 2990;

        public static final int material_hour_tv = 2991;

        public static final int material_label = 2992;

        public static final int material_minute_text_input = 2993;

        public static final int material_minute_tv = 2994;

        public static final int material_textinput_timepicker = 2995;

        public static final int material_timepicker_cancel_button = 2996;

        public static final int material_timepicker_container = 2997;

        public static final int material_timepicker_edit_text = 2998;

        public static final int material_timepicker_mode_button = 2999;

        public static final int material_timepicker_ok_button = 3000;

        public static final int material_timepicker_view = 3001;

        public static final int material_value_index = 3002;

        public static final int meMessage_img = 3003;

        public static final int meMessage_ly = 3004;

        public static final int media_actions = 3005;

        public static final int message = 3006;

        public static final int message_Tv = 3007;

        public static final int mianti_img = 3008;

        public static final int mianti_tv = 3009;

        public static final int middle = 3010;

        public static final int mini = 3011;

        public static final int minute_pv = 3012;

        public static final int minute_text = 3013;

        public static final int money_Ly = 3014;

        public static final int mono = 3015;

        public static final int month_grid = 3016;

        public static final int month_navigation_bar = 3017;

        public static final int month_navigation_fragment_toggle = 3018;

        public static final int month_navigation_next = 3019;

        public static final int month_navigation_previous = 3020;

        public static final int month_pv = 3021;

        public static final int month_title = 3022;

        public static final int motion_base = 3023;

        public static final int mtrl_anchor_parent = 3024;

        public static final int mtrl_calendar_day_selector_frame = 3025;

        public static final int mtrl_calendar_days_of_week = 3026;

        public static final int mtrl_calendar_frame = 3027;

        public static final int mtrl_calendar_main_pane = 3028;

        public static final int mtrl_calendar_months = 3029;

        public static final int mtrl_calendar_selection_frame = 3030;

        public static final int mtrl_calendar_text_input_frame = 3031;

        public static final int mtrl_calendar_year_selector_frame = 3032;

        public static final int mtrl_card_checked_layer_id = 3033;

        public static final int mtrl_child_content_container = 3034;

        public static final int mtrl_internal_children_alpha_tag = 3035;

        public static final int mtrl_motion_snapshot_view = 3036;

        public static final int mtrl_picker_fullscreen = 3037;

        public static final int mtrl_picker_header = 3038;

        public static final int mtrl_picker_header_selection_text = 3039;

        public static final int mtrl_picker_header_title_and_selection = 3040;

        public static final int mtrl_picker_header_toggle = 3041;

        public static final int mtrl_picker_text_input_date = 3042;

        public static final int mtrl_picker_text_input_range_end = 3043;

        public static final int mtrl_picker_text_input_range_start = 3044;

        public static final int mtrl_picker_title_text = 3045;

        public static final int mtrl_view_tag_bottom_padding = 3046;

        public static final int multi_framg_close_btn = 3047;

        public static final int multi_menu_btn = 3048;

        public static final int multiply = 3049;

        public static final int music_seek_bar = 3050;

        public static final int myMaMaxScroll = 3051;

        public static final int name_ll = 3052;

        public static final int navigation_bar_item_icon_view = 3053;

        public static final int navigation_bar_item_labels_group = 3054;

        public static final int navigation_bar_item_large_label_view = 3055;

        public static final int navigation_bar_item_small_label_view = 3056;

        public static final int navigation_header_container = 3057;

        public static final int never = 3058;

        public static final int neverCompleteToEnd = 3059;

        public static final int neverCompleteToStart = 3060;

        public static final int newPasswordConfirm_Ed = 3061;

        public static final int newPassword_Ed = 3062;

        public static final int next_road_tx = 3063;

        public static final int noState = 3064;

        public static final int no_Tv = 3065;

        public static final int none = 3066;

        public static final int normal = 3067;

        public static final int north = 3068;

        public static final int notification_background = 3069;

        public static final int notification_main_column = 3070;

        public static final int notification_main_column_container = 3071;

        public static final int np_bar = 3072;

        public static final int off = 3073;

        public static final int on = 3074;

        public static final int ori_multi_view = 3075;

        public static final int ori_view = 3076;

        public static final int originalPassword_Ed = 3077;

        public static final int outline = 3078;

        public static final int outward = 3079;

        public static final int overshoot = 3080;

        public static final int packed = 3081;

        public static final int paizhaoCount = 3082;

        public static final int paizhaoCount_e = 3083;

        public static final int paizhaoCount_n = 3084;

        public static final int paizhaoCount_o = 3085;

        public static final int paizhao_tv = 3086;

        public static final int parallax = 3087;

        public static final int parent = 3088;

        public static final int parentPanel = 3089;

        public static final int parentRelative = 3090;

        public static final int parent_matrix = 3091;

        public static final int password_ed = 3092;

        public static final int password_img = 3093;

        public static final int password_ly = 3094;

        public static final int password_toggle = 3095;

        public static final int path = 3096;

        public static final int pathRelative = 3097;

        public static final int peerUserName = 3098;

        public static final int percent = 3099;

        public static final int performance = 3100;

        public static final int phone_Tv = 3101;

        public static final int phone_ll = 3102;

        public static final int phonecunchu = 3103;

        public static final int pic_case = 3104;

        public static final int picture = 3105;

        public static final int pin = 3106;

        public static final int playerView = 3107;

        public static final int pmessage_ly = 3108;

        public static final int portment = 3109;

        public static final int position = 3110;

        public static final int postLayout = 3111;

        public static final int preview = 3112;

        public static final int preview_FL = 3113;

        /**
         * preview_image (3114) comes just before preview_img (3115) because 'a' sorts before 'g'.
         * The names are close, but the values never coincide.
         */
        public static final int preview_image = 3114;

        public static final int preview_img = 3115;

        public static final int progress = 3116;

        public static final int progress_Fl = 3117;

        public static final int progress_circular = 3118;

        public static final int progress_horizontal = 3119;

        public static final int progress_maxLayout = 3120;

        public static final int progress_tv = 3121;

        public static final int progressbar = 3122;

        public static final int ps_complete_select = 3123;

        public static final int ps_iv_arrow = 3124;

        public static final int ps_iv_delete = 3125;

        public static final int ps_iv_left_back = 3126;

        public static final int ps_rl_album_bg = 3127;

        public static final int ps_rl_album_click = 3128;

        public static final int ps_tv_cancel = 3129;

        public static final int ps_tv_complete = 3130;

        public static final int ps_tv_editor = 3131;

        public static final int ps_tv_photo = 3132;

        public static final int ps_tv_preview = 3133;

        public static final int ps_tv_select_num = 3134;

        public static final int ps_tv_selected = 3135;

        public static final int ps_tv_selected_word = 3136;

        public static final int ps_tv_title = 3137;

        public static final int ps_tv_video = 3138;

        public static final int pwswitchover_img = 3139;

        public static final int queding = 3140;

        public static final int radio = 3141;

        public static final int recorder_cb = 3142;

        public static final int rectangles = 3143;

        public static final int recycler = 3144;

        public static final int refreshGPS_img = 3145;

        public static final int reg_req_code_gif_view = 3146;

        public static final int remain_distance = 3147;

        public static final int remain_distance_tx = 3148;

        public static final int remain_time_tx = 3149;

        public static final int remote_nameTv = 3150;

        public static final int remoteaudio_Img = 3151;

        public static final int render_switch_btn = 3152;

        public static final int repairShopName = 3153;

        public static final int result_tv = 3154;

        public static final int reverseSawtooth = 3155;

        public static final int right = 3156;

        public static final int rightToLeft = 3157;

        public static final int right_icon = 3158;

        public static final int right_side = 3159;

        public static final int rl_title_bar = 3160;

        public static final int roomTv = 3161;

        public static final int room_ll = 3162;

        public static final int rootView = 3163;

        public static final int rootViewBg = 3164;

        public static final int round_group = 3165;

        public static final int rounded = 3166;

        public static final int route_guide_ll = 3167;

        public static final int row_TV = 3168;

        public static final int row_index_key = 3169;

        public static final int rv_list1 = 3170;

        public static final int rv_list2 = 3171;

        public static final int save = 3172;

        public static final int save_non_transition_alpha = 3173;

        public static final int save_overlay_view = 3174;

        public static final int savepasswrod_sh = 3175;

        public static final int savepasswrod_tv = 3176;

        public static final int sawtooth = 3177;

        public static final int scale = 3178;

        public static final int screen = 3179;

        public static final int scrollIndicatorDown = 3180;

        public static final int scrollIndicatorUp = 3181;

        public static final int scrollView = 3182;

        public static final int scrollable = 3183;

        public static final int scv_max = 3184;

        public static final int search_Ll = 3185;

        public static final int search_Tv = 3186;

        public static final int search_badge = 3187;

        public static final int search_bar = 3188;

        public static final int search_button = 3189;

        public static final int search_close_btn = 3190;

        public static final int search_ed = 3191;

        public static final int search_edit_frame = 3192;

        public static final int search_go_btn = 3193;

        public static final int search_mag_icon = 3194;

        public static final int search_plate = 3195;

        public static final int search_src_text = 3196;

        public static final int search_voice_btn = 3197;

        public static final int seatUserContact_Tv = 3198;

        public static final int seceFeeTime_Tv = 3199;

        public static final int selectImage_Gv = 3200;

        public static final int selectImages_Gv = 3201;

        public static final int select_Tv = 3202;

        public static final int select_click_area = 3203;

        public static final int select_dialog_listview = 3204;

        public static final int select_factory_Tv = 3205;

        public static final int selected = 3206;

        public static final int selection_type = 3207;

        public static final int settingtitle_tv = 3208;

        public static final int sf_sd_ck = 3209;

        public static final int shanguangdeng_img = 3210;

        public static final int shanguangdeng_img_e = 3211;

        public static final int shanguangdeng_img_n = 3212;

        public static final int shanguangdeng_img_o = 3213;

        public static final int sharedValueSet = 3214;

        public static final int sharedValueUnset = 3215;

        public static final int shoot_icon = 3216;

        public static final int shoot_ly = 3217;

        public static final int shortcut = 3218;

        public static final int showCustom = 3219;

        public static final int showHome = 3220;

        public static final int showTitle = 3221;

        public static final int simple_go_ll = 3222;

        public static final int simple_guide_rl = 3223;

        public static final int sin = 3224;

        public static final int skip_Tv = 3225;

        public static final int skipped = 3226;

        public static final int slide = 3227;

        public static final int smallLabel = 3228;

        public static final int small_video_layout = 3229;

        public static final int small_video_progress = 3230;

        public static final int small_video_view = 3231;

        public static final int snackbar_action = 3232;

        public static final int snackbar_text = 3233;

        public static final int snapshotCount_Tv = 3234;

        public static final int snapshot_cb = 3235;

        public static final int snapshot_rl = 3236;

        public static final int south = 3237;

        public static final int space_dialogx_right_padding = 3238;

        public static final int space_other_button = 3239;

        public static final int spacer = 3240;

        public static final int special_effects_controller_view_tag = 3241;

        public static final int spline = 3242;

        public static final int split_action_bar = 3243;

        public static final int spread = 3244;

        public static final int spread_inside = 3245;

        public static final int spring = 3246;

        public static final int square = 3247;

        public static final int src_atop = 3248;

        public static final int src_in = 3249;

        public static final int src_over = 3250;

        public static final int standard = 3251;

        public static final int start = 3252;

        public static final int startHorizontal = 3253;

        public static final int startToEnd = 3254;

        public static final int startVertical = 3255;

        public static final int staticLayout = 3256;

        public static final int staticPostLayout = 3257;

        public static final int status_bar_latest_event_content = 3258;

        public static final int stereo = 3259;

        public static final int stop = 3260;

        public static final int stretch = 3261;

        public static final int subName_Tv = 3262;

        public static final int submenuarrow = 3263;

        public static final int submit_area = 3264;

        public static final int support_container = 3265;

        public static final int surface = 3266;

        public static final int surface_view = 3267;

        public static final int surface_view_root = 3268;

        public static final int sw_focus = 3269;

        /**
         * A plain name comes first, followed by its suffixed variants in letter order: sw_focus
         * 3269, sw_focus_e 3270, sw_focus_n 3271, sw_focus_o 3272. paizhaoCount and
         * shanguangdeng_img follow the same pattern.
         */
        public static final int sw_focus_e = 3270;

        public static final int sw_focus_n = 3271;

        public static final int sw_focus_o = 3272;

        public static final int tabMode = 3273;

        public static final int tab_calendar = 3274;

        public static final int tabcontent = 3275;

        public static final int tabhost = 3276;

        public static final int tag_accessibility_actions = 3277;

        public static final int tag_accessibility_clickable_spans = 3278;

        public static final int tag_accessibility_heading = 3279;

        public static final int tag_accessibility_pane_title = 3280;

        public static final int tag_on_apply_window_listener = 3281;

        public static final int tag_on_receive_content_listener = 3282;

        public static final int tag_on_receive_content_mime_types = 3283;

        public static final int tag_screen_reader_focusable = 3284;

        public static final int tag_state_description = 3285;

        public static final int tag_transition_group = 3286;

        public static final int tag_unhandled_key_event_manager = 3287;

        public static final int tag_unhandled_key_listeners = 3288;

        public static final int tag_window_insets_animation_callback = 3289;

        public static final int takePicture = 3290;

        public static final int takePictureSnapshot = 3291;

        public static final int taskState = 3292;

        public static final int telphone = 3293;

        public static final int temporary_Rv = 3294;

        public static final int test_checkbox_android_button_tint = 3295;

        public static final int test_checkbox_app_button_tint = 3296;

        public static final int test_radiobutton_android_button_tint = 3297;

        public static final int test_radiobutton_app_button_tint = 3298;

        public static final int text = 3299;

        /**
         * Entries are ordered by the raw character codes of their names, so digits sort before
         * capitals and capitals before the underscore. That gives text (3299), then text2 (3300),
         * then textSpacerNoButtons (3301).
         */
        public static final int text2 = 3300;

        public static final int textSpacerNoButtons = 3301;

        public static final int textSpacerNoTitle = 3302;

        public static final int textView = 3303;

        public static final int textView2 = 3304;

        public static final int textView3 = 3305;

        public static final int textView4 = 3306;

        public static final int textView5 = 3307;

        public static final int textView6 = 3308;

        /**
         * Values follow position in the list, not the digit in the name. textView6 is 3308 and
         * textView8 is the very next value, 3309, because no textView7 field sits between them.
         */
        public static final int textView8 = 3309;

        public static final int text_input_end_icon = 3310;

        public static final int text_input_error_icon = 3311;

        public static final int text_input_start_icon = 3312;

        public static final int textinput_counter = 3313;

        public static final int textinput_error = 3314;

        public static final int textinput_helper_text = 3315;

        public static final int textinput_placeholder = 3316;

        public static final int textinput_prefix_text = 3317;

        public static final int textinput_suffix_text = 3318;

        public static final int texture = 3319;

        public static final int texture_view = 3320;

        public static final int time = 3321;

        public static final int time_Ly = 3322;

        /**
         * time_TV and time_Tv differ only in letter case. Java identifiers are case-sensitive, so
         * these are two separate constants with the adjacent values 3323 and 3324, and getting the
         * case wrong quietly selects the other one.
         */
        public static final int time_TV = 3323;

        public static final int time_Tv = 3324;

        public static final int time_distance_ll = 3325;

        public static final int time_img = 3326;

        public static final int title = 3327;

        public static final int titleBar = 3328;

        public static final int titleDividerNoCustom = 3329;

        public static final int title_Ry = 3330;

        public static final int title_Tv = 3331;

        public static final int title_bar = 3332;

        public static final int title_bar_line = 3333;

        public static final int title_template = 3334;

        public static final int top = 3335;

        public static final int topPanel = 3336;

        public static final int top_line = 3337;

        public static final int top_status_bar = 3338;

        public static final int torch = 3339;

        public static final int touchImageView = 3340;

        public static final int touchImageView_fl = 3341;

        public static final int touchImageView_rl = 3342;

        public static final int touch_outside = 3343;

        public static final int transactorId_Tv = 3344;

        public static final int transactorName_Tv = 3345;

        public static final int transactor_lv = 3346;

        public static final int transition_current_scene = 3347;

        public static final int transition_layout_save = 3348;

        public static final int transition_position = 3349;

        public static final int transition_scene_layoutid_cache = 3350;

        public static final int transition_transform = 3351;

        public static final int triangle = 3352;

        public static final int tupian_button = 3353;

        public static final int turn_img = 3354;

        public static final int tvCamera = 3355;

        public static final int tvCheck = 3356;

        /**
         * tvTitle (3357) and tv_title (3374) are distinct constants despite their similar names.
         * They sit seventeen values apart because capital letters sort ahead of the underscore.
         */
        public static final int tvTitle = 3357;

        public static final int tv_audio_name = 3358;

        public static final int tv_cancle = 3359;

        public static final int tv_chaoGPS = 3360;

        public static final int tv_content = 3361;

        public static final int tv_current_data_time = 3362;

        public static final int tv_current_time = 3363;

        public static final int tv_data_empty = 3364;

        public static final int tv_description = 3365;

        public static final int tv_duration = 3366;

        public static final int tv_folder_name = 3367;

        public static final int tv_media_tag = 3368;

        public static final int tv_name = 3369;

        public static final int tv_select = 3370;

        public static final int tv_select_tag = 3371;

        public static final int tv_share = 3372;

        public static final int tv_size = 3373;

        public static final int tv_title = 3374;

        public static final int tv_title1 = 3375;

        public static final int tv_title2 = 3376;

        public static final int tv_total_duration = 3377;

        public static final int tvtv = 3378;

        public static final int txt_dialog_tip = 3379;

        public static final int txt_dialog_title = 3380;

        public static final int txt_dialog_year_and_month = 3381;

        public static final int txt_dialogx_button = 3382;

        public static final int txt_dialogx_menu_text = 3383;

        public static final int txt_dialogx_pop_message = 3384;

        public static final int txt_dialogx_pop_text = 3385;

        public static final int txt_dialogx_pop_title = 3386;

        public static final int txt_info = 3387;

        public static final int txt_input = 3388;

        public static final int un_time_ll = 3389;

        public static final int unchecked = 3390;

        public static final int uniform = 3391;

        public static final int unlabeled = 3392;

        public static final int up = 3393;

        public static final int upLoadimg_Tv = 3394;

        public static final int updataTime_Tv = 3395;

        public static final int updata_btn = 3396;

        public static final int updata_img = 3397;

        public static final int updata_ly = 3398;

        public static final int urgentFlag_Tv = 3399;

        public static final int urgentFlag_Tv_tem = 3400;

        public static final int useLogo = 3401;

        public static final int userHande = 3402;

        public static final int userName = 3403;

        public static final int user_tv = 3404;

        public static final int userseeting_ly = 3405;

        public static final int utvBottomIconView = 3406;

        public static final int utvLeftIconView = 3407;

        public static final int utvRightIconView = 3408;

        public static final int utvTopIconView = 3409;

        public static final int versionCode = 3410;

        public static final int version_Tv = 3411;

        public static final int vertical_only = 3412;

        public static final int video = 3413;

        public static final int videoLoss_Tv = 3414;

        public static final int videoTile_Tv = 3415;

        public static final int video_able_cb = 3416;

        public static final int video_item_view = 3417;

        public static final int video_line = 3418;

        public static final int video_multi_able_cb = 3419;

        public static final int video_play_preview = 3420;

        public static final int video_preview = 3421;

        public static final int video_recycle_view = 3422;

        public static final int viewBorder = 3423;

        public static final int view_offset_helper = 3424;

        public static final int view_transition = 3425;

        public static final int view_tree_lifecycle_owner = 3426;

        public static final int view_tree_on_back_pressed_dispatcher_owner = 3427;

        public static final int view_tree_saved_state_registry_owner = 3428;

        public static final int view_tree_view_model_store_owner = 3429;

        public static final int visible = 3430;

        public static final int visible_removing_fragment_view_tag = 3431;

        public static final int vp_imgs = 3432;

        public static final int web_parent_layout_id = 3433;

        public static final int west = 3434;

        public static final int withText = 3435;

        public static final int withinBounds = 3436;

        public static final int wrap = 3437;

        public static final int wrap_content = 3438;

        public static final int wrap_content_constrained = 3439;

        public static final int x_left = 3440;

        public static final int x_right = 3441;

        public static final int xlistview_footer_content = 3442;

        public static final int xlistview_footer_hint_textview = 3443;

        public static final int xlistview_footer_loadview = 3444;

        public static final int xlistview_footer_progressbar = 3445;

        public static final int xlistview_footer_state = 3446;

        public static final int xlistview_header_arrow = 3447;

        public static final int xlistview_header_content = 3448;

        public static final int xlistview_header_hint_textview = 3449;

        public static final int xlistview_header_progressbar = 3450;

        public static final int xlistview_header_text = 3451;

        public static final int xlistview_header_time = 3452;

        public static final int xzcompany = 3453;

        public static final int year_pv = 3454;

        public static final int yes_Tv = 3455;

        public static final int yuanduan_ly = 3456;

        public static final int zbMessage_Lv = 3457;

        public static final int zbMessage_Tv = 3458;

        public static final int zero_corner_chip = 3459;

        public static final int zhuxiao = 3460;

        public static final int zoom = 3461;

        public static final int zuoxiName_Tv = 3462;

        public static final int zuoxi_Tv = 3463;

        public static final int zxId_TV = 3464;

        /**
         * This is the last entry. A field appended after it would take 3466 and leave every
         * existing value unchanged, whereas an insertion in sorted position would renumber the
         * fields after it.
         */
        public static final int zxName_TV = 3465;
    }
}
