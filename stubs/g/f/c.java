/*
 * Stand-in for the Pangle (bytedance openadsdk) SDK's own R.dimen class under its obfuscated name.
 * Pangle's resources are not part of this app, so each field holds a distinct dimen id in the
 * unused package 0x7e: a lookup fails loudly instead of hitting one of the app's resources.
 */
package g.f;

public final class c {
    public static final int a = 0x7e030000; // tt_video_container_maxheight
    public static final int b = 0x7e030001; // tt_video_container_minheight
    public static final int c = 0x7e030002; // tt_video_cover_padding_horizon
    public static final int d = 0x7e030003; // tt_video_cover_padding_vertical
}
