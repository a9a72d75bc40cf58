/*
 * Declares int constants under fixed names, gathered in one final class that has no declared
 * methods and no instance state, so callers read the fields directly. From
 * accessibility_action_clickable_span down to zoom the values rise strictly while the names follow
 * character-code order, with holes in the numbering. The fields after zoom follow neither order
 * and take their values from those holes, and no value occurs twice in the file. Every field is a
 * static final int set from a literal, so Java copies its value into each class that reads it at
 * compile time, and a changed value reaches those classes only when they are recompiled. The
 * yb_checkEnabled_*, yb_text_*, yb_checkValue_*, yb_title_* and valnora_options_* groups link up
 * by shared name suffix, at offsets that shift wherever a suffix is absent from one group.
 */
package app.databinding;

/**
 * Nothing here computes or checks a value, so uniqueness, ordering and suffix pairing hold only as
 * far as the literals below were written to keep them. A new field needs a value not used anywhere
 * in the file, which means checking both the sorted run and the unsorted tail after zoom, since
 * the tail reuses holes inside the sorted range.
 */
public final class ViewIds {

  /**
   * This is the smallest value in the file, 2131361807. From here to zoom (2131362700) each value
   * is larger than the one before, but the run has holes, so a number between those two bounds
   * need not belong to any field.
   */
  public static final int accessibility_action_clickable_span = 2131361807;

  /**
   * The 32 accessibility_custom_action_* fields use 32 consecutive values, 2131361808 to
   * 2131361839, but in name-text order: 0, 1, 10 to 19, 2, 20 to 29, 3, 30, 31, then 4 to 9.
   * Adding N to the _0 value therefore gives the wrong field for most N.
   */
  public static final int accessibility_custom_action_0 = 2131361808;

  public static final int accessibility_custom_action_1 = 2131361809;

  public static final int accessibility_custom_action_10 = 2131361810;

  public static final int accessibility_custom_action_11 = 2131361811;

  public static final int accessibility_custom_action_12 = 2131361812;

  public static final int accessibility_custom_action_13 = 2131361813;

  public static final int accessibility_custom_action_14 = 2131361814;

  public static final int accessibility_custom_action_15 = 2131361815;

  public static final int accessibility_custom_action_16 = 2131361816;

  public static final int accessibility_custom_action_17 = 2131361817;

  public static final int accessibility_custom_action_18 = 2131361818;

  public static final int accessibility_custom_action_19 = 2131361819;

  /**
   * Worked case: _2 is 2131361820, which is _0 (2131361808) plus 12, not plus 2, because eleven
   * names (_1 and _10 to _19) sort between _0 and _2 and each takes one value.
   */
  public static final int accessibility_custom_action_2 = 2131361820;

  public static final int accessibility_custom_action_20 = 2131361821;

  public static final int accessibility_custom_action_21 = 2131361822;

  public static final int accessibility_custom_action_22 = 2131361823;

  public static final int accessibility_custom_action_23 = 2131361824;

  public static final int accessibility_custom_action_24 = 2131361825;

  public static final int accessibility_custom_action_25 = 2131361826;

  public static final int accessibility_custom_action_26 = 2131361827;

  public static final int accessibility_custom_action_27 = 2131361828;

  public static final int accessibility_custom_action_28 = 2131361829;

  public static final int accessibility_custom_action_29 = 2131361830;

  public static final int accessibility_custom_action_3 = 2131361831;

  public static final int accessibility_custom_action_30 = 2131361832;

  public static final int accessibility_custom_action_31 = 2131361833;

  /**
   * Here the single-digit tail begins: _4 is 2131361834, directly after _31 (2131361833), and _9
   * closes the group at 2131361839.
   */
  public static final int accessibility_custom_action_4 = 2131361834;

  public static final int accessibility_custom_action_5 = 2131361835;

  public static final int accessibility_custom_action_6 = 2131361836;

  public static final int accessibility_custom_action_7 = 2131361837;

  public static final int accessibility_custom_action_8 = 2131361838;

  public static final int accessibility_custom_action_9 = 2131361839;

  /**
   * action0 sorts before action_bar because the character '0' (code 48) is below '_' (code 95).
   * The sorted run compares names by character code throughout, not by how a reader would
   * alphabetise them.
   */
  public static final int action0 = 2131361840;

  public static final int action_bar = 2131361841;

  public static final int action_bar_activity_content = 2131361842;

  public static final int action_bar_container = 2131361843;

  public static final int action_bar_root = 2131361844;

  public static final int action_bar_spinner = 2131361845;

  public static final int action_bar_subtitle = 2131361846;

  public static final int action_bar_title = 2131361847;

  public static final int action_container = 2131361848;

  public static final int action_context_bar = 2131361849;

  public static final int action_divider = 2131361850;

  public static final int action_image = 2131361851;

  public static final int action_menu_divider = 2131361852;

