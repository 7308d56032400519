package app.sync.contract;

/**
 * Starts the startup request and the anonymous sign-in.
 */
public interface SyncPresenter {

    void start();

    void authenticate();
}
