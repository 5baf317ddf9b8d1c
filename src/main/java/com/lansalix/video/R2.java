/*
 * Holds only int constants, grouped into nested classes named like Android resource types: anim,
 * array, attr, color, dimen, id, integer, layout, plurals, string, style and styleable. Every
 * field is static final with a literal initializer, so Java treats it as a compile-time constant
 * that callers may use in annotation arguments and switch case labels. The class has no methods,
 * no mutable state and no required call order. Its numbers run as one ascending sequence through
 * the kinds in alphabetical order of kind, from anim's 1 to styleable's 0x1b76 (7030), and the id
 * class adds a second run from 7031 to 7081. The compiler copies constant values into each class
 * that reads them, so a changed number reaches a caller only once that caller is recompiled.
 */
package com.lansalix.video;

/**
 * The class is final and contains only static nested classes, so nothing can subclass it and no
 * instance carries data. A caller reaches a value by kind and name; for example, R2.id.zxName_TV
 * resolves to 3465 and R2.anim.abc_fade_in resolves to 1.
 */
public final class R2 {
    /**
     * Holds only int fields and no int[] arrays. Each name is a group name, an underscore and an
     * attribute name, as in ActionBar_title. Values run from 5147 up to 0x1b76 (7030), and they
     * begin one past style's last value, time_dialog at 5146. The declarations switch from decimal
     * to hexadecimal partway through, but all of them stay inside this one nested class.
     */
    public static final class styleable {
        /**
         * Is listed first, yet its value 5176 comes after ActionBar's 5147 through 5175. Numbers
         * follow the group order ActionBar, then ActionBarLayout, then ActionMenuItemView (5177).
         * Neighbouring lines therefore do not always hold neighbouring values, so a caller should
         * refer to a field by name rather than compute one value from another.
         */
        public static final int ActionBarLayout_android_layout_gravity = 5176;
        public static final int ActionMenuItemView_android_minWidth = 5177;
        /**
         * 5147 is the lowest styleable value. The ActionBar group then runs without gaps to
         * ActionBar_titleTextStyle at 5175, which gives 29 attributes numbered in alphabetical
         * order of attribute name.
         */
        public static final int ActionBar_background = 5147;
        public static final int ActionBar_backgroundSplit = 5148;
        public static final int ActionBar_backgroundStacked = 5149;
        /**
         * ActionBar_contentInsetEnd (5150) and Toolbar_contentInsetEnd (0x1b1f, which is 6943)
         * share an attribute word but live in different groups with unrelated numbers. The group
         * prefix, not the suffix, decides which value a caller receives.
         */
        public static final int ActionBar_contentInsetEnd = 5150;
        public static final int ActionBar_contentInsetEndWithActions = 5151;
        public static final int ActionBar_contentInsetLeft = 5152;
        public static final int ActionBar_contentInsetRight = 5153;
        public static final int ActionBar_contentInsetStart = 5154;
        public static final int ActionBar_contentInsetStartWithNavigation = 5155;
        public static final int ActionBar_customNavigationLayout = 5156;
        public static final int ActionBar_displayOptions = 5157;
        public static final int ActionBar_divider = 5158;
        public static final int ActionBar_elevation = 5159;
        public static final int ActionBar_height = 5160;
        public static final int ActionBar_hideOnContentScroll = 5161;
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
        /**
         * ActionMode takes 5178 through 5183, directly after ActionMenuItemView's 5177, so this
         * group's values follow its source order again.
         */
        public static final int ActionMode_background = 5178;
        public static final int ActionMode_backgroundSplit = 5179;
        public static final int ActionMode_closeItemLayout = 5180;
        public static final int ActionMode_height = 5181;
        public static final int ActionMode_subtitleTextStyle = 5182;
        public static final int ActionMode_titleTextStyle = 5183;
        /**
         * ActivityChooserView holds 5184 and 5185, and AlertDialog then continues from 5186.
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 5184;
        public static final int ActivityChooserView_initialActivityCount = 5185;
        /**
         * AlertDialog runs from 5186 to 5193. Its one android_-prefixed attribute, android_layout,
         * sorts first by full name and therefore takes the group's lowest number.
         */
        public static final int AlertDialog_android_layout = 5186;
        public static final int AlertDialog_buttonIconDimen = 5187;
        public static final int AlertDialog_buttonPanelSideLayout = 5188;
        public static final int AlertDialog_listItemLayout = 5189;
        public static final int AlertDialog_listLayout = 5190;
        public static final int AlertDialog_multiChoiceItemLayout = 5191;
        public static final int AlertDialog_showTitle = 5192;
        public static final int AlertDialog_singleChoiceItemLayout = 5193;
        /**
         * The three AnimatedStateListDrawable groups sit back to back. Compat takes 5194 through
         * 5199, Item takes 5200 and 5201, and Transition takes 5202 through 5205, so
         * Transition_android_toId at 5205 closes the run.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 5194;
        public static final int AnimatedStateListDrawableCompat_android_dither = 5195;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 5196;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 5197;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 5198;
        public static final int AnimatedStateListDrawableCompat_android_visible = 5199;
        /**
         * Item has only two attributes, drawable at 5200 and id at 5201. They are ordered by
         * attribute name, which is why drawable comes before id.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 5200;
        public static final int AnimatedStateListDrawableItem_android_id = 5201;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 5202;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 5203;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 5204;
        public static final int AnimatedStateListDrawableTransition_android_toId = 5205;
        /**
         * AppBarLayout takes 5206 through 5213. AppBarLayoutStates follows with 5214 through 5217,
         * and AppBarLayout_Layout follows with 5218 and 5219. In this stretch the source order and
         * the numeric order agree.
         */
        public static final int AppBarLayout_android_background = 5206;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 5207;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 5208;
        public static final int AppBarLayout_elevation = 5209;
        public static final int AppBarLayout_expanded = 5210;
        public static final int AppBarLayout_liftOnScroll = 5211;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 5212;
        public static final int AppBarLayout_statusBarForeground = 5213;
        /**
         * The four state_ attributes are numbered alphabetically from 5214 (state_collapsed) to
         * 5217 (state_lifted). They form their own group, separate from AppBarLayout, even though
         * the names start the same way.
         */
        public static final int AppBarLayoutStates_state_collapsed = 5214;
        public static final int AppBarLayoutStates_state_collapsible = 5215;
        public static final int AppBarLayoutStates_state_liftable = 5216;
        public static final int AppBarLayoutStates_state_lifted = 5217;
        /**
         * These two layout attributes close the AppBarLayout family at 5218 and 5219.
         * AppCompatImageView then starts at 5220.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 5218;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 5219;
        /**
         * AppCompatImageView occupies 5220 through 5223. The android_src attribute sorts before
         * srcCompat, so it takes the group's first number.
         */
        public static final int AppCompatImageView_android_src = 5220;
        public static final int AppCompatImageView_srcCompat = 5221;
        public static final int AppCompatImageView_tint = 5222;
        public static final int AppCompatImageView_tintMode = 5223;
        /**
         * AppCompatSeekBar occupies 5224 through 5227, with android_thumb first at 5224.
         */
        public static final int AppCompatSeekBar_android_thumb = 5224;
        public static final int AppCompatSeekBar_tickMark = 5225;
        public static final int AppCompatSeekBar_tickMarkTint = 5226;
        public static final int AppCompatSeekBar_tickMarkTintMode = 5227;
        /**
         * AppCompatTextHelper holds seven android_ attributes, 5228 through 5234. The drawable
         * edges are ordered by name (Bottom, End, Left, Right, Start, Top) and not by position on
         * screen.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 5228;
        public static final int AppCompatTextHelper_android_drawableEnd = 5229;
        public static final int AppCompatTextHelper_android_drawableLeft = 5230;
        public static final int AppCompatTextHelper_android_drawableRight = 5231;
        public static final int AppCompatTextHelper_android_drawableStart = 5232;
        public static final int AppCompatTextHelper_android_drawableTop = 5233;
        public static final int AppCompatTextHelper_android_textAppearance = 5234;
        /**
         * AppCompatTextView spans 5235 to 5256, 22 attributes, and ends with textLocale just
         * before AppCompatTheme begins at 5257.
         */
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
         * AppCompatTheme is the largest group shown. It runs from 5257 to 5383, which is 5383 −
         * 5257 + 1 = 127 attributes, numbered in alphabetical order of attribute name.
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
        /**
         * The android_-prefixed theme attributes are ordered by their full name. They therefore
         * land between alertDialogTheme (5293) and autoCompleteTextViewStyle (5296), taking 5294
         * and 5295, rather than at the start of the group.
         */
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
        /**
         * The colour attributes colorAccent through colorSwitchThumbNormal hold 5307 to 5316.
         * These are sequence numbers, not colour values.
         */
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
        /**
         * The window attributes close the group, windowActionBar at 5374 through windowNoTitle at
         * 5383. Badge continues directly at 5384.
         */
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
         * Badge takes 5384 through 5390, seven attributes, from backgroundColor to verticalOffset.
         */
        public static final int Badge_backgroundColor = 5384;
        public static final int Badge_badgeGravity = 5385;
        public static final int Badge_badgeTextColor = 5386;
        public static final int Badge_horizontalOffset = 5387;
        public static final int Badge_maxCharacterCount = 5388;
        public static final int Badge_number = 5389;
        public static final int Badge_verticalOffset = 5390;
        /**
         * BaseProgressIndicator runs from 5391 to 5399. Its single android_ attribute,
         * android_indeterminate, takes the first number.
         */
        public static final int BaseProgressIndicator_android_indeterminate = 5391;
        public static final int BaseProgressIndicator_hideAnimationBehavior = 5392;
        public static final int BaseProgressIndicator_indicatorColor = 5393;
        public static final int BaseProgressIndicator_minHideDelay = 5394;
        public static final int BaseProgressIndicator_showAnimationBehavior = 5395;
        public static final int BaseProgressIndicator_showDelay = 5396;
        public static final int BaseProgressIndicator_trackColor = 5397;
        public static final int BaseProgressIndicator_trackCornerRadius = 5398;
        public static final int BaseProgressIndicator_trackThickness = 5399;
        /**
         * BottomAppBar holds 5400 through 5410, 11 attributes. BottomNavigationView then follows
         * at 5411.
         */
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
        /**
         * BottomNavigationView spans 5411 to 5422, ending with menu at 5422.
         */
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
         * BottomSheetBehavior_Layout runs from 5423 to 5440, 18 attributes. The two android_
         * attributes sort first and take 5423 and 5424.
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
        /**
         * ButtonBarLayout has one attribute at 5441. It is the last value before CameraView's
         * attributes start at 5442.
         */
        public static final int ButtonBarLayout_allowStacking = 5441;
        /**
         * Is listed before the CameraView_camera fields, but its values 5501 through 5503 are
         * numbered after the CameraView group's own attributes, which start at 5442. As with
         * ActionBarLayout, the plain group's attributes take numbers before those of the longer
         * group name.
         */
        public static final int CameraView_Layout_layout_drawOnPictureSnapshot = 5501;
        public static final int CameraView_Layout_layout_drawOnPreview = 5502;
        public static final int CameraView_Layout_layout_drawOnVideoSnapshot = 5503;
        /**
         * CameraView's attributes start at 5442 and run here to 5453
         * (cameraFrameProcessingExecutors). No constant in R2 uses 5454 through 5500, the stretch
         * that lies below CameraView_Layout's 5501.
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
        /**
         * 5453 is the last value of this run. The next declaration jumps to 5716, and no constant
         * in R2 takes 5504 through 5715.
         */
        public static final int CameraView_cameraFrameProcessingExecutors = 5453;
		/**
		 * Begins a tab-indented stretch; the indentation does not change meaning. The Constraint
		 * attributes shown here run from 5716 to 5745 (visibilityMode).
		 */
		public static final int Constraint_layout_constraintVertical_chainStyle = 5716;
		public static final int Constraint_layout_constraintVertical_weight = 5717;
		public static final int Constraint_layout_constraintWidth = 5718;
		public static final int Constraint_layout_constraintWidth_default = 5719;
		public static final int Constraint_layout_constraintWidth_max = 5720;
		public static final int Constraint_layout_constraintWidth_min = 5721;
		public static final int Constraint_layout_constraintWidth_percent = 5722;
		public static final int Constraint_layout_editor_absoluteX = 5723;
		public static final int Constraint_layout_editor_absoluteY = 5724;
		public static final int Constraint_layout_goneMarginBaseline = 5725;
		public static final int Constraint_layout_goneMarginBottom = 5726;
		public static final int Constraint_layout_goneMarginEnd = 5727;
		public static final int Constraint_layout_goneMarginLeft = 5728;
		public static final int Constraint_layout_goneMarginRight = 5729;
		public static final int Constraint_layout_goneMarginStart = 5730;
		public static final int Constraint_layout_goneMarginTop = 5731;
		public static final int Constraint_layout_marginBaseline = 5732;
		public static final int Constraint_layout_wrapBehaviorInParent = 5733;
		/**
		 * The motion and transition attributes, motionProgress at 5734 through
		 * transitionPathRotate at 5744, continue the same Constraint group without a break. They
		 * are ordered alphabetically after the layout_ entries.
		 */
		public static final int Constraint_motionProgress = 5734;
		public static final int Constraint_motionStagger = 5735;
		public static final int Constraint_pathMotionArc = 5736;
		public static final int Constraint_pivotAnchor = 5737;
		public static final int Constraint_polarRelativeTo = 5738;
		public static final int Constraint_quantizeMotionInterpolator = 5739;
		public static final int Constraint_quantizeMotionPhase = 5740;
		public static final int Constraint_quantizeMotionSteps = 5741;
		public static final int Constraint_transformPivotTarget = 5742;
		public static final int Constraint_transitionEasing = 5743;
		public static final int Constraint_transitionPathRotate = 5744;
		/**
		 * 5745 closes the Constraint run. The next value, 6098, belongs to CoordinatorLayout, and
		 * no constant in R2 uses 5746 through 6097.
		 */
		public static final int Constraint_visibilityMode = 5745;
		/**
		 * CoordinatorLayout_Layout takes 6100 through 6106 but is listed before
		 * CoordinatorLayout_keylines (6098) and statusBarBackground (6099). The plain group is
		 * numbered first, the same pattern as CameraView and CameraView_Layout.
		 */
		public static final int CoordinatorLayout_Layout_android_layout_gravity = 6100;
		public static final int CoordinatorLayout_Layout_layout_anchor = 6101;
		public static final int CoordinatorLayout_Layout_layout_anchorGravity = 6102;
		public static final int CoordinatorLayout_Layout_layout_behavior = 6103;
		public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 6104;
		public static final int CoordinatorLayout_Layout_layout_insetEdge = 6105;
		public static final int CoordinatorLayout_Layout_layout_keyline = 6106;
		/**
		 * keylines at 6098 is the lowest CoordinatorLayout value. Reading these fields in source
		 * order gives 6100…6106, then 6098 and 6099.
		 */
		public static final int CoordinatorLayout_keylines = 6098;
		public static final int CoordinatorLayout_statusBarBackground = 6099;
		/**
		 * CustomAttribute spans 6107 to 6117, 11 attributes, from attributeName to methodName.
		 */
		public static final int CustomAttribute_attributeName = 6107;
		public static final int CustomAttribute_customBoolean = 6108;
		public static final int CustomAttribute_customColorDrawableValue = 6109;
		public static final int CustomAttribute_customColorValue = 6110;
		public static final int CustomAttribute_customDimension = 6111;
		public static final int CustomAttribute_customFloatValue = 6112;
		public static final int CustomAttribute_customIntegerValue = 6113;
		public static final int CustomAttribute_customPixelDimension = 6114;
		public static final int CustomAttribute_customReference = 6115;
		public static final int CustomAttribute_customStringValue = 6116;
		public static final int CustomAttribute_methodName = 6117;
		/**
		 * DateDialogTableLayout holds 6118 through 6120. DialogXBaseRelativeLayout then begins at
		 * 6121.
		 */
		public static final int DateDialogTableLayout_column = 6118;
		public static final int DateDialogTableLayout_itemHeight = 6119;
		public static final int DateDialogTableLayout_marginDp = 6120;
		/**
		 * DialogXBaseRelativeLayout takes 6121 through 6123. DialogXMaxLayout follows with 6124
		 * through 6129, ending with minLayoutWidth.
		 */
		public static final int DialogXBaseRelativeLayout_autoSafeArea = 6121;
		public static final int DialogXBaseRelativeLayout_baseFocusable = 6122;
		public static final int DialogXBaseRelativeLayout_interceptBack = 6123;
		public static final int DialogXMaxLayout_interceptTouch = 6124;
		public static final int DialogXMaxLayout_lockWidth = 6125;
		public static final int DialogXMaxLayout_maxLayoutHeight = 6126;
		public static final int DialogXMaxLayout_maxLayoutWidth = 6127;
		public static final int DialogXMaxLayout_minLayoutHeight = 6128;
		public static final int DialogXMaxLayout_minLayoutWidth = 6129;
		/**
		 * DrawerArrowToggle runs from 6130 to 6137, eight attributes ordered by name.
		 */
		public static final int DrawerArrowToggle_arrowHeadLength = 6130;
		public static final int DrawerArrowToggle_arrowShaftLength = 6131;
		public static final int DrawerArrowToggle_barLength = 6132;
		public static final int DrawerArrowToggle_color = 6133;
		public static final int DrawerArrowToggle_drawableSize = 6134;
		public static final int DrawerArrowToggle_gapBetweenBars = 6135;
		public static final int DrawerArrowToggle_spinBars = 6136;
		public static final int DrawerArrowToggle_thickness = 6137;
		/**
		 * The ExtendedFloatingActionButton Behavior_Layout attributes are listed first but take
		 * 6144 and 6145. The group's own attributes take 6138 through 6143, so the plain group is
		 * again numbered ahead of the longer name.
		 */
		public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 6144;
		public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 6145;
		/**
		 * collapsedSize at 6138 is the lowest ExtendedFloatingActionButton value. shrinkMotionSpec
		 * ends that part at 6143.
		 */
		public static final int ExtendedFloatingActionButton_collapsedSize = 6138;
		public static final int ExtendedFloatingActionButton_elevation = 6139;
		public static final int ExtendedFloatingActionButton_extendMotionSpec = 6140;
		public static final int ExtendedFloatingActionButton_hideMotionSpec = 6141;
		public static final int ExtendedFloatingActionButton_showMotionSpec = 6142;
		public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 6143;
		/**
		 * FloatingActionButton_Behavior_Layout_behavior_autoHide is listed first but holds 6163,
		 * one past the group's last attribute useCompatPadding at 6162. The group itself starts at
		 * 6146.
		 */
		public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 6163;
		/**
		 * FloatingActionButton runs from 6146 (android_enabled) to 6162. Two constants named
		 * …_behavior_autoHide exist in different groups, with values 6144 and 6163, so the full
		 * prefix matters.
		 */
		public static final int FloatingActionButton_android_enabled = 6146;
		public static final int FloatingActionButton_backgroundTint = 6147;
		public static final int FloatingActionButton_backgroundTintMode = 6148;
		public static final int FloatingActionButton_borderWidth = 6149;
		public static final int FloatingActionButton_elevation = 6150;
		public static final int FloatingActionButton_ensureMinTouchTargetSize = 6151;
		public static final int FloatingActionButton_fabCustomSize = 6152;
		public static final int FloatingActionButton_fabSize = 6153;
		public static final int FloatingActionButton_hideMotionSpec = 6154;
		public static final int FloatingActionButton_hoveredFocusedTranslationZ = 6155;
		public static final int FloatingActionButton_maxImageSize = 6156;
		public static final int FloatingActionButton_pressedTranslationZ = 6157;
		public static final int FloatingActionButton_rippleColor = 6158;
		public static final int FloatingActionButton_shapeAppearance = 6159;
		public static final int FloatingActionButton_shapeAppearanceOverlay = 6160;
		public static final int FloatingActionButton_showMotionSpec = 6161;
		public static final int FloatingActionButton_useCompatPadding = 6162;
		/**
		 * FlowLayout holds 6164 and 6165. FocusImageView follows with six attributes, 6166 through
		 * 6171.
		 */
		public static final int FlowLayout_itemSpacing = 6164;
		public static final int FlowLayout_lineSpacing = 6165;
		public static final int FocusImageView_focus_error = 6166;
		public static final int FocusImageView_focus_fail_id = 6167;
		public static final int FocusImageView_focus_focusing = 6168;
		public static final int FocusImageView_focus_focusing_id = 6169;
		public static final int FocusImageView_focus_success = 6170;
		public static final int FocusImageView_focus_success_id = 6171;
		/**
		 * FontFamilyFont is listed before FontFamily, but FontFamily takes 6172 through 6178 and
		 * FontFamilyFont takes 6179 through 6188. The shorter group name again gets the lower
		 * numbers.
		 */
		public static final int FontFamilyFont_android_font = 6179;
		public static final int FontFamilyFont_android_fontStyle = 6180;
		public static final int FontFamilyFont_android_fontVariationSettings = 6181;
		public static final int FontFamilyFont_android_fontWeight = 6182;
		public static final int FontFamilyFont_android_ttcIndex = 6183;
		/**
		 * FontFamilyFont carries both android_font (6179) and font (6184) forms of the same
		 * attribute words. They are separate fields with separate numbers, 5 apart.
		 */
		public static final int FontFamilyFont_font = 6184;
		public static final int FontFamilyFont_fontStyle = 6185;
		public static final int FontFamilyFont_fontVariationSettings = 6186;
		public static final int FontFamilyFont_fontWeight = 6187;
		public static final int FontFamilyFont_ttcIndex = 6188;
		/**
		 * FontFamily's fontProvider attributes run from 6172 to 6178, which puts them numerically
		 * just before the FontFamilyFont entries above.
		 */
		public static final int FontFamily_fontProviderAuthority = 6172;
		public static final int FontFamily_fontProviderCerts = 6173;
		public static final int FontFamily_fontProviderFetchStrategy = 6174;
		public static final int FontFamily_fontProviderFetchTimeout = 6175;
		public static final int FontFamily_fontProviderPackage = 6176;
		public static final int FontFamily_fontProviderQuery = 6177;
		public static final int FontFamily_fontProviderSystemFontFamily = 6178;
		/**
		 * ForegroundLinearLayout holds 6189 through 6191. Fragment continues at 6192.
		 */
		public static final int ForegroundLinearLayout_android_foreground = 6189;
		public static final int ForegroundLinearLayout_android_foregroundGravity = 6190;
		public static final int ForegroundLinearLayout_foregroundInsidePadding = 6191;
		/**
		 * Fragment takes 6192 through 6194. FragmentContainerView takes 6195 and 6196 and has only
		 * name and tag.
		 */
		public static final int Fragment_android_id = 6192;
		public static final int Fragment_android_name = 6193;
		public static final int Fragment_android_tag = 6194;
		public static final int FragmentContainerView_android_name = 6195;
		public static final int FragmentContainerView_android_tag = 6196;
		/**
		 * GradientColor spans 6197 to 6208, 12 attributes. GradientColorItem then holds color at
		 * 6209 and offset at 6210.
		 */
		public static final int GradientColor_android_centerColor = 6197;
		public static final int GradientColor_android_centerX = 6198;
		public static final int GradientColor_android_centerY = 6199;
		public static final int GradientColor_android_endColor = 6200;
		public static final int GradientColor_android_endX = 6201;
		public static final int GradientColor_android_endY = 6202;
		public static final int GradientColor_android_gradientRadius = 6203;
		public static final int GradientColor_android_startColor = 6204;
		public static final int GradientColor_android_startX = 6205;
		public static final int GradientColor_android_startY = 6206;
		public static final int GradientColor_android_tileMode = 6207;
		public static final int GradientColor_android_type = 6208;
		public static final int GradientColorItem_android_color = 6209;
		public static final int GradientColorItem_android_offset = 6210;
		/**
		 * ImageFilterView holds 14 attributes, 6211 through 6224, from altSrc to warmth.
		 */
		public static final int ImageFilterView_altSrc = 6211;
		public static final int ImageFilterView_blendSrc = 6212;
		public static final int ImageFilterView_brightness = 6213;
		public static final int ImageFilterView_contrast = 6214;
		public static final int ImageFilterView_crossfade = 6215;
		public static final int ImageFilterView_imagePanX = 6216;
		public static final int ImageFilterView_imagePanY = 6217;
		public static final int ImageFilterView_imageRotate = 6218;
		public static final int ImageFilterView_imageZoom = 6219;
		public static final int ImageFilterView_overlay = 6220;
		public static final int ImageFilterView_round = 6221;
		public static final int ImageFilterView_roundPercent = 6222;
		public static final int ImageFilterView_saturation = 6223;
		public static final int ImageFilterView_warmth = 6224;
		/**
		 * Insets takes 6225 through 6228, with one attribute for each edge, ordered Bottom, Left,
		 * Right, Top.
		 */
		public static final int Insets_paddingBottomSystemWindowInsets = 6225;
		public static final int Insets_paddingLeftSystemWindowInsets = 6226;
		public static final int Insets_paddingRightSystemWindowInsets = 6227;
		public static final int Insets_paddingTopSystemWindowInsets = 6228;
		/**
		 * JCameraView spans 6229 to 6234. KeyAttribute then starts at 6235.
		 */
		public static final int JCameraView_duration_max = 6229;
		public static final int JCameraView_iconLeft = 6230;
		public static final int JCameraView_iconMargin = 6231;
		public static final int JCameraView_iconRight = 6232;
		public static final int JCameraView_iconSize = 6233;
		public static final int JCameraView_iconSrc = 6234;
		/**
		 * KeyAttribute runs from 6235 to 6253, 19 attributes. The twelve android_ ones sort first
		 * and occupy 6235 through 6246.
		 */
		public static final int KeyAttribute_android_alpha = 6235;
		public static final int KeyAttribute_android_elevation = 6236;
		public static final int KeyAttribute_android_rotation = 6237;
		public static final int KeyAttribute_android_rotationX = 6238;
		public static final int KeyAttribute_android_rotationY = 6239;
		public static final int KeyAttribute_android_scaleX = 6240;
		public static final int KeyAttribute_android_scaleY = 6241;
		public static final int KeyAttribute_android_transformPivotX = 6242;
		public static final int KeyAttribute_android_transformPivotY = 6243;
		public static final int KeyAttribute_android_translationX = 6244;
		public static final int KeyAttribute_android_translationY = 6245;
		public static final int KeyAttribute_android_translationZ = 6246;
		public static final int KeyAttribute_curveFit = 6247;
		public static final int KeyAttribute_framePosition = 6248;
		public static final int KeyAttribute_motionProgress = 6249;
		public static final int KeyAttribute_motionTarget = 6250;
		public static final int KeyAttribute_transformPivotTarget = 6251;
		public static final int KeyAttribute_transitionEasing = 6252;
		public static final int KeyAttribute_transitionPathRotate = 6253;
		/**
		 * KeyCycle spans 6254 to 6274, 21 attributes. The attribute words it shares with
		 * KeyAttribute, such as curveFit (6264 here, 6247 there), have different numbers in each
		 * group.
		 */
		public static final int KeyCycle_android_alpha = 6254;
		public static final int KeyCycle_android_elevation = 6255;
		public static final int KeyCycle_android_rotation = 6256;
		public static final int KeyCycle_android_rotationX = 6257;
		public static final int KeyCycle_android_rotationY = 6258;
		public static final int KeyCycle_android_scaleX = 6259;
		public static final int KeyCycle_android_scaleY = 6260;
		public static final int KeyCycle_android_translationX = 6261;
		public static final int KeyCycle_android_translationY = 6262;
		public static final int KeyCycle_android_translationZ = 6263;
		public static final int KeyCycle_curveFit = 6264;
		public static final int KeyCycle_framePosition = 6265;
		public static final int KeyCycle_motionProgress = 6266;
		public static final int KeyCycle_motionTarget = 6267;
		public static final int KeyCycle_transitionEasing = 6268;
		public static final int KeyCycle_transitionPathRotate = 6269;
		public static final int KeyCycle_waveOffset = 6270;
		public static final int KeyCycle_wavePeriod = 6271;
		public static final int KeyCycle_wavePhase = 6272;
		public static final int KeyCycle_waveShape = 6273;
		public static final int KeyCycle_waveVariesBy = 6274;
		/**
		 * KeyPosition takes 6275 through 6286, from curveFit to transitionEasing.
		 */
		public static final int KeyPosition_curveFit = 6275;
		public static final int KeyPosition_drawPath = 6276;
		public static final int KeyPosition_framePosition = 6277;
		public static final int KeyPosition_keyPositionType = 6278;
		public static final int KeyPosition_motionTarget = 6279;
		public static final int KeyPosition_pathMotionArc = 6280;
		public static final int KeyPosition_percentHeight = 6281;
		public static final int KeyPosition_percentWidth = 6282;
		public static final int KeyPosition_percentX = 6283;
		public static final int KeyPosition_percentY = 6284;
		public static final int KeyPosition_sizePercent = 6285;
		public static final int KeyPosition_transitionEasing = 6286;
		/**
		 * KeyTimeCycle runs from 6287 to 6307, 21 attributes. Among its wave attributes is
		 * waveDecay (6303), a name KeyCycle does not declare.
		 */
		public static final int KeyTimeCycle_android_alpha = 6287;
		public static final int KeyTimeCycle_android_elevation = 6288;
		public static final int KeyTimeCycle_android_rotation = 6289;
		public static final int KeyTimeCycle_android_rotationX = 6290;
		public static final int KeyTimeCycle_android_rotationY = 6291;
		public static final int KeyTimeCycle_android_scaleX = 6292;
		public static final int KeyTimeCycle_android_scaleY = 6293;
		public static final int KeyTimeCycle_android_translationX = 6294;
		public static final int KeyTimeCycle_android_translationY = 6295;
		public static final int KeyTimeCycle_android_translationZ = 6296;
		public static final int KeyTimeCycle_curveFit = 6297;
		public static final int KeyTimeCycle_framePosition = 6298;
		public static final int KeyTimeCycle_motionProgress = 6299;
		public static final int KeyTimeCycle_motionTarget = 6300;
		public static final int KeyTimeCycle_transitionEasing = 6301;
		public static final int KeyTimeCycle_transitionPathRotate = 6302;
		public static final int KeyTimeCycle_waveDecay = 6303;
		public static final int KeyTimeCycle_waveOffset = 6304;
		public static final int KeyTimeCycle_wavePeriod = 6305;
		public static final int KeyTimeCycle_wavePhase = 6306;
		public static final int KeyTimeCycle_waveShape = 6307;
		/**
		 * KeyTrigger spans 6308 to 6320, 13 attributes. Layout continues at 6321.
		 */
		public static final int KeyTrigger_framePosition = 6308;
		public static final int KeyTrigger_motionTarget = 6309;
		public static final int KeyTrigger_motion_postLayoutCollision = 6310;
		public static final int KeyTrigger_motion_triggerOnCollision = 6311;
		public static final int KeyTrigger_onCross = 6312;
		public static final int KeyTrigger_onNegativeCross = 6313;
		public static final int KeyTrigger_onPositiveCross = 6314;
		public static final int KeyTrigger_triggerId = 6315;
		public static final int KeyTrigger_triggerReceiver = 6316;
		public static final int KeyTrigger_triggerSlack = 6317;
		public static final int KeyTrigger_viewTransitionOnCross = 6318;
		public static final int KeyTrigger_viewTransitionOnNegativeCross = 6319;
		public static final int KeyTrigger_viewTransitionOnPositiveCross = 6320;
		/**
		 * Layout runs from 6321 to 6396, which is 6396 − 6321 + 1 = 76 attributes. Its nine
		 * android_ entries take 6321 through 6329.
		 */
		public static final int Layout_android_layout_height = 6321;
		public static final int Layout_android_layout_marginBottom = 6322;
		public static final int Layout_android_layout_marginEnd = 6323;
		public static final int Layout_android_layout_marginLeft = 6324;
		public static final int Layout_android_layout_marginRight = 6325;
		public static final int Layout_android_layout_marginStart = 6326;
		public static final int Layout_android_layout_marginTop = 6327;
		public static final int Layout_android_layout_width = 6328;
		public static final int Layout_android_orientation = 6329;
		public static final int Layout_barrierAllowsGoneWidgets = 6330;
		public static final int Layout_barrierDirection = 6331;
		public static final int Layout_barrierMargin = 6332;
		public static final int Layout_chainUseRtl = 6333;
		public static final int Layout_constraint_referenced_ids = 6334;
		public static final int Layout_constraint_referenced_tags = 6335;
		public static final int Layout_guidelineUseRtl = 6336;
		public static final int Layout_layout_constrainedHeight = 6337;
		public static final int Layout_layout_constrainedWidth = 6338;
		/**
		 * The constraint anchors are numbered alphabetically by attribute name. For example,
		 * layout_constraintBaseline_creator is 6339 and layout_constraintBottom_creator is 6343,
		 * so their numeric spacing tells nothing about any relation between the attributes.
		 */
		public static final int Layout_layout_constraintBaseline_creator = 6339;
		public static final int Layout_layout_constraintBaseline_toBaselineOf = 6340;
		public static final int Layout_layout_constraintBaseline_toBottomOf = 6341;
		public static final int Layout_layout_constraintBaseline_toTopOf = 6342;
		public static final int Layout_layout_constraintBottom_creator = 6343;
		public static final int Layout_layout_constraintBottom_toBottomOf = 6344;
		public static final int Layout_layout_constraintBottom_toTopOf = 6345;
		public static final int Layout_layout_constraintCircle = 6346;
		public static final int Layout_layout_constraintCircleAngle = 6347;
		public static final int Layout_layout_constraintCircleRadius = 6348;
		public static final int Layout_layout_constraintDimensionRatio = 6349;
		public static final int Layout_layout_constraintEnd_toEndOf = 6350;
		public static final int Layout_layout_constraintEnd_toStartOf = 6351;
		public static final int Layout_layout_constraintGuide_begin = 6352;
		public static final int Layout_layout_constraintGuide_end = 6353;
		public static final int Layout_layout_constraintGuide_percent = 6354;
		public static final int Layout_layout_constraintHeight = 6355;
		public static final int Layout_layout_constraintHeight_default = 6356;
		public static final int Layout_layout_constraintHeight_max = 6357;
		public static final int Layout_layout_constraintHeight_min = 6358;
		public static final int Layout_layout_constraintHeight_percent = 6359;
		public static final int Layout_layout_constraintHorizontal_bias = 6360;
		public static final int Layout_layout_constraintHorizontal_chainStyle = 6361;
		public static final int Layout_layout_constraintHorizontal_weight = 6362;
		public static final int Layout_layout_constraintLeft_creator = 6363;
		public static final int Layout_layout_constraintLeft_toLeftOf = 6364;
		public static final int Layout_layout_constraintLeft_toRightOf = 6365;
		public static final int Layout_layout_constraintRight_creator = 6366;
		public static final int Layout_layout_constraintRight_toLeftOf = 6367;
		public static final int Layout_layout_constraintRight_toRightOf = 6368;
		public static final int Layout_layout_constraintStart_toEndOf = 6369;
		public static final int Layout_layout_constraintStart_toStartOf = 6370;
		public static final int Layout_layout_constraintTop_creator = 6371;
		public static final int Layout_layout_constraintTop_toBottomOf = 6372;
		public static final int Layout_layout_constraintTop_toTopOf = 6373;
		public static final int Layout_layout_constraintVertical_bias = 6374;
		public static final int Layout_layout_constraintVertical_chainStyle = 6375;
		public static final int Layout_layout_constraintVertical_weight = 6376;
		public static final int Layout_layout_constraintWidth = 6377;
		public static final int Layout_layout_constraintWidth_default = 6378;
		public static final int Layout_layout_constraintWidth_max = 6379;
		public static final int Layout_layout_constraintWidth_min = 6380;
		public static final int Layout_layout_constraintWidth_percent = 6381;
		public static final int Layout_layout_editor_absoluteX = 6382;
		public static final int Layout_layout_editor_absoluteY = 6383;
		public static final int Layout_layout_goneMarginBaseline = 6384;
		public static final int Layout_layout_goneMarginBottom = 6385;
		public static final int Layout_layout_goneMarginEnd = 6386;
		public static final int Layout_layout_goneMarginLeft = 6387;
		public static final int Layout_layout_goneMarginRight = 6388;
		public static final int Layout_layout_goneMarginStart = 6389;
		public static final int Layout_layout_goneMarginTop = 6390;
		public static final int Layout_layout_marginBaseline = 6391;
		public static final int Layout_layout_wrapBehaviorInParent = 6392;
		/**
		 * The four size bounds, maxHeight through minWidth, close the Layout group at 6393 through
		 * 6396.
		 */
		public static final int Layout_maxHeight = 6393;
		public static final int Layout_maxWidth = 6394;
		public static final int Layout_minHeight = 6395;
		public static final int Layout_minWidth = 6396;
		/**
		 * LinearLayoutCompat_Layout is listed first with 6406 through 6409, while the plain
		 * LinearLayoutCompat entries take 6397 through 6404. No constant in R2 takes 6405.
		 */
		public static final int LinearLayoutCompat_Layout_android_layout_gravity = 6406;
		public static final int LinearLayoutCompat_Layout_android_layout_height = 6407;
		public static final int LinearLayoutCompat_Layout_android_layout_weight = 6408;
		public static final int LinearLayoutCompat_Layout_android_layout_width = 6409;
		/**
		 * android_baselineAligned at 6397 is the lowest LinearLayoutCompat value. The android_
		 * entries fill 6397 through 6401, and divider continues at 6402.
		 */
		public static final int LinearLayoutCompat_android_baselineAligned = 6397;
		public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 6398;
		public static final int LinearLayoutCompat_android_gravity = 6399;
		public static final int LinearLayoutCompat_android_orientation = 6400;
		public static final int LinearLayoutCompat_android_weightSum = 6401;
		public static final int LinearLayoutCompat_divider = 6402;
		public static final int LinearLayoutCompat_dividerPadding = 6403;
		/**
		 * 6404 is the last decimal value in this class. The declarations after it switch to
		 * hexadecimal, starting at 0x1a63, which is 6755, and no constant in R2 takes 6410 through
		 * 6754.
		 */
		public static final int LinearLayoutCompat_measureWithLargestChild = 6404;


