/*
 * Holds a flat table of int constants, one per drawable name, which other code reads by name so it
 * never has to handle the raw numbers itself. Almost every field has a literal initializer, so it
 * is a compile-time constant that the Java compiler copies into any class that reads it. Three
 * fields are blank finals that the static block at the end fills in. Going down the file, each
 * value is larger than the one before, and names sharing a prefix sit in one block. Numbers
 * skipped between blocks belong to no name in this class.
 */
package app.databinding;

/**
 * Final and without a declared constructor, so Java supplies a public no-argument one. The class
 * has no instance state, so all use goes through the static fields. Code that compares or switches
 * on these values depends on no two names sharing a number. That holds because each value is
 * larger than the one declared before it, including the three set in the static block.
 */
public final class DrawableIds {
  /**
   * Smallest value in the table. The abc_ block runs without gaps from here to abc_vector_test at
   * 2131230812, which makes 86 entries. An entry's value is this number plus its zero-based
   * position in the block: abc_btn_check_material is fourth, so it gets 2131230727 + 3 =
   * 2131230730.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

  public static final int abc_action_bar_item_background_material = 2131230728;

  public static final int abc_btn_borderless_material = 2131230729;

  public static final int abc_btn_check_material = 2131230730;

  /**
   * Every value here is a literal written out in full, not derived from a neighbour. Moving a line
   * changes no number, and inserting a new name means choosing a literal that keeps the ascending
   * order.
   */
  public static final int abc_btn_check_material_anim = 2131230731;

  /**
   * The _000 and _015 endings are only part of the name, not offsets. This entry and the next
   * differ by one (2131230732 and 2131230733), not by fifteen.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

  /**
   * abc_btn_colored_material sits between the check and radio groups, so the check group covers
   * 2131230730 to 2131230733 and the radio group 2131230736 to 2131230739.
   */
  public static final int abc_btn_colored_material = 2131230734;

  public static final int abc_btn_default_mtrl_shape = 2131230735;

  public static final int abc_btn_radio_material = 2131230736;

  public static final int abc_btn_radio_material_anim = 2131230737;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

  /**
   * As with _000 and _015 above, the _00001 and _00012 suffixes do not show up in the values: the
   * two switch entries are adjacent at 2131230740 and 2131230741.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

  public static final int abc_cab_background_internal_bg = 2131230742;

  public static final int abc_cab_background_top_material = 2131230743;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

  /**
   * The abc_ entries follow alphabetical order of their names, so a new abc_ name placed in
   * alphabetical order would need a value between its neighbours. The run has no spare number
   * until after 2131230812.
   */
  public static final int abc_control_background_material = 2131230745;

  public static final int abc_dialog_material_background = 2131230746;

  public static final int abc_edit_text_material = 2131230747;

  public static final int abc_ic_ab_back_material = 2131230748;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

  public static final int abc_ic_clear_material = 2131230750;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

  public static final int abc_ic_go_search_api_material = 2131230752;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;

  public static final int abc_ic_menu_overflow_material = 2131230755;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;

  public static final int abc_ic_search_api_material = 2131230759;

  /**
   * The three star sizes and the three half-star sizes each occupy three consecutive values:
   * 2131230760 to 2131230762 and 2131230763 to 2131230765. The size in the name has no arithmetic
   * link to the value.
   */
  public static final int abc_ic_star_black_16dp = 2131230760;

  public static final int abc_ic_star_black_36dp = 2131230761;

  public static final int abc_ic_star_black_48dp = 2131230762;

  public static final int abc_ic_star_half_black_16dp = 2131230763;

  public static final int abc_ic_star_half_black_36dp = 2131230764;

  public static final int abc_ic_star_half_black_48dp = 2131230765;

  public static final int abc_ic_voice_search_api_material = 2131230766;

  /**
   * holo_dark and holo_light variants sit in adjacent pairs here and in the list_ entries below.
   * In each pair the dark name comes first and is one smaller, e.g. 2131230767 and 2131230768.
   */
  public static final int abc_item_background_holo_dark = 2131230767;

  public static final int abc_item_background_holo_light = 2131230768;

  public static final int abc_list_divider_material = 2131230769;

  public static final int abc_list_divider_mtrl_alpha = 2131230770;

  public static final int abc_list_focused_holo = 2131230771;

  public static final int abc_list_longpressed_holo = 2131230772;

  public static final int abc_list_pressed_holo_dark = 2131230773;

  public static final int abc_list_pressed_holo_light = 2131230774;

  /**
   * The transition pair takes 2131230775 and 2131230776. The disabled and plain selector pairs
   * follow, ending at 2131230780, each dark entry one below its light entry.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 2131230775;

  public static final int abc_list_selector_background_transition_holo_light = 2131230776;

  public static final int abc_list_selector_disabled_holo_dark = 2131230777;

  public static final int abc_list_selector_disabled_holo_light = 2131230778;

  public static final int abc_list_selector_holo_dark = 2131230779;

  public static final int abc_list_selector_holo_light = 2131230780;

  /**
   * The two _mult entries are consecutive at 2131230781 and 2131230782, directly before the three
   * ratingbar values.
   */
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;

  public static final int abc_popup_background_mtrl_mult = 2131230782;

  public static final int abc_ratingbar_indicator_material = 2131230783;

  public static final int abc_ratingbar_material = 2131230784;

  public static final int abc_ratingbar_small_material = 2131230785;

  /**
   * The scrubber entries run from 2131230786 to 2131230790. The cast_ block below reuses four of
   * these names behind a cast_ prefix with different numbers.
   */
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230790;

  /**
   * The seekbar thumb, tick mark and track take three consecutive values, 2131230791 to
   * 2131230793.
   */
  public static final int abc_seekbar_thumb_material = 2131230791;