  public static final int action_menu_presenter = 2131361853;

  public static final int action_mode_bar = 2131361854;

  public static final int action_mode_bar_stub = 2131361855;

  public static final int action_mode_close_button = 2131361856;

  public static final int action_text = 2131361857;

  public static final int actions = 2131361858;

  public static final int activity_chooser_view_content = 2131361859;

  /**
   * The value jumps from 2131361859 to 2131361866 here, leaving six values, 2131361860 to
   * 2131361865, with no field anywhere in the file.
   */
  public static final int ad_background_image_view = 2131361866;

  public static final int ad_container = 2131361867;

  public static final int ad_image_view = 2131361868;

  public static final int ad_in_progress_label = 2131361869;

  public static final int ad_label = 2131361870;

  /**
   * ad_label is 2131361870 and this is 2131361872. The skipped 2131361871 belongs to ad_overlay,
   * declared near the end of the file, so a scan limited to the sorted part would miss it.
   */
  public static final int ad_skip_button = 2131361872;

  public static final int ad_skip_text = 2131361873;

  public static final int add = 2131361874;

  public static final int adjust_height = 2131361875;

  public static final int adjust_width = 2131361876;

  public static final int alertTitle = 2131361877;

  public static final int always = 2131361880;

  public static final int async = 2131361887;

  public static final int audio_list_view = 2131361889;

  public static final int auto = 2131361890;

  public static final int background_image_view = 2131361905;

  public static final int background_place_holder_image_view = 2131361906;

  public static final int blocking = 2131361911;

  public static final int blurred_background_image_view = 2131361912;

  public static final int bottom = 2131361913;

  public static final int button = 2131361921;

  /**
   * buttonPanel comes after button and before button_0. A shorter prefix sorts first, and
   * uppercase 'P' (80) is below '_' (95).
   */
  public static final int buttonPanel = 2131361924;

  /**
   * button_0 to button_3 sit on four consecutive values, 2131361925 to 2131361928, so within this
   * group button_0 plus n equals button_n for n from 0 to 3. The same sum fails in the
   * accessibility_custom_action group once two-digit suffixes appear.
   */
  public static final int button_0 = 2131361925;

  public static final int button_1 = 2131361926;

  public static final int button_2 = 2131361927;

  public static final int button_3 = 2131361928;

  public static final int button_play_pause_toggle = 2131361929;

  public static final int button_valnora_reset_config = 2131361930;

  public static final int button_valnora_send_offline = 2131361931;

  public static final int cancel_action = 2131361934;

  public static final int cast_button_type_closed_caption = 2131361944;

  public static final int cast_button_type_custom = 2131361945;

  public static final int cast_button_type_empty = 2131361946;

  public static final int cast_button_type_forward_30_seconds = 2131361947;

  public static final int cast_button_type_mute_toggle = 2131361948;

  public static final int cast_button_type_play_pause_toggle = 2131361949;

  public static final int cast_button_type_rewind_30_seconds = 2131361950;

  public static final int cast_button_type_skip_next = 2131361951;

  public static final int cast_button_type_skip_previous = 2131361952;

  public static final int cast_featurehighlight_help_text_body_view = 2131361953;

  public static final int cast_featurehighlight_help_text_header_view = 2131361954;

  public static final int cast_featurehighlight_view = 2131361955;

  public static final int cast_notification_id = 2131361956;

  public static final int cast_seek_bar = 2131361957;

  public static final int center = 2131361960;

  public static final int checked = 2131361967;

  public static final int chromecast = 2131361973;

  public static final int chronometer = 2131361974;

  public static final int container = 2131361987;

  /**
   * Counting the tail fields container_audio (2131361989) and container_subtitles (2131361991),
   * the names from container through content use every value from 2131361987 to 2131361992, even
   * though they are not adjacent in the source.
   */
  public static final int container_all = 2131361988;

  public static final int container_current = 2131361990;

  public static final int content = 2131361992;

  public static final int contentPanel = 2131361993;

  public static final int controllers = 2131361997;

  public static final int coordinator = 2131361998;

  public static final int custom = 2131362001;

  public static final int customPanel = 2131362002;

  public static final int dark = 2131362004;

  public static final int dataBinding = 2131362005;

  public static final int decor_content_parent = 2131362009;

  public static final int default_activity_button = 2131362010;

  public static final int design_bottom_sheet = 2131362013;

  public static final int design_menu_item_action_area = 2131362014;

  public static final int design_menu_item_action_area_stub = 2131362015;

  public static final int design_menu_item_text = 2131362016;

  public static final int design_navigation_view = 2131362017;

  public static final int device = 2131362018;

  public static final int dialog_button = 2131362019;

  public static final int edit_query = 2131362040;

  public static final int end = 2131362041;

  public static final int end_padder = 2131362042;

  public static final int end_text = 2131362043;

  public static final int end_text_container = 2131362044;

  public static final int exo_ad_overlay = 2131362049;

