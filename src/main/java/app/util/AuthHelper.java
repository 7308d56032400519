/*
 * Holds the app's FirebaseAuth and FirebaseRemoteConfig in static fields, set up by the first
 * getInstance call. getAuthTask reads the static auth, so getInstance must run before it, and each
 * call starts a new anonymous sign-in.
 */
package app.util;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class AuthHelper {

    public static FirebaseAuth auth;
    public static FirebaseRemoteConfig remoteConfig;
    public static AuthHelper instance;

    public AuthHelper() {
        final FirebaseRemoteConfigSettings.Builder builder =
                new FirebaseRemoteConfigSettings.Builder();
        builder.setMinimumFetchIntervalInSeconds(-1L);
        FirebaseRemoteConfigSettings settings = builder.build();

        remoteConfig =
                FirebaseRemoteConfig.getInstance();
        remoteConfig.setConfigSettingsAsync(settings);

        auth = FirebaseAuth.getInstance();
    }

    public static AuthHelper getInstance() {
        if (instance == null) {
            instance = new AuthHelper();
        }

        return instance;
    }

    public static Task getAuthTask() {
        // Returns a raw Task, so callers such as ChannelSyncPresenter use it as Task<AuthResult>
        // through an unchecked conversion.
        return auth.signInAnonymously();
    }
}
