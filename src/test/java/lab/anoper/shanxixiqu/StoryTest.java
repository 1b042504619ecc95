/*
 * Tests the intro, story list and article detail screens, each opened from a fresh launch of
 * MainActivity, against the text read from the copied database. Detail tests open a row by
 * position, then page forward and back, checking the enabled state of the paging buttons and the
 * toast shown at the first and last article.
 */
package lab.anoper.shanxixiqu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Intro, story list, detail and paging, read from the database MainActivity copied. */
@RunWith(RobolectricTestRunner.class)
public class StoryTest {
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Launches the app afresh, opens the story list, clicks the row at the given position and
     * builds the DetailActivity that click started.
     */
    private static DetailActivity openArticleAt(int position) throws Exception {
        StoryActivity story = Screens.<StoryActivity>open(Screens.startMain().get(), R.id.ib_story).get();
        shadowOf((ListView) story.findViewById(R.id.lv)).performItemClick(position);
        return Screens.<DetailActivity>next(story).get();
    }

    /**
     * The title is read from inside the title component, the content from anywhere in the window.
     */
    private static void assertShows(DetailActivity detail, String title, String content) {
        assertEquals(title, text(detail.findViewById(R.id.cnpt_title), R.id.tv_title));
        assertEquals(content, text(detail.getWindow().getDecorView(), R.id.tv_content));
    }

    @Test
    public void introShowsTheIntroFromTheDatabase() throws Exception {
        IntroActivity intro = Screens.<IntroActivity>open(Screens.startMain().get(), R.id.ib_intro).get();
        assertTrue(text(intro.getWindow().getDecorView(), R.id.tv_content).startsWith("山西是戏曲的故乡之一"));
    }

    @Test
    public void storyListShowsEveryTitle() throws Exception {
        StoryActivity story = Screens.<StoryActivity>open(Screens.startMain().get(), R.id.ib_story).get();
        ListView list = story.findViewById(R.id.lv);
        ListAdapter adapter = list.getAdapter();
        // Thirty rows, so positions run from 0 to 29; the row views are built straight from the
        // adapter.
        assertEquals(30, adapter.getCount());
        assertEquals("晋剧的由来", text(adapter.getView(0, null, list), R.id.tv_title));
        assertEquals("戏曲传承", text(adapter.getView(29, null, list), R.id.tv_title));
    }

    @Test
    public void tappingARowOpensThatArticle() throws Exception {
        // Position 4 has neighbours on both sides, so both paging buttons are enabled.
        DetailActivity detail = openArticleAt(4);
        assertShows(detail, "打金枝", "晋剧传统戏，讲唐代郭暧与升平公主夫妻失和、又经调解和好的故事。");
        assertTrue(detail.findViewById(R.id.tv_pre_page).isEnabled());
        assertTrue(detail.findViewById(R.id.tv_next_page).isEnabled());
    }

    @Test
    public void pagingLoadsNeighboursAndStopsAtBothEdges() throws Exception {
        DetailActivity first = openArticleAt(0);
        View pre = first.findViewById(R.id.tv_pre_page);
        assertFalse(pre.isEnabled());
        // performClick reaches the listener even though the button is disabled, so the toast comes
        // from the screen's own edge check and the article stays the same.
        pre.performClick();
        assertEquals("已经是第一篇了", ShadowToast.getTextOfLatestToast());
        assertShows(first, "晋剧的由来", "晋剧又称中路梆子，形成于晋中一带，是山西流传最广的剧种。");
        first.findViewById(R.id.tv_next_page).performClick();
        assertShows(first, "蒲剧", "蒲剧又称蒲州梆子，流行于晋南，唱腔高亢激越。");
        // The same button becomes enabled once the screen moves from position 0 to 1.
        assertTrue(pre.isEnabled());

        // A second full launch within the same test, this time at the last row.
        DetailActivity last = openArticleAt(29);
        View next = last.findViewById(R.id.tv_next_page);
        assertFalse(next.isEnabled());
        next.performClick();
        assertEquals("已经是最后一篇了", ShadowToast.getTextOfLatestToast());
        last.findViewById(R.id.tv_pre_page).performClick();
        // Stepping back from position 29 shows position 28 and re-enables the next button.
        assertShows(last, "念白", "念白分韵白和方言白，与唱腔相辅相成。");
        assertTrue(next.isEnabled());
    }
}