  public static final int exo_artwork = 2131362050;

  public static final int exo_basic_controls = 2131362051;

  public static final int exo_bottom_bar = 2131362052;

  public static final int exo_buffering = 2131362053;

  public static final int exo_center_view = 2131362054;

  public static final int exo_center_view_background = 2131362055;

  public static final int exo_check = 2131362056;

  public static final int exo_content_frame = 2131362057;

  public static final int exo_controller = 2131362058;

  public static final int exo_controller_placeholder = 2131362059;

  public static final int exo_duration = 2131362060;

  public static final int exo_embedded_transport_controls = 2131362061;

  public static final int exo_error_message = 2131362062;

  public static final int exo_extra_controls = 2131362063;

  public static final int exo_extra_controls_scroll_view = 2131362064;

  public static final int exo_ffwd = 2131362065;

  public static final int exo_ffwd_with_amount = 2131362066;

  public static final int exo_fullscreen = 2131362067;

  public static final int exo_icon = 2131362068;

  public static final int exo_main_text = 2131362069;

  public static final int exo_minimal_controls = 2131362070;

  public static final int exo_next = 2131362071;

  public static final int exo_overflow_hide = 2131362072;

  public static final int exo_overflow_show = 2131362073;

  public static final int exo_overlay = 2131362074;

  public static final int exo_pause = 2131362075;

  public static final int exo_play = 2131362076;

  public static final int exo_play_pause = 2131362077;

  public static final int exo_position = 2131362078;

  public static final int exo_prev = 2131362079;

  public static final int exo_progress = 2131362080;

  public static final int exo_progress_placeholder = 2131362081;

  public static final int exo_repeat_toggle = 2131362082;

  public static final int exo_rew = 2131362083;

  public static final int exo_rew_with_amount = 2131362084;

  public static final int exo_settings = 2131362085;

  public static final int exo_settings_listview = 2131362086;

  public static final int exo_shuffle = 2131362087;

  public static final int exo_shutter = 2131362088;

  public static final int exo_sub_text = 2131362089;

  public static final int exo_subtitle = 2131362090;

  public static final int exo_subtitles = 2131362091;

  public static final int exo_text = 2131362092;

  public static final int exo_time = 2131362093;

  public static final int exo_track_selection_view = 2131362094;

  public static final int exo_vr = 2131362095;

  public static final int expand_activities_button = 2131362096;

  public static final int expanded_controller_layout = 2131362097;

  public static final int expanded_menu = 2131362098;

  public static final int fill = 2131362102;

  public static final int filled = 2131362105;

  public static final int fit = 2131362106;

  public static final int fixed = 2131362108;

  public static final int fixed_height = 2131362109;

  public static final int fixed_width = 2131362110;

  public static final int forever = 2131362116;

  public static final int ghost_view = 2131362120;

  public static final int group_divider = 2131362130;

  public static final int home = 2131362138;

  public static final int icon = 2131362142;

  public static final int icon_group = 2131362143;

  public static final int icon_only = 2131362144;

  public static final int icon_view = 2131362145;

  public static final int image = 2131362149;

  public static final int info = 2131362152;

  public static final int italic = 2131362155;

  public static final int item_touch_helper_previous_elevation = 2131362156;

  public static final int labeled = 2131362160;

  public static final int largeLabel = 2131362161;

  public static final int left = 2131362163;

  public static final int light = 2131362165;

  /**
   * line1 and line3 take consecutive values, 2131362166 and 2131362167. No line2 field exists, so
   * a name built from a number finds nothing for 2.
   */
  public static final int line1 = 2131362166;

  public static final int line3 = 2131362167;

  public static final int listMode = 2131362169;

  public static final int list_item = 2131362170;

  public static final int live_indicator_dot = 2131362171;

  public static final int live_indicator_text = 2131362172;

  public static final int live_indicators = 2131362173;

  public static final int loading_indicator = 2131362181;

  public static final int masked = 2131362188;

  public static final int media_actions = 2131362189;

  public static final int media_route_menu_item = 2131362194;

  public static final int message = 2131362196;

  public static final int mini = 2131362200;

  public static final int mr_art = 2131362208;

  public static final int mr_cast_checkbox = 2131362209;

  public static final int mr_cast_close_button = 2131362210;

  public static final int mr_cast_divider = 2131362211;

  public static final int mr_cast_group_icon = 2131362212;

  public static final int mr_cast_group_name = 2131362213;

  public static final int mr_cast_group_progress_bar = 2131362214;

  public static final int mr_cast_header_name = 2131362215;

  public static final int mr_cast_list = 2131362216;

  public static final int mr_cast_meta_art = 2131362217;

  public static final int mr_cast_meta_background = 2131362218;

  public static final int mr_cast_meta_black_scrim = 2131362219;

  public static final int mr_cast_meta_subtitle = 2131362220;

  public static final int mr_cast_meta_title = 2131362221;

