/*
 * A fragment that shows a list of events and launches or casts a chosen channel. A presenter
 * fetches the events, and `showEvents` parses the JSON into `ChannelDetail` rows inside a
 * one-column `RecyclerView`. A tapped row goes back to the presenter through `showItem`.
 * `showText` decrypts a channel payload and does one of four things: opens the URL externally,
 * starts a web player, starts the native player, or loads the stream onto a connected Cast
 * session. Alongside this, an ad chain driven by `adState` steps through AdMob, Appodeal, Unity
 * and Appnext. The static `castContext` and `castSession` are shared by every instance, and their
 * listeners are attached in `onResume` and detached in `onPause`.
 */
package com.zennelio.aronsports.pro.Events.View;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appodeal.ads.Appodeal;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.images.WebImage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zennelio.aronsport.pro.R;
import com.zennelio.aronsports.pro.Events.Adapter.EventAdapter;
import com.zennelio.aronsports.pro.Player.View.PlayerActivity;
import com.zennelio.aronsports.pro.WebPlayer.VideoWebPlayerActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import app.AdConfig;
import app.model.ChannelDetail;
import app.player.Encryptor;
import app.ui.callback.ChannelScreen;
import app.ui.callback.ItemView;
import app.ui.callback.ResponseView;
import app.programs.impl.ProgramRouterImpl;
import app.util.AppSettings;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements `ResponseView` (callbacks `showEvents`, `showText`, `showError`) and `ItemView`
 * (callback `showItem`), so the presenter and the adapter both report back into this one object.
 */
public class EventsFragment extends Fragment implements ResponseView, ItemView {

    /**
     * Created in `onCreateView` before `setupRecycler`, because `setupRecycler` calls
     * `presenter.refresh()` whenever no cached JSON exists.
     */
    public ChannelScreen presenter;
    public RecyclerView recyclerView;
    public EventAdapter eventAdapter;
    /**
     * The adapter holds this same list. `populateEvents` inserts into it and then notifies the
     * adapter. `setupRecycler` replaces it with a new list and a new adapter.
     */
    public List<ChannelDetail> events;
    public SwipeRefreshLayout swipeRefresh;
    public TextView noEventsText;
    /**
     * The last parsed events response. While it is non-null, `setupRecycler` renders from it
     * without a network call. `refreshEvents` sets it to null to force a new fetch.
     */
    public JSONObject eventsJson;
    public NavController navController;
    /**
     * Used only by `showText`: once on the whole payload and once each on the url, url_cast and
     * drm fields.
     */
    public Encryptor decoder = new Encryptor();

    public BannerView bannerView;
    public BannerAdListener bannerListener = new BannerAdListener();

    /**
     * Static, so the context found by `createCastContext` outlives any single fragment instance
     * and is shared by all of them.
     */
    public static CastContext castContext;
    /**
     * Written by `SessionListener`, by `onResume` when it is null, and by `showText`. `showText`
     * reads it to choose between casting and starting an activity.
     */
    public static CastSession castSession;

    public MenuItem castMenuItem;
    public MenuItem castButtonItem;
    public CastStateListener castStateListener;
    public IntroductoryOverlay introOverlay;                 // Para guardar la referencia al tooltip
    public InterstitialAd admobInterstitial; // Para el anuncio de AdMob
    public SessionManagerListener<CastSession> sessionListener = new SessionListener(); // SessionListener de Cast

