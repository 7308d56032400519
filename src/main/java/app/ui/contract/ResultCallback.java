/*
 * Callback that receives a single Channel through deliver.
 */
package app.ui.contract;

import app.model.Channel;

public interface ResultCallback {

    void deliver(final Channel item);

}
