/*
 * Tests MainActivity as started through Screens.startMain, which also waits for the database copy
 * thread to end. Covers the copied database in the files directory, the looping background music
 * against pause and resume, the sound switch with its saved flag and icon, and the exit dialog
 * shown on back.
 */
package lab.anoper.shanxixiqu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import lab.anoper.shanxixiqu.util.BackgroundMusic;

/** The main screen's data copy, music, sound switch and exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Returns the drawable resource id the sound button's background was created from, so the mute
     * and unmute selectors can be told apart.
     */
    private static int soundIcon(MainActivity main) {
        return shadowOf(main.findViewById(R.id.ib_sound).getBackground()).getCreatedFromResId();
    }

    @Test
    public void firstLaunchCopiesTheDatabaseOnlyOnce() throws Exception {
        MainActivity main = Screens.startMain().get();
        File copy = new File(main.getFilesDir(), "app3.db");
        // The copy must match the bundled asset byte for byte.
        assertArrayEquals(Screens.assetBytes(main, "db/app3.db"), Files.readAllBytes(copy.toPath()));

        // Overwriting the copy and launching again shows a second launch leaves an existing file
        // as it is instead of copying the asset over it.
        byte[] kept = "kept".getBytes(StandardCharsets.UTF_8);
        Files.write(copy.toPath(), kept);
        Screens.startMain();
        assertArrayEquals(kept, Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void musicLoopsWhileShownAndStopsWhenTheScreenLeaves() throws Exception {
        // startMain clears the shared player and makes the bundled mp3 known to the shadow player,
        // so playback state here comes from this launch alone.
        ActivityController<MainActivity> main = Screens.startMain();
        assertTrue(BackgroundMusic.mediaPlayer.isPlaying());
        assertTrue(BackgroundMusic.mediaPlayer.isLooping());

        // Pausing the screen must stop playback; resuming must start it again.
        main.pause();
        assertFalse(BackgroundMusic.mediaPlayer.isPlaying());
        main.resume();
        assertTrue(BackgroundMusic.mediaPlayer.isPlaying());
    }

    @Test
    public void soundSwitchFlipsTheSavedFlagMusicAndIcon() throws Exception {
        MainActivity main = Screens.startMain().get();
        SharedPreferences user = main.getSharedPreferences("user", Context.MODE_PRIVATE);
        // With no saved flag the button shows the unmute icon.
        assertEquals(R.drawable.sound_unmute_btn_bg_selector, soundIcon(main));

        main.findViewById(R.id.ib_sound).performClick();
        // The default is true, so this passes only if the click saved false.
        assertFalse(user.getBoolean("sound", true));
        assertFalse(BackgroundMusic.mediaPlayer.isPlaying());
        assertEquals(R.drawable.sound_mute_btn_bg_selector, soundIcon(main));

        main.findViewById(R.id.ib_sound).performClick();
        // The default is now false, so this passes only if the second click saved true.
        assertTrue(user.getBoolean("sound", false));
        assertTrue(BackgroundMusic.mediaPlayer.isPlaying());
        assertEquals(R.drawable.sound_unmute_btn_bg_selector, soundIcon(main));
    }

    @Test
    public void soundSavedOffKeepsMusicOffAndShowsMuteIcon() throws Exception {
        // commit() writes at once, so the flag is already saved when the activity reads it on
        // launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE)
                .edit().putBoolean("sound", false).commit();
        MainActivity main = Screens.startMain().get();
        assertEquals(R.drawable.sound_mute_btn_bg_selector, soundIcon(main));
        // With sound off the player may never be created, so either a null player or a stopped one
        // passes.
        assertTrue(BackgroundMusic.mediaPlayer == null || !BackgroundMusic.mediaPlayer.isPlaying());
    }

    @Test
    public void backAsksBeforeExitCancelOnlyDismissesOkFinishes() throws Exception {
        MainActivity main = Screens.startMain().get();
        // pressBack idles the main looper after the key events, so the dialog is already showing.
        Screens.pressBack(main);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_button_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog and keeps the screen; only OK finishes it.
        assertFalse(main.isFinishing());

        Screens.pressBack(main);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_button_ok).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }
}
