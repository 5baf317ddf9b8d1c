package com.lansalix.video;

/**
 * Holds only compile-time int constants in nested classes, so it is never instantiated. Every
 * field is static final with a literal value, so the compiler copies the number into each class
 * that reads it. After changing a value here, every user must be recompiled, or it keeps the old
 * number.
 */
public final class R2 {
/**
 * The lowercase class name is kept exactly as written, because callers spell it as R2.styleable.
 * Each constant name has the form Group_attribute. Its value is a plain number that callers may
 * use as a switch case label or an annotation argument, because it is a constant expression.
 */
public static final class styleable {
		/**
		 * Values in this class never repeat. Each group takes a single run of consecutive numbers,
		 * with one exception noted further down. This Constraint run covers 5716 to 5745, and any
		 * new entry must not reuse a number from another run.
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
		 * The names change here from Constraint_layout_* to plain Constraint_*. The numbers still
		 * run on without a gap, so both belong to one Constraint run ending at 5745.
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
		public static final int Constraint_visibilityMode = 5745;
		/**
		 * Declaration order does not follow value order. CoordinatorLayout_Layout_* takes 6100 to
		 * 6106 but comes before CoordinatorLayout_keylines and statusBarBackground, which take
		 * 6098 and 6099. Look up each value by name rather than guessing it from its neighbour.
		 */
		public static final int CoordinatorLayout_Layout_android_layout_gravity = 6100;
		public static final int CoordinatorLayout_Layout_layout_anchor = 6101;
		public static final int CoordinatorLayout_Layout_layout_anchorGravity = 6102;
		public static final int CoordinatorLayout_Layout_layout_behavior = 6103;
		public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 6104;
		public static final int CoordinatorLayout_Layout_layout_insetEdge = 6105;
		public static final int CoordinatorLayout_Layout_layout_keyline = 6106;
		/**
		 * These two lower values, 6098 and 6099, start the CoordinatorLayout run even though they
		 * are declared after 6100 to 6106. There is a jump from 5745 to 6098, and no constant in
		 * this class holds a number in between.
		 */
		public static final int CoordinatorLayout_keylines = 6098;
		public static final int CoordinatorLayout_statusBarBackground = 6099;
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
		public static final int DateDialogTableLayout_column = 6118;
		public static final int DateDialogTableLayout_itemHeight = 6119;
		public static final int DateDialogTableLayout_marginDp = 6120;
		public static final int DialogXBaseRelativeLayout_autoSafeArea = 6121;
		public static final int DialogXBaseRelativeLayout_baseFocusable = 6122;
		public static final int DialogXBaseRelativeLayout_interceptBack = 6123;
		public static final int DialogXMaxLayout_interceptTouch = 6124;
		public static final int DialogXMaxLayout_lockWidth = 6125;
		public static final int DialogXMaxLayout_maxLayoutHeight = 6126;
		public static final int DialogXMaxLayout_maxLayoutWidth = 6127;
		public static final int DialogXMaxLayout_minLayoutHeight = 6128;
		public static final int DialogXMaxLayout_minLayoutWidth = 6129;
		public static final int DrawerArrowToggle_arrowHeadLength = 6130;
		public static final int DrawerArrowToggle_arrowShaftLength = 6131;
		public static final int DrawerArrowToggle_barLength = 6132;
		public static final int DrawerArrowToggle_color = 6133;
		public static final int DrawerArrowToggle_drawableSize = 6134;
		public static final int DrawerArrowToggle_gapBetweenBars = 6135;
		public static final int DrawerArrowToggle_spinBars = 6136;
		public static final int DrawerArrowToggle_thickness = 6137;
		/**
		 * The Behavior_Layout entries take the top of the ExtendedFloatingActionButton run, 6144
		 * and 6145. The entries below take 6138 to 6143, so list position and value disagree
		 * again.
		 */
		public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 6144;
		public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 6145;
		public static final int ExtendedFloatingActionButton_collapsedSize = 6138;
		/**
		 * The same attribute suffix under another group is a separate constant with its own
		 * number. ExtendedFloatingActionButton_elevation is 6139, while
		 * FloatingActionButton_elevation is 6150. Swapping one for the other still compiles but
		 * refers to a different entry.
		 */
		public static final int ExtendedFloatingActionButton_elevation = 6139;
		public static final int ExtendedFloatingActionButton_extendMotionSpec = 6140;
		public static final int ExtendedFloatingActionButton_hideMotionSpec = 6141;
		public static final int ExtendedFloatingActionButton_showMotionSpec = 6142;
		public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 6143;
		/**
		 * This entry is listed first but holds the last value of the FloatingActionButton run,
		 * 6163. The rest of the group below covers 6146 to 6162.
		 */
		public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 6163;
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
		public static final int FlowLayout_itemSpacing = 6164;
		public static final int FlowLayout_lineSpacing = 6165;
		public static final int FocusImageView_focus_error = 6166;
		public static final int FocusImageView_focus_fail_id = 6167;
		public static final int FocusImageView_focus_focusing = 6168;
		public static final int FocusImageView_focus_focusing_id = 6169;
		public static final int FocusImageView_focus_success = 6170;
		public static final int FocusImageView_focus_success_id = 6171;
		/**
		 * FontFamilyFont_* takes 6179 to 6188 and is declared before FontFamily_*, which takes the
		 * lower run 6172 to 6178. Do not assume a prefix that sorts first has the smaller numbers.
		 */
		public static final int FontFamilyFont_android_font = 6179;
		public static final int FontFamilyFont_android_fontStyle = 6180;
		public static final int FontFamilyFont_android_fontVariationSettings = 6181;
		public static final int FontFamilyFont_android_fontWeight = 6182;
		public static final int FontFamilyFont_android_ttcIndex = 6183;
		public static final int FontFamilyFont_font = 6184;
		public static final int FontFamilyFont_fontStyle = 6185;
		public static final int FontFamilyFont_fontVariationSettings = 6186;
		public static final int FontFamilyFont_fontWeight = 6187;
		public static final int FontFamilyFont_ttcIndex = 6188;
		public static final int FontFamily_fontProviderAuthority = 6172;
		public static final int FontFamily_fontProviderCerts = 6173;
		public static final int FontFamily_fontProviderFetchStrategy = 6174;
		public static final int FontFamily_fontProviderFetchTimeout = 6175;
		public static final int FontFamily_fontProviderPackage = 6176;
		public static final int FontFamily_fontProviderQuery = 6177;
		public static final int FontFamily_fontProviderSystemFontFamily = 6178;
		public static final int ForegroundLinearLayout_android_foreground = 6189;
		public static final int ForegroundLinearLayout_android_foregroundGravity = 6190;
		public static final int ForegroundLinearLayout_foregroundInsidePadding = 6191;
		/**
		 * Fragment and FragmentContainerView both have android_name and android_tag, but with
		 * different values. Fragment_android_name is 6193 and FragmentContainerView_android_name
		 * is 6195. Code reading a name or tag must use the constant of the group it works with.
		 */
		public static final int Fragment_android_id = 6192;
		public static final int Fragment_android_name = 6193;
		public static final int Fragment_android_tag = 6194;
		/**
		 * The FragmentContainerView run is only two values long, 6195 and 6196. It sits directly
		 * between Fragment, ending at 6194, and GradientColor, starting at 6197.
		 */
		public static final int FragmentContainerView_android_name = 6195;
		public static final int FragmentContainerView_android_tag = 6196;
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
		/**
		 * GradientColorItem is its own group, 6209 to 6210, right after GradientColor's run ending
		 * at 6208. Despite the shared prefix, neither run overlaps the other.
		 */
		public static final int GradientColorItem_android_color = 6209;
		public static final int GradientColorItem_android_offset = 6210;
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
		public static final int Insets_paddingBottomSystemWindowInsets = 6225;
		public static final int Insets_paddingLeftSystemWindowInsets = 6226;
		public static final int Insets_paddingRightSystemWindowInsets = 6227;
		public static final int Insets_paddingTopSystemWindowInsets = 6228;
		public static final int JCameraView_duration_max = 6229;
		public static final int JCameraView_iconLeft = 6230;
		public static final int JCameraView_iconMargin = 6231;
		public static final int JCameraView_iconRight = 6232;
		public static final int JCameraView_iconSize = 6233;
		public static final int JCameraView_iconSrc = 6234;
		/**
		 * KeyAttribute, KeyCycle, KeyPosition, KeyTimeCycle and KeyTrigger repeat many attribute
		 * names, such as framePosition and motionTarget, each with its own value. For example,
		 * KeyAttribute_framePosition is 6248 and KeyCycle_framePosition is 6265.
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
		 * The KeyCycle run is 6254 to 6274. It has wave* entries that KeyAttribute lacks, so the
		 * two groups do not line up index for index. Do not compute one group's value from the
		 * other's.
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
		 * KeyTimeCycle covers 6287 to 6307. It adds waveDecay and leaves out waveVariesBy compared
		 * with KeyCycle, so its offsets differ from KeyCycle's.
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
		 * The Layout_layout_* names repeat the Constraint_layout_* names but carry different
		 * numbers. For example, Constraint_layout_constraintWidth is 5718 and
		 * Layout_layout_constraintWidth is 6377. The Layout run is the longest here, 6321 to 6396.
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
		/**
		 * The declaration order of this block matches the Constraint_layout_* block above,
		 * constraintWidth through wrapBehaviorInParent. Only the values differ, offset by 659
		 * (5718 plus 659 gives 6377).
		 */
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
		public static final int Layout_maxHeight = 6393;
		public static final int Layout_maxWidth = 6394;
		public static final int Layout_minHeight = 6395;
		public static final int Layout_minWidth = 6396;
		/**
		 * LinearLayoutCompat_Layout_* takes 6406 to 6409 and is declared before
		 * LinearLayoutCompat_*, which takes 6397 to 6404. This is the one group whose numbers are
		 * not a single unbroken run, because nothing in this class holds 6405.
		 */
		public static final int LinearLayoutCompat_Layout_android_layout_gravity = 6406;
		public static final int LinearLayoutCompat_Layout_android_layout_height = 6407;
		public static final int LinearLayoutCompat_Layout_android_layout_weight = 6408;
		public static final int LinearLayoutCompat_Layout_android_layout_width = 6409;
		public static final int LinearLayoutCompat_android_baselineAligned = 6397;
		public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 6398;
		public static final int LinearLayoutCompat_android_gravity = 6399;
		public static final int LinearLayoutCompat_android_orientation = 6400;
		public static final int LinearLayoutCompat_android_weightSum = 6401;
		public static final int LinearLayoutCompat_divider = 6402;
		public static final int LinearLayoutCompat_dividerPadding = 6403;
		/**
		 * This is the highest value in the main LinearLayoutCompat run and the last constant
		 * declared. It is not the largest number in the class, since the Layout entries above go
		 * up to 6409.
		 */
		public static final int LinearLayoutCompat_measureWithLargestChild = 6404;
	}
}