  public static final int abc_seekbar_tick_mark_material = 2131230792;

  public static final int abc_seekbar_track_material = 2131230793;

  public static final int abc_spinner_mtrl_am_alpha = 2131230794;

  public static final int abc_spinner_textfield_background_material = 2131230795;

  /**
   * The switch thumb and track, then the tab indicators, run without a break from 2131230796 to
   * 2131230799.
   */
  public static final int abc_switch_thumb_material = 2131230796;

  public static final int abc_switch_track_mtrl_alpha = 2131230797;

  public static final int abc_tab_indicator_material = 2131230798;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230799;

  public static final int abc_text_cursor_material = 2131230800;

  /**
   * The six text select handle entries pair left, middle and right with dark and light. They
   * occupy 2131230801 to 2131230806, dark before light in each pair.
   */
  public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;

  public static final int abc_text_select_handle_left_mtrl_light = 2131230802;

  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;

  public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;

  public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;

  public static final int abc_text_select_handle_right_mtrl_light = 2131230806;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230807;

  public static final int abc_textfield_default_mtrl_alpha = 2131230808;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;

  public static final int abc_textfield_search_material = 2131230811;

  /**
   * Last entry of the gap-free abc_ run. The next value, avd_hide_password, is 2131230818, so
   * 2131230813 to 2131230817 match no field in this class and a reverse search by value finds
   * nothing for them.
   */
  public static final int abc_vector_test = 2131230812;

  public static final int avd_hide_password = 2131230818;

  public static final int avd_show_password = 2131230819;

  /**
   * The btn_ block holds eight values from 2131230825 to 2131230832. The numbers 2131230820 to
   * 2131230824 between it and the avd_ pair are unused here.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230825;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230826;

  public static final int btn_checkbox_unchecked_mtrl = 2131230827;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230828;

  public static final int btn_radio_off_mtrl = 2131230829;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230830;

  public static final int btn_radio_on_mtrl = 2131230831;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230832;

  /**
   * Same name as abc_scrubber_control_off_mtrl_alpha apart from the cast_ prefix, but with a
   * different value: 2131230833 instead of 2131230786. The two fields are not interchangeable even
   * though the names match after the prefix.
   */
  public static final int cast_abc_scrubber_control_off_mtrl_alpha = 2131230833;

  public static final int cast_abc_scrubber_control_to_pressed_mtrl_000 = 2131230834;

  public static final int cast_abc_scrubber_control_to_pressed_mtrl_005 = 2131230835;

  public static final int cast_abc_scrubber_primary_mtrl_alpha = 2131230836;

  /**
   * The cast_ block continues without gaps up to cast_tooltip_background at 2131230888, which
   * makes 56 entries.
   */
  public static final int cast_album_art_placeholder = 2131230837;

  public static final int cast_album_art_placeholder_large = 2131230838;

  public static final int cast_expanded_controller_actionbar_bg_gradient_light = 2131230839;

  public static final int cast_expanded_controller_bg_gradient_light = 2131230840;

  public static final int cast_expanded_controller_live_indicator_drawable = 2131230841;

  public static final int cast_expanded_controller_seekbar_thumb = 2131230842;

  public static final int cast_expanded_controller_seekbar_track = 2131230843;

  /**
   * The expanded controller icons run from 2131230844 to 2131230852. The mini controller set that
   * follows repeats several of the same action words with its own values and adds _large variants.
   */
  public static final int cast_ic_expanded_controller_closed_caption = 2131230844;

  public static final int cast_ic_expanded_controller_forward30 = 2131230845;

  public static final int cast_ic_expanded_controller_mute = 2131230846;

  public static final int cast_ic_expanded_controller_pause = 2131230847;

  public static final int cast_ic_expanded_controller_play = 2131230848;

  public static final int cast_ic_expanded_controller_rewind30 = 2131230849;

  public static final int cast_ic_expanded_controller_skip_next = 2131230850;

  public static final int cast_ic_expanded_controller_skip_previous = 2131230851;

  public static final int cast_ic_expanded_controller_stop = 2131230852;

  public static final int cast_ic_mini_controller_closed_caption = 2131230853;

  public static final int cast_ic_mini_controller_forward30 = 2131230854;

  public static final int cast_ic_mini_controller_mute = 2131230855;

  public static final int cast_ic_mini_controller_pause = 2131230856;

  /**
   * The _large variants sit right after their plain names, so pause and pause_large are 2131230856
   * and 2131230857.
   */
  public static final int cast_ic_mini_controller_pause_large = 2131230857;

  public static final int cast_ic_mini_controller_play = 2131230858;

  public static final int cast_ic_mini_controller_play_large = 2131230859;

  public static final int cast_ic_mini_controller_rewind30 = 2131230860;

  public static final int cast_ic_mini_controller_skip_next = 2131230861;

  public static final int cast_ic_mini_controller_skip_prev = 2131230862;

  public static final int cast_ic_mini_controller_stop = 2131230863;

  public static final int cast_ic_mini_controller_stop_large = 2131230864;

  /**
   * The three numbered notification names are adjacent, 2131230865 to 2131230867. The digit in
   * each name matches the value minus 2131230865 only because of this ordering.
   */
  public static final int cast_ic_notification_0 = 2131230865;

  public static final int cast_ic_notification_1 = 2131230866;

  public static final int cast_ic_notification_2 = 2131230867;

  public static final int cast_ic_notification_connecting = 2131230868;

  public static final int cast_ic_notification_disconnect = 2131230869;

  public static final int cast_ic_notification_forward = 2131230870;

  public static final int cast_ic_notification_forward10 = 2131230871;

