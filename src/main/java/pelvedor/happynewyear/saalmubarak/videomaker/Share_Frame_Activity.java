/*
 * Shows a saved greeting image and lets the user share it. onCreate reads a file name and frame
 * type from the launching intent (saveAndShare writes the PNG and sends exactly these extras),
 * builds the file path in the folder for that type and previews it through loadBitmap. It then
 * wires buttons that send the file as a FileProvider content URI, either to one social app found
 * by a package check and a class-name match, or through the system chooser. When the ad flag is
 * on, it also loads one StartApp native ad into the layout and shows a promo dialog filled from
 * shared preferences. file_type, set in onCreate, is the state every share click reads, so it must
 * be set before any button is used.
 */
package pelvedor.happynewyear.saalmubarak.videomaker;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.squareup.picasso.Picasso;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import pelvedor.happynewyear.saalmubarak.videomaker.util.FileUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class Share_Frame_Activity extends Activity {

    LinearLayout rel_instagram, rel_twitter, rel_whatsapp, rel_facebook, rel_more;
    LinearLayout lin_main, lin_backbtn, lin_homebtn;
    ImageView imgView_back_image;
    TextView txtAppName, txtAppShortDesc, txtnavshare, ImgInstall, txtNativeBannerPlay, txtMessage, AddAppName;
    ImageView ImgAppLogo, ImgAppPromo, imageAdLogo;
    /**
     * File name only, with no folder; it comes from the "name" extra and is joined to the folder
     * chosen by type_frame_cards.
     */
    String name;
    boolean filter_img;
    /**
     * The image to share; all five share buttons turn it into a content URI, so it must be
     * non-null before a click.
     */
    File file_type;
    /**
     * Reused by the Instagram, Twitter and WhatsApp handlers; the Facebook and "more" handlers
     * declare a local intent of the same name instead.
     */
    Intent shareIntent;
    List<ResolveInfo> activityList;
    Context context;
    SharedPreferences preferences;
    String type_frame_cards;
    String strImg;
    PackageManager pm;
    /**
     * Kept as a field so onDestroy can dismiss it; it stays null when the ad flag is off.
     */
    Dialog promoDialog;
    LinearLayout lin_ad_back;

    private StartAppAd startAppAd = new StartAppAd(this);
    private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
    /**
     * Runs when the native ad request from onCreate finishes. It looks up nativeAdLayout in the
     * activity's content view, so the request must start after setContentView.
     */
    private AdEventListener nativeAdListener = new AdEventListener() {
        @Override
        public void onReceiveAd(Ad ad) {
            ArrayList<NativeAdDetails> adsList = startAppNativeAd.getNativeAds();
            NativeAdDetails nativeAd = null;
            // Only one ad is requested, so only the first entry is used; an empty list leaves the
            // layout untouched.
            if (adsList.size() > 0) {
                nativeAd = adsList.get(0);
            }
            if (nativeAd == null)
                // Couldn't get an ad
                return;
            LinearLayout nativeAdLayout = findViewById(R.id.nativeAdLayout);

            ImageView image = new ImageView(Share_Frame_Activity.this);
            image.setImageBitmap(nativeAd.getImageBitmap());
            nativeAdLayout.addView(image);

            TextView title = new TextView(Share_Frame_Activity.this);
            title.setText("Title: " + nativeAd.getTitle() + "\n\n");
            title.setTextColor(Color.WHITE);
            nativeAdLayout.addView(title);

            // Hands the whole layout to the SDK, so the SDK handles taps on it as ad clicks.
            nativeAd.registerViewForInteraction(nativeAdLayout);
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            // On failure, a text line goes into the same layout in place of the ad.
            LinearLayout nativeAdLayout = findViewById(R.id.nativeAdLayout);
            TextView error = new TextView(Share_Frame_Activity.this);
            error.setText("Error while loading Native Ad");
            nativeAdLayout.addView(error);
        }
    };


    // Reads the image behind the given URL string; returns null if it can't be read
    public Bitmap loadBitmap(String url)
    {
        Bitmap bm = null;
        InputStream is = null;
        BufferedInputStream bis = null;
        try
        {
            URLConnection conn = new URL(url).openConnection();
            conn.connect();
            is = conn.getInputStream();
            // decodeStream returns null rather than throwing when the bytes are not an image, so a
            // null result covers both undecodable data and caught I/O errors.
            bis = new BufferedInputStream(is, 8192);
            bm = BitmapFactory.decodeStream(bis);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // Closing in finally releases the streams even when the connect or the decode fails; a
            // failed close is only printed.
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bm;
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (isTablet(getApplicationContext())) {
            setContentView(R.layout.share_frame_activity);
        } else {
            setContentView(R.layout.share_frame_activity);
        }

        // Kept for the click handlers, which build FileProvider URIs from it.
        context = this;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Ad and promo setup runs only when the flag in PelveDor_Const is on.
        if (PelveDor_Const.isActive_adMob) {
            try {

                // Asks for one ad with its image downloaded; the result arrives in
                // nativeAdListener.
                startAppNativeAd.loadAd(new NativeAdPreferences()
                        .setAdsNumber(1)
                        .setAutoBitmapDownload(true)
                        .setPrimaryImageSize(4), nativeAdListener);

                // Full-screen dialog with a transparent background, so only the promo layout shows
                // over the screen.
                promoDialog = new Dialog(Share_Frame_Activity.this, android.R.style.Theme_Black_NoTitleBar);
                promoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                promoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                promoDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

                promoDialog.setContentView(R.layout.ads_interstitialads);
                ImgAppPromo = promoDialog.findViewById(R.id.ImgAppPromo);
                ImgAppLogo = promoDialog.findViewById(R.id.ImgAppLogo);
                txtAppShortDesc = promoDialog.findViewById(R.id.txtAppShortDesc);
                txtAppName = promoDialog.findViewById(R.id.txtAppName);

                // Promo content comes from default shared preferences. An empty stored value,
                // which is also the default for a missing key, leaves the layout's own text or
                // image in place.
                String IS_title = preferences.getString("Q_Title", "");
                String IS_desc = preferences.getString("Q_Desc", "");
                String IS_AppImage = preferences.getString("Q_AppLogo", "");
                String IS_InterImage = preferences.getString("Q_InterImage", "");


                if (!IS_title.equalsIgnoreCase("")) {
                    txtAppName.setText(IS_title);
                }

                if (!IS_desc.equalsIgnoreCase("")) {
                    txtAppShortDesc.setText(IS_desc);
                }

                if (!IS_AppImage.equalsIgnoreCase("")) {
                    // Picasso loads the image asynchronously into the view.
                    Picasso.get().load(IS_AppImage).into(ImgAppLogo);
                }

                if (!IS_InterImage.equalsIgnoreCase("")) {
                    Picasso.get().load(IS_InterImage).into(ImgAppPromo);
                }
                // The promo image and the install button both open the same page in a custom tab
                // restricted to one browser package, then close the dialog.
                ImgAppPromo.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        builder.setToolbarColor(ContextCompat.getColor(Share_Frame_Activity.this, R.color.colorPrimary));
                        CustomTabsIntent customTabsIntent = builder.build();

                        // and launch the desired Url with CustomTabsIntent.launchUrl()
                        customTabsIntent.intent.setPackage("com.android.chrome");
                        customTabsIntent.launchUrl(Share_Frame_Activity.this, Uri.parse("https://quiz.example"));

                        promoDialog.dismiss();

                    }
                });
                ImgInstall = promoDialog.findViewById(R.id.ImgInstall);
                ImgInstall.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        builder.setToolbarColor(ContextCompat.getColor(Share_Frame_Activity.this, R.color.colorPrimary));
                        CustomTabsIntent customTabsIntent = builder.build();

                        // and launch the desired Url with CustomTabsIntent.launchUrl()
                        customTabsIntent.intent.setPackage("com.android.chrome");
                        customTabsIntent.launchUrl(Share_Frame_Activity.this, Uri.parse("https://quiz.example"));
                        promoDialog.dismiss();
                    }
                });

                // Closing only dismisses the dialog; nothing is opened.
                ImageView ImgClose = promoDialog.findViewById(R.id.ImgClose);
                ImgClose.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        promoDialog.dismiss();
                    }
                });


                // The catch below swallows any failure in the ad or dialog setup, so the share
                // screen still finishes setting up.
                promoDialog.show();
            } catch (Exception ex) {
            }



        }

        lin_backbtn = findViewById(R.id.lin_backbtn);
        lin_homebtn = findViewById(R.id.lin_homebtn);
        imgView_back_image = findViewById(R.id.imgView_back_image);
        lin_main = findViewById(R.id.lin_main);
        rel_instagram = findViewById(R.id.lin_insta);
        rel_twitter = findViewById(R.id.lin_twitter);
        rel_whatsapp = findViewById(R.id.lin_whatsapp);
        rel_facebook = findViewById(R.id.lin_facebook);
        rel_more = findViewById(R.id.lin_more);
        lin_backbtn = findViewById(R.id.lin_backbtn);
        lin_homebtn = findViewById(R.id.lin_homebtn);
        txtnavshare = findViewById(R.id.txtnavshare);

        // These extras come from saveAndShare. Without extras, name and type_frame_cards stay null
        // and filter_img stays false.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            name = extras.getString("name");
            filter_img = extras.getBoolean("Filer_Image");
            type_frame_cards = extras.getString("type_frame");
        }

        if (type_frame_cards.equalsIgnoreCase("Christmas_Cards")) {

            if (filter_img) {
                file_type = new File(FileUtil.getBirthdayCards() + "/" + name);
                strImg = Uri.parse("file://" + FileUtil.getBirthdayCards() + "/" + name).toString();
            } else {

                file_type = new File(FileUtil.getBirthdayCards() + "/" + name);
                strImg = Uri.parse("file://" + FileUtil.getBirthdayCards() + "/" + name).toString();

            }

        } else if (type_frame_cards.equalsIgnoreCase("Christmas_Frame")) {

            if (filter_img) {
                file_type = new File(FileUtil.getBirthdayPhotoFrame() + "/" + name);
                strImg = Uri.parse("file://" + FileUtil.getBirthdayPhotoFrame() + "/" + name).toString();
            } else {
                file_type = new File(FileUtil.getBirthdayPhotoFrame() + "/" + name);
                strImg = Uri.parse("file://" + FileUtil.getBirthdayPhotoFrame() + "/" + name).toString();
            }
        }


        imgView_back_image.setImageBitmap(loadBitmap(strImg));

        lin_backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only closes this screen and returns to whatever is below it.
                Share_Frame_Activity.this.finish();
            }
        });

        lin_homebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes this screen, then starts AdViewStartActivity with CLEAR_TOP, so any
                // activities above an existing instance of it in the task are removed.
                Share_Frame_Activity.this.finish();

                Intent home = new Intent(Share_Frame_Activity.this, AdViewStartActivity.class);
                home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(home);
            }
        });

        rel_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The four app buttons share one flow: a package check, a network check, then an
                // ACTION_SEND with the image as a content URI sent to the first matching activity.
                // Each failed check shows its own toast.
                boolean installed = appInstalledOrNot("com.facebook.katana");

                if (installed) {

                    if (isOnline()) {
                        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

                        shareIntent.setType("image/*");
                        String subject = (String) v.getTag(R.string.app_name);
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);

                        // The authority is the app's package name plus ".provider"; for example,
                        // package a.b gives a.b.provider. It has to match a FileProvider declared
                        // for the app, or getUriForFile throws.
                        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file_type);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

                        pm = v.getContext().getPackageManager();
                        // Lists every activity that accepts this send intent. The loop picks the
                        // first whose class name contains the keyword and makes it the explicit
                        // target; if none matches, nothing starts and no message is shown.
                        activityList = pm.queryIntentActivities(shareIntent, 0);
                        for (final ResolveInfo app : activityList) {
                            if ((app.activityInfo.name).contains("facebook")) {
                                final ActivityInfo activity = app.activityInfo;
                                final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                                shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "By Bright Pixel Studio");
                                // setFlags replaces any earlier flags. The Facebook intent is the
                                // only one of the four that also carries caption text.
                                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                                shareIntent.setComponent(name);
                                v.getContext().startActivity(shareIntent);

                                // break stops after the first match, so only one activity is
                                // started.
                                break;
                            }
                        }
                    } else
                        Toast.makeText(getApplicationContext(), "No Internet Connection...", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(getApplicationContext(), "Facebook application is not installed.", Toast.LENGTH_SHORT).show();
            }
        });

        rel_instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean installed = appInstalledOrNot("com.instagram.android");

                if (installed) {

                    if (isOnline()) {
                        shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                        shareIntent.setType("image/png");
                        String subject = (String) v.getTag(R.string.app_name);
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);

                        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file_type);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

                        // Same matching as the Facebook handler, except the query result is not
                        // stored in pm or activityList.
                        for (final ResolveInfo app : v.getContext().getPackageManager().queryIntentActivities(shareIntent, 0)) {
                            if ((app.activityInfo.name).contains("instagram")) {
                                final ActivityInfo activity = app.activityInfo;
                                final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                                shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                                shareIntent.setComponent(name);
                                v.getContext().startActivity(shareIntent);

                                break;
                            }
                        }
                    } else
                        Toast.makeText(getApplicationContext(), "No Internet Connection...", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(getApplicationContext(), "Instagram application is not installed.", Toast.LENGTH_SHORT).show();

            }
        });

        rel_twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the other app buttons, matched on the keyword "twitter".
                boolean installed = appInstalledOrNot("com.twitter.android");
                if (installed) {

                    if (isOnline()) {
                        shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                        shareIntent.setType("image/png");
                        String subject = (String) v.getTag(R.string.app_name);
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);

                        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file_type);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

                        pm = v.getContext().getPackageManager();
                        activityList = pm.queryIntentActivities(shareIntent, 0);
                        for (final ResolveInfo app : activityList) {
                            if ((app.activityInfo.name).contains("twitter")) {
                                final ActivityInfo activity = app.activityInfo;
                                final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                                shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                                shareIntent.setComponent(name);
                                v.getContext().startActivity(shareIntent);
                                break;
                            }
                        }
                    } else
                        Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(getApplicationContext(), "Twitter application is not installed.", Toast.LENGTH_SHORT).show();

            }
        });

        rel_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the other app buttons, matched on the keyword "whatsapp".
                boolean installed = appInstalledOrNot("com.whatsapp");
                if (installed) {
                    if (isOnline()) {
                        shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                        shareIntent.setType("image/png");
                        String subject = (String) v.getTag(R.string.app_name);
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);

                        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file_type);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

                        pm = v.getContext().getPackageManager();
                        activityList = pm.queryIntentActivities(shareIntent, 0);
                        for (final ResolveInfo app : activityList) {
                            if ((app.activityInfo.name).contains("whatsapp")) {
                                final ActivityInfo activity = app.activityInfo;
                                final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                                shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                                shareIntent.setComponent(name);
                                v.getContext().startActivity(shareIntent);
                                break;
                            }
                        }
                    } else
                        Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(getApplicationContext(), "Whatsapp application is not installed.", Toast.LENGTH_SHORT).show();
            }
        });

        rel_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                // No package or network check here: the system chooser lists every app that
                // accepts a PNG, and the user picks one.
                shareIntent.setType("image/png");

                Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file_type);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

                startActivity(Intent.createChooser(shareIntent, "Share Image"));

            }
        });
    }

    /**
     * NameNotFoundException is the only "not installed" signal. On API 30 and above, packages not
     * made visible to this app through manifest queries also raise it.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            // Only whether this call throws matters; the returned package info is discarded.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when no network is active, and a network that is still
        // connecting counts as online.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    public boolean isTablet(Context context) {
        // Masks screenLayout down to its size bits. Only the large and xlarge buckets count as
        // tablet.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        // For example, a screenLayout of 0x13 masks to 0x03, the large bucket, so the result is
        // true; 0x12 masks to the normal bucket, so the result is false.
        return (xlarge || large);
    }

    /**
     * Writes the image as a PNG under a new name into the folder and opens this screen with it;
     * typeFrame ("Christmas_Frame" or "Christmas_Cards") tells this screen which folder that is.
     */
    public static void saveAndShare(Activity from, Bitmap image, File folder, String typeFrame) throws IOException {
        // For example, a clock reading of 12345 ms gives NewYear_12345.png. Two calls in the same
        // millisecond get the same name, and the second write truncates the first file.
        String name = "NewYear_" + System.currentTimeMillis() + ".png";
        FileOutputStream out = new FileOutputStream(new File(folder, name));
        // PNG is lossless, so the quality value 100 has no effect.
        image.compress(Bitmap.CompressFormat.PNG, 100, out);
        // The stream is closed before the new screen starts, so the file is complete when onCreate
        // reads it.
        out.close();
        // Only the file name is passed. The new screen rebuilds the path from the folder it links
        // to typeFrame, so folder must be the one FileUtil returns for that type.
        Intent intent = new Intent(from, Share_Frame_Activity.class);
        intent.putExtra("name", name);
        intent.putExtra("Filer_Image", false);
        intent.putExtra("type_frame", typeFrame);
        from.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The promo dialog, if still showing, would leak this screen's window.
        if (promoDialog != null) {
            promoDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity. The home screen is then started with
        // CLEAR_TOP, as the home button does.
        super.onBackPressed();
        Share_Frame_Activity.this.finish();

        Intent home = new Intent(Share_Frame_Activity.this, AdViewStartActivity.class);
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(home);

    }

}
