/*
 * Splash screen that sets up app services and loads the server config before opening MainActivity.
 * onCreate creates the settings, request and auth singletons and starts a remote config fetch. It
 * then applies night mode, builds the ChannelSyncBridge loader and calls init, which picks a path
 * from the device model and the Google Play services status. After sign-in, setAuthenticated
 * starts a PreloadTask that waits about a second while a SplashWaitTimer polls its done flag; the
 * task's onPostExecute checks the network and calls loader.start. The ChannelsView callbacks let
 * showConfig store the server settings and gate entry on the version, and let setState show
 * errors.
 */
package com.zennelio.aronsports.pro.Splash.View;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.zennelio.aronsport.pro.R;
import com.zennelio.aronsports.pro.MainActivity;
import com.zennelio.aronsports.pro.Utils.StatusBarView;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import app.AdConfig;
import app.Constants;
import app.player.Encryptor;
import app.util.HeaderHelper;
import app.sync.contract.SyncContract;
import app.sync.contract.ChannelsView;
import app.sync.impl.ChannelSyncBridge;
import app.util.AppSettings;
import app.util.AuthHelper;
import app.util.RequestManager;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity
extends AppCompatActivity
implements ChannelsView, IUnityAdsInitializationListener {

	public StatusBarView statusBar;
	public RelativeLayout mainLayout;
	/**
	 * Created in onCreate before init runs; init, PreloadTask and the background threads call
	 * authenticate or start on it.
	 */
	public SyncContract loader;
	/**
	 * Decrypts the ads field in storeApiKeys.
	 */
	public Encryptor decryptor = new Encryptor();
	/**
	 * Shows the installed versionName, which is set only when Play services report success.
	 */
	public TextView versionText;
	/**
	 * Applies default settings and the defaults from R.xml.remote_conig_values, then fetches and
	 * activates. The completion listener is bound to this activity and ignores the result, so
	 * nothing here waits for the fetch.
	 */
	public void fetchRemoteConfig() {
		FirebaseRemoteConfig mFirebaseRemoteConfig  = FirebaseRemoteConfig.getInstance();
		FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
				.build();
		mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
		mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_conig_values);
		mFirebaseRemoteConfig.fetchAndActivate()
				.addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
					@Override
					public void onComplete(Task<Boolean> task) {
					}
				});
	}

	/**
	 * setDefaultNightMode sets the mode for the whole app, not only this activity.
	 */
	public final void applyNightMode() {
		if (AppSettings.isNightMode()) {
			AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
		} else {
			AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
		}
	}

	/**
	 * Calls each getInstance so the singletons are created early, with AppSettings and
	 * RequestManager given this activity as context, then starts the remote config fetch.
	 */
	public final void setupServices() {
		AppSettings.getInstance(this);
		RequestManager.getInstance(this);
		AuthHelper.getInstance();
		fetchRemoteConfig();
	}

	/**
	 * Decrypts the ad ids array and stores each id under its own key.
	 *
	 * @param encryptedApis encrypted string from the server's "ads" field
	 */
	public final void storeApiKeys(String encryptedApis) {
		// The decrypted bytes, read with the platform default charset, must form a JSON array of
		// at least seven strings. With only six, arr.getString(6) throws after the first six are
		// saved, and that exception, like any from decryption, is only logged. Indices 1 and 2 are
		// also copied into the AdConfig fields.
		try {
			byte[] decrypted = decryptor.decrypt(encryptedApis);
			String plaintext = new String(decrypted);
			JSONArray arr = new JSONArray(plaintext);
			AppSettings.saveString("ADMOBID", arr.getString(0));
			AppSettings.saveString("ADMOBIN", arr.getString(1));
			AppSettings.saveString("ADMOBBA", arr.getString(2));
			AppSettings.saveString("APPDLID", arr.getString(3));
			AppSettings.saveString("STARTID", arr.getString(4));
			AppSettings.saveString("APPNXID", arr.getString(5));
			AppSettings.saveString("UNITYID", arr.getString(6));
			AdConfig.ADMOB_INTERSTITIAL_ID = arr.getString(1);
			AdConfig.ADMOB_BANNER_ID = arr.getString(2);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final boolean isNetworkConnected() {
		// getActiveNetworkInfo returns null when there is no active network, and that case counts
		// as offline.
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni == null) {
			return false;
		}
		return ni.isConnected();
	}

	/**
	 * The dialog cannot be cancelled. Salir finishes the activity, and Reintentar finishes it and
	 * restarts it with the same intent, which reruns the whole splash flow.
	 */
	public final void showUnexpectedError() {
		com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this);
		builder.setTitle("\u00A1ERROR INESPERADO!");
		builder.setMessage("Por favor intente nuevamente o contacte al administrador");
		builder.setCancelable(false);
		builder.setNegativeButton("Salir", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				SplashActivity.this.finish();
			}
		});
		builder.setPositiveButton("Reintentar", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				SplashActivity.this.finish();
				SplashActivity.this.startActivity(SplashActivity.this.getIntent());
			}
		});
		builder.show();
	}

	/**
	 * doInBackground ignores the params. This method is called from a background thread in
	 * setAuthenticated, so the runnable is sent to the UI thread, and the wait timer is created
	 * and run there.
	 */
	public final void startPreload() {
		PreloadTask task = new PreloadTask();
		task.execute("", "", "");
		SplashWaitRunnable runnable = new SplashWaitRunnable(this,
				task);
		runOnUiThread(runnable);
	}

	@Override
	public void setState(int error) {
		showUnexpectedError();
		if (error == 0) {
			Toast.makeText(this, "Error de conexion a internet", Toast.LENGTH_LONG).show();
		} else if (error == 1) {
			Toast.makeText(this, "Error error inesperado", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void showConfig(String data) throws JSONException {
		final String url;
		JSONObject json = new JSONObject(data);
		JSONObject ok = json.getJSONObject("OK");
		String version = ok.getString("version");
		String pub = ok.getString("pub");
		String token = ok.getString("tk");
		String ads = ok.getString("ads");
		String modal = ok.getString("modal");
		int pubTipo = ok.getInt("pub_tipo");
		String pname = ok.getString("pname");
		String urlHola = ok.getString("url_hola");
		String ndep = ok.getString("ndep");
		String ldep = ok.getString("ldep");
		String bdep = ok.getString("bdep");
		String lpromo = ok.getString("lpromo");
		String ipromo = ok.getString("ipromo");
		int apromo = ok.getInt("apromo");
		AppSettings.saveString("VERSION", version);
		AppSettings.saveString("MODAL", modal);
		AppSettings.saveInt("PUBTIPO", pubTipo);
		AppSettings.saveString("PNAME", pname);
		AppSettings.saveString("TK", token);
		AppSettings.saveString("PUB", pub);
		AppSettings.saveString("URLHOLA", urlHola);
		AppSettings.saveString("NDEP", ndep);
		AppSettings.saveString("LDEP", ldep);
		AppSettings.saveString("BDEP", bdep);
		AppSettings.saveString("LPROMO", lpromo);
		AppSettings.saveString("IPROMO", ipromo);
		AppSettings.saveInt("APROMO", apromo);
		storeApiKeys(ads);
		url = ok.getString("url");
		// Continue only when the server's version string matches this build
		if (version.equals("1.0" + "-" + "com.zennelio.aronsport.pro")) {
			// For example, a server version of "1.0-com.zennelio.aronsport.pro" takes this branch.
			// The Timer fires once after 3000 ms on its own thread, so the activity switch is
			// posted back to the UI thread.
			Timer timer = new Timer();
			timer.schedule(new TimerTask() {

				@Override
				public void run() {
					SplashActivity.this.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							if (!AppSettings.isLoggedIn()) {
								SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
							} else {
								SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
							}
							// Finishing removes the splash from the back stack, so Back from
							// MainActivity does not return here.
							SplashActivity.this.finish();
						}
					});
				}
			}, 3000L);
		} else {
			// Any other version string, including one that differs only in case, shows a dialog
			// that cannot be cancelled. Instalar opens the server's url, and Salir just exits.
			androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
			builder.setTitle("\u00A1VERSI\u00D3N OBSOLETA!");
			builder.setMessage("Por favor instale la ultima version de Aron Sports Plus");
			builder.setCancelable(false);
			builder.setNegativeButton("Salir", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					SplashActivity.this.finish();
				}
			});
			builder.setPositiveButton("Instalar", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// The url comes from the server response, captured when showConfig ran.
					SplashActivity.this.finish();
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					SplashActivity.this.startActivity(intent);
				}
			});
			builder.show();
		}
	}

	@Override
	public void setAuthenticated(boolean result) {
		if (!result) {
			Log.w("GooglePlay1", "signInAnonymously:failure");
			Toast.makeText(this, "Authentication failed.", Toast.LENGTH_SHORT).show();
		}
		new Thread(new Runnable() {
			public void run() {
				SplashActivity.this.startPreload();
			}
		}).start();
	}

	/**
	 * Build.MODEL containing "AFT" is checked before the Play services result, so such devices
	 * never call authenticate, even when services are available. Any status other than success or
	 * update-required takes the same path: a fixed UID, then loader.start on a background thread.
	 */
	public final void init() {
		GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
		int result = googleAPI.isGooglePlayServicesAvailable(this);
		if (Build.MODEL.contains("AFT")) {
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					Constants.UID = "AFT123";
					// start runs off the UI thread here.
					SplashActivity.this.loader.start();
				}
			});
			thread.start();
		} else {
			if (result == ConnectionResult.SUCCESS) {
				// Sign-in comes first; the config is loaded later, through setAuthenticated and the
				// preload task.
				this.loader.authenticate();
				try {
					// The versionName comes from the package manager. If the lookup fails, the
					// error is logged and the version text keeps its layout value.
					String currentVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
					this.versionText.setText("V. "+currentVersion);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (result == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
				androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
				builder.setTitle("Actualizar");
				builder.setMessage("Aron Sports Plus no se ejecutará a menos que actualices los servicios de Google Play");
				builder.setCancelable(false);
				// Reintentar restarts the activity so that init checks Play services again.
				builder.setNegativeButton("Reintentar", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						SplashActivity.this.finish();
						SplashActivity.this.startActivity(SplashActivity.this.getIntent());
					}
				});
				builder.setPositiveButton("Actualizar", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The market URI needs a store app; without one, ActivityNotFoundException
						// falls back to the web page. Unlike the other buttons, this one does not
						// finish the activity.
						try {
							SplashActivity.this
									.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms")));
						} catch (android.content.ActivityNotFoundException anfe) {
							SplashActivity.this.startActivity(
									new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms")));
						}
					}
				});
				builder.show();
			} else {
				// Unlike the AFT branch, UID is set here on the UI thread before the thread
				// starts.
				Constants.UID = "AFT123";
				Thread thread = new Thread(new Runnable() {
					@Override
					public void run() {
						SplashActivity.this.loader.start();
					}
				});
				thread.start();
			}
		}
	}

	/**
	 * Unity Ads initialization callbacks; neither outcome is acted on.
	 */
	@Override
	public void onInitializationComplete() {
	}

	@Override
	public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		FirebaseAuth.getInstance();
		setupServices();
		// Night mode is applied after setupServices, because AppSettings.getInstance must have run
		// before isNightMode is read.
		applyNightMode();
		// The bridge is given this activity, which implements ChannelsView.
		this.loader = new ChannelSyncBridge(this);
		AppSettings.hideStatusBar(getWindow());
		statusBar = findViewById(R.id.statusBar);
		mainLayout = findViewById(R.id.mainLayout);
		versionText = findViewById(R.id.version);
		// The header is stored as a string, as onResume reads it back with getString.
		AppSettings.saveString("HEADER", "4");
		// init runs last, after loader and versionText exist, because it uses both.
		init();
	}

	@Override
	public void onResume() {
		// Reapplies the stored header on every resume, including the first one, after onCreate has
		// stored "4".
		super.onResume();
		HeaderHelper.applyHeader(AppSettings.getString("HEADER"), statusBar, mainLayout);
	}

	/**
	 * Waits about one second off the UI thread. SplashWaitTimer polls its done flag, and
	 * onPostExecute, on the UI thread, chooses between the offline dialog and loader.start.
	 */
	public class PreloadTask extends AsyncTask<String, String, String> {
		public boolean done = false;

		@Override
		public void onPostExecute(String result) {
			// Ends the wait timer's polling.
			this.done = true;
			// The network is checked only after the wait. When offline, a dialog that cannot be
			// cancelled appears, and its Reintentar restarts the splash.
			if (!SplashActivity.this.isNetworkConnected()) {
				androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(SplashActivity.this);
				builder.setTitle("\u00A1FALLA DE CONEXI\u00D3N!");
				builder.setMessage("La conexi\u00F3n a internet no esta disponible");
				builder.setCancelable(false);
				builder.setNegativeButton("Salir", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						SplashActivity.this.finish();
					}
				});
				builder.setPositiveButton("Reintentar", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						SplashActivity.this.finish();
						SplashActivity.this.startActivity(SplashActivity.this.getIntent());
					}
				});
				builder.show();
			} else {
				try {
					// Any Throwable from start is only logged, and the splash stays on screen with
					// no dialog.
					SplashActivity.this.loader.start();
				} catch (Throwable ex) {
					ex.printStackTrace();
				}
			}
		}

		@Override
		public void onPreExecute() {
			// done turns true once the task has run, in onPostExecute.
			this.done = false;
		}

		@Override
		public String doInBackground(String... params) {
			try {
				try {
					for(int i = 0; i < 10; ++i) {
						Thread.sleep(100L);
					}

					return null;
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (Throwable t) {
				return null;
			}

			return null;
		}

		/**
		 * SplashWaitTimer reads this each time its countdown ends.
		 */
		public boolean isDone() {
			return done;
		}
	}

}
