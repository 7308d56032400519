package com.zennelio.aronsports.pro.Home;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.appnext.base.Appnext;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.zennelio.aronsport.pro.R;
import com.zennelio.aronsports.pro.MainActivity;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import app.AdConfig;
import app.util.AppSettings;

public class HomeFragment extends Fragment {

    public WebView webView;
    public static MainActivity activity;
    public BannerView bannerView;
    public Context context;
    public int adType =0;
    public BannerListener bannerListener = new BannerListener();

    public HomeFragment() {

        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // Register a callback to handle the back button press.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showExitDialog(HomeFragment.this.context);
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }


    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.main, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        if (searchItem != null) {
            searchItem.setVisible(false);
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Ad settings are read here rather than in onAttach; which ad network is set up depends on
        // adType.
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        adType= AppSettings.getInt("PUBTIPO");
        // The static activity is assigned only here, so the exit dialog's "Si" button works only
        // after this fragment has created its view once.
        activity= (MainActivity) getActivity();
        UnityAds.initialize( getContext(), AppSettings.getString("UNITYID"),  false);

        // Only adType 1 sets up Appodeal and only 3 sets up Appnext. Unity Ads is set up above for
        // every type, because adType 4 falls back to a Unity banner.
        if (adType ==1) {
            String idapp= AppSettings.getString("APPDLID");
            Log.e("TAG", "onCreateView: id Apodeal "+ idapp );
            Appodeal.initialize(requireActivity(), idapp,  0, true);
            Appodeal.initialize(requireActivity(), idapp, Appodeal.INTERSTITIAL, true);
            Appodeal.initialize(requireActivity(), idapp, Appodeal.BANNER, true);



        } else if (adType ==3) {
            Appnext.init(getContext());
        }

        // The WebView is set up before the banner, and both need the inflated view. Without a
        // network the WebView is hidden but the banner is still requested.
        setupWebView(view);
        setupAdMobBanner(view);
        return view;
    }

    /**
     * Asks before leaving. "Si" moves the task to the background and finishes the activity. "No"
     * only closes the dialog. Because the dialog cannot be cancelled, Back or an outside tap will
     * not close it.
     */
    @SuppressLint("AlertDialogBuilderUsage")
    public static void showExitDialog(Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder.setMessage("¿Deseas salir de Aron Sports Plus?");

        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Si", (dialog, which) -> {
            activity.moveTaskToBack(true);
            activity.finish();
        });

        alertDialogBuilder.setNegativeButton("No", (dialog, which) -> {
            dialog.dismiss();
        });

        alertDialogBuilder.create().show();
    }
    public class UrlLoadingWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * The page loads only when a network is connected or connecting. Otherwise the WebView is
     * hidden and no URL is requested.
     */
    public final void setupWebView(View view) {
        webView = view.findViewById(R.id.webView);
        ConnectivityManager cm = (ConnectivityManager) requireActivity()
                .getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);


        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            webView.setWebViewClient(new UrlLoadingWebViewClient());
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setCacheMode(android.webkit.WebSettings.LOAD_DEFAULT);
            webView.setVisibility(View.VISIBLE);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            String url = AppSettings.getString("URLHOLA");
            // Links are opened outside the app
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Intent startActivityIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                    try {
                        view.getContext().startActivity(startActivityIntent);
                    } catch (ActivityNotFoundException e) {
                        // nothing opens it; the page stays as it is
                    }
                    return  true;
                }
            });
            webView.loadUrl( url);
        } else {
            webView.setVisibility(View.GONE);
        }
    }

    public class BannerListener implements BannerView.IListener {

        @Override
        public void onBannerLoaded(BannerView bannerAdView) {
        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
        }

        @Override
        public void onBannerClick(BannerView bannerAdView) {
        }

        @Override
        public void onBannerLeftApplication(BannerView bannerAdView) {
        }
    }



    /**
     * The AdMob banner goes into the R.id.adView container. If it fails to load and adType is 4, a
     * Unity banner is added to the same container as well.
     */
    public final void setupAdMobBanner(View view) {
        AdRequest adRequest;
        AdView mAdView;
        mAdView = new AdView(getContext());
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(AdConfig.ADMOB_BANNER_ID);
        adRequest = new AdRequest.Builder().build();
        if (mAdView.getAdSize() != null || mAdView.getAdUnitId() != null) {
            mAdView.loadAd(adRequest);
        }

        LinearLayout adContainerView = view.findViewById(R.id.adView);
        adContainerView.addView(mAdView);
        mAdView.setAdListener(new AdListener() {

            @Override
            public void onAdClicked() {
                // Código que se ejecuta cuando el usuario hace clic en un anuncio.
                // Puede estar vacío si tu aplicación no requiere lógica personalizada para esta devolución de llamada.
            }

            @Override
            public void onAdClosed() {
                // Código que se ejecuta cuando el usuario cierra un anuncio y vuelve a tu aplicación.
                // Puede estar vacío si tu aplicación no requiere lógica personalizada para esta devolución de llamada.

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Código que se ejecuta cuando una solicitud de anuncio falla.
                if (adType ==1) {
                    onAdFailureNoop(); // No se implementó la lógica de error de carga del banner.
                } else if (adType ==2) {
                    // No se implementó la lógica de error de carga del banner.
                } else if (adType ==3) {
                    // No se implementó la lógica de error de carga del banner.
                } else if (adType ==4) {
                    // view is the fragment's root, and addBannerView looks up R.id.adView inside
                    // it.
                    addBannerView(view);
                }
            }

            @Override
            public void onAdLoaded() {
                // Código que se ejecuta cuando un anuncio se carga correctamente.
                // Puede estar vacío si tu aplicación no requiere lógica personalizada para esta devolución de llamada.
            }

            @Override
            public void onAdOpened() {
                // Código que se ejecuta cuando el usuario hace clic en un anuncio y se abre un overlay.
                // Puede estar vacío si tu aplicación no requiere lógica personalizada para esta devolución de llamada.
            }
        });
    }

    public final void onAdFailureNoop() {
    }

    public final void addBannerView(View rootView) {
        // The Unity banner is 320 by 50 and uses the placement "Banner_Android". Its listener
        // callbacks do nothing.
        bannerView = new BannerView(requireActivity(), "Banner_Android", new UnityBannerSize(320, 50));

        bannerView.setListener(bannerListener);
        bannerView.load();
        LinearLayout adContainer = rootView.findViewById(R.id.adView);
        adContainer.addView(bannerView);
    }
}