  public static final int cast_ic_notification_forward30 = 2131230872;

  public static final int cast_ic_notification_on = 2131230873;

  public static final int cast_ic_notification_pause = 2131230874;

  public static final int cast_ic_notification_play = 2131230875;

  public static final int cast_ic_notification_rewind = 2131230876;

  public static final int cast_ic_notification_rewind10 = 2131230877;

  public static final int cast_ic_notification_rewind30 = 2131230878;

  public static final int cast_ic_notification_skip_next = 2131230879;

  public static final int cast_ic_notification_skip_prev = 2131230880;

  /**
   * Notification entries continue to 2131230882. The two stop circle entries and the four
   * gradient, progress, border and tooltip entries close the cast_ block.
   */
  public static final int cast_ic_notification_small_icon = 2131230881;

  public static final int cast_ic_notification_stop_live_stream = 2131230882;

  public static final int cast_ic_stop_circle_filled_grey600 = 2131230883;

  public static final int cast_ic_stop_circle_filled_white = 2131230884;

  public static final int cast_mini_controller_gradient_light = 2131230885;

  public static final int cast_mini_controller_progress_drawable = 2131230886;

  public static final int cast_skip_ad_label_border = 2131230887;

  public static final int cast_tooltip_background = 2131230888;

  /**
   * Opens the common_ block at 2131230900. 2131230889 to 2131230899 are unused in this class.
   */
  public static final int common_full_open_on_phone = 2131230900;

  /**
   * The sign-in button entries split into two runs of nine, icon from 2131230901 to 2131230909 and
   * text from 2131230910 to 2131230918. Each run follows the same order: dark, dark_focused,
   * dark_normal, dark_normal_background, disabled, then the four light counterparts.
   */
  public static final int common_google_signin_btn_icon_dark = 2131230901;

  public static final int common_google_signin_btn_icon_dark_focused = 2131230902;

  public static final int common_google_signin_btn_icon_dark_normal = 2131230903;

  public static final int common_google_signin_btn_icon_dark_normal_background = 2131230904;

  public static final int common_google_signin_btn_icon_disabled = 2131230905;

  public static final int common_google_signin_btn_icon_light = 2131230906;

  public static final int common_google_signin_btn_icon_light_focused = 2131230907;

  public static final int common_google_signin_btn_icon_light_normal = 2131230908;

  public static final int common_google_signin_btn_icon_light_normal_background = 2131230909;

  /**
   * The text run mirrors the icon run entry for entry. Any text name's value is its icon
   * counterpart plus nine, e.g. 2131230901 + 9 = 2131230910.
   */
  public static final int common_google_signin_btn_text_dark = 2131230910;

  public static final int common_google_signin_btn_text_dark_focused = 2131230911;

  public static final int common_google_signin_btn_text_dark_normal = 2131230912;

  public static final int common_google_signin_btn_text_dark_normal_background = 2131230913;

  public static final int common_google_signin_btn_text_disabled = 2131230914;

  public static final int common_google_signin_btn_text_light = 2131230915;

  public static final int common_google_signin_btn_text_light_focused = 2131230916;

  public static final int common_google_signin_btn_text_light_normal = 2131230917;

  public static final int common_google_signin_btn_text_light_normal_background = 2131230918;

  /**
   * The design_ block starts at 2131230920, leaving 2131230919 unused, and covers six values up to
   * 2131230925.
   */
  public static final int design_bottom_navigation_item_background = 2131230920;

  public static final int design_fab_background = 2131230921;

  public static final int design_ic_visibility = 2131230922;

  public static final int design_ic_visibility_off = 2131230923;

  /**
   * After design_snackbar_background at 2131230925, the values 2131230926 and 2131230927 are
   * skipped before the exo_ block.
   */
  public static final int design_password_eye = 2131230924;

  public static final int design_snackbar_background = 2131230925;

  /**
   * The exo_ block runs from here to 2131231008 without gaps. It holds several families (controls,
   * ic, icon, notification, styled_controls) that repeat the same action words, each with its own
   * number. The play names alone map to 2131230933, 2131230966, 2131230979 and 2131230996.
   */
  public static final int exo_controls_fastforward = 2131230928;

  public static final int exo_controls_fullscreen_enter = 2131230929;

  public static final int exo_controls_fullscreen_exit = 2131230930;

  public static final int exo_controls_next = 2131230931;

  public static final int exo_controls_pause = 2131230932;

  public static final int exo_controls_play = 2131230933;

  public static final int exo_controls_previous = 2131230934;

  public static final int exo_controls_repeat_all = 2131230935;

  public static final int exo_controls_repeat_off = 2131230936;

  public static final int exo_controls_repeat_one = 2131230937;

  public static final int exo_controls_rewind = 2131230938;

  public static final int exo_controls_shuffle_off = 2131230939;

  public static final int exo_controls_shuffle_on = 2131230940;

  public static final int exo_controls_vr = 2131230941;

  public static final int exo_edit_mode_logo = 2131230942;

  public static final int exo_ic_audiotrack = 2131230943;

  public static final int exo_ic_check = 2131230944;

  public static final int exo_ic_chevron_left = 2131230945;

  public static final int exo_ic_chevron_right = 2131230946;

  public static final int exo_ic_default_album_image = 2131230947;

  public static final int exo_ic_forward = 2131230948;

  /**
   * Shares its action words with exo_controls_fullscreen_enter at 2131230929, but the values
   * differ, so code must pick the family name it means.
   */
  public static final int exo_ic_fullscreen_enter = 2131230949;

  public static final int exo_ic_fullscreen_exit = 2131230950;

  public static final int exo_ic_pause_circle_filled = 2131230951;