  public static final int mr_cast_mute_button = 2131362222;

  public static final int mr_cast_route_icon = 2131362223;

  public static final int mr_cast_route_name = 2131362224;

  public static final int mr_cast_route_progress_bar = 2131362225;

  public static final int mr_cast_stop_button = 2131362226;

  public static final int mr_cast_volume_layout = 2131362227;

  public static final int mr_cast_volume_slider = 2131362228;

  public static final int mr_chooser_list = 2131362229;

  public static final int mr_chooser_route_desc = 2131362230;

  public static final int mr_chooser_route_icon = 2131362231;

  public static final int mr_chooser_route_name = 2131362232;

  public static final int mr_chooser_title = 2131362233;

  public static final int mr_close = 2131362234;

  public static final int mr_control_divider = 2131362235;

  public static final int mr_control_playback_ctrl = 2131362236;

  public static final int mr_control_subtitle = 2131362237;

  public static final int mr_control_title = 2131362238;

  public static final int mr_control_title_container = 2131362239;

  public static final int mr_custom_control = 2131362240;

  public static final int mr_default_control = 2131362241;

  public static final int mr_dialog_area = 2131362242;

  public static final int mr_expandable_area = 2131362243;

  public static final int mr_group_expand_collapse = 2131362244;

  public static final int mr_group_volume_route_name = 2131362245;

  public static final int mr_media_main_control = 2131362246;

  public static final int mr_name = 2131362247;

  public static final int mr_picker_close_button = 2131362248;

  public static final int mr_picker_header_name = 2131362249;

  public static final int mr_picker_list = 2131362250;

  public static final int mr_picker_route_icon = 2131362251;

  public static final int mr_picker_route_name = 2131362252;

  public static final int mr_picker_route_progress_bar = 2131362253;

  public static final int mr_playback_control = 2131362254;

  public static final int mr_title_bar = 2131362255;

  public static final int mr_volume_control = 2131362256;

  public static final int mr_volume_group_list = 2131362257;

  public static final int mr_volume_item_icon = 2131362258;

  public static final int mr_volume_slider = 2131362259;

  public static final int mtrl_child_content_container = 2131362269;

  public static final int mtrl_internal_children_alpha_tag = 2131362270;

  public static final int multiply = 2131362281;

  public static final int navigation_header_container = 2131362288;

  public static final int never = 2131362289;

  public static final int none = 2131362293;

  public static final int normal = 2131362294;

  public static final int notification_background = 2131362295;

  public static final int notification_main_column = 2131362296;

  public static final int notification_main_column_container = 2131362297;

  public static final int off = 2131362298;

  public static final int on = 2131362299;

  public static final int onAttachStateChangeListener = 2131362300;

  public static final int onDateChanged = 2131362301;

  public static final int outline = 2131362303;

  public static final int parallax = 2131362307;

  public static final int parentPanel = 2131362309;

  public static final int parent_matrix = 2131362311;

  public static final int pin = 2131362317;

  /**
   * pin is 2131362317 and this is 2131362328. Within that span, play (2131362318) and progress
   * (2131362327) come from the tail.
   */
  public static final int progressBar = 2131362328;

  public static final int progress_circular = 2131362329;

  public static final int progress_horizontal = 2131362330;

  public static final int radio = 2131362333;

  public static final int right = 2131362346;

  public static final int rightElements = 2131362347;

  public static final int right_icon = 2131362348;

  public static final int right_side = 2131362349;

  public static final int root = 2131362351;

  public static final int save_non_transition_alpha = 2131362355;

  public static final int screen = 2131362359;

  public static final int scrollIndicatorDown = 2131362363;

  public static final int scrollIndicatorUp = 2131362364;

  public static final int scrollView = 2131362365;

  public static final int scrollable = 2131362366;

  public static final int search_badge = 2131362369;

  public static final int search_bar = 2131362370;

  public static final int search_button = 2131362371;

  public static final int search_close_btn = 2131362372;

  public static final int search_edit_frame = 2131362373;

  public static final int search_go_btn = 2131362374;

  public static final int search_mag_icon = 2131362375;

  public static final int search_plate = 2131362376;

  public static final int search_src_text = 2131362378;

  public static final int search_voice_btn = 2131362379;

  public static final int seek_bar = 2131362383;

  public static final int seek_bar_indicators = 2131362384;

  public static final int select_dialog_listview = 2131362386;

  public static final int selected = 2131362387;

  public static final int shortcut = 2131362391;

  public static final int smallLabel = 2131362403;

  public static final int snackbar_action = 2131362407;

  public static final int snackbar_text = 2131362408;

  public static final int spacer = 2131362412;

  public static final int spherical_gl_surface_view = 2131362413;

  public static final int split_action_bar = 2131362415;

  public static final int src_atop = 2131362419;

  public static final int src_in = 2131362420;

  public static final int src_over = 2131362421;

