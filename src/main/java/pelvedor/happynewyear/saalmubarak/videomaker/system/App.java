/*
 * Holds process-wide state for the app: the singleton instance, the device's images grouped into
 * albums by media-store bucket id, the user's selected images, and one shared MediaPlayer for
 * background audio. onCreate runs first, sets the singleton, grabs the AudioManager and configures
 * OneSignal. getFolderList or init fills allAlbum, and getImageByAlbum depends on that having run.
 * clearAllSelection empties the selections and rebuilds the albums.
 */
package pelvedor.happynewyear.saalmubarak.videomaker.system;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.multidex.MultiDex;

import com.onesignal.OneSignal;

import pelvedor.happynewyear.saalmubarak.videomaker.data.ImageData;
import pelvedor.happynewyear.saalmubarak.videomaker.music.OnPlayAudioListener;
import pelvedor.happynewyear.saalmubarak.videomaker.util.FileUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class App extends Application {
    private static App instance;
    private AudioManager mAudioManager;
    private MediaPlayer mAudioPlayer;
    /**
     * Keyed by bucket id. It is null until getFolderList runs, and clearAllSelection nulls it
     * briefly before rebuilding it.
     */
    public HashMap<String, ArrayList<ImageData>> allAlbum;
    public Bitmap bitmapOld;
    private ArrayList<String> allFolder;
    private String selectedFolderId = "";
    public final ArrayList<ImageData> selectedImages = new ArrayList<>();
    public int min_pos = Integer.MAX_VALUE;
    public ArrayList<String> videoImages = new ArrayList<>();
    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
    AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
        }
    };

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this assignment runs.
        instance = this;
        VideoMaker.create(getApplicationContext());
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // Initialize with your OneSignal App ID
        OneSignal.initWithContext(this);
        OneSignal.setAppId(ONESIGNAL_APP_ID);
        OneSignal.unsubscribeWhenNotificationsAreDisabled(true);
        OneSignal.pauseInAppMessages(true);
        OneSignal.setLocationShared(false);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs in attachBaseContext, which comes before onCreate, so classes from secondary
        // dex files can load during onCreate.
        MultiDex.install(this);
    }

    public App setBitmapOld(Bitmap bitmapOld) {
        this.bitmapOld = bitmapOld;
        return this;
    }

    public void requestAudioFocus() {
        // Focus changes are ignored by afChangeListener.
        this.mAudioManager.requestAudioFocus(this.afChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * Everything runs on a fresh thread. It stops any previous player, requests focus, then
     * creates and starts a new player. Failures are only printed, and the listener is not told.
     */
    public void startAudio(final String filepath, final OnPlayAudioListener onPlayAudioListener) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    App.this.stopAudio();
                    App.this.requestAudioFocus();
                    App.this.mAudioPlayer = MediaPlayer.create(App.this.getApplicationContext(), Uri.parse(filepath));
                    if (onPlayAudioListener != null && App.this.mAudioPlayer != null) {
                        // The completion hook is attached before start, so even a very short clip
                        // still reaches finish.
                        App.this.mAudioPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            public void onCompletion(MediaPlayer mp) {
                                onPlayAudioListener.finish();
                            }
                        });
                    }
                    if (App.this.mAudioPlayer != null) {
                        App.this.mAudioPlayer.start();
                        if (onPlayAudioListener != null) {
                            // The duration is reported only once the player has been created and
                            // started. If MediaPlayer.create returns null, the listener gets
                            // neither duration nor finish.
                            onPlayAudioListener.duration(App.this.mAudioPlayer.getDuration());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * The release happens on its own thread. With no current player, the thread does nothing.
     */
    public void stopAudio() {
        // The player is taken now, so a player that startAudio assigns meanwhile is not released.
        final MediaPlayer player = this.mAudioPlayer;
        new Thread(new Runnable() {
            public void run() {
                if (player != null) {
                    player.release();
                }
            }
        }).start();
    }

    public void init() {
        FileUtil.deleteFile(getInstance().getCacheDir());
        getFolderList();
    }

    public void setSelectedFolderId(String selectedFolderId) {
        this.selectedFolderId = selectedFolderId;
    }

    public String getSelectedFolderId() {
        return this.selectedFolderId;
    }

    public HashMap<String, ArrayList<ImageData>> getAllAlbum() {
        return this.allAlbum;
    }

    /**
     * Returns an empty list, never null, for a bucket id with no album. It needs allAlbum to be
     * filled first.
     */
    public ArrayList<ImageData> getImageByAlbum(String bucketId) {
        ArrayList<ImageData> album = getAllAlbum().get(bucketId);
        return album == null ? new ArrayList<>() : album;
    }

    public ArrayList<ImageData> getSelectedImages() {
        return this.selectedImages;
    }

    /**
     * The same ImageData may be added more than once, and imageCount counts its copies. Adding one
     * image twice gives 2, and removing one of them leaves 1.
     */
    public void addSelectedImage(ImageData imageData) {
        this.selectedImages.add(imageData);
        imageData.imageCount++;
    }

    public void removeSelectedImage(int position) {
        // Positions at or past the end are ignored, so the count is not touched.
        if (position < this.selectedImages.size()) {
            this.selectedImages.remove(position).imageCount--;
        }
    }

    public void getFolderList() {
        this.allFolder = new ArrayList<>();
        this.allAlbum = new HashMap<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.DATE_TAKEN};
        // Rows come sorted by bucket display name, descending. Both collections are rebuilt from
        // scratch on each call.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "bucket_display_name DESC");
        if (cursor.moveToFirst()) {
            int bucketNameColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int bucketIdColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
            // The first row's bucket becomes the selected folder, even when that row is a .gif
            // that the loop skips.
            setSelectedFolderId(cursor.getString(bucketIdColumn));
            do {
                ImageData imageData = new ImageData();
                imageData.imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                // Paths ending in ".gif" are left out of every album.
                if (!imageData.imagePath.endsWith(".gif")) {
                    String bucketName = cursor.getString(bucketNameColumn);
                    String bucketId = cursor.getString(bucketIdColumn);
                    // allFolder keeps bucket ids in the order they are first seen, with no
                    // repeats.
                    if (!this.allFolder.contains(bucketId)) {
                        this.allFolder.add(bucketId);
                    }
                    ArrayList<ImageData> album = this.allAlbum.get(bucketId);
                    if (album == null) {
                        album = new ArrayList<>();
                    }
                    imageData.folderName = bucketName;
                    album.add(imageData);
                    // put runs for every row. It stores the newly created list the first time a
                    // bucket appears, and the same list again after that.
                    this.allAlbum.put(bucketId, album);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * The rebuild creates fresh ImageData objects, so every imageCount starts over. The cleared
     * selection no longer points into the album.
     */
    public void clearAllSelection() {
        this.videoImages.clear();

        this.allAlbum = null;
        getSelectedImages().clear();
        System.gc();
        getFolderList();
    }
    /**
     * The setter replaces the whole list, and getArrayFiles returns that same list object, not a
     * copy.
     */
    ArrayList<String> fileArrayList = new ArrayList<>();

    public ArrayList<String> getArrayFiles() {
        return fileArrayList;
    }
    public void setFileArrayList(ArrayList<String> fileList) {
        this.fileArrayList = fileList;
    }
}