  public static final int exo_ic_play_circle_filled = 2131230952;

  public static final int exo_ic_rewind = 2131230953;

  public static final int exo_ic_settings = 2131230954;

  public static final int exo_ic_skip_next = 2131230955;

  public static final int exo_ic_skip_previous = 2131230956;

  public static final int exo_ic_speed = 2131230957;

  public static final int exo_ic_subtitle_off = 2131230958;

  public static final int exo_ic_subtitle_on = 2131230959;

  /**
   * The exo_icon_ family runs from 2131230960 to 2131230975, sixteen names in alphabetical order.
   */
  public static final int exo_icon_circular_play = 2131230960;

  public static final int exo_icon_fastforward = 2131230961;

  public static final int exo_icon_fullscreen_enter = 2131230962;

  public static final int exo_icon_fullscreen_exit = 2131230963;

  public static final int exo_icon_next = 2131230964;

  public static final int exo_icon_pause = 2131230965;

  public static final int exo_icon_play = 2131230966;

  public static final int exo_icon_previous = 2131230967;

  public static final int exo_icon_repeat_all = 2131230968;

  public static final int exo_icon_repeat_off = 2131230969;

  public static final int exo_icon_repeat_one = 2131230970;

  public static final int exo_icon_rewind = 2131230971;

  public static final int exo_icon_shuffle_off = 2131230972;

  public static final int exo_icon_shuffle_on = 2131230973;

  public static final int exo_icon_stop = 2131230974;

  public static final int exo_icon_vr = 2131230975;

  /**
   * The notification family covers 2131230976 to 2131230983. small_icon falls inside the run
   * because of alphabetical order, not because of its role.
   */
  public static final int exo_notification_fastforward = 2131230976;

  public static final int exo_notification_next = 2131230977;

  public static final int exo_notification_pause = 2131230978;

  public static final int exo_notification_play = 2131230979;

  public static final int exo_notification_previous = 2131230980;

  public static final int exo_notification_rewind = 2131230981;

  public static final int exo_notification_small_icon = 2131230982;

  public static final int exo_notification_stop = 2131230983;

  public static final int exo_ripple_ffwd = 2131230984;

  public static final int exo_ripple_rew = 2131230985;

  public static final int exo_rounded_rectangle = 2131230986;

  /**
   * The styled_controls family is the largest exo_ family, 22 values from 2131230987 to
   * 2131231008.
   */
  public static final int exo_styled_controls_audiotrack = 2131230987;

  public static final int exo_styled_controls_check = 2131230988;

  public static final int exo_styled_controls_fastforward = 2131230989;

  public static final int exo_styled_controls_fullscreen_enter = 2131230990;

  public static final int exo_styled_controls_fullscreen_exit = 2131230991;

  public static final int exo_styled_controls_next = 2131230992;

  /**
   * overflow_hide and overflow_show are adjacent, at 2131230993 and 2131230994.
   */
  public static final int exo_styled_controls_overflow_hide = 2131230993;

  public static final int exo_styled_controls_overflow_show = 2131230994;

  public static final int exo_styled_controls_pause = 2131230995;

  public static final int exo_styled_controls_play = 2131230996;

  public static final int exo_styled_controls_previous = 2131230997;

  public static final int exo_styled_controls_repeat_all = 2131230998;

  public static final int exo_styled_controls_repeat_off = 2131230999;

  /**
   * The value crosses from 2131230999 to 2131231000 here. Nothing in the table depends on the
   * decimal digits, only on the numbers staying distinct.
   */
  public static final int exo_styled_controls_repeat_one = 2131231000;

  public static final int exo_styled_controls_rewind = 2131231001;

  public static final int exo_styled_controls_settings = 2131231002;

  public static final int exo_styled_controls_shuffle_off = 2131231003;

  public static final int exo_styled_controls_shuffle_on = 2131231004;

  public static final int exo_styled_controls_speed = 2131231005;

  public static final int exo_styled_controls_subtitle_off = 2131231006;

  public static final int exo_styled_controls_subtitle_on = 2131231007;

  public static final int exo_styled_controls_vr = 2131231008;

  /**
   * The googleg_ pair takes 2131231010 and 2131231011, skipping 2131231009. The next named value,
   * 2131231027, leaves 2131231012 to 2131231026 unused.
   */
  public static final int googleg_disabled_color_18 = 2131231010;

  public static final int googleg_standard_color_18 = 2131231011;

  public static final int ic_arrow_back_white_24dp = 2131231027;

  /**
   * The ic_ names run in alphabetical order from 2131231027. ic_done_white_24dp keeps that run
   * gap-free only because the static block gives it the one value between its neighbours.
   */
  public static final int ic_audiotrack_dark = 2131231028;

  public static final int ic_audiotrack_light = 2131231029;

  public static final int ic_checked_checkbox = 2131231030;

  public static final int ic_close_white_24dp = 2131231031;

  public static final int ic_dialog_close_dark = 2131231032;

  public static final int ic_dialog_close_light = 2131231033;

  /**
   * Left blank here and assigned 2131231034 in the static block, which places it between
   * 2131231033 above and 2131231035 below. Having no initializer, it is not a compile-time
   * constant. Other classes read it at run time rather than copying the number in, and it cannot
   * serve as a switch case label or an annotation element value the way its neighbours can.
   */
  public static final int ic_done_white_24dp;

  public static final int ic_fullscreen_exit = 2131231035;

  /**
   * Sixteen frames from 00 to 15 at consecutive values. Frame n of collapse is 2131231036 + n, so
   * ic_group_collapse_07 is 2131231043.
   */
  public static final int ic_group_collapse_00 = 2131231036;

