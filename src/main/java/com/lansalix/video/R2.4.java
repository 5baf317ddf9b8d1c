package com.lansalix.video;

// Nested style and string resource-constant groups, which hold the numeric identifiers
// for those resources.
public final class R2 {

    /**
     * Each string id is its field's zero-based position in this group plus 3761. For example,
     * app_name is entry 72, so 3761 + 72 = 3833. The group runs from 3761 to 3901, which is 3901 -
     * 3761 + 1 = 141 fields, and every value is one more than the one above it, so no two strings
     * share an id.
     */
    public static final class string {
        /**
         * Fields are kept in plain character-code order, not dictionary order. An underscore (code
         * 95) sorts below every lowercase letter, so a_label_recgtime comes before every abc_
         * name. A new name must go in its sorted slot, and every field after that slot then moves
         * up by one.
         */
        public static final int a_label_recgtime = 3761;
        public static final int abc_action_bar_home_description = 3762;
        /**
         * A name that extends a shorter name sorts right after it. That is why
         * abc_action_bar_home_description_format (3763) directly follows
         * abc_action_bar_home_description (3762).
         */
        public static final int abc_action_bar_home_description_format = 3763;
        public static final int abc_action_bar_home_subtitle_description_format = 3764;
        public static final int abc_action_bar_up_description = 3765;
        public static final int abc_action_menu_overflow_description = 3766;
        public static final int abc_action_mode_done = 3767;
        public static final int abc_activity_chooser_view_see_all = 3768;
        public static final int abc_activitychooserview_choose_application = 3769;
        public static final int abc_capital_off = 3770;
        public static final int abc_capital_on = 3771;
        public static final int abc_font_family_body_1_material = 3772;
        public static final int abc_font_family_body_2_material = 3773;
        public static final int abc_font_family_button_material = 3774;
        public static final int abc_font_family_caption_material = 3775;
        public static final int abc_font_family_display_1_material = 3776;
        public static final int abc_font_family_display_2_material = 3777;
        public static final int abc_font_family_display_3_material = 3778;
        public static final int abc_font_family_display_4_material = 3779;
        public static final int abc_font_family_headline_material = 3780;
        public static final int abc_font_family_menu_material = 3781;
        public static final int abc_font_family_subhead_material = 3782;
        public static final int abc_font_family_title_material = 3783;
        public static final int abc_menu_alt_shortcut_label = 3784;
        public static final int abc_menu_ctrl_shortcut_label = 3785;
        public static final int abc_menu_delete_shortcut_label = 3786;
        public static final int abc_menu_enter_shortcut_label = 3787;
        public static final int abc_menu_function_shortcut_label = 3788;
        public static final int abc_menu_meta_shortcut_label = 3789;
        public static final int abc_menu_shift_shortcut_label = 3790;
        public static final int abc_menu_space_shortcut_label = 3791;
        public static final int abc_menu_sym_shortcut_label = 3792;
        public static final int abc_prepend_shortcut_label = 3793;
        public static final int abc_search_hint = 3794;
        public static final int abc_searchview_description_clear = 3795;
        public static final int abc_searchview_description_query = 3796;
        public static final int abc_searchview_description_search = 3797;
        public static final int abc_searchview_description_submit = 3798;
        public static final int abc_searchview_description_voice = 3799;
        public static final int abc_shareactionprovider_share_with = 3800;
        public static final int abc_shareactionprovider_share_with_application = 3801;
        public static final int abc_toolbar_collapse_description = 3802;
        /**
         * about sorts after all the abc_ names because its third letter, o, is greater than c.
         * That puts it at 3803, one past abc_toolbar_collapse_description at 3802.
         */
        public static final int about = 3803;
        public static final int action_settings = 3804;
        public static final int advancedoptions = 3805;
        public static final int agentweb_camera = 3806;
        public static final int agentweb_cancel = 3807;
        public static final int agentweb_click_open = 3808;
        public static final int agentweb_coming_soon_download = 3809;
        public static final int agentweb_continue = 3810;
        public static final int agentweb_current_downloaded_length = 3811;
        public static final int agentweb_current_downloading_progress = 3812;
        public static final int agentweb_default_page_error = 3813;
        public static final int agentweb_download = 3814;
        public static final int agentweb_download_fail = 3815;
        public static final int agentweb_download_task_has_been_exist = 3816;
        public static final int agentweb_file_chooser = 3817;
        public static final int agentweb_file_download = 3818;
        public static final int agentweb_honeycomblow = 3819;
        public static final int agentweb_leave = 3820;
        public static final int agentweb_leave_app_and_go_other_page = 3821;
        public static final int agentweb_loading = 3822;
        public static final int agentweb_max_file_length_limit = 3823;
        public static final int agentweb_message_show_continue = 3824;
        public static final int agentweb_message_show_ssl_error = 3825;
        public static final int agentweb_message_show_ssl_expired = 3826;
        public static final int agentweb_message_show_ssl_hostname_mismatch = 3827;
        public static final int agentweb_message_show_ssl_not_yet_valid = 3828;
        public static final int agentweb_message_show_ssl_untrusted = 3829;
        public static final int agentweb_tips = 3830;
        public static final int agentweb_title_ssl_error = 3831;
        public static final int agentweb_trickter = 3832;
        public static final int app_name = 3833;
        public static final int appbar_scrolling_view_behavior = 3834;
        public static final int audio_able = 3835;
        public static final int autoInfo_default = 3836;
        public static final int automaticlogin = 3837;
        public static final int avatar_reflective = 3838;
        public static final int background_downloading = 3839;
        public static final int bankcard = 3840;
        public static final int bd_ocr = 3841;
        public static final int beauty_switch = 3842;
        public static final int bottom_sheet_behavior = 3843;
        public static final int bottomsheet_action_expand_halfway = 3844;
        public static final int button_connect = 3845;
        public static final int button_join_room_multy = 3846;
        public static final int button_join_room_p2p = 3847;
        public static final int camera_default = 3848;
        public static final int camera_switch = 3849;
        /**
         * cameraview_ names follow camera_switch because the underscore after "camera" sorts below
         * the letter v.
         */
        public static final int cameraview_default_autofocus_marker = 3850;
        public static final int cameraview_filter_autofix = 3851;
        public static final int cameraview_filter_black_and_white = 3852;
        public static final int cameraview_filter_brightness = 3853;
        public static final int cameraview_filter_contrast = 3854;
        public static final int cameraview_filter_cross_process = 3855;
        public static final int cameraview_filter_documentary = 3856;
        public static final int cameraview_filter_duotone = 3857;
        public static final int cameraview_filter_fill_light = 3858;
        public static final int cameraview_filter_gamma = 3859;
        public static final int cameraview_filter_grain = 3860;
        public static final int cameraview_filter_grayscale = 3861;
        public static final int cameraview_filter_hue = 3862;
        public static final int cameraview_filter_invert_colors = 3863;
        public static final int cameraview_filter_lomoish = 3864;
        public static final int cameraview_filter_none = 3865;
        public static final int cameraview_filter_posterize = 3866;
        public static final int cameraview_filter_saturation = 3867;
        public static final int cameraview_filter_sepia = 3868;
        public static final int cameraview_filter_sharpness = 3869;
        public static final int cameraview_filter_temperature = 3870;
        public static final int cameraview_filter_tint = 3871;
        public static final int cameraview_filter_vignette = 3872;
        /**
         * cancel (3873) and cancle (3874) are separate fields with separate ids. They are ordered
         * by their fourth letter, e before l.
         */
        public static final int cancel = 3873;
        public static final int cancle = 3874;
        public static final int carNumber_default = 3875;
        public static final int card_complete = 3876;
        public static final int card_not_complete = 3877;
        public static final int caseNumber_default = 3878;
        public static final int caseSave = 3879;
        public static final int caseScopeDefault = 3880;
        public static final int caseScopeUP = 3881;
        /**
         * The caseType names are ordered alphabetically by their suffix, not by numeric meaning:
         * Default, One, Three, Two. caseTypeTwo therefore has the highest id of the four, 3885.
         */
        public static final int caseTypeDefault = 3882;
        public static final int caseTypeOne = 3883;
        public static final int caseTypeThree = 3884;
        public static final int caseTypeTwo = 3885;
        public static final int character_counter_content_description = 3886;
        public static final int character_counter_overflowed_content_description = 3887;
        public static final int character_counter_pattern = 3888;
        public static final int checkandupdata = 3889;
        public static final int chip_text = 3890;
        public static final int choose_ringtone = 3891;
        public static final int clear_text_end_icon_content_description = 3892;
        public static final int click_hint = 3893;
        public static final int color_image_no = 3894;
        public static final int color_image_yes = 3895;
        public static final int commit = 3896;
        public static final int common_google_play_services_unknown_issue = 3897;
        public static final int company_name = 3898;
        public static final int continue_downloading = 3899;
        public static final int credit_card = 3900;
        /**
         * This is the last string entry, 3901. Adding a string after it would take 3902. Nothing
         * in this class uses values from 3902 to 4966, so the string and style ranges do not
         * overlap.
         */
        public static final int cui_a_msg_empty_tips = 3901;
    }

