/*
 * Shows the user's favourite channels as a searchable grid and opens or casts a chosen one, while
 * rotating interstitial and banner ads across several ad networks. onCreateView creates the
 * router, reads adType from settings and builds the grid; loadChannels parses the cached channel
 * JSON and keeps only entries whose id is in favoriteIds. Taps are forwarded to the router.
 * showChannels offers a sub-channel list and asks the router to fetch one, and showMessage
 * decrypts a channel payload and either starts PlayerActivity or loads the stream on a connected
 * Cast session. Ad failure callbacks change adType and call scheduleAdDisplay again, so networks
 * are tried in turn. castContext and castSession are static and shared by every instance.
 */
package com.zennelio.aronsports.pro.Channel.Favoritos.View;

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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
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
import app.channels.contract.ChannelViewCallback;
import app.channels.impl.ChannelRouter;
import app.channels.contract.ChannelSyncListener;
import app.util.AppSettings;
import app.model.Channel;
import app.player.Encryptor;
import app.player.StringHelper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passed to ChannelRouter and to the adapter as their callback, so results from both arrive
 * through the interface methods below.
 */
public class ChannelFavorite extends Fragment implements ChannelViewCallback, ChannelSyncListener {
    /**
     * Static, so a session cached by one instance or by SessionListener is seen by all;
     * showMessage and onResume refresh it and castMedia reads it.
     */
    public static CastContext castContext;
    public static CastSession castSession;
    public RecyclerView recyclerView;
    public TextView emptyText;
    /**
     * Backing list handed to ChannelAdapter; initRecyclerView replaces it with a new list, and
     * loadFavoritesFromJson inserts into it at index 0.
     */
    public List<Channel> channels;
    public ChannelAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public JSONArray channelsJson;
    public MenuItem mediaRouteItem;
    public MenuItem castItem;
    public CastStateListener castStateListener;
    public BannerView unityBanner;
    public InterstitialAd admobInterstitial;
    public boolean admobReady;
    public Interstitial appnextInterstitial;
    public OnAdLoaded appnextLoadedListener;
    public OnAdError appnextErrorListener;
    public OnAdClosed appnextClosedListener;
    public OnAdClicked appnextClickedListener;
    public ChannelRouter presenter;
    public Encryptor decoder = new Encryptor();
    /**
     * Ids of favourite channels. showFavorites replaces this reference, and initRecyclerView
     * passes the current one to each new adapter. When it is empty, the grid shows the hint text.
     */
    public ArrayList<Integer> favoriteIds = new ArrayList<>();
    public SessionManagerListener<CastSession> sessionListener = new SessionListener();
    public BannerListener bannerListener = new BannerListener();
    /**
     * Chooses the network used by scheduleAdDisplay and by the AdMob banner fallback; read from
     * the PUBTIPO setting in onCreateView and changed by the failure callbacks. Values outside 1
     * to 4 make scheduleAdDisplay do nothing.
     */
    public int adType = 0;
    /**
     * These guards are set and never cleared in this class, so the Appodeal, Unity and adType 3
     * branches of scheduleAdDisplay each act at most once per fragment instance.
     */
    public boolean appodealShown = false;
    public boolean unityAdPending = false;
    public boolean secondaryAdShown = false;
    /**
     * Live search: every text change filters the adapter, and a submit is consumed without further
     * action.
     */
    public SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        public boolean onQueryTextSubmit(String query) {
            return true;
        }