    public boolean interstitialShown;
    public Interstitial appnextInterstitial;
    public OnAdLoaded appnextLoadedCallback;
    public OnAdError appnextErrorCallback;
    public OnAdClosed appnextClosedCallback;
    public OnAdClicked appnextClickedCallback;
    /**
     * Ad chain state, read from the "PUBTIPO" setting in `onCreateView`. The values 1 to 4 select
     * branches in `scheduleAdCheck` and in the banner failure handler. Failure callbacks rewrite
     * it, so the next scheduled check can take a different path.
     */
    public int adState = 0;
    /**
     * One-shot latches for states 1 and 2 in `scheduleAdCheck`. Once set they are never reset, so
     * each network is tried at most once per fragment instance.
     */
    public boolean appodealShown = false;
    public boolean unityShown = false;
    public boolean adRetried = false;
    /**
     * Unity load callbacks. A successful load shows the ad at once under the same placement. A
     * failed load moves `adState` on and schedules another check.
     */
    public IUnityAdsLoadListener unityLoadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            UnityAds.show(requireActivity(), "Interstitial_Android", new UnityAdsShowOptions(), unityShowListener);
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
            // Example: after a Unity failure in state 1 the state becomes 3, and the next check
            // does nothing. From state 2 the state becomes 1, so Appodeal is tried after 2000 ms
            // unless `appodealShown` is already set.
            if (adState == 1) {
                adState = 3;
            } else {
                adState = 1;
            }
            scheduleAdCheck();
        }
    };
    /**
     * These callbacks only log. A failure to show therefore leaves `adState` unchanged and
     * schedules no further check.
     */
    public IUnityAdsShowListener unityShowListener = new IUnityAdsShowListener() {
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

    // Carga el anuncio intersticial de AdMob.
    public void loadAdmobInterstitial() {
        // The ad loads asynchronously and is kept in `admobInterstitial`. Dismissal or a failure
        // to show sets the field back to null, so a spent ad is never held. Only a failure to show
        // continues the fallback chain; a failure to load just clears the fields.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), AdConfig.ADMOB_INTERSTITIAL_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        admobInterstitial = interstitialAd;
                        admobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                admobInterstitial = null;
                                Log.d("TAG-admob", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                admobInterstitial = null;
                                Log.d("TAG-admob", "The ad failed to show.");
                                // The chain continues only while the remote config flag
                                // "isPublicity" is true, the same gate used in `onCreateView`.
                                if (FirebaseRemoteConfig.getInstance().getBoolean("isPublicity")) {
                                    scheduleAdCheck(); // Continuar con el flujo si un anuncio falla.
                                }
                            }
                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG-admob", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        admobInterstitial = null;
                        Log.i("TAG-admob", loadAdError.getMessage());
                        interstitialShown = false;
                    }
                });
    }

    /**
     * Binds the Appodeal banner to the `appodealBannerView` id from the layout before showing it.
     * This is reached only as the state-1 fallback when the AdMob banner fails.
     */
    public final void showAppodealBanner() {
        Appodeal.setBannerViewId(R.id.appodealBannerView);
        Appodeal.show(requireActivity(), Appodeal.BANNER_VIEW);

        Appodeal.isLoaded(Appodeal.BANNER);
    }

    /**
     * A 320x50 Unity banner placed into the same `R.id.adView` container that `loadAdmobBanner`
     * uses. Its listener callbacks are all empty, so the outcome never affects `adState`.
     */
    public final void loadUnityBanner(View view) {
        bannerView = new BannerView(requireActivity(), "Banner_Android", new UnityBannerSize(320, 50));
        bannerView.setListener(bannerListener);
        bannerView.load();
        LinearLayout adView = view.findViewById(R.id.adView);
        adView.addView(bannerView);
    }

    /**
     * Returns true only for `ConnectionResult.SUCCESS`. Every other status code, such as missing
     * or outdated services, returns false after logging its readable error string.
     */
    public final boolean checkGooglePlayServices() {
        final int googlePlayServicesCheck =
                GooglePlayServicesUtil.isGooglePlayServicesAvailable(getContext());
        switch (googlePlayServicesCheck) {
            case ConnectionResult.SUCCESS:
                Log.i("checkGooglePlayServices",
                        GooglePlayServicesUtil.getErrorString(googlePlayServicesCheck));
                return true;
            default:
                Log.e("checkGooglePlayServices",
                        GooglePlayServicesUtil.getErrorString(googlePlayServicesCheck));
                return false;
        }
    }

    /**
     * Returns true only when inferContentType yields C.TYPE_HLS or C.TYPE_RTSP. Every other
     * inferred type is refused for cast.
     */
    public final boolean isSupportedCastUrl(String url) {
        Uri uri = Uri.parse(url);
        // `inferContentType` decides from the URL. For example, a path ending in .m3u8 gives
        // `TYPE_HLS` and returns true, while a path ending in .mp4 gives another type and returns
        // false.
        int contentType = Util.inferContentType(uri);
        if (contentType != C.TYPE_HLS) {
            if (contentType != C.TYPE_RTSP) {
                return false;
            }
            uri.toString().toLowerCase().contains(".m3u8");
            return true;
        }
        return true;
    }

    /**
     * Builds four Appnext callbacks, but only the error callback changes anything. The placement
     * id comes from the "APPNXID" setting, and `loadAd` is followed directly by `showAd`. This
     * runs when `adState` is 4.
     */
    public void loadAppnextInterstitial() {
        appnextLoadedCallback = new OnAdLoaded() {
            public void adLoaded(String placementId, AppnextAdCreativeType adCreativeType) {
            }
        };
        appnextErrorCallback = new OnAdError() {
            public void adError(String error) {
                // Example: an Appnext error in state 4 sets state 1, so Appodeal is tried after
                // 2000 ms. An error while already in state 1 sets state 2, so Unity is tried next.
                if (adState == 1) {
                    adState = 2;
                } else {
                    adState = 1;
                }
                scheduleAdCheck();
            }
        };
        appnextClosedCallback = new OnAdClosed() {
            public void onAdClosed() {
            }
        };
        appnextClickedCallback = new OnAdClicked() {
            public void adClicked() {
            }
        };

        appnextInterstitial = new Interstitial(requireActivity(), AppSettings.getString("APPNXID"));

        appnextInterstitial.setOnAdClickedCallback(appnextClickedCallback);
        appnextInterstitial.setOnAdClosedCallback(appnextClosedCallback);
        appnextInterstitial.setOnAdErrorCallback(appnextErrorCallback);
        appnextInterstitial.setOnAdLoadedCallback(appnextLoadedCallback);
        appnextInterstitial.loadAd();
        appnextInterstitial.showAd();
    }

    /**
     * Ad fallback runs 2000 ms after the call and branches on adState: 1 tries an Appodeal
     * interstitial, falling back to Unity when Appodeal.show returns false; 2 goes straight to
     * Unity; 3 ends the chain; 4 tries Appnext. The appodealShown and unityShown latches keep
     * states 1 and 2 from acting more than once per fragment instance.
     */
    public final void scheduleAdCheck() {
        // `adState` is read when the runnable fires, not when it is posted. A change made by any
        // callback within the 2000 ms window therefore decides the branch that runs.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (adState == 1) {
                    if (!appodealShown) {
                        appodealShown = true;
                        // `Appodeal.show` returns false when it cannot show an interstitial, and
                        // only then is a Unity interstitial requested as the fallback.
                        if (!Appodeal.show(getActivity(), Appodeal.INTERSTITIAL))
                            loadUnityInterstitial();
                    }
                } else if (adState == 2) {
                    if (!unityShown) {
                        unityShown = true;
                        loadUnityInterstitial();
                    }
                } else if (adState == 3) {
                } else if (adState == 4) loadAppnextInterstitial();
            }
        }, 2000);
    }

    /**
     * Only requests the ad. Showing happens in `unityLoadListener` once the load succeeds.
     */
    public void loadUnityInterstitial() {
        UnityAds.load("Interstitial_Android", unityLoadListener);
    }

    /**
     * Writes the static `castContext` as well as returning it. The result is null when Play
     * Services are unavailable or when `getSharedInstance` throws, so every caller must check for
     * null.
     */
    public CastContext createCastContext(Context context) {
        if (checkGooglePlayServices()) {
            try {
                castContext = CastContext.getSharedInstance(context);
            } catch (Exception e) {
                castContext = null;
            }
        } else {
            castContext = null;
        }
        return castContext;
    }

    /**
     * Adds an AdMob banner to the `R.id.adView` container. If its request fails, `adState` picks
     * the fallback banner.
     */
    public final void loadAdmobBanner(View view) {
        AdView adView = new AdView(getContext());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AdConfig.ADMOB_BANNER_ID);
        AdRequest adRequest = new AdRequest.Builder().build();
        if (adView.getAdSize() != null || adView.getAdUnitId() != null)
            adView.loadAd(adRequest);

        LinearLayout adContainer = view.findViewById(R.id.adView);
        adContainer.addView(adView);

        adView.setAdListener(new AdListener() {
                                 public void onAdLoaded() {
                                 }

                                 // State 1 falls back to the Appodeal banner and state 4 to a
                                 // Unity banner. States 2 and 3 leave the container with only the
                                 // failed AdMob view.
                                 public void onAdFailedToLoad(LoadAdError adError) {
                                     // Code to be executed when an ad request fails.
                                     if (adState == 1)
                                         showAppodealBanner();
                                     else if (adState == 2) {
                                     } else if (adState == 3) {
                                     } else if (adState == 4)
                                         loadUnityBanner(view);
                                 }

                                 public void onAdOpened() {
                                 }

                                 public void onAdClicked() {
                                 }

                                 public void onAdClosed() {
                                 }
                             }
        );
    }

    /**
     * A `GridLayoutManager` with span count 1 lays items out as a single column. The adapter is
     * given this fragment as its listener, so taps reach `showItem`. `setHasOptionsMenu` makes
     * `onCreateOptionsMenu` run and set up the Cast button.
     */
    public final void setupRecycler(View view) {
        events = new ArrayList<>();
        recyclerView = view.findViewById(R.id.recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        eventAdapter = new EventAdapter(getContext(), events);
        eventAdapter.setListener(this);
        recyclerView.setAdapter(eventAdapter);
        setHasOptionsMenu(true);
        // Once eventsJson has been set by showEvents, this re-renders the cached JSON and does not
        // call presenter.refresh(); refreshEvents clears it first. It also builds a new list and
        // adapter each time, replacing the previous ones.
        if (eventsJson != null) populateEvents();
        else presenter.refresh();
    }

    /**
     * Returns without any message when there is no session or no remote media client. Otherwise it
     * loads the media with autoplay on, starting at position 0.
     */
    public final void castMedia(MediaInfo mSelectedMedia) {
        if (castSession == null)
            return;
        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null)
            return;
        remoteMediaClient.load(mSelectedMedia, true, 0);
    }

    /**
     * Not cancelable, so the user has to pick an option. "Salir" pops the navigation back stack
     * using the controller set in `onViewCreated`. "Reintentar" asks the presenter to fetch again.
     */
    public final void showErrorDialog() {
        new AlertDialog.Builder(requireActivity())
                .setTitle("¡ERROR INESPERADO!")
                .setMessage("Por favor intente nuevamente o contacte al administrador")
                .setCancelable(false)
                .setNegativeButton("Salir", new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        navController.popBackStack();
                    }
                })
                .setPositiveButton("Reintentar", new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        presenter.refresh();
                    }
                })
                .show();
    }

    /**
     * `TimeoutError` and `NoConnectionError` are checked first and both labelled "TimeoutError".
     * `NoConnectionError` is a Volley subclass of `NetworkError`, so moving this check lower would
     * show it as "NetworkError" instead.
     */
    public final void showVolleyError(VolleyError error, FragmentActivity activity) {
        if (
                error instanceof TimeoutError ||
                        error instanceof NoConnectionError) {
            Toast.makeText(activity, "TimeoutError: " + error.toString(), Toast.LENGTH_LONG).show();
            return;
        }
        if (error instanceof AuthFailureError)
            Toast.makeText(activity, "AuthFailureError: " + error.toString(), Toast.LENGTH_LONG).show();
        else if (error instanceof ServerError)
            Toast.makeText(activity, "ServerError: " + error.toString(), Toast.LENGTH_LONG).show();
        else if (error instanceof NetworkError)
            Toast.makeText(activity, "NetworkError: " + error.toString(), Toast.LENGTH_LONG).show();
        else if (error instanceof ParseError)
            Toast.makeText(activity, "ParseError: " + error.toString(), Toast.LENGTH_LONG).show();
        else
            Toast.makeText(activity, "Error: " + error.toString(), Toast.LENGTH_LONG).show();
    }

    /**
     * Adds to the current `events` list without clearing it. A missing "eventos" key shows the
     * no-events message instead. An "eventos" array that is present but empty hides the message
     * and leaves the list empty.
     */
    public final void populateEvents() {
        // Stops the spinner at the start, even if parsing fails later. `setRefreshing(false)`
        // takes effect after 500 ms.
        setRefreshing(false);
        try {
            if (eventsJson.has("eventos"))
            {
                JSONArray eventsArray = eventsJson.getJSONArray("eventos");
                // Walks the array backwards and inserts each item at index 0, which keeps the JSON
                // order. Example: [A,B,C] gives [C], then [B,C], then [A,B,C].
                for (int i = eventsArray.length() - 1; i >= 0; i--) {
                    try {
                        JSONObject eventJson = eventsArray.getJSONObject(i);
                        int id_evento = eventJson.getInt("id");
                        String torneo = eventJson.getString("torneo");
                        String jornada = eventJson.getString("jornada");
                        String local = eventJson.getString("local");
                        String logo_local = eventJson.getString("logo_local");
                        String visitante = eventJson.getString("visitante");
                        String logo_visitante = eventJson.getString("logo_visitante");
                        String fondo_evento = eventJson.getString("fondo_evento");
                        String fecha = eventJson.getString("fecha");
                        String canales = eventJson.getString("canales");
                        String url_web = eventJson.getString("url_web");
                        int estado_evento = eventJson.getInt("estado_evento");
                        String opciones = eventJson.getString("opciones");
                        int patrocinado = eventJson.getInt("patrocinado");
                        String patrocinado_url = eventJson.getString("patrocinado_url");
                        String patrocinado_nombre = eventJson.getString("patrocinado_nombre");

                        ChannelDetail channelDetail = new ChannelDetail(id_evento, torneo, jornada,
                                local, logo_local, visitante, logo_visitante, fondo_evento, fecha, canales, url_web,
                                estado_evento, opciones, patrocinado, patrocinado_url, patrocinado_nombre);

                        events.add(0, channelDetail);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                noEventsText.setVisibility(View.GONE);
            } else {
                noEventsText.setVisibility(View.VISIBLE);
                noEventsText.setText("No hay eventos disponibles en este momento.");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs on every path, so the adapter redraws even when the outer parse failed.
        eventAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(int code, VolleyError error) {
        if (code == 0) {
            showErrorDialog();
            showVolleyError(error, requireActivity());
        }
    }

    public final void refreshEvents(@NonNull final View view) {
        // Clearing and notifying first empties the visible list at once. The rebuild runs 2000 ms
        // later on the Handler and asks the server again, since the cached JSON is dropped; the
        // spinner only stops when populateEvents runs. A view left in between is not rebuilt.
        events.clear();
        eventAdapter.notifyDataSetChanged();
        eventsJson = null;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The rebuild is skipped if the fragment has been detached during the 2000 ms
                // delay, since `setupRecycler` needs a context and the presenter.
                if (!isAdded()) return;
                setupRecycler(view);
            }
        }, 2000);
    }

    @Override
    public void showItem(ChannelDetail event, int channelId) {
        presenter.showItem(event, channelId);
    }

    /**
     * Any overlay already showing is removed first, so at most one overlay is held. A new overlay
     * is built only while the Cast menu item exists and is visible. Posting to the Handler defers
     * the build until after the current UI work.
     */
    public final void setupCastButton() {
        if (introOverlay != null) introOverlay.remove();
        if (castMenuItem != null && castMenuItem.isVisible())
            new Handler().post(new Runnable() {
                public void run() {
                    IntroductoryOverlay.Builder presentation = new IntroductoryOverlay.Builder(requireActivity(), castMenuItem);
                    presentation.setTitleText("Toca para transmitir contenido multimedia a tu Chromecast");
                    presentation.setOverlayColor(R.color.colorPrimary);
                    // `setSingleTime` lets the Cast framework show this overlay only once; later
                    // calls build it but nothing appears. The dismiss listener clears the field.
                    presentation.setSingleTime();
                    presentation.setOnOverlayDismissedListener(new IntroductoryOverlay.OnOverlayDismissedListener() {
                        @Override
                        public void onOverlayDismissed() {
                            introOverlay = null;
                        }
                    });
                    introOverlay = presentation.build();
                    introOverlay.show();
                }
            });
    }

    /**
     * Turning the spinner on is immediate. Turning it off is delayed by 500 ms.
     */
    public final void setRefreshing(boolean refreshing) {
        if (refreshing) {
            swipeRefresh.setRefreshing(true);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeRefresh.setRefreshing(false);
                }
            }, 500);
        }
    }

    @Override
    public void showText(String payload) {
        try {
            // The payload is decrypted, then Base64-decoded with Base64.DEFAULT, then parsed as
            // UTF-8 JSON, and only the "canal" object is read. Of its fields, only url, url_cast
            // and drm go through a second decrypt; the rest are read as plain strings.
            byte[] decoded = Base64.decode(new String(decoder.decrypt(payload)), Base64.DEFAULT);
            JSONObject canal = new JSONObject(new String(decoded, StandardCharsets.UTF_8)).getJSONObject("canal");

            final String url = new String(decoder.decrypt(canal.getString("url")));
            final String urlcast = new String(decoder.decrypt(canal.getString("url_cast")));
            final String drm = new String(decoder.decrypt(canal.getString("drm")));
            final String name = canal.getString("nombre");
            final String imagen = canal.getString("imagen");
            String ua = canal.getString("ua");
            final String ofp = canal.getString("ofp");
            final int tipo = canal.getInt("tipo");
            final String header = canal.getString("header");
            // The header is stored under "header_play" and then replaced with "vacio" when it
            // contains no comma. Example: "a" is stored as "vacio", while "a,b" is kept as it is.
            AppSettings.saveString("header_play", header);
            if (!header.contains(","))
                AppSettings.saveString("header_play","vacio");

            String imagenFondo = "https://hardzone.es/app/uploads-hardzone.es/2018/08/Pantalla-en-negro-01-800x419.jpg";
            String imagenPortada = "https://hardzone.es/app/uploads-hardzone.es/2018/08/Pantalla-en-negro-01-800x419.jpg";

            Intent intent = null;

            // The launch Intent is built unless a connected cast session exists at entry; a
            // session that is not connected falls back to it below.
            if (castSession == null || !castSession.isConnected()) {
                // `tipo` decides how the channel opens. Type 1 hands the URL to any app that
                // handles `ACTION_VIEW` and returns before any cast logic. Types 0 and 5 use
                // `PlayerActivity`. Every other value, for example 3, uses
                // `VideoWebPlayerActivity`.
                if (tipo == 1) {

                    Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                    viewIntent.setData(Uri.parse(url));
                    startActivity(viewIntent);
                    return;

                } else if (tipo != 0 && tipo != 5) {
                    intent = new Intent(getContext(), VideoWebPlayerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("VIDEO_URL", url);
                    bundle.putString("VIDEO_NOMBRE", name);
                    bundle.putString("VIDEO_UA", ua);
                    bundle.putInt("VIDEO_TIPO", tipo);
                    bundle.putInt("VIDEO_DESCARGAR", 0);
                    bundle.putString("VIDEO_OFP", ofp);
                    bundle.putString("VIDEO_CAT", "canal");
                    bundle.putString("IMAGEN_FONDO", imagenFondo);
                    bundle.putString("IMAGEN_PORTADA", imagenPortada);
                    intent.putExtras(bundle);
                    bundle.clear();
                } else {
                    intent = new Intent(requireActivity(), PlayerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    bundle.putString("urlcast", urlcast);
                    bundle.putString("drm", drm);
                    bundle.putString("nombre", name);
                    bundle.putString("ua", ua);
                    bundle.putString("ofp", ofp);
                    bundle.putString("formato", "canal");
                    bundle.putInt("tipo", tipo);
                    intent.putExtras(bundle);
                }
            }

            // The cast context is looked up again and `castSession` is re-read here. That current
            // session, not the one seen at entry, decides below between casting and starting the
            // activity.
            castContext = createCastContext(getContext());
            if (castContext != null)
                castSession = castContext.getSessionManager().getCurrentCastSession();

            // Metadata for the Cast receiver: the channel name as title, the `imagen` URL as
            // artwork. The media is declared as an HLS MIME type and a live stream, built from the
            // `url_cast` value.
            MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            mediaMetadata.putString(MediaMetadata.KEY_TITLE, name);
            mediaMetadata.putString(MediaMetadata.KEY_SUBTITLE, "Canal");
            mediaMetadata.putString(MediaMetadata.KEY_ALBUM_ARTIST, "");
            mediaMetadata.addImage(new WebImage(Uri.parse(imagen)));

            MediaInfo mSelectedMedia = new MediaInfo.Builder(urlcast)
                    .setContentType("application/x-mpegURL")
                    .setStreamType(MediaInfo.STREAM_TYPE_LIVE)
                    .setMetadata(mediaMetadata)
                    .build();

            // With no session, the prepared activity starts. With a session that is not connected,
            // a toast is shown and then the activity starts. With a connected session, the ad
            // chain is scheduled and the media is cast only if `isSupportedCastUrl` accepts
            // `urlcast`.
            if (castSession != null) {
                if (!castSession.isConnected()) {
                    Toast.makeText(getContext(), "No disponible para cast", Toast.LENGTH_SHORT).show();
                    startActivity(intent);
                } else if (!castSession.isConnected()) {
                    Toast.makeText(getContext(), "No disponible para cast", Toast.LENGTH_SHORT).show();
                    startActivity(intent);
                } else {
                    scheduleAdCheck();
                    if (isSupportedCastUrl(urlcast)) {
                        castMedia(mSelectedMedia);
                    } else Toast.makeText(getContext(), "No disponible para cast", Toast.LENGTH_SHORT).show();
                }
            } else startActivity(intent);
        } catch (JSONException e) {
            Toast.makeText(requireActivity(), "Error: Informenos de este error por favor", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showEvents(String json) {
        try {
            // The raw JSON is stored through `setCategories` before parsing, so it is saved even
            // when the parse fails. A parse failure only stops the spinner and leaves the list
            // unchanged.
            AppSettings.setCategories(json);
            eventsJson = new JSONObject(json);
            populateEvents();
        } catch (JSONException e) {
            e.printStackTrace();
            setRefreshing(false);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater menuInflater) {
        // Clearing first means that inflating again when the menu is rebuilt does not duplicate
        // items. `setUpMediaRouteButton` returns the media route item, which `setupCastButton`
        // needs.
        menu.clear();
        menuInflater.inflate(R.menu.main, menu);
        castMenuItem = CastButtonFactory.setUpMediaRouteButton(getContext(), menu, R.id.media_route_menu_item);
        setupCastButton();
    }

    /**
     * Every callback is empty, so a Unity banner's load, click or failure changes no state in this
     * fragment.
     */
    public class BannerAdListener implements BannerView.IListener {
        public void onBannerLoaded(BannerView bannerView) {
            // Associated BannerView is loaded with an ad and ready to be shown.
        }

        public void onBannerClick(BannerView bannerView) {
        }

        public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
            // Banner failed to load ad.
        }

        public void onBannerLeftApplication(BannerView bannerView) {
            // Called after a banner ad has been clicked and the user has left the application.
        }
    }

    /**
     * Keeps the static `castSession` in step with the Cast framework. An ended session clears the
     * field only if it is the stored one, so ending an older session leaves a newer one in place.
     */
    public class SessionListener implements SessionManagerListener<CastSession> {
        @Override
        public void onSessionEnded(CastSession session, int error) {
            if (session == castSession) {
                castSession = null;
            }
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            castSession = session;
        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            castSession = session;
        }

        @Override
        public void onSessionEnding(CastSession session) {
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionStarting(CastSession session) {
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
        }
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_events, container, false);

        // The order matters here. The presenter must exist before `setupRecycler`. `swipeRefresh`
        // must be found before `setRefreshing`. `adState` must be read before the banner and ad
        // checks that branch on it.
        presenter = new ProgramRouterImpl(this);
        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
        setRefreshing(true);
        noEventsText = view.findViewById(R.id.noevents);
        adState = AppSettings.getInt("PUBTIPO");
        // Unity is initialized with test mode off, before any Unity interstitial or banner can be
        // requested.
        UnityAds.initialize(getContext(), AppSettings.getString("UNITYID"), false);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshEvents(view);
            }
        });

        // Only created here; it is registered with the cast context in `onResume` and removed in
        // `onPause`.
        castStateListener = new CastStateListener() {
            @Override
            public void onCastStateChanged(int newState) {
                if (newState != CastState.NO_DEVICES_AVAILABLE) {
                    setupCastButton();
                }
            }
        };

        setupRecycler(view);
        loadAdmobInterstitial();
        loadAdmobBanner(view);

        // The remote config flag "isPublicity" decides whether the interstitial chain starts at
        // all when the view is created.
        if (FirebaseRemoteConfig.getInstance().getBoolean("isPublicity"))
            scheduleAdCheck();

        if (((AppCompatActivity) requireActivity()).getSupportActionBar() != null) {
            ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
            Objects.requireNonNull(actionBar).show();
        }

        // `SCREEN_ORIENTATION_FULL_SENSOR` lets the activity rotate to any of the four
        // orientations, whatever the device rotation setting is.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        return view;
    }

    @Override
    public void onPause() {
        // Both listeners are detached only when a cast context exists, mirroring the registration
        // in `onResume`.
        if (castContext != null) {
            castContext.removeCastStateListener(castStateListener);
            castContext.getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Attaches both listeners and, if no session is stored, takes the framework's current
        // session, which may still be null.
        if (castContext != null) {
            castContext.addCastStateListener(castStateListener);
            castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
            if (castSession == null) {
                castSession = CastContext.getSharedInstance(getContext()).getSessionManager().getCurrentCastSession();
            }
            if (castButtonItem != null) {
                castButtonItem.setVisible(castSession != null && castSession.isConnected());
            }
        }
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The controller is taken from the created view and is needed by the "Salir" button in
        // `showErrorDialog`.
        navController = Navigation.findNavController(view);
    }
}
