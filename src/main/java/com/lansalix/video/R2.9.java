package com.lansalix.video;

/**
 * Every field below is a static final int set from a literal, so it is a compile-time constant. It
 * can serve as a switch case label or an annotation value, and javac copies the number into each
 * class that reads it. Changing a value without recompiling those classes leaves them using the
 * old number.
 */
public final class R2 {
  /**
   * Values here run from 1 to 71, one per name with no gaps, in the order of the sorted names.
   * Inserting a name in the middle shifts every later value. Callers that were not recompiled
   * would then match the wrong entry.
   */
  public static final class anim {
    /**
     * Numbering starts at 1, not 0, so no entry in this group uses the value 0.
     */
    public static final int abc_fade_in = 1;
    public static final int abc_fade_out = 2;
    public static final int abc_grow_fade_in_from_bottom = 3;
    public static final int abc_popup_enter = 4;
    public static final int abc_popup_exit = 5;
    public static final int abc_shrink_fade_out_from_bottom = 6;
    public static final int abc_slide_in_bottom = 7;
    public static final int abc_slide_in_top = 8;
    public static final int abc_slide_out_bottom = 9;
    public static final int abc_slide_out_top = 10;
    public static final int abc_tooltip_enter = 11;
    public static final int abc_tooltip_exit = 12;
    public static final int anim_dialogx_alpha_enter = 13;
    public static final int anim_dialogx_bottom_enter = 14;
    public static final int anim_dialogx_bottom_exit = 15;
    public static final int anim_dialogx_default_alpha_enter = 16;
    public static final int anim_dialogx_default_enter = 17;
    public static final int anim_dialogx_default_exit = 18;
    public static final int anim_dialogx_left_enter = 19;
    public static final int anim_dialogx_left_exit = 20;
    public static final int anim_dialogx_notification_enter = 21;
    public static final int anim_dialogx_notification_exit = 22;
    public static final int anim_dialogx_right_enter = 23;
    public static final int anim_dialogx_right_exit = 24;
    public static final int anim_dialogx_top_enter = 25;
    public static final int anim_dialogx_top_exit = 26;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 27;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 28;
    public static final int btn_checkbox_to_checked_icon_null_animation = 29;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 30;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 31;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 32;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 33;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 34;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 35;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 36;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 37;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 38;
    public static final int dcloud_slide_in_from_top = 39;
    public static final int dcloud_slide_out_to_top = 40;
    public static final int design_bottom_sheet_slide_in = 41;
    public static final int design_bottom_sheet_slide_out = 42;
    public static final int design_snackbar_in = 43;
    public static final int design_snackbar_out = 44;
    public static final int focusview_show = 45;
    public static final int fragment_close_enter = 46;
    public static final int fragment_close_exit = 47;
    public static final int fragment_fade_enter = 48;
    public static final int fragment_fade_exit = 49;
    public static final int fragment_fast_out_extra_slow_in = 50;
    public static final int fragment_open_enter = 51;
    public static final int fragment_open_exit = 52;
    public static final int mtrl_bottom_sheet_slide_in = 53;
    public static final int mtrl_bottom_sheet_slide_out = 54;
    public static final int mtrl_card_lowers_interpolator = 55;
    public static final int ps_anim_album_dismiss = 56;
    public static final int ps_anim_album_show = 57;
    public static final int ps_anim_alpha_enter = 58;
    public static final int ps_anim_alpha_exit = 59;
    public static final int ps_anim_anticipate_interpolator = 60;
    public static final int ps_anim_down_out = 61;
    public static final int ps_anim_enter = 62;
    public static final int ps_anim_exit = 63;
    public static final int ps_anim_fade_in = 64;
    public static final int ps_anim_fade_out = 65;
    public static final int ps_anim_fall_enter = 66;
    public static final int ps_anim_layout_fall_enter = 67;
    public static final int ps_anim_modal_in = 68;
    public static final int ps_anim_modal_out = 69;
    public static final int ps_anim_overshoot_interpolator = 70;
    public static final int ps_anim_up_in = 71;
  }