  public static final int standard = 2131362422;

  public static final int start = 2131362423;

  public static final int start_text = 2131362426;

  public static final int start_text_container = 2131362427;

  public static final int status_bar_latest_event_content = 2131362431;

  public static final int status_text = 2131362432;

  public static final int stretch = 2131362434;

  public static final int submenuarrow = 2131362435;

  public static final int submit_area = 2131362436;

  public static final int subtitle_view = 2131362457;

  public static final int surface_view = 2131362460;

  public static final int tabMode = 2131362461;

  public static final int tab_host = 2131362462;

  public static final int tag_accessibility_actions = 2131362463;

  public static final int tag_accessibility_clickable_spans = 2131362464;

  public static final int tag_accessibility_heading = 2131362465;

  public static final int tag_accessibility_pane_title = 2131362466;

  public static final int tag_screen_reader_focusable = 2131362467;

  public static final int tag_transition_group = 2131362468;

  public static final int tag_unhandled_key_event_manager = 2131362469;

  public static final int tag_unhandled_key_listeners = 2131362470;

  public static final int text = 2131362477;

  public static final int text2 = 2131362478;

  /**
   * textSpacerNoButtons, textSpacerNoTitle, textTitle and textWatcher all come before
   * text_list_view, since every uppercase letter has a lower code than '_'.
   */
  public static final int textSpacerNoButtons = 2131362480;

  public static final int textSpacerNoTitle = 2131362481;

  public static final int textTitle = 2131362483;

  public static final int textWatcher = 2131362484;

  public static final int text_list_view = 2131362487;

  public static final int textinput_counter = 2131362488;

  public static final int textinput_error = 2131362489;

  public static final int textinput_helper_text = 2131362490;

  /**
   * texture_view is 2131362494 and titleDividerNoCustom 2131362500. The tail fields time
   * (2131362496), time_current (2131362497) and title (2131362499) fall in that hole, and
   * 2131362495 and 2131362498 have no field.
   */
  public static final int texture_view = 2131362494;

  public static final int titleDividerNoCustom = 2131362500;

  /**
   * title_audio (2131362502) and title_subtitles (2131362504) from the tail sit just below this
   * value, while 2131362501 and 2131362503 have no field.
   */
  public static final int title_template = 2131362505;

  public static final int title_view = 2131362506;

  public static final int toolbar = 2131362508;

  public static final int tooltip = 2131362515;

  public static final int tooltip_container = 2131362516;

  public static final int top = 2131362517;

  public static final int topPanel = 2131362518;

  public static final int touch_outside = 2131362520;

  /**
   * Values 2131362521 to 2131362524, just below this one, are held by track_selection_view,
   * tracks, tracks_audio and tracks_subtitles from the tail. 2131362525 and 2131362526 have no
   * field.
   */
  public static final int transition_current_scene = 2131362527;

  public static final int transition_layout_save = 2131362528;

  public static final int transition_position = 2131362529;

  public static final int transition_scene_layoutid_cache = 2131362530;

  public static final int transition_transform = 2131362531;

  public static final int unchecked = 2131362533;

  public static final int uniform = 2131362534;

  public static final int unlabeled = 2131362535;

  public static final int up = 2131362536;

  public static final int video_decoder_gl_surface_view = 2131362542;

  public static final int view_offset_helper = 2131362553;

  public static final int visible = 2131362554;

  /**
   * visible is 2131362554 and this is 2131362556. The value between, 2131362555, is volume in the
   * tail.
   */
  public static final int volume_item_container = 2131362556;

  public static final int when_playing = 2131362557;

  public static final int wide = 2131362558;

  /**
   * 2131362563 has no field. The yb_checkEnabled_* group starts one value above it.
   */
  public static final int wrap_content = 2131362562;

  /**
   * The yb_checkEnabled_*, yb_text_* and valnora_options_* groups mostly share the same name
   * suffixes, but each group is ordered by name text. Extraparam10 falls between Extraparam1 and
   * Extraparam2, and likewise for AdExtraparam10. To pair a check id with its text id, match by
   * suffix name, not by offset within the group.
   */
  public static final int yb_checkEnabled_AccountCode = 2131362564;

  public static final int yb_checkEnabled_AdExtraparam1 = 2131362565;

  public static final int yb_checkEnabled_AdExtraparam10 = 2131362566;

  public static final int yb_checkEnabled_AdExtraparam2 = 2131362567;

  public static final int yb_checkEnabled_AdExtraparam3 = 2131362568;

  public static final int yb_checkEnabled_AdExtraparam4 = 2131362569;

  public static final int yb_checkEnabled_AdExtraparam5 = 2131362570;

  public static final int yb_checkEnabled_AdExtraparam6 = 2131362571;

  public static final int yb_checkEnabled_AdExtraparam7 = 2131362572;

  public static final int yb_checkEnabled_AdExtraparam8 = 2131362573;

