/*
 * Builds the app's drawer screen and keeps cast state in step with the activity lifecycle.
 * onCreate runs initSdks before any view exists, then inflates the binding, lets ButterKnife fill
 * the toolbar, and hands the toolbar and drawer to NavigationUI. Cast state lives in the static
 * castContext and castSession: onCreate creates the context, onResume attaches the two cast
 * listeners, and onPause detaches them. The session listener rewrites castSession and forces the
 * options menu to be rebuilt. onCreateOptionsMenu stores the media route item that
 * showCastIntroOverlay anchors to, so the overlay needs the menu to exist first.
 */
package com.zennelio.aronsports.pro;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.zennelio.aronsport.pro.R;

import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.onesignal.OneSignal;

import app.databinding.ActivityMainBinding;
import com.zennelio.aronsports.pro.Player.View.PlayerFragment;
import app.util.AppSettings;
import app.util.AuthHelper;
import app.util.RequestManager;

/**
 * Main screen. It hosts the navigation drawer and nav host, wires the drawer links, starts remote
 * config and OneSignal, and tracks the cast context and session.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Built once in onCreate from the six top-level destinations and reused by
     * onSupportNavigateUp, so both agree on where the up arrow shows.
     */
    public AppBarConfiguration appBarConfiguration;
    public ActivityMainBinding binding;
    /**
     * Assigned in onCreate before castContext is, so it is already set whenever onResume or
     * onPause reach it through a non-null castContext.
     */
    public CastStateListener castStateListener;
    /**
     * Holds the overlay now on screen. The dismiss callback clears it, and showCastIntroOverlay
     * removes any old overlay before building the next.
     */
    public IntroductoryOverlay introOverlay;
    /**
     * Null until onCreateOptionsMenu runs. While it is null or hidden, showCastIntroOverlay shows
     * nothing.
     */
    public MenuItem mediaRouteMenuItem;
    /**
     * Filled by ButterKnife.bind in onCreate, which must run after setContentView and before
     * setSupportActionBar uses the toolbar.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    public MenuItem castMenuItem = null;
    /**
     * Static, so it outlives this activity instance. The session listener and onResume write it,
     * and onResume reads it to set the cast item's visibility.
     */
    public static CastSession castSession = null;
    /**
     * Static. It stays null when Play services are missing or the shared context cannot be
     * created, and each cast call in this class checks it first.
     */
    public static CastContext castContext = null;
    /**
     * Added in onResume and removed in onPause, so session changes made while the activity is
     * paused never reach castSession.
     */
    public SessionManagerListener<CastSession> sessionListener = new CastSessionListener();

    // keeps the current cast session in sync and refreshes the options menu
    public class CastSessionListener implements SessionManagerListener<CastSession> {
        public CastSessionListener() {
        }

        @Override
        public void onSessionEnded(CastSession session, int error) {
            // Clears the field only when the ended session is the stored one. If another session
            // was stored in the meantime, that session is kept.
            if (session == MainActivity.castSession) {
                MainActivity.castSession = null;
            }
            // Makes the framework rebuild the options menu through onCreateOptionsMenu after every
            // session change.
            MainActivity.this.invalidateOptionsMenu();
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            // Resumed and started sessions both replace the stored session, whatever was stored
            // before.
            MainActivity.castSession = session;
            MainActivity.this.invalidateOptionsMenu();
        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            MainActivity.castSession = session;
            MainActivity.this.invalidateOptionsMenu();
        }

        @Override
        public void onSessionEnding(CastSession session) {
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
        }

        @Override
        public void onSessionStarting(CastSession session) {
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
        }
    }

    /**
     * Returns true only on ConnectionResult.SUCCESS. Any other code is logged, shown to the user
     * in the platform error dialog with request code 1, and answered with false.
     */
    public final boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            Log.e("checkGooglePlayServices", GooglePlayServicesUtil.getErrorString(resultCode));
            GooglePlayServicesUtil.getErrorDialog(resultCode, this, 1).show();
            return false;
        }
        // The error string is logged at info level even on success.
        Log.i("checkGooglePlayServices", GooglePlayServicesUtil.getErrorString(resultCode));
        return true;
    }

    /**
     * Uses default fetch settings and seeds defaults from an XML resource. fetchAndActivate runs
     * asynchronously, and its result goes unused because the completion listener, tied to this
     * activity, is empty.
     */
    public void initRemoteConfig() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().build());
        remoteConfig.setDefaultsAsync(R.xml.remote_conig_values);
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
            }
        });
    }

    /**
     * Each listener returns true, which consumes the click, so NavigationView's own selection
     * handling does not run for these six items.
     */
    public final void setupNavigationItems(NavigationView navigationView) {
        // findItem returns null when the drawer menu lacks an id, and the chained call would then
        // throw, so all six ids must be in the menu.
        navigationView.getMenu().findItem(R.id.nav_instagram).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://media-hub.example/ig"));
                MainActivity.this.startActivity(intent);
                return true;
            }
        });
        navigationView.getMenu().findItem(R.id.nav_telegram).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://media-hub.example/tg"));
                MainActivity.this.startActivity(intent);
                return true;
            }
        });
        navigationView.getMenu().findItem(R.id.nav_facebook).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://media-hub.example/fb"));
                MainActivity.this.startActivity(intent);
                return true;
            }
        });
        navigationView.getMenu().findItem(R.id.nav_about).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Shows the about dialog directly, without any navigation.
                MainActivity.this.showAboutDialog();
                return true;
            }
        });
        navigationView.getMenu().findItem(R.id.nav_rate).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // First tries the store app's details page for this package. When no activity
                // handles that URI, the catch opens the same page as a web address.
                try {
                    MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + MainActivity.this.getPackageName())));
                } catch (ActivityNotFoundException ex) {
                    MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id="
                            + MainActivity.this.getPackageName())));
                }
                return true;
            }
        });
        navigationView.getMenu().findItem(R.id.nav_share).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Sends plain text through a chooser. The subject is the app name, and the body is
                // the store page address built from this package name.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String shareText = "https://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName();
                intent.putExtra(Intent.EXTRA_SUBJECT,
                        MainActivity.this.getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                MainActivity.this.startActivity(Intent.createChooser(intent, "share via"));
                return true;
            }
        });
    }

    /**
     * Builds a fresh dialog on each call. The version line is the message string plus a fixed "
     * 1.0" rather than a value read from the package, and the OK button only dismisses.
     */
    public final void showAboutDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_about, null);
        TextView textView = dialogView.findViewById(R.id.txt_app_version);
        ImageView imageView = dialogView.findViewById(R.id.aboutLogo);
        textView.setText(getString(R.string.msg_about_version) + " 1.0");
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setPositiveButton(R.string.dialog_option_ok, (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    public final void showCastIntroOverlay() {
        // Removing the previous overlay first keeps at most one overlay tracked in introOverlay.
        if (this.introOverlay != null) {
            this.introOverlay.remove();
        }
        // The overlay needs a visible media route item to anchor to; otherwise nothing is shown.
        if (this.mediaRouteMenuItem != null && this.mediaRouteMenuItem.isVisible()) {
            // Handler() binds to this thread's looper, so the builder runs on a later turn of the
            // message loop rather than inside the current call.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    IntroductoryOverlay.Builder builder = new IntroductoryOverlay.Builder(MainActivity.this, MainActivity.this.mediaRouteMenuItem);
                    builder.setTitleText("Toca para transmitir contenido multimedia a tu Chromecast");
                    builder.setOverlayColor(R.color.colorPrimary);
                    // setSingleTime asks the Cast framework to show this overlay only once.
                    builder.setSingleTime();
                    builder.setOnOverlayDismissedListener(new IntroductoryOverlay.OnOverlayDismissedListener() {
                        @Override
                        public void onOverlayDismissed() {
                            MainActivity.this.introOverlay = null;
                        }
                    });
                    MainActivity.this.introOverlay = builder.build();
                    MainActivity.this.introOverlay.show();
                }
            });
        }
    }

    /**
     * Checks each id independently and returns false, so under the NavigationView contract the
     * tapped item is not shown as selected. These branches open the same targets as the click
     * listeners in setupNavigationItems.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.nav_telegram) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://media-hub.example/tg")));
        }
        if (menuItem.getItemId() == R.id.nav_facebook) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://media-hub.example/fb")));
        }
        if (menuItem.getItemId() == R.id.nav_instagram) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://media-hub.example/ig")));
        }
        if (menuItem.getItemId() == R.id.nav_share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            String str = "https://play.google.com/store/apps/details?id=" + getPackageName();
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, str);
            startActivity(Intent.createChooser(intent, "share via"));
        }
        if (menuItem.getItemId() == R.id.nav_rate) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException ex) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // The player is the nav host's current fragment when its destination is shown. Any other
        // fragment, or a player that declines the press, falls through to the default back
        // handling.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main).getChildFragmentManager().getPrimaryNavigationFragment();
        // the player fragment may consume the back press itself
        if (!(currentFragment instanceof PlayerFragment) || !((PlayerFragment) currentFragment).onBackPressed()) {
            // A null primary navigation fragment also fails the instanceof check and lands here.
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs before inflation. Nothing in onCreate waits for the remote config fetch that it
        // starts.
        initSdks();
        this.binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        // Must follow setContentView, because the binding class looks the toolbar up in the
        // content view.
        ButterKnife.bind(this);
        setSupportActionBar(this.toolbar);
        DrawerLayout drawerLayout = this.binding.rootView;
        NavigationView navigationView = this.binding.navigationView;
        // A null tint list keeps each drawer icon's own colors.
        navigationView.setItemIconTintList(null);
        // On these six destinations the toolbar shows the drawer toggle; on any other destination
        // it shows an up arrow.
        AppBarConfiguration.Builder configBuilder = new AppBarConfiguration.Builder(R.id.nav_home, R.id.nav_channels, R.id.nav_channels_favoritos, R.id.nav_td_events, R.id.nav_td_player, R.id.nav_setting);
        configBuilder.setOpenableLayout(drawerLayout);
        this.appBarConfiguration = configBuilder.build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        NavigationUI.setupActionBarWithNavController(this, navController, this.appBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);
        setupNavigationItems(navigationView);
        // The listener is only created here; onResume registers it and onPause removes it. Any
        // state other than NO_DEVICES_AVAILABLE brings up the intro overlay.
        this.castStateListener = new CastStateListener() {
            @Override
            public void onCastStateChanged(int state) {
                if (state != CastState.NO_DEVICES_AVAILABLE) {
                    MainActivity.this.showCastIntroOverlay();
                }
            }
        };
        // createCastContext already writes the static field, so this assignment stores the same
        // value. A null result skips the player and leaves every later cast call inactive.
        if ((castContext = createCastContext(this)) != null) {
            new CastPlayer(castContext);
        }
        // OneSignal starts last, after the cast setup.
        initOneSignal();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Falls back to the default up handling when NavigationUI does not navigate.
        return NavigationUI.navigateUp(Navigation.findNavController(this, R.id.nav_host_fragment_content_main), this.appBarConfiguration) || super.onSupportNavigateUp();
    }

    public final void initOneSignal() {
        // Sets verbose logcat output with no visual log alerts. initWithContext runs before
        // setAppId.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
    }

    public final void initSdks() {
        // Each singleton receives this activity as its context where the call takes one. Remote
        // config then starts its asynchronous fetch.
        AppSettings.getInstance(this);
        RequestManager.getInstance(this);
        AuthHelper.getInstance();
        initRemoteConfig();
    }

    @Override
    public void onPause() {
        // Mirrors onResume, so both listeners are added and removed in pairs. With a null
        // castContext neither call happens.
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
            // When no session has been seen yet, picks up one already active in the shared
            // context, such as a session started before this activity resumed.
            if (castSession == null) {
                castSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
            }
            if (this.castMenuItem != null) {
                // The cast item is shown only for a connected session; a null or disconnected
                // session hides it.
                this.castMenuItem.setVisible(castSession != null && castSession.isConnected());
            }
        }
        super.onResume();
    }

    /**
     * Writes the static castContext on every call and returns it. The result is null when
     * checkPlayServices fails, which also shows its dialog, or when getSharedInstance throws.
     */
    public CastContext createCastContext(Context context) {
        if (checkPlayServices()) {
            try {
                castContext = CastContext.getSharedInstance(context);
            } catch (Exception ex) {
                castContext = null;
            }
        } else {
            castContext = null;
        }
        return castContext;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Keeps the media route item for showCastIntroOverlay. Returning true lets the menu be
        // shown.
        this.mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item);
        return true;
    }
}