    /**
     * Each style id is its field's zero-based position in this group plus 4967. For example,
     * Widget_Design_AppBarLayout is entry 43, so 4967 + 43 = 5010. The group runs from 4967 to
     * 5146, which is 5146 - 4967 + 1 = 180 fields, each one more than the field above it. Because
     * the two ranges are disjoint, the same int never names both a string and a style in this
     * class.
     */
    public static final class style {
        /**
         * The same character-code ordering applies here. All names beginning with an uppercase W
         * come before every name beginning with a lowercase letter, so the Widget_ entries fill
         * 4967 to 5140 and the lowercase names fill the tail.
         */
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 4967;
        public static final int Widget_AppCompat_Light_ActionButton = 4968;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 4969;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 4970;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 4971;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 4972;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 4973;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 4974;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 4975;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 4976;
        public static final int Widget_AppCompat_Light_PopupMenu = 4977;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 4978;
        public static final int Widget_AppCompat_Light_SearchView = 4979;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 4980;
        public static final int Widget_AppCompat_ListMenuView = 4981;
        public static final int Widget_AppCompat_ListPopupWindow = 4982;
        public static final int Widget_AppCompat_ListView = 4983;
        public static final int Widget_AppCompat_ListView_DropDown = 4984;
        public static final int Widget_AppCompat_ListView_Menu = 4985;
        public static final int Widget_AppCompat_NotificationActionContainer = 4986;
        public static final int Widget_AppCompat_NotificationActionText = 4987;
        public static final int Widget_AppCompat_PopupMenu = 4988;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 4989;
        public static final int Widget_AppCompat_PopupWindow = 4990;
        public static final int Widget_AppCompat_ProgressBar = 4991;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 4992;
        public static final int Widget_AppCompat_RatingBar = 4993;
        public static final int Widget_AppCompat_RatingBar_Indicator = 4994;
        public static final int Widget_AppCompat_RatingBar_Small = 4995;
        public static final int Widget_AppCompat_SearchView = 4996;
        public static final int Widget_AppCompat_SearchView_ActionBar = 4997;
        public static final int Widget_AppCompat_SeekBar = 4998;
        public static final int Widget_AppCompat_SeekBar_Discrete = 4999;
        public static final int Widget_AppCompat_Spinner = 5000;
        public static final int Widget_AppCompat_Spinner_DropDown = 5001;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 5002;
        public static final int Widget_AppCompat_Spinner_Underlined = 5003;
        public static final int Widget_AppCompat_TextView = 5004;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 5005;
        public static final int Widget_AppCompat_Toolbar = 5006;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 5007;
        /**
         * Widget_Compat_ follows every Widget_AppCompat_ name because C sorts above A. It also
         * comes before Widget_Design_ because C sorts below D.
         */
        public static final int Widget_Compat_NotificationActionContainer = 5008;
        public static final int Widget_Compat_NotificationActionText = 5009;
        public static final int Widget_Design_AppBarLayout = 5010;
        public static final int Widget_Design_BottomNavigationView = 5011;
        public static final int Widget_Design_BottomSheet_Modal = 5012;
        public static final int Widget_Design_CollapsingToolbar = 5013;
        public static final int Widget_Design_FloatingActionButton = 5014;
        public static final int Widget_Design_NavigationView = 5015;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 5016;
        public static final int Widget_Design_Snackbar = 5017;
        public static final int Widget_Design_TabLayout = 5018;
        public static final int Widget_Design_TextInputEditText = 5019;
        public static final int Widget_Design_TextInputLayout = 5020;
        public static final int Widget_MaterialComponents_ActionBar_Primary = 5021;
        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 5022;
        public static final int Widget_MaterialComponents_ActionBar_Solid = 5023;
        public static final int Widget_MaterialComponents_ActionBar_Surface = 5024;
        public static final int Widget_MaterialComponents_AppBarLayout_Primary = 5025;
        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 5026;
        public static final int Widget_MaterialComponents_AppBarLayout_Surface = 5027;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 5028;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 5029;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 5030;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 5031;
        public static final int Widget_MaterialComponents_Badge = 5032;
        public static final int Widget_MaterialComponents_BottomAppBar = 5033;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 5034;
        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 5035;
        public static final int Widget_MaterialComponents_BottomNavigationView = 5036;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 5037;
        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 5038;
        public static final int Widget_MaterialComponents_BottomSheet = 5039;
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 5040;
        public static final int Widget_MaterialComponents_Button = 5041;
        public static final int Widget_MaterialComponents_Button_Icon = 5042;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 5043;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 5044;
        public static final int Widget_MaterialComponents_Button_TextButton = 5045;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 5046;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 5047;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 5048;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 5049;
        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 5050;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 5051;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 5052;
        public static final int Widget_MaterialComponents_CardView = 5053;
        public static final int Widget_MaterialComponents_CheckedTextView = 5054;
        /**
         * ChipGroup (5055) comes before Chip_Action (5056) because G (code 71) sorts below the
         * underscore (code 95). The same rule places names with longer word parts ahead of names
         * that branch at an underscore.
         */
        public static final int Widget_MaterialComponents_ChipGroup = 5055;
        public static final int Widget_MaterialComponents_Chip_Action = 5056;
        public static final int Widget_MaterialComponents_Chip_Choice = 5057;
        public static final int Widget_MaterialComponents_Chip_Entry = 5058;
        public static final int Widget_MaterialComponents_Chip_Filter = 5059;
        public static final int Widget_MaterialComponents_CircularProgressIndicator = 5060;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 5061;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 5062;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 5063;
        public static final int Widget_MaterialComponents_CollapsingToolbar = 5064;
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 5065;
        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 5066;
        public static final int Widget_MaterialComponents_CompoundButton_Switch = 5067;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 5068;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 5069;
        public static final int Widget_MaterialComponents_FloatingActionButton = 5070;
        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 5071;
        public static final int Widget_MaterialComponents_LinearProgressIndicator = 5072;
        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 5073;
        public static final int Widget_MaterialComponents_MaterialCalendar = 5074;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day = 5075;
        /**
         * DayTextView (5076) sits between Day (5075) and Day_Invalid (5077). The letter T sorts
         * below the underscore, so a name that continues the word sorts ahead of one that adds an
         * _ segment.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 5076;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 5077;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 5078;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 5079;
        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 5080;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 5081;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 5082;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 5083;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 5084;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 5085;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 5086;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 5087;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 5088;
        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 5089;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 5090;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 5091;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 5092;
        public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 5093;
        /**
         * Year_Selected and Year_Today come after YearNavigationButton, not right after Year. N
         * sorts below the underscore, just as T does in the Day entries above.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 5094;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 5095;
        public static final int Widget_MaterialComponents_NavigationRailView = 5096;
        public static final int Widget_MaterialComponents_NavigationRailView_Colored = 5097;
        public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 5098;
        public static final int Widget_MaterialComponents_NavigationRailView_Compact = 5099;
        public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 5100;
        public static final int Widget_MaterialComponents_NavigationView = 5101;
        public static final int Widget_MaterialComponents_PopupMenu = 5102;
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 5103;
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 5104;
        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 5105;
        public static final int Widget_MaterialComponents_ProgressIndicator = 5106;
        public static final int Widget_MaterialComponents_ShapeableImageView = 5107;
        public static final int Widget_MaterialComponents_Slider = 5108;
        public static final int Widget_MaterialComponents_Snackbar = 5109;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 5110;
        public static final int Widget_MaterialComponents_Snackbar_TextView = 5111;
        public static final int Widget_MaterialComponents_TabLayout = 5112;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 5113;
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 5114;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 5115;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 5116;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 5117;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 5118;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 5119;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 5120;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 5121;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 5122;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 5123;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 5124;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 5125;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 5126;
        public static final int Widget_MaterialComponents_TextView = 5127;
        public static final int Widget_MaterialComponents_TimePicker = 5128;
        public static final int Widget_MaterialComponents_TimePicker_Button = 5129;
        public static final int Widget_MaterialComponents_TimePicker_Clock = 5130;
        public static final int Widget_MaterialComponents_TimePicker_Display = 5131;
        public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 5132;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton = 5133;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 5134;
        public static final int Widget_MaterialComponents_Toolbar = 5135;
        public static final int Widget_MaterialComponents_Toolbar_Primary = 5136;
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 5137;
        public static final int Widget_MaterialComponents_Toolbar_Surface = 5138;
        public static final int Widget_MaterialComponents_Tooltip = 5139;
        /**
         * This is the last uppercase-led entry, 5140. A new Widget_ style inserted anywhere above
         * it shifts this entry and the six lowercase entries below it up by one.
         */
        public static final int Widget_Support_CoordinatorLayout = 5140;
        /**
         * The lowercase names start here at 5141. They are ordered among themselves by the same
         * character-code rule, which puts actionActivity first and time_dialog last.
         */
        public static final int actionActivity = 5141;
        public static final int bgDimEnable = 5142;
        public static final int dialogstyle = 5143;
        public static final int scstyle = 5144;
        public static final int style_btn = 5145;
        /**
         * This is the last style entry, 5146. It closes the group, and its value equals the
         * group's starting 4967 plus the 179 entries before it.
         */
        public static final int time_dialog = 5146;
    }
}
