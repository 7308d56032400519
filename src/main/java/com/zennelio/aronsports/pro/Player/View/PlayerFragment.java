/*
 * Plays a stream passed in through fragment arguments on the shared ExoPlayerManager, in a
 * landscape immersive screen, and shows one interstitial ad about two seconds after the view is
 * created. onViewCreated copies the arguments into static fields and splits the user agent into
 * extra settings. It binds the control views and, when the stored VERSION matches, calls
 * startPlayer, whose setupPlayer starts playback and wires the buttons. Playback errors come back
 * through onPlaybackError, which replays the same URLs up to a limit and then asks the user. Ads
 * try AdMob first and then fall back, by the PUBTIPO setting, to Appodeal, Appnext or Unity.
 */
package com.zennelio.aronsports.pro.Player.View;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appodeal.ads.Appodeal;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zennelio.aronsport.pro.R;
import com.zennelio.aronsports.pro.Utils.StatusBarView;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.Navigation;

import app.AdConfig;
import app.tv.core.common.DrmConfig;
import app.util.AppSettings;
import app.player.PlaybackListener;
import app.player.ExoPlayerManager;
import app.stream.media.core.player.PlayerCallbacks;

/**
 * Registered as the manager's playback listener in setupPlayer, so the manager's error reports
 * reach onPlaybackError below.
 */
public class PlayerFragment extends Fragment implements PlaybackListener, PlayerCallbacks {

    public boolean isFullscreen = false;

    public PlayerView playerView;

    public ProgressBar bufferingView;

    public TextView liveLabel, titleView, positionLabel, durationLabel, retryLabel;

    public ImageView fullscreenButton, channelListButton, resizeButton, lockButton, optionsButton;

    public DefaultTimeBar timeBar;

    /**
     * Next resize mode to apply; the resize button wraps 4 back to 0 before applying it, then
     * increments.
     */
    public int resizeMode = 1;

    public boolean  resizeToggle = true;

    //valores para obtener desde bundle
    public static String title, format = "", streamUrl, castUrl, drmKey;
    /**
     * Static, so it outlives the fragment: a bundle without "ua" keeps the value from the previous
     * visit, already stripped of its "____" segments, instead of going back to "opera".
     */
    public static String userAgent = "opera";
    /**
     * Static and shared by every instance; onViewCreated resets retryCount to 0 so each visit gets
     * its own retry budget.
     */
    public static int contentType = 0, retryCount = 0;
    /**
     * Set true by onPlaybackError when it starts a retry, and reset in onViewCreated.
     */
    public static boolean retrying = false;
    public NavController navController;

    /**
     * Second "____" segment of the user agent; above zero lets the cast button hand the stream to
     * an external player, otherwise that button only shows a toast.
     */
    public int castFlag = 0;

    public OnAdLoaded appnextLoaded;
    public OnAdError appnextError;
    public OnAdClosed appnextClosed;
    public OnAdClicked appnextClicked;
    public Interstitial appnextInterstitial;

    public InterstitialAd admobInterstitial;
    public Context context;

    /**
     * Tied to the looper of the thread that builds the fragment, so hideSystemUi runs there.
     */
    public final Handler handler = new Handler();

    public ScrollView scrollView;
    /**
     * Third "____" segment of the user agent; above zero shows the barra_conf bar, and only then
     * does the lock button hide and restore it.
     */
    public int configLevel = 0;
    /**
     * Read from the PUBTIPO setting and used when AdMob can't show: 1 picks Appodeal, 3 Appnext, 4
     * Unity; 2 or any other value shows no ad.
     */
    public int adType = 0;
    /**
     * Cleared when an AdMob load fails and never set back in this class, so the delayed ad step
     * then goes straight to the adType fallback.
     */
    public boolean canShowInterstitial = true;


