package com.zennelio.aronsports.pro;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.RuntimeEnvironment;

/**
 * Makes the Robolectric device one with Google Play: the Play Store and Play services packages
 * installed and signed with the certificate the real play-services-basement 18.1.0 trusts (its
 * package-private list zzm.zza), so GoogleApiAvailability / GooglePlayServicesUtil report SUCCESS
 * as on a phone. Without them they report SERVICE_INVALID (9).
 */
public final class PlayServicesDevice {

    private PlayServicesDevice() {
    }

    /**
     * This must run before any activity that checks Play services is built.
     */
    public static void install() throws Exception {
        Field certs = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza");
        certs.setAccessible(true);
        Method bytes = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf");
        bytes.setAccessible(true);
        // Both packages get the same signature, read from the library at run time, so the test
        // holds no certificate bytes.
        Signature google = new Signature((byte[]) bytes.invoke(((Object[]) certs.get(null))[0]));
        for (String pkg : new String[] {"com.android.vending", "com.google.android.gms"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            // Integer.MAX_VALUE keeps the version at or above any minimum the check requires.
            info.versionCode = Integer.MAX_VALUE;
            info.signatures = new Signature[] {google};
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            // The package is marked enabled so that it counts as available.
            info.applicationInfo.enabled = true;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
    }
}
