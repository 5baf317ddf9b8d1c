package com.lansalix.video;

/**
 * Only the nested ViewId table is held here. Both classes are final, so no subclass can hide these
 * constants with fields of the same name.
 */
public final class R2 {
    /**
     * Every field is a static final int set from a literal, which makes it a compile-time
     * constant. The Java compiler copies the number into each class that reads it, so a changed
     * value reaches those classes only when they are recompiled too. Being constant expressions,
     * these fields can also serve as switch case labels and annotation element values.
     */
    public static final class ViewId {

        /**
         * The values form one unbroken run, each exactly one above the line before it. The run
         * goes from 2443 here to 2957 at line1, which is 515 constants with no value used twice.
         * Names are listed in character-code order: digits first, then uppercase letters, then
         * underscore, then lowercase letters. For example action0 (2455) comes before actionDown
         * (2456), which comes before action_bar (2459), which comes before actions (2476). Because
         * the values follow that order, adding a name in the middle while keeping the run unbroken
         * shifts every value after it. Each class that reads a shifted value must then be
         * recompiled.
         */
        public static final int accessibility_custom_action_7 = 2443;
        public static final int accessibility_custom_action_8 = 2444;
        public static final int accessibility_custom_action_9 = 2445;
        /**
         * The LL and Tv names, each with no suffix or with _cas, _im or _tem, give eight separate
         * ids from 2446 to 2453. The same eight-way pattern repeats for compensationType from 2652
         * to 2659. None of them stands in for another.
         */
        public static final int accidentType_LL = 2446;
        public static final int accidentType_LL_cas = 2447;
        public static final int accidentType_LL_im = 2448;
        public static final int accidentType_LL_tem = 2449;
        public static final int accidentType_Tv = 2450;
        public static final int accidentType_Tv_cas = 2451;
        public static final int accidentType_Tv_im = 2452;
        public static final int accidentType_Tv_tem = 2453;
        public static final int account_ed = 2454;
        public static final int action0 = 2455;
        public static final int actionDown = 2456;
        public static final int actionDownUp = 2457;
        public static final int actionUp = 2458;
        public static final int action_bar = 2459;
        public static final int action_bar_activity_content = 2460;
        public static final int action_bar_container = 2461;
        public static final int action_bar_root = 2462;
        public static final int action_bar_spinner = 2463;
        public static final int action_bar_subtitle = 2464;
        public static final int action_bar_title = 2465;
        public static final int action_container = 2466;
        public static final int action_context_bar = 2467;
        public static final int action_divider = 2468;
        public static final int action_image = 2469;
        public static final int action_menu_divider = 2470;
        public static final int action_menu_presenter = 2471;
        public static final int action_mode_bar = 2472;
        public static final int action_mode_bar_stub = 2473;
        public static final int action_mode_close_button = 2474;
        public static final int action_text = 2475;
        public static final int actions = 2476;
        public static final int activity_chooser_view_content = 2477;
        public static final int activity_multi = 2478;
        public static final int activity_video = 2479;
        /**
         * add (2480) sorts before address_TV (2481) because a name that is a prefix of another
         * comes first.
         */
        public static final int add = 2480;
        public static final int address_TV = 2481;
        public static final int advancedoptions_ly = 2482;
        public static final int agent_ll = 2483;
        public static final int agentweb_webview_id = 2484;
        public static final int agreement_Tv = 2485;
        public static final int agreement_WV = 2486;
        public static final int alertTitle = 2487;
        public static final int aligned = 2488;
        public static final int allSelect_Tv = 2489;
        public static final int allStates = 2490;
        public static final int along_meter_ll = 2491;
        public static final int along_meters_tx = 2492;
        public static final int along_rl = 2493;
        public static final int along_wrods_tx = 2494;
        /**
         * Names such as always, auto, center, gone and invisible are plain int fields here. Their
         * values (2495, 2511, 2626, 2856, 2916) are just positions in this run and carry no other
         * meaning within this class.
         */
        public static final int always = 2495;
        public static final int animateToEnd = 2496;
        public static final int animateToStart = 2497;
        public static final int antiClockwise = 2498;
        public static final int anticipate = 2499;
        public static final int appLogo = 2500;
        public static final int appName = 2501;
        public static final int appName_Tv = 2502;
        public static final int arc = 2503;
        public static final int asConfigured = 2504;
        public static final int async = 2505;
        public static final int audioFilePath_Tv = 2506;
        public static final int audioPlay_img = 2507;
        public static final int audio_able_cb = 2508;
        public static final int audio_multi_able_cb = 2509;
        public static final int audio_rm_cb = 2510;
        public static final int auto = 2511;
        public static final int autoComplete = 2512;
        public static final int autoCompleteToEnd = 2513;
        public static final int autoCompleteToStart = 2514;
        public static final int autoFocus = 2515;
        public static final int auto_info_off = 2516;
        public static final int auto_info_on = 2517;
        public static final int automaticlogin_sh = 2518;
        public static final int automaticlogin_tv = 2519;
        public static final int back = 2520;
        public static final int barrier = 2521;
        public static final int baseline = 2522;
        public static final int beauty_switch_btn = 2523;
        public static final int beginning = 2524;
        public static final int beizhuHistory_Tv = 2525;
        public static final int beizhu_Ed = 2526;
        public static final int beizhu_Tv = 2527;
        public static final int bestChoice = 2528;
        public static final int bgLayout = 2529;
        public static final int biaozhun = 2530;
        public static final int big_preview_image = 2531;
        public static final int big_video_layout = 2532;
        public static final int big_video_progress = 2533;
        public static final int big_video_renderer = 2534;
        public static final int big_video_view = 2535;
        public static final int bkg = 2536;
        public static final int blocking = 2537;
        public static final int blurView = 2538;
        public static final int bottom = 2539;
        public static final int bottom_line = 2540;
        public static final int bottom_nar_bar = 2541;
        public static final int bounce = 2542;
        public static final int box_bkg = 2543;
        public static final int box_body = 2544;
        public static final int box_button = 2545;
        public static final int box_calendar = 2546;
        public static final int box_calendar_title = 2547;
        public static final int box_content = 2548;
        public static final int box_custom = 2549;
        public static final int box_customView = 2550;
        public static final int box_item = 2551;
        public static final int box_list = 2552;
        public static final int box_progress = 2553;
        public static final int box_root = 2554;
        public static final int box_year_month_selector = 2555;
        public static final int btnCheck = 2556;
        public static final int btnOk = 2557;
        public static final int btn_cancel = 2558;
        public static final int btn_commit = 2559;
        public static final int btn_last_month = 2560;
        public static final int btn_next_month = 2561;
        public static final int btn_selectNegative = 2562;
        public static final int btn_selectOther = 2563;
        public static final int btn_selectPositive = 2564;
        public static final int btn_update = 2565;
        public static final int bushuleixing = 2566;
        public static final int buttonPanel = 2567;
        public static final int button_capture = 2568;
        public static final int button_capture_o = 2569;
        public static final int callMeasure = 2570;
        public static final int callicon = 2571;
        public static final int calltime_tv = 2572;
        public static final int camera1 = 2573;
        public static final int camera2 = 2574;
        public static final int cameraPreviewView = 2575;
        public static final int cameraSelect_Tv = 2576;
        public static final int camera_image_flash = 2577;
        public static final int camera_image_flash_ll = 2578;
        public static final int camera_image_switch = 2579;
        public static final int camera_new = 2580;
        public static final int camera_old = 2581;
        public static final int camera_preview = 2582;
        /**
         * camera_preview and its _e, _n and _o forms are four distinct ids, 2582 to 2585. The same
         * split appears for close_img (2644 to 2647) and jcameraview (2940 to 2943), so each form
         * has to be looked up by its exact name.
         */
        public static final int camera_preview_e = 2583;
        public static final int camera_preview_n = 2584;
        public static final int camera_preview_o = 2585;
        public static final int camera_switch_btn = 2586;
        public static final int camera_system = 2587;
        public static final int camera_title_tv = 2588;
        public static final int camera_x = 2589;
        public static final int cancel_action = 2590;
        public static final int cancel_button = 2591;
        public static final int canelaben_Tv = 2592;
        public static final int capture_layout = 2593;
        public static final int carCompany_Tv = 2594;
        public static final int carNum_Ly = 2595;
        public static final int carNum_Tv = 2596;
        public static final int carNumber = 2597;
        public static final int carNumber_Tv = 2598;
        public static final int carNumber_ed = 2599;
        public static final int carPhone_Ed = 2600;
        public static final int carryVelocity = 2601;
        public static final int caseContent_Tv = 2602;
        public static final int caseDescribe_Tv = 2603;
        public static final int caseMonry_Tv = 2604;
        public static final int caseNum_Tv = 2605;
        /**
         * caseNumberFirst_ed (2606) comes before caseNumber_Tv (2607) because uppercase F has a
         * lower character code than underscore.
         */
        public static final int caseNumberFirst_ed = 2606;
        public static final int caseNumber_Tv = 2607;
        public static final int caseNumber_lv = 2608;
        public static final int caseSave_Tv = 2609;
        public static final int caseScope_Tv = 2610;
        public static final int caseScope_ca_Tv = 2611;
        public static final int caseScope_ca_ll = 2612;
        public static final int caseScope_down_Tv = 2613;
        public static final int caseScope_img_Tv = 2614;
        public static final int caseScope_img_ll = 2615;
        public static final int caseScope_ll = 2616;
        public static final int caseScope_te_Tv = 2617;
        public static final int caseScope_te_ll = 2618;
        public static final int caseScope_up_Tv = 2619;
        public static final int caseStatus_LL = 2620;
        public static final int caseStatus_Tv = 2621;
        public static final int caseType_Tv = 2622;
        public static final int case_affirm = 2623;
        /**
         * caseparticulars_Gv (2624) follows case_affirm (2623) because lowercase p comes after
         * underscore.
         */
        public static final int caseparticulars_Gv = 2624;
        public static final int cb_original = 2625;
        public static final int center = 2626;
        public static final int ceshi = 2627;
        public static final int chain = 2628;
        public static final int chain2 = 2629;
        public static final int changjing = 2630;
        public static final int changjing_Ll = 2631;
        public static final int checkbox = 2632;
        public static final int checked = 2633;
        public static final int chip = 2634;
        public static final int chip1 = 2635;
        public static final int chip2 = 2636;
        public static final int chip3 = 2637;
        public static final int chip_group = 2638;
        public static final int chronometer = 2639;
        public static final int circle_center = 2640;
        public static final int clear_text = 2641;
        public static final int clockwise = 2642;
        public static final int close_btn = 2643;
        public static final int close_img = 2644;
        public static final int close_img_e = 2645;
        public static final int close_img_n = 2646;
        public static final int close_img_o = 2647;
        public static final int closest = 2648;
        public static final int cloudy = 2649;
        public static final int collapseActionView = 2650;
        public static final int compatible = 2651;
        public static final int compensationType_LL = 2652;
        public static final int compensationType_LL_cas = 2653;
        public static final int compensationType_LL_im = 2654;
        public static final int compensationType_LL_tem = 2655;
        public static final int compensationType_Tv = 2656;
        public static final int compensationType_Tv_cas = 2657;
        public static final int compensationType_Tv_im = 2658;
        public static final int compensationType_Tv_tem = 2659;
        public static final int confirm_Btn = 2660;
        public static final int confirm_button = 2661;
        public static final int constraint = 2662;
        public static final int container = 2663;
        public static final int content = 2664;
        public static final int contentPanel = 2665;
        public static final int contiguous = 2666;
        public static final int continuousVelocity = 2667;
        public static final int coordinator = 2668;
        public static final int cos = 2669;
        public static final int counterclockwise = 2670;
        public static final int cover_preview = 2671;
        public static final int cover_preview_bg = 2672;
        public static final int currentState = 2673;
        public static final int current_road_tx = 2674;
        public static final int current_speed_tx = 2675;
        public static final int custom = 2676;
        public static final int customPanel = 2677;
        public static final int cut = 2678;
        public static final int damage_TV = 2679;
        public static final int date_picker_actions = 2680;
        public static final int day_pv = 2681;
        public static final int daylight = 2682;
        public static final int decelerate = 2683;
        public static final int decelerateAndComplete = 2684;
        public static final int decor_content_parent = 2685;
        public static final int default_activity_button = 2686;
        public static final int default_item_date_name_tv = 2687;
        public static final int delect_Tv = 2688;
        public static final int delect_img = 2689;
        public static final int delect_queren = 2690;
        public static final int deliverySurplusDay_Tv = 2691;
        public static final int deliveryTime_LL_tem = 2692;
        public static final int deliveryTime_Tv = 2693;
        public static final int deliveryTime_Tv_tem = 2694;
        public static final int deliveryTime_ll = 2695;
        public static final int deltaRelative = 2696;
        public static final int design_bottom_sheet = 2697;
        public static final int design_menu_item_action_area = 2698;
        public static final int design_menu_item_action_area_stub = 2699;
        public static final int design_menu_item_text = 2700;
        public static final int design_navigation_view = 2701;
        public static final int detailsBack_img = 2702;
        public static final int deviceDefault = 2703;
        public static final int dialog_Lv = 2704;
        public static final int dialog_button = 2705;
        public static final int dialog_view = 2706;
        public static final int dingsun_Ll = 2707;
        public static final int disableHome = 2708;
        public static final int disjoint = 2709;
        public static final int distributionState = 2710;
        public static final int dng = 2711;
        public static final int doneanjian = 2712;
        public static final int dragAnticlockwise = 2713;
        public static final int dragClockwise = 2714;
        public static final int dragDown = 2715;
        public static final int dragEnd = 2716;
        public static final int dragLeft = 2717;
        public static final int dragRight = 2718;
        public static final int dragStart = 2719;
        public static final int dragUp = 2720;
        public static final int draw3x3 = 2721;
        public static final int draw4x4 = 2722;
        public static final int drawPhi = 2723;
        public static final int dropdown_menu = 2724;
        public static final int dsType_Tv = 2725;
        public static final int easeIn = 2726;
        public static final int easeInOut = 2727;
        public static final int easeOut = 2728;
        public static final int east = 2729;
        public static final int ed_agentAddress = 2730;
        public static final int ed_agentProt = 2731;
        public static final int ed_businessAddress = 2732;
        public static final int ed_businessProt = 2733;
        public static final int ed_custom = 2734;
        public static final int ed_videoAddress = 2735;
        public static final int ed_videoProt = 2736;
        public static final int edit_query = 2737;
        public static final int elastic = 2738;
        public static final int end = 2739;
        public static final int endToStart = 2740;
        public static final int end_padder = 2741;
        public static final int enlarge_view_img = 2742;
        public static final int estimateMoney_Tv = 2743;
        public static final int estimate_Ed = 2744;
        public static final int estimate_Lv = 2745;
        public static final int estimate_Tv = 2746;
        public static final int expand_activities_button = 2747;
        public static final int expanded_menu = 2748;
        public static final int exposureCorrection = 2749;
        public static final int factoryName_Tv = 2750;
        public static final int factoryName_ll = 2751;
        public static final int fade = 2752;
        public static final int feeCarNumber_Ed = 2753;
        public static final int feeCarNumber_Tv = 2754;
        public static final int feeLy = 2755;
        public static final int feeManCallPhone = 2756;
        public static final int feeMoney_Tv = 2757;
        public static final int feePhone_Ed = 2758;
        public static final int feePhone_Ll = 2759;
        public static final int feePhone_Tv = 2760;
        public static final int feecarCompany_Tv = 2761;
        public static final int feecarPhone_Ed = 2762;
        public static final int fengongsi = 2763;
        public static final int fengongsi_ll = 2764;
        public static final int fill = 2765;
        public static final int fillCenter = 2766;
        public static final int fillEnd = 2767;
        public static final int fillStart = 2768;
        public static final int filled = 2769;
        public static final int filterControl1 = 2770;
        public static final int filterControl2 = 2771;
        public static final int filter_chip = 2772;
        public static final int first_image = 2773;
        public static final int fitCenter = 2774;
        public static final int fitEnd = 2775;
        public static final int fitStart = 2776;
        public static final int fixed = 2777;
        public static final int flip = 2778;
        public static final int floating = 2779;
        public static final int fluorescent = 2780;
        public static final int focusMarkerContainer = 2781;
        public static final int focusMarkerFill = 2782;
        public static final int focus_view = 2783;
        public static final int folder_list = 2784;
        public static final int forever = 2785;
        public static final int fouce_view = 2786;
        public static final int frag_handler_frame = 2787;
        public static final int frag_video_frame = 2788;
        public static final int fragmentMaxLayout = 2789;
        public static final int fragment_container = 2790;
        public static final int fragment_container_view_tag = 2791;
        public static final int front = 2792;
        public static final int frost = 2793;
        public static final int fu_prop_switch_btn = 2794;
        public static final int gesture_view = 2795;
        /**
         * The getui_ block runs without a gap from 2796 to 2847, in the same character-code order
         * as the rest of the table.
         */
        public static final int getui_big_bigtext_defaultView = 2796;
        public static final int getui_big_bigview_defaultView = 2797;
        public static final int getui_big_defaultView = 2798;
        public static final int getui_big_default_Content = 2799;
        public static final int getui_big_imageView_headsup = 2800;
        public static final int getui_big_imageView_headsup2 = 2801;
        public static final int getui_big_notification = 2802;
        public static final int getui_big_notification_content = 2803;
        public static final int getui_big_notification_date = 2804;
        public static final int getui_big_notification_icon = 2805;
        public static final int getui_big_notification_icon2 = 2806;
        public static final int getui_big_notification_title = 2807;
        public static final int getui_big_notification_title_center = 2808;
        public static final int getui_big_text_headsup = 2809;
        public static final int getui_bigview_banner = 2810;
        public static final int getui_bigview_expanded = 2811;
        public static final int getui_headsup_banner = 2812;
        public static final int getui_icon_headsup = 2813;
        public static final int getui_message_headsup = 2814;
        public static final int getui_notification_L = 2815;
        public static final int getui_notification_L_context = 2816;
        public static final int getui_notification_L_icon = 2817;
        public static final int getui_notification_L_line1 = 2818;
        public static final int getui_notification_L_line2 = 2819;
        public static final int getui_notification_L_line3 = 2820;
        public static final int getui_notification_L_right_icon = 2821;
        public static final int getui_notification_L_time = 2822;
        /**
         * The double underscore puts this name after getui_notification_L_time (2822) and before
         * getui_notification_bg (2824). Underscore falls between uppercase and lowercase letters
         * in character-code order.
         */
        public static final int getui_notification__style2_title = 2823;
        public static final int getui_notification_bg = 2824;
        public static final int getui_notification_date = 2825;
        public static final int getui_notification_download_L = 2826;
        public static final int getui_notification_download_content = 2827;
        public static final int getui_notification_download_content_L = 2828;
        public static final int getui_notification_download_info_L = 2829;
        public static final int getui_notification_download_progressBar_L = 2830;
        public static final int getui_notification_download_progressbar = 2831;
        public static final int getui_notification_download_title_L = 2832;
        public static final int getui_notification_headsup = 2833;
        public static final int getui_notification_icon = 2834;
        public static final int getui_notification_icon2 = 2835;
        public static final int getui_notification_l_layout = 2836;
        public static final int getui_notification_style1 = 2837;
        public static final int getui_notification_style1_content = 2838;
        public static final int getui_notification_style1_title = 2839;
        public static final int getui_notification_style2 = 2840;
        public static final int getui_notification_style3 = 2841;
        public static final int getui_notification_style3_content = 2842;
        public static final int getui_notification_style4 = 2843;
        public static final int getui_notification_title_L = 2844;
        public static final int getui_root_view = 2845;
        public static final int getui_time_headsup = 2846;
        public static final int getui_title_headsup = 2847;
        public static final int ghost_view = 2848;
        public static final int ghost_view_holder = 2849;
        public static final int gjxx_img = 2850;
        public static final int glSurface = 2851;
        public static final int gl_surface_view = 2852;
        public static final int glide_custom_view_target_tag = 2853;
        public static final int glview_call = 2854;
        public static final int go_tx = 2855;
        public static final int gone = 2856;
        public static final int gonghao = 2857;
        public static final int gongneng_ly = 2858;
        public static final int group_divider = 2859;
        public static final int guideline = 2860;
        public static final int gywm_img = 2861;
        public static final int h263 = 2862;
        public static final int h264 = 2863;
        public static final int handle_frame = 2864;
        public static final int handled_LV = 2865;
        public static final int hangUp_Img = 2866;
        public static final int heAac = 2867;
        public static final int header_title = 2868;
        public static final int home = 2869;
        public static final int homeAsUp = 2870;
        public static final int home_container = 2871;
        public static final int honorRequest = 2872;
        public static final int horizontal_only = 2873;
        public static final int hour_pv = 2874;
        public static final int hour_text = 2875;
        public static final int huoche_webview = 2876;
        public static final int ib_close = 2877;
        public static final int icon = 2878;
        public static final int icon_group = 2879;
        public static final int id_day = 2880;
        public static final int id_frame_layout_custom = 2881;
        public static final int id_month = 2882;
        public static final int id_year = 2883;
        public static final int ifRoom = 2884;
        public static final int ignore = 2885;
        public static final int ignoreRequest = 2886;
        public static final int image = 2887;
        public static final int imageShow_img = 2888;
        public static final int imageView = 2889;
        public static final int image_flash = 2890;
        public static final int image_photo = 2891;
        public static final int image_switch = 2892;
        /**
         * imgFee_img (2893) and imgfee_img (2909) differ only in letter case. Java names are
         * case-sensitive, so these are two separate constants with different values. Using one
         * where the other was meant still compiles without error.
         */
        public static final int imgFee_img = 2893;
        public static final int imgHistory_Ly = 2894;
        public static final int imgHistory_Rv = 2895;
        public static final int img_back = 2896;
        public static final int img_calendar_screenshot = 2897;
        public static final int img_capture = 2898;
        public static final int img_capture_o = 2899;
        public static final int img_delectStartMan = 2900;
        public static final int img_delectStartPhone = 2901;
        public static final int img_dialog_select_year_and_month = 2902;
        public static final int img_dialogx_menu_icon = 2903;
        public static final int img_dialogx_menu_selection = 2904;
        public static final int img_dialogx_pop_icon = 2905;
        public static final int img_tab = 2906;
        public static final int img_zoom_activity = 2907;
        public static final int imgageuploadtv = 2908;
        /**
         * This name differs from imgFee_img (2893) only in letter case and has its own value.
         */
        public static final int imgfee_img = 2909;
        public static final int imgsUpLoad_Tv = 2910;
        public static final int imim = 2911;
        public static final int immediateStop = 2912;
        public static final int incandescent = 2913;
        public static final int included = 2914;
        public static final int info = 2915;
        public static final int invisible = 2916;
        public static final int inward = 2917;
        public static final int isSelect_img = 2918;
        public static final int italic = 2919;
        public static final int itemTitle_Tv = 2920;
        public static final int item_image = 2921;
        public static final int item_recorder_cb = 2922;
        public static final int item_selectLV = 2923;
        public static final int item_touch_helper_previous_elevation = 2924;
        public static final int item_tv = 2925;
        public static final int item_video_name = 2926;
        public static final int item_video_progress = 2927;
        public static final int item_video_view = 2928;
        public static final int item_view = 2929;
        public static final int ivEditor = 2930;
        public static final int ivImage = 2931;
        public static final int ivPicture = 2932;
        public static final int ivPlay = 2933;
        public static final int iv_arrow = 2934;
        public static final int iv_bg = 2935;
        public static final int iv_mask = 2936;
        public static final int iv_play_back = 2937;
        public static final int iv_play_fast = 2938;
        public static final int iv_play_video = 2939;
        public static final int jcameraview = 2940;
        public static final int jcameraview_e = 2941;
        public static final int jcameraview_n = 2942;
        public static final int jcameraview_o = 2943;
        public static final int jisu = 2944;
        public static final int jizhong = 2945;
        public static final int jobNumber = 2946;
        public static final int jpeg = 2947;
        public static final int jumpToEnd = 2948;
        public static final int jumpToStart = 2949;
        public static final int labeled = 2950;
        public static final int largeLabel = 2951;
        public static final int layout = 2952;
        public static final int lcd_framelayout = 2953;
        public static final int left = 2954;
        public static final int leftToRight = 2955;
        public static final int line = 2956;
        /**
         * line1 closes the run at 2957. It comes right after line (2956) because the shorter name,
         * being a prefix, sorts first.
         */
        public static final int line1 = 2957;

    }
}