    /**
     * Posted 300 ms after the view is created and again each time the window regains focus, so the
     * bars hide again after a dialog or ad has taken focus.
     */
    public final Runnable hideSystemUi = new Runnable() {
        @Override
        public void run() {
            playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Back releases the shared player before popping, so playback stops instead of only being
        // paused by onPause; registered with this fragment as lifecycle owner, so the dispatcher
        // drops it once the fragment is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                releasePlayer();
                navController.popBackStack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player, container, false);
        super.onCreate(savedInstanceState);
        return view;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only pauses; releasing happens only on the two back paths, the dispatcher callback and
        // the btn_atras button.
        ExoPlayerManager.getInstance(getContext()).pause();
    }
    @Override
    public void onPause() {
        super.onPause();
        ExoPlayerManager.getInstance(getContext()).pause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Immersive flags, landscape and the hidden action bar are re-applied on every resume, so
        // coming back from an ad or another activity restores the fullscreen layout.
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// set the screen to landscape
        // Resumes the same shared player that onPause paused.
        ExoPlayerManager.getInstance(getContext()).resume();
        if (((AppCompatActivity) requireActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) requireActivity()).getSupportActionBar().hide();
        }

    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// set the screen to landscape
        navController = Navigation.findNavController(view);

        // The completion listener is empty; loadAdmobAd below does not wait for initialization to
        // finish.
        MobileAds.initialize(requireActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // "tipo" must be present, since its Integer is unboxed into an int. "formato" must be
        // non-null, since format.equals is called below. The values go into static fields that
        // setupPlayer and onPlaybackError read later.
        if (getArguments() != null) {

            // Retrieve the Serializable objects from the argument bundle
            String url = (String) getArguments().getSerializable("url");
            String urlCast = (String) getArguments().getSerializable("urlcast");
            String drm = (String) getArguments().getSerializable("drm");
            String nombre = (String) getArguments().getSerializable("nombre");
            String ua = (String) getArguments().getSerializable("ua");
            String formato = (String) getArguments().getSerializable("formato");
            int tipo = (Integer) getArguments().getSerializable("tipo");
            streamUrl = url;
            castUrl = urlCast;
            drmKey = drm;
            if(ua != null) userAgent = ua;
            title = nombre;
            format = formato;
            contentType = tipo;
        }
        AppSettings.hideStatusBar(requireActivity().getWindow());

        // Add Status bar placeholder
        StatusBarView statusBar = view.findViewById(R.id.statusBar);

        bufferingView = view.findViewById(R.id.exo_buffering);
        liveLabel = view.findViewById(R.id.exo_live);
        titleView = view.findViewById(R.id.txt_title);
        timeBar = view.findViewById(R.id.exo_progress);
        positionLabel = view.findViewById(R.id.exo_position);
        durationLabel = view.findViewById(R.id.exo_duration);
        channelListButton = view.findViewById(R.id.lista_canales);
        fullscreenButton = view.findViewById(R.id.exo_fullscreen_icon);
        resizeButton = view.findViewById(R.id.exo_resize_icon);
        lockButton = view.findViewById(R.id.c_lock);
        optionsButton = view.findViewById(R.id.c_opt);

        //hide navbar and actionbar
        handler.postDelayed(hideSystemUi, 300L);
        // Started now so the load has the two-second delay from showAds to finish before the ad
        // check runs.
        loadAdmobAd();

        // The counters are static, so they are reset here for a fresh retry budget on each visit.
        retryCount = 0;
        retrying = false;

        adType = AppSettings.getInt("PUBTIPO");

        // initialize Unity Ads
        UnityAds.initialize(getContext(), AppSettings.getString("UNITYID"),false);



        TextView channelName = view.findViewById(R.id.channelName);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        playerView = view.findViewById(R.id.player_view);
        scrollView = view.findViewById(R.id.scrollView);
        // Both buttons start gone, and nothing in this class makes them visible again; a gone view
        // receives no clicks.
        fullscreenButton.setVisibility(View.GONE);
        optionsButton.setVisibility(View.GONE);
        retryLabel = view.findViewById(R.id.textoProgressBar);
        retryLabel.setVisibility(View.GONE);
        titleView.setText(title);
        DrmConfig.setDrm(drmKey);

        // Every branch shows the time bar and both time labels; only "canal" also shows the
        // channel list button.
        if(format.equals("canal")){
            timeBar.setVisibility(View.VISIBLE);
            positionLabel.setVisibility(View.VISIBLE);
            durationLabel.setVisibility(View.VISIBLE);
            channelListButton.setVisibility(View.VISIBLE);
        }else if(format.equals("canal-adulto")){
            timeBar.setVisibility(View.VISIBLE);
            positionLabel.setVisibility(View.VISIBLE);
            durationLabel.setVisibility(View.VISIBLE);
            channelListButton.setVisibility(View.GONE);
        }else{
            timeBar.setVisibility(View.VISIBLE);
            positionLabel.setVisibility(View.VISIBLE);
            durationLabel.setVisibility(View.VISIBLE);
            channelListButton.setVisibility(View.GONE);
        }
        //extraccion de user_agent
        if(userAgent.contains("____")){
            // Example: "opera____1____2" splits into ["opera", "1", "2"], giving castFlag 1,
            // userAgent "opera" and configLevel 2. At least three segments are needed, and the
            // second and third must parse as integers.
            String[] seg = userAgent.split("____");
            castFlag = Integer.parseInt(seg[1]);
            userAgent = seg[0];
            configLevel = Integer.parseInt(seg[2]);
        }
        // Without the "____" suffix configLevel stays 0, so the settings bar is hidden.
        if(configLevel>0){
            view.findViewById(R.id.barra_conf).setVisibility(View.VISIBLE);
        }else {
            view.findViewById(R.id.barra_conf).setVisibility(View.GONE);
        }
        requireActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        String versionActual = "1.0" + "-"
                + "com.zennelio.aronsport.pro";

        // The player starts only when the stored VERSION equals "1.0-com.zennelio.aronsport.pro";
        // otherwise the view stays up with no playback and no control listeners set by
        // setupPlayer.
        if(AppSettings.getString("VERSION").equals(versionActual)){
            startPlayer();
        }

        fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving fullscreen shows the scroll view, restores the system bars, frees the
                // orientation and shrinks the player to 200 dp in pixels, e.g. 400 px at density
                // 2.0; entering hides the scroll view and stretches the player to fill its parent
                // in landscape.
                if (isFullscreen) {
                    scrollView.setVisibility(View.VISIBLE);
                    fullscreenButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_full));
                    requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
                    params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    params.height = (int) (200 * getContext().getResources().getDisplayMetrics().density);
                    playerView.setLayoutParams(params);
                    isFullscreen = false;
                } else {
                    scrollView.setVisibility(View.GONE);
                    fullscreenButton.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_fullscreen_close));
                    requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// set the screen to landscape
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
                    params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    playerView.setLayoutParams(params);
                    isFullscreen = true;
                }
            }
        });
        resizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cycling through the player's resize modes
                resizeToggle = !resizeToggle;
                // From the initial value 1, clicks apply 1, 2, 3, then 4 wraps to 0, then 1 again;
                // mode 4 is never applied.
                if (resizeMode==4){
                    resizeMode=0;
                }
                playerView.setResizeMode(resizeMode);
                resizeMode++;
            }
        });
        // Focus returning after a dialog or ad re-posts the same 300 ms hide.
        view.getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                if (hasFocus) {
                    handler.postDelayed(hideSystemUi, 300L);
                }
            }
        });
        // Queues the delayed ad; it runs even when the VERSION check above skipped the player.
        showAds();
    }

    public final void startPlayer(){
        setupPlayer();
    }

    /**
     * Needs getView() to be non-null, so it must run after onCreateView has returned, as it does
     * when called from onViewCreated.
     */
    public final void setupPlayer() {
        playerView.setVisibility(View.VISIBLE);

        // The control views, format and contentType go to the shared manager, and the player it
        // returns is attached to playerView.
        playerView.setPlayer(ExoPlayerManager.getInstance(getContext()).bindViews(bufferingView, liveLabel, timeBar, positionLabel, durationLabel, format, retryLabel, contentType, "").getPlayer());

        playerView.setKeepScreenOn(true);


        // Exceptions from resolving the stream are only printed; the listener registration below
        // still runs.
        try {
            ExoPlayerManager.getInstance(getContext()).resolveAndPlay(streamUrl, castUrl,userAgent);
        } catch (Exception e) {
            e.printStackTrace();
         }
        ExoPlayerManager.getInstance(getContext()).setPlaybackListener(this);
        View rootView=  getView();
        rootView.findViewById(R.id.cast).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // castFlag comes from the user-agent suffix parsed in onViewCreated.
                if(castFlag>0){
                    ExoPlayerManager.getInstance(getContext()).openInExternalPlayer();
                }else {
                    Toast.makeText(view.getContext(), "No disponible para cast",Toast.LENGTH_SHORT).show();
                }

            }
        });
        rootView.findViewById(R.id.lista_canales).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Same sequence as the dispatcher back callback: release the shared player, then pop.
        rootView.findViewById(R.id.btn_atras).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                releasePlayer();
                navController.popBackStack();
            }
        });
        rootView.findViewById(R.id.exo_calidad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Track groups are picked by index: 0 for quality, 1 for audio, 2 for subtitles,
                // each with its own dialog title.
                ExoPlayerManager.getInstance(getContext()).showTrackSelectionDialog(0, "Calidad");
            }
        });
        rootView.findViewById(R.id.exo_audio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExoPlayerManager.getInstance(getContext()).showTrackSelectionDialog(1,"Audio");
            }
        });
        rootView.findViewById(R.id.exo_subtitulos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExoPlayerManager.getInstance(getContext()).showTrackSelectionDialog(2,"Subtítulos");
            }
        });

        // A one-element array lets the anonymous listener flip state held in a final local.
        final boolean[] isLocked = {false}; //initial state of lock

        lockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggle the locked state and hide or show the views accordingly
                if (isLocked[0]) {
                    // Unlock the views
                    lockButton.setImageResource(R.drawable.ic_c_lock); // Set the unlocked icon for the lock button
                    rootView.findViewById(R.id.barra_inf).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.btn_atras).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.txt_title).setVisibility(View.VISIBLE);
                    if(configLevel>0) rootView.findViewById(R.id.barra_conf).setVisibility(View.VISIBLE);
                    // likewise the channel list button, which only "canal" shows
                    if(format.equals("canal")) rootView.findViewById(R.id.lista_canales).setVisibility(View.VISIBLE);

                } else {
                    // Lock the views
                    lockButton.setImageResource(R.drawable.ic_o_lock); // Set the locked icon for the lock button
                    // INVISIBLE keeps the hidden views' layout space, so unlocking brings them
                    // back without shifting the layout; the lock button itself stays visible so it
                    // can unlock.
                    rootView.findViewById(R.id.barra_inf).setVisibility(View.INVISIBLE);
                    rootView.findViewById(R.id.btn_atras).setVisibility(View.INVISIBLE);
                    rootView.findViewById(R.id.txt_title).setVisibility(View.INVISIBLE);
                    if(configLevel>0)rootView.findViewById(R.id.barra_conf).setVisibility(View.INVISIBLE);
                    // Hidden whatever the format; on unlock it comes back only for "canal".
                    rootView.findViewById(R.id.lista_canales).setVisibility(View.INVISIBLE);

                }
                isLocked[0] = !isLocked[0]; // Toggle the locked state
            }
        });
    }

    @Override
    public void onPlaybackError() {
        // The check comes before the increment, so errors seen at counts 0 through 3 each replay
        // the stream (four retries), and the fifth error, at count 4, opens the dialog.
        if(retryCount<=3) {
            // Retries replay the stream as setupPlayer started it: castUrl and the parsed userAgent.
            ExoPlayerManager.getInstance(getContext()).resolveAndPlay(streamUrl,castUrl,userAgent);
            retryLabel.setVisibility(View.VISIBLE);
            retryLabel.setText("Reintentando...");
            retrying=true;
        }else {
            // The dialog uses the player view's context. A BadTokenException, raised when that
            // window can no longer show a dialog, is ignored so this error path simply ends.
            try {
                new AlertDialog.Builder(playerView.getContext()).setTitle("¡FALLA DE CONEXIÓN!").setMessage("Por favor inténtalo nuevamente o salga he ingrese de nuevo al canal, si no se soluciona el problema informanos por nuestras redes sociales Facebook ó Telegram.").setPositiveButton("Reintentar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reintentar replays without resetting retryCount, so a further error
                        // opens this dialog again.
                        ExoPlayerManager.getInstance(getContext()).resolveAndPlay(streamUrl,castUrl,userAgent);
                    }
                }).setNegativeButton("Salir", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Salir pops the back stack without calling releasePlayer, unlike the back
                        // paths.
                        navController.popBackStack();
                    }
                }).show();
            }catch (WindowManager.BadTokenException e){

            }
        }
        // Counted on every error, including those that opened the dialog.
        retryCount+=1;
    }


    // Define a function to show the interstitial ad with a delay
    public final void showInterstitialAfterDelay() {

        // Wait for 2 seconds before showing the interstitial ad
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A player left during the delay shows no ad.
                if (!isAdded()) return;
                // Check if the interstitial ad has loaded
                // Check if the interstitial ad failed to load
                if (admobInterstitial != null) {
                // AdMob is shown only when an ad is held and no load has failed; every other case
                // uses the same adType choice as the else branch below.
                if (canShowInterstitial) {
                    // Admob ad loaded successfully, show it
                    admobInterstitial.show(requireActivity());
                } else {
                    // Admob ad failed to load, try the next ad type
                    if (adType == 1) {
                        Appodeal.show(requireActivity(), Appodeal.INTERSTITIAL);
                    } else if (adType == 2) {
                        // no fallback ad for this type
                    } else if (adType == 3) {
                        showAppnextInterstitial();
                    }else if (adType == 4){
                        loadUnityAd();
                    }
                }
                }else {
                    if (adType == 1) {
                        Appodeal.show(requireActivity(), Appodeal.INTERSTITIAL);
                    } else if (adType == 2) {
                        // no fallback ad for this type
                    } else if (adType == 3) {
                        showAppnextInterstitial();
                    }else if (adType == 4){
                        loadUnityAd();
                    }
                }
            }
        }, 2000); // Change the value to adjust the delay
    }

    public void loadAdmobAd(){

        AdRequest adRequest = new AdRequest.Builder().build();

        // A loaded ad is kept and given a callback that clears it once dismissed or failed, so
        // each loaded ad is shown at most once; a failed load clears it and turns off
        // canShowInterstitial.
        InterstitialAd.load(getContext(), AdConfig.ADMOB_INTERSTITIAL_ID, adRequest,new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                admobInterstitial = interstitialAd;

                admobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        admobInterstitial = null;
                        Log.d("TAG-admob", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        admobInterstitial = null;
                        Log.d("TAG-admob", "The ad failed to show.");
                        // A failed show falls back by adType, the same way the delayed ad step
                        // does.
                        if (adType == 1) {
                            // show an Appodeal ad
                            Appodeal.show(requireActivity(), Appodeal.INTERSTITIAL);
                        } else if (adType == 2) {
                            // no fallback ad for this type
                        } else if (adType == 3) {
                            // show an AppNext ad
                            showAppnextInterstitial();
                        }else if (adType ==4){
                            //show unity ad
                            loadUnityAd();
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d("TAG-admob", "The ad was shown.");
                    }
                });

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("TAG-admob", loadAdError.getMessage());
                canShowInterstitial = false;
                admobInterstitial = null;
            }
        });
    }

    /**
     * Builds a new Appnext interstitial on each call, from the APPNXID setting and the context
     * saved in onAttach, with callbacks that do nothing, then calls loadAd and showAd straight
     * away.
     */
    public void showAppnextInterstitial() {

        appnextLoaded = new OnAdLoaded() {
            @Override
            public void adLoaded(String s, AppnextAdCreativeType appnextAdCreativeType) {
            }
        };
        appnextError = new OnAdError() {
            @Override
            public void adError(String s) {
            }
        };
        appnextClosed = new OnAdClosed() {
            @Override
            public void onAdClosed() {
            }
        };
        appnextClicked = new OnAdClicked() {
            @Override
            public void adClicked() {
            }
        };
        appnextInterstitial = new Interstitial(context, AppSettings.getString("APPNXID"));
        appnextInterstitial.setOnAdClickedCallback(appnextClicked);
        appnextInterstitial.setOnAdClosedCallback(appnextClosed);
        appnextInterstitial.setOnAdErrorCallback(appnextError);
        appnextInterstitial.setOnAdLoadedCallback(appnextLoaded);
        appnextInterstitial.loadAd();
        appnextInterstitial.showAd();
    }

    /**
     * Only starts the load; unityLoadListener shows the ad once the placement loads, and
     * unityShowListener then reports the result. Unity Ads was initialized in onViewCreated with
     * the UNITYID setting.
     */
    public void loadUnityAd() {

        // Load a new interstitial ad
        UnityAds.load("Interstitial_Android", unityLoadListener);
    }

    /**
     * Works on the manager's static player field; the null check makes a second call do nothing.
     */
    public void releasePlayer(){
        if (ExoPlayerManager.player != null) {
            ExoPlayerManager.player.release();
            ExoPlayerManager.player = null;
        }
    }

    // Define a listener that handles the callbacks for loading ads
    public IUnityAdsLoadListener unityLoadListener = new IUnityAdsLoadListener() {
        // Loading and showing are chained here, so one loadUnityAd call leads to one show attempt
        // on the same placement.
        @Override
        public void onUnityAdsAdLoaded(java.lang.String placementId) {
            // Show the interstitial ad when it is ready
            UnityAds.show(requireActivity(), "Interstitial_Android",new UnityAdsShowOptions(),unityShowListener);
        }

        // A failed load is only logged; no other network is tried.
        @Override
        public void onUnityAdsFailedToLoad(java.lang.String placementId, UnityAds.UnityAdsLoadError error, java.lang.String message) {
            // Handle the error
            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
        }
    };

    // Define a listener that handles the callbacks for showing ads
    public IUnityAdsShowListener unityShowListener = new IUnityAdsShowListener() {
        // The show listener only logs; playback carries on whatever the ad's outcome.
        @Override
        public void onUnityAdsShowFailure(java.lang.String placementId, UnityAds.UnityAdsShowError error, java.lang.String message) {
            // Handle the error
            Log.e("UnityAdsExample", "Unity Ads failed to show ad for " + placementId + " with error: [" + error + "] " + message);
        }

        @Override
        public void onUnityAdsShowStart(java.lang.String placementId) {
            Log.v("UnityAdsExample", "onUnityAdsShowStart: " + placementId);
        }

        @Override
        public void onUnityAdsShowClick(java.lang.String placementId) {
            Log.v("UnityAdsExample", "onUnityAdsShowClick: " + placementId);
        }

        @Override
        public void onUnityAdsShowComplete(java.lang.String placementId, UnityAds.UnityAdsShowCompletionState state) {
            Log.v("UnityAdsExample", "onUnityAdsShowComplete: " + placementId);
        }
    };

    /**
     * The single entry point for ads, called once at the end of onViewCreated.
     */
    public final void showAds() {
        showInterstitialAfterDelay();
    }

    /**
     * Returns false and does nothing; back presses here are handled by the dispatcher callback
     * registered in onAttach.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Count changes are ignored here.
     */
    @Override
    public void onCountChanged(Integer count) {

    }
}
