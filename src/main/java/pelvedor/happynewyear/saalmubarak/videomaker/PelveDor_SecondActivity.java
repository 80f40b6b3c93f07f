/*
 * Shows a grid of effect thumbnails and opens ThirdActivity with the tapped position and a frame
 * value taken from the launching intent. When PelveDor_Const.isActive_adMob is set, onCreate also
 * adds a banner at the bottom and shows a full-screen promo dialog whose texts and images come
 * from default shared preferences. Both the promo image and its install button open
 * PelveDor_Const.QUREKA_LINK in a custom tab. If there is no network at creation time, a dialog
 * offers a retry that goes back to AdViewStartActivity. Both dialogs are kept in fields so
 * onDestroy can dismiss whichever ones exist.
 */
package pelvedor.happynewyear.saalmubarak.videomaker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;

import pelvedor.happynewyear.saalmubarak.videomaker.adapter.GridAdapter;

public class PelveDor_SecondActivity extends Activity implements
		AdapterView.OnItemClickListener, android.view.View.OnClickListener {
	GridView grid;
GridAdapter adp;
LinearLayout lin_ad_back;
/**
 * Read once in onCreate and passed on unchanged with every grid tap.
 */
int frame;
	/**
	 * promoDialog exists only when the ads flag is on, and dial only when the device was offline
	 * in onCreate, so either can stay null.
	 */
	Dialog promoDialog, dial;
ImageView ImgAppPromo;
ImageView ImgAppLogo;
	TextView ImgInstall;;

TextView txtAppName, txtAppShortDesc,txtMessage,AddAppName;
SharedPreferences preferences;
TextView txtNativeBannerPlay;
ImageView imageAdLogo;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.second);

	// Falls back to 101 when the caller passed no "frame" extra.
	frame = getIntent().getIntExtra("frame", 101);

	preferences = PreferenceManager.getDefaultSharedPreferences(PelveDor_SecondActivity.this);

	if (PelveDor_Const.isActive_adMob) {
		// Any exception in the banner or promo setup is caught and ignored, so the grid setup
		// further down still runs.
		try {
			RelativeLayout relative_adBanner = findViewById(R.id.banner_adView);
			Banner startAppBanner = new Banner(PelveDor_SecondActivity.this);
			// The banner wraps its content, is centred horizontally and is pinned to the bottom of
			// the banner container.
			RelativeLayout.LayoutParams bannerParameters =
					new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
			bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			relative_adBanner.addView(startAppBanner, bannerParameters);

			// The promo dialog uses a full-screen theme and a transparent window background, so
			// only its layout is visible.
			promoDialog = new Dialog(PelveDor_SecondActivity.this, android.R.style.Theme_Black_NoTitleBar);
			promoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			promoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			promoDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
			promoDialog.setContentView(R.layout.ads_interstitialads);

			ImgAppPromo = promoDialog.findViewById(R.id.ImgAppPromo);
			ImgAppLogo = promoDialog.findViewById(R.id.ImgAppLogo);
			txtAppShortDesc = promoDialog.findViewById(R.id.txtAppShortDesc);
			txtAppName = promoDialog.findViewById(R.id.txtAppName);

			// Each value defaults to "" when the key is missing, and the matching view is changed
			// only for a non-empty value, so otherwise the layout's own text or image stays.
			String Q_Title = preferences.getString("Q_Title", "");
			String Q_Desc = preferences.getString("Q_Desc", "");
			String Q_AppLogo = preferences.getString("Q_AppLogo", "");
			String Q_InterImage = preferences.getString("Q_InterImage", "");

			if (!Q_Title.equalsIgnoreCase(""))
			{
				txtAppName.setText(Q_Title);
			}

			if (!Q_Desc.equalsIgnoreCase(""))
			{
				txtAppShortDesc.setText(Q_Desc);
			}

			// Picasso loads the image URL asynchronously into the view.
			if (!Q_AppLogo.equalsIgnoreCase(""))
			{
				Picasso.get()
						.load(Q_AppLogo)
						.into(ImgAppLogo);
			}

			if (!Q_InterImage.equalsIgnoreCase(""))
			{
				Picasso.get()
						.load(Q_InterImage)
						.into(ImgAppPromo);
			}

			// The promo image and the install button act the same way: open the link in a custom
			// tab with a primary-colour toolbar, then close the promo.
			ImgAppPromo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
					builder.setToolbarColor(ContextCompat.getColor(PelveDor_SecondActivity.this, R.color.colorPrimary));
					CustomTabsIntent customTabsIntent = builder.build();
					// Restricts the custom tab intent to one browser package.
					customTabsIntent.intent.setPackage("com.android.chrome");
					customTabsIntent.launchUrl(PelveDor_SecondActivity.this, Uri.parse(PelveDor_Const.QUREKA_LINK));
					promoDialog.dismiss();
				}
			});

			ImgInstall = promoDialog.findViewById(R.id.ImgInstall);
			ImgInstall.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
					builder.setToolbarColor(ContextCompat.getColor(PelveDor_SecondActivity.this, R.color.colorPrimary));
					CustomTabsIntent customTabsIntent = builder.build();
					customTabsIntent.intent.setPackage("com.android.chrome");
					customTabsIntent.launchUrl(PelveDor_SecondActivity.this, Uri.parse(PelveDor_Const.QUREKA_LINK));
					promoDialog.dismiss();
				}
			});

			ImageView ImgClose = promoDialog.findViewById(R.id.ImgClose);
			ImgClose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					promoDialog.dismiss();
				}
			});

			promoDialog.show();
		} catch (Exception e) {

		}
	}

	//******* no connection - offer a retry ************//
	if (!isOnline()) {
		// Connectivity is checked only once, here, so the dialog won't appear if the connection
		// drops later.
		dial = new Dialog(PelveDor_SecondActivity.this);
		dial.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dial.setContentView(R.layout.no_internet_dialog);
		dial.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Tapping outside closes the dialog without a retry, and the grid stays usable.
		dial.setCanceledOnTouchOutside(true);

		Button btnTryAgain = dial.findViewById(R.id.btn_try_again);
		btnTryAgain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dial.dismiss();
				Intent intent = new Intent(PelveDor_SecondActivity.this, AdViewStartActivity.class);
				// If AdViewStartActivity is already in the back stack, CLEAR_TOP removes every
				// activity above it, including this one.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
		dial.show();
	}