    /**
     * The indentation changes here, but the enclosing brace is still styleable's, so these
     * hexadecimal fields belong to the same class. 0x1a63 converts to 26 × 256 + 99 = 6755, and
     * Slider runs from here to 0x1a6c, which is 6764.
     */
    public static final int Slider_thumbStrokeColor = 0x1a63;

    public static final int Slider_thumbStrokeWidth = 0x1a64;

    /**
     * The three tick colour entries take 0x1a65, 0x1a66 and 0x1a67 (6757, 6758 and 6759). As with
     * every field here, these are sequence numbers and not colours.
     */
    public static final int Slider_tickColor = 0x1a65;

    public static final int Slider_tickColorActive = 0x1a66;

    public static final int Slider_tickColorInactive = 0x1a67;

    public static final int Slider_tickVisible = 0x1a68;

    public static final int Slider_trackColor = 0x1a69;

    public static final int Slider_trackColorActive = 0x1a6a;

    public static final int Slider_trackColorInactive = 0x1a6b;

    /**
     * trackHeight at 0x1a6c (6764) closes Slider. Numerically, the next value belongs to
     * Snackbar_snackbarButtonStyle at 0x1a6d, not to the SnackbarLayout field written next.
     */
    public static final int Slider_trackHeight = 0x1a6c;

