package phyt.android.com.phyt;

/**
 * Each constant is a color resource ID in the form 0xPPTTEEEE. PP = 0x7f is this app's own
 * package, TT = 0x0b is the color type, and EEEE is the entry index. For example, 0x7f0b0073 is
 * color entry 0x73 = 115. These values have to match the resource table packaged with the app, so
 * editing a number by hand points lookups at a different or missing entry.
 */
public final class R$color {
    /**
     * Fields are ordered by name, not by value. The entry indices form two runs: 0x0000–0x0072 and
     * 0x0073–0x008a. This field opens the second run, so the value order cannot be read off the
     * field order.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0b0073;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0b0074;
    public static final int abc_btn_colored_borderless_text_material = 0x7f0b0075;
    public static final int abc_color_highlight_material = 0x7f0b0076;
    /**
     * Entry index 0 still gives a nonzero ID, because the package and type bytes are set. The
     * whole int is never 0, so 0 stays free to mean "no resource" where an API takes a color ID.
     */
    public static final int abc_input_method_navigation_guard = 0x7f0b0000;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0b0077;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0b0078;
    public static final int abc_primary_text_material_dark = 0x7f0b0079;
    public static final int abc_primary_text_material_light = 0x7f0b007a;
    public static final int abc_search_url_text = 0x7f0b007b;
    public static final int abc_search_url_text_normal = 0x7f0b0001;
    public static final int abc_search_url_text_pressed = 0x7f0b0002;
    public static final int abc_search_url_text_selected = 0x7f0b0003;
    public static final int abc_secondary_text_material_dark = 0x7f0b007c;
    public static final int abc_secondary_text_material_light = 0x7f0b007d;
    public static final int abc_tint_btn_checkable = 0x7f0b007e;
    public static final int abc_tint_default = 0x7f0b007f;
    public static final int abc_tint_edittext = 0x7f0b0080;
    public static final int abc_tint_seek_thumb = 0x7f0b0081;
    public static final int abc_tint_spinner = 0x7f0b0082;
    public static final int abc_tint_switch_thumb = 0x7f0b0083;
    public static final int abc_tint_switch_track = 0x7f0b0084;
    /**
     * Because these are static final ints, Java copies the values into every class that reads them
     * when that class is compiled. If a value changes, those classes must be rebuilt too, or they
     * keep the old ID.
     */
    public static final int accent_material_dark = 0x7f0b0004;
    public static final int accent_material_light = 0x7f0b0005;
    public static final int annual_earnings_color = 0x7f0b0006;
    public static final int app_new_theme = 0x7f0b0007;
    /**
     * The field name has to equal the resource name exactly as it is spelled, since layouts and
     * code refer to that name. Renaming only the field leaves the resource under its old name, and
     * the two no longer line up.
     */
    public static final int backgroud = 0x7f0b0008;
    public static final int background_floating_material_dark = 0x7f0b0009;
    public static final int background_floating_material_light = 0x7f0b000a;
    public static final int background_material_dark = 0x7f0b000b;
    public static final int background_material_light = 0x7f0b000c;
    public static final int background_tab_pressed = 0x7f0b000d;
    public static final int black = 0x7f0b000e;
    public static final int bright_foreground_disabled_material_dark = 0x7f0b000f;
    public static final int bright_foreground_disabled_material_light = 0x7f0b0010;
    public static final int bright_foreground_inverse_material_dark = 0x7f0b0011;
    public static final int bright_foreground_inverse_material_light = 0x7f0b0012;
    public static final int bright_foreground_material_dark = 0x7f0b0013;
    public static final int bright_foreground_material_light = 0x7f0b0014;
    public static final int button_material_dark = 0x7f0b0015;
    public static final int button_material_light = 0x7f0b0016;
    public static final int colorPrimary = 0x7f0b0017;
    public static final int cpb_blue = 0x7f0b0018;
    public static final int cpb_blue_dark = 0x7f0b0019;
    /**
     * This entry sits in the higher run (0x85) with the other cpb_*_state_selector names, while
     * the plain cpb_* colors around it sit in the lower run (0x18–0x1f).
     */
    public static final int cpb_complete_state_selector = 0x7f0b0085;
    public static final int cpb_error_state_selector = 0x7f0b0086;
    public static final int cpb_green = 0x7f0b001a;
    public static final int cpb_green_dark = 0x7f0b001b;
    public static final int cpb_grey = 0x7f0b001c;
    public static final int cpb_idle_state_selector = 0x7f0b0087;
    public static final int cpb_red = 0x7f0b001d;
    public static final int cpb_red_dark = 0x7f0b001e;
    public static final int cpb_white = 0x7f0b001f;
    public static final int default_img = 0x7f0b0020;
    public static final int design_fab_shadow_end_color = 0x7f0b0021;
    public static final int design_fab_shadow_mid_color = 0x7f0b0022;
    public static final int design_fab_shadow_start_color = 0x7f0b0023;
    public static final int design_fab_stroke_end_inner_color = 0x7f0b0024;
    public static final int design_fab_stroke_end_outer_color = 0x7f0b0025;
    public static final int design_fab_stroke_top_inner_color = 0x7f0b0026;
    public static final int design_fab_stroke_top_outer_color = 0x7f0b0027;
    public static final int design_snackbar_background_color = 0x7f0b0028;
    public static final int design_textinput_error_color_dark = 0x7f0b0029;
    public static final int design_textinput_error_color_light = 0x7f0b002a;
    public static final int dim_foreground_disabled_material_dark = 0x7f0b002b;
    public static final int dim_foreground_disabled_material_light = 0x7f0b002c;
    public static final int dim_foreground_material_dark = 0x7f0b002d;
    public static final int dim_foreground_material_light = 0x7f0b002e;
    public static final int draw_line_color = 0x7f0b002f;
    public static final int foreground_material_dark = 0x7f0b0030;
    public static final int foreground_material_light = 0x7f0b0031;
    public static final int gesture_cancel_text_color = 0x7f0b0088;
    public static final int gesture_state_bar = 0x7f0b0032;
    public static final int highlighted_text_material_dark = 0x7f0b0033;
    public static final int highlighted_text_material_light = 0x7f0b0034;
    public static final int hint_foreground_material_dark = 0x7f0b0035;
    public static final int hint_foreground_material_light = 0x7f0b0036;
    public static final int home_round_color = 0x7f0b0037;
    public static final int import_text = 0x7f0b0038;
    public static final int interest_color = 0x7f0b0039;
    public static final int invalidate_text_color = 0x7f0b003a;
    public static final int invest_round_color = 0x7f0b003b;
    public static final int line = 0x7f0b003c;
    public static final int material_blue_grey_800 = 0x7f0b003d;
    public static final int material_blue_grey_900 = 0x7f0b003e;
    public static final int material_blue_grey_950 = 0x7f0b003f;
    public static final int material_deep_teal_200 = 0x7f0b0040;
    public static final int material_deep_teal_500 = 0x7f0b0041;
    public static final int material_grey_100 = 0x7f0b0042;
    public static final int material_grey_300 = 0x7f0b0043;
    public static final int material_grey_50 = 0x7f0b0044;
    public static final int material_grey_600 = 0x7f0b0045;
    public static final int material_grey_800 = 0x7f0b0046;
    public static final int material_grey_850 = 0x7f0b0047;
    public static final int material_grey_900 = 0x7f0b0048;
    public static final int mc = 0x7f0b0049;
    public static final int mine_badge_color = 0x7f0b004a;
    public static final int mine_text_color = 0x7f0b004b;
    public static final int mine_withdraw_color = 0x7f0b004c;
    public static final int normal_text = 0x7f0b004d;
    public static final int notify_color = 0x7f0b004e;
    public static final int paul_end = 0x7f0b004f;
    public static final int primary_dark_material_dark = 0x7f0b0050;
    public static final int primary_dark_material_light = 0x7f0b0051;
    public static final int primary_material_dark = 0x7f0b0052;
    public static final int primary_material_light = 0x7f0b0053;
    public static final int primary_text_default_material_dark = 0x7f0b0054;
    public static final int primary_text_default_material_light = 0x7f0b0055;
    public static final int primary_text_disabled_material_dark = 0x7f0b0056;
    public static final int primary_text_disabled_material_light = 0x7f0b0057;
    public static final int red = 0x7f0b0058;
    public static final int reg_code_text = 0x7f0b0059;
    public static final int reg_red_color = 0x7f0b005a;
    public static final int reg_stroke = 0x7f0b005b;
    public static final int reg_text = 0x7f0b005c;
    public static final int ripple_material_dark = 0x7f0b005d;
    public static final int ripple_material_light = 0x7f0b005e;
    public static final int secondary_text = 0x7f0b005f;
    public static final int secondary_text_default_material_dark = 0x7f0b0060;
    public static final int secondary_text_default_material_light = 0x7f0b0061;
    public static final int secondary_text_disabled_material_dark = 0x7f0b0062;
    public static final int secondary_text_disabled_material_light = 0x7f0b0063;
    public static final int segment = 0x7f0b0064;
    public static final int seleccted_text = 0x7f0b0065;
    public static final int swiperefresh_color1 = 0x7f0b0066;
    public static final int swiperefresh_color2 = 0x7f0b0067;
    public static final int swiperefresh_color3 = 0x7f0b0068;
    public static final int swiperefresh_color4 = 0x7f0b0069;
    public static final int switch_thumb_disabled_material_dark = 0x7f0b006a;
    public static final int switch_thumb_disabled_material_light = 0x7f0b006b;
    public static final int switch_thumb_material_dark = 0x7f0b0089;
    public static final int switch_thumb_material_light = 0x7f0b008a;
    public static final int switch_thumb_normal_material_dark = 0x7f0b006c;
    public static final int switch_thumb_normal_material_light = 0x7f0b006d;
    public static final int text_color = 0x7f0b006e;
    public static final int time_color = 0x7f0b006f;
    public static final int transparent = 0x7f0b0070;
    public static final int typeC = 0x7f0b0071;
    /**
     * The two runs together cover 0x0000 through 0x008a with no gaps: 139 entries for the 139
     * fields here. Every value is unique within this type.
     */
    public static final int white = 0x7f0b0072;
}