        public boolean onQueryTextChange(String newText) {
            ChannelFavorite.this.adapter.getFilter().filter(newText);
            return false;
        }
    };
    /**
     * Shows the interstitial as soon as it loads. On a load failure it moves adType and
     * reschedules: from 1 to 3, and from any other value to 1.
     */
    public IUnityAdsLoadListener unityLoadListener = new IUnityAdsLoadListener() {
        public void onUnityAdsAdLoaded(String placementId) {
            // requireActivity throws if the fragment is no longer attached when the load finishes.
            UnityAds.show(ChannelFavorite.this.requireActivity(), "Interstitial_Android", new UnityAdsShowOptions(), ChannelFavorite.this.unityShowListener);
        }

        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
            // Example: starting at adType 2, a failed Unity load sets 1, so the next run tries
            // Appodeal; if Appodeal cannot show, Unity is loaded again, and a second failure sets
            // 3, whose run shows nothing.
            if (ChannelFavorite.this.adType == 1) {
                ChannelFavorite.this.adType = 3;
            } else {
                ChannelFavorite.this.adType = 1;
            }

            ChannelFavorite.this.scheduleAdDisplay();
        }
    };
    /**
     * The show callbacks only log; none of them retries or changes adType.
     */
    public IUnityAdsShowListener unityShowListener = new IUnityAdsShowListener() {
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            Log.e("UnityAdsExample", "Unity Ads failed to show ad for " + placementId + " with error: [" + error + "] " + message);
        }

        public void onUnityAdsShowStart(String placementId) {
            Log.v("UnityAdsExample", "onUnityAdsShowStart: " + placementId);
        }

        public void onUnityAdsShowClick(String placementId) {
            Log.v("UnityAdsExample", "onUnityAdsShowClick: " + placementId);
        }

        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            Log.v("UnityAdsExample", "onUnityAdsShowComplete: " + placementId);
        }
    };

    public ChannelFavorite() {
    }

    /**
     * The loaded ad is kept in admobInterstitial. Its callbacks clear the field on dismiss or on a
     * show failure, and a show failure also reschedules the rotating interstitial when the
     * isPublicity remote flag is on.
     */
    public void loadAdmobInterstitial() {
        AdRequest adRequest = (new AdRequest.Builder()).build();
        InterstitialAd.load(this.getContext(), AdConfig.ADMOB_INTERSTITIAL_ID, adRequest, new InterstitialAdLoadCallback() {
            public void onAdLoaded(InterstitialAd interstitialAd) {
                ChannelFavorite.this.admobInterstitial = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    public void onAdDismissedFullScreenContent() {
                        ChannelFavorite.this.admobInterstitial = null;
                        Log.d("TAG-admob", "The ad was dismissed.");
                    }

                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        ChannelFavorite.this.admobInterstitial = null;
                        Log.d("TAG-admob", "The ad failed to show.");
                        if (FirebaseRemoteConfig.getInstance().getBoolean("isPublicity")) {
                            ChannelFavorite.this.scheduleAdDisplay();
                        }

                    }

                    public void onAdShowedFullScreenContent() {
                        Log.d("TAG-admob", "The ad was shown.");
                    }
                });
            }

            // A load failure only clears state; unlike the other networks, it does not change
            // adType or reschedule.
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("TAG-admob", loadAdError.getMessage());
                ChannelFavorite.this.admobReady = false;
                ChannelFavorite.this.admobInterstitial = null;
            }
        });
    }

    /**
     * Places an Appodeal banner in the view with id appodealBannerView; loadAdmobBanner uses it as
     * the fallback when adType is 1.
     */
    public final void showAppodealBanner() {
        Appodeal.setBannerViewId(R.id.appodealBannerView);
        Appodeal.show(this.requireActivity(), Appodeal.BANNER_VIEW);
        Appodeal.isLoaded(Appodeal.BANNER);
    }

    /**
     * Builds a 320x50 Unity banner, starts its load and adds it to the same adView container that
     * holds the AdMob banner; it is the fallback when adType is 4.
     */
    public final void loadUnityBanner(View root) {
        this.unityBanner = new BannerView(this.requireActivity(), "Banner_Android", new UnityBannerSize(320, 50));
        this.unityBanner.setListener(this.bannerListener);
        this.unityBanner.load();
        LinearLayout adContainer = root.findViewById(R.id.adView);
        adContainer.addView(this.unityBanner);
    }

    /**
     * Returns true only when Google Play services reports SUCCESS, so resolveCastContext never
     * asks for a CastContext on devices without them.
     */
    public final boolean checkGooglePlayServices() {
        int result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this.getContext());
        if (result != ConnectionResult.SUCCESS) {
            Log.e("checkGooglePlayServices", GooglePlayServicesUtil.getErrorString(result));
            return false;
        } else {
            Log.i("checkGooglePlayServices", GooglePlayServicesUtil.getErrorString(result));
            return true;
        }
    }

    /**
     * Decides whether urlcast may go to a Cast receiver, from the content type ExoPlayer infers
     * from the URL. Example: a path ending in .m3u8 infers TYPE_HLS and returns true, while one
     * ending in .mp4 infers another type and returns false.
     */
    public final boolean isHlsStream(String url) {
        Uri uri = Uri.parse(url);
        // HLS and RTSP count as castable, and every other inferred type is rejected.
        int contentType = Util.inferContentType(uri);
        switch (contentType) {
            case C.TYPE_HLS:
                return true;
            case C.TYPE_RTSP:
                // The extension check does not change the result; RTSP is always accepted.
                uri.toString().toLowerCase().contains(".m3u8");
                return true;
            default:
                return false;
        }
    }

    /**
     * Walks the array from last to first and inserts each match at index 0, so the grid keeps the
     * JSON order. Example: with matches at indexes 2 and 5, index 5 goes in first and index 2 is
     * then placed before it, giving the order 2, 5.
     */
    public final void loadFavoritesFromJson(JSONArray jsonArray) {
        for (int i = jsonArray.length() - 1; i >= 0; --i) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                int id = jsonObject.getInt("id");
                String image = jsonObject.getString("imagen");
                String name = jsonObject.getString("nombre");
                String genre = jsonObject.getString("genero");
                // The channels field is a JSON array stored as a string, so it is parsed a second
                // time.
                String channelsStr = jsonObject.getString("channels");
                JSONArray channels = new JSONArray(channelsStr);
                // Whether the hint shows depends only on favoriteIds having entries; no id needs
                // to match for the hint to be hidden.
                if (this.favoriteIds != null && !this.favoriteIds.isEmpty()) {
                    if (this.favoriteIds.contains(id)) {
                        // Apart from id, image, name, genre and the sub-channel array, every
                        // Channel field gets a fixed value.
                        Channel channel = new Channel(id, image, name, genre, "111", "link", "Desc", "Esp", channels);
                        this.channels.add(0, channel);
                    }

                    this.emptyText.setVisibility(View.GONE);
                } else {
                    this.emptyText.setVisibility(View.VISIBLE);
                    this.emptyText.setText("Aquí encontraras tus canales favoritos.");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Creates an Appnext interstitial from the APPNXID setting, attaches the callbacks, then calls
     * loadAd and showAd in a row. Only the error callback acts. It sets adType to 2 when it was 1
     * and to 1 otherwise, then reschedules. Example: starting from 4, an error sets 1, so Appodeal
     * is tried next.
     */
    public void loadAppnextInterstitial() {
        this.appnextLoadedListener = new OnAdLoaded() {
            public void adLoaded(String placementId, AppnextAdCreativeType appnextAdCreativeType) {
            }
        };
        this.appnextErrorListener = new OnAdError() {
            public void adError(String error) {
                if (ChannelFavorite.this.adType == 1) {
                    ChannelFavorite.this.adType = 2;
                } else {
                    ChannelFavorite.this.adType = 1;
                }

                ChannelFavorite.this.scheduleAdDisplay();
            }
        };
        this.appnextClosedListener = new OnAdClosed() {
            public void onAdClosed() {
            }
        };
        this.appnextClickedListener = new OnAdClicked() {
            public void adClicked() {
            }
        };
        this.appnextInterstitial = new Interstitial(this.requireActivity(), AppSettings.getString("APPNXID"));
        this.appnextInterstitial.setOnAdClickedCallback(this.appnextClickedListener);
        this.appnextInterstitial.setOnAdClosedCallback(this.appnextClosedListener);
        this.appnextInterstitial.setOnAdErrorCallback(this.appnextErrorListener);
        this.appnextInterstitial.setOnAdLoadedCallback(this.appnextLoadedListener);
        this.appnextInterstitial.loadAd();
        this.appnextInterstitial.showAd();
    }

    /**
     * Waits 2 s and then shows or loads one interstitial for the current adType. It is the entry
     * point both at start and for every failure callback, so each failure leads to a new attempt 2
     * s later. new Handler() binds to the calling thread's Looper, so callers need a thread that
     * has one.
     */
    public final void scheduleAdDisplay() {
        // adType picks the network: 1 Appodeal (Unity as fallback), 2 Unity, 4 Appnext
        (new Handler()).postDelayed(new Runnable() {
            public void run() {
                // A screen left during the delay shows no ad.
                if (!ChannelFavorite.this.isAdded()) return;
                if (ChannelFavorite.this.adType == 1) {
                    if (!ChannelFavorite.this.appodealShown) {
                        ChannelFavorite.this.appodealShown = true;
                        // Appodeal.show returns false when it could not show anything; Unity is
                        // then loaded directly, without going through the unityAdPending guard.
                        if (!Appodeal.show(ChannelFavorite.this.requireActivity(), Appodeal.INTERSTITIAL)) {
                            ChannelFavorite.this.loadUnityInterstitial();
                        }
                    }
                } else if (ChannelFavorite.this.adType == 2) {
                    if (!ChannelFavorite.this.unityAdPending) {
                        ChannelFavorite.this.unityAdPending = true;
                        ChannelFavorite.this.loadUnityInterstitial();
                    }
                } else if (ChannelFavorite.this.adType == 3) {
                    // With adType 3 the run only sets secondaryAdShown and shows nothing.
                    if (!ChannelFavorite.this.secondaryAdShown) {
                        ChannelFavorite.this.secondaryAdShown = true;
                    }
                } else if (ChannelFavorite.this.adType == 4) {
                    // Unlike the other branches this one has no guard, so each run with adType 4
                    // builds and shows a new Appnext interstitial.
                    ChannelFavorite.this.loadAppnextInterstitial();
                }

            }
        }, 2000L);
    }

    /**
     * The result arrives in unityLoadListener, which shows the ad or, on failure, moves adType and
     * reschedules.
     */
    public void loadUnityInterstitial() {
        UnityAds.load("Interstitial_Android", this.unityLoadListener);
    }

    /**
     * Stores the result in the static castContext as well as returning it. Any exception from
     * getSharedInstance gives null, so callers only need a null check.
     */
    public CastContext resolveCastContext(Context appContext) {
        if (this.checkGooglePlayServices()) {
            try {
                castContext = CastContext.getSharedInstance(appContext);
            } catch (Exception e) {
                castContext = null;
            }
        } else {
            castContext = null;
        }

        return castContext;
    }

    /**
     * Adds an AdMob banner to the adView container. If it fails to load, adType 1 falls back to an
     * Appodeal banner and adType 4 to a Unity banner in the same container, while 2 and 3 leave no
     * banner.
     */
    public final void loadAdmobBanner(View root) {
        AdView adView = new AdView(this.getContext());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AdConfig.ADMOB_BANNER_ID);
        AdRequest adRequest = (new AdRequest.Builder()).build();
        if (adView.getAdSize() != null || adView.getAdUnitId() != null) {
            adView.loadAd(adRequest);
        }

        LinearLayout adContainer = root.findViewById(R.id.adView);
        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            public void onAdClicked() {
            }

            public void onAdLoaded() {
            }

            public void onAdOpened() {
            }

            public void onAdClosed() {
            }

            public void onAdFailedToLoad(LoadAdError adError) {
                if (ChannelFavorite.this.adType == 1) {
                    ChannelFavorite.this.showAppodealBanner();
                } else if (ChannelFavorite.this.adType == 2) {
                } else if (ChannelFavorite.this.adType == 3) {
                } else if (ChannelFavorite.this.adType == 4) {
                    ChannelFavorite.this.loadUnityBanner(root);
                }

            }
        });
    }

    /**
     * Rebuilds the grid from scratch: a new channels list, a new layout manager and a new adapter
     * that gets the current favoriteIds, after which loadChannels fills it. A second call, as from
     * clearAndReloadDelayed, drops the old adapter together with its filter.
     */
    public final void initRecyclerView(final View root) {
        this.channels = new ArrayList<>();
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.recyclerView.setHasFixedSize(true);
        int orientation = StringHelper.getOrientation(this.getResources());
        int spanCount = StringHelper.getSpanCount(this.getContext(), R.layout.item_channel);
        // In portrait, the grid is fixed at 3 columns, whatever getSpanCount
        // computed.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            spanCount = 3;
        }

        GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), spanCount);
        this.recyclerView.setLayoutManager(layoutManager);
        this.adapter = new ChannelAdapter(this.getContext(), this.channels);
        this.adapter.setListener(this);
        this.adapter.setFavoriteIds(this.favoriteIds);
        this.recyclerView.setAdapter(this.adapter);
        this.loadChannels();
        // onCreateOptionsMenu is only called for this fragment because this flag is set.
        this.setHasOptionsMenu(true);
    }

    /**
     * Loads the media on the receiver with autoplay on, starting at position 0; it does nothing if
     * there is no session or no remote media client.
     */
    public final void castMedia(MediaInfo mediaInfo) {
        if (castSession != null) {
            RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
            if (remoteMediaClient != null) {
                remoteMediaClient.load(mediaInfo, true, 0L);
            }
        }
    }

    /**
     * channelsJson is parsed from AppSettings once and then cached. Each call appends matches to
     * channels, so callers give it a fresh or cleared list. initRecyclerView does this.
     */
    public final void loadChannels() {
        // Passing false hides the pull-to-refresh spinner 500 ms from now.
        this.setRefreshing(false);
        if (this.channelsJson == null) {
            try {
                String channelsStr = AppSettings.getChannels();
                JSONObject jsonObject = new JSONObject(channelsStr);
                // A missing "canales" key throws JSONException before the assignment, so
                // channelsJson stays null and the next call parses again.
                this.channelsJson = jsonObject.getJSONArray("canales");
                if (this.channelsJson != null) {
                    this.loadFavoritesFromJson(this.channelsJson);
                } else {
                    this.emptyText.setVisibility(View.VISIBLE);
                    this.emptyText.setText("Aquí encontraras tus canales favoritos.");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            this.loadFavoritesFromJson(this.channelsJson);
        }

        // A full redraw is needed because items were added to the list without per-item
        // notifications.
        this.adapter.notifyDataSetChanged();
    }

    public final void clearAndReloadDelayed(final View root) {
        // The grid is emptied at once. After 2 s the whole RecyclerView setup is rebuilt with a
        // new list and adapter, which re-reads favoriteIds, unless the screen was left in between.
        this.channels.clear();
        this.adapter.notifyDataSetChanged();
        (new Handler()).postDelayed(new Runnable() {
            public void run() {
                if (!ChannelFavorite.this.isAdded()) return;
                ChannelFavorite.this.initRecyclerView(root);
            }
        }, 2000L);
    }

    /**
     * true shows the spinner at once, while false hides it after 500 ms, so a quick reload still
     * shows the spinner briefly.
     */
    public final void setRefreshing(boolean refreshing) {
        if (refreshing) {
            this.swipeRefresh.setRefreshing(true);
        } else {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    ChannelFavorite.this.swipeRefresh.setRefreshing(false);
                }
            }, 500L);
        }

    }

    /**
     * Passes the tapped channel to the router unchanged.
     */
    @Override
    public void handleResult(Channel channel) {
        this.presenter.handleResult(channel);
    }

    /**
     * The message is decrypted with Encryptor, Base64-decoded into UTF-8 JSON, and its "canal"
     * object supplies the stream URLs and the extras for PlayerActivity.
     */
    @Override
    public void showMessage(String message) {
        try {
            byte[] data = Base64.decode(new String(this.decoder.decrypt(message)), Base64.DEFAULT);
            String text = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObject = (new JSONObject(text)).getJSONObject("canal");
            // url, url_cast and drm are encrypted again inside the JSON and are decrypted one by
            // one, while nombre, imagen, ua and tipo are read as plain values.
            String url = new String(this.decoder.decrypt(jsonObject.getString("url")));
            String urlcast = new String(this.decoder.decrypt(jsonObject.getString("url_cast")));
            String drm = new String(this.decoder.decrypt(jsonObject.getString("drm")));
            String nombre = jsonObject.getString("nombre");
            String imagen = jsonObject.getString("imagen");
            String ua = jsonObject.getString("ua");
            int tipo = jsonObject.getInt("tipo");
            Intent intent = new Intent(this.requireActivity(), PlayerActivity.class);
            Bundle b = new Bundle();
            b.putString("url", url);
            b.putString("urlcast", urlcast);
            b.putString("drm", drm);
            b.putString("nombre", nombre);
            b.putString("ua", ua);
            b.putString("formato", "canal");
            b.putInt("tipo", tipo);
            intent.putExtras(b);
            // The static cast state is refreshed right before the choice, so a session started
            // elsewhere is picked up.
            castContext = this.resolveCastContext(this.getContext());
            if (castContext != null) {
                castSession = castContext.getSessionManager().getCurrentCastSession();
            }

            // The MediaInfo is built even when it ends up unused.
            MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            mediaMetadata.putString(MediaMetadata.KEY_TITLE, nombre);
            mediaMetadata.putString(MediaMetadata.KEY_SUBTITLE, "Canal");
            mediaMetadata.putString(MediaMetadata.KEY_ALBUM_ARTIST, "");
            mediaMetadata.addImage(new WebImage(Uri.parse(imagen)));
            MediaInfo.Builder mediaInfoBuilder = new MediaInfo.Builder(urlcast);
            mediaInfoBuilder.setContentType(MimeTypes.APPLICATION_M3U8);
            mediaInfoBuilder.setStreamType(MediaInfo.STREAM_TYPE_LIVE);
            mediaInfoBuilder.setMetadata(mediaMetadata);
            MediaInfo mediaInfo = mediaInfoBuilder.build();
            // Without a session, the player opens locally. With a connected session, an ad is
            // scheduled and the stream is cast only if isHlsStream accepts urlcast; otherwise a
            // toast shows and nothing plays. Example: urlcast ending in .m3u8 is cast, one ending
            // in .mp4 only shows the toast. A session that is not connected shows the toast and
            // opens the local player.
            if (castSession != null) {
                if (castSession.isConnected()) {
                    if (castSession.isConnected()) {
                        this.scheduleAdDisplay();
                        if (this.isHlsStream(urlcast)) {
                            this.castMedia(mediaInfo);
                        } else {
                            Toast.makeText(this.getContext(), "No disponible para cast", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this.getContext(), "No disponible para cast", Toast.LENGTH_SHORT).show();
                        this.startActivity(intent);
                    }
                } else {
                    Toast.makeText(this.getContext(), "No disponible para cast", Toast.LENGTH_SHORT).show();
                    this.startActivity(intent);
                }
            } else {
                this.startActivity(intent);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            Toast.makeText(this.requireActivity(), "Error: Informenos de este error por favor", Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Lists the sub-channel names in a dialog. Choosing entry which reads the same index from
     * channelsArray, so items and channelsArray must be parallel and of equal length.
     */
    @Override
    public void showChannels(final String[] items, final JSONArray channelsArray, final int categoryId, String name) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this.getContext(), R.style.AppTheme));
        builder.setTitle(name);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    JSONObject jsonObject = channelsArray.getJSONObject(which);
                    // Here the id is stored as a string and parsed; a non-numeric id throws
                    // NumberFormatException, which this catch does not handle.
                    int channelId = Integer.parseInt(jsonObject.getString("id"));
                    presenter.fetchChannels(categoryId, channelId);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }

            }
        });
        builder.setNegativeButton("Cerrar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        final AlertDialog dialog = builder.create();
        // Dialog buttons exist only after show(), so the negative button is recoloured in onShow.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            public void onShow(DialogInterface shownDialog) {
                Button b = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                b.setTextColor(Color.BLACK);
            }
        });
        dialog.show();
    }

    /**
     * Passes the updated id list to the router to be stored; the local favoriteIds field is not
     * changed here.
     */
    @Override
    public void saveFavorites(ArrayList<Integer> favoriteIds) {
        this.presenter.saveFavorites(favoriteIds);
    }

    /**
     * Only logs; the code argument is ignored and the user sees nothing.
     */
    @Override
    public void showError(int code, VolleyError error) {
        Log.e("TAG", "error: " + error.getMessage());
    }

    @Override
    public void showChannelInfo(String data) {
        // This screen never asks the router for a refresh: it reads the channel list the grid
        // cached, so no channel answer arrives here.
    }

    /**
     * Only the reference is replaced; the grid shows the new ids the next time initRecyclerView
     * runs, such as after a pull-to-refresh.
     */
    @Override
    public void showFavorites(ArrayList<Integer> favoriteIds) {
        this.favoriteIds = favoriteIds;
    }

    /**
     * Clears any items already in the menu, inflates the main menu, connects the search field to
     * queryListener and adds a Cast button through CastButtonFactory.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menu.clear();
        menuInflater.inflate(R.menu.main, menu);
        menu.findItem(R.id.action_search).setVisible(true);
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(this.queryListener);
        this.mediaRouteItem = CastButtonFactory.setUpMediaRouteButton(this.getContext(), menu, R.id.media_route_menu_item);
    }

    /**
     * Order matters here. swipeRefresh and emptyText must be found before initRecyclerView,
     * because loadChannels calls setRefreshing and may write emptyText. adType must also be read
     * before any ad call, so that the first failure callback branches on the configured value.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_channel_favorite, container, false);
        this.presenter = new ChannelRouter(this);
        this.presenter.start();
        this.swipeRefresh = root.findViewById(R.id.swipeRefreshLayout);
        this.emptyText = root.findViewById(R.id.txtnofav);
        this.setRefreshing(true);
        this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ChannelFavorite.this.clearAndReloadDelayed(root);
            }
        });
        this.adType = AppSettings.getInt("PUBTIPO");
        // Unity is initialized here, before any path can call loadUnityInterstitial or
        // loadUnityBanner.
        UnityAds.initialize(this.getContext(), AppSettings.getString("UNITYID"), false);
        this.castStateListener = new CastStateListener() {
            public void onCastStateChanged(int status) {
            }
        };
        this.initRecyclerView(root);
        this.loadAdmobInterstitial();
        this.loadAdmobBanner(root);
        if (FirebaseRemoteConfig.getInstance().getBoolean("isPublicity")) {
            this.scheduleAdDisplay();
        }

        if (((AppCompatActivity) requireActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) requireActivity()).getSupportActionBar().show();
        }
        // Full sensor rotation lets the grid switch between the fixed 3 columns in portrait and
        // the computed span count otherwise.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        return root;
    }

    /**
     * Listeners are removed here and added again in onResume, so the shared static context never
     * keeps listeners for a paused fragment.
     */
    @Override
    public void onPause() {
        if (castContext != null) {
            castContext.removeCastStateListener(this.castStateListener);
            castContext.getSessionManager().removeSessionManagerListener(this.sessionListener, CastSession.class);
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        if (castContext != null) {
            castContext.addCastStateListener(this.castStateListener);
            castContext.getSessionManager().addSessionManagerListener(this.sessionListener, CastSession.class);
            // A session is looked up only when none is cached, and getSharedInstance is called
            // directly here rather than through resolveCastContext.
            if (castSession == null) {
                castSession = CastContext.getSharedInstance(this.getContext()).getSessionManager().getCurrentCastSession();
            }

            if (this.castItem != null) {
                this.castItem.setVisible(castSession != null && castSession.isConnected());
            }
        }

        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The controller is looked up but not kept, and the call throws if the view is not inside
        // a navigation host.
        Navigation.findNavController(view);
    }

    /**
     * Unity banner callbacks. All of them are empty, so a banner failure leads to no further
     * fallback.
     */
    public class BannerListener implements BannerView.IListener {
        public BannerListener() {
        }

        public void onBannerLoaded(BannerView bannerAdView) {
        }

        public void onBannerClick(BannerView bannerAdView) {
        }

        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
        }

        public void onBannerLeftApplication(BannerView bannerAdView) {
        }
    }

    /**
     * Keeps the static castSession in step with the Cast framework: it is set when a session
     * starts or resumes, and cleared on end only if the ending session is the one cached.
     */
    public class SessionListener implements SessionManagerListener<CastSession> {
        public SessionListener() {
        }

        public void onSessionSuspended(CastSession session, int reason) {

        }

        public void onSessionStarting(CastSession session) {

        }

        public void onSessionStarted(CastSession session, String sessionId) {
            castSession = session;
        }

        public void onSessionEnding(CastSession session) {

        }

        public void onSessionEnded(CastSession session, int error) {
            // The identity check stops the end of an older session from clearing a newer one.
            if (session == castSession) {
                castSession = null;
            }

        }

        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            castSession = session;

        }

        public void onSessionResuming(CastSession session, String sessionId) {

        }

        public void onSessionResumeFailed(CastSession session, int error) {

        }

        public void onSessionStartFailed(CastSession session, int error) {

        }
    }
}
