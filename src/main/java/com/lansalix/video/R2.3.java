package com.lansalix.video;

/**
 * Every field in R2 is a static final int set to a literal, which makes it a compile-time
 * constant. Java copies such values into each class that reads them, so changing a number here
 * takes effect only after those classes are recompiled. Being constants is also what lets them
 * appear as switch case labels and annotation arguments.
 */
public final class R2 {

  /**
   * These 66 values run from 0x1104 to 0x1145 with no gaps and no repeats (0x1145 − 0x1104 = 0x41
   * = 65 steps, plus the first). They rise by one per field in the order listed. Callers hold
   * inlined copies, so inserting a name mid-list and renumbering the fields after it would leave
   * those callers pointing at the wrong entries.
   */
  public static final class style{

    /**
     * This is the lowest value in style. Every style value lies below the lowest styleable value,
     * 0x1a63, so the two nested classes never share a number.
     */
    public static final int ActivityTranslucent = 0x1104;

    public static final int AlertDialog_AppCompat = 0x1105;

    public static final int AlertDialog_AppCompat_Light = 0x1106;

    public static final int AndroidThemeColorAccentYellow = 0x1107;

    public static final int Animation_AppCompat_Dialog = 0x1108;

    public static final int Animation_AppCompat_DropDownUp = 0x1109;

    public static final int Animation_AppCompat_Tooltip = 0x110a;

    public static final int Animation_Design_BottomSheetDialog = 0x110b;

    public static final int Animation_MaterialComponents_BottomSheetDialog = 0x110c;

    public static final int AppBaseTheme = 0x110d;

    public static final int AppTheme = 0x110e;

    public static final int AppTheme_AppBarOverlay = 0x110f;

    public static final int AppTheme_PopupOverlay = 0x1110;

    public static final int Base_AlertDialog_AppCompat = 0x1111;

    public static final int Base_AlertDialog_AppCompat_Light = 0x1112;

    public static final int Base_Animation_AppCompat_Dialog = 0x1113;

    public static final int Base_Animation_AppCompat_DropDownUp = 0x1114;

    public static final int Base_Animation_AppCompat_Tooltip = 0x1115;

    public static final int Base_CardView = 0x1116;

    /**
     * This field sorts ahead of Base_DialogWindowTitle_AppCompat and takes the lower value, 0x1117
     * against 0x1118. Characters are compared by code, and 'B' (0x42) comes before '_' (0x5F), so
     * a longer name can precede its shorter relative.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 0x1117;

    public static final int Base_DialogWindowTitle_AppCompat =0x1118;

    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 0x1119;

    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 0x111a;

    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 0x111b;

    /**
     * The bare AppCompat name gets its value before every AppCompat_ variant. A name always comes
     * before the longer names that extend it, as AlertDialog_AppCompat does before
     * AlertDialog_AppCompat_Light.
     */
    public static final int Base_TextAppearance_AppCompat = 0x111c;

    public static final int Base_TextAppearance_AppCompat_Body1 = 0x111d;

    public static final int Base_TextAppearance_AppCompat_Body2 = 0x111e;

    public static final int Base_TextAppearance_AppCompat_Button = 0x111f;

    public static final int Base_TextAppearance_AppCompat_Caption = 0x1120;

    public static final int Base_TextAppearance_AppCompat_Display1 = 0x1121;

    public static final int Base_TextAppearance_AppCompat_Display2 = 0x1122;

    public static final int Base_TextAppearance_AppCompat_Display3 = 0x1123;

    public static final int Base_TextAppearance_AppCompat_Display4 = 0x1124;

    public static final int Base_TextAppearance_AppCompat_Headline = 0x1125;

    public static final int Base_TextAppearance_AppCompat_Inverse = 0x1126;

    public static final int Base_TextAppearance_AppCompat_Large = 0x1127;

    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x1128;

    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x1129;

    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x112a;

    public static final int Base_TextAppearance_AppCompat_Medium = 0x112b;

    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x112c;

    public static final int Base_TextAppearance_AppCompat_Menu = 0x112d;

    public static final int Base_TextAppearance_AppCompat_SearchResult = 0x112e;

    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x112f;

    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x1130;

    public static final int Base_TextAppearance_AppCompat_Small = 0x1131;

    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x1132;

    public static final int Base_TextAppearance_AppCompat_Subhead = 0x1133;

    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x1134;

    public static final int Base_TextAppearance_AppCompat_Title = 0x1135;

    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x1136;

