/*
 * ButterKnife.bind creates this binding. Its constructor finds the required toolbar in the view
 * and stores it in MainActivity.toolbar, and unbind does nothing.
 */
package com.zennelio.aronsports.pro;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.zennelio.aronsport.pro.R;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity_ViewBinding(MainActivity mainActivity, View view) {
        mainActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
    }
}
