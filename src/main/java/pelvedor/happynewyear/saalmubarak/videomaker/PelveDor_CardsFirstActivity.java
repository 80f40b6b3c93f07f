/*
 * Shows a grid of card thumbnails and opens the second card screen for the tapped one, passing
 * along the tapped position and the frame value this screen received. On creation, when the ad
 * flag in PelveDor_Const is set, it adds a banner at the bottom and shows a full-screen promo
 * dialog whose texts and images come from default shared preferences. If no network is found, a
 * second dialog offers a retry that goes back to AdViewStartActivity. Both dialogs are held in
 * fields so onDestroy can dismiss them.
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

/**
 * One object handles both grid item taps and view clicks; the grid and the back layout register
 * this activity as their listener at the end of onCreate.
 */
public class PelveDor_CardsFirstActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {
    GridView grid;
    GridAdapter adp;
    /**
     * Set to the last tapped grid position in onItemClick.
     */
    int next_pos;
    /**
     * Read from the launching intent in onCreate, 101 when the caller sent no frame extra, and
     * forwarded unchanged to the second screen.
     */
    int frame;
    LinearLayout lin_ad_back;
    /**
     * Each stays null when its branch in onCreate does not run, or when an exception is thrown
     * before promoDialog is assigned.
     */
    Dialog promoDialog, netDialog;
    ImageView ImgAppPromo, ImgAppLogo;
    TextView txtAppName, txtAppShortDesc, ImgInstall,txtMessage;
    ImageView imageAdLogo;
    TextView AddAppName,txtNativeBannerPlay;
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cardfirstactivity);

        Intent intent = getIntent();
        frame = intent.getIntExtra("frame", 101);
        preferences= PreferenceManager.getDefaultSharedPreferences(PelveDor_CardsFirstActivity.this);
        if (PelveDor_Const.isActive_adMob) {
            // Any exception while building the banner or the promo dialog is caught and ignored,
            // so the network check and the grid setup below still run.
            try {
                RelativeLayout bannerAdView = findViewById(R.id.banner_adView);
                Banner banner = new Banner(this);
                // The banner is sized to its content, centred horizontally and pinned to the
                // bottom of the banner_adView container.
                RelativeLayout.LayoutParams bannerParameters =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
                bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bannerAdView.addView(banner, bannerParameters);

                // Full-screen promo dialog filled from the stored promo settings
                promoDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
                // The title feature has to be requested before setContentView, which is why this
                // call comes first.
                promoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                promoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                promoDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                promoDialog.setContentView(R.layout.ads_interstitialads);

                ImgAppPromo = promoDialog.findViewById(R.id.ImgAppPromo);
                ImgAppLogo = promoDialog.findViewById(R.id.ImgAppLogo);
                txtAppShortDesc=promoDialog.findViewById(R.id.txtAppShortDesc);
                txtAppName=promoDialog.findViewById(R.id.txtAppName);
                // Each setting defaults to an empty string, and an empty value is skipped by the
                // checks below, so the layout's own text or image stays in place.
                String stringAppTitle = preferences.getString("Q_Title", "");
                String stringAppDesc = preferences.getString("Q_Desc", "");
                String stringAppLogo = preferences.getString("Q_AppLogo", "");
                String stringInterImage = preferences.getString("Q_InterImage", "");
                if (!stringAppTitle.equalsIgnoreCase(""))
                {
                    txtAppName.setText(stringAppTitle);
                }
                if (!stringAppDesc.equalsIgnoreCase(""))
                {
                    txtAppShortDesc.setText(stringAppDesc);
                }
                if (!stringAppLogo.equalsIgnoreCase(""))
                {
                    // Picasso loads the stored URL into the view in the background, so the dialog
                    // can show before the image arrives.
                    Picasso.get().load(stringAppLogo).into(ImgAppLogo);
                }
                if (!stringInterImage.equalsIgnoreCase(""))
                {
                    Picasso.get().load(stringInterImage).into(ImgAppPromo);
                }

                // The promo image and the install button run identical steps: open
                // PelveDor_Const.QUREKA_LINK in a custom tab tinted with colorPrimary, limited to
                // one browser package by setPackage, then close the dialog.
                ImgAppPromo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        builder.setToolbarColor(ContextCompat.getColor(PelveDor_CardsFirstActivity.this, R.color.colorPrimary));
                        CustomTabsIntent customTabsIntent = builder.build();
                        customTabsIntent.intent.setPackage("com.android.chrome");
                        customTabsIntent.launchUrl(PelveDor_CardsFirstActivity.this, Uri.parse(PelveDor_Const.QUREKA_LINK));
                        promoDialog.dismiss();
                    }
                });
                ImgInstall = promoDialog.findViewById(R.id.ImgInstall);
                ImgInstall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        builder.setToolbarColor(ContextCompat.getColor(PelveDor_CardsFirstActivity.this, R.color.colorPrimary));
                        CustomTabsIntent customTabsIntent = builder.build();
                        customTabsIntent.intent.setPackage("com.android.chrome");
                        customTabsIntent.launchUrl(PelveDor_CardsFirstActivity.this, Uri.parse(PelveDor_Const.QUREKA_LINK));
                        promoDialog.dismiss();
                    }
                });

                ImageView ImgClose = promoDialog.findViewById(R.id.ImgClose);
                ImgClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        promoDialog.dismiss();
                    }
                });
                // Shown before the network check, so when offline the no-internet dialog is shown
                // after it.
                promoDialog.show();
            } catch (Exception e) {
            }
        }

        // Runs whether or not the ad branch ran; touching outside the dialog closes it without
        // retrying.
        if (isOnline() == false) {
            netDialog = new Dialog(this);
            netDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            netDialog.setContentView(R.layout.no_internet_dialog);
            netDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            netDialog.setCanceledOnTouchOutside(true);
            Button btn_try_again = netDialog.findViewById(R.id.btn_try_again);
            btn_try_again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    netDialog.dismiss();
                    // With CLEAR_TOP, if AdViewStartActivity is already in the task, the
                    // activities above it, this one included, are finished instead of stacking a
                    // new copy.
                    Intent intent = new Intent(PelveDor_CardsFirstActivity.this,
                            AdViewStartActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
            netDialog.show();
        }

        grid = findViewById(R.id.gridEffects);

        lin_ad_back = findViewById(R.id.lin_ad_back);
        lin_ad_back.setOnClickListener(this);

        // The tapped position handed to the second screen follows this adapter's item order, so
        // the two screens must agree on that numbering.
        adp = new GridAdapter(this, UtillConstant.card_thumb_png);
        grid.setAdapter(adp);
        grid.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back layout is handled; it closes this screen the same way the back key does.
        switch (v.getId()) {
            case R.id.lin_ad_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        next_pos = position;

        Intent it = new Intent(PelveDor_CardsFirstActivity.this,
                PelveDor_CardsSecondActivity.class);
        // For example, tapping the third thumbnail sends data 2 together with the frame read in
        // onCreate.
        it.putExtra("data", position);
        it.putExtra("frame", frame);
        startActivity(it);

        // Requested right after the next screen is started, and only under the same ad flag that
        // guards the banner and promo dialog.
        if (PelveDor_Const.isActive_adMob) {
            StartAppAd.showAd(PelveDor_CardsFirstActivity.this);
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing would leak this screen's window.
        if (promoDialog != null) {
            promoDialog.dismiss();
        }
        if (netDialog != null) {
            netDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // finish runs before the default back handling, which would also finish this activity.
        finish();
        super.onBackPressed();
    }

    /**
     * Uses the older NetworkInfo API: no active network gives false, and a network that is still
     * connecting already counts as online.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