    public static final int Base_TextAppearance_AppCompat_Tooltip = 0x1137;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x1138;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x1139;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x113a;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x113b;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x113c;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x113d;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x113e;

    public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x113f;

    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x1140;

    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x1141;

    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x1142;

    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x1143;

    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x1144;

    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x1145;

  }

  /**
   * These 276 values fill 0x1a63 to 0x1b76 exactly (0x1b76 − 0x1a63 = 0x113 = 275, plus one), with
   * none repeated. Numbers are assigned by the group name before the first underscore, then by the
   * rest of the name, comparing character codes. That order differs from the listing at Snackbar_
   * and StateListDrawableItem_. Adjacent lines therefore do not always hold adjacent numbers, and
   * a new entry cannot be numbered by its line position.
   */
  public static final class styleable {


    /**
     * The Slider_ fields end at 0x1a6c (Slider_trackHeight). The next value, 0x1a6d, belongs to
     * Snackbar_snackbarButtonStyle, which is listed further down.
     */
    public static final int Slider_thumbStrokeColor = 0x1a63;

    public static final int Slider_thumbStrokeWidth = 0x1a64;

    public static final int Slider_tickColor = 0x1a65;

    public static final int Slider_tickColorActive = 0x1a66;

    public static final int Slider_tickColorInactive = 0x1a67;

    public static final int Slider_tickVisible = 0x1a68;

    public static final int Slider_trackColor = 0x1a69;

    public static final int Slider_trackColorActive = 0x1a6a;

    public static final int Slider_trackColorInactive = 0x1a6b;

    public static final int Slider_trackHeight = 0x1a6c;

    /**
     * This is 0x1a70, three above Slider_trackHeight, even though it is listed first after it.
     * Group Snackbar sorts before group SnackbarLayout, so the three Snackbar_ fields below take
     * 0x1a6d to 0x1a6f first.
     */
    public static final int SnackbarLayout_actionTextColorAlpha = 0x1a70;

    public static final int SnackbarLayout_android_maxWidth = 0x1a71;

    public static final int SnackbarLayout_animationMode = 0x1a72;

    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 0x1a73;

    public static final int SnackbarLayout_backgroundTint = 0x1a74;

    public static final int SnackbarLayout_backgroundTintMode = 0x1a75;

    public static final int SnackbarLayout_elevation = 0x1a76;

    public static final int SnackbarLayout_maxActionInlineWidth = 0x1a77;

    /**
     * These three fields fill the gap from 0x1a6d to 0x1a6f left between Slider_trackHeight
     * (0x1a6c) and SnackbarLayout_actionTextColorAlpha (0x1a70).
     */
    public static final int Snackbar_snackbarButtonStyle = 0x1a6d;

    public static final int Snackbar_snackbarStyle = 0x1a6e;

    public static final int Snackbar_snackbarTextViewStyle = 0x1a6f;

    public static final int SpectrumView_sv_color = 0x1a78;

    public static final int SpectrumView_sv_line = 0x1a79;

    public static final int SpectrumView_sv_note = 0x1a7a;

    public static final int SpectrumView_sv_space = 0x1a7b;

    public static final int Spinner_android_dropDownWidth = 0x1a7c;

    public static final int Spinner_android_entries = 0x1a7d;

    public static final int Spinner_android_popupBackground = 0x1a7e;

    public static final int Spinner_android_prompt = 0x1a7f;

    public static final int Spinner_popupTheme = 0x1a80;

    /**
     * State is a prefix of StateListDrawable and StateSet, so its two fields come first, at 0x1a81
     * and 0x1a82.
     */
    public static final int State_android_id = 0x1a81;

    public static final int State_constraints = 0x1a82;

    /**
     * This is 0x1a89, higher than the six StateListDrawable_ fields below it (0x1a83 to 0x1a88).
     * Group StateListDrawable sorts before group StateListDrawableItem, so its fields are numbered
     * first even though this line comes earlier.
     */
    public static final int StateListDrawableItem_android_drawable = 0x1a89;

    /**
     * Numbering continues here at 0x1a83, right after State_constraints (0x1a82), and runs through
     * 0x1a88 before the Item field above takes 0x1a89.
     */
    public static final int StateListDrawable_android_constantSize = 0x1a83;

    public static final int StateListDrawable_android_dither = 0x1a84;

    public static final int StateListDrawable_android_enterFadeDuration = 0x1a85;

