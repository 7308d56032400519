package app.util;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Lazily created holder for the static FirebaseAuth and remote config instances.
 */
public class AuthHelper {

    public static FirebaseAuth auth;
    public static g.i.d.z.a remoteConfig;
    public static AuthHelper instance;

    public AuthHelper() {
        final g.i.d.z.b.b_2 builder =
                new g.i.d.z.b.b_2();
        builder.g(-1L);
        g.i.d.z.b settings = builder.f();

        remoteConfig =
                g.i.d.z.a.a();
        remoteConfig.d(settings);

        auth = FirebaseAuth.getInstance();
    }

    public static AuthHelper getInstance() {
        if (instance == null) {
            instance = new AuthHelper();
        }

        return instance;
    }

    /**
     * auth stays null until getInstance has run, and this call then throws NullPointerException.
     */
    public static Task getAuthTask() {
        return auth.d();
    }
}
