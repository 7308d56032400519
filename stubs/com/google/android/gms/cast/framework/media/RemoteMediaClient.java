// Stand-in for Google Cast's RemoteMediaClient (play-services-cast-framework, not served on Maven Central).
// No cast session exists, so no client is ever handed out.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

public abstract class RemoteMediaClient {
    public interface MediaChannelResult extends Result {
    }

    RemoteMediaClient() {
    }

    public abstract PendingResult<MediaChannelResult> load(MediaInfo mediaInfo, boolean autoplay, long playPosition);
}
