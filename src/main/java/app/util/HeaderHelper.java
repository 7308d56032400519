package app.util;

import android.widget.RelativeLayout;

import com.zennelio.aronsports.pro.Utils.StatusBarView;

/**
 * Applies the stored "HEADER" setting to a screen whose window draws behind the status bar
 * (AppSettings.hideStatusBar).
 */
public class HeaderHelper {

    /**
     * The header setting is the visibility of the status bar placeholder (View.VISIBLE 0,
     * INVISIBLE 4, GONE 8): shown or invisible, it keeps the main layout below the status bar;
     * gone, the main layout reaches under it. An unset or unreadable setting leaves the screen as
     * its layout has it.
     */
    public static void applyHeader(String header, StatusBarView statusBar, RelativeLayout mainLayout) {
        int visibility;
        try {
            visibility = Integer.parseInt(header);
        } catch (NumberFormatException e) {
            return;
        }
        statusBar.setVisibility(visibility);
        mainLayout.requestLayout();
    }
}