  public static final int yb_checkEnabled_AdExtraparam9 = 2131362574;

  public static final int yb_checkEnabled_ContentBitrate = 2131362575;

  public static final int yb_checkEnabled_ContentCdn = 2131362576;

  public static final int yb_checkEnabled_ContentDuration = 2131362577;

  public static final int yb_checkEnabled_ContentFps = 2131362578;

  /**
   * ContentIsLive has a yb_checkEnabled_ id, a yb_checkValue_ id and a valnora_options_ id, but no
   * yb_text_ id. Its absence is the first of the steps in the checkEnabled-to-text offset.
   */
  public static final int yb_checkEnabled_ContentIsLive = 2131362579;

  public static final int yb_checkEnabled_ContentRendition = 2131362580;

  public static final int yb_checkEnabled_ContentResource = 2131362581;

  public static final int yb_checkEnabled_ContentThroughput = 2131362582;

  public static final int yb_checkEnabled_ContentTitle = 2131362583;

  public static final int yb_checkEnabled_ContentTitle2 = 2131362584;

  public static final int yb_checkEnabled_ContentTransactionCode = 2131362585;

  public static final int yb_checkEnabled_DeviceCode = 2131362586;

  public static final int yb_checkEnabled_Extraparam1 = 2131362587;

  public static final int yb_checkEnabled_Extraparam10 = 2131362588;

  public static final int yb_checkEnabled_Extraparam2 = 2131362589;

  public static final int yb_checkEnabled_Extraparam3 = 2131362590;

  public static final int yb_checkEnabled_Extraparam4 = 2131362591;

  public static final int yb_checkEnabled_Extraparam5 = 2131362592;

  public static final int yb_checkEnabled_Extraparam6 = 2131362593;

  public static final int yb_checkEnabled_Extraparam7 = 2131362594;

  public static final int yb_checkEnabled_Extraparam8 = 2131362595;

  public static final int yb_checkEnabled_Extraparam9 = 2131362596;

  public static final int yb_checkEnabled_Host = 2131362597;

  public static final int yb_checkEnabled_NetworkConnectionType = 2131362598;

  public static final int yb_checkEnabled_NetworkIP = 2131362599;

  public static final int yb_checkEnabled_NetworkISP = 2131362600;

  public static final int yb_checkEnabled_ParseCdnNameHeader = 2131362601;

  public static final int yb_checkEnabled_StreamingProtocol = 2131362602;

  public static final int yb_checkEnabled_UserType = 2131362603;

  public static final int yb_checkEnabled_Username = 2131362604;

  /**
   * This name sorts after Username because lowercase 'a' (97) is above uppercase 'U' (85). With
   * offline, it is the only yb_checkEnabled_ suffix that has a yb_title_ id. For both suffixes the
   * title value is 51 above the checkEnabled value, e.g. 2131362656 minus 2131362605.
   */
  public static final int yb_checkEnabled_autoDetectBackground = 2131362605;

  public static final int yb_checkEnabled_offline = 2131362606;

  /**
   * Five yb_checkValue_* fields use consecutive values 2131362607 to 2131362611. Only
   * ContentIsLive shares a suffix with a yb_checkEnabled_ id. Enabled, Https, ParseCdnNode and
   * ParseHls pair instead with yb_title_* fields, each 44 above its checkValue; for ParseHls that
   * is 2131362611 to 2131362655.
   */
  public static final int yb_checkValue_ContentIsLive = 2131362607;

  public static final int yb_checkValue_Enabled = 2131362608;

  public static final int yb_checkValue_Https = 2131362609;

  public static final int yb_checkValue_ParseCdnNode = 2131362610;

  public static final int yb_checkValue_ParseHls = 2131362611;

  /**
   * This is the only yb_spinner_* id. StreamingProtocol has a checkEnabled id and a
   * valnora_options id, but no yb_text_* id. Code that assumes every option has a text field will
   * find none for this suffix.
   */
  public static final int yb_spinner_StreamingProtocol = 2131362612;

  /**
   * yb_text_* has 39 fields on consecutive values 2131362613 to 2131362651, four fewer than the 43
   * yb_checkEnabled_* fields, because ContentIsLive, StreamingProtocol, autoDetectBackground and
   * offline have none. The offset from a checkEnabled value to its text value steps down
   * accordingly: 49 for AccountCode through ContentFps, 48 for ContentRendition through
   * ParseCdnNameHeader, and 47 for UserType and Username.
   */
  public static final int yb_text_AccountCode = 2131362613;

  public static final int yb_text_AdExtraparam1 = 2131362614;

  public static final int yb_text_AdExtraparam10 = 2131362615;

  public static final int yb_text_AdExtraparam2 = 2131362616;

  public static final int yb_text_AdExtraparam3 = 2131362617;

  public static final int yb_text_AdExtraparam4 = 2131362618;

  public static final int yb_text_AdExtraparam5 = 2131362619;

