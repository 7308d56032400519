// Stand-in for Google Cast's MediaInfo (play-services-cast, not served on Maven Central).
// With no cast device nothing is ever sent, so the info holds nothing.
package com.google.android.gms.cast;

public class MediaInfo {
    public static final int STREAM_TYPE_LIVE = 2;

    MediaInfo() {
    }

    public static class Builder {
        public Builder(String contentId) {
        }

        public Builder setContentType(String contentType) {
            return this;
        }

        public Builder setStreamType(int streamType) {
            return this;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            return this;
        }

        public MediaInfo build() {
            return new MediaInfo();
        }
    }
}
