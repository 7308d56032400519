/*
 * Plays a video stream whose URLs, name, DRM scheme, format and type arrive as intent extras and
 * are copied into static fields in onCreate. When the stored version matches, initPlayer binds the
 * control views to the shared ExoPlayerManager player, starts it and wires the control buttons;
 * playback failures come back through onPlaybackError, which retries and then offers a dialog. A
 * user-agent extra may pack a cast level and a config level that decide whether casting works and
 * whether the config bar appears. Independently, two seconds after start an interstitial chain
 * picks Appodeal, Unity Ads or Appnext by adState and moves to another network when one fails.
 * Lifecycle methods pause and resume the shared player, and releasePlayer frees it on exit.
 */
package com.zennelio.aronsports.pro.Player.View;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appodeal.ads.Appodeal;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.zennelio.aronsport.pro.R;
import com.zennelio.aronsports.pro.Utils.StatusBarView;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import app.tv.core.common.DrmConfig;
import app.player.ExoPlayerManager;
import app.player.PlaybackListener;
import app.util.AppSettings;

public class PlayerActivity extends AppCompatActivity implements PlaybackListener {
    /**
     * Appnext callbacks, rebuilt on every loadInterstitial call; only the error callback acts, by
     * switching adState and scheduling another attempt.
     */
    public OnAdLoaded adLoadedCallback;
    public OnAdError adErrorCallback;
    public OnAdClosed adClosedCallback;
    public OnAdClicked adClickedCallback;

    /**
     * Replaced with a fresh instance each time loadInterstitial runs.
     */
    public Interstitial interstitial;

    public ProgressBar bufferingProgress;
    public TextView liveLabel;
    public TextView titleText;
    public DefaultTimeBar timeBar;
    public TextView positionText;
    public TextView durationText;
    public ImageView channelListIcon;
    public TextView progressText;
    public ImageView fullscreenIcon;
    public ScrollView scrollView;

    /**
     * Tracks which branch the fullscreen icon's click listener takes next.
     */
    public boolean isFullscreen = false;
    public ImageView resizeIcon;
    public PlayerView playerView;
    /**
     * Next value handed to PlayerView.setResizeMode; the click handler applies 1, 2, 3, 0 and then
     * repeats.
     */
    public int resizeMode = 1;
    public boolean resizeToggle = true;
    /**
     * Static, so onCreate resets it to zero; onPlaybackError uses it to count failures for the
     * current stream.
     */
    public static int retryCount;

    /**
     * Static, so whichever instance ran onCreate last supplies the values that initPlayer and
     * every retry read.
     */
    public static String streamUrl;
    public static String castUrl;
    public static String channelName;
    /**
     * Kept as the default only when the intent carries no "ua" extra.
     */
    public static String userAgent = "opera";
    public static String ofpToken;
    public static String format = "";
    public static String drmScheme;
    public static int type;
    /**
     * Taken from the packed user-agent; casting is offered only when it is above zero.
     */
    public int castStatus = 0;
    public ImageView lockIcon;
    public ImageView optionsIcon;
    public final Handler handler = new Handler();
    /**
     * Taken from the packed user-agent; above zero, barra_conf is shown and takes part in locking.
     */
    public int configLevel = 0;

    /**
     * Loaded from the PUBTIPO setting in onCreate and rewritten by the Unity and Appnext failure
     * callbacks.
     */
    public int adState = 0; // 1=Appodeal, 2=Unity, 3=No se como llamarlo,4= appnext

    /**
     * Each of the first two flags limits its network to one attempt per activity instance, which
     * keeps the fallback chain from looping.
     */
    public boolean appodealShown = false;
    public boolean unityShown = false;
    public boolean ad3Shown = false;

