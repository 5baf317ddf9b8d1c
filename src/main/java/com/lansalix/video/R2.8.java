package com.lansalix.video;

/**
 * R2 holds integer constants grouped by resource kind in nested classes. Each field is static
 * final and set from a literal, so it is a compile-time constant. The compiler copies the number
 * into every class that reads it, so a changed value only reaches classes that are recompiled
 * against this file. Because they are constant expressions, they can also go where Java demands
 * one, such as annotation arguments and switch case labels.
 */
public final class R2 {
    /**
     * The dimen entries fill the block 1909 to 1985 with no gaps: 77 names for 1985 - 1909 + 1 =
     * 77 values. Each name has its own value. Two equal values would make those names
     * indistinguishable, and two case labels with the same value in one switch would not compile.
     */
    public static final class dimen {
        /**
         * shiba is declared first, but its value follows the sorted order of the names. 1953 falls
         * between notification_top_pad_large_text (1952) and subtitle_corner_radius (1954).
         * Numbers track the sorted name order, not the line order, so a new entry has to take a
         * number no other entry uses.
         */
        public static final int shiba = 1953;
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
         * ten (1961), tewnty (1974) and twenty (1984) are separate constants. Each sits at its own
         * place in the sorted order, and a reference to one never yields another's value.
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
        public static final int yibaiwu = 1985;
    }
    /**
     * The color entries fill the block 1207 to 1541 with no gaps: 335 names for 1541 - 1207 + 1 =
     * 335 values. This block does not overlap the dimen block (1909 to 1985), so no two constants
     * in R2 share a value. A bare int from either class therefore identifies a single name.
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
         * balck (1242) and black (1243) are distinct entries with adjacent values. Each name
         * resolves only to its own number.
         */
        public static final int balck = 1242;
        public static final int black = 1243;
        public static final int black10 = 1244;
        public static final int black20 = 1245;
        public static final int black25 = 1246;
        public static final int black30 = 1247;
        public static final int black40 = 1248;
        /**
         * Numeric suffixes sort as characters, not as numbers. black5 (1249) comes after black40
         * (1248) because '5' follows '4', and before black50 (1250) because the shorter name is a
         * prefix of the longer one. black10 through black90 keep this pattern.
         */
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
        /**
         * colorAccent (1273) comes after checkbox_themeable_attribute_color (1272) because 'o'
         * follows 'h' at the second character. Mixed-case names are ordered by character code
         * along with the lowercase ones.
         */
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
        /**
         * The sort compares character codes, so case matters. dialogXCalendarSelected (1316) and
         * dialogXCalendarToday (1317) precede dialogxColorBlue (1318) because uppercase 'X' (0x58)
         * is lower than lowercase 'x' (0x78).
         */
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
         * The ps_color_ suffixes are only part of the name. The int value is the entry's position
         * in the sequence, so ps_color_0077F6 is 1447 and nothing in the value comes from the
         * suffix.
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
        /**
         * ps_color_99_black (1460) comes before ps_color_9b (1461) because the digit '9' has a
         * lower character code than the letter 'b'.
         */
        public static final int ps_color_99_black = 1460;
        public static final int ps_color_9b = 1461;
        /**
         * ps_color_E4E4E4 (1462) precedes ps_color_a83 (1463) for the same reason as the dialogX
         * entries: uppercase 'E' is lower than lowercase 'a'.
         */
        public static final int ps_color_E4E4E4 = 1462;
        public static final int ps_color_a83 = 1463;
        public static final int ps_color_aab2bd = 1464;
        public static final int ps_color_ba3 = 1465;
        public static final int ps_color_bd = 1466;
        public static final int ps_color_bfe85d = 1467;
        public static final int ps_color_black = 1468;
        public static final int ps_color_blue = 1469;
        public static final int ps_color_e = 1470;
        /**
         * ps_color_e0ff6100 (1471) follows ps_color_e (1470) because a name that is a prefix of
         * another sorts first. The same rule places ps_color_grey (1481) before ps_color_grey_3e
         * (1482).
         */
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
        /**
         * stateColor (1505) sits between split_line (1504) and switch_thumb_disabled_material_dark
         * (1506). At the second character, 't' falls between 'p' and 'w'; the uppercase 'C' later
         * in the name plays no part.
         */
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
        /**
         * unfocused (1524) and unfocused2 (1525) are separate constants. The shorter name sorts
         * first because it is a prefix of the longer one.
         */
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
        /**
         * white5 (1535) sits between white40 (1534) and white50 (1536), mirroring black5. white10
         * through white90 keep the character order, not numeric order.
         */
        public static final int white5 = 1535;
        public static final int white50 = 1536;
        public static final int white60 = 1537;
        public static final int white70 = 1538;
        public static final int white75 = 1539;
        public static final int white80 = 1540;
        public static final int white90 = 1541;
    }
}
