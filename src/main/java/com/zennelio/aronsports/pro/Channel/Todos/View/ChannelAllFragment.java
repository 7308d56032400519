/*
 * Shows a searchable grid of channels built from a JSON list that is either cached in AppSettings
 * or delivered by the presenter, and opens a chosen channel. When the channel's details arrive,
 * the fragment decrypts them and then does one of three things: hands the stream to an external
 * app, starts a local player activity, or loads it onto a connected Cast device. ChannelRouter
 * drives the data flow, and its callbacks showChannelInfo, showFavorites, showChannels and
 * showMessage feed results back into this fragment. Interstitial and banner ads from several
 * networks are chained through the integer adMode, and load failures switch adMode and reschedule
 * scheduleAdDisplay. Cast state lives in the static castContext and castSession, which
 * SessionListener keeps current and onPause/onResume detach and attach.
 */
package com.zennelio.aronsports.pro.Channel.Todos.View;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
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
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appodeal.ads.Appodeal;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.MimeTypes;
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
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.images.WebImage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zennelio.aronsport.pro.R;
import com.zennelio.aronsports.pro.Channel.Todos.Adapter.ChannelAdapter;
import com.zennelio.aronsports.pro.Player.View.PlayerActivity;
import com.zennelio.aronsports.pro.WebPlayer.VideoWebPlayerActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import androidx.navigation.Navigation;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import app.AdConfig;
import app.channels.contract.ChannelRouterApi;
import app.channels.contract.ChannelSyncListener;
import app.channels.contract.ChannelViewCallback;
import app.channels.impl.ChannelRouter;
import app.model.Channel;
import app.player.Encryptor;
import app.player.StringHelper;
import app.util.AppSettings;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelAllFragment extends Fragment implements ChannelViewCallback, ChannelSyncListener {

    /**
     * Filtered by the search query. setupRecyclerView replaces it with a new adapter over a new
     * channelList on every call.
     */
    public ChannelAdapter adapter;
    /**
     * The list shared with the adapter. loadChannels appends to it and reloadChannels clears it,
     * and each change is followed by notifyDataSetChanged.
     */
    public List<Channel> channelList;
    public RecyclerView recyclerView;
    public ChannelRouterApi presenter;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Parsed "canales" array. Once set, setupRecyclerView rebuilds the grid from it directly
     * instead of waiting for the presenter.
     */
    public JSONArray channelsJson;

    /**
     * Static, so it is shared by every instance. It is assigned only by getCastContext, and it
     * stays null when Play Services is unavailable or the shared instance cannot be obtained.
     */
    public static CastContext castContext;

    /**
     * Static current Cast session. SessionListener sets it on start or resume, and showMessage and
     * onResume also read it from the session manager.
     */
    public static CastSession castSession;

    /**
     * Media route button created in onCreateOptionsMenu.
     */
    public MenuItem mediaRouteItem;

    public MenuItem castMenuItem;

    /**
     * Added in onResume and removed in onPause together with castSessionListener.
     */
    public CastStateListener castCallback;

    /**
     * Favorite channel ids handed to the adapter in setupRecyclerView. showFavorites replaces the
     * field, but an adapter that already exists keeps the list it was given until
     * setupRecyclerView runs again.
     */
    public ArrayList<Integer> selectedIds = new ArrayList<>();

    // Appnext
    public OnAdLoaded appnextLoadedCallback;
    /**
     * These callbacks are rebuilt on every setupAppnextInterstitial call. Only the error callback
     * does anything.
     */
    public OnAdError appnextErrorCallback;
    public OnAdClosed appnextClosedCallback;
    public OnAdClicked appnextClickedCallback;

    /**
     * A new Interstitial is created for each setupAppnextInterstitial call.
     */
    public Interstitial appnextInterstitial;

    public SessionManagerListener<CastSession> castSessionListener = new SessionListener();

    /**
     * Decrypts the showMessage payload and its three URL fields.
     */
    public Encryptor decoder = new Encryptor();

    /**
     * Set by loadUnityBanner, which runs only when the AdMob banner fails in mode 1 or 2.
     */
    public BannerView bannerView;
    /**
     * Holds the loaded AdMob interstitial. It is cleared on dismissal, on a show failure and on a
     * load failure.
     */
    public InterstitialAd interstitialAd;
    public BannerListener bannerListener = new BannerListener();

    /**
     * Selects the ad path, read from "PUBTIPO" in onCreateView. In scheduleAdDisplay, 1 is an
     * Appodeal interstitial with a Unity fallback, 2 is a Unity interstitial, 3 shows nothing and
     * 4 is an Appnext interstitial. Load-failure callbacks overwrite it at runtime.
     */
    public int adMode = 0;

    public boolean adReady = false;
    /**
     * Guards that make modes 1 and 2 show an interstitial at most once per fragment instance, even
     * when scheduleAdDisplay runs again after a failure.
     */
    public boolean appodealShown = false;
    public boolean interstitialShown = false;
    public boolean unityShown = false;

    /**
     * Submitting a query does nothing further, and each text change re-filters the adapter.
     */
    public SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Relies on adapter, which setupRecyclerView creates in onCreateView before the
            // options menu exists.
            adapter.getFilter().filter(newText);
            return false;
        }
    };

    /**
     * A loaded Unity interstitial is shown at once. On a load failure, adMode 1 becomes 3 and any
     * other mode becomes 1, and the chain is retried. Example: mode 2 fails, so it becomes 1 and
     * Appodeal is tried 2 s later if appodealShown is still false. If Unity then fails again, mode
     * 1 becomes 3 and nothing more is shown.
     */
    public IUnityAdsLoadListener unityLoadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            // requireActivity throws if the fragment is no longer attached when the load callback
            // arrives.
            UnityAds.show(requireActivity(), "Interstitial_Android", new UnityAdsShowOptions(), unityShowListener);
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
            if (adMode == 1) adMode = 3;
            else adMode = 1;
            scheduleAdDisplay();

        }
    };

    /**
     * Only logs. A show failure does not switch adMode.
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


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_all_channel, container, false);
        presenter = new ChannelRouter(this);
        presenter.refresh();
        presenter.loadFavorites();
        swipeRefresh = v.findViewById(R.id.swipeRefreshLayout);
        // The spinner stays on until loadChannels switches it off.
        setRefreshing(true);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh only rebuilds from cached JSON (see reloadChannels).
                reloadChannels(v);
            }
        });

        adMode = AppSettings.getInt("PUBTIPO");

        // The last argument turns off test mode for Unity Ads.
        UnityAds.initialize(getContext(), AppSettings.getString("UNITYID"), false);

        this.castCallback = new CastStateListener() {
            @Override
            public void onCastStateChanged(int state) {

            }
        };

        this.setupRecyclerView(v);

        this.loadAdmobInterstitial();
        setupAdmobBanner(v);

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        if (remoteConfig.getBoolean("isPublicity")) {
            scheduleAdDisplay();
        }

        if (((AppCompatActivity) requireActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) requireActivity()).getSupportActionBar().show();
        }
        // Lets the screen rotate with the sensor. setupRecyclerView picks the column count for the
        // orientation it sees.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        return v;
    }

    /**
     * Adds an AdMob banner to the R.id.adView container. A load failure can add a Unity banner to
     * the same container, beside it.
     */
    public final void setupAdmobBanner(View view) {
        AdView adView = new AdView(getContext());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AdConfig.ADMOB_BANNER_ID);


        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Both values were set just above, so the load always runs.
        if (adView.getAdSize() != null || adView.getAdUnitId() != null) {
            adView.loadAd(adRequest);
        }
        LinearLayout adContainer = view.findViewById(R.id.adView);
        adContainer.addView(adView);
        // The listener is attached after loadAd is called. Only onAdFailedToLoad acts.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // In mode 1 the Unity banner is added only when showAppodeal reports no loaded
                // Appodeal banner. Mode 2 adds it directly, and other modes add no fallback
                // banner.
                if (adMode == 1) {
                    if (!showAppodeal()) {
                        loadUnityBanner(view);
                    }
                } else if (adMode == 2) {
                    loadUnityBanner(view);
                }
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    /**
     * Builds a 320x50 Unity banner with the fixed "Banner_Android" placement and appends it to the
     * ad container. bannerListener ignores all of its events.
     */
    public final void loadUnityBanner(View view) {
        bannerView = new BannerView(requireActivity(), "Banner_Android", new UnityBannerSize(320, 50));
        bannerView.setListener(bannerListener);
        bannerView.load();
        LinearLayout adContainer = view.findViewById(R.id.adView);
        adContainer.addView(bannerView);

    }

    /**
     * Every callback is empty, so banner results have no effect on the screen.
     */
    public class BannerListener implements BannerView.IListener {

        @Override
        public void onBannerLoaded(BannerView bannerView) {

        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {

        }

        @Override
        public void onBannerClick(BannerView bannerView) {

        }

        @Override
        public void onBannerLeftApplication(BannerView bannerView) {

        }
    }


    /**
     * Each call starts a fresh channelList and adapter, so the old items are dropped. If
     * channelsJson is already cached, the grid is filled at once; otherwise it stays empty until
     * showChannelInfo delivers data.
     */
    public final void setupRecyclerView(View v) {
        channelList = new ArrayList<>();
        recyclerView = v.findViewById(R.id.recyclerView);
        int orientation = StringHelper.getOrientation(requireActivity().getResources());
        int span = StringHelper.getSpanCount(getContext(), R.layout.item_channel);
        // In portrait, the computed span is replaced by a fixed 3 columns.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) span = 3;

        // In landscape, the column count comes from StringHelper.getSpanCount for the item_channel
        // layout.
        GridLayoutManager mgr = new GridLayoutManager(getContext(), span);
        recyclerView.setLayoutManager(mgr);
        adapter = new ChannelAdapter(getContext(), channelList);
        adapter.setListener(this);
        adapter.setFavoriteIds(selectedIds);
        recyclerView.setAdapter(adapter);
        if (channelsJson != null) {
            loadChannels();
        }
        // Needed so onCreateOptionsMenu runs and the search and cast items appear.
        setHasOptionsMenu(true);
    }

    /**
     * Does nothing when there is no session or no remote media client. Otherwise it loads
     * mediaInfo with autoplay on, starting at position 0.
     */
    public final void castMedia(MediaInfo mediaInfo) {
        if (castSession == null) {
            return;
        }
        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }
        remoteMediaClient.load(mediaInfo, true, 0L);
    }

    /**
     * Posts the ad decision 2000 ms later on the calling thread's looper. The branch taken uses
     * adMode at run time, so a failure callback that changes adMode and calls this again gets the
     * new path. Each call posts its own runnable.
     */
    public final void scheduleAdDisplay() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A screen left during the delay shows no ad.
                if (!isAdded()) return;
                if (adMode == 1) {
                    if (!appodealShown) {
                        appodealShown = true;
                        // Appodeal.show returns false when it could not show an interstitial, and
                        // in that case Unity is tried instead.
                        boolean isAppodealShown = Appodeal.show(requireActivity(), Appodeal.INTERSTITIAL);
                        if (!isAppodealShown)
                            loadUnityInterstitial();
                    }
                } else if (adMode == 2) {
                    if (!interstitialShown){
                        interstitialShown = true;
                        loadUnityInterstitial();
                    }

                } else if (adMode == 3) {
                    if (!unityShown) {
                        // nothing is shown in this mode
                    }
                } else if (adMode == 4) {
                    // Mode 4 has no once-only guard, so every scheduled run builds and shows a new
                    // Appnext interstitial.
                    setupAppnextInterstitial();
                }
            }
        }, 2000);

    }

    /**
     * Loads an AdMob interstitial into interstitialAd and attaches callbacks that clear the field
     * once it is dismissed or fails to show.
     */
    public void loadAdmobInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(getContext(), AdConfig.ADMOB_INTERSTITIAL_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interAd) {
                        interstitialAd = interAd;
                        interAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                interstitialAd = null;
                                Log.d("TAG-admob", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                interstitialAd = null;
                                Log.d("TAG-admob", "The ad failed to show.");
                                // A show failure falls back to the adMode chain, but only when the
                                // remote-config flag allows ads.
                                FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                                if (remoteConfig.getBoolean("isPublicity")) {
                                    scheduleAdDisplay();
                                }
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG-admob", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("TAG-admob", loadAdError.getMessage());
                        adReady = false;
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Only requests the ad. unityLoadListener shows it as soon as it loads.
     */
    public void loadUnityInterstitial() {
        UnityAds.load("Interstitial_Android", unityLoadListener);
    }

    // Appnext Methods
    public void setupAppnextInterstitial() {
        appnextLoadedCallback = new OnAdLoaded() {
            @Override
            public void adLoaded(String s, AppnextAdCreativeType appnextAdCreativeType) {

            }
        };

        appnextErrorCallback = new OnAdError() {
            @Override
            public void adError(String s) {
                if (adMode == 1) adMode = 2;
                else adMode = 1;
                scheduleAdDisplay();
            }
        };

        appnextClosedCallback = new OnAdClosed() {
            @Override
            public void onAdClosed() {
            }
        };

        appnextClickedCallback = new OnAdClicked() {
            @Override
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
     * Returns the shared CastContext, or null when Play Services is not available or
     * getSharedInstance throws. As a side effect it overwrites the static castContext.
     */
    public CastContext getCastContext(Context context) {
        if (this.checkPlayServices()) {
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
     * Returns true only for ConnectionResult.SUCCESS. The status string is logged in both cases.
     */
    public final boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this.getContext());
        boolean value = false;
        if (resultCode != ConnectionResult.SUCCESS) {
            Log.e("checkGooglePlayServices", GooglePlayServicesUtil.getErrorString(resultCode));
        } else {
            Log.i("checkGooglePlayServices", GooglePlayServicesUtil.getErrorString(resultCode));
            value = true;
        }
        return value;


    }

    public final boolean isHlsUrl(String url) {
        Uri uri = Uri.parse(url);
        int type = Util.inferContentType(uri);
        switch (type) {
            case C.TYPE_DASH:
                return false;
            case C.TYPE_HLS:
                return true;
            case C.TYPE_SS:
                return false;
            case C.TYPE_OTHER:
                return uri.toString().toLowerCase().contains(".m3u8");
            default:
                return false;
        }

    }

    /**
     * Shows an Appodeal banner in appodealBannerView. The return value is whether a banner is
     * loaded, not whether show succeeded.
     */
    public final boolean showAppodeal() {
        Appodeal.setBannerViewId(R.id.appodealBannerView);
        Appodeal.show(requireActivity(), Appodeal.BANNER_VIEW);
        return Appodeal.isLoaded(Appodeal.BANNER);
    }

    /**
     * Falls back to the channel JSON stored in AppSettings when nothing is cached. Entries are
     * read from last to first and each is inserted at index 0, so the JSON order is kept. Example:
     * for [A,B,C], index 2 gives [C], index 1 gives [B,C] and index 0 gives [A,B,C]. Items are
     * added to whatever is already in channelList. An entry that fails to parse is skipped, and
     * the rest still load.
     */
    public final void loadChannels() {
        // Turns the spinner off 500 ms later (see setRefreshing).
        setRefreshing(false);
        if (channelsJson == null) {
            try {
                String json = AppSettings.getChannels();
                JSONObject c = new JSONObject(json);
                channelsJson = c.getJSONArray("canales");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        for (int index = channelsJson.length() - 1; index >= 0; index--) {
            try {
                JSONObject object = channelsJson.getJSONObject(index);
                int channelId = object.getInt("id");
                String channelImage = object.getString("imagen");
                String channelName = object.getString("nombre");
                String category = object.getString("genero");
                // "channels" holds a JSON array encoded as a string, so it is parsed a second
                // time.
                JSONArray list = new JSONArray(object.getString("channels"));

                Channel channel = new Channel(channelId, channelImage, channelName, category, "111", "link", "Desc", "Esp", list);
                channelList.add(0, channel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears the grid at once, then rebuilds it 2000 ms later from the cached channelsJson, unless
     * the screen was left in between. presenter.refresh is not called again here.
     */
    public final void reloadChannels(View v) {
        channelList.clear();
        adapter.notifyDataSetChanged();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) return;
                setupRecyclerView(v);
            }
        }, 2000);
    }


    /**
     * Turning the spinner on is immediate, but turning it off is delayed by 500 ms. A true that
     * arrives during that delay is overridden by the pending false.
     */
    public final void setRefreshing(boolean isRefreshing) {
        if (isRefreshing) {
            swipeRefresh.setRefreshing(true);
        } else {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeRefresh.setRefreshing(false);
                }
            }, 500);
        }

    }

    @Override
    public void handleResult(Channel enlace) {
        presenter.handleResult(enlace);
    }

    @Override
    public void showMessage(String message) {
        try {
            // The payload is decrypted, then Base64-decoded into the channel JSON
            message = new String(decoder.decrypt(message));
            final byte[] data = Base64.decode(message, Base64.DEFAULT);
            message = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObject = new JSONObject(message);

            JSONObject channel = jsonObject.getJSONObject("canal");

            String streamUrl = channel.getString("url");
            streamUrl = new String(decoder.decrypt(streamUrl));
            String castUrl = channel.getString("url_cast");
            castUrl = new String(decoder.decrypt(castUrl));
            String drmUrl = channel.getString("drm");
            drmUrl = new String(decoder.decrypt(drmUrl));
            String streamName = channel.getString("nombre");
            String imageUrl = channel.getString("imagen");
            String streamUA = channel.getString("ua");
            String streamOF = channel.getString("ofp");
            int tipo = channel.getInt("tipo");

            String streamHeader = channel.getString("header");
            // Stores the header string for the player under "header_play". A header without a
            // comma is stored as "vacio".
            AppSettings.saveString("header_play",streamHeader);
            if (!streamHeader.contains(",")) {
                AppSettings.saveString("header_play","vacio");
            }

            Intent playIntent = null;
            // The player is chosen unless a connected cast session exists; a session that is not
            // connected falls back to it below. tipo 1 hands the stream to any app that handles
            // ACTION_VIEW and returns at once. tipo 0 and 5 go to PlayerActivity, and every other
            // tipo goes to VideoWebPlayerActivity.
            if (castSession == null || !castSession.isConnected()) {
                if (tipo == 1) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(streamUrl));
                    startActivity(intent);
                    return;
                } else if (tipo == 0 || tipo == 5) {
                    playIntent = new Intent(requireActivity(), PlayerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", streamUrl);
                    bundle.putString("urlcast", castUrl);
                    bundle.putString("drm", drmUrl);
                    bundle.putString("nombre", streamName);
                    bundle.putString("ua", streamUA);
                    bundle.putString("ofp", streamOF);
                    bundle.putString("formato", "canal");
                    bundle.putInt("tipo", tipo);
                    playIntent.putExtras(bundle);
                } else {
                    playIntent = new Intent(getContext(), VideoWebPlayerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("VIDEO_URL", streamUrl);
                    bundle.putString("VIDEO_NOMBRE", streamName);
                    bundle.putString("VIDEO_UA", streamUA);
                    bundle.putInt("VIDEO_TIPO", tipo);
                    bundle.putInt("VIDEO_DESCARGAR", 0);
                    bundle.putString("VIDEO_OFP", streamOF);
                    bundle.putString("VIDEO_CAT", "canal");
                    bundle.putString("IMAGEN_FONDO", "https://hardzone.es/app/uploads-hardzone.es/2018/08/Pantalla-en-negro-01-800x419.jpg");
                    bundle.putString("IMAGEN_PORTADA", "https://hardzone.es/app/uploads-hardzone.es/2018/08/Pantalla-en-negro-01-800x419.jpg");
                    playIntent.putExtras(bundle);
                    bundle.clear();
                }

            }
            // The session is read again from the shared CastContext, so a session started outside
            // this fragment is also found.
            castContext = getCastContext(getContext());
            if (castContext != null)
                castSession = castContext.getSessionManager().getCurrentCastSession();
            MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            mediaMetadata.putString(MediaMetadata.KEY_TITLE, streamName);
            mediaMetadata.putString(MediaMetadata.KEY_SUBTITLE, "Canal");
            mediaMetadata.putString(MediaMetadata.KEY_ALBUM_ARTIST, "");
            mediaMetadata.addImage(new WebImage(Uri.parse(imageUrl)));
            // The cast URL is sent as a live HLS stream titled with the channel name, with the
            // channel image as artwork.
            MediaInfo.Builder builder = new MediaInfo.Builder(castUrl);
            builder.setContentType(MimeTypes.APPLICATION_M3U8);
            builder.setStreamType(MediaInfo.STREAM_TYPE_LIVE);
            builder.setMetadata(mediaMetadata);
            MediaInfo mediaInfo = builder.build();
            if (castSession != null) {
                if (castSession.isConnected()) {
                    // Casting also triggers the ad chain. A non-HLS cast URL is not cast, and only
                    // a toast is shown.
                    scheduleAdDisplay();
                    if (castSession.isConnected()) {
                        if (isHlsUrl(castUrl)) {
                            castMedia(mediaInfo);
                        } else {
                            Toast.makeText(getContext(), "No disponible para cast", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(getContext(), "No disponible para cast", Toast.LENGTH_SHORT).show();
                        startActivity(playIntent);
                    }
                } else {
                    // Sessions that exist but are not connected fall back to the local player
                    // intent prepared above.
                    Toast.makeText(getContext(), "No disponible para cast", Toast.LENGTH_SHORT).show();
                    startActivity(playIntent);
                }
            } else {
                startActivity(playIntent);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(requireActivity(), "Error: Informenos de este error por favor", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors from the presenter are only logged, and the spinner is not stopped here.
     */
    @Override
    public void showError(int code, VolleyError error) {
        Log.e("TAG", "error: " + error.getMessage());
    }

    @Override
    public void showChannels(String[] canales, final JSONArray list, final int position, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme));
        builder.setTitle(title);
        builder.setItems(canales, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // The id is stored as a string, so it is parsed into an int.
                    int channelId = Integer.parseInt(list.getJSONObject(which).getString("id"));
                    presenter.fetchChannels(position, channelId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("Cerrar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        final AlertDialog dialog = builder.create();
        // getButton returns null until the dialog is shown, so the Cerrar button colour is set in
        // onShow.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
            }
        });
        dialog.show();
    }

    @Override
    public void saveFavorites(ArrayList<Integer> selectedIds) {
        presenter.saveFavorites(selectedIds);
        Toast.makeText(getContext(), "Acción realizada correctamente", Toast.LENGTH_LONG).show();
    }

    @Override
    public void showFavorites(ArrayList<Integer> selectedIds) {
        this.selectedIds = selectedIds;
    }

    @Override
    public void showChannelInfo(String data) {
        try {
            AppSettings.setChannels(data);
            JSONObject c = new JSONObject(data);
            channelsJson = c.getJSONArray("canales");
            loadChannels();
        } catch (JSONException e) {
            Log.e("TAG", "setChannels: " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.main, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        searchMenuItem.setVisible(true);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setOnQueryTextListener(queryListener);
        mediaRouteItem = CastButtonFactory.setUpMediaRouteButton(getContext(), menu, R.id.media_route_menu_item);
    }

    @Override
    public void onPause() {
        if (castContext != null) {
            castContext.removeCastStateListener(this.castCallback);
            castContext.getSessionManager().removeSessionManagerListener(this.castSessionListener, CastSession.class);
        }
        super.onPause();
    }


    @Override
    public void onResume() {
        if (castContext != null) {
            castContext.addCastStateListener(this.castCallback);
            castContext.getSessionManager().addSessionManagerListener(this.castSessionListener, CastSession.class);
            if (castSession == null) {
                castSession = CastContext.getSharedInstance(getContext()).getSessionManager().getCurrentCastSession();
            }
            if (castMenuItem != null) {
                castMenuItem.setVisible(castSession != null && castSession.isConnected());
            }
        }
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The returned controller is not kept.
        Navigation.findNavController(view);
    }


    /**
     * Keeps the static castSession in step with the session manager. Only start, resume and end
     * events change it.
     */
    public class SessionListener implements SessionManagerListener<CastSession> {

        @Override
        public void onSessionStarting(CastSession session) {

        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            castSession = session;
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {

        }

        @Override
        public void onSessionEnding(CastSession session) {

        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            castSession = session;
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {

        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {

        }

        @Override
        public void onSessionEnded(CastSession session, int error) {
            // Only clears the field when the ended session is the one held, so a late end event
            // for an older session leaves a newer one in place.
            if (session == castSession) {
                castSession = null;
            }
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {

        }
    }
}
