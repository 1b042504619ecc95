/*
 * Tests the about screen reached from the main screen's about button, with each test launching the
 * app through splash and main via Screens. Checks that the title bar shows, that its layout text
 * gives way to setTitle, and that the log lines PageTracker writes follow each pause and resume.
 */
package lab.anoper.shanxixiqu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import lab.anoper.shanxixiqu.view.CpntTitle;

/** The about screen, its title bar and the page tracker it reports to. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    /**
     * Each call launches the app afresh through the splash to MainActivity, then clicks the about
     * button and builds the activity its intent names.
     */
    private static ActivityController<AboutActivity> openAbout() throws Exception {
        return Screens.open(Screens.startMain().get(), R.id.ib_about);
    }

    @Test
    public void aboutButtonOpensTheAboutLayout() throws Exception {
        AboutActivity about = openAbout().get();
        assertTrue(about.findViewById(R.id.tv_title).isShown());
    }

    @Test
    public void titleBarShowsTheLayoutTextUntilSetTitleReplacesIt() throws Exception {
        TextView text = openAbout().get().findViewById(R.id.tv_title);
        assertEquals("关于", text.getText().toString());
        ((CpntTitle) text.getParent()).setTitle("标题");
        assertEquals("标题", text.getText().toString());
    }

    @Test
    public void everyResumeOfAScreenIsCountedByThePageTracker() throws Exception {
        ActivityController<AboutActivity> about = openAbout();
        about.pause().resume();
        String page = AboutActivity.class.getName();
        List<String> calls = ShadowLog.getLogsForTag("PageTracker").stream()
                .map(item -> item.msg).filter(msg -> msg.contains(page)).collect(Collectors.toList());
        // Expected lines are the resume from setup(), then the pause and resume driven here.
        assertEquals(3, calls.size());
        // PageTracker keeps its counts in a static map, so the first count is read rather than
        // assumed to be 1; if it ends "visits=4", the last line must end "visits=5".
        int visits = Integer.parseInt(calls.get(0).replaceAll(".*visits=", ""));
        assertEquals("onPause " + page, calls.get(1));
        assertEquals("onResume " + page + " visits=" + (visits + 1), calls.get(2));
    }
}
