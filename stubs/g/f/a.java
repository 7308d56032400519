/*
 * Stand-in for the Pangle (bytedance openadsdk) SDK's own R.anim class under its obfuscated name.
 * Pangle's resources are not part of this app, so each field holds a distinct anim id in the
 * unused package 0x7e: a lookup fails loudly instead of hitting one of the app's resources.
 */
package g.f;

public final class a {
    /**
     * AnimationUtils.loadAnimation throws Resources.NotFoundException for these.
     */
    public static final int a = 0x7e010000; // tt_dislike_animation_dismiss
    public static final int b = 0x7e010001; // tt_dislike_animation_show
}
