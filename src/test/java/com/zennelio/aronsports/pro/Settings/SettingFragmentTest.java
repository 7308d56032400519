package com.zennelio.aronsports.pro.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.zennelio.aronsport.pro.R;
import com.zennelio.aronsports.pro.MainActivity;
import com.zennelio.aronsports.pro.PlayServicesDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    @Test
    public void settingsDestinationShowsItsBoundPrivacyRow() throws Exception {
        PlayServicesDevice.install();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Navigation.findNavController(activity, R.id.nav_host_fragment_content_main).navigate(R.id.nav_setting);
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        SettingFragment settings = (SettingFragment) shown;
        assertSame(settings.getView().findViewById(R.id.linearLayoutPolicyPrivacy), settings.linearLayoutPolicyPrivacy);
        assertEquals("Política de privacidad", ((TextView) settings.linearLayoutPolicyPrivacy.getChildAt(0)).getText().toString());
    }
}