    public static final int StateListDrawable_android_exitFadeDuration = 0x1a86;

    public static final int StateListDrawable_android_variablePadding = 0x1a87;

    public static final int StateListDrawable_android_visible = 0x1a88;

    /**
     * StateSet follows StateListDrawableItem ('L' before 'S'), so it takes the next value, 0x1a8a.
     */
    public static final int StateSet_defaultState = 0x1a8a;

    public static final int SwitchCompat_android_textOff = 0x1a8b;

    public static final int SwitchCompat_android_textOn = 0x1a8c;

    public static final int SwitchCompat_android_thumb = 0x1a8d;

    public static final int SwitchCompat_showText = 0x1a8e;

    public static final int SwitchCompat_splitTrack = 0x1a8f;

    public static final int SwitchCompat_switchMinWidth = 0x1a90;

    public static final int SwitchCompat_switchPadding = 0x1a91;

    public static final int SwitchCompat_switchTextAppearance = 0x1a92;

    public static final int SwitchCompat_thumbTextPadding = 0x1a93;

    public static final int SwitchCompat_thumbTint = 0x1a94;

    public static final int SwitchCompat_thumbTintMode = 0x1a95;

    public static final int SwitchCompat_track = 0x1a96;

    public static final int SwitchCompat_trackTint = 0x1a97;

    public static final int SwitchCompat_trackTintMode = 0x1a98;

    public static final int SwitchMaterial_useMaterialThemeColors = 0x1a99;

    public static final int TabItem_android_icon = 0x1a9a;

    public static final int TabItem_android_layout = 0x1a9b;

    public static final int TabItem_android_text = 0x1a9c;

    public static final int TabLayout_tabBackground = 0x1a9d;

    public static final int TabLayout_tabContentStart = 0x1a9e;

    public static final int TabLayout_tabGravity = 0x1a9f;

    public static final int TabLayout_tabIconTint = 0x1aa0;

    public static final int TabLayout_tabIconTintMode = 0x1aa1;

    public static final int TabLayout_tabIndicator = 0x1aa2;

    public static final int TabLayout_tabIndicatorAnimationDuration = 0x1aa3;

    public static final int TabLayout_tabIndicatorAnimationMode = 0x1aa4;

    public static final int TabLayout_tabIndicatorColor = 0x1aa5;

    public static final int TabLayout_tabIndicatorFullWidth = 0x1aa6;

    public static final int TabLayout_tabIndicatorGravity = 0x1aa7;

    public static final int TabLayout_tabIndicatorHeight = 0x1aa8;

    public static final int TabLayout_tabInlineLabel = 0x1aa9;

    public static final int TabLayout_tabMaxWidth = 0x1aaa;

    public static final int TabLayout_tabMinWidth = 0x1aab;

    public static final int TabLayout_tabMode = 0x1aac;

    public static final int TabLayout_tabPadding = 0x1aad;

    public static final int TabLayout_tabPaddingBottom = 0x1aae;

    public static final int TabLayout_tabPaddingEnd = 0x1aaf;

    public static final int TabLayout_tabPaddingStart = 0x1ab0;

    public static final int TabLayout_tabPaddingTop = 0x1ab1;

    public static final int TabLayout_tabRippleColor = 0x1ab2;

    public static final int TabLayout_tabSelectedTextColor = 0x1ab3;

    public static final int TabLayout_tabTextAppearance = 0x1ab4;

    public static final int TabLayout_tabTextColor = 0x1ab5;

    public static final int TabLayout_tabUnboundedRipple = 0x1ab6;

    /**
     * The android_-prefixed fields are not kept in a separate block. "android_" is ordered among
     * the other field names by its letters, which puts it ahead of fontFamily ('a' before 'f')
     * within TextAppearance.
     */
    public static final int TextAppearance_android_fontFamily = 0x1ab7;

    public static final int TextAppearance_android_shadowColor = 0x1ab8;

    public static final int TextAppearance_android_shadowDx = 0x1ab9;

    public static final int TextAppearance_android_shadowDy = 0x1aba;

    public static final int TextAppearance_android_shadowRadius = 0x1abb;

    public static final int TextAppearance_android_textColor = 0x1abc;

    public static final int TextAppearance_android_textColorHint = 0x1abd;

    public static final int TextAppearance_android_textColorLink = 0x1abe;

    public static final int TextAppearance_android_textFontWeight = 0x1abf;

    public static final int TextAppearance_android_textSize = 0x1ac0;

