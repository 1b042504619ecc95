package lab.anoper.shanxixiqu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import lab.anoper.shanxixiqu.util.BackgroundMusic;

/**
 * Starts the app's screens for the tests the way the app joins them: the manifest's launcher
 * first, then each activity from the intent that the one before it started.
 */
final class Screens {
    private Screens() {
    }

    static ActivityController<Activity> launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Launches the app and opens MainActivity from the splash, once any database copy it began has ended. */
    static ActivityController<MainActivity> startMain() throws Exception {
        BackgroundMusic.mediaPlayer = null;
        // The player's stand-in decoder reads from the offset that it is given and knows only the bundled mp3.
        byte[] song = assetBytes(RuntimeEnvironment.getApplication(), "snd/background.mp3");
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            ByteBuffer read = ByteBuffer.allocate(song.length);
            try {
                new FileInputStream(fd).getChannel().read(read, offset);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return Arrays.equals(read.array(), song) ? "song" : "other";
        });
        ShadowMediaPlayer.setMediaInfoProvider(source ->
                source.equals(DataSource.toDataSource("song")) ? new ShadowMediaPlayer.MediaInfo(60_000, 0) : null);
        Activity splash = launch().get();
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        ActivityController<MainActivity> main = next(splash);
        waitUntil(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof AssetCopyTask));
        return main;
    }

    /** Builds and shows the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> next(Activity from) throws Exception {
        return (ActivityController<T>) start(shadowOf(from).getNextStartedActivity());
    }

    /** Clicks the button and shows the activity that the click started. */
    static <T extends Activity> ActivityController<T> open(Activity from, int button) throws Exception {
        from.findViewById(button).performClick();
        return next(from);
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return (ActivityController<Activity>) Robolectric.buildActivity(type, intent).setup();
    }

    static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static byte[] assetBytes(Context context, String path) throws Exception {
        try (InputStream in = context.getAssets().open(path)) {
            return in.readAllBytes();
        }
    }

    /** Polls work done on the app's own threads, letting the main looper run in between. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
