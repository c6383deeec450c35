package phyt.android.com.phyt;

/**
 * Each constant is a dimen resource ID with type byte 0x07, so 0x7f07008a is dimen entry 0x8a =
 * 138. A name maps to one ID, and the value it resolves to can vary with device configuration and
 * density while the ID stays the same. An ID from this class and one from R$color can share an
 * entry index yet never collide, because their type bytes differ.
 */
public final class R$dimen {
    /**
     * Fields are ordered by name, but values are not. Entries 0x0000–0x0019 are spread among the
     * abc_* and design_* fields, and everything from 0x001a upward follows the name order. Sorting
     * the fields says nothing about sorting the values.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f07000c;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f07000d;
    public static final int abc_action_bar_default_height_material = 0x7f070001;
    public static final int abc_action_bar_default_padding_end_material = 0x7f07000e;
    public static final int abc_action_bar_default_padding_start_material = 0x7f07000f;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07001a;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f07001b;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f07001c;
    public static final int abc_action_bar_progress_bar_size = 0x7f070002;
    public static final int abc_action_bar_stacked_max_height = 0x7f07001d;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f07001e;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07001f;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070020;
    public static final int abc_action_button_min_height_material = 0x7f070021;
    public static final int abc_action_button_min_width_material = 0x7f070022;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070023;
    /**
     * Entry 0 of the dimen type. The full ID 0x7f070000 is still nonzero, because the package and
     * type bytes are always set.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f070000;
    public static final int abc_button_inset_horizontal_material = 0x7f070024;
    public static final int abc_button_inset_vertical_material = 0x7f070025;
    public static final int abc_button_padding_horizontal_material = 0x7f070026;
    public static final int abc_button_padding_vertical_material = 0x7f070027;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f070028;
    public static final int abc_config_prefDialogWidth = 0x7f070005;
    public static final int abc_control_corner_material = 0x7f070029;
    public static final int abc_control_inset_material = 0x7f07002a;
    public static final int abc_control_padding_material = 0x7f07002b;
    public static final int abc_dialog_fixed_height_major = 0x7f070006;
    public static final int abc_dialog_fixed_height_minor = 0x7f070007;
    public static final int abc_dialog_fixed_width_major = 0x7f070008;
    public static final int abc_dialog_fixed_width_minor = 0x7f070009;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f07002c;
    public static final int abc_dialog_min_width_major = 0x7f07000a;
    public static final int abc_dialog_min_width_minor = 0x7f07000b;
    public static final int abc_dialog_padding_material = 0x7f07002d;
    public static final int abc_dialog_padding_top_material = 0x7f07002e;
    /**
     * Despite "alpha" in the name, this entry sits in the dimen table. Lookups check the type byte
     * 0x07, not the name, so it has to be read through calls that accept a dimen-type entry.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f07002f;
    public static final int abc_disabled_alpha_material_light = 0x7f070030;
    public static final int abc_dropdownitem_icon_width = 0x7f070031;
    public static final int abc_dropdownitem_text_padding_left = 0x7f070032;
    public static final int abc_dropdownitem_text_padding_right = 0x7f070033;
    public static final int abc_edit_text_inset_bottom_material = 0x7f070034;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f070035;
    public static final int abc_edit_text_inset_top_material = 0x7f070036;
    public static final int abc_floating_window_z = 0x7f070037;
    public static final int abc_list_item_padding_horizontal_material = 0x7f070038;
    public static final int abc_panel_menu_list_width = 0x7f070039;
    public static final int abc_progress_bar_height_material = 0x7f07003a;
    public static final int abc_search_view_preferred_height = 0x7f07003b;
    public static final int abc_search_view_preferred_width = 0x7f07003c;
    public static final int abc_seekbar_track_background_height_material = 0x7f07003d;
    public static final int abc_seekbar_track_progress_height_material = 0x7f07003e;
    public static final int abc_select_dialog_padding_start_material = 0x7f07003f;
    public static final int abc_switch_padding = 0x7f070018;
    public static final int abc_text_size_body_1_material = 0x7f070040;
    public static final int abc_text_size_body_2_material = 0x7f070041;
    public static final int abc_text_size_button_material = 0x7f070042;
    public static final int abc_text_size_caption_material = 0x7f070043;
    public static final int abc_text_size_display_1_material = 0x7f070044;
    public static final int abc_text_size_display_2_material = 0x7f070045;
    public static final int abc_text_size_display_3_material = 0x7f070046;
    public static final int abc_text_size_display_4_material = 0x7f070047;
    public static final int abc_text_size_headline_material = 0x7f070048;
    public static final int abc_text_size_large_material = 0x7f070049;
    public static final int abc_text_size_medium_material = 0x7f07004a;
    public static final int abc_text_size_menu_header_material = 0x7f07004b;
    public static final int abc_text_size_menu_material = 0x7f07004c;
    public static final int abc_text_size_small_material = 0x7f07004d;
    public static final int abc_text_size_subhead_material = 0x7f07004e;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f070003;
    public static final int abc_text_size_title_material = 0x7f07004f;
    public static final int abc_text_size_title_material_toolbar = 0x7f070004;
    /**
     * This entry has the low index 0x19 while its neighbour activity_vertical_margin has 0x50, so
     * fields that look like a pair can sit far apart in the table.
     */
    public static final int activity_horizontal_margin = 0x7f070019;
    public static final int activity_vertical_margin = 0x7f070050;
    public static final int cpb_stroke_width = 0x7f070051;
    public static final int design_appbar_elevation = 0x7f070052;
    public static final int design_bottom_sheet_modal_elevation = 0x7f070053;
    public static final int design_bottom_sheet_modal_peek_height = 0x7f070054;
    public static final int design_fab_border_width = 0x7f070055;
    public static final int design_fab_elevation = 0x7f070056;
    public static final int design_fab_image_size = 0x7f070057;
    public static final int design_fab_size_mini = 0x7f070058;
    public static final int design_fab_size_normal = 0x7f070059;
    public static final int design_fab_translation_z_pressed = 0x7f07005a;
    public static final int design_navigation_elevation = 0x7f07005b;
    public static final int design_navigation_icon_padding = 0x7f07005c;
    public static final int design_navigation_icon_size = 0x7f07005d;
    public static final int design_navigation_max_width = 0x7f070010;
    public static final int design_navigation_padding_bottom = 0x7f07005e;
    public static final int design_navigation_separator_vertical_padding = 0x7f07005f;
    public static final int design_snackbar_action_inline_max_width = 0x7f070011;
    public static final int design_snackbar_background_corner_radius = 0x7f070012;
    public static final int design_snackbar_elevation = 0x7f070060;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f070013;
    public static final int design_snackbar_max_width = 0x7f070014;
    public static final int design_snackbar_min_width = 0x7f070015;
    public static final int design_snackbar_padding_horizontal = 0x7f070061;
    public static final int design_snackbar_padding_vertical = 0x7f070062;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f070016;
    public static final int design_snackbar_text_size = 0x7f070063;
    public static final int design_tab_max_width = 0x7f070064;
    public static final int design_tab_scrollable_min_width = 0x7f070017;
    public static final int design_tab_text_size = 0x7f070065;
    public static final int design_tab_text_size_2line = 0x7f070066;
    public static final int dialog_padding = 0x7f070067;
    /**
     * Names such as dimen_15, space_10 and text_13 are just resource names. The number in a name
     * is not the ID and need not match the size the entry resolves to.
     */
    public static final int dimen_15 = 0x7f070068;
    public static final int disabled_alpha_material_dark = 0x7f070069;
    public static final int disabled_alpha_material_light = 0x7f07006a;
    public static final int highlight_alpha_material_colored = 0x7f07006b;
    public static final int highlight_alpha_material_dark = 0x7f07006c;
    public static final int highlight_alpha_material_light = 0x7f07006d;
    /**
     * These three item_touch_helper_* entries have consecutive indices 0x6e–0x70, in the same
     * order as their names.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f07006e;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f07006f;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f070070;
    public static final int more_window_item_margin = 0x7f070071;
    public static final int notification_large_icon_height = 0x7f070072;
    public static final int notification_large_icon_width = 0x7f070073;
    public static final int notification_subtext_size = 0x7f070074;
    public static final int progressbar_size = 0x7f070075;
    public static final int space_10 = 0x7f070076;
    public static final int text_1 = 0x7f070077;
    public static final int text_13 = 0x7f070078;
    public static final int text_14 = 0x7f070079;
    public static final int text_15 = 0x7f07007a;
    public static final int text_17 = 0x7f07007b;
    public static final int text_17_1 = 0x7f07007c;
    public static final int text_18 = 0x7f07007d;
    public static final int text_2 = 0x7f07007e;
    public static final int text_26 = 0x7f07007f;
    public static final int text_3 = 0x7f070080;
    public static final int text_36 = 0x7f070081;
    public static final int text_4 = 0x7f070082;
    public static final int text_40 = 0x7f070083;
    public static final int text_5 = 0x7f070084;
    public static final int text_6 = 0x7f070085;
    public static final int text_7 = 0x7f070086;
    public static final int text_8 = 0x7f070087;
    public static final int text_9 = 0x7f070088;
    public static final int tv_to_progressbar_margin = 0x7f070089;
    /**
     * The last and highest entry is 0x8a = 138. Indices 0 through 138 give 139 IDs, one for each
     * of the 139 fields, with no gaps or duplicates. Because of the static final inlining
     * described in R$color, any class that reads these must be rebuilt after a value changes.
     */
    public static final int viewstub_height = 0x7f07008a;
}
