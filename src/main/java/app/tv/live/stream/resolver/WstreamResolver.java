package app.tv.live.stream.resolver;

import android.content.Context;

/**
 * Resolves a wstream.to, wigistream.to or voe.sx embed page to the stream it plays.
 */
public class WstreamResolver extends EmbedPageResolver {

    public WstreamResolver(Context context, String url, String userAgent, String headers) {
        super(context, url, userAgent, headers);
    }
}
