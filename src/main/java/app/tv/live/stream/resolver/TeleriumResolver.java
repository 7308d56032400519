package app.tv.live.stream.resolver;

import android.content.Context;

/**
 * Resolves a telerium.tv embed page to the stream it plays.
 */
public class TeleriumResolver extends EmbedPageResolver {

    public TeleriumResolver(Context context, String url, String userAgent, String headers) {
        super(context, url, userAgent, headers);
    }
}