  public static final int ic_group_collapse_01 = 2131231037;

  public static final int ic_group_collapse_02 = 2131231038;

  public static final int ic_group_collapse_03 = 2131231039;

  public static final int ic_group_collapse_04 = 2131231040;

  public static final int ic_group_collapse_05 = 2131231041;

  public static final int ic_group_collapse_06 = 2131231042;

  public static final int ic_group_collapse_07 = 2131231043;

  public static final int ic_group_collapse_08 = 2131231044;

  public static final int ic_group_collapse_09 = 2131231045;

  public static final int ic_group_collapse_10 = 2131231046;

  public static final int ic_group_collapse_11 = 2131231047;

  public static final int ic_group_collapse_12 = 2131231048;

  public static final int ic_group_collapse_13 = 2131231049;

  public static final int ic_group_collapse_14 = 2131231050;

  public static final int ic_group_collapse_15 = 2131231051;

  /**
   * Expand frames start right after the last collapse frame. Frame n is 2131231052 + n, so _15 is
   * 2131231067.
   */
  public static final int ic_group_expand_00 = 2131231052;

  public static final int ic_group_expand_01 = 2131231053;

  public static final int ic_group_expand_02 = 2131231054;

  public static final int ic_group_expand_03 = 2131231055;

  public static final int ic_group_expand_04 = 2131231056;

  public static final int ic_group_expand_05 = 2131231057;

  public static final int ic_group_expand_06 = 2131231058;

  public static final int ic_group_expand_07 = 2131231059;

  public static final int ic_group_expand_08 = 2131231060;

  public static final int ic_group_expand_09 = 2131231061;

  public static final int ic_group_expand_10 = 2131231062;

  public static final int ic_group_expand_11 = 2131231063;

  public static final int ic_group_expand_12 = 2131231064;

  public static final int ic_group_expand_13 = 2131231065;

  public static final int ic_group_expand_14 = 2131231066;

  public static final int ic_group_expand_15 = 2131231067;

  /**
   * The media pause, play and stop entries each come as a dark and light pair, 2131231068 to
   * 2131231073, with light one above dark.
   */
  public static final int ic_media_pause_dark = 2131231068;

  public static final int ic_media_pause_light = 2131231069;

  public static final int ic_media_play_dark = 2131231070;

  public static final int ic_media_play_light = 2131231071;

  public static final int ic_media_stop_dark = 2131231072;

  public static final int ic_media_stop_light = 2131231073;

  /**
   * The connected set has 31 frames, each with dark then light, 62 values in all. For frame n,
   * dark is 2131231074 + 2n and light is that plus one: frame 10 gives 2131231094 and 2131231095,
   * and frame 30 dark gives 2131231134.
   */
  public static final int ic_mr_button_connected_00_dark = 2131231074;

  public static final int ic_mr_button_connected_00_light = 2131231075;

  public static final int ic_mr_button_connected_01_dark = 2131231076;

  public static final int ic_mr_button_connected_01_light = 2131231077;

  public static final int ic_mr_button_connected_02_dark = 2131231078;

  public static final int ic_mr_button_connected_02_light = 2131231079;

  public static final int ic_mr_button_connected_03_dark = 2131231080;

  public static final int ic_mr_button_connected_03_light = 2131231081;

  public static final int ic_mr_button_connected_04_dark = 2131231082;

  public static final int ic_mr_button_connected_04_light = 2131231083;

  public static final int ic_mr_button_connected_05_dark = 2131231084;

  public static final int ic_mr_button_connected_05_light = 2131231085;

  public static final int ic_mr_button_connected_06_dark = 2131231086;

  public static final int ic_mr_button_connected_06_light = 2131231087;

  public static final int ic_mr_button_connected_07_dark = 2131231088;

  public static final int ic_mr_button_connected_07_light = 2131231089;

  public static final int ic_mr_button_connected_08_dark = 2131231090;

  public static final int ic_mr_button_connected_08_light = 2131231091;

  public static final int ic_mr_button_connected_09_dark = 2131231092;

  public static final int ic_mr_button_connected_09_light = 2131231093;

  public static final int ic_mr_button_connected_10_dark = 2131231094;

  public static final int ic_mr_button_connected_10_light = 2131231095;

  public static final int ic_mr_button_connected_11_dark = 2131231096;

  public static final int ic_mr_button_connected_11_light = 2131231097;

  public static final int ic_mr_button_connected_12_dark = 2131231098;

  public static final int ic_mr_button_connected_12_light = 2131231099;

  public static final int ic_mr_button_connected_13_dark = 2131231100;

  public static final int ic_mr_button_connected_13_light = 2131231101;

  public static final int ic_mr_button_connected_14_dark = 2131231102;

  public static final int ic_mr_button_connected_14_light = 2131231103;

  public static final int ic_mr_button_connected_15_dark = 2131231104;

  public static final int ic_mr_button_connected_15_light = 2131231105;

  public static final int ic_mr_button_connected_16_dark = 2131231106;

  public static final int ic_mr_button_connected_16_light = 2131231107;

  public static final int ic_mr_button_connected_17_dark = 2131231108;

  public static final int ic_mr_button_connected_17_light = 2131231109;

  public static final int ic_mr_button_connected_18_dark = 2131231110;

  public static final int ic_mr_button_connected_18_light = 2131231111;

  public static final int ic_mr_button_connected_19_dark = 2131231112;

  public static final int ic_mr_button_connected_19_light = 2131231113;

  public static final int ic_mr_button_connected_20_dark = 2131231114;

  public static final int ic_mr_button_connected_20_light = 2131231115;

  public static final int ic_mr_button_connected_21_dark = 2131231116;

  public static final int ic_mr_button_connected_21_light = 2131231117;

