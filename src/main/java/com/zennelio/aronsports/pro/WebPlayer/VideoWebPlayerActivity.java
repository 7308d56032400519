package com.zennelio.aronsports.pro.WebPlayer;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });

        if (!TextUtils.isEmpty(videoUrl)) {
            webView.loadUrl(videoUrl);
        } else {
            progressBar.setVisibility(View.GONE);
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
