// Stand-in for Google Cast's CastSession (play-services-cast-framework, not served on Maven Central).
// No session is ever created, since no cast device is found.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession extends Session {
    private CastSession() {
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return null;
    }
}