  public static final int ic_mr_button_connected_22_dark = 2131231118;

  public static final int ic_mr_button_connected_22_light = 2131231119;

  public static final int ic_mr_button_connected_23_dark = 2131231120;

  public static final int ic_mr_button_connected_23_light = 2131231121;

  public static final int ic_mr_button_connected_24_dark = 2131231122;

  public static final int ic_mr_button_connected_24_light = 2131231123;

  public static final int ic_mr_button_connected_25_dark = 2131231124;

  public static final int ic_mr_button_connected_25_light = 2131231125;

  public static final int ic_mr_button_connected_26_dark = 2131231126;

  public static final int ic_mr_button_connected_26_light = 2131231127;

  public static final int ic_mr_button_connected_27_dark = 2131231128;

  public static final int ic_mr_button_connected_27_light = 2131231129;

  public static final int ic_mr_button_connected_28_dark = 2131231130;

  public static final int ic_mr_button_connected_28_light = 2131231131;

  public static final int ic_mr_button_connected_29_dark = 2131231132;

  public static final int ic_mr_button_connected_29_light = 2131231133;

  public static final int ic_mr_button_connected_30_dark = 2131231134;

  public static final int ic_mr_button_connected_30_light = 2131231135;

  /**
   * The connecting set follows the same layout immediately after the connected set. Dark is
   * 2131231136 + 2n, so frame 30 light is 2131231136 + 60 + 1 = 2131231197.
   */
  public static final int ic_mr_button_connecting_00_dark = 2131231136;

  public static final int ic_mr_button_connecting_00_light = 2131231137;

  public static final int ic_mr_button_connecting_01_dark = 2131231138;

  public static final int ic_mr_button_connecting_01_light = 2131231139;

  public static final int ic_mr_button_connecting_02_dark = 2131231140;

  public static final int ic_mr_button_connecting_02_light = 2131231141;

  public static final int ic_mr_button_connecting_03_dark = 2131231142;

  public static final int ic_mr_button_connecting_03_light = 2131231143;

  public static final int ic_mr_button_connecting_04_dark = 2131231144;

  public static final int ic_mr_button_connecting_04_light = 2131231145;

  public static final int ic_mr_button_connecting_05_dark = 2131231146;

  public static final int ic_mr_button_connecting_05_light = 2131231147;

  public static final int ic_mr_button_connecting_06_dark = 2131231148;

  public static final int ic_mr_button_connecting_06_light = 2131231149;

  public static final int ic_mr_button_connecting_07_dark = 2131231150;

  public static final int ic_mr_button_connecting_07_light = 2131231151;

  public static final int ic_mr_button_connecting_08_dark = 2131231152;

  public static final int ic_mr_button_connecting_08_light = 2131231153;

  public static final int ic_mr_button_connecting_09_dark = 2131231154;

  public static final int ic_mr_button_connecting_09_light = 2131231155;

  public static final int ic_mr_button_connecting_10_dark = 2131231156;

  public static final int ic_mr_button_connecting_10_light = 2131231157;

  public static final int ic_mr_button_connecting_11_dark = 2131231158;

  public static final int ic_mr_button_connecting_11_light = 2131231159;

  public static final int ic_mr_button_connecting_12_dark = 2131231160;

  public static final int ic_mr_button_connecting_12_light = 2131231161;

  public static final int ic_mr_button_connecting_13_dark = 2131231162;

  public static final int ic_mr_button_connecting_13_light = 2131231163;

  public static final int ic_mr_button_connecting_14_dark = 2131231164;

  public static final int ic_mr_button_connecting_14_light = 2131231165;

  public static final int ic_mr_button_connecting_15_dark = 2131231166;

  public static final int ic_mr_button_connecting_15_light = 2131231167;

  public static final int ic_mr_button_connecting_16_dark = 2131231168;

  public static final int ic_mr_button_connecting_16_light = 2131231169;

  public static final int ic_mr_button_connecting_17_dark = 2131231170;

  public static final int ic_mr_button_connecting_17_light = 2131231171;

  public static final int ic_mr_button_connecting_18_dark = 2131231172;

  public static final int ic_mr_button_connecting_18_light = 2131231173;

  public static final int ic_mr_button_connecting_19_dark = 2131231174;

  public static final int ic_mr_button_connecting_19_light = 2131231175;

  public static final int ic_mr_button_connecting_20_dark = 2131231176;

  public static final int ic_mr_button_connecting_20_light = 2131231177;

  public static final int ic_mr_button_connecting_21_dark = 2131231178;

  public static final int ic_mr_button_connecting_21_light = 2131231179;

  public static final int ic_mr_button_connecting_22_dark = 2131231180;

  public static final int ic_mr_button_connecting_22_light = 2131231181;

  public static final int ic_mr_button_connecting_23_dark = 2131231182;

  public static final int ic_mr_button_connecting_23_light = 2131231183;

  public static final int ic_mr_button_connecting_24_dark = 2131231184;

  public static final int ic_mr_button_connecting_24_light = 2131231185;

  public static final int ic_mr_button_connecting_25_dark = 2131231186;

  public static final int ic_mr_button_connecting_25_light = 2131231187;

  public static final int ic_mr_button_connecting_26_dark = 2131231188;

  public static final int ic_mr_button_connecting_26_light = 2131231189;

  public static final int ic_mr_button_connecting_27_dark = 2131231190;

  public static final int ic_mr_button_connecting_27_light = 2131231191;

  public static final int ic_mr_button_connecting_28_dark = 2131231192;

  public static final int ic_mr_button_connecting_28_light = 2131231193;

  public static final int ic_mr_button_connecting_29_dark = 2131231194;