    /**
     * SnackbarLayout is listed before Snackbar but takes 0x1a70 through 0x1a77 (6768 through
     * 6775). Snackbar's three fields take 0x1a6d through 0x1a6f (6765 through 6767), so the
     * shorter group name again gets the lower numbers.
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
     * Snackbar_snackbarButtonStyle is 0x1a6d, which is 6765, one past Slider_trackHeight. It sits
     * three values below the SnackbarLayout entries listed above it.
     */
    public static final int Snackbar_snackbarButtonStyle = 0x1a6d;

    public static final int Snackbar_snackbarStyle = 0x1a6e;

    public static final int Snackbar_snackbarTextViewStyle = 0x1a6f;

    /**
     * SpectrumView's four sv_ attributes take 0x1a78 through 0x1a7b (6776 through 6779).
     */
    public static final int SpectrumView_sv_color = 0x1a78;

    public static final int SpectrumView_sv_line = 0x1a79;

    public static final int SpectrumView_sv_note = 0x1a7a;

    public static final int SpectrumView_sv_space = 0x1a7b;

    /**
     * Spinner spans 0x1a7c to 0x1a80 (6780 through 6784). Its only non-android attribute,
     * popupTheme, comes last.
     */
    public static final int Spinner_android_dropDownWidth = 0x1a7c;

