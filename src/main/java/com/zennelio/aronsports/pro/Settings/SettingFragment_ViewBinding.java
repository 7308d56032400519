/*
 * Binds the settings fragment's privacy-policy layout from the inflated view when constructed;
 * unbind does nothing, so the bound field is never cleared.
 */
package com.zennelio.aronsports.pro.Settings;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.zennelio.aronsport.pro.R;

import butterknife.internal.Utils;

public class SettingFragment_ViewBinding implements Unbinder {

    public SettingFragment_ViewBinding(SettingFragment t, View view) {

        // findRequiredViewAsType throws if the id is missing from the view or the view is not a
        // LinearLayout.
        t.linearLayoutPolicyPrivacy = Utils.findRequiredViewAsType(view, R.id.linearLayoutPolicyPrivacy, "field 'linearLayoutPolicyPrivacy'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
