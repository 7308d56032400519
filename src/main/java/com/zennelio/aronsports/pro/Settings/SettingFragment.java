package com.zennelio.aronsports.pro.Settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennelio.aronsport.pro.R;

import app.Constants;

/**
 * The settings screen (drawer destination nav_setting): its privacy-policy row is bound by
 * SettingFragment_ViewBinding and opens the server's privacy page.
 */
public class SettingFragment extends Fragment {

    @BindView(R.id.linearLayoutPolicyPrivacy)
    public LinearLayout linearLayoutPolicyPrivacy;

    public SettingFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        ButterKnife.bind(this, view);
        // the privacy policy opens outside the app, at the app's server
        linearLayoutPolicyPrivacy.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(Constants.SERVER_URL + "privacidad/"))));
        return view;
    }
}
