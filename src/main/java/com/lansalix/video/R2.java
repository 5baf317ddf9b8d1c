package com.lansalix.video;

/**
 * Holds int constants grouped by nested class, and nothing else. Every field is static final with
 * a literal initializer, which makes each one a compile-time constant. Java copies such values
 * into every class that reads them. If a value here changes, any class compiled against the old
 * value keeps the old number until it is recompiled too.
 */
public final class R2 {
    /**
     * Each field is named as a prefix, an underscore and an attribute name, such as
     * ActionBar_title. Declaration order does not follow numeric order, so code must never depend
     * on the position of a field in this class. Being constants, these fields can serve as switch
     * case labels and as annotation element values, where an ordinary static field would not
     * compile.
     */
    public static final class styleable {
        /**
         * This constant and the ActionMenuItemView one below it take 5176 and 5177. Those numbers
         * fall between the end of the ActionBar_ run (5175) and the start of the ActionMode_ run
         * (5178), although both fields are declared above the whole ActionBar_ group.
         */
        public static final int ActionBarLayout_android_layout_gravity = 5176;
        public static final int ActionMenuItemView_android_minWidth = 5177;
        /**
         * The ActionBar_ constants run without a gap from 5147 to 5175: 29 values, one per name,
         * rising in the order declared here. A new entry in the middle of this run would clash
         * with a value that is already taken, unless every later value moves up.
         */
        public static final int ActionBar_background = 5147;
        public static final int ActionBar_backgroundSplit = 5148;
        public static final int ActionBar_backgroundStacked = 5149;
        public static final int ActionBar_contentInsetEnd = 5150;
        public static final int ActionBar_contentInsetEndWithActions = 5151;
        public static final int ActionBar_contentInsetLeft = 5152;
        public static final int ActionBar_contentInsetRight = 5153;
        public static final int ActionBar_contentInsetStart = 5154;
        public static final int ActionBar_contentInsetStartWithNavigation = 5155;
        public static final int ActionBar_customNavigationLayout = 5156;
        public static final int ActionBar_displayOptions = 5157;
        public static final int ActionBar_divider = 5158;
        /**
         * The same attribute name under a different prefix gets a different value.
         * ActionBar_elevation is 5159, AppBarLayout_elevation is 5209 and BottomAppBar_elevation
         * is 5401. The prefix must match the group the value is used with; swapping one for
         * another still compiles but selects a different entry.
         */
        public static final int ActionBar_elevation = 5159;
        public static final int ActionBar_height = 5160;
        public static final int ActionBar_hideOnContentScroll = 5161;
        /**
         * ActionBar_homeAsUpIndicator (5162) and AppCompatTheme_homeAsUpIndicator (5328) share a
         * suffix but have different values and cannot stand in for each other.
         */
        public static final int ActionBar_homeAsUpIndicator = 5162;
        public static final int ActionBar_homeLayout = 5163;
        public static final int ActionBar_icon = 5164;
        public static final int ActionBar_indeterminateProgressStyle = 5165;
        public static final int ActionBar_itemPadding = 5166;
        public static final int ActionBar_logo = 5167;
        public static final int ActionBar_navigationMode = 5168;
        public static final int ActionBar_popupTheme = 5169;
        public static final int ActionBar_progressBarPadding = 5170;
        public static final int ActionBar_progressBarStyle = 5171;
        public static final int ActionBar_subtitle = 5172;
        public static final int ActionBar_subtitleTextStyle = 5173;
        public static final int ActionBar_title = 5174;
        public static final int ActionBar_titleTextStyle = 5175;
        public static final int ActionMode_background = 5178;
        public static final int ActionMode_backgroundSplit = 5179;
        public static final int ActionMode_closeItemLayout = 5180;
        public static final int ActionMode_height = 5181;
        public static final int ActionMode_subtitleTextStyle = 5182;
        public static final int ActionMode_titleTextStyle = 5183;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 5184;
        public static final int ActivityChooserView_initialActivityCount = 5185;
        public static final int AlertDialog_android_layout = 5186;
        public static final int AlertDialog_buttonIconDimen = 5187;
        public static final int AlertDialog_buttonPanelSideLayout = 5188;
        public static final int AlertDialog_listItemLayout = 5189;
        public static final int AlertDialog_listLayout = 5190;
        public static final int AlertDialog_multiChoiceItemLayout = 5191;
        public static final int AlertDialog_showTitle = 5192;
        public static final int AlertDialog_singleChoiceItemLayout = 5193;
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 5194;
        public static final int AnimatedStateListDrawableCompat_android_dither = 5195;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 5196;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 5197;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 5198;
        public static final int AnimatedStateListDrawableCompat_android_visible = 5199;
        public static final int AnimatedStateListDrawableItem_android_drawable = 5200;
        public static final int AnimatedStateListDrawableItem_android_id = 5201;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 5202;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 5203;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 5204;
        public static final int AnimatedStateListDrawableTransition_android_toId = 5205;
        /**
         * The AppBarLayout_ entries (5206 to 5213), the AppBarLayoutStates_ entries (5214 to 5217)
         * and the AppBarLayout_Layout_ entries (5218 and 5219) form separate groups with adjacent
         * ranges. The longest shared prefix of a name does not tell you which group it belongs to.
         */
        public static final int AppBarLayout_android_background = 5206;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 5207;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 5208;
        public static final int AppBarLayout_elevation = 5209;
        public static final int AppBarLayout_expanded = 5210;
        public static final int AppBarLayout_liftOnScroll = 5211;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 5212;
        public static final int AppBarLayout_statusBarForeground = 5213;
        public static final int AppBarLayoutStates_state_collapsed = 5214;
        public static final int AppBarLayoutStates_state_collapsible = 5215;
        public static final int AppBarLayoutStates_state_liftable = 5216;
        public static final int AppBarLayoutStates_state_lifted = 5217;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 5218;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 5219;
        public static final int AppCompatImageView_android_src = 5220;
        public static final int AppCompatImageView_srcCompat = 5221;
        public static final int AppCompatImageView_tint = 5222;
        public static final int AppCompatImageView_tintMode = 5223;
        public static final int AppCompatSeekBar_android_thumb = 5224;
        public static final int AppCompatSeekBar_tickMark = 5225;
        public static final int AppCompatSeekBar_tickMarkTint = 5226;
        public static final int AppCompatSeekBar_tickMarkTintMode = 5227;
        public static final int AppCompatTextHelper_android_drawableBottom = 5228;
        public static final int AppCompatTextHelper_android_drawableEnd = 5229;
        public static final int AppCompatTextHelper_android_drawableLeft = 5230;
        public static final int AppCompatTextHelper_android_drawableRight = 5231;
        public static final int AppCompatTextHelper_android_drawableStart = 5232;
        public static final int AppCompatTextHelper_android_drawableTop = 5233;
        public static final int AppCompatTextHelper_android_textAppearance = 5234;
        public static final int AppCompatTextView_android_textAppearance = 5235;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 5236;
        public static final int AppCompatTextView_autoSizeMinTextSize = 5237;
        public static final int AppCompatTextView_autoSizePresetSizes = 5238;
        public static final int AppCompatTextView_autoSizeStepGranularity = 5239;
        public static final int AppCompatTextView_autoSizeTextType = 5240;
        public static final int AppCompatTextView_drawableBottomCompat = 5241;
        public static final int AppCompatTextView_drawableEndCompat = 5242;
        public static final int AppCompatTextView_drawableLeftCompat = 5243;
        public static final int AppCompatTextView_drawableRightCompat = 5244;
        public static final int AppCompatTextView_drawableStartCompat = 5245;
        public static final int AppCompatTextView_drawableTint = 5246;
        public static final int AppCompatTextView_drawableTintMode = 5247;
        public static final int AppCompatTextView_drawableTopCompat = 5248;
        public static final int AppCompatTextView_emojiCompatEnabled = 5249;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 5250;
        public static final int AppCompatTextView_fontFamily = 5251;
        public static final int AppCompatTextView_fontVariationSettings = 5252;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 5253;
        public static final int AppCompatTextView_lineHeight = 5254;
        public static final int AppCompatTextView_textAllCaps = 5255;
        public static final int AppCompatTextView_textLocale = 5256;
        /**
         * The AppCompatTheme_ group is the largest here. It runs from 5257 to 5383, which is 5383
         * - 5257 + 1 = 127 consecutive values.
         */
        public static final int AppCompatTheme_actionBarDivider = 5257;
        public static final int AppCompatTheme_actionBarItemBackground = 5258;
        public static final int AppCompatTheme_actionBarPopupTheme = 5259;
        public static final int AppCompatTheme_actionBarSize = 5260;
        public static final int AppCompatTheme_actionBarSplitStyle = 5261;
        public static final int AppCompatTheme_actionBarStyle = 5262;
        public static final int AppCompatTheme_actionBarTabBarStyle = 5263;
        public static final int AppCompatTheme_actionBarTabStyle = 5264;
        public static final int AppCompatTheme_actionBarTabTextStyle = 5265;
        public static final int AppCompatTheme_actionBarTheme = 5266;
        public static final int AppCompatTheme_actionBarWidgetTheme = 5267;
        public static final int AppCompatTheme_actionButtonStyle = 5268;
        public static final int AppCompatTheme_actionDropDownStyle = 5269;
        public static final int AppCompatTheme_actionMenuTextAppearance = 5270;
        public static final int AppCompatTheme_actionMenuTextColor = 5271;
        public static final int AppCompatTheme_actionModeBackground = 5272;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 5273;
        public static final int AppCompatTheme_actionModeCloseContentDescription = 5274;
        public static final int AppCompatTheme_actionModeCloseDrawable = 5275;
        public static final int AppCompatTheme_actionModeCopyDrawable = 5276;
        public static final int AppCompatTheme_actionModeCutDrawable = 5277;
        public static final int AppCompatTheme_actionModeFindDrawable = 5278;
        public static final int AppCompatTheme_actionModePasteDrawable = 5279;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 5280;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 5281;
        public static final int AppCompatTheme_actionModeShareDrawable = 5282;
        public static final int AppCompatTheme_actionModeSplitBackground = 5283;
        public static final int AppCompatTheme_actionModeStyle = 5284;
        public static final int AppCompatTheme_actionModeTheme = 5285;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 5286;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 5287;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 5288;
        public static final int AppCompatTheme_activityChooserViewStyle = 5289;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 5290;
        public static final int AppCompatTheme_alertDialogCenterButtons = 5291;
        public static final int AppCompatTheme_alertDialogStyle = 5292;
        public static final int AppCompatTheme_alertDialogTheme = 5293;
        public static final int AppCompatTheme_android_windowAnimationStyle = 5294;
        public static final int AppCompatTheme_android_windowIsFloating = 5295;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 5296;
        public static final int AppCompatTheme_borderlessButtonStyle = 5297;
        public static final int AppCompatTheme_buttonBarButtonStyle = 5298;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 5299;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 5300;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 5301;
        public static final int AppCompatTheme_buttonBarStyle = 5302;
        public static final int AppCompatTheme_buttonStyle = 5303;
        public static final int AppCompatTheme_buttonStyleSmall = 5304;
        public static final int AppCompatTheme_checkboxStyle = 5305;
        public static final int AppCompatTheme_checkedTextViewStyle = 5306;
        public static final int AppCompatTheme_colorAccent = 5307;
        public static final int AppCompatTheme_colorBackgroundFloating = 5308;
        public static final int AppCompatTheme_colorButtonNormal = 5309;
        public static final int AppCompatTheme_colorControlActivated = 5310;
        public static final int AppCompatTheme_colorControlHighlight = 5311;
        public static final int AppCompatTheme_colorControlNormal = 5312;
        public static final int AppCompatTheme_colorError = 5313;
        public static final int AppCompatTheme_colorPrimary = 5314;
        public static final int AppCompatTheme_colorPrimaryDark = 5315;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 5316;
        public static final int AppCompatTheme_controlBackground = 5317;
        public static final int AppCompatTheme_dialogCornerRadius = 5318;
        public static final int AppCompatTheme_dialogPreferredPadding = 5319;
        public static final int AppCompatTheme_dialogTheme = 5320;
        public static final int AppCompatTheme_dividerHorizontal = 5321;
        public static final int AppCompatTheme_dividerVertical = 5322;
        public static final int AppCompatTheme_dropDownListViewStyle = 5323;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 5324;
        public static final int AppCompatTheme_editTextBackground = 5325;
        public static final int AppCompatTheme_editTextColor = 5326;
        public static final int AppCompatTheme_editTextStyle = 5327;
        public static final int AppCompatTheme_homeAsUpIndicator = 5328;
        public static final int AppCompatTheme_imageButtonStyle = 5329;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 5330;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 5331;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 5332;
        public static final int AppCompatTheme_listDividerAlertDialog = 5333;
        public static final int AppCompatTheme_listMenuViewStyle = 5334;
        public static final int AppCompatTheme_listPopupWindowStyle = 5335;
        public static final int AppCompatTheme_listPreferredItemHeight = 5336;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 5337;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 5338;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 5339;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 5340;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 5341;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 5342;
        public static final int AppCompatTheme_panelBackground = 5343;
        public static final int AppCompatTheme_panelMenuListTheme = 5344;
        public static final int AppCompatTheme_panelMenuListWidth = 5345;
        public static final int AppCompatTheme_popupMenuStyle = 5346;
        public static final int AppCompatTheme_popupWindowStyle = 5347;
        public static final int AppCompatTheme_radioButtonStyle = 5348;
        public static final int AppCompatTheme_ratingBarStyle = 5349;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 5350;
        public static final int AppCompatTheme_ratingBarStyleSmall = 5351;
        public static final int AppCompatTheme_searchViewStyle = 5352;
        public static final int AppCompatTheme_seekBarStyle = 5353;
        public static final int AppCompatTheme_selectableItemBackground = 5354;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 5355;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 5356;
        public static final int AppCompatTheme_spinnerStyle = 5357;
        public static final int AppCompatTheme_switchStyle = 5358;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 5359;
        public static final int AppCompatTheme_textAppearanceListItem = 5360;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 5361;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 5362;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 5363;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 5364;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 5365;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 5366;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 5367;
        public static final int AppCompatTheme_textColorSearchUrl = 5368;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 5369;
        public static final int AppCompatTheme_toolbarStyle = 5370;
        public static final int AppCompatTheme_tooltipForegroundColor = 5371;
        public static final int AppCompatTheme_tooltipFrameBackground = 5372;
        public static final int AppCompatTheme_viewInflaterClass = 5373;
        public static final int AppCompatTheme_windowActionBar = 5374;
        public static final int AppCompatTheme_windowActionBarOverlay = 5375;
        public static final int AppCompatTheme_windowActionModeOverlay = 5376;
        public static final int AppCompatTheme_windowFixedHeightMajor = 5377;
        public static final int AppCompatTheme_windowFixedHeightMinor = 5378;
        public static final int AppCompatTheme_windowFixedWidthMajor = 5379;
        public static final int AppCompatTheme_windowFixedWidthMinor = 5380;
        public static final int AppCompatTheme_windowMinWidthMajor = 5381;
        public static final int AppCompatTheme_windowMinWidthMinor = 5382;
        public static final int AppCompatTheme_windowNoTitle = 5383;
        /**
         * The values continue without a gap from the AppCompatTheme_ group: 5383 is followed by
         * 5384. Any entry added to a group before this point shifts every number after it.
         */
        public static final int Badge_backgroundColor = 5384;
        public static final int Badge_badgeGravity = 5385;
        public static final int Badge_badgeTextColor = 5386;
        public static final int Badge_horizontalOffset = 5387;
        public static final int Badge_maxCharacterCount = 5388;
        public static final int Badge_number = 5389;
        public static final int Badge_verticalOffset = 5390;
        public static final int BaseProgressIndicator_android_indeterminate = 5391;
        public static final int BaseProgressIndicator_hideAnimationBehavior = 5392;
        public static final int BaseProgressIndicator_indicatorColor = 5393;
        public static final int BaseProgressIndicator_minHideDelay = 5394;
        public static final int BaseProgressIndicator_showAnimationBehavior = 5395;
        public static final int BaseProgressIndicator_showDelay = 5396;
        public static final int BaseProgressIndicator_trackColor = 5397;
        public static final int BaseProgressIndicator_trackCornerRadius = 5398;
        public static final int BaseProgressIndicator_trackThickness = 5399;
        public static final int BottomAppBar_backgroundTint = 5400;
        public static final int BottomAppBar_elevation = 5401;
        public static final int BottomAppBar_fabAlignmentMode = 5402;
        public static final int BottomAppBar_fabAnimationMode = 5403;
        public static final int BottomAppBar_fabCradleMargin = 5404;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 5405;
        public static final int BottomAppBar_fabCradleVerticalOffset = 5406;
        public static final int BottomAppBar_hideOnScroll = 5407;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 5408;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 5409;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 5410;
        public static final int BottomNavigationView_backgroundTint = 5411;
        public static final int BottomNavigationView_elevation = 5412;
        public static final int BottomNavigationView_itemBackground = 5413;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 5414;
        public static final int BottomNavigationView_itemIconSize = 5415;
        public static final int BottomNavigationView_itemIconTint = 5416;
        public static final int BottomNavigationView_itemRippleColor = 5417;
        public static final int BottomNavigationView_itemTextAppearanceActive = 5418;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 5419;
        public static final int BottomNavigationView_itemTextColor = 5420;
        public static final int BottomNavigationView_labelVisibilityMode = 5421;
        public static final int BottomNavigationView_menu = 5422;
        /**
         * In this group, names with a Layout_ part carry the same attribute suffixes as other
         * groups, for example the paddingBottomSystemWindowInsets names.
         * BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets is 5435, while
         * BottomAppBar_paddingBottomSystemWindowInsets is 5408.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 5423;
        public static final int BottomSheetBehavior_Layout_android_maxWidth = 5424;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 5425;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 5426;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 5427;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 5428;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 5429;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 5430;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 5431;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 5432;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 5433;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 5434;
        public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 5435;
        public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 5436;
        public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 5437;
        public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 5438;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 5439;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 5440;
        public static final int ButtonBarLayout_allowStacking = 5441;
        /**
         * These three CameraView_Layout_ values (5501 to 5503) are declared before the
         * CameraView_camera constants, yet they are numerically higher than all of them. The
         * camera constants start at 5442.
         */
        public static final int CameraView_Layout_layout_drawOnPictureSnapshot = 5501;
        public static final int CameraView_Layout_layout_drawOnPreview = 5502;
        public static final int CameraView_Layout_layout_drawOnVideoSnapshot = 5503;
        /**
         * The CameraView_camera constants count up one by one from 5442 in the order declared,
         * reaching 5453 at CameraView_cameraFrameProcessingExecutors.
         */
        public static final int CameraView_cameraAudio = 5442;
        public static final int CameraView_cameraAudioBitRate = 5443;
        public static final int CameraView_cameraAudioCodec = 5444;
        public static final int CameraView_cameraAutoFocusMarker = 5445;
        public static final int CameraView_cameraAutoFocusResetDelay = 5446;
        public static final int CameraView_cameraDrawHardwareOverlays = 5447;
        public static final int CameraView_cameraEngine = 5448;
        public static final int CameraView_cameraExperimental = 5449;
        public static final int CameraView_cameraFacing = 5450;
        public static final int CameraView_cameraFilter = 5451;
        public static final int CameraView_cameraFlash = 5452;
        public static final int CameraView_cameraFrameProcessingExecutors = 5453;
    }
}