    public static final int TextAppearance_android_textStyle = 0x1ac1;

    public static final int TextAppearance_android_typeface = 0x1ac2;

    public static final int TextAppearance_fontFamily = 0x1ac3;

    public static final int TextAppearance_fontVariationSettings = 0x1ac4;

    public static final int TextAppearance_textAllCaps = 0x1ac5;

    public static final int TextAppearance_textLocale = 0x1ac6;

    public static final int TextEffects_android_fontFamily = 0x1ac7;

    public static final int TextEffects_android_shadowColor = 0x1ac8;

    public static final int TextEffects_android_shadowDx = 0x1ac9;

    public static final int TextEffects_android_shadowDy = 0x1aca;

    public static final int TextEffects_android_shadowRadius = 0x1acb;

    public static final int TextEffects_android_text = 0x1acc;

    public static final int TextEffects_android_textSize = 0x1acd;

    public static final int TextEffects_android_textStyle = 0x1ace;

    public static final int TextEffects_android_typeface = 0x1acf;

    public static final int TextEffects_borderRound = 0x1ad0;

    public static final int TextEffects_borderRoundPercent = 0x1ad1;

    public static final int TextEffects_textFillColor = 0x1ad2;

    public static final int TextEffects_textOutlineColor = 0x1ad3;

    public static final int TextEffects_textOutlineThickness = 0x1ad4;

    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 0x1ad5;

    public static final int TextInputLayout_android_enabled = 0x1ad6;

    public static final int TextInputLayout_android_hint = 0x1ad7;

    public static final int TextInputLayout_android_maxWidth = 0x1ad8;

    public static final int TextInputLayout_android_minWidth = 0x1ad9;

    public static final int TextInputLayout_android_textColorHint = 0x1ada;

    public static final int TextInputLayout_boxBackgroundColor = 0x1adb;

    public static final int TextInputLayout_boxBackgroundMode = 0x1adc;

    public static final int TextInputLayout_boxCollapsedPaddingTop = 0x1add;

    public static final int TextInputLayout_boxCornerRadiusBottomEnd = 0x1ade;

    public static final int TextInputLayout_boxCornerRadiusBottomStart = 0x1adf;

    public static final int TextInputLayout_boxCornerRadiusTopEnd = 0x1ae0;

    public static final int TextInputLayout_boxCornerRadiusTopStart = 0x1ae1;

    public static final int TextInputLayout_boxStrokeColor = 0x1ae2;

    public static final int TextInputLayout_boxStrokeErrorColor = 0x1ae3;

    public static final int TextInputLayout_boxStrokeWidth = 0x1ae4;

    public static final int TextInputLayout_boxStrokeWidthFocused = 0x1ae5;

    public static final int TextInputLayout_counterEnabled = 0x1ae6;

    public static final int TextInputLayout_counterMaxLength = 0x1ae7;

    public static final int TextInputLayout_counterOverflowTextAppearance = 0x1ae8;

    public static final int TextInputLayout_counterOverflowTextColor = 0x1ae9;

    public static final int TextInputLayout_counterTextAppearance = 0x1aea;

    public static final int TextInputLayout_counterTextColor = 0x1aeb;

    public static final int TextInputLayout_endIconCheckable = 0x1aec;

    public static final int TextInputLayout_endIconContentDescription = 0x1aed;

    public static final int TextInputLayout_endIconDrawable = 0x1aee;

    public static final int TextInputLayout_endIconMode = 0x1aef;

    public static final int TextInputLayout_endIconTint = 0x1af0;

    public static final int TextInputLayout_endIconTintMode = 0x1af1;

    public static final int TextInputLayout_errorContentDescription = 0x1af2;

    public static final int TextInputLayout_errorEnabled = 0x1af3;

    public static final int TextInputLayout_errorIconDrawable = 0x1af4;

    public static final int TextInputLayout_errorIconTint = 0x1af5;

    public static final int TextInputLayout_errorIconTintMode = 0x1af6;

    public static final int TextInputLayout_errorTextAppearance = 0x1af7;

    public static final int TextInputLayout_errorTextColor = 0x1af8;

    public static final int TextInputLayout_expandedHintEnabled = 0x1af9;

    public static final int TextInputLayout_helperText = 0x1afa;

    public static final int TextInputLayout_helperTextEnabled = 0x1afb;

    public static final int TextInputLayout_helperTextTextAppearance = 0x1afc;

    public static final int TextInputLayout_helperTextTextColor = 0x1afd;

