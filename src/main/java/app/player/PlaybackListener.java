package app.player;

/**
 * What ExoPlayerManager tells the player screen that set itself as its listener.
 */
public interface PlaybackListener {

    /**
     * The stream ended or failed and the manager's own fallback retry is used up.
     */
    void onPlaybackError();

    /**
     * The manager moved on to the playlist entry at this index.
     */
    void onCountChanged(Integer count);
}