  public static final int yb_text_AdExtraparam6 = 2131362620;

  public static final int yb_text_AdExtraparam7 = 2131362621;

  public static final int yb_text_AdExtraparam8 = 2131362622;

  public static final int yb_text_AdExtraparam9 = 2131362623;

  public static final int yb_text_ContentBitrate = 2131362624;

  public static final int yb_text_ContentCdn = 2131362625;

  public static final int yb_text_ContentDuration = 2131362626;

  public static final int yb_text_ContentFps = 2131362627;

  /**
   * 2131362628 minus yb_checkEnabled_ContentRendition (2131362580) is 48, while yb_text_ContentFps
   * was 49 above its pair; the missing ContentIsLive text id causes the one-step drop.
   */
  public static final int yb_text_ContentRendition = 2131362628;

  public static final int yb_text_ContentResource = 2131362629;

  public static final int yb_text_ContentThroughput = 2131362630;

  public static final int yb_text_ContentTitle = 2131362631;

  public static final int yb_text_ContentTitle2 = 2131362632;

  public static final int yb_text_ContentTransactionCode = 2131362633;

  public static final int yb_text_DeviceCode = 2131362634;

  public static final int yb_text_Extraparam1 = 2131362635;

  public static final int yb_text_Extraparam10 = 2131362636;

  public static final int yb_text_Extraparam2 = 2131362637;

  public static final int yb_text_Extraparam3 = 2131362638;

  public static final int yb_text_Extraparam4 = 2131362639;

  public static final int yb_text_Extraparam5 = 2131362640;

  public static final int yb_text_Extraparam6 = 2131362641;

  public static final int yb_text_Extraparam7 = 2131362642;

  public static final int yb_text_Extraparam8 = 2131362643;

  public static final int yb_text_Extraparam9 = 2131362644;

  public static final int yb_text_Host = 2131362645;

  public static final int yb_text_NetworkConnectionType = 2131362646;

  public static final int yb_text_NetworkIP = 2131362647;

  public static final int yb_text_NetworkISP = 2131362648;

  public static final int yb_text_ParseCdnNameHeader = 2131362649;

  /**
   * 2131362650 minus yb_checkEnabled_UserType (2131362603) is 47, one less than for
   * ParseCdnNameHeader, because StreamingProtocol sits between them among the checkEnabled ids but
   * has no text id.
   */
  public static final int yb_text_UserType = 2131362650;

  public static final int yb_text_Username = 2131362651;

  /**
   * Six yb_title_* fields use 2131362652 to 2131362657, in the order Enabled, Https, ParseCdnNode,
   * ParseHls, then the lowercase-initial autoDetectBackground and offline.
   */
  public static final int yb_title_Enabled = 2131362652;

  public static final int yb_title_Https = 2131362653;

  public static final int yb_title_ParseCdnNode = 2131362654;

  public static final int yb_title_ParseHls = 2131362655;

  public static final int yb_title_autoDetectBackground = 2131362656;

  public static final int yb_title_offline = 2131362657;

  /**
   * valnora_options_* has one entry for each yb_checkEnabled_* suffix from AccountCode to
   * Username. It has none for autoDetectBackground or offline, so the two groups differ in size.
   */
  public static final int valnora_options_AccountCode = 2131362658;

  public static final int valnora_options_AdExtraparam1 = 2131362659;

  public static final int valnora_options_AdExtraparam10 = 2131362660;

  public static final int valnora_options_AdExtraparam2 = 2131362661;

  public static final int valnora_options_AdExtraparam3 = 2131362662;

  public static final int valnora_options_AdExtraparam4 = 2131362663;

  public static final int valnora_options_AdExtraparam5 = 2131362664;

  public static final int valnora_options_AdExtraparam6 = 2131362665;

  public static final int valnora_options_AdExtraparam7 = 2131362666;

  public static final int valnora_options_AdExtraparam8 = 2131362667;

  public static final int valnora_options_AdExtraparam9 = 2131362668;

  public static final int valnora_options_ContentBitrate = 2131362669;

  public static final int valnora_options_ContentCdn = 2131362670;

  public static final int valnora_options_ContentDuration = 2131362671;

  public static final int valnora_options_ContentFps = 2131362672;

  /**
   * Each valnora_options_* value is exactly 94 above the yb_checkEnabled_* value with the same
   * suffix. AccountCode (2131362658 minus 2131362564), ContentIsLive (2131362673 minus 2131362579)
   * and Username (2131362698 minus 2131362604) all give 94, because both groups list the same 41
   * suffixes in the same order on consecutive values, keeping ContentIsLive and StreamingProtocol
   * where yb_text_* drops them.
   */
  public static final int valnora_options_ContentIsLive = 2131362673;

  public static final int valnora_options_ContentRendition = 2131362674;

  public static final int valnora_options_ContentResource = 2131362675;

  public static final int valnora_options_ContentThroughput = 2131362676;