    public static final int TextInputLayout_hintAnimationEnabled = 0x1afe;

    public static final int TextInputLayout_hintEnabled = 0x1aff;

    public static final int TextInputLayout_hintTextAppearance = 0x1b00;

    public static final int TextInputLayout_hintTextColor = 0x1b01;

    public static final int TextInputLayout_passwordToggleContentDescription = 0x1b02;

    public static final int TextInputLayout_passwordToggleDrawable = 0x1b03;

    public static final int TextInputLayout_passwordToggleEnabled = 0x1b04;

    public static final int TextInputLayout_passwordToggleTint = 0x1b05;

    public static final int TextInputLayout_passwordToggleTintMode = 0x1b06;

    public static final int TextInputLayout_placeholderText = 0x1b07;

    public static final int TextInputLayout_placeholderTextAppearance = 0x1b08;

    public static final int TextInputLayout_placeholderTextColor = 0x1b09;

    public static final int TextInputLayout_prefixText = 0x1b0a;

    public static final int TextInputLayout_prefixTextAppearance = 0x1b0b;

    public static final int TextInputLayout_prefixTextColor = 0x1b0c;

    public static final int TextInputLayout_shapeAppearance = 0x1b0d;

    public static final int TextInputLayout_shapeAppearanceOverlay = 0x1b0e;

    public static final int TextInputLayout_startIconCheckable = 0x1b0f;

    public static final int TextInputLayout_startIconContentDescription = 0x1b10;

    public static final int TextInputLayout_startIconDrawable = 0x1b11;

    public static final int TextInputLayout_startIconTint = 0x1b12;

    public static final int TextInputLayout_startIconTintMode = 0x1b13;

    public static final int TextInputLayout_suffixText = 0x1b14;

    public static final int TextInputLayout_suffixTextAppearance = 0x1b15;

    public static final int TextInputLayout_suffixTextColor = 0x1b16;

    public static final int ThemeEnforcement_android_textAppearance = 0x1b17;

    public static final int ThemeEnforcement_enforceMaterialTheme = 0x1b18;

    public static final int ThemeEnforcement_enforceTextAppearance = 0x1b19;

    public static final int Toolbar_android_gravity = 0x1b1a;

    public static final int Toolbar_android_minHeight = 0x1b1b;

    public static final int Toolbar_buttonGravity = 0x1b1c;

    public static final int Toolbar_collapseContentDescription = 0x1b1d;

    public static final int Toolbar_collapseIcon = 0x1b1e;

    public static final int Toolbar_contentInsetEnd = 0x1b1f;

    public static final int Toolbar_contentInsetEndWithActions = 0x1b20;

    public static final int Toolbar_contentInsetLeft = 0x1b21;

    public static final int Toolbar_contentInsetRight = 0x1b22;

    public static final int Toolbar_contentInsetStart = 0x1b23;

    public static final int Toolbar_contentInsetStartWithNavigation = 0x1b24;

    public static final int Toolbar_logo = 0x1b25;

    public static final int Toolbar_logoDescription = 0x1b26;

    public static final int Toolbar_maxButtonHeight = 0x1b27;

    public static final int Toolbar_menu = 0x1b28;

    public static final int Toolbar_navigationContentDescription = 0x1b29;

    public static final int Toolbar_navigationIcon = 0x1b2a;

    public static final int Toolbar_popupTheme = 0x1b2b;

    public static final int Toolbar_subtitle = 0x1b2c;

    public static final int Toolbar_subtitleTextAppearance = 0x1b2d;

    public static final int Toolbar_subtitleTextColor = 0x1b2e;

    public static final int Toolbar_title = 0x1b2f;

    public static final int Toolbar_titleMargin = 0x1b30;

    public static final int Toolbar_titleMarginBottom = 0x1b31;

    public static final int Toolbar_titleMarginEnd = 0x1b32;

    public static final int Toolbar_titleMarginStart = 0x1b33;

    public static final int Toolbar_titleMarginTop = 0x1b34;

    public static final int Toolbar_titleMargins = 0x1b35;

    public static final int Toolbar_titleTextAppearance = 0x1b36;

    public static final int Toolbar_titleTextColor = 0x1b37;

    public static final int Tooltip_android_layout_margin = 0x1b38;

    public static final int Tooltip_android_minHeight = 0x1b39;

    public static final int Tooltip_android_minWidth = 0x1b3a;

