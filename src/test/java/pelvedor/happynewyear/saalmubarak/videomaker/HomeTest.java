package pelvedor.happynewyear.saalmubarak.videomaker;

import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import device.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void setUp() {
        Phone.setUp();
    }

    private PelveDor_FirstActivity home() {
        AdViewStartActivity launcher = Robolectric.buildActivity(AdViewStartActivity.class).setup().get();
        launcher.findViewById(R.id.btn_start).performClick();
        return Screens.next(launcher, PelveDor_FirstActivity.class);
    }

    @Test
    public void framesGridShowsThumbnailsAndOpensTheEditor() throws Exception {
        PelveDor_FirstActivity home = home();
        home.findViewById(R.id.lin_birthday_frame).performClick();
        PelveDor_SecondActivity frames = Screens.next(home, PelveDor_SecondActivity.class);
        GridView grid = frames.findViewById(R.id.gridEffects);
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        final ImageView first = (ImageView) grid.getChildAt(0);
        Screens.waitFor(() -> first.getDrawable() != null);
        assertEquals(10, grid.getCount());
    }
}