// The grid is set up in every case, whatever happened with the ads or the network check.
grid = findViewById(R.id.gridEffects);
lin_ad_back = findViewById(R.id.lin_ad_back);
lin_ad_back.setOnClickListener(this);
// The adapter takes UtillConstant.thumb_png, and the tapped grid position is an index into that
// list.
adp = new GridAdapter(this, UtillConstant.thumb_png);
grid.setAdapter(adp);
grid.setOnItemClickListener(this);
	}

@Override
public void onClick(View view) {
	// Only the back layout is handled, and clicks from any other view are ignored.
	switch (view.getId()) {
	case R.id.lin_ad_back:
		finish();
		break;

	default:
		break;
	}

}

@Override
public void onItemClick(AdapterView<?> av, View v, int position, long id) {
	// Tapping the third cell of a screen opened without a frame extra sends data=2 and frame=101.
	Intent in = new Intent(this, ThirdActivity.class);
	in.putExtra("data", position);
	in.putExtra("frame", frame);
	startActivity(in);
	// With the ads flag on, an interstitial is requested on every tap, right after ThirdActivity
	// is started.
	if (PelveDor_Const.isActive_adMob) {
		StartAppAd.showAd(this);
	}
}

@Override
protected void onDestroy() {
	// A dialog still showing would leak this screen's window.
	if (promoDialog != null) {
		promoDialog.dismiss();
	}
	if (dial != null) {
		dial.dismiss();
	}
	super.onDestroy();
}

@Override
public void onBackPressed() {
	// The default super.onBackPressed also finishes the activity.
	finish();
	super.onBackPressed();
}

	//******* check net connection **********//
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// No active network gives null, which counts as offline; a connection that is still being
		// set up counts as online.
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}
}
