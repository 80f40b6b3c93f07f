/*
 * Runs the app's menu screen: each of six clickable areas starts another screen, and three of them
 * also show a full-screen ad when the ad switch is on. On creation it clears the cache, picks a
 * temp photo file, shows a retry dialog when offline and, with ads on, requests one native ad and
 * shows a promo dialog filled from saved preferences. The advanced-frame area runs a two-step
 * flow: the gallery pick comes back to onActivityResult, which copies the photo into the temp file
 * and only then opens the crop screen on that file.
 */
package pelvedor.happynewyear.saalmubarak.videomaker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import pelvedor.happynewyear.saalmubarak.videomaker.system.App;
import pelvedor.happynewyear.saalmubarak.videomaker.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PelveDor_FirstActivity extends AppCompatActivity {
    App application;
    LinearLayout lin_cms, lin_cnc, lin_birthday_frame,lin_diwali_cards,lin_advance_frame, llBackMain;
    int next_view;
    private StartAppAd startAppAd = new StartAppAd(this);
    ImageView imageAdLogo;
    LinearLayout lin_ad_back;

    public static final int REQUEST_CODE_GALLERY = 1;
    public static final int REQUEST_CODE_CROP_IMAGE = 3;
    /**
     * Set once in onCreate, written by onActivityResult with the picked photo's bytes, and read by
     * startCropImage, which hands its path on.
     */
    private File mFileTemp;
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";



    // update dialog
    Dialog promoDialog, dial;
    SharedPreferences preferences;
    TextView txtNativeBannerPlay,txtAppShortDesc,txtAppName,ImgInstall,txtMessage;
    ImageView ImgAppLogo,ImgAppPromo;


    // native ads
    private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
    /**
     * Called back by the SDK after the loadAd request in onCreate, so it runs after setContentView
     * and adds views to a layout that already exists.
     */
    private AdEventListener nativeAdListener = new AdEventListener() {

        public void onReceiveAd(Ad ad) {
            // get NativeAdDetails object
            ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();    // get NativeAds list
            NativeAdDetails nativeAd = null;
            // Only the first ad is used, matching the one ad requested; an empty list returns
            // without touching the layout.
            if (ads.size() > 0)  nativeAd = ads.get(0);                        // get a native ad
            if (nativeAd == null) return;

            //Use the imagebitmap on your UI, for e.g., assign it to an ImageView
            final LinearLayout nativeAdLayout = findViewById(R.id.nativeAdLayout);
            ImageView imageIcon = new ImageView(PelveDor_FirstActivity.this);
            Bitmap image = nativeAd.getImageBitmap();
            imageIcon.setImageBitmap(image);
            // Views are appended, never replaced, so each delivered ad adds another icon and title
            // below what the layout already holds.
            nativeAdLayout.addView(imageIcon);
            // Populate the Native Ad Details
            TextView txtNativeAdTitle = new TextView(PelveDor_FirstActivity.this);
            StringBuilder nativeAdDetails = new StringBuilder();
            nativeAdDetails.append("Title: ").append(nativeAd.getTitle()).append("\n\n");
            txtNativeAdTitle.setText(nativeAdDetails);
            txtNativeAdTitle.setTextColor (Color.WHITE);
            nativeAdLayout.addView(txtNativeAdTitle);

            // register view for interaction
            nativeAd.registerViewForInteraction(nativeAdLayout);

        }

        public void onFailedToReceiveAd(Ad ad) {
            // On failure a plain error line is added in the same layout the ad would have filled.
            final LinearLayout nativeAdLayout = findViewById(R.id.nativeAdLayout);
            TextView txtError = new TextView(PelveDor_FirstActivity.this);
            txtError.setText("Error while loading Native Ad");
            nativeAdLayout.addView(txtError);
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        application = App.getInstance();
        // Empties the cache directory each time this screen is created, before the layout is set
        // and the app is initialised.
        FileUtil.deleteFile(App.getInstance().getCacheDir());
        setContentView(R.layout.activity_first);
        application.init();

        lin_cms = findViewById(R.id.lin_cms);
        lin_cnc = findViewById(R.id.lin_cnc);
        lin_birthday_frame = findViewById(R.id.lin_birthday_frame);
        lin_diwali_cards = findViewById(R.id.lin_diwali_cards);
        lin_advance_frame = findViewById(R.id.lin_advance_frame);
        llBackMain = findViewById(R.id.llBackMain);


        // Prefers shared external storage when it is mounted and otherwise falls back to
        // app-private storage, so mFileTemp is set on both paths.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
        } else {
            mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }

        //no internet dialog if internet isn't ON
        if (!isOnline())
        {
            // Shown only when isOnline reports no connection; a tap outside just dismisses it,
            // while the retry button returns to the start screen.
            dial = new Dialog(this);
            dial.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dial.setContentView(R.layout.no_internet_dialog);
            // A transparent window background leaves only the inflated layout visible.
            dial.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dial.setCanceledOnTouchOutside(true);
            Button btnTryAgain = dial.findViewById(R.id.btn_try_again);
            btnTryAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dial.dismiss();
                    Intent i = new Intent(PelveDor_FirstActivity.this, AdViewStartActivity.class);
                    // If the start screen is already in the task, CLEAR_TOP finishes every
                    // activity above it, this one included, instead of stacking a new one on top.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            });
            dial.show();

        }

        // Update Dialog
        // Added preference for shared preference
        preferences = PreferenceManager.getDefaultSharedPreferences(PelveDor_FirstActivity.this);


        // native ads
        if(PelveDor_Const.isActive_adMob) {
            // Any exception here silently skips the rest of the setup and the promo dialog is not
            // shown. With ads off, promoDialog stays null.
            try {
                // The request runs in the background: the dialog below is built and shown at once,
                // and nativeAdListener fills the ad layout later.
                startAppNativeAd.loadAd(
                        new NativeAdPreferences()
                                .setAdsNumber(1)                // Load 1 Native Ads
                                .setAutoBitmapDownload(true)    // Retrieve Bitmaps
                                .setPrimaryImageSize(4),
                        nativeAdListener);

                //** Dialog Set Up Start**//
                promoDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
                promoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                promoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                promoDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                promoDialog.setContentView(R.layout.ads_interstitialads);

                ImgAppPromo = promoDialog.findViewById(R.id.ImgAppPromo);
                ImgAppLogo = promoDialog.findViewById(R.id.ImgAppLogo);

                txtAppShortDesc = promoDialog.findViewById(R.id.txtAppShortDesc);
                txtAppName = promoDialog.findViewById(R.id.txtAppName);

                // Empty defaults mean a key never saved leaves the layout's own text or image in
                // place; each key is checked on its own, so a saved title can appear beside the
                // default logo.
                final String Q_Title = preferences.getString("Q_Title", "");
                String Q_Desc = preferences.getString("Q_Desc", "");
                String Q_AppLogo = preferences.getString("Q_AppLogo", "");
                String Q_InterImage = preferences.getString("Q_InterImage", "");


                if (!Q_Title.equalsIgnoreCase(""))
                    txtAppName.setText(Q_Title);

                if (!Q_Desc.equalsIgnoreCase(""))
                    txtAppShortDesc.setText(Q_Desc);

                if (!Q_AppLogo.equalsIgnoreCase(""))
                    Picasso.get().load(Q_AppLogo).into(ImgAppLogo);

                if (!Q_InterImage.equalsIgnoreCase(""))
                    Picasso.get().load(Q_InterImage).into(ImgAppPromo);

                // The promo image and the install button do the same thing: open the fixed link in
                // a custom tab tinted with the app colour, then close the dialog.
                ImgAppPromo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                        intentBuilder.setToolbarColor(ContextCompat.getColor(PelveDor_FirstActivity.this, R.color.colorPrimary));
                        CustomTabsIntent customTabsIntent = intentBuilder.build();
                        // Pins the tab to that one browser package instead of letting the system
                        // pick a handler.
                        customTabsIntent.intent.setPackage("com.android.chrome");
                        customTabsIntent.launchUrl(PelveDor_FirstActivity.this, Uri.parse(PelveDor_Const.QUREKA_LINK));
                        promoDialog.dismiss();
                    }
                });

                ImgInstall = promoDialog.findViewById(R.id.ImgInstall);
                ImgInstall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                        intentBuilder.setToolbarColor(ContextCompat.getColor(PelveDor_FirstActivity.this, R.color.colorPrimary));
                        CustomTabsIntent customTabsIntent = intentBuilder.build();
                        customTabsIntent.intent.setPackage("com.android.chrome");
                        customTabsIntent.launchUrl(PelveDor_FirstActivity.this, Uri.parse(PelveDor_Const.QUREKA_LINK));
                        promoDialog.dismiss();
                    }
                });

                ImageView ImgInterClose = promoDialog.findViewById(R.id.ImgClose);
                ImgInterClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        promoDialog.dismiss();
                    }
                });
                // Shown every time onCreate runs with ads on, independently of whether the native
                // ad has loaded.
                promoDialog.show();
                //** Dialog Set Up End**//
            }catch (Exception e){}
        }

        llBackMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PelveDor_FirstActivity.this, AdViewStartActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                // Of the six click handlers here, only this one and the two opening
                // ImageSelectionActivity and MyVideo_MusicActivity show an interstitial, and only
                // while the ad switch is on.
                if(PelveDor_Const.isActive_adMob) {
                    StartAppAd.showAd(PelveDor_FirstActivity.this);
                }
            }
        });

        lin_cnc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i= new Intent(PelveDor_FirstActivity.this, ImageSelectionActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                if(PelveDor_Const.isActive_adMob) {
                    StartAppAd.showAd(PelveDor_FirstActivity.this);
                }
            }
        });

        lin_cms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i= new Intent(PelveDor_FirstActivity.this, MyVideo_MusicActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);

                if(PelveDor_Const.isActive_adMob) {
                    StartAppAd.showAd(PelveDor_FirstActivity.this);
                }
            }
        });

        // Opens its screen with no ad whatever the switch says, as does the cards handler below.
        lin_birthday_frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i= new Intent(PelveDor_FirstActivity.this, PelveDor_SecondActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });

        lin_diwali_cards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i= new Intent(PelveDor_FirstActivity.this, PelveDor_CardsFirstActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });


        // Starts the gallery-then-crop flow; the pick comes back through onActivityResult under
        // REQUEST_CODE_GALLERY.
        lin_advance_frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGallery();
            }
        });

    }

    /**
     * Asks a gallery app to pick one image from shared media; the request code routes the answer
     * to the copy step in onActivityResult.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    /**
     * Runs only after the picked photo has been copied into mFileTemp, so the crop screen gets a
     * plain local file path rather than the gallery's content URI, plus the fixed select_type
     * value BG_Editor.
     */
    private void startCropImage() {

        Intent intent = new Intent(this, CropImageActivity.class);
        intent.putExtra("image-path", mFileTemp.getPath());
        intent.putExtra("select_type", "BG_Editor");
        // The crop result returns under REQUEST_CODE_CROP_IMAGE, which onActivityResult does not
        // branch on, so it only reaches super.
        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results return here and skip the super call as well.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CODE_GALLERY)
        {
            // If data is null, the stream can't open, or the copy fails, cropping never starts
            // and the user is told.
            try (InputStream inputStream = getContentResolver().openInputStream(data.getData());
                 FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp))
            {
                // Both streams are closed here, since copyStream closes neither; the try closes
                // them too when the copy throws.
                copyStream(inputStream, fileOutputStream);
                fileOutputStream.close();
                inputStream.close();
                startCropImage();
            }
            catch (Exception e)
            {
                Toast.makeText(this, "Could not open the photo", Toast.LENGTH_SHORT).show();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Copies until end of stream in chunks of up to 1024 bytes, writing only the count each read
     * returned: a 2500-byte photo goes 1024, 1024, 452, then read gives -1 and the method returns.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException
    {
        byte[] buffer = new byte[1024];
        while (true)
        {
            int bytesRead = input.read(buffer);
            if (bytesRead == -1) {
                return;
            }
            output.write(buffer, 0, bytesRead);
        }
    }




    //Checks via ConnectivityManager whether Internet is On or Not
    public boolean isOnline()
    {
        // getActiveNetworkInfo yields null when no network is active, which makes this false; a
        // network that is still connecting already counts as online.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return (activeNetworkInfo != null) && activeNetworkInfo.isConnectedOrConnecting();
    }

}
