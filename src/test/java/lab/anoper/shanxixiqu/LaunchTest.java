/*
 * Starts the app from the manifest's launcher intent and checks the splash: its first content view
 * shows the app name, it starts MainActivity and finishes, and back then leaves it running.
 */
package lab.anoper.shanxixiqu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts from the manifest's launcher, as a phone starts it. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void splashHandsOverToMainScreenAndIgnoresBack() throws Exception {
        Activity splash = Screens.launch().get();
        assertTrue(splash instanceof SplashActivity);
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertEquals(splash.getString(R.string.app_name), ((TextView) content.getChildAt(0)).getText().toString());

        // Polls up to 200 times, 25 ms apart, running the main looper between checks.
        Screens.waitUntil(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Clears the finishing flag the handover set, so the check below sees only what back does.
        shadowOf(splash).resetIsFinishing();
        Screens.pressBack(splash);
        assertFalse(splash.isFinishing());
    }
}