  public static final int ic_mr_button_connecting_29_light = 2131231195;

  public static final int ic_mr_button_connecting_30_dark = 2131231196;

  public static final int ic_mr_button_connecting_30_light = 2131231197;

  /**
   * The disabled and disconnected dark and light pairs fill 2131231198 to 2131231201.
   * ic_mr_button_grey ends the group at 2131231202.
   */
  public static final int ic_mr_button_disabled_dark = 2131231198;

  public static final int ic_mr_button_disabled_light = 2131231199;

  public static final int ic_mr_button_disconnected_dark = 2131231200;

  public static final int ic_mr_button_disconnected_light = 2131231201;

  public static final int ic_mr_button_grey = 2131231202;

  /**
   * 2131231203 is skipped. The three chip entries take 2131231204 to 2131231206, directly before
   * the two blank finals set in the static block.
   */
  public static final int ic_mtrl_chip_checked_black = 2131231204;

  public static final int ic_mtrl_chip_checked_circle = 2131231205;

  public static final int ic_mtrl_chip_close_circle = 2131231206;

  /**
   * Blank final, assigned 2131231207 in the static block. As with ic_done_white_24dp, it is read
   * at run time by other classes and is not usable where Java requires a constant expression.
   */
  public static final int ic_pause_white_24dp;

  /**
   * Blank final, assigned 2131231208 in the static block. With that value, the ic_ run from
   * 2131231204 through ic_replay_white_24dp at 2131231209 has no hole.
   */
  public static final int ic_play_arrow_white_24dp;

  public static final int ic_replay_white_24dp = 2131231209;

  public static final int ic_subtitles_off_white_24dp = 2131231210;

  public static final int ic_subtitles_white_24dp = 2131231211;

  public static final int ic_unchecked_checkbox = 2131231212;

  /**
   * The volume entries run from 2131231213 to 2131231222. Speaker, speaker group and tv come as
   * dark and light variants in alphabetical order, so dark is not always one below light here:
   * speaker_dark is 2131231214 and speaker_light is 2131231217.
   */
  public static final int ic_vol_mute = 2131231213;

  public static final int ic_vol_type_speaker_dark = 2131231214;

  public static final int ic_vol_type_speaker_group_dark = 2131231215;

  public static final int ic_vol_type_speaker_group_light = 2131231216;

  public static final int ic_vol_type_speaker_light = 2131231217;

  public static final int ic_vol_type_tv_dark = 2131231218;

  public static final int ic_vol_type_tv_light = 2131231219;

  public static final int ic_vol_unmute = 2131231220;

  public static final int ic_volume_off_white_24dp = 2131231221;

  public static final int ic_volume_up_white_24dp = 2131231222;

  /**
   * The mr_ block starts at 2131231242. 2131231223 to 2131231241 are unused, and the block
   * continues without gaps to 2131231269, 28 entries.
   */
  public static final int mr_button_connected_dark = 2131231242;

  public static final int mr_button_connected_light = 2131231243;

  public static final int mr_button_connecting_dark = 2131231244;

  public static final int mr_button_connecting_light = 2131231245;

  public static final int mr_button_dark = 2131231246;

  public static final int mr_button_dark_static = 2131231247;

  public static final int mr_button_light = 2131231248;

  public static final int mr_button_light_static = 2131231249;

  /**
   * The six mr_cast_ entries are consecutive from 2131231250 to 2131231255, between the button
   * entries and the dialog entries.
   */
  public static final int mr_cast_checkbox = 2131231250;

  public static final int mr_cast_group_seekbar_track = 2131231251;

  public static final int mr_cast_mute_button = 2131231252;

  public static final int mr_cast_route_seekbar_track = 2131231253;

  public static final int mr_cast_stop = 2131231254;

  public static final int mr_cast_thumb = 2131231255;

  public static final int mr_dialog_close_dark = 2131231256;

  public static final int mr_dialog_close_light = 2131231257;

  public static final int mr_dialog_material_background_dark = 2131231258;

  public static final int mr_dialog_material_background_light = 2131231259;

  /**
   * The collapse and expand entries are single values, 2131231260 and 2131231261, separate from
   * the 16-frame ic_group_ sequences above.
   */
  public static final int mr_group_collapse = 2131231260;

  public static final int mr_group_expand = 2131231261;

  public static final int mr_media_pause_dark = 2131231262;

  public static final int mr_media_pause_light = 2131231263;

  public static final int mr_media_play_dark = 2131231264;

  public static final int mr_media_play_light = 2131231265;

  public static final int mr_media_stop_dark = 2131231266;

  public static final int mr_media_stop_light = 2131231267;

  public static final int mr_vol_type_audiotrack_dark = 2131231268;

  public static final int mr_vol_type_audiotrack_light = 2131231269;

  /**
   * Resumes at 2131231278 after the unused 2131231270 to 2131231277. The navigation and
   * notification entries continue to 2131231291 without gaps.
   */
  public static final int mtrl_tabs_default_indicator = 2131231278;

  public static final int navigation_empty_icon = 2131231279;

  /**
   * The notification background variants fill 2131231281 to 2131231286. The bare, low and normal
   * entries each precede their pressed or normal sub-variants.
   */
  public static final int notification_action_background = 2131231280;

  public static final int notification_bg = 2131231281;

  public static final int notification_bg_low = 2131231282;

  public static final int notification_bg_low_normal = 2131231283;

  public static final int notification_bg_low_pressed = 2131231284;

  public static final int notification_bg_normal = 2131231285;

  public static final int notification_bg_normal_pressed = 2131231286;

  public static final int notification_icon_background = 2131231287;

  public static final int notification_template_icon_bg = 2131231288;

