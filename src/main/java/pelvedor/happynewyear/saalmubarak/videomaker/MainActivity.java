/*
 * Works from App's selection of images. onResume lays out one screen-wide square preview per
 * image, and saveVideo copies the paths into App.videoImages and encodes them on a background
 * thread. The seconds per image arrive as the "duration_val" string extra, at start and through
 * onNewIntent. They are held in the duration field, which saveVideo turns into the frame rate. A
 * picked audio file goes to App.startAudio, whose callbacks update the music label on the UI
 * thread. Once encoding ends, the selection is cleared and the video list screen opens.
 */
package pelvedor.happynewyear.saalmubarak.videomaker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rational;

import pelvedor.happynewyear.saalmubarak.videomaker.data.ImageData;
import pelvedor.happynewyear.saalmubarak.videomaker.music.OnPlayAudioListener;
import pelvedor.happynewyear.saalmubarak.videomaker.system.App;
import pelvedor.happynewyear.saalmubarak.videomaker.system.MyConfig;
import pelvedor.happynewyear.saalmubarak.videomaker.util.FileUtil;

import java.io.File;
import java.io.IOException;

/**
 * Video maker, second step: previews the chosen images, sets the seconds per image (Duration) and
 * a music preview (Music), and Save encodes the images, one frame each, into an MP4 in the video
 * folder, then opens MyVideo_MusicActivity.
 */
public class MainActivity extends AppCompatActivity {
    /** Width and height of the video's square frames; H.264 needs even sizes. */
    static final int FRAME_SIZE = 480;
    /**
     * The only request this screen starts for a result, so onActivityResult checks it before
     * reading the audio Uri.
     */
    static final int REQUEST_CODE_MUSIC = 1;
    App application;
    LinearLayout previewList, btn_duration, btn_music, btn_save;
    TextView tv_duration, tv_music;
    /**
     * Seconds shown for each image; 1.0 when no extra was given.
     */
    float duration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_maker);
        // Called before onResume, which sizes the previews by MyConfig.SCREENWIDTH.
        MyConfig.init(this);
        application = App.getInstance();

        previewList = findViewById(R.id.previewList);
        btn_duration = findViewById(R.id.btn_duration);
        btn_music = findViewById(R.id.btn_music);
        btn_save = findViewById(R.id.btn_save);
        tv_duration = findViewById(R.id.tv_duration);
        tv_music = findViewById(R.id.tv_music);
        // Reads the launching intent's extra; later values arrive through onNewIntent.
        showDuration();

        btn_duration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, duration_activity_rlmm.class));
            }
        });

        btn_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("audio/*");
                startActivityForResult(intent, REQUEST_CODE_MUSIC);
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveVideo();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every resume, so changes made to the selection on other screens show up here.
        previewList.removeAllViews();
        for (ImageData imageData : application.getSelectedImages()) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(MyConfig.SCREENWIDTH, MyConfig.SCREENWIDTH));
            Picasso.get().load(new File(imageData.imagePath)).resize(MyConfig.SCREENWIDTH, MyConfig.SCREENWIDTH).centerCrop().into(imageView);
            previewList.addView(imageView);
        }
    }

    /**
     * The duration screen's rows bring this screen back with CLEAR_TOP, so their value arrives
     * here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent lets showDuration read the new extra. Without it, getIntent would still return
        // the first intent.
        setIntent(intent);
        showDuration();
    }

    void showDuration() {
        String value = getIntent().getStringExtra("duration_val");
        // Float.parseFloat throws NumberFormatException on a non-numeric string. The value "2.5"
        // gives the label "2.5 seconds per image".
        duration = value == null ? 1.0f : Float.parseFloat(value);
        tv_duration.setText(duration + " seconds per image");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Also skips a cancelled pick, which carries no data.
        if (requestCode == REQUEST_CODE_MUSIC && resultCode == RESULT_OK && data != null) {
            // The listener is called on App's audio thread.
            application.startAudio(data.getData().toString(), new OnPlayAudioListener() {
                public void finish() {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            tv_music.setText("No music");
                        }
                    });
                }

                public void duration(final int length) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // Integer division truncates, so 95600 ms shows as 95 seconds.
                            tv_music.setText("Music: " + length / 1000 + " seconds");
                        }
                    });
                }
            });
        }
    }

    void saveVideo() {
        // videoImages is refilled from the selection before the thread starts, because the
        // selection is cleared once encoding ends.
        application.videoImages.clear();
        for (ImageData imageData : application.getSelectedImages()) {
            application.videoImages.add(imageData.imagePath);
        }
        // The millisecond timestamp in the name keeps successive videos from overwriting each
        // other.
        final File file = new File(FileUtil.getVideoFolder(), "Video_" + System.currentTimeMillis() + ".mp4");
        // One frame per image at 1/duration frames per second, in milliseconds.
        final Rational fps = new Rational(1000, Math.round(duration * 1000));
        new Thread(new Runnable() {
            public void run() {
                try {
                    // With duration 2.5, fps is 1000/2500, so each frame lasts 2.5 seconds. Frames
                    // are written in selection order.
                    SequenceEncoder encoder = SequenceEncoder.createWithFps(NIOUtils.writableChannel(file), fps);
                    for (String path : application.videoImages) {
                        encoder.encodeNativeFrame(toPicture(path));
                    }
                    // finish completes the MP4 file before the list screen can show it.
                    encoder.finish();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // Reached only after a successful encode. On IOException the selection
                            // and this screen stay as they were.
                            application.clearAllSelection();
                            startActivity(new Intent(MainActivity.this, MyVideo_MusicActivity.class));
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * The image scaled to one square RGB frame; jcodec keeps each colour byte as value - 128.
     */
    static Picture toPicture(String path) {
        // Stretches the image to 480x480 without keeping its aspect ratio; true asks for filtered
        // scaling.
        Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(path), FRAME_SIZE, FRAME_SIZE, true);
        int[] pixels = new int[FRAME_SIZE * FRAME_SIZE];
        // With stride FRAME_SIZE, each bitmap row fills one row of the array, with ARGB packed
        // into each int.
        bitmap.getPixels(pixels, 0, FRAME_SIZE, 0, 0, FRAME_SIZE, FRAME_SIZE);
        Picture picture = Picture.create(FRAME_SIZE, FRAME_SIZE, ColorSpace.RGB);
        // Plane 0 of an RGB picture holds interleaved R, G and B bytes, three per pixel.
        byte[] rgb = picture.getPlaneData(0);
        for (int i = 0; i < pixels.length; i++) {
            // Shifts 0..255 to -128..127, so red 200 becomes 72 and red 0 becomes -128. Alpha is
            // dropped.
            rgb[3 * i] = (byte) (((pixels[i] >> 16) & 0xff) - 128);
            rgb[3 * i + 1] = (byte) (((pixels[i] >> 8) & 0xff) - 128);
            rgb[3 * i + 2] = (byte) ((pixels[i] & 0xff) - 128);
        }
        return picture;
    }
}
