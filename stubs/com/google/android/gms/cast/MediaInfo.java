// Stand-in for Google Cast's MediaInfo (play-services-cast, not served on Maven Central).
package com.google.android.gms.cast;

public class MediaInfo {
    public static final int STREAM_TYPE_LIVE = 2;

    private final String contentId;
    private final String contentType;
    private final int streamType;
    private final MediaMetadata metadata;

    MediaInfo(String contentId, String contentType, int streamType, MediaMetadata metadata) {
        this.contentId = contentId;
        this.contentType = contentType;
        this.streamType = streamType;
        this.metadata = metadata;
    }

    public static class Builder {
        private final String contentId;
        private String contentType;
        private int streamType;
        private MediaMetadata metadata;

        public Builder(String contentId) {
            this.contentId = contentId;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setStreamType(int streamType) {
            this.streamType = streamType;
            return this;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            this.metadata = metadata;
            return this;
        }

        public MediaInfo build() {
            return new MediaInfo(contentId, contentType, streamType, metadata);
        }
    }
}
