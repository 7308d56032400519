/*
 * Wraps one shared ExoPlayer and its PlayerView so a stream string becomes playback, with DRM,
 * per-host url resolving, a single fallback retry and playlist advance. getInstance creates the
 * manager once, and its constructor runs initPlayer, which builds the DRM session manager from
 * DrmConfig, the track selector, the player, the view and a state listener. The caller then passes
 * its status views to bindViews, sets a PlaybackListener and calls resolveAndPlay, which splits
 * the string, may route it through a resolver, and ends in play. The listener reads the same
 * fields to update views and choose what plays next.
 */
package app.player;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.LocalMediaDrmCallback;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.zennelio.aronsports.pro.Player.View.PlayerFragment;

import app.tv.core.common.DrmConfig;
import app.tv.live.stream.resolver.StreamcdnResolver;
import app.tv.live.stream.resolver.TeleriumResolver;
import app.tv.live.stream.resolver.WstreamResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ExoPlayerManager {
    /**
     * Replaced on every getInstance call and used for the track selector, dialogs, the external
     * intent and the resolvers, so it must hold a context before the first construction.
     */
    public static Context appContext;
    public static ExoPlayerManager instance;
    /**
     * Static and shared; each initPlayer call replaces it with a new player.
     */
    public static ExoPlayer player;
    public TextView liveLabel;
    public PlaybackListener playbackListener;
    public PlayerView playerView;
    public ProgressBar progressBar;
    public DefaultDrmSessionManager drmSessionManager;
    /**
     * True until one fallback retry has been made; only the constructor and initPlayer set it back
     * to true.
     */
    public boolean retryAllowed;
    public Context context;
    public TrackSelector trackSelector;
    /**
     * Static but assigned through bindViews, so it holds the overlay from the most recent bind.
     */
    public static TextView overlayView;
    public DefaultTimeBar timeBar;
    public TextView durationLabel;
    public TextView positionLabel;
    public String format;
    public String url;
    public String fallbackUrl;
    public String pageUrl;
    /**
     * When non-null, the state listener plays the next entry after the current one ends;
     * playlistIndex is the zero-based position of the entry now playing.
     */
    public ArrayList<String> playlist;
    public Integer playlistIndex;
    public String userAgent;
    /**
     * For source type 5, a comma-separated list of alternating header names and values, taken from
     * the part after "___".
     */
    public String headers;
    /**
     * Every "___"-separated part of the last type-5 url, including any beyond the second.
     */
    public String [] segments;
    /**
     * Set by bindViews; the value 5 turns on header parsing in createMediaSource and the host
     * resolvers in resolveAndPlay.
     */
    public int sourceType;

    /**
     * Sets defaults, then builds the player; initPlayer passes the static appContext to the track
     * selector, and getInstance assigns it before calling this.
     */
    public ExoPlayerManager(Context context) {
        this.retryAllowed = true;
        this.url = "";
        this.fallbackUrl = "";
        this.pageUrl = "";
        this.playlist = null;
        this.playlistIndex = 0;
        this.userAgent = "";
        this.sourceType = 0;
        this.headers = "";
        this.retryAllowed = true;
        this.drmSessionManager = null;
        initPlayer(context);
    }

    public static TextView getOverlayView() {
        return overlayView;
    }

    /**
     * Creates the manager only on the first call; later calls still replace appContext, but the
     * existing manager and its player keep the context they were built with.
     */
    public static ExoPlayerManager getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            instance = new ExoPlayerManager(context);
        }
        return instance;
    }



    /**
     * Builds either a ClearKey session manager with a locally held license or one that fetches
     * licenses over HTTP from licenseUrl for the given scheme. headers1 is both the user agent for
     * license requests and a configuration string; an empty value or the sentinel skips all
     * parsing and yields the HTTP manager.
     */
    public final DefaultDrmSessionManager createDrmSessionManager(UUID uuid, String licenseUrl, boolean multiSession, String headers1) throws UnsupportedDrmException {
        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent(headers1);
        HashMap<String, String> keyRequestProperties = new HashMap<>();
        HttpMediaDrmCallback drmCallback = new HttpMediaDrmCallback(licenseUrl, httpDataSourceFactory);
        String[] headerValues = {""};

        // A non-empty config must contain at least one "_-_-", because drmParts[1] is read without
        // a length check.
        if (!headers1.equals("SAFE_PARCELABLE_NULL_STRING") && !headers1.equals("")) {
            // Example: "n---v>>>k---w_-_-NULL" splits into "n---v>>>k---w" and "NULL"; the second
            // part has no "----", so the first part becomes the single header entry.
            String[] drmParts = headers1.split("_-_-");
            if (drmParts[1].contains("----")) {
                headerValues = drmParts[1].split("----");
            } else {
                headerValues[0] = drmParts[0];
            }
            // A first entry of "NULL" skips every header entry.
            if (!headerValues[0].equals("NULL")) {
                for (String headerValue : headerValues) {
                    // Each entry is "name---value>>>name---value": the left pair goes into
                    // keyRequestProperties, the right pair is sent with license requests, and an
                    // entry without ">>>" throws when data[1] is read. In the example, n maps to v
                    // and k=w is sent with key requests.
                    String[] data = headerValue.split(">>>");
                    if (data[0].contains("---")) {
                        String[] data1 = data[0].split("---");
                        keyRequestProperties.put(data1[0], data1[1]);
                    }
                    if (data[1].contains("---")) {
                        String[] data1 = data[1].split("---");
                        drmCallback.setKeyRequestProperty(data1[0], data1[1]);
                    }
                }
            }
            UUID drmSchemeUuid = C.CLEARKEY_UUID;
            // Any second part other than "NULL" is taken as an encoded local license, which
            // switches the scheme to ClearKey and ignores both licenseUrl and the uuid argument.
            if (!drmParts[1].equals("NULL")) {
                // Local license (ClearKey) decoded from the configuration string
                byte[] data = LicenseDecoder.decode(drmParts[1]).getBytes(LicenseDecoder.CHARSET);
                LocalMediaDrmCallback licenseCallback = new LocalMediaDrmCallback(data);
                // Clear samples play before keys are available, and a single session is used.
                return new DefaultDrmSessionManager.Builder().setPlayClearSamplesWithoutKeys(true).setMultiSession(false).setUuidAndExoMediaDrmProvider(drmSchemeUuid, FrameworkMediaDrm.DEFAULT_PROVIDER).build(licenseCallback);
            }
        }

        // Reached for an empty or sentinel config and for a "NULL" license part; key request
        // properties set above apply to this callback.
        return new DefaultDrmSessionManager.Builder().setUuidAndExoMediaDrmProvider(uuid, FrameworkMediaDrm.DEFAULT_PROVIDER).build(drmCallback);
    }


    /**
     * Picks a loader from the type Util.inferContentType derives from the uri. All loaders share
     * one HTTP data source factory carrying userAgent and, for source type 5, the parsed headers.
     * Returns null for types not handled below.
     */
    public final MediaSource createMediaSource(Uri uri) {
        int type = Util.inferContentType(uri);
        MediaSource mediaSource = null;
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        extractorsFactory.setTsExtractorFlags(DefaultTsPayloadReaderFactory.FLAG_DETECT_ACCESS_UNITS);
        extractorsFactory.setTsExtractorFlags(DefaultTsPayloadReaderFactory.FLAG_ALLOW_NON_IDR_KEYFRAMES);
        extractorsFactory.setTsExtractorMode(TsExtractor.MODE_SINGLE_PMT);
        DefaultHttpDataSource.Factory mediaDataSourceFactory = new DefaultHttpDataSource.Factory();
        if (this.sourceType == 5) {
            // Headers are given as a comma-separated list of alternating names and values
            String[] headerParts = headers.split(",");
            // Example: "A,1,B,2" gives A=1 and B=2, while "A,1,B" gives only A=1.
            Map<String, String> defaultRequestProperties = new HashMap<>();
            // a trailing name without a value is left out
            for (int i = 0; i + 1 < headerParts.length; i++) {
                defaultRequestProperties.put(headerParts[i], headerParts[i + 1]);
                // This extra step plus the loop's own increment moves i by two, from one name to
                // the next.
                i++;
            }
            mediaDataSourceFactory.setDefaultRequestProperties(defaultRequestProperties);
        }

        // Applied for every content type; an empty userAgent is passed on unchanged.
        mediaDataSourceFactory.setUserAgent(userAgent);

        switch (type) {
            // Only DASH sources receive the DRM session manager built in initPlayer.
            case C.CONTENT_TYPE_DASH:
                mediaSource = new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(mediaDataSourceFactory), mediaDataSourceFactory)
                        .setDrmSessionManagerProvider(unusedMediaItem -> this.drmSessionManager)
                        .createMediaSource(new MediaItem.Builder().setUri(uri).build());
                break;
            case C.CONTENT_TYPE_SS:
                mediaSource = new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(mediaDataSourceFactory), mediaDataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(uri));
                break;
            case C.CONTENT_TYPE_HLS:
                mediaSource = new HlsMediaSource.Factory(mediaDataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(uri));
                break;
            // For types the uri does not reveal, a url containing ".m3u8" anywhere, for example in
            // its query, is loaded as HLS with chunkless preparation; anything else is read as a
            // progressive file.
            case C.CONTENT_TYPE_OTHER:
                if (uri.toString().toLowerCase().contains(".m3u8")) {
                    mediaSource = new HlsMediaSource.Factory(mediaDataSourceFactory).setAllowChunklessPreparation(true)
                            .createMediaSource(MediaItem.fromUri(uri));
                } else {
                    mediaSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory)
                            .createMediaSource(MediaItem.fromUri(uri));
                }
                break;
        }
        // Wrapped as a one-item concatenation; a null result passes through, and play then does
        // nothing.
        return mediaSource == null ? null : new ConcatenatingMediaSource(mediaSource);
    }


    public void openInExternalPlayer() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndTypeAndNormalize(Uri.parse(this.pageUrl), "video/*");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);

    }


    /**
     * Opens a dialog for choosing tracks of the given renderer's type. It returns without a dialog
     * until the player has mapped tracks, and throw null raises NullPointerException when
     * trackSelector is null. Adaptive choice is allowed for video renderers, and for audio only
     * when no video tracks exist; an audio renderer in a stream with video gets single-track
     * choice.
     */
    public void showTrackSelectionDialog(int rendererIndex, String title) {
        MappingTrackSelector mappingTrackSelector = (DefaultTrackSelector) this.trackSelector;
        if (mappingTrackSelector == null) {
            System.out.print("trackSelector");
            throw null;
        }
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = mappingTrackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo != null) {
            int rendererType = mappedTrackInfo.getRendererType(rendererIndex);
            boolean allowAdaptiveSelections = true;
            if (rendererType != C.TRACK_TYPE_VIDEO) {
                if (rendererType != C.TRACK_TYPE_AUDIO || mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO) != MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_NO_TRACKS) {
                    allowAdaptiveSelections = false;
                }
            }
            DefaultTrackSelector defaultTrackSelector = (DefaultTrackSelector) this.trackSelector;
            if (defaultTrackSelector != null) {
                TrackSelectionDialogBuilder trackSelectionDialogBuilder = new TrackSelectionDialogBuilder(appContext, title, player, rendererType);
                trackSelectionDialogBuilder.setAllowAdaptiveSelections(allowAdaptiveSelections);
                Dialog trackDialog = trackSelectionDialogBuilder.build();
                trackDialog.show();
                // The dialog window exists only after show, so its background is changed
                // afterwards.
                trackDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                return;
            }
            System.out.print("trackSelector");
            throw null;
        }
    }

    /**
     * Stores the views the state listener updates and returns the view showing the player. It must
     * run before playback becomes ready, because the listener uses progressBar, the overlay and
     * the labels without null checks. source sets sourceType for later createMediaSource and
     * resolveAndPlay calls.
     */
    public PlayerView bindViews(ProgressBar progress, TextView live, DefaultTimeBar tiempo, TextView position, TextView duration, String format, TextView statusOverlay, int source, String extra) {
        if (player == null) {
            // Rebuilds the player only when none exists yet.
            initPlayer(this.context);
        }
        this.progressBar = progress;
        this.format = format;
        this.timeBar = tiempo;
        this.liveLabel = live;
        this.positionLabel = position;
        this.durationLabel = duration;
        this.overlayView = statusOverlay;
        this.sourceType = source;
        return this.playerView;
    }


    /**
     * Resets url state, then builds DRM, track selection, the player and its view, and attaches
     * the state listener. Each call creates a new player and view, so holders of the old
     * playerView must fetch it again through bindViews.
     */
    public final void initPlayer(Context context) {
        this.retryAllowed = true;
        this.url = "";
        this.fallbackUrl = "";
        this.pageUrl = "";

        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        // Built with the static appContext, not the context argument.
        trackSelector = new DefaultTrackSelector(appContext, videoTrackSelectionFactory);

        this.context = context;

        UUID drmSchemeUuid = C.WIDEVINE_UUID;

        String licenseUrl = "";
        String drmKey = "";
        String userAgentKey = "";

        // The config reads "licenseUrl___key___config" and needs three parts once "___" appears;
        // without it all three stay empty, which yields an HTTP Widevine manager with an empty
        // license url.
        if (DrmConfig.drmConfig.contains("___")) {
            String[] parts = DrmConfig.drmConfig.split("___");
            licenseUrl = parts[0];
            drmKey = parts[1];
            userAgentKey = parts[2];
        }

        try {
            this.drmSessionManager = createDrmSessionManager(drmSchemeUuid, licenseUrl, true, userAgentKey);
        } catch (UnsupportedDrmException exception) {
            exception.printStackTrace();
        }


        player = new ExoPlayer.Builder(context).setTrackSelector(trackSelector).build();

        this.playerView = new PlayerView(context);
        this.playerView.setUseController(true);
        this.playerView.requestFocus();
        this.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        this.playerView.setPlayer(player);

        // Playback starts as soon as a source is prepared.
        player.setPlayWhenReady(true);
        player.getPlaybackState();

        player.addListener(new Player.Listener() {
            @Override
            public void onLoadingChanged(boolean isLoading) {
                Log.i("ExoPlayerManager", "onLoadingChanged: ");
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                Log.i("ExoPlayerManager", "onPlaybackParametersChanged: ");
            }

            @Override
            public void onPlaybackStateChanged(int state) {

                // Example: with three entries, the end of entry 1 plays entry 2; the end of entry
                // 2 makes index+1 equal the size, so playback only stops.
                if (state == Player.STATE_ENDED && playlist != null && playlistIndex+1 < playlist.size()) {
                    playlistIndex++;
                    playbackListener.onCountChanged(playlistIndex);
                    resolveAndPlay(playlist.get(playlistIndex), pageUrl, userAgent);
                } else if (state == Player.STATE_ENDED && playlist != null && playlistIndex+1 == playlist.size()) {
                    player.setPlayWhenReady(false);
                }

                // Runs after the branches above, so every end, including one that has just
                // advanced the playlist, also reports onPlaybackError.
                if (state == Player.STATE_ENDED && playbackListener != null) {
                    playbackListener.onPlaybackError();
                }

                if (Player.STATE_READY == state) {
                    progressBar.setVisibility(View.INVISIBLE);
                    getOverlayView().setVisibility(View.GONE);
                    // A successful start after a retry resets the fragment's retry counter.
                    if (PlayerFragment.retrying) {
                        PlayerFragment.retryCount = 0;
                    }
                    PlayerFragment.retrying = false;
                    // Only the "canal" format shows the seek bar and times; any other format just
                    // hides the live label.
                    if ("canal".equals(format)) {
                        timeBar.setVisibility(View.VISIBLE);
                        liveLabel.setVisibility(View.GONE);
                        positionLabel.setVisibility(View.VISIBLE);
                        durationLabel.setVisibility(View.VISIBLE);
                        positionLabel.setVisibility(View.VISIBLE);
                        durationLabel.setVisibility(View.VISIBLE);
                    } else {
                        liveLabel.setVisibility(View.INVISIBLE);
                        liveLabel.setVisibility(View.GONE);
                    }
                }
                if (701 == state) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                if (702 == state) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                // Buffering shows the spinner again, and READY hides it.
                if (Player.STATE_BUFFERING == state) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPlayerError(PlaybackException e) {
                // only a url given as "stream___fallback" has a fallback to retry with
                if (retryAllowed && !fallbackUrl.isEmpty()) {
                    // The fallback becomes both stream and page url. retryAllowed is reset only by
                    // initPlayer, so after one fallback every later error goes to the listener;
                    // fallbackUrl keeps the last "___" value until initPlayer clears it.
                    resolveAndPlay(fallbackUrl, fallbackUrl, userAgent);
                    retryAllowed = false;
                } else {
                    // Requires setPlaybackListener to have been called before an error arrives.
                    playbackListener.onPlaybackError();
                }
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                Log.i("ExoPlayerManager", "onPositionDiscontinuity: ");
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                Log.i("ExoPlayerManager", "onRepeatModeChanged: ");
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                Log.i("ExoPlayerManager", "onSeekProcessed: ");
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                Log.i("ExoPlayerManager", "onShuffleModeEnabledChanged: ");
            }

            @Override
            public void onTracksChanged(Tracks tracks) {
                Log.i("ExoPlayerManager", "onTracksChanged: ");
            }
        });
    }

    /**
     * Builds a source from the current url and prepares it in place of any earlier source; an
     * empty userAgent keeps the previous one. A null source or null player leaves playback
     * untouched and reports no error.
     */
    public void play(String userAgent) {
        Uri streamUri = Uri.parse(this.url);
        if (!userAgent.equals("")) {
            this.userAgent = userAgent;
        }

        MediaSource mediaSource = createMediaSource(streamUri);

        if (player != null && mediaSource != null) {
            player.prepare(mediaSource);
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Only toggles playWhenReady, so the prepared source and position stay.
     */
    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.getPlaybackState();
        }
    }

    /**
     * Entry point for a new stream string. For source type 5 the string must contain "___": the
     * first part is the url, the second the header list for createMediaSource, and the url's host
     * picks a resolver whose result replaces url before play. Otherwise "stream___fallback" sets
     * the fallback used once by onPlayerError, and any other string plays as given.
     */
    public void resolveAndPlay(String url, String pageUrl, String userAgent) {
        this.url = url;
        Log.d("urriiii",url);
        this.pageUrl = pageUrl;


        if (this.sourceType == 5) {
            // The url carries the stream url and its request headers separated by "___"
            String[] data = url.split("___");
            this.segments=data;
            this.url = data[0];
            this.headers = data[1];
            // Hosts are checked in order, so a url matching an earlier host never reaches a later
            // resolver; this branch and the next both use WstreamResolver.
            if (data[0].contains("wigistream.to") || data[0].contains("voe.sx")) {
                WstreamResolver resolver = new WstreamResolver(appContext, this.url, userAgent, this.headers);
                resolver.setCallback(new WstreamResolver.ResultCallback() {
                    @Override
                    public void onUrlResolved(String newUrl) {
                        ExoPlayerManager.this.url = newUrl;
                        ExoPlayerManager.this.play(userAgent);
                    }
                    @Override
                    public void onFailed() {
                        // A resolver failure is reported the same way as a playback error.
                        playbackListener.onPlaybackError();
                    }
                });
                resolver.resolve();
            } else if (this.url.contains("wstream.to")) {
                WstreamResolver wstreamResolver = new WstreamResolver(appContext, this.url, userAgent, this.headers);
                wstreamResolver.setCallback(new WstreamResolver.ResultCallback() {
                    @Override
                    public void onUrlResolved(String newUrl) {
                        ExoPlayerManager.this.url = newUrl;
                        ExoPlayerManager.this.play(userAgent);
                    }
                    @Override
                    public void onFailed() {
                        playbackListener.onPlaybackError();
                    }
                });
                wstreamResolver.resolve();
            } else if (this.url.contains("streamcdn.to")) {
                StreamcdnResolver streamcdnResolver = new StreamcdnResolver(appContext, this.url, userAgent, this.headers);
                streamcdnResolver.setCallback(new StreamcdnResolver.ResultCallback() {
                    @Override
                    public void onUrlResolved(String newUrl) {
                        ExoPlayerManager.this.url = newUrl;
                        ExoPlayerManager.this.play(userAgent);
                    }
                    @Override
                    public void onFailed() {
                        playbackListener.onPlaybackError();
                    }
                });
                streamcdnResolver.resolve();
            } else if (this.url.contains("telerium.tv")) {
                TeleriumResolver teleriumResolver = new TeleriumResolver(appContext, this.url, userAgent, this.headers);
                teleriumResolver.setCallback(new TeleriumResolver.ResultCallback() {
                    @Override
                    public void onUrlResolved(String newUrl) {
                        ExoPlayerManager.this.url = newUrl;
                        ExoPlayerManager.this.play(userAgent);
                    }
                    @Override
                    public void onFailed() {
                        playbackListener.onPlaybackError();
                    }
                });
                teleriumResolver.resolve();
            } else {
                // Type-5 urls on other hosts play directly with the parsed headers.
                play(userAgent);
            }
        } else if (url.contains("___")) {
            String[] data = url.split("___");
            this.url = data[0];
            // Parts after the second are ignored.
            this.fallbackUrl = data[1];
            play(userAgent);
        } else {
            play(userAgent);
        }
    }

    /**
     * Counterpart of pause: only playWhenReady changes.
     */
    public void resume() {
        if (player != null) {
            player.setPlayWhenReady(true);
            player.getPlaybackState();
        }
    }

    static {
        // Runs once when the class is loaded, before any getInstance call has set appContext.
        new DefaultBandwidthMeter.Builder(appContext).build();
        instance = null;
    }

    /**
     * The listener receives playlist position changes and error reports, so it should be set
     * before the first resolveAndPlay call.
     */
    public void setPlaybackListener(PlaybackListener playbackListener) {
        this.playbackListener = playbackListener;
    }

}
