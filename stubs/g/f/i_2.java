/*
 * Stand-in for the Pangle (bytedance openadsdk) SDK's own R.style class under its obfuscated name.
 * Pangle's resources are not part of this app, so each field holds a distinct style id in the
 * unused package 0x7e: a lookup fails loudly instead of hitting one of the app's resources.
 */
package g.f;

public final class i_2 {
    public static final int a = 0x7e090000; // EditTextStyle
    public static final int b = 0x7e090001; // Theme_Dialog_TTDownload
    public static final int c = 0x7e090002; // Theme_Dialog_TTDownloadOld
    public static final int d = 0x7e090003; // quick_option_dialog
    public static final int e = 0x7e090004; // tt_Widget_ProgressBar_Horizontal
    public static final int f = 0x7e090005; // tt_back_view
    public static final int g = 0x7e090006; // tt_custom_dialog
    public static final int h = 0x7e090007; // tt_dislikeDialog
    public static final int i = 0x7e090008; // tt_dislikeDialogAnimation
    public static final int j = 0x7e090009; // tt_dislikeDialog_new
    public static final int k = 0x7e09000a; // tt_full_screen
    public static final int l = 0x7e09000b; // tt_full_screen_interaction
    public static final int m = 0x7e09000c; // tt_landing_page
    public static final int n = 0x7e09000d; // tt_privacy_dialogTheme
    public static final int o = 0x7e09000e; // tt_ss_popup_toast_anim
    public static final int p = 0x7e09000f; // tt_wg_insert_dialog
    public static final int q = 0x7e090010; // tt_widget_gifView
}
