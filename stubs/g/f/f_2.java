/*
 * Stand-in for the Pangle (bytedance openadsdk) SDK's own R.integer class under its obfuscated name.
 * Pangle's resources are not part of this app, so each field holds a distinct integer id in the
 * unused package 0x7e: a lookup fails loudly instead of hitting one of the app's resources.
 */
package g.f;

public final class f_2 {
    public static final int a = 0x7e060000; // tt_video_progress_max
}
