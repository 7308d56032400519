package com.zennelio.aronsports.pro.WebPlayer;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zennelio.aronsport.pro.R;

/**
 * Plays a stream that only works inside a web page: the VIDEO_URL extra is loaded into a WebView,
 * with VIDEO_UA as its user agent and VIDEO_NOMBRE as the title. The channel grid and the events
 * screen open it for every tipo that is neither 1 (outside app) nor 0/5 (PlayerActivity).
 */
public class VideoWebPlayerActivity extends AppCompatActivity {

    public WebView webView;
    public ProgressBar progressBar;
    public TextView titleText;

    public String videoUrl;
    public String videoName;
    public String userAgent;
    public int videoType;
    public int download;
    public String ofp;
    public String category;
    public String backgroundImage;
    public String coverImage;

    // The page's own fullscreen view (a <video> in fullscreen) while it is shown.
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_web_player);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        videoUrl = extras.getString("VIDEO_URL", "");
        videoName = extras.getString("VIDEO_NOMBRE", "");
        userAgent = extras.getString("VIDEO_UA", "");
        videoType = extras.getInt("VIDEO_TIPO", 0);
        download = extras.getInt("VIDEO_DESCARGAR", 0);
        ofp = extras.getString("VIDEO_OFP", "");
        category = extras.getString("VIDEO_CAT", "");
        backgroundImage = extras.getString("IMAGEN_FONDO", "");
        coverImage = extras.getString("IMAGEN_PORTADA", "");

        titleText = findViewById(R.id.webPlayerTitle);
        progressBar = findViewById(R.id.webPlayerProgress);
        webView = findViewById(R.id.webPlayerView);
        titleText.setText(videoName);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // The ua field may carry player settings after "____" (see PlayerActivity); only the part
        // before them is a user agent. An empty ua keeps the WebView's own.
        if (!TextUtils.isEmpty(userAgent)) {
            String ua = userAgent.split("____")[0];
            if (!TextUtils.isEmpty(ua)) {
                settings.setUserAgentString(ua);
            }
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links of the player page stay inside the player.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                if (customView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                customView = view;
                customViewCallback = callback;
                ((ViewGroup) getWindow().getDecorView()).addView(view,
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                webView.setVisibility(View.GONE);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });

        if (!TextUtils.isEmpty(videoUrl)) {
            webView.loadUrl(videoUrl);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    public final void hideCustomView() {
        if (customView == null) {
            return;
        }
        ((ViewGroup) getWindow().getDecorView()).removeView(customView);
        customView = null;
        webView.setVisibility(View.VISIBLE);
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (customView != null) {
            hideCustomView();
        } else if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onDestroy() {
        // The page stops playing when the player closes.
        webView.stopLoading();
        webView.loadUrl("about:blank");
        webView.destroy();
        super.onDestroy();
    }
}
