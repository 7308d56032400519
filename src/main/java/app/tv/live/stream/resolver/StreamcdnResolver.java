package app.tv.live.stream.resolver;

import android.content.Context;

/**
 * Resolves a streamcdn.to embed page to the stream it plays.
 */
public class StreamcdnResolver extends EmbedPageResolver {

    public StreamcdnResolver(Context context, String url, String userAgent, String headers) {
        super(context, url, userAgent, headers);
    }
}
