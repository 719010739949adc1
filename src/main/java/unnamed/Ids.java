/*
 * Defines a fixed table of named int constants with no behaviour; the names are declared in ASCII
 * order and the values rise strictly along with them.
 */
package unnamed;

/**
 * Each field is a static final int set from a literal, so it is a compile-time constant that javac
 * copies into every class that reads it; a changed value here reaches already compiled callers
 * only when they are rebuilt as well.
 */
public final class Ids {
    /**
     * This entry opens a run of nineteen values that rise by exactly one per line, from 2131230732
     * at action_bar to 2131230750 at activity_chooser_view_content.
     */
    public static final int action_bar = 2131230732;
    public static final int action_bar_activity_content = 2131230733;
    public static final int action_bar_container = 2131230734;
    public static final int action_bar_root = 2131230735;
    public static final int action_bar_spinner = 2131230736;
    public static final int action_bar_subtitle = 2131230737;
    public static final int action_bar_title = 2131230738;
    public static final int action_container = 2131230739;
    public static final int action_context_bar = 2131230740;
    public static final int action_divider = 2131230741;
    public static final int action_image = 2131230742;
    public static final int action_menu_divider = 2131230743;
    public static final int action_menu_presenter = 2131230744;
    public static final int action_mode_bar = 2131230745;
    public static final int action_mode_bar_stub = 2131230746;
    public static final int action_mode_close_button = 2131230747;
    public static final int action_text = 2131230748;
    public static final int actions = 2131230749;
    public static final int activity_chooser_view_content = 2131230750;
    /**
     * After the first run, values keep rising but skip numbers; for example add takes 2131230762,
     * leaving the eleven values after 2131230750 without a constant in this table.
     */
    public static final int add = 2131230762;
    public static final int alertTitle = 2131230763;
    public static final int async = 2131230766;
    public static final int blocking = 2131230773;
    public static final int bottom = 2131230775;
    public static final int buttonPanel = 2131230778;
    public static final int checkbox = 2131230787;
    public static final int chronometer = 2131230790;
    public static final int content = 2131230796;
    public static final int contentPanel = 2131230797;
    public static final int custom = 2131230810;
    public static final int customPanel = 2131230811;
    public static final int decor_content_parent = 2131230812;
    public static final int default_activity_button = 2131230813;
    public static final int edit_query = 2131230826;
    public static final int end = 2131230850;
    public static final int expand_activities_button = 2131230855;
    public static final int expanded_menu = 2131230856;
    public static final int forever = 2131230863;
    public static final int group_divider = 2131230869;
    public static final int home = 2131230879;
    public static final int icon = 2131230881;
    public static final int icon_group = 2131230882;
    public static final int image = 2131230884;
    public static final int info = 2131230896;
    public static final int italic = 2131230898;
    public static final int left = 2131230925;
    public static final int line1 = 2131230945;
    public static final int line3 = 2131230946;
    public static final int listMode = 2131230947;
    public static final int list_item = 2131230948;
    public static final int message = 2131230995;
    public static final int multiply = 2131231001;
    /**
     * The entries from none through notification_main_column_container take the five consecutive
     * values 2131231014 to 2131231018.
     */
    public static final int none = 2131231014;
    public static final int normal = 2131231015;
    public static final int notification_background = 2131231016;
    public static final int notification_main_column = 2131231017;
    public static final int notification_main_column_container = 2131231018;
    public static final int parentPanel = 2131231028;
    public static final int progress_circular = 2131231033;
    public static final int progress_horizontal = 2131231034;
    public static final int radio = 2131231035;
    public static final int right = 2131231044;
    public static final int right_icon = 2131231045;
    public static final int right_side = 2131231046;
    public static final int screen = 2131231061;
    public static final int scrollIndicatorDown = 2131231063;
    public static final int scrollIndicatorUp = 2131231064;
    public static final int scrollView = 2131231065;
    /**
     * The entries from search_badge to search_voice_btn take the ten consecutive values 2131231067
     * to 2131231076.
     */
    public static final int search_badge = 2131231067;
    public static final int search_bar = 2131231068;
    public static final int search_button = 2131231069;
    public static final int search_close_btn = 2131231070;
    public static final int search_edit_frame = 2131231071;
    public static final int search_go_btn = 2131231072;
    public static final int search_mag_icon = 2131231073;
    public static final int search_plate = 2131231074;
    public static final int search_src_text = 2131231075;
    public static final int search_voice_btn = 2131231076;
    public static final int select_dialog_listview = 2131231080;
    public static final int shortcut = 2131231083;
    public static final int spacer = 2131231094;
    public static final int split_action_bar = 2131231095;
    public static final int src_atop = 2131231099;
    public static final int src_in = 2131231100;
    public static final int src_over = 2131231101;
    public static final int start = 2131231103;
    public static final int submenuarrow = 2131231111;
    public static final int submit_area = 2131231112;
    /**
     * The entries from tabMode through textSpacerNoTitle take the eight consecutive values
     * 2131231114 to 2131231121.
     */
    public static final int tabMode = 2131231114;
    public static final int tag_transition_group = 2131231115;
    public static final int tag_unhandled_key_event_manager = 2131231116;
    public static final int tag_unhandled_key_listeners = 2131231117;
    public static final int text = 2131231118;
    public static final int text2 = 2131231119;
    public static final int textSpacerNoButtons = 2131231120;
    public static final int textSpacerNoTitle = 2131231121;
    public static final int time = 2131231133;
    public static final int title = 2131231134;
    public static final int titleDividerNoCustom = 2131231135;
    public static final int title_template = 2131231136;
    public static final int top = 2131231140;
    public static final int topPanel = 2131231141;
    public static final int uniform = 2131231154;
    public static final int up = 2131231156;
    /**
     * This entry holds the largest value and action_bar the smallest, so every constant is
     * positive and fits in an int; no two constants share a value, and a new one must keep that
     * rule or two names would compare equal with ==.
     */
    public static final int wrap_content = 2131231163;
}
