// Stand-in for ExoPlayer's cast extension CastPlayer (com.google.android.exoplayer:extension-cast 2.19.1,
// not served on Maven Central, and it needs play-services-cast-framework, which is not served either).
// With no cast device it never plays anything; only the constructor is called.
package com.google.android.exoplayer2.ext.cast;

import com.google.android.gms.cast.framework.CastContext;

public final class CastPlayer {
    public CastPlayer(CastContext castContext) {
    }
}