    /**
     * Hides system bars in sticky immersive mode; posted 300 ms after onCreate and again whenever
     * the window regains focus.
     */
    public final Runnable hideUiRunnable = new Runnable() {
        @Override
        public void run() {
            playerView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LOW_PROFILE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // The extras must exist, "formato" must be non-null because format.equals is called on it,
        // and "tipo" must be set, since unboxing a null Integer throws.
        Bundle extras = getIntent().getExtras();
        streamUrl = (String) extras.getSerializable("url");
        castUrl = (String) extras.getSerializable("urlcast");
        drmScheme = (String) extras.getSerializable("drm");
        channelName = (String) extras.getSerializable("nombre");
        String ua = (String) extras.getSerializable("ua");
        ofpToken = (String) extras.getSerializable("ofp");
        format = (String) extras.getSerializable("formato");
        type = (Integer) extras.getSerializable("tipo");
        // A null "ua" keeps the previous userAgent, which is still static.
        if (ua != null) userAgent = ua;


        AppSettings.hideStatusBar(getWindow());

        StatusBarView statusBarView =
                findViewById(R.id.statusBar);

        bufferingProgress = findViewById(R.id.exo_buffering);
        liveLabel = findViewById(R.id.exo_live);
        titleText = findViewById(R.id.txt_title);
        timeBar = findViewById(R.id.exo_progress);
        positionText = findViewById(R.id.exo_position);
        durationText = findViewById(R.id.exo_duration);
        channelListIcon = findViewById(R.id.lista_canales);
        fullscreenIcon = findViewById(R.id.exo_fullscreen_icon);
        resizeIcon = findViewById(R.id.exo_resize_icon);
        lockIcon = findViewById(R.id.c_lock);
        optionsIcon = findViewById(R.id.c_opt);


        handler.postDelayed(hideUiRunnable, 300);

        // Needed because retryCount is static and would otherwise carry failures over from an
        // earlier stream.
        retryCount = 0;
        adState = AppSettings.getInt("PUBTIPO");
        UnityAds.initialize(
                this,
                AppSettings.getString("UNITYID"),
                false
        );
        TextView channelNameText = findViewById(R.id.channelName);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        playerView = findViewById(R.id.player_view);
        scrollView = findViewById(R.id.scrollView);


        fullscreenIcon.setVisibility(View.GONE);
        optionsIcon.setVisibility(View.GONE);

        progressText = findViewById(R.id.textoProgressBar);
        progressText.setVisibility(View.GONE);

        titleText.setText(channelName);
        DrmConfig.setDrm(drmScheme);

        // All three branches show the time bar, position and duration; the only difference is that
        // the channel list icon is shown for "canal" alone.
        if (format.equals("canal")) {
            timeBar.setVisibility(View.VISIBLE);
            positionText.setVisibility(View.VISIBLE);
            durationText.setVisibility(View.VISIBLE);
            channelListIcon.setVisibility(View.VISIBLE);
        } else if (format.equals("canal-adulto")) {
            timeBar.setVisibility(View.VISIBLE);
            positionText.setVisibility(View.VISIBLE);
            durationText.setVisibility(View.VISIBLE);
            channelListIcon.setVisibility(View.GONE);
        } else {
            timeBar.setVisibility(View.VISIBLE);
            positionText.setVisibility(View.VISIBLE);
            durationText.setVisibility(View.VISIBLE);
            channelListIcon.setVisibility(View.GONE);
        }

        // ua____cast____config
        if (userAgent.contains("____")) {
            String[] parts = userAgent.split("____");
            castStatus = Integer.parseInt(parts[1]);
            userAgent = parts[0];

            configLevel = Integer.parseInt(parts[2]);
        }

        if (configLevel > 0) {
            findViewById(R.id.barra_conf).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.barra_conf).setVisibility(View.GONE);
        }

        // Requests a window with no status bar, on top of the hideStatusBar call above.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        String fullVersion = "1.0" + "-" + "com.zennelio.aronsport.pro";
        // Playback starts only when the stored VERSION equals "1.0-com.zennelio.aronsport.pro".
        // Otherwise the screen stays without a player, and no listeners are set up.
        if (AppSettings.getString("VERSION").equals(fullVersion)) {
            startPlayback();
        }

        // Toggles between a 200 dp portrait strip with the scroll view below it and a landscape,
        // immersive player that fills the screen.
        fullscreenIcon.setOnClickListener(view -> {
            if (isFullscreen) {
                scrollView.setVisibility(View.VISIBLE);
                fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_full));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Converts dp to pixels; at a density of 2.0 this gives 400 px.
                params.height = (int) (200 * getResources().getDisplayMetrics().density);
                playerView.setLayoutParams(params);

                isFullscreen = false;
            } else {
                scrollView.setVisibility(View.GONE);
                fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fullscreen_close));
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                );
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                playerView.setLayoutParams(params);

                isFullscreen = true;
            }
        });

        // Starting from resizeMode 1, successive clicks apply 1, 2, 3, then reset 4 to 0 and apply
        // 0, so the value 4 itself is never applied.
        resizeIcon.setOnClickListener(view -> {
            resizeToggle = !resizeToggle;
            if (resizeMode == 4) {
                resizeMode = 0;
            }
            playerView.setResizeMode(resizeMode);
            resizeMode++;
        });

        // Runs whether or not the version check started playback.
        startAds();
    }

    // ===== ANUNCIOS =====
    public final void startAds() {
        showAdWithDelay();
    }

    /**
     * Waits 2000 ms and then tries the network selected by adState. For example, with adState 2 a
     * failed Unity load sets adState to 1; Appodeal is then tried once, and if it cannot show,
     * Unity is loaded again, and a second failure sets adState to 3, which shows nothing.
     */
    public final void showAdWithDelay() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adState == 1) {
                    if (!appodealShown) {
                        appodealShown = true;
                        // Appodeal.show returns false when nothing can be displayed, and in that
                        // case Unity becomes the fallback.
                        boolean shown = Appodeal.show(PlayerActivity.this, Appodeal.INTERSTITIAL);
                        if (!shown) {
                            loadUnityAd();
                        }
                    }
                } else if (adState == 2) {
                    if (!unityShown) {
                        unityShown = true;
                        loadUnityAd();
                    }
                } else if (adState == 3) {
                    if (!ad3Shown) {}
                } else if (adState == 4) {
                    // No shown flag guards this case, so every call builds and loads a new Appnext
                    // interstitial.
                    loadInterstitial();
                }
            }
        }, 2000);
    }

    /**
     * Wires the four callbacks into a new interstitial and then calls showAd right after loadAd
     * without waiting for adLoaded.
     */
    public void loadInterstitial() {
        adLoadedCallback = new OnAdLoaded() {
            @Override
            public void adLoaded(String id, AppnextAdCreativeType creativeType) {}
        };

        adErrorCallback = new OnAdError() {
            @Override
            public void adError(String error) {
                // An Appnext error moves adState to 1 (Appodeal), or to 2 if it was already 1, and
                // schedules another attempt.
                if (adState == 1) {
                    adState = 2;
                } else {
                    adState = 1;
                }
                showAdWithDelay();
            }
        };

        adClosedCallback = new OnAdClosed() {
            @Override
            public void onAdClosed() {}
        };

        adClickedCallback = new OnAdClicked() {
            @Override
            public void adClicked() {}
        };

        interstitial = new Interstitial(this, AppSettings.getString("APPNXID"));
        interstitial.setOnAdClickedCallback(adClickedCallback);
        interstitial.setOnAdClosedCallback(adClosedCallback);
        interstitial.setOnAdErrorCallback(adErrorCallback);
        interstitial.setOnAdLoadedCallback(adLoadedCallback);
        interstitial.loadAd();
        interstitial.showAd();
    }

    /**
     * Uses the fixed placement "Interstitial_Android", and the same placement is shown from the
     * load listener.
     */
    public void loadUnityAd() {
        UnityAds.load("Interstitial_Android", adLoadListener);
    }

    /**
     * Shows the ad as soon as it loads, so a load always leads directly to a show request.
     */
    public IUnityAdsLoadListener adLoadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            UnityAds.show(PlayerActivity.this, "Interstitial_Android", new UnityAdsShowOptions(), adShowListener);
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
            // Moves from 1 to 3; from any other state, including 2 and 4, it moves to 1 so that
            // Appodeal is tried next.
            if (adState == 1) {
                adState = 3;
            } else {
                adState = 1;
            }
            showAdWithDelay();
        }
    };

    /**
     * Only logs. A show failure changes no state and schedules nothing else.
     */
    public IUnityAdsShowListener adShowListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            Log.e("UnityAdsExample", "Unity Ads failed to show ad for " + placementId + " with error: [" + error + "] " + message);
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {
            Log.v("UnityAdsExample", "onUnityAdsShowStart: " + placementId);
        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
            Log.v("UnityAdsExample", "onUnityAdsShowClick: " + placementId);
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            Log.v("UnityAdsExample", "onUnityAdsShowComplete: " + placementId);
        }
    };

    public final void startPlayback() {
        initPlayer();
    }

    /**
     * bindViews hands the manager the views it updates while playing, plus the format, type and
     * ofp token, and returns the manager, so getPlayer chains onto it.
     */
    public final void initPlayer() {
        playerView.setVisibility(View.VISIBLE);
        playerView.setPlayer(ExoPlayerManager.getInstance(this)
                .bindViews(bufferingProgress, liveLabel, timeBar, positionText, durationText, format, progressText, type, ofpToken)
                .getPlayer());
        playerView.setKeepScreenOn(true);

        // Any exception from resolving the stream is only printed, and the listener and button
        // wiring below still runs.
        try {
            ExoPlayerManager.getInstance(this).resolveAndPlay(streamUrl, castUrl, userAgent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Registered after the first resolveAndPlay call; errors are routed to onPlaybackError
        // through this listener.
        ExoPlayerManager.getInstance(this).setPlaybackListener(this);

        // Uses castStatus from the packed user-agent; zero or below shows a toast instead of
        // opening an external player.
        findViewById(R.id.cast).setOnClickListener(view -> {
            if (castStatus <= 0) {
                Toast.makeText(view.getContext(), "No disponible para cast", Toast.LENGTH_SHORT).show();
            } else {
                ExoPlayerManager.getInstance(PlayerActivity.this).openInExternalPlayer();
            }
        });

        findViewById(R.id.lista_canales).setOnClickListener(view -> {});

        // onBackPressed calls releasePlayer again, but the null check there makes the second call
        // do nothing.
        findViewById(R.id.btn_atras).setOnClickListener(view -> {
            releasePlayer();
            onBackPressed();
        });

        // Track dialogs use index 0 for quality, 1 for audio and 2 for subtitles.
        findViewById(R.id.exo_calidad).setOnClickListener(view -> {
            ExoPlayerManager.getInstance(PlayerActivity.this).showTrackSelectionDialog(0, "Calidad");
        });

        findViewById(R.id.exo_audio).setOnClickListener(view -> {
            ExoPlayerManager.getInstance(PlayerActivity.this).showTrackSelectionDialog(1, "Audio");
        });

        findViewById(R.id.exo_subtitulos).setOnClickListener(view -> {
            ExoPlayerManager.getInstance(PlayerActivity.this).showTrackSelectionDialog(2, "Subtítulos");
        });

        // A one-element array lets the lambda flip the flag, because captured locals must be
        // effectively final.
        final boolean[] lockToggled = {false};

        // Locking hides the bottom bar, back button, title, channel list and, when configLevel is
        // above zero, the config bar; unlocking restores them under the same conditions onCreate
        // used.
        lockIcon.setOnClickListener(view -> {
            if (lockToggled[0]) {
                lockIcon.setImageResource(R.drawable.ic_c_lock);
                findViewById(R.id.barra_inf).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_atras).setVisibility(View.VISIBLE);
                findViewById(R.id.txt_title).setVisibility(View.VISIBLE);

                if (configLevel > 0) {
                    findViewById(R.id.barra_conf).setVisibility(View.VISIBLE);
                }
                // Likewise the channel list icon, which onCreate shows only for "canal".
                if (format.equals("canal")) {
                    findViewById(R.id.lista_canales).setVisibility(View.VISIBLE);
                }
            } else {
                lockIcon.setImageResource(R.drawable.ic_o_lock);
                findViewById(R.id.barra_inf).setVisibility(View.INVISIBLE);
                findViewById(R.id.btn_atras).setVisibility(View.INVISIBLE);
                findViewById(R.id.txt_title).setVisibility(View.INVISIBLE);

                if (configLevel > 0) {
                    findViewById(R.id.barra_conf).setVisibility(View.INVISIBLE);
                }
                findViewById(R.id.lista_canales).setVisibility(View.INVISIBLE);
            }
            lockToggled[0] = !lockToggled[0];
        });
    }

    @Override
    public void onPlaybackError() {
        // Retries automatically while the count is 0 to 3, which gives four silent retries; from
        // the fifth failure onward a dialog appears instead.
        if (retryCount <= 3) {
            // The retries replay the stream as initPlayer started it, with castUrl and userAgent.
            ExoPlayerManager.getInstance(this).resolveAndPlay(streamUrl, castUrl, userAgent);
            progressText.setVisibility(View.VISIBLE);
            progressText.setText("Reintentando...");
        } else {
            try {
                new AlertDialog.Builder(this)
                        .setTitle("¡FALLA DE CONEXIÓN!")
                        .setMessage("Por favor inténtalo nuevamente o salga he ingrese de nuevo al canal, si no se soluciona el problema informanos por nuestras redes sociales Facebook ó Telegram.")
                        .setPositiveButton("Reintentar", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ExoPlayerManager.getInstance(PlayerActivity.this).resolveAndPlay(streamUrl, castUrl, userAgent);
                            }
                        })
                        .setNegativeButton("Salir", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Checks isFinishing first, so finish is not called on an activity
                                // that is already closing.
                                if (!isFinishing()) finish();
                            }
                        })
                        .show();
            } catch (WindowManager.BadTokenException ignored) {}
        }
        // Incremented in both branches, so later failures, including those after a dialog retry,
        // keep showing the dialog.
        retryCount++;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared player along with the activity; onResume resumes it.
        ExoPlayerManager.getInstance(this).pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume forces immersive landscape, whatever the fullscreen toggle last set.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ExoPlayerManager.getInstance(this).resume();
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    @Override
    public void onBackPressed() {
        // Releases the shared player and finishes once the default back handling has run.
        super.onBackPressed();
        releasePlayer();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only pauses the shared player on destroy; releasing happens on the back paths.
        ExoPlayerManager.getInstance(this).pause();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Hides the bars again after focus returns, for example when a dialog or ad closes.
            handler.postDelayed(hideUiRunnable, 300);
        }
    }

    @Override
    public void onCountChanged(Integer count) {}

    /**
     * Releases the static player held by ExoPlayerManager and clears it, so a later call finds
     * null and does nothing.
     */
    public void releasePlayer() {
        if (ExoPlayerManager.player != null) {
            ExoPlayerManager.player.release();
            ExoPlayerManager.player = null;
        }
    }
}