    public static final int Spinner_android_entries = 0x1a7d;

    public static final int Spinner_android_popupBackground = 0x1a7e;

    public static final int Spinner_android_prompt = 0x1a7f;

    public static final int Spinner_popupTheme = 0x1a80;

    /**
     * State holds android_id at 0x1a81 (6785) and constraints at 0x1a82 (6786).
     */
    public static final int State_android_id = 0x1a81;

    public static final int State_constraints = 0x1a82;

    /**
     * StateListDrawableItem is listed before StateListDrawable but holds 0x1a89 (6793). It comes
     * numerically after StateListDrawable's six attributes, 0x1a83 through 0x1a88 (6787 through
     * 6792).
     */
    public static final int StateListDrawableItem_android_drawable = 0x1a89;

    /**
     * StateListDrawable starts at 0x1a83, which is 6787, and runs to android_visible at 0x1a88,
     * which is 6792.
     */
    public static final int StateListDrawable_android_constantSize = 0x1a83;

    public static final int StateListDrawable_android_dither = 0x1a84;

    public static final int StateListDrawable_android_enterFadeDuration = 0x1a85;

    public static final int StateListDrawable_android_exitFadeDuration = 0x1a86;

    public static final int StateListDrawable_android_variablePadding = 0x1a87;

    public static final int StateListDrawable_android_visible = 0x1a88;

    /**
     * StateSet has a single attribute at 0x1a8a (6794). It sits between StateListDrawableItem's
     * 6793 and SwitchCompat's first value at 6795.
     */
    public static final int StateSet_defaultState = 0x1a8a;

    /**
     * SwitchCompat spans 0x1a8b to 0x1a98 (6795 through 6808), 14 attributes. Its three android_
     * entries sort first.
     */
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

    /**
     * SwitchMaterial has one attribute at 0x1a99 (6809). TabItem follows with three android_
     * attributes, 0x1a9a through 0x1a9c (6810 through 6812).
     */
    public static final int SwitchMaterial_useMaterialThemeColors = 0x1a99;

    public static final int TabItem_android_icon = 0x1a9a;

    public static final int TabItem_android_layout = 0x1a9b;

    public static final int TabItem_android_text = 0x1a9c;

    /**
     * TabLayout runs from 0x1a9d to 0x1ab6 (6813 through 6838), 26 attributes.
     * TabLayout_tabIndicator here (0x1aa2, 6818) differs from attr.tabIndicator (1035), so the two
     * classes are not interchangeable.
     */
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
     * TextAppearance spans 0x1ab7 to 0x1ac6 (6839 through 6854). It declares both
     * android_fontFamily (6839) and fontFamily (6851) as separate entries.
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

    /**
     * TextEffects takes 0x1ac7 through 0x1ad4 (6855 through 6868). It shares several android_
     * attribute words with TextAppearance, but each group has its own numbers.
     */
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

