package app.stream.media.core.player;

/**
 * What the activity hosting the player fragment asks it (MainActivity's back handling). Playback
 * events, onCountChanged among them, come through app.player.PlaybackListener.
 */
public interface PlayerCallbacks {

    /**
     * Returns true when the player handled the back press itself.
     */
    boolean onBackPressed();
}
