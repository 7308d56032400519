package com.zennelio.aronsports.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.navigation.Navigation;

import com.zennelio.aronsport.pro.R;
import com.zennelio.aronsports.pro.Settings.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.Constants;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() throws Exception {
        PlayServicesDevice.install();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void drawerItemOpensItsDestination() throws Exception {
        MainActivity activity = start();
        // The drawer is opened first, so the test can check that choosing an item closes it.
        activity.binding.rootView.openDrawer(GravityCompat.START);

        // performIdentifierAction runs the item's selection as a tap would, without touching the
        // view.
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_setting, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.nav_setting, Navigation.findNavController(activity, R.id.nav_host_fragment_content_main)
                .getCurrentDestination().getId());
        assertEquals("Ajustes", activity.getSupportActionBar().getTitle().toString());
        assertFalse(activity.binding.rootView.isDrawerOpen(GravityCompat.START));
        // the settings screen shows its privacy row, bound by its ButterKnife binding
        SettingFragment settings = (SettingFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main).getChildFragmentManager().getPrimaryNavigationFragment();
        // assertSame proves the field holds the very view in the fragment's hierarchy, not a
        // separate or stale one.
        assertSame(settings.getView().findViewById(R.id.linearLayoutPolicyPrivacy), settings.linearLayoutPolicyPrivacy);
        // the privacy row opens the server's privacy page outside the app
        settings.linearLayoutPolicyPrivacy.performClick();
        // Intents are compared through toUri(0) because Intent has no value equality.
        assertEquals(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.SERVER_URL + "privacidad/")).toUri(0),
                shadowOf(activity).getNextStartedActivity().toUri(0));
        // the player has no drawer row: it opens only with a channel
        assertNull(activity.binding.navigationView.getMenu().findItem(R.id.nav_td_player));
    }

    @Test
    public void telegramItemOpensItsLink() throws Exception {
        MainActivity activity = start();

        // No idle is needed: the link's activity is already started when the selection returns.
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_telegram, 0);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://media-hub.example/tg", intent.getDataString());
    }
}