    /**
     * TextInputEditText has one attribute at 0x1ad5 (6869). It directly precedes TextInputLayout's
     * first value at 6870.
     */
    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 0x1ad5;

    /**
     * TextInputLayout runs from 0x1ad6 to 0x1b16 (6870 through 6934), which is 65 attributes, the
     * largest group in the hexadecimal part.
     */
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

    /**
     * 0x1aff is 6911, the last value before the high byte changes.
     */
    public static final int TextInputLayout_hintEnabled = 0x1aff;

    /**
     * 0x1b00 is 27 × 256 = 6912, one past hintEnabled's 0x1aff (6911). The hexadecimal digits roll
     * over, but the sequence continues without a gap.
     */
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

    /**
     * suffixTextColor at 0x1b16 (6934) closes TextInputLayout. ThemeEnforcement follows with
     * 0x1b17 through 0x1b19 (6935 through 6937).
     */
    public static final int TextInputLayout_suffixTextColor = 0x1b16;

    public static final int ThemeEnforcement_android_textAppearance = 0x1b17;

    public static final int ThemeEnforcement_enforceMaterialTheme = 0x1b18;

    public static final int ThemeEnforcement_enforceTextAppearance = 0x1b19;

    /**
     * Toolbar spans 0x1b1a to 0x1b37 (6938 through 6967), 30 attributes. Its two android_ entries
     * take the first two numbers.
     */
    public static final int Toolbar_android_gravity = 0x1b1a;

    public static final int Toolbar_android_minHeight = 0x1b1b;

    public static final int Toolbar_buttonGravity = 0x1b1c;

    public static final int Toolbar_collapseContentDescription = 0x1b1d;

    public static final int Toolbar_collapseIcon = 0x1b1e;

    /**
     * Toolbar_contentInsetEnd is 0x1b1f, which is 6943. It differs from
     * ActionBar_contentInsetEnd's 5150 even though the attribute word is the same.
     */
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

    /**
     * Tooltip takes 0x1b38 through 0x1b3e (6968 through 6974). Only its last entry,
     * backgroundTint, lacks the android_ prefix.
     */
    public static final int Tooltip_android_layout_margin = 0x1b38;

    public static final int Tooltip_android_minHeight = 0x1b39;

    public static final int Tooltip_android_minWidth = 0x1b3a;

    public static final int Tooltip_android_padding = 0x1b3b;

    public static final int Tooltip_android_text = 0x1b3c;

    public static final int Tooltip_android_textAppearance = 0x1b3d;

    public static final int Tooltip_backgroundTint = 0x1b3e;

    /**
     * Transform spans 0x1b3f to 0x1b4a (6975 through 6986). Transition then takes 0x1b4b through
     * 0x1b55 (6987 through 6997).
     */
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

    /**
     * Variant holds five attributes, 0x1b56 through 0x1b5a (6998 through 7002), from constraints
     * to region_widthMoreThan.
     */
    public static final int Variant_constraints = 0x1b56;

    public static final int Variant_region_heightLessThan = 0x1b57;

    public static final int Variant_region_heightMoreThan = 0x1b58;

    public static final int Variant_region_widthLessThan = 0x1b59;

    public static final int Variant_region_widthMoreThan = 0x1b5a;

    /**
     * View takes 0x1b5b through 0x1b5f (7003 through 7007). ViewBackgroundHelper follows with 7008
     * through 7010.
     */
    public static final int View_android_focusable = 0x1b5b;

    public static final int View_android_theme = 0x1b5c;

    public static final int View_paddingEnd = 0x1b5d;

    public static final int View_paddingStart = 0x1b5e;

    public static final int View_theme = 0x1b5f;

    public static final int ViewBackgroundHelper_android_background = 0x1b60;

    public static final int ViewBackgroundHelper_backgroundTint = 0x1b61;

    public static final int ViewBackgroundHelper_backgroundTintMode = 0x1b62;

    /**
     * ViewPager2 has a single attribute at 0x1b63 (7011). ViewStubCompat then takes 0x1b64 through
     * 0x1b66 (7012 through 7014).
     */
    public static final int ViewPager2_android_orientation = 0x1b63;

    public static final int ViewStubCompat_android_id = 0x1b64;

    public static final int ViewStubCompat_android_inflatedId = 0x1b65;

    public static final int ViewStubCompat_android_layout = 0x1b66;

    /**
     * ViewTransition spans 0x1b67 to 0x1b75 (7015 through 7029), 15 attributes. The capitalised
     * SharedValue and SharedValueId sort first.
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
     * 0x1b76 is 27 × 256 + 118 = 7030, the top of the sequence outside id's later additions. The
     * id class numbers its added fields from 7031 so that they clear this value.
     */
    public static final int include_constraintSet = 0x1b76;
    }
    /**
     * Holds two runs. The first is hexadecimal, 0x1104 through 0x1145 (4356 through 4421), and
     * continues from string's last value, year at 4355. The second is decimal, 4967 through 5146,
     * and ends just below styleable's first value at 5147.
     */
    public static final class style {

    /**
     * 0x1104 is 17 × 256 + 4 = 4356. Every hexadecimal style field that follows steps up by one
     * from here.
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

    public static final int Base_DialogWindowTitleBackground_AppCompat = 0x1117;

    /**
     * 0x1118 is 4376. The missing space before the literal has no effect on the value.
     */
    public static final int Base_DialogWindowTitle_AppCompat =0x1118;

    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 0x1119;

    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 0x111a;

    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 0x111b;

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

    /**
     * 0x1145 is 4421, the end of the hexadecimal run. The next field jumps to 4967, and no
     * constant in R2 takes 4422 through 4966.
     */
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x1145;

        /**
         * Starts the decimal run at 4967. Each following field steps up by one, through 180
         * values, to time_dialog at 5146.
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
        public static final int Widget_Support_CoordinatorLayout = 5140;
        /**
         * The lowercase names, actionActivity through time_dialog, come after every capitalised
         * Widget_ name and take 5141 through 5146. This places uppercase before lowercase, as in
         * character-code order.
         */
        public static final int actionActivity = 5141;
        public static final int bgDimEnable = 5142;
        public static final int dialogstyle = 5143;
        public static final int scstyle = 5144;
        public static final int style_btn = 5145;
        /**
         * 5146 is the highest style value. styleable's ActionBar_background, at 5147, continues
         * the sequence.
         */
        public static final int time_dialog = 5146;
    }
    /**
     * Holds two runs: 3761 through 3901 (141 fields) and 4301 through 4355 (55 fields). No
     * constant in R2 takes 3902 through 4300.
     */
    public static final class string {
        /**
         * 3761 is one past plurals' single value, 3760, so string continues the layout, plurals,
         * string order of kinds.
         */
        public static final int a_label_recgtime = 3761;
        public static final int abc_action_bar_home_description = 3762;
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
         * The app-level names, such as about (3803) and action_settings (3804), take their places
         * in the same alphabetical numbering as the abc_ names before them, rather than in a
         * separate block.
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
        public static final int cameraview_default_autofocus_marker = 3850;
        /**
         * The cameraview_filter_ names occupy 3851 through 3872 in alphabetical order. A filter's
         * number says nothing about its position in any list a caller might show.
         */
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
        public static final int cancel = 3873;
        public static final int cancle = 3874;
        public static final int carNumber_default = 3875;
        public static final int card_complete = 3876;
        public static final int card_not_complete = 3877;
        public static final int caseNumber_default = 3878;
        public static final int caseSave = 3879;
        public static final int caseScopeDefault = 3880;
        public static final int caseScopeUP = 3881;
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
         * 3901 ends the first run. The next field, ps_stop_audio, is 4301, a jump of 400.
         */
        public static final int cui_a_msg_empty_tips = 3901;
        /**
         * Begins the second run at 4301. It ends with year at 4355, and style's first value,
         * 0x1104, is 4356.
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
        public static final int selectDefault = 4318;
        public static final int share_room = 4319;
        public static final int snapshot_click = 4320;
        public static final int start_download = 4321;
        public static final int start_download_hint = 4322;
        public static final int start_downloading = 4323;
        public static final int status_bar_notification_info_overflow = 4324;
        public static final int sure = 4325;
        public static final int tess_two = 4326;
        public static final int time_error = 4327;
        public static final int title = 4328;
        public static final int title_activity_video = 4329;
        public static final int title_settings_dialog = 4330;
        public static final int tokenTimeOut = 4331;
        public static final int tokenTimeOutContent = 4332;
        public static final int tokenTimeOutTile = 4333;
        public static final int trytouseocr = 4334;
        public static final int un_share_room = 4335;
        public static final int unknow_card = 4336;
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
         * 4355 is the highest string value. It sits one below style's first value, 0x1104 = 4356.
         */
        public static final int year = 4355;
    }
    /**
     * Declares a single field, 3760. It sits between layout's last value, 3759, and string's
     * first, 3761.
     */
    public static final class plurals {
        public static final int mtrl_badge_content_description = 3760;
    }
    /**
     * Runs from 3496 to 3759 with no gaps, 264 fields. It starts one past integer's last value,
     * 3495.
     */
    public static final class layout {
        /**
         * 3496 is the lowest layout value, so any layout field's offset from here matches its
         * position in this list. For example, abc_tooltip at 3524 is the 29th entry.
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
        /**
         * The app-level layouts, beginning with act_test at 3525, are interleaved alphabetically
         * with the library names rather than grouped apart.
         */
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
         * 3759 closes the class, and plurals' 3760 follows.
         */
        public static final int xuanxiang_video = 3759;
    }
    /**
     * Holds 30 fields, 3466 through 3495, between id's first run, which ends at 3465, and layout's
     * start at 3496.
     */
    public static final class integer {
        public static final int abc_config_activityDefaultDur = 3466;
        public static final int abc_config_activityShortDur = 3467;
        public static final int app_bar_elevation_anim_duration = 3468;
        public static final int bottom_sheet_slide_duration = 3469;
        public static final int cancel_button_image_alpha = 3470;
        public static final int config_tooltipAnimTime = 3471;
        public static final int design_snackbar_text_max_lines = 3472;
        public static final int design_tab_indicator_anim_duration_ms = 3473;
        /**
         * dispatcher_period is 3474, a sequence number like its neighbours. Nothing here makes it
         * a period length or a duration.
         */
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
        public static final int status_bar_notification_info_maxnum = 3495;
    }
    /**
     * Holds two runs: 2371 through 3465 (1095 fields) and 7031 through 7081 (51 fields). The
     * second run sits above every other value in R2, so no id shares a number with another
     * constant here.
     */
    public static final class id {
        /**
         * 2371 is the lowest id. The capitalised names come first and fill 2371 through 2408,
         * ending with WuSun_Tv, before the lowercase names begin.
         */
        public static final int AccCom_ListView = 2371;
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
        /**
         * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take 2399 through 2401. They are plain sequence
         * numbers, so they cannot be combined as bit flags.
         */
        public static final int SHOW_ALL = 2399;
        public static final int SHOW_PATH = 2400;
        public static final int SHOW_PROGRESS = 2401;
        public static final int TOP_END = 2402;
        public static final int TOP_START = 2403;
        public static final int TobeproCessed_LV = 2404;
        public static final int Tv_affirm = 2405;
        public static final int Tv_cancle = 2406;
        public static final int VersionCode_Tv = 2407;
        public static final int WuSun_Tv = 2408;
        /**
         * aac at 2409 is the first lowercase name, one past WuSun_Tv's 2408.
         */
        public static final int aac = 2409;
        public static final int aacEld = 2410;
        public static final int about_ly = 2411;
        public static final int accelerate = 2412;
        public static final int accessibility_action_clickable_span = 2413;
        /**
         * The numbered accessibility actions follow text order, not numeric order. _0 is 2414, _1
         * is 2415, _10 through _19 take 2416 through 2425, and _2 is 2426. A caller cannot derive
         * an action's id by adding its digit to a base.
         */
        public static final int accessibility_custom_action_0 = 2414;
        public static final int accessibility_custom_action_1 = 2415;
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
         * accessibility_custom_action_2 is 2426, 12 above _1. Only _10 through _19 separate the
         * two, which shows again that the suffix digit does not predict the value.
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
        public static final int accessibility_custom_action_6 = 2442;

