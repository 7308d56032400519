/*
 * Stand-in for the Pangle (bytedance openadsdk) SDK's own R.color class under its obfuscated name.
 * Pangle's resources are not part of this app, so each field holds a distinct color id in the
 * unused package 0x7e: a lookup fails loudly instead of hitting one of the app's resources.
 */
package g.f;

public final class b {
    /**
     * Resources.getColor throws Resources.NotFoundException for any of these, where Pangle's real
     * ids resolve to its colors.
     */
    public static final int a = 0x7e020000; // tt_black
    public static final int b = 0x7e020001; // tt_cancle_bg
    public static final int c = 0x7e020002; // tt_divider
    public static final int d = 0x7e020003; // tt_download_app_name
    public static final int e = 0x7e020004; // tt_download_bar_background
    public static final int f = 0x7e020005; // tt_download_bar_background_new
    public static final int g = 0x7e020006; // tt_download_text_background
    public static final int h = 0x7e020007; // tt_draw_btn_back
    public static final int i = 0x7e020008; // tt_full_interaction_bar_background
    public static final int j = 0x7e020009; // tt_full_interaction_dialog_background
    public static final int k = 0x7e02000a; // tt_full_screen_skip_bg
    public static final int l = 0x7e02000b; // tt_full_status_bar_color
    public static final int m = 0x7e02000c; // tt_header_font
    public static final int n = 0x7e02000d; // tt_heise3
    public static final int o = 0x7e02000e; // tt_listview
    public static final int p = 0x7e02000f; // tt_listview_press
    public static final int q = 0x7e020010; // tt_rating_comment
    public static final int r = 0x7e020011; // tt_rating_comment_vertical
    public static final int s = 0x7e020012; // tt_rating_star
    public static final int t = 0x7e020013; // tt_skip_red
    public static final int u = 0x7e020014; // tt_ssxinbaise4
    public static final int v = 0x7e020015; // tt_ssxinbaise4_press
    public static final int w = 0x7e020016; // tt_ssxinheihui3
    public static final int x = 0x7e020017; // tt_ssxinhongse1
    public static final int y = 0x7e020018; // tt_ssxinmian1
    public static final int z = 0x7e020019; // tt_ssxinmian11
    public static final int A = 0x7e02001a; // tt_ssxinmian15
    public static final int B = 0x7e02001b; // tt_ssxinmian6
    public static final int C = 0x7e02001c; // tt_ssxinmian7
    public static final int D = 0x7e02001d; // tt_ssxinmian8
    public static final int E = 0x7e02001e; // tt_ssxinxian11
    public static final int F = 0x7e02001f; // tt_ssxinxian11_selected
    public static final int G = 0x7e020020; // tt_ssxinxian3
    public static final int H = 0x7e020021; // tt_ssxinxian3_press
    public static final int I = 0x7e020022; // tt_ssxinzi12
    public static final int J = 0x7e020023; // tt_ssxinzi15
    public static final int K = 0x7e020024; // tt_ssxinzi4
    public static final int L = 0x7e020025; // tt_ssxinzi9
    public static final int M = 0x7e020026; // tt_text_font
    public static final int N = 0x7e020027; // tt_titlebar_background_dark
    public static final int O = 0x7e020028; // tt_titlebar_background_ffffff
    public static final int P = 0x7e020029; // tt_titlebar_background_light
    public static final int Q = 0x7e02002a; // tt_trans_black
    public static final int R = 0x7e02002b; // tt_trans_half_black
    public static final int S = 0x7e02002c; // tt_transparent
    public static final int T = 0x7e02002d; // tt_video_player_text
    public static final int U = 0x7e02002e; // tt_video_player_text_withoutnight
    public static final int V = 0x7e02002f; // tt_video_playerbg_color
    public static final int W = 0x7e020030; // tt_video_shadow_color
    public static final int X = 0x7e020031; // tt_video_shaoow_color_fullscreen
    public static final int Y = 0x7e020032; // tt_video_time_color
    public static final int Z = 0x7e020033; // tt_video_traffic_tip_background_color
    public static final int a0 = 0x7e020034; // tt_video_transparent
    public static final int b0 = 0x7e020035; // tt_white
}
