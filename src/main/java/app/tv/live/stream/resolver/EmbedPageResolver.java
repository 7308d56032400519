package app.tv.live.stream.resolver;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.RequestManager;

/**
 * Fetches a host's embed page with the channel's user agent and headers and hands back the stream
 * address the page holds. Volley delivers the page on the main thread, so the callback runs there.
 */
public class EmbedPageResolver {

    public interface ResultCallback {
        void onUrlResolved(String url);

        void onFailed();
    }

    /**
     * The first http(s) address in the page that names an .m3u8 or .mp4 file, query included.
     */
    public static final Pattern STREAM_URL =
            Pattern.compile("https?://[^\\s\"'<>]+?\\.(?:m3u8|mp4)[^\\s\"'<>]*");

    public final Context context;
    public final String url;
    public final String userAgent;
    public final String headers;
    public ResultCallback callback;

    /**
     * headers is the channel's comma-separated list of alternating names and values.
     */
    public EmbedPageResolver(Context context, String url, String userAgent, String headers) {
        this.context = context;
        this.url = url;
        this.userAgent = userAgent;
        this.headers = headers;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void resolve() {
        RequestManager.getInstance(context);
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            // Players' scripts often write addresses with escaped slashes.
            Matcher matcher = STREAM_URL.matcher(response.replace("\\/", "/"));
            if (matcher.find()) {
                callback.onUrlResolved(matcher.group());
            } else {
                callback.onFailed();
            }
        }, error -> callback.onFailed()) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> pageHeaders = new HashMap<>();
                String[] split = headers.split(",");
                for (int i = 0; i + 1 < split.length; i += 2) {
                    pageHeaders.put(split[i], split[i + 1]);
                }
                if (!userAgent.isEmpty()) {
                    pageHeaders.put("User-Agent", userAgent);
                }
                return pageHeaders;
            }
        };
        RequestManager.getRequestQueue().add(request);
    }
}