  /**
   * This group continues the count from anim instead of restarting. Its values are 72 to 88, so
   * none of them equals any anim value. Keep the two ranges apart so one switch can test ids from
   * both groups without duplicate case labels.
   */
  public static final class array {
    /**
     * 72 is one past the last anim value of 71. Names sort by character code, so uppercase names
     * such as FUBeautyTypes come before lowercase ones such as audioCodecs.
     */
    public static final int FUBeautyTypes = 72;
    public static final int FUGuesturPath = 73;
    public static final int FUGuesturTypes = 74;
    public static final int FUPropList = 75;
    public static final int FUPropListPath = 76;
    /**
     * Names starting with a digit-bearing prefix, like G26 and R10, sort by their first letter, so
     * they fall between the FU names and the lowercase names.
     */
    public static final int G26_list_preview_size = 77;
    public static final int R10_list_preview_size = 78;
    public static final int audioCodecs = 79;
    public static final int cameraFps = 80;
    public static final int caseMoneyStatus = 81;
    public static final int caseType = 82;
    public static final int default_list_preview_size = 83;
    public static final int roomListContextMenu = 84;
    public static final int startBitrate = 85;
    public static final int videoCodecs = 86;
    public static final int videoResolutions = 87;
    public static final int videoResolutionsValues = 88;
  }