    public static final int Tooltip_android_padding = 0x1b3b;

    public static final int Tooltip_android_text = 0x1b3c;

    public static final int Tooltip_android_textAppearance = 0x1b3d;

    public static final int Tooltip_backgroundTint = 0x1b3e;

    public static final int Transform_android_elevation = 0x1b3f;

    public static final int Transform_android_rotation = 0x1b40;

    public static final int Transform_android_rotationX = 0x1b41;

    public static final int Transform_android_rotationY = 0x1b42;

    public static final int Transform_android_scaleX = 0x1b43;

    public static final int Transform_android_scaleY = 0x1b44;

    public static final int Transform_android_transformPivotX = 0x1b45;

    public static final int Transform_android_transformPivotY = 0x1b46;

    public static final int Transform_android_translationX = 0x1b47;

    public static final int Transform_android_translationY = 0x1b48;

    public static final int Transform_android_translationZ = 0x1b49;

    public static final int Transform_transformPivotTarget = 0x1b4a;

    public static final int Transition_android_id = 0x1b4b;

    public static final int Transition_autoTransition = 0x1b4c;

    public static final int Transition_constraintSetEnd = 0x1b4d;

    public static final int Transition_constraintSetStart = 0x1b4e;

    public static final int Transition_duration = 0x1b4f;

    public static final int Transition_layoutDuringTransition = 0x1b50;

    public static final int Transition_motionInterpolator = 0x1b51;

    public static final int Transition_pathMotionArc = 0x1b52;

    public static final int Transition_staggered = 0x1b53;

    public static final int Transition_transitionDisable = 0x1b54;

    public static final int Transition_transitionFlags = 0x1b55;

    public static final int Variant_constraints = 0x1b56;

    public static final int Variant_region_heightLessThan = 0x1b57;

    public static final int Variant_region_heightMoreThan = 0x1b58;

    public static final int Variant_region_widthLessThan = 0x1b59;

    public static final int Variant_region_widthMoreThan = 0x1b5a;

    /**
     * Group View is a prefix of the four groups after it, so its five fields take 0x1b5b to 0x1b5f
     * first. ViewBackgroundHelper then continues at 0x1b60.
     */
    public static final int View_android_focusable = 0x1b5b;

    public static final int View_android_theme = 0x1b5c;

    public static final int View_paddingEnd = 0x1b5d;

    public static final int View_paddingStart = 0x1b5e;

    public static final int View_theme = 0x1b5f;

    public static final int ViewBackgroundHelper_android_background = 0x1b60;

    public static final int ViewBackgroundHelper_backgroundTint = 0x1b61;

    public static final int ViewBackgroundHelper_backgroundTintMode = 0x1b62;

    public static final int ViewPager2_android_orientation = 0x1b63;

    public static final int ViewStubCompat_android_id = 0x1b64;

    public static final int ViewStubCompat_android_inflatedId = 0x1b65;

    public static final int ViewStubCompat_android_layout = 0x1b66;

    /**
     * SharedValue and SharedValueId come before android_id because uppercase letters have lower
     * codes than lowercase ones ('S' is 0x53, 'a' is 0x61).
     */
    public static final int ViewTransition_SharedValue = 0x1b67;

    public static final int ViewTransition_SharedValueId = 0x1b68;

    public static final int ViewTransition_android_id = 0x1b69;

    public static final int ViewTransition_clearsTag = 0x1b6a;

    public static final int ViewTransition_duration = 0x1b6b;

    public static final int ViewTransition_ifTagNotSet = 0x1b6c;

    public static final int ViewTransition_ifTagSet = 0x1b6d;

    public static final int ViewTransition_motionInterpolator = 0x1b6e;

    public static final int ViewTransition_motionTarget = 0x1b6f;

    public static final int ViewTransition_onStateTransition = 0x1b70;

    public static final int ViewTransition_pathMotionArc = 0x1b71;

    public static final int ViewTransition_setsTag = 0x1b72;

    public static final int ViewTransition_transitionDisable = 0x1b73;

    public static final int ViewTransition_upDuration = 0x1b74;

    public static final int ViewTransition_viewTransitionMode = 0x1b75;

    /**
     * The lowercase group name sorts after every capitalised group, since 'i' (0x69) is above
     * every uppercase letter. That makes this the highest value in the class, 0x1b76. A new entry
     * placed after it, or in a free slot, leaves every existing number in place.
     */
    public static final int include_constraintSet = 0x1b76;
  }
}
