/*
 * Implements a dialog click listener whose handler ignores every click.
 */
package app.player;

import android.content.DialogInterface;

public class DialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