  /**
   * Values run from 1034 to 1200: 167 consecutive numbers for 167 names, in sorted name order.
   * They lie above every anim and array value, so they stay distinct from both groups.
   */
  public static final class attr {
    /**
     * Lowest value in this group. Any name that sorts before tabIconTintMode would need a value
     * below 1034 and must not collide with the anim or array numbers.
     */
    public static final int tabIconTintMode = 1034;
    public static final int tabIndicator = 1035;
    public static final int tabIndicatorAnimationDuration = 1036;
    public static final int tabIndicatorAnimationMode = 1037;
    public static final int tabIndicatorColor = 1038;
    public static final int tabIndicatorFullWidth = 1039;
    public static final int tabIndicatorGravity = 1040;
    public static final int tabIndicatorHeight = 1041;
    public static final int tabInlineLabel = 1042;
    public static final int tabMaxWidth = 1043;
    public static final int tabMinWidth = 1044;
    public static final int tabMode = 1045;
    public static final int tabPadding = 1046;
    public static final int tabPaddingBottom = 1047;
    public static final int tabPaddingEnd = 1048;
    public static final int tabPaddingStart = 1049;
    public static final int tabPaddingTop = 1050;
    public static final int tabRippleColor = 1051;
    public static final int tabSelectedTextColor = 1052;
    public static final int tabStyle = 1053;
    public static final int tabTextAppearance = 1054;
    public static final int tabTextColor = 1055;
    public static final int tabUnboundedRipple = 1056;
    public static final int targetId = 1057;
    public static final int telltales_tailColor = 1058;
    public static final int telltales_tailScale = 1059;
    public static final int telltales_velocityMode = 1060;
    public static final int textAllCaps = 1061;
    public static final int textAppearanceBody1 = 1062;
    public static final int textAppearanceBody2 = 1063;
    public static final int textAppearanceButton = 1064;
    public static final int textAppearanceCaption = 1065;
    public static final int textAppearanceHeadline1 = 1066;
    public static final int textAppearanceHeadline2 = 1067;
    public static final int textAppearanceHeadline3 = 1068;
    public static final int textAppearanceHeadline4 = 1069;
    public static final int textAppearanceHeadline5 = 1070;
    public static final int textAppearanceHeadline6 = 1071;
    public static final int textAppearanceLargePopupMenu = 1072;
    public static final int textAppearanceLineHeightEnabled = 1073;
    public static final int textAppearanceListItem = 1074;
    public static final int textAppearanceListItemSecondary = 1075;
    public static final int textAppearanceListItemSmall = 1076;
    public static final int textAppearanceOverline = 1077;
    public static final int textAppearancePopupMenuHeader = 1078;
    public static final int textAppearanceSearchResultSubtitle = 1079;
    public static final int textAppearanceSearchResultTitle = 1080;
    public static final int textAppearanceSmallPopupMenu = 1081;
    public static final int textAppearanceSubtitle1 = 1082;
    public static final int textAppearanceSubtitle2 = 1083;
    public static final int textBackground = 1084;
    public static final int textBackgroundPanX = 1085;
    public static final int textBackgroundPanY = 1086;
    public static final int textBackgroundRotate = 1087;
    public static final int textBackgroundZoom = 1088;
    public static final int textColorAlertDialogListItem = 1089;
    public static final int textColorSearchUrl = 1090;
    public static final int textEndPadding = 1091;
    public static final int textFillColor = 1092;
    public static final int textInputLayoutFocusedRectEnabled = 1093;
    public static final int textInputStyle = 1094;
    public static final int textLocale = 1095;
    public static final int textOutlineColor = 1096;
    public static final int textOutlineThickness = 1097;
    public static final int textPanX = 1098;
    public static final int textPanY = 1099;
    public static final int textStartPadding = 1100;
    /**
     * textureBlurFactor follows textStartPadding because the sort compares character codes:
     * uppercase S sorts before lowercase u. A case-insensitive sort would place it elsewhere and
     * renumber the entries after it.
     */
    public static final int textureBlurFactor = 1101;
    public static final int textureEffect = 1102;
    public static final int textureHeight = 1103;
    public static final int textureWidth = 1104;
    public static final int theme = 1105;
    public static final int themeLineHeight = 1106;
    public static final int thickness = 1107;
    public static final int thumbColor = 1108;
    public static final int thumbElevation = 1109;
    public static final int thumbRadius = 1110;
    public static final int thumbStrokeColor = 1111;
    public static final int thumbStrokeWidth = 1112;
    public static final int thumbTextPadding = 1113;
    public static final int thumbTint = 1114;
    public static final int thumbTintMode = 1115;
    public static final int tickColor = 1116;
    public static final int tickColorActive = 1117;
    public static final int tickColorInactive = 1118;
    public static final int tickMark = 1119;
    public static final int tickMarkTint = 1120;
    public static final int tickMarkTintMode = 1121;
    public static final int tickVisible = 1122;
    public static final int tileBackgroundColor = 1123;
    public static final int tint = 1124;
    public static final int tintMode = 1125;
    public static final int title = 1126;
    public static final int titleCentered = 1127;
    public static final int titleCollapseMode = 1128;
    public static final int titleEnabled = 1129;
    public static final int titleMargin = 1130;
    public static final int titleMarginBottom = 1131;
    public static final int titleMarginEnd = 1132;
    public static final int titleMarginStart = 1133;
    public static final int titleMarginTop = 1134;
    public static final int titleMargins = 1135;
    public static final int titleTextAppearance = 1136;
    public static final int titleTextColor = 1137;
    public static final int titleTextStyle = 1138;
    public static final int toolbarId = 1139;
    public static final int toolbarNavigationButtonStyle = 1140;
    public static final int toolbarStyle = 1141;
    public static final int tooltipForegroundColor = 1142;
    public static final int tooltipFrameBackground = 1143;
    public static final int tooltipStyle = 1144;
    public static final int tooltipText = 1145;
    public static final int touchAnchorId = 1146;
    public static final int touchAnchorSide = 1147;
    public static final int touchRegionId = 1148;
    public static final int track = 1149;
    public static final int trackColor = 1150;
    public static final int trackColorActive = 1151;
    public static final int trackColorInactive = 1152;
    public static final int trackCornerRadius = 1153;
    public static final int trackHeight = 1154;
    public static final int trackThickness = 1155;
    public static final int trackTint = 1156;
    public static final int trackTintMode = 1157;
    public static final int transformPivotTarget = 1158;
    public static final int transitionDisable = 1159;
    public static final int transitionEasing = 1160;
    public static final int transitionFlags = 1161;
    public static final int transitionPathRotate = 1162;
    public static final int transitionShapeAppearance = 1163;
    public static final int triggerId = 1164;
    public static final int triggerReceiver = 1165;
    public static final int triggerSlack = 1166;
    /**
     * ttcIndex comes after the trigger names because r sorts before t in the third character.
     */
    public static final int ttcIndex = 1167;
    public static final int upDuration = 1168;
    public static final int useCompatPadding = 1169;
    public static final int useMaterialThemeColors = 1170;
    public static final int values = 1171;
    public static final int verticalOffset = 1172;
    public static final int viewInflaterClass = 1173;
    public static final int viewTransitionMode = 1174;
    public static final int viewTransitionOnCross = 1175;
    public static final int viewTransitionOnNegativeCross = 1176;
    public static final int viewTransitionOnPositiveCross = 1177;
    public static final int visibilityMode = 1178;
    public static final int voiceIcon = 1179;
    public static final int warmth = 1180;
    public static final int waveDecay = 1181;
    public static final int waveOffset = 1182;
    public static final int wavePeriod = 1183;
    public static final int wavePhase = 1184;
    public static final int waveShape = 1185;
    public static final int waveVariesBy = 1186;
    public static final int windowActionBar = 1187;
    public static final int windowActionBarOverlay = 1188;
    public static final int windowActionModeOverlay = 1189;
    public static final int windowFixedHeightMajor = 1190;
    public static final int windowFixedHeightMinor = 1191;
    public static final int windowFixedWidthMajor = 1192;
    public static final int windowFixedWidthMinor = 1193;
    public static final int windowMinWidthMajor = 1194;
    public static final int windowMinWidthMinor = 1195;
    public static final int windowNoTitle = 1196;
    public static final int yearSelectedStyle = 1197;
    public static final int yearStyle = 1198;
    public static final int yearTodayStyle = 1199;
    /**
     * Highest value in this group. A name added after zoomEnabled takes 1201, and the earlier
     * values stay unchanged.
     */
    public static final int zoomEnabled = 1200;
  }
}
