/*
 * Shows a full-screen grid of background choices. When one is tapped, Picasso loads the matching
 * entry of FileNameStrings into the static image view of PelveDor_ColorsView, and the screen
 * closes once that load succeeds. onCreate picks the list and title from the launching intent's
 * session id and may add a bottom banner. It then finds the views and wires their listeners, in
 * that order.
 */
package pelvedor.happynewyear.saalmubarak.videomaker;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.startapp.sdk.ads.banner.Banner;

import pelvedor.happynewyear.saalmubarak.videomaker.adapter.MybgAdapter;
import pelvedor.happynewyear.saalmubarak.videomaker.system.App;

public class PelveDor_MybgActivity extends AppCompatActivity {

    MybgAdapter myPhotoAdapter;
    public GridView photoList;
    AppUtility appUtility;
    public TextView txtTitle;
    public LinearLayout imgBack;
    App applicationManager;
    /**
     * Static, so each launch overwrites it and the value stays readable after this screen closes;
     * it is 0 when the intent lacks the extra.
     */
    public static int sessionId = 0;
    String[] FileNameStrings;
    /**
     * Default title, kept unless the session id is 2.
     */
    public String bgsname = "Backgrounds";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Must come before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.my_bgphoto);
        applicationManager = (App) getApplication();

        sessionId = getIntent().getIntExtra("EXTRA_SESSION_ID", 0);
        System.out.println("s value"+sessionId);
        // Any other id, including the default 0, leaves FileNameStrings unset and keeps the
        // default title.
        if(sessionId==2)
        {
            FileNameStrings=UtillConstant.BG_Full;
            bgsname= getString(R.string.bgname2);
        }
        if (PelveDor_Const.isActive_adMob) {
            try {
                RelativeLayout layout = findViewById(R.id.banner_adView);
                Banner startAppBanner = new Banner(this);
                RelativeLayout.LayoutParams bannerParameters =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Centres the banner at the foot of the banner_adView layout.
                bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
                bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                //startapp
                layout.addView(startAppBanner, bannerParameters);
            } catch (Exception ignored) {
            }
        }

        // initComponent runs first because initAddListner and the title line both use the views it
        // finds.
        initComponent();
        initAddListner();
        txtTitle.setText(bgsname);
    }

    void initComponent() {
        appUtility = new AppUtility(this);
        photoList = findViewById(R.id.photoList);
        txtTitle = findViewById(R.id.txtTitle);
        imgBack = findViewById(R.id.imgBack);
        // Without external storage that is both available and writable, the grid gets no adapter
        // and stays empty.
        if ((appUtility.isExternalStorageAvailable()) && appUtility.isExternalStorageAvailableAndWriteable()) {

            myPhotoAdapter = new MybgAdapter(this);
            photoList.setAdapter(myPhotoAdapter);
        }
    }

    void initAddListner() {
        photoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // The tapped position indexes FileNameStrings directly, so grid item n loads
                // FileNameStrings[n]; for example, position 3 loads the fourth string.
                Picasso.get().load(FileNameStrings[position]).into(PelveDor_ColorsView.mDagImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        // Finishing waits for a successful load, so a failed load keeps this
                        // screen open, since onError does nothing.
                        PelveDor_MybgActivity.this.finish();
                    }

                    @Override
                    public void onError(Exception e) {
                        ;
                    }
                });
            }
        })
        ;
        this.imgBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PelveDor_MybgActivity.this.finish();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode,  KeyEvent event) {
        // Home also closes this screen here, while back is left to the base handler below.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            finish();
        }
        // Every key then goes on to the base handler, which closes the screen on back.
        return super.onKeyDown(keyCode, event);
    }
}
