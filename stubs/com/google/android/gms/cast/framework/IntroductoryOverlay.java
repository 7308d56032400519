// Stand-in for Google Cast's IntroductoryOverlay (play-services-cast-framework, not served on Maven Central).
// With no cast device there is no cast button to introduce: the overlay shows nothing.
package com.google.android.gms.cast.framework;

import android.app.Activity;
import android.view.MenuItem;

public interface IntroductoryOverlay {
    void show();

    void remove();

    interface OnOverlayDismissedListener {
        void onOverlayDismissed();
    }

    class Builder {
        public Builder(Activity activity, MenuItem menuItem) {
        }

        public Builder setTitleText(String titleText) {
            return this;
        }

        public Builder setOverlayColor(int colorRes) {
            return this;
        }

        public Builder setSingleTime() {
            return this;
        }

        public Builder setOnOverlayDismissedListener(OnOverlayDismissedListener listener) {
            return this;
        }

        public IntroductoryOverlay build() {
            return new IntroductoryOverlay() {
                @Override
                public void show() {
                }

                @Override
                public void remove() {
                }
            };
        }
    }
}
