package pelvedor.happynewyear.saalmubarak.videomaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers: follow the app from one screen to the next, and wait for background work. */
class Screens {
    /** Starts the app from its launcher and presses Start: the home screen. */
    static PelveDor_FirstActivity home() {
        AdViewStartActivity launcher = Robolectric.buildActivity(AdViewStartActivity.class).setup().get();
        launcher.findViewById(R.id.btn_start).performClick();
        return next(launcher, PelveDor_FirstActivity.class);
    }

    /** Opens the screen that the given one started last, checking that it is of the given class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until the condition holds, for work that Picasso or a thread finishes. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            // the clock only moves when told to; Picasso's dispatcher waits on it
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
