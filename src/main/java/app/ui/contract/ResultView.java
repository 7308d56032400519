package app.ui.contract;

/**
 * Receives a boolean outcome; SearchBridge forwards code-validation results here.
 */
public interface ResultView {

    void setResult(boolean result);
}