        public static final int accessibility_custom_action_7 = 2443;
        public static final int accessibility_custom_action_8 = 2444;
        /**
         * _9 at 2445 is the last of the 32 numbered actions, 0 through 31. accidentType_LL then
         * continues at 2446.
         */
        public static final int accessibility_custom_action_9 = 2445;
        /**
         * The _LL, _Tv and suffixed _cas, _im and _tem variants are separate fields with
         * consecutive values, 2446 through 2453. Picking the wrong suffix gives a different id.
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
         * line1 is 2957, and the next field, line3, takes 2958 directly.
         */
        public static final int line1 = 2957;


        /**
         * From here to the end of the first run, each field is followed by a blank line. This
         * affects layout only; the values still step up by one, from 2958 to 3465.
         */
        public static final int line3 = 2958;

        public static final int linear = 2959;

        public static final int listMenu = 2960;

        public static final int listMode = 2961;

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

        /**
         * neverCompleteToEnd (3059) and neverCompleteToStart (3060) follow never at 3058. Text
         * order places them together, and numbering matches.
         */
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

        /**
         * temporary_Rv here is 3294. A separately declared temporary_rv in the later run holds
         * 7076, and Java field names are case-sensitive, so both exist side by side.
         */
        public static final int temporary_Rv = 3294;

        public static final int test_checkbox_android_button_tint = 3295;

        public static final int test_checkbox_app_button_tint = 3296;

        public static final int test_radiobutton_android_button_tint = 3297;

        public static final int test_radiobutton_app_button_tint = 3298;

        public static final int text = 3299;

        public static final int text2 = 3300;

        public static final int textSpacerNoButtons = 3301;

        public static final int textSpacerNoTitle = 3302;

        public static final int textView = 3303;

        public static final int textView2 = 3304;

        public static final int textView3 = 3305;

        public static final int textView4 = 3306;

        public static final int textView5 = 3307;

        public static final int textView6 = 3308;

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

        /**
         * zbMessage_Lv is 3457. The later run declares ZbMessage_Lv as 7041, which is a different
         * field because the first letter's case differs.
         */
        public static final int zbMessage_Lv = 3457;

        public static final int zbMessage_Tv = 3458;

        public static final int zero_corner_chip = 3459;

        public static final int zhuxiao = 3460;

        public static final int zoom = 3461;

        public static final int zuoxiName_Tv = 3462;

        public static final int zuoxi_Tv = 3463;

        public static final int zxId_TV = 3464;

