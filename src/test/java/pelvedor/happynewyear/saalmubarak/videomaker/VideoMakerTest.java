/*
 * Tests the slideshow route from the home screen's image-selection tile to a saved MP4 and the
 * my-videos list, and the player that App.startAudio creates. Chosen images are kept in the App
 * singleton between screens: ImageSelectionActivity adds to them, MainActivity turns them into one
 * video frame per image at the chosen seconds per image, and after saving the selection is empty.
 * setUp opens a fresh home before every test, and tile clicks one of its tiles and opens the
 * screen that click started.
 */
package pelvedor.happynewyear.saalmubarak.videomaker;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import device.Phone;
import pelvedor.happynewyear.saalmubarak.videomaker.data.ImageData;
import pelvedor.happynewyear.saalmubarak.videomaker.music.OnPlayAudioListener;
import pelvedor.happynewyear.saalmubarak.videomaker.system.App;
import pelvedor.happynewyear.saalmubarak.videomaker.util.FileUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoMakerTest {
    PelveDor_FirstActivity home;

    @Before
    public void setUp() {
        Phone.setUp();
        home = Screens.home();
    }

    private <T extends Activity> T tile(int id, Class<T> type) {
        home.findViewById(id).performClick();
        return Screens.next(home, type);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void chosenImagesAreSavedAsAnMp4OfOneFrameEach() throws Exception {
        ImageSelectionActivity select = tile(R.id.lin_cnc, ImageSelectionActivity.class);
        ListView albums = select.findViewById(R.id.albumList);
        for (int i = 0; i < albums.getCount(); i++) {
            // The album list's items are folder names; the loop clicks the one named Camera.
            if (albums.getItemAtPosition(i).equals("Camera")) {
                // A null view is passed, so the click handler works from the position alone.
                albums.performItemClick(null, i, i);
            }
        }
        GridView grid = select.findViewById(R.id.imageGrid);
        assertEquals(2, grid.getCount());
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        assertEquals(2, ((LinearLayout) select.findViewById(R.id.selectedStrip)).getChildCount());
        select.findViewById(R.id.btn_done).performClick();

        Intent toMain = shadowOf(select).getNextStartedActivity();
        // The controller is kept so a later intent can be delivered to this same MainActivity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        MainActivity main = controller.get();
        assertEquals(2, ((LinearLayout) main.findViewById(R.id.previewList)).getChildCount());
        assertEquals("1.0 seconds per image", text(main, R.id.tv_duration));

        main.findViewById(R.id.btn_duration).performClick();
        duration_activity_rlmm durations = Screens.next(main, duration_activity_rlmm.class);
        ListView rows = durations.findViewById(R.id.listView);
        rows.measure(1080, 1920);
        rows.layout(0, 0, 1080, 1920);
        // Clicking row 1 sends back "0.5" as duration_val.
        rows.getChildAt(1).performClick();
        // CLEAR_TOP brings the open MainActivity back with the new intent
        Intent back = shadowOf(durations).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("0.5", back.getStringExtra("duration_val"));
        // newIntent hands the intent to the open activity, which then shows 0.5.
        controller.newIntent(back);
        assertEquals("0.5 seconds per image", text(main, R.id.tv_duration));

        main.findViewById(R.id.btn_save).performClick();
        // Saving runs in the background; it is done when MainActivity has started the next screen,
        // which peek leaves on the queue for Screens.next below.
        Screens.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        File[] videos = FileUtil.getVideoFolder().listFiles();
        // Exactly one file, so the video folder held nothing before this save.
        assertEquals(1, videos.length);
        assertTrue(videos[0].getName().endsWith(".mp4"));
        DemuxerTrackMeta meta = MP4Demuxer.createMP4Demuxer(NIOUtils.readableChannel(videos[0])).getVideoTrack().getMeta();
        assertEquals(2, meta.getTotalFrames());
        // Two images at 0.5 seconds each: 2 frames and a total of 1.0 second, read back from the
        // MP4 with jcodec.
        assertEquals(1.0, meta.getTotalDuration(), 0.01);
        assertTrue(App.getInstance().getSelectedImages().isEmpty());
        MyVideo_MusicActivity mine = Screens.next(main, MyVideo_MusicActivity.class);
        assertEquals(1, ((ListView) mine.findViewById(R.id.videoList)).getCount());
    }

    @Test
    public void myVideosListsTheMp4sNewestFirstAndPlaysOne() throws Exception {
        MyVideo_MusicActivity empty = tile(R.id.lin_cms, MyVideo_MusicActivity.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_no_videos).getVisibility());
        assertEquals("No videos yet", text(empty, R.id.tv_no_videos));

        File folder = FileUtil.getVideoFolder();
        new File(folder, "Video_1.mp4").createNewFile();
        // Times in milliseconds since the epoch, set so Video_2 is the newer file and must come
        // first.
        new File(folder, "Video_1.mp4").setLastModified(1000000);
        new File(folder, "Video_2.mp4").createNewFile();
        new File(folder, "Video_2.mp4").setLastModified(2000000);
        // A non-MP4 file that the list must leave out, hence a count of 2.
        new File(folder, "notes.txt").createNewFile();
        MyVideo_MusicActivity mine = tile(R.id.lin_cms, MyVideo_MusicActivity.class);
        ListView list = mine.findViewById(R.id.videoList);
        assertEquals(View.GONE, mine.findViewById(R.id.tv_no_videos).getVisibility());
        assertEquals(2, list.getCount());
        assertEquals("Video_2.mp4", list.getItemAtPosition(0));

        list.performItemClick(null, 0, 0);
        Intent play = shadowOf(mine).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/mp4", play.getType());
        assertEquals("content", play.getData().getScheme());
        assertEquals(mine.getPackageName() + ".provider", play.getData().getAuthority());
        assertTrue(play.getData().getPath().endsWith("Video_2.mp4"));
        // The player app is granted read access to the content URI through this flag.
        assertTrue((play.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void selectionCountsRepeatsRemovesFromTheStripAndNeedsOneImage() {
        ImageSelectionActivity select = tile(R.id.lin_cnc, ImageSelectionActivity.class);
        select.findViewById(R.id.btn_done).performClick();
        assertEquals("Choose at least one image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(select).getNextStartedActivity());

        // the gallery's selected folder (Holiday) shows first
        GridView grid = select.findViewById(R.id.imageGrid);
        assertEquals(1, grid.getCount());
        ImageData party = (ImageData) grid.getItemAtPosition(0);
        assertTrue(party.imagePath.endsWith("party.jpg"));
        grid.performItemClick(null, 0, 0);
        // Tapping the same image again selects it a second time, and the image's imageCount counts
        // both.
        grid.performItemClick(null, 0, 0);
        assertEquals(2, party.imageCount);

        LinearLayout strip = select.findViewById(R.id.selectedStrip);
        // Tapping the second strip entry removes it and lowers the count back to 1.
        strip.getChildAt(1).performClick();
        assertEquals(1, strip.getChildCount());
        assertEquals(1, party.imageCount);
        // With one image selected, index 1 is past the end; the call removes nothing and throws
        // nothing.
        App.getInstance().removeSelectedImage(1);
        assertEquals(1, App.getInstance().getSelectedImages().size());
    }

    @Test
    public void musicShowsItsLengthUntilItEnds() throws Exception {
        Uri song = Uri.parse("content://media/external/audio/media/7");
        // Tells the shadow player that this URI lasts 5000 ms, with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(App.getInstance(), song), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ImageSelectionActivity select = tile(R.id.lin_cnc, ImageSelectionActivity.class);
        ((GridView) select.findViewById(R.id.imageGrid)).performItemClick(null, 0, 0);
        select.findViewById(R.id.btn_done).performClick();
        MainActivity main = Screens.next(select, MainActivity.class);
        main.findViewById(R.id.btn_music).performClick();
        // Music is picked with ACTION_GET_CONTENT for any audio type, answered below with the song
        // URI.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("audio/*", pick.getType());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(song));
        // 5000 ms is shown as 5 seconds once playback starts; waitFor moves the main looper's
        // clock, so the 5 seconds of playback pass and the label falls back to No music.
        Screens.waitFor(() -> text(main, R.id.tv_music).equals("Music: 5 seconds"));
        Screens.waitFor(() -> text(main, R.id.tv_music).equals("No music"));
    }

    @Test
    public void eachNewSongReleasesOnlyThePlayerBeforeIt() throws Exception {
        Uri song = Uri.parse("content://media/external/audio/media/7");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(App.getInstance(), song), new ShadowMediaPlayer.MediaInfo(5000, 0));
        final List<MediaPlayer> players = new ArrayList<>();
        // Records every MediaPlayer created while the loop runs, in creation order.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // the release thread of each stop races the next start, so a few dozen starts show a wrong release
        for (int i = 0; i < 50; i++) {
            final CountDownLatch playing = new CountDownLatch(1);
            App.getInstance().startAudio(song.toString(), new OnPlayAudioListener() {
                public void finish() {
                }

                public void duration(int duration) {
                    playing.countDown();
                }
            });
            // The duration callback marks that this start has reached playback; without the wait
            // the next start could come before it.
            assertTrue(playing.await(5, TimeUnit.SECONDS));
        }
        // Gives the release thread of the second-to-last player time to finish before states are
        // read.
        Thread.sleep(200);
        for (int i = 0; i < players.size(); i++) {
            // For i below size - 1 the player must be in END, the released state, and the last one
            // must not.
            assertEquals(i < players.size() - 1, shadowOf(players.get(i)).getState() == ShadowMediaPlayer.State.END);
        }
    }
}