  public static final int valnora_options_ContentTitle = 2131362677;

  public static final int valnora_options_ContentTitle2 = 2131362678;

  public static final int valnora_options_ContentTransactionCode = 2131362679;

  public static final int valnora_options_DeviceCode = 2131362680;

  public static final int valnora_options_Extraparam1 = 2131362681;

  public static final int valnora_options_Extraparam10 = 2131362682;

  public static final int valnora_options_Extraparam2 = 2131362683;

  public static final int valnora_options_Extraparam3 = 2131362684;

  public static final int valnora_options_Extraparam4 = 2131362685;

  public static final int valnora_options_Extraparam5 = 2131362686;

  public static final int valnora_options_Extraparam6 = 2131362687;

  public static final int valnora_options_Extraparam7 = 2131362688;

  public static final int valnora_options_Extraparam8 = 2131362689;

  public static final int valnora_options_Extraparam9 = 2131362690;

  public static final int valnora_options_Host = 2131362691;

  public static final int valnora_options_NetworkConnectionType = 2131362692;

  public static final int valnora_options_NetworkIP = 2131362693;

  public static final int valnora_options_NetworkISP = 2131362694;

  public static final int valnora_options_ParseCdnNameHeader = 2131362695;

  /**
   * 2131362696 is 94 above yb_checkEnabled_StreamingProtocol (2131362602) and 84 above
   * yb_spinner_StreamingProtocol (2131362612).
   */
  public static final int valnora_options_StreamingProtocol = 2131362696;

  public static final int valnora_options_UserType = 2131362697;

  public static final int valnora_options_Username = 2131362698;

  /**
   * This is the last field of the sorted run and its largest value. 2131362699, between
   * valnora_options_Username and here, has no field.
   */
  public static final int zoom = 2131362700;

  /**
   * Fields from here to the end follow neither name order nor value order, yet each value fills a
   * hole in the sorted run. back_arrow's 2131361901 lies between auto (2131361890) and
   * background_image_view (2131361905). None of these values repeats a value above or another
   * value in this tail.
   */
  public static final int back_arrow = 2131361901;

  public static final int media_route_button = 2131362191;

  /**
   * 2131361966 is one below checked (2131361967) and is not used in the sorted run.
   */
  public static final int checkbox = 2131361966;

  public static final int time = 2131362496;

  /**
   * 2131361914 directly follows bottom (2131361913).
   */
  public static final int bottom_controls = 2131361914;

  /**
   * 2131362195 is one below message (2131362196). media_route_button two fields above holds
   * 2131362191, between media_actions (2131362189) and media_route_menu_item (2131362194).
   */
  public static final int mediacontroller_progress = 2131362195;

  /**
   * 2131361980 falls in the hole between chronometer (2131361974) and container (2131361987).
   */
  public static final int close = 2131361980;

  public static final int play = 2131362318;

  /**
   * 2131362159 is one below labeled (2131362160).
   */
  public static final int label = 2131362159;

  /**
   * 2131362020 directly follows dialog_button (2131362019).
   */
  public static final int dialog_root = 2131362020;

  /**
   * 2131362304 directly follows outline (2131362303).
   */
  public static final int overlay = 2131362304;

  /**
   * 2131362458 directly follows subtitle_view (2131362457).
   */
  public static final int subtitles = 2131362458;

  public static final int container_audio = 2131361989;

  public static final int shutter = 2131362396;

  /**
   * 2131362406 is one below snackbar_action (2131362407). shutter, just above, holds 2131362396,
   * between shortcut (2131362391) and smallLabel (2131362403).
   */
  public static final int smart_exo_root = 2131362406;

  /**
   * 2131362549 falls between video_decoder_gl_surface_view (2131362542) and view_offset_helper
   * (2131362553).
   */
  public static final int video_frame = 2131362549;

  public static final int title = 2131362499;

  public static final int top_controls = 2131362519;

  public static final int tracks = 2131362522;

  public static final int title_audio = 2131362502;

  public static final int tracks_audio = 2131362523;

  /**
   * Declared after tracks_audio yet smaller than tracks: 2131362521 against 2131362522. Order of
   * declaration here says nothing about value order.
   */
  public static final int track_selection_view = 2131362521;

  public static final int title_subtitles = 2131362504;

  public static final int tracks_subtitles = 2131362524;

  /**
   * 2131361871 fills the one-value hole between ad_label and ad_skip_button in the sorted run.
   */
  public static final int ad_overlay = 2131361871;

  public static final int container_subtitles = 2131361991;

  /**
   * 2131362497 is one above time (2131362496). Both sit below title (2131362499) despite being
   * declared elsewhere.
   */
  public static final int time_current = 2131362497;

  public static final int volume = 2131362555;

  /**
   * This is the final field, 2131362327, one below progressBar (2131362328) in the sorted run.
   */
  public static final int progress = 2131362327;

}
