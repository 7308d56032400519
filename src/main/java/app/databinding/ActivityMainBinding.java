package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.zennelio.aronsport.pro.R;

/**
 * View binding of activity_main, written by hand because the Maven build generates none: the
 * DrawerLayout root and the NavigationView that holds the drawer menu.
 */
public final class ActivityMainBinding {

    public final DrawerLayout rootView;
    public final NavigationView navigationView;

    private ActivityMainBinding(DrawerLayout rootView, NavigationView navigationView) {
        this.rootView = rootView;
        this.navigationView = navigationView;
    }

    public DrawerLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_main, null, false);
        return new ActivityMainBinding((DrawerLayout) root, root.findViewById(R.id.navigationView));
    }
}
