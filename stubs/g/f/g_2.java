/*
 * Stand-in for the Pangle (bytedance openadsdk) SDK's own R.layout class under its obfuscated name.
 * Pangle's resources are not part of this app, so each field holds a distinct layout id in the
 * unused package 0x7e: a lookup fails loudly instead of hitting one of the app's resources.
 */
package g.f;

public final class g_2 {
    /**
     * Inflating any of these throws Resources.NotFoundException, where Pangle's real ids give its
     * layouts.
     */
    public static final int t = 0x7e070000; // tt_activity_ttlandingpage
    public static final int u = 0x7e070001; // tt_activity_ttlandingpage_playable
    public static final int v = 0x7e070002; // tt_activity_videolandingpage
    public static final int w = 0x7e070003; // tt_activity_website
    public static final int x = 0x7e070004; // tt_backup_ad
    public static final int y = 0x7e070005; // tt_backup_ad1
    public static final int z = 0x7e070006; // tt_backup_ad2
    public static final int A = 0x7e070007; // tt_backup_ad_round_top_right
    public static final int B = 0x7e070008; // tt_backup_banner_layout1
    public static final int C = 0x7e070009; // tt_backup_banner_layout2
    public static final int D = 0x7e07000a; // tt_backup_banner_layout3
    public static final int E = 0x7e07000b; // tt_backup_banner_layout4
    public static final int F = 0x7e07000c; // tt_backup_banner_layout4_video
    public static final int G = 0x7e07000d; // tt_backup_draw
    public static final int H = 0x7e07000e; // tt_backup_feed_horizontal
    public static final int I = 0x7e07000f; // tt_backup_feed_img_group
    public static final int J = 0x7e070010; // tt_backup_feed_img_small
    public static final int K = 0x7e070011; // tt_backup_feed_vertical
    public static final int L = 0x7e070012; // tt_backup_feed_video
    public static final int M = 0x7e070013; // tt_backup_full_reward
    public static final int N = 0x7e070014; // tt_backup_insert_layout1
    public static final int O = 0x7e070015; // tt_backup_insert_layout2
    public static final int P = 0x7e070016; // tt_backup_insert_layout2_3
    public static final int Q = 0x7e070017; // tt_backup_insert_layout2_image_1_1
    public static final int R = 0x7e070018; // tt_backup_insert_layout3
    public static final int S = 0x7e070019; // tt_backup_insert_layout3_2_image_191_1
    public static final int T = 0x7e07001a; // tt_backup_insert_layout3_2_image_1_1
    public static final int U = 0x7e07001b; // tt_browser_download_layout
    public static final int V = 0x7e07001c; // tt_browser_titlebar
    public static final int W = 0x7e07001d; // tt_browser_titlebar_for_dark
    public static final int X = 0x7e07001e; // tt_custom_dailog_layout
    public static final int Y = 0x7e07001f; // tt_dialog_listview_item
    public static final int Z = 0x7e070020; // tt_dislike_dialog_layout
    public static final int a0 = 0x7e070021; // tt_insert_ad_layout
    public static final int b0 = 0x7e070022; // tt_install_dialog_layout
    public static final int l0 = 0x7e070023; // tt_native_video_ad_view
    public static final int m0 = 0x7e070024; // tt_native_video_img_cover_layout
    public static final int n0 = 0x7e070025; // tt_pangle_ad_banner_layout_600_150
    public static final int o0 = 0x7e070026; // tt_pangle_ad_banner_layout_600_300
    public static final int p0 = 0x7e070027; // tt_pangle_ad_instersitial_layout_2_3
    public static final int q0 = 0x7e070028; // tt_pangle_ad_instersitial_layout_3_2
    public static final int r0 = 0x7e070029; // tt_pangle_ad_instersitial_layout_3_2_1_1
    public static final int s0 = 0x7e07002a; // tt_pangle_native_image_video_layout
    public static final int u0 = 0x7e07002b; // tt_privacy_dialog
    public static final int v0 = 0x7e07002c; // tt_splash_view
    public static final int z0 = 0x7e07002d; // tt_video_ad_cover_layout
    public static final int A0 = 0x7e07002e; // tt_video_detail_layout
    public static final int B0 = 0x7e07002f; // tt_video_draw_btn_layout
    public static final int C0 = 0x7e070030; // tt_video_play_layout_for_live
    public static final int D0 = 0x7e070031; // tt_video_traffic_tip
    public static final int E0 = 0x7e070032; // tt_video_traffic_tips_layout
}
