package com.zennelio.aronsports.pro.M3U.View;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennelio.aronsport.pro.R;

/**
 * Takes a playlist address and opens M3UChanel with it as the "url" argument. The address is
 * passed as typed: an empty or bad one is reported by M3UChanel's own error toast.
 */
public class M3UFragment extends Fragment {

    @BindView(R.id.btn_cont)
    public Button btn_cont;
    @BindView(R.id.editTextUrlVacio)
    public EditText editTextUrlVacio;

    public M3UFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_m3_u, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.btn_cont)
    public void setM3u() {
        Bundle bundle = new Bundle();
        bundle.putString("url", editTextUrlVacio.getText().toString().trim());
        Navigation.findNavController(btn_cont).navigate(R.id.nav_m3u_chanel, bundle);
    }

    // The same pages the drawer's Facebook, Telegram and Instagram entries open.
    @OnClick(R.id.btn_fb)
    public void openFacebook() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://media-hub.example/fb")));
    }

    @OnClick(R.id.btn_tg)
    public void openTelegram() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://media-hub.example/tg")));
    }

    @OnClick(R.id.btn_ig)
    public void openInstagram() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://media-hub.example/ig")));
    }
}