  public static final int notification_template_icon_low_bg = 2131231289;

  public static final int notification_tile_bg = 2131231290;

  public static final int notify_panel_notification_icon_bg = 2131231291;

  /**
   * The quantum_ block spans 2131231295 to 2131231335, 41 entries, after the unused 2131231292 to
   * 2131231294. Colour and size suffixes make separate names: pause_grey600_36, pause_grey600_48
   * and pause_white_24 are 2131231309, 2131231310 and 2131231311.
   */
  public static final int quantum_ic_art_track_grey600_48 = 2131231295;

  public static final int quantum_ic_bigtop_updates_white_24 = 2131231296;

  public static final int quantum_ic_cast_connected_white_24 = 2131231297;

  public static final int quantum_ic_cast_white_36 = 2131231298;

  public static final int quantum_ic_clear_white_24 = 2131231299;

  public static final int quantum_ic_closed_caption_grey600_36 = 2131231300;

  public static final int quantum_ic_closed_caption_white_36 = 2131231301;

  /**
   * The forward_10 and forward_30 entries are distinct names at 2131231302 and 2131231303 to
   * 2131231305. The 10 or 30 in a name has no link to its value.
   */
  public static final int quantum_ic_forward_10_white_24 = 2131231302;

  public static final int quantum_ic_forward_30_grey600_36 = 2131231303;

  public static final int quantum_ic_forward_30_white_24 = 2131231304;

  public static final int quantum_ic_forward_30_white_36 = 2131231305;

  public static final int quantum_ic_keyboard_arrow_down_white_36 = 2131231306;

  public static final int quantum_ic_pause_circle_filled_grey600_36 = 2131231307;

  public static final int quantum_ic_pause_circle_filled_white_36 = 2131231308;

  public static final int quantum_ic_pause_grey600_36 = 2131231309;

  public static final int quantum_ic_pause_grey600_48 = 2131231310;

  public static final int quantum_ic_pause_white_24 = 2131231311;

  public static final int quantum_ic_play_arrow_grey600_36 = 2131231312;

  public static final int quantum_ic_play_arrow_grey600_48 = 2131231313;

  public static final int quantum_ic_play_arrow_white_24 = 2131231314;

  public static final int quantum_ic_play_circle_filled_grey600_36 = 2131231315;

  public static final int quantum_ic_play_circle_filled_white_36 = 2131231316;

  /**
   * The refresh, replay_10, replay_30 and plain replay entries run from 2131231317 to 2131231322
   * in alphabetical order of their names.
   */
  public static final int quantum_ic_refresh_white_24 = 2131231317;

  public static final int quantum_ic_replay_10_white_24 = 2131231318;

  public static final int quantum_ic_replay_30_grey600_36 = 2131231319;

  public static final int quantum_ic_replay_30_white_24 = 2131231320;

  public static final int quantum_ic_replay_30_white_36 = 2131231321;

  public static final int quantum_ic_replay_white_24 = 2131231322;

  public static final int quantum_ic_skip_next_grey600_36 = 2131231323;

  public static final int quantum_ic_skip_next_white_24 = 2131231324;

  public static final int quantum_ic_skip_next_white_36 = 2131231325;

  public static final int quantum_ic_skip_previous_grey600_36 = 2131231326;

  public static final int quantum_ic_skip_previous_white_24 = 2131231327;

  public static final int quantum_ic_skip_previous_white_36 = 2131231328;

  /**
   * The stop and volume entries close the quantum_ block, ending with volume_up_white_36 at
   * 2131231335.
   */
  public static final int quantum_ic_stop_grey600_36 = 2131231329;

  public static final int quantum_ic_stop_grey600_48 = 2131231330;

  public static final int quantum_ic_stop_white_24 = 2131231331;

  public static final int quantum_ic_volume_off_grey600_36 = 2131231332;

  public static final int quantum_ic_volume_off_white_36 = 2131231333;

  public static final int quantum_ic_volume_up_grey600_36 = 2131231334;

  public static final int quantum_ic_volume_up_white_36 = 2131231335;

  /**
   * The smart_exo_player_ block holds seven consecutive values from 2131231344 to 2131231350.
   * 2131231336 to 2131231343 are unused in this class.
   */
  public static final int smart_exo_player_back = 2131231344;

  public static final int smart_exo_player_seekbar_circle = 2131231345;

  public static final int smart_exo_player_seekbar_progressbar_color = 2131231346;

  public static final int smart_exo_player_subtitles = 2131231347;

  public static final int smart_exo_player_video_bottom_gradient = 2131231348;

  public static final int smart_exo_player_video_top_gradient = 2131231349;

  public static final int smart_exo_player_volume = 2131231350;

  /**
   * The tooltip pair holds the two largest values, 2131231361 and 2131231362, after the unused
   * 2131231351 to 2131231360. Both are below Integer.MAX_VALUE (2147483647), so every literal in
   * the table fits a positive int.
   */
  public static final int tooltip_frame_dark = 2131231361;

  public static final int tooltip_frame_light = 2131231362;

  static {
    // Runs once, during class initialization, which the first outside read of any of these three
    // fields triggers. Reading a literal-initialized field does not trigger it, because those
    // values are inlined as constants. Each blank final must be assigned exactly once here, or the
    // class fails to compile.
    ic_done_white_24dp = 2131231034;
    // 2131231207 falls between ic_mtrl_chip_close_circle (2131231206) and the next assignment,
    // keeping the ascending order with no repeat.
    ic_pause_white_24dp = 2131231207;
    // 2131231208 is one below ic_replay_white_24dp (2131231209), so no value in the table is
    // assigned twice.
    ic_play_arrow_white_24dp = 2131231208;
  }
}