        /**
         * zxName_TV at 3465 ends the first run. integer's first value, 3466, follows directly.
         */
        public static final int zxName_TV = 3465;
        // Ids the annotations name that the table above lacks; numbered after its highest value (7030).
        public static final int BrandRangeLv = 7031;
        /**
         * BrandRangeTv (7032) and BrandRange_Tv (2380) differ only by an underscore, yet they are
         * separate fields with values 4652 apart.
         */
        public static final int BrandRangeTv = 7032;
        public static final int FeeCarNumberTv = 7033;
        public static final int LicensePersonName_Tv = 7034;
        public static final int LicensePersonPhoneTv = 7035;
        public static final int LicensePlateNumberTv = 7036;
        public static final int LossConfirmation_Tv = 7037;
        public static final int ModelOfCarLv = 7038;
        public static final int ModelOfCarTv = 7039;
        /**
         * ReportNoTv is 7040, while ReportNo_Tv in the first run is 2395. The underscore alone
         * separates the names.
         */
        public static final int ReportNoTv = 7040;
        /**
         * The capitalised additions take 7031 through 7041 and end here. The lowercase additions
         * follow from 7042, matching the uppercase-first order used in the first run.
         */
        public static final int ZbMessage_Lv = 7041;
        /**
         * accidentType_ll (7042) differs from accidentType_LL (2446) only in letter case, so each
         * name resolves to its own value.
         */
        public static final int accidentType_ll = 7042;
        public static final int audioFilePath = 7043;
        public static final int audioPlay = 7044;
        public static final int beizhuTv = 7045;
        public static final int carType_Tv = 7046;
        public static final int carType_ll = 7047;
        public static final int caseContent = 7048;
        /**
         * caseStatus_ll is 7049, while caseStatus_LL in the first run is 2620.
         */
        public static final int caseStatus_ll = 7049;
        public static final int case_assessment_items_vp = 7050;
        public static final int case_detail_items_LV = 7051;
        public static final int case_detail_items_PewsCountT = 7052;
        public static final int case_detail_items_beizhu_ed = 7053;
        public static final int case_detail_items_estimate_ed = 7054;
        public static final int case_detail_items_estimate_img = 7055;
        public static final int case_detail_items_license_person_name_Ed = 7056;
        public static final int case_detail_items_license_person_phone_Ed = 7057;
        /**
         * estimateLv (7058) and estimate_Lv (2745) are distinct fields. The same holds for
         * estimateTv (7059) and estimate_Tv (2746).
         */
        public static final int estimateLv = 7058;
        public static final int estimateTv = 7059;
        public static final int gv_img_im = 7060;
        public static final int image_assessmentCarNumber_tv = 7061;
        public static final int image_detailsCase_ED = 7062;
        public static final int image_details_items_Case_Describe_Tv = 7063;
        public static final int image_details_items_Case_Scope_Ly = 7064;
        public static final int image_details_items_GPS_Tv = 7065;
        public static final int image_details_items_gv = 7066;
        public static final int image_details_items_sv_max = 7067;
        public static final int image_details_items_time_tv = 7068;
        public static final int lc_LL = 7069;
        public static final int lc_Tv = 7070;
        public static final int project_LV = 7071;
        public static final int tem_leaving_message_Tv = 7072;
        public static final int tem_leaving_message_ll = 7073;
        public static final int tem_leaving_message_tl = 7074;
        public static final int temporary_ly = 7075;
        /**
         * temporary_rv is 7076 and temporary_Rv is 3294. temporarykRv, listed next, is a third
         * distinct field at 7077.
         */
        public static final int temporary_rv = 7076;
        public static final int temporarykRv = 7077;
        public static final int timeTv = 7078;
        /**
         * urgent_flag_Tv is 7079, whereas urgentFlag_Tv is 3399 and urgentFlag_Tv_tem is 3400.
         */
        public static final int urgent_flag_Tv = 7079;
        /**
         * vp_images (7080) and vp_imgs (3432) are unrelated numbers for two names.
         */
        public static final int vp_images = 7080;
        /**
         * 7081 is the highest value in R2. A further addition that follows the existing comment's
         * rule would take 7082.
         */
        public static final int zuoxi_Name_Tv = 7081;
    }
    /**
     * Its values run from 1909 to 1985 with no gaps, 77 fields. The class starts well above
     * color's last value, 1541, and no constant in R2 takes 1542 through 1908.
     */
    public static final class dimen {
        /**
         * Is listed first, but 1953 belongs between notification_top_pad_large_text (1952) and
         * subtitle_corner_radius (1954). Source order is not a guide to value here.
         */
        public static final int shiba = 1953;
        /**
         * 1909 is the lowest dimen value. The entries below it step up by one through
         * notification_top_pad_large_text at 1952.
         */
        public static final int mtrl_slider_thumb_elevation = 1909;
        public static final int mtrl_slider_thumb_radius = 1910;
        public static final int mtrl_slider_track_height = 1911;
        public static final int mtrl_slider_track_side_padding = 1912;
        public static final int mtrl_slider_track_top = 1913;
        public static final int mtrl_slider_widget_height = 1914;
        public static final int mtrl_snackbar_action_text_color_alpha = 1915;
        public static final int mtrl_snackbar_background_corner_radius = 1916;
        public static final int mtrl_snackbar_background_overlay_color_alpha = 1917;
        public static final int mtrl_snackbar_margin = 1918;
        public static final int mtrl_snackbar_message_margin_horizontal = 1919;
        public static final int mtrl_snackbar_padding_horizontal = 1920;
        public static final int mtrl_switch_thumb_elevation = 1921;
        public static final int mtrl_textinput_box_corner_radius_medium = 1922;
        public static final int mtrl_textinput_box_corner_radius_small = 1923;
        public static final int mtrl_textinput_box_label_cutout_padding = 1924;
        public static final int mtrl_textinput_box_stroke_width_default = 1925;
        public static final int mtrl_textinput_box_stroke_width_focused = 1926;
        public static final int mtrl_textinput_counter_margin_start = 1927;
        public static final int mtrl_textinput_end_icon_margin_start = 1928;
        public static final int mtrl_textinput_outline_box_expanded_padding = 1929;
        public static final int mtrl_textinput_start_icon_margin_end = 1930;
        public static final int mtrl_toolbar_default_height = 1931;
        public static final int mtrl_tooltip_arrowSize = 1932;
        public static final int mtrl_tooltip_cornerSize = 1933;
        public static final int mtrl_tooltip_minHeight = 1934;
        public static final int mtrl_tooltip_minWidth = 1935;
        public static final int mtrl_tooltip_padding = 1936;
        public static final int mtrl_transition_shared_axis_slide_distance = 1937;
        public static final int notification_action_icon_size = 1938;
        public static final int notification_action_text_size = 1939;
        public static final int notification_big_circle_margin = 1940;
        public static final int notification_content_margin_start = 1941;
        public static final int notification_large_icon_height = 1942;
        public static final int notification_large_icon_width = 1943;
        public static final int notification_main_column_padding_top = 1944;
        public static final int notification_media_narrow_margin = 1945;
        public static final int notification_right_icon_size = 1946;
        public static final int notification_right_side_padding_top = 1947;
        public static final int notification_small_icon_background_padding = 1948;
        public static final int notification_small_icon_size_as_large = 1949;
        public static final int notification_subtext_size = 1950;
        public static final int notification_top_pad = 1951;
        public static final int notification_top_pad_large_text = 1952;
        public static final int subtitle_corner_radius = 1954;
        public static final int subtitle_outline_width = 1955;
        public static final int subtitle_shadow_offset = 1956;
        public static final int subtitle_shadow_radius = 1957;
        public static final int switch_thumb_stroke_width = 1958;
        public static final int switch_track_height = 1959;
        public static final int switch_track_width = 1960;
        /**
         * ten (1961), tewnty (1974), twenty (1984) and yibaiwu (1985) are sequence numbers placed
         * by name. Their values carry no measurement.
         */
        public static final int ten = 1961;
        public static final int test_mtrl_calendar_day_cornerSize = 1962;
        public static final int test_navigation_bar_active_item_max_width = 1963;
        public static final int test_navigation_bar_active_item_min_width = 1964;
        public static final int test_navigation_bar_active_text_size = 1965;
        public static final int test_navigation_bar_elevation = 1966;
        public static final int test_navigation_bar_height = 1967;
        public static final int test_navigation_bar_icon_size = 1968;
        public static final int test_navigation_bar_item_max_width = 1969;
        public static final int test_navigation_bar_item_min_width = 1970;
        public static final int test_navigation_bar_label_padding = 1971;
        public static final int test_navigation_bar_shadow_height = 1972;
        public static final int test_navigation_bar_text_size = 1973;
        public static final int tewnty = 1974;
        public static final int textsize = 1975;
        public static final int tooltip_corner_radius = 1976;
        public static final int tooltip_horizontal_padding = 1977;
        public static final int tooltip_margin = 1978;
        public static final int tooltip_precise_anchor_extra_offset = 1979;
        public static final int tooltip_precise_anchor_threshold = 1980;
        public static final int tooltip_vertical_padding = 1981;
        public static final int tooltip_y_offset_non_touch = 1982;
        public static final int tooltip_y_offset_touch = 1983;
        public static final int twenty = 1984;
        /**
         * 1985 is the highest dimen value. id starts at 2371, and no constant in R2 takes 1986
         * through 2370.
         */
        public static final int yibaiwu = 1985;
    }
    /**
     * Runs from 1207 to 1541 with no gaps, 335 fields. No constant in R2 takes 1201 through 1206,
     * the values between attr's last (1200) and this class's first.
     */
    public static final class color {
        public static final int abc_background_cache_hint_selector_material_dark = 1207;
        public static final int abc_background_cache_hint_selector_material_light = 1208;
        public static final int abc_btn_colored_borderless_text_material = 1209;
        public static final int abc_btn_colored_text_material = 1210;
        public static final int abc_color_highlight_material = 1211;
        public static final int abc_decor_view_status_guard = 1212;
        public static final int abc_decor_view_status_guard_light = 1213;
        public static final int abc_hint_foreground_material_dark = 1214;
        public static final int abc_hint_foreground_material_light = 1215;
        public static final int abc_input_method_navigation_guard = 1216;
        public static final int abc_primary_text_disable_only_material_dark = 1217;
        public static final int abc_primary_text_disable_only_material_light = 1218;
        public static final int abc_primary_text_material_dark = 1219;
        public static final int abc_primary_text_material_light = 1220;
        public static final int abc_search_url_text = 1221;
        public static final int abc_search_url_text_normal = 1222;
        public static final int abc_search_url_text_pressed = 1223;
        public static final int abc_search_url_text_selected = 1224;
        public static final int abc_secondary_text_material_dark = 1225;
        public static final int abc_secondary_text_material_light = 1226;
        public static final int abc_tint_btn_checkable = 1227;
        public static final int abc_tint_default = 1228;
        public static final int abc_tint_edittext = 1229;
        public static final int abc_tint_seek_thumb = 1230;
        public static final int abc_tint_spinner = 1231;
        public static final int abc_tint_switch_thumb = 1232;
        public static final int abc_tint_switch_track = 1233;
        public static final int accent_material_dark = 1234;
        public static final int accent_material_light = 1235;
        public static final int androidx_core_ripple_material_light = 1236;
        public static final int androidx_core_secondary_text_default_material_light = 1237;
        public static final int background_floating_material_dark = 1238;
        public static final int background_floating_material_light = 1239;
        public static final int background_material_dark = 1240;
        public static final int background_material_light = 1241;
        /**
         * balck (1242) and black (1243) are two separate fields with adjacent values. A caller
         * gets whichever name it writes.
         */
        public static final int balck = 1242;
        public static final int black = 1243;
        /**
         * The black and white steps, such as black5 and black50, are ordered as text. black5 is
         * therefore 1249, after black40 at 1248, and not the first of the series.
         */
        public static final int black10 = 1244;
        public static final int black20 = 1245;
        public static final int black25 = 1246;
        public static final int black30 = 1247;
        public static final int black40 = 1248;
        public static final int black5 = 1249;
        public static final int black50 = 1250;
        public static final int black60 = 1251;
        public static final int black70 = 1252;
        public static final int black75 = 1253;
        public static final int black80 = 1254;
        public static final int black90 = 1255;
        public static final int blue = 1256;
        public static final int blue_dark = 1257;
        public static final int bnav_setting_btn_text_selector = 1258;
        public static final int bright_foreground_disabled_material_dark = 1259;
        public static final int bright_foreground_disabled_material_light = 1260;
        public static final int bright_foreground_inverse_material_dark = 1261;
        public static final int bright_foreground_inverse_material_light = 1262;
        public static final int bright_foreground_material_dark = 1263;
        public static final int bright_foreground_material_light = 1264;
        public static final int button_material_dark = 1265;
        public static final int button_material_light = 1266;
        public static final int camera_gray = 1267;
        public static final int cardview_dark_background = 1268;
        public static final int cardview_light_background = 1269;
        public static final int cardview_shadow_end_color = 1270;
        public static final int cardview_shadow_start_color = 1271;
        public static final int checkbox_themeable_attribute_color = 1272;
        public static final int colorAccent = 1273;
        public static final int colorPrimary = 1274;
        public static final int colorPrimaryDark = 1275;
        public static final int dark = 1276;
        public static final int dark_gray = 1277;
        public static final int design_bottom_navigation_shadow_color = 1278;
        public static final int design_box_stroke_color = 1279;
        public static final int design_dark_default_color_background = 1280;
        public static final int design_dark_default_color_error = 1281;
        public static final int design_dark_default_color_on_background = 1282;
        public static final int design_dark_default_color_on_error = 1283;
        public static final int design_dark_default_color_on_primary = 1284;
        public static final int design_dark_default_color_on_secondary = 1285;
        public static final int design_dark_default_color_on_surface = 1286;
        public static final int design_dark_default_color_primary = 1287;
        public static final int design_dark_default_color_primary_dark = 1288;
        public static final int design_dark_default_color_primary_variant = 1289;
        public static final int design_dark_default_color_secondary = 1290;
        public static final int design_dark_default_color_secondary_variant = 1291;
        public static final int design_dark_default_color_surface = 1292;
        public static final int design_default_color_background = 1293;
        public static final int design_default_color_error = 1294;
        public static final int design_default_color_on_background = 1295;
        public static final int design_default_color_on_error = 1296;
        public static final int design_default_color_on_primary = 1297;
        public static final int design_default_color_on_secondary = 1298;
        public static final int design_default_color_on_surface = 1299;
        public static final int design_default_color_primary = 1300;
        public static final int design_default_color_primary_dark = 1301;
        public static final int design_default_color_primary_variant = 1302;
        public static final int design_default_color_secondary = 1303;
        public static final int design_default_color_secondary_variant = 1304;
        public static final int design_default_color_surface = 1305;
        public static final int design_error = 1306;
        public static final int design_fab_shadow_end_color = 1307;
        public static final int design_fab_shadow_mid_color = 1308;
        public static final int design_fab_shadow_start_color = 1309;
        public static final int design_fab_stroke_end_inner_color = 1310;
        public static final int design_fab_stroke_end_outer_color = 1311;
        public static final int design_fab_stroke_top_inner_color = 1312;
        public static final int design_fab_stroke_top_outer_color = 1313;
        public static final int design_icon_tint = 1314;
        public static final int design_snackbar_background_color = 1315;
        public static final int dialogXCalendarSelected = 1316;
        public static final int dialogXCalendarToday = 1317;
        public static final int dialogxColorBlue = 1318;
        public static final int dialogxMaterialDarkDialogBkgColor = 1319;
        public static final int dialogxPopButtonBlueDark = 1320;
        public static final int dialogxWaitBkgDark = 1321;
        public static final int dialogxWaitBkgLight = 1322;
        public static final int dim_foreground_disabled_material_dark = 1323;
        public static final int dim_foreground_disabled_material_light = 1324;
        public static final int dim_foreground_material_dark = 1325;
        public static final int dim_foreground_material_light = 1326;
        public static final int empty = 1327;
        public static final int error_color_material_dark = 1328;
        public static final int error_color_material_light = 1329;
        public static final int focused = 1330;
        public static final int foreground_material_dark = 1331;
        public static final int foreground_material_light = 1332;
        public static final int green = 1333;
        public static final int grey = 1334;
        public static final int highlighted_text_material_dark = 1335;
        public static final int highlighted_text_material_light = 1336;
        public static final int hint_foreground_material_dark = 1337;
        public static final int hint_foreground_material_light = 1338;
        public static final int item_dialog_selector = 1339;
        public static final int light_blue = 1340;
        public static final int material_blue_grey_800 = 1341;
        public static final int material_blue_grey_900 = 1342;
        public static final int material_blue_grey_950 = 1343;
        public static final int material_cursor_color = 1344;
        public static final int material_deep_teal_200 = 1345;
        public static final int material_deep_teal_500 = 1346;
        public static final int material_grey_100 = 1347;
        public static final int material_grey_300 = 1348;
        public static final int material_grey_50 = 1349;
        public static final int material_grey_600 = 1350;
        public static final int material_grey_800 = 1351;
        public static final int material_grey_850 = 1352;
        public static final int material_grey_900 = 1353;
        public static final int material_on_background_disabled = 1354;
        public static final int material_on_background_emphasis_high_type = 1355;
        public static final int material_on_background_emphasis_medium = 1356;
        public static final int material_on_primary_disabled = 1357;
        public static final int material_on_primary_emphasis_high_type = 1358;
        public static final int material_on_primary_emphasis_medium = 1359;
        public static final int material_on_surface_disabled = 1360;
        public static final int material_on_surface_emphasis_high_type = 1361;
        public static final int material_on_surface_emphasis_medium = 1362;
        public static final int material_on_surface_stroke = 1363;
        public static final int material_slider_active_tick_marks_color = 1364;
        public static final int material_slider_active_track_color = 1365;
        public static final int material_slider_halo_color = 1366;
        public static final int material_slider_inactive_tick_marks_color = 1367;
        public static final int material_slider_inactive_track_color = 1368;
        public static final int material_slider_thumb_color = 1369;
        public static final int material_timepicker_button_background = 1370;
        public static final int material_timepicker_button_stroke = 1371;
        public static final int material_timepicker_clock_text_color = 1372;
        public static final int material_timepicker_clockface = 1373;
        public static final int material_timepicker_modebutton_tint = 1374;
        public static final int mtrl_bottom_nav_colored_item_tint = 1375;
        public static final int mtrl_bottom_nav_colored_ripple_color = 1376;
        public static final int mtrl_bottom_nav_item_tint = 1377;
        public static final int mtrl_bottom_nav_ripple_color = 1378;
        public static final int mtrl_btn_bg_color_selector = 1379;
        public static final int mtrl_btn_ripple_color = 1380;
        public static final int mtrl_btn_stroke_color_selector = 1381;
        public static final int mtrl_btn_text_btn_bg_color_selector = 1382;
        public static final int mtrl_btn_text_btn_ripple_color = 1383;
        public static final int mtrl_btn_text_color_disabled = 1384;
        public static final int mtrl_btn_text_color_selector = 1385;
        public static final int mtrl_btn_transparent_bg_color = 1386;
        public static final int mtrl_calendar_item_stroke_color = 1387;
        public static final int mtrl_calendar_selected_range = 1388;
        public static final int mtrl_card_view_foreground = 1389;
        public static final int mtrl_card_view_ripple = 1390;
        public static final int mtrl_chip_background_color = 1391;
        public static final int mtrl_chip_close_icon_tint = 1392;
        public static final int mtrl_chip_ripple_color = 1393;
        public static final int mtrl_chip_surface_color = 1394;
        public static final int mtrl_chip_text_color = 1395;
        public static final int mtrl_choice_chip_background_color = 1396;
        public static final int mtrl_choice_chip_ripple_color = 1397;
        public static final int mtrl_choice_chip_text_color = 1398;
        public static final int mtrl_error = 1399;
        public static final int mtrl_extended_fab_bg_color_selector = 1400;
        public static final int mtrl_extended_fab_ripple_color = 1401;
        public static final int mtrl_extended_fab_text_color_selector = 1402;
        public static final int mtrl_fab_bg_color_selector = 1403;
        public static final int mtrl_fab_icon_text_color_selector = 1404;
        public static final int mtrl_fab_ripple_color = 1405;
        public static final int mtrl_filled_background_color = 1406;
        public static final int mtrl_filled_icon_tint = 1407;
        public static final int mtrl_filled_stroke_color = 1408;
        public static final int mtrl_indicator_text_color = 1409;
        public static final int mtrl_navigation_bar_colored_item_tint = 1410;
        public static final int mtrl_navigation_bar_colored_ripple_color = 1411;
        public static final int mtrl_navigation_bar_item_tint = 1412;
        public static final int mtrl_navigation_bar_ripple_color = 1413;
        public static final int mtrl_navigation_item_background_color = 1414;
        public static final int mtrl_navigation_item_icon_tint = 1415;
        public static final int mtrl_navigation_item_text_color = 1416;
        public static final int mtrl_on_primary_text_btn_text_color_selector = 1417;
        public static final int mtrl_on_surface_ripple_color = 1418;
        public static final int mtrl_outlined_icon_tint = 1419;
        public static final int mtrl_outlined_stroke_color = 1420;
        public static final int mtrl_popupmenu_overlay_color = 1421;
        public static final int mtrl_scrim_color = 1422;
        public static final int mtrl_tabs_colored_ripple_color = 1423;
        public static final int mtrl_tabs_icon_color_selector = 1424;
        public static final int mtrl_tabs_icon_color_selector_colored = 1425;
        public static final int mtrl_tabs_legacy_text_color_selector = 1426;
        public static final int mtrl_tabs_ripple_color = 1427;
        public static final int mtrl_text_btn_text_color_selector = 1428;
        public static final int mtrl_textinput_default_box_stroke_color = 1429;
        public static final int mtrl_textinput_disabled_color = 1430;
        public static final int mtrl_textinput_filled_box_default_background_color = 1431;
        public static final int mtrl_textinput_focused_box_stroke_color = 1432;
        public static final int mtrl_textinput_hovered_box_stroke_color = 1433;
        public static final int notification_action_color_filter = 1434;
        public static final int notification_icon_bg_color = 1435;
        public static final int notification_material_background_media_default_color = 1436;
        public static final int picture_color_black = 1437;
        public static final int pressed = 1438;
        public static final int primary_dark_material_dark = 1439;
        public static final int primary_dark_material_light = 1440;
        public static final int primary_material_dark = 1441;
        public static final int primary_material_light = 1442;
        public static final int primary_text_default_material_dark = 1443;
        public static final int primary_text_default_material_light = 1444;
        public static final int primary_text_disabled_material_dark = 1445;
        public static final int primary_text_disabled_material_light = 1446;
        /**
         * The digits inside names such as ps_color_0077F6 are only part of the identifier. The
         * value is 1447, the next number in the class's sequence, and has no numeric link to those
         * digits.
         */
        public static final int ps_color_0077F6 = 1447;
        public static final int ps_color_20 = 1448;
        public static final int ps_color_20c064 = 1449;
        public static final int ps_color_33 = 1450;
        public static final int ps_color_394a3e = 1451;
        public static final int ps_color_4d = 1452;
        public static final int ps_color_4e4d4e = 1453;
        public static final int ps_color_529BeA = 1454;
        public static final int ps_color_53575e = 1455;
        public static final int ps_color_66 = 1456;
        public static final int ps_color_70 = 1457;
        public static final int ps_color_80 = 1458;
        public static final int ps_color_8D57FC = 1459;
        public static final int ps_color_99_black = 1460;
        public static final int ps_color_9b = 1461;
        public static final int ps_color_E4E4E4 = 1462;
        public static final int ps_color_a83 = 1463;
        public static final int ps_color_aab2bd = 1464;
        public static final int ps_color_ba3 = 1465;
        public static final int ps_color_bd = 1466;
        public static final int ps_color_bfe85d = 1467;
        public static final int ps_color_black = 1468;
        public static final int ps_color_blue = 1469;
        public static final int ps_color_e = 1470;
        public static final int ps_color_e0ff6100 = 1471;
        public static final int ps_color_eb = 1472;
        public static final int ps_color_ec = 1473;
        public static final int ps_color_f0 = 1474;
        public static final int ps_color_f2 = 1475;
        public static final int ps_color_fa = 1476;
        public static final int ps_color_fa632d = 1477;
        public static final int ps_color_ff572e = 1478;
        public static final int ps_color_ffd042 = 1479;
        public static final int ps_color_ffe85d = 1480;
        public static final int ps_color_grey = 1481;
        public static final int ps_color_grey_3e = 1482;
        public static final int ps_color_half_grey = 1483;
        public static final int ps_color_half_white = 1484;
        public static final int ps_color_light_grey = 1485;
        public static final int ps_color_transparent = 1486;
        public static final int ps_color_transparent_e0db = 1487;
        public static final int ps_color_transparent_white = 1488;
        public static final int ps_color_white = 1489;
        public static final int purple_200 = 1490;
        public static final int purple_500 = 1491;
        public static final int purple_700 = 1492;
        public static final int radiobutton_themeable_attribute_color = 1493;
        public static final int red = 1494;
        public static final int ripple_material_dark = 1495;
        public static final int ripple_material_light = 1496;
        public static final int secondary_text_default_material_dark = 1497;
        public static final int secondary_text_default_material_light = 1498;
        public static final int secondary_text_disabled_material_dark = 1499;
        public static final int secondary_text_disabled_material_light = 1500;
        public static final int select_color = 1501;
        public static final int selected = 1502;
        public static final int sgray = 1503;
        public static final int split_line = 1504;
        public static final int stateColor = 1505;
        public static final int switch_thumb_disabled_material_dark = 1506;
        public static final int switch_thumb_disabled_material_light = 1507;
        public static final int switch_thumb_material_dark = 1508;
        public static final int switch_thumb_material_light = 1509;
        public static final int switch_thumb_normal = 1510;
        public static final int switch_thumb_normal_material_dark = 1511;
        public static final int switch_thumb_normal_material_light = 1512;
        public static final int switch_track_normal = 1513;
        public static final int switch_track_selected = 1514;
        public static final int teal_200 = 1515;
        public static final int teal_700 = 1516;
        public static final int test_mtrl_calendar_day = 1517;
        public static final int test_mtrl_calendar_day_selected = 1518;
        public static final int theme = 1519;
        public static final int theme_gray = 1520;
        public static final int titleColor = 1521;
        public static final int tooltip_background_dark = 1522;
        public static final int tooltip_background_light = 1523;
        public static final int unfocused = 1524;
        public static final int unfocused2 = 1525;
        public static final int viewfinder_frame = 1526;
        public static final int viewfinder_laser = 1527;
        public static final int viewfinder_mask = 1528;
        public static final int white = 1529;
        public static final int white10 = 1530;
        public static final int white20 = 1531;
        public static final int white25 = 1532;
        public static final int white30 = 1533;
        public static final int white40 = 1534;
        public static final int white5 = 1535;
        public static final int white50 = 1536;
        public static final int white60 = 1537;
        public static final int white70 = 1538;
        public static final int white75 = 1539;
        public static final int white80 = 1540;
        /**
         * 1541 is the highest color value.
         */
        public static final int white90 = 1541;
    }
    /**
     * Holds anim's 71 fields, 1 through 71, which start the whole sequence. The shallower
     * indentation of the fields inside this class changes nothing.
     */
    public static final class anim {
    /**
     * 1 is the lowest value in R2, and no constant here is 0, so a 0 held by a caller never equals
     * any field in this class or any other.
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
    /**
     * 71 ends anim, and array's first value is 72.
     */
    public static final int ps_anim_up_in = 71;
    }
    /**
     * Holds 17 fields, 72 through 88, directly after anim. No constant in R2 takes 89 through
     * 1033, below attr's first shown value.
     */
    public static final class array {
    /**
     * The capitalised names, FUBeautyTypes through R10_list_preview_size, come first and take 72
     * through 78. The lowercase names follow from audioCodecs at 79.
     */
    public static final int FUBeautyTypes = 72;
    public static final int FUGuesturPath = 73;
    public static final int FUGuesturTypes = 74;
    public static final int FUPropList = 75;
    public static final int FUPropListPath = 76;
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
    /**
     * videoResolutions (87) and videoResolutionsValues (88) are separate fields with adjacent
     * numbers. Each names its own entry, and neither value is derived from the other.
     */
    public static final int videoResolutions = 87;
    public static final int videoResolutionsValues = 88;
    }
    /**
     * The fields shown run from 1034 (tabIconTintMode) to 1200 (zoomEnabled), 167 values, with
     * color starting at 1207.
     */
    public static final class attr {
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
    /**
     * attr.thumbStrokeColor is 1111, while styleable.Slider_thumbStrokeColor is 0x1a63 (6755). The
     * same attribute word appears in both classes with unrelated numbers, so callers must choose
     * the class that matches their use.
     */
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
    /**
     * attr.trackHeight (1154) and styleable.Slider_trackHeight (0x1a6c, 6764) are distinct fields
     * in distinct classes, 5610 apart.
     */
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
     * 1200 is the highest attr value. The color class resumes the sequence at 1207.
     */
    public static final int zoomEnabled = 1200;
    }
}
