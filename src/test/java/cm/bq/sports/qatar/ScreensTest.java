/*
 * Robolectric tests that walk the screens in order, plus helpers that AdsTest and Start reuse.
 * Each test starts with Config.data parsed from stubs/qatar.json and ends by resetting RxJava's
 * scheduler hooks. Most tests build a screen, click through it, move the main looper's clock past
 * dialogs and delays, and read the next started activity from the shadow. harmhandbagActivity.mode
 * is static, so the tests that depend on it set it themselves.
 */
package cm.bq.sports.qatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cm.bq.sports.qatar.utils.Data;

import com.google.gson.Gson;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    static void loadSampleConfig() throws IOException {
        // The path is relative, so tests must run with the project folder as working directory;
        // Gson fills Data's fields by JSON key.
        Config.data = new Gson().fromJson(Files.readString(Path.of("stubs/qatar.json")), Data.class);
    }

    static void idle(long millis) {
        // Runs the main-looper tasks that fall due within this much simulated time, so two-second
        // dialogs and delays pass without real waiting.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    static String next(Activity activity) {
        // Each call consumes one recorded intent, so call it once for each start expected.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    static boolean dialogShowing() {
        // Looks only at the most recent dialog; an earlier one that is still open is not seen.
        return ShadowDialog.getLatestDialog().isShowing();
    }

    private static View layoutChild(Activity activity, int index) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Index counts the children of the layout root that setContentView placed inside
        // android.R.id.content.
        return ((ViewGroup) content.getChildAt(0)).getChildAt(index);
    }

    @Before
    public void setUp() throws IOException {
        loadSampleConfig();
    }

    @After
    public void resetTimer() {
        // Undoes the computation-scheduler swap made in the counter test, so later tests get the
        // normal schedulers back.
        RxJavaPlugins.reset();
    }

    @Test
    public void firstScreenOpensCounter() {
        Activity first = Robolectric.buildActivity(stylishpoontangActivity.class).setup().get();
        layoutChild(first, 0).performClick();
        assertEquals(frowningkettleActivity.class.getName(), next(first));
    }

    @Test
    public void counterEndsWithInterstitialThenModeScreen() {
        // From here on, RxJava computation work such as timers runs on this scheduler, whose clock
        // moves only when advanced.
        TestScheduler timer = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timer);
        Activity counter = Robolectric.buildActivity(frowningkettleActivity.class).setup().get();
        // The connecting text must already be animating right after create.
        assertNotNull(counter.findViewById(R.id.ConnectingText).getAnimation());
        idle(2000);
        assertFalse(dialogShowing());

        // At 22,219 ms of timer time there is no dialog yet, and one more millisecond brings it,
        // so the countdown ends at exactly 22,220 ms.
        timer.advanceTimeBy(22219, TimeUnit.MILLISECONDS);
        // Idling runs whatever the timer posted to the main thread, which the dialog check depends
        // on.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialogShowing());
        timer.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogShowing());

        // Two seconds after the dialog appears, the mode screen starts and the counter finishes,
        // so Back will not return to it.
        idle(2000);
        assertEquals(rustyregretActivity.class.getName(), next(counter));
        assertTrue(counter.isFinishing());
    }

    @Test
    public void modeButtonsOpenChannelsAndUpGoesBack() {
        Activity modes = Robolectric.buildActivity(rustyregretActivity.class).setup().get();
        modes.findViewById(R.id.server_one).performClick();
        assertEquals(1, harmhandbagActivity.mode);
        assertEquals(harmhandbagActivity.class.getName(), next(modes));
        // This click starts a second activity too, but only the mode is checked after it.
        modes.findViewById(R.id.server_two).performClick();
        assertEquals(2, harmhandbagActivity.mode);

        // Up finishes the screen rather than starting a new one.
        shadowOf(modes).clickMenuItem(android.R.id.home);
        assertTrue(modes.isFinishing());
    }

    @Test
    public void channelTapShowsDialogThenPlayer() {
        Activity list = Robolectric.buildActivity(harmhandbagActivity.class).setup().get();
        idle(2000);
        RecyclerView channels = list.findViewById(R.id.Gridviewchan);
        // The sample data gives ten channels.
        assertEquals(10, channels.getAdapter().getItemCount());
        // getChildAt counts laid-out rows, so index 3 is the fourth channel only while the list is
        // at its top.
        TextView channel = (TextView) channels.getChildAt(3);
        assertEquals("Channel (1080P)", channel.getText());

        // A tap shows a dialog first; the player opens after two seconds, by which time the dialog
        // has closed.
        channel.performClick();
        assertTrue(dialogShowing());
        idle(2000);
        assertEquals(SeventhActivity.class.getName(), next(list));
        assertFalse(dialogShowing());
    }

    @Test
    public void playPauseSwapsStateAndOpensScreenByMode() {
        Activity player = Robolectric.buildActivity(SeventhActivity.class).setup().get();
        View image = player.findViewById(R.id.Play_Arrow);
        View loader = player.findViewById(R.id.CircularLoader);
        View text = player.findViewById(R.id.ActivitTEXT);

        // With mode 1, a click reopens the player and leaves the play state: arrow icon, loader
        // hidden, text shown.
        harmhandbagActivity.mode = 1;
        image.performClick();
        assertEquals(SeventhActivity.class.getName(), next(player));
        // The test reads the icon's drawable id from the view's tag.
        assertEquals(R.drawable.ic_play_arrow, image.getTag());
        assertEquals(View.GONE, loader.getVisibility());
        assertEquals(View.VISIBLE, text.getVisibility());

        // A second click with mode 2 swaps to the pause state and opens EighthActivity instead, so
        // each click toggles the state.
        harmhandbagActivity.mode = 2;
        image.performClick();
        assertEquals(EighthActivity.class.getName(), next(player));
        assertEquals(R.drawable.ic_pause, image.getTag());
        assertEquals(View.VISIBLE, loader.getVisibility());
        assertEquals(View.GONE, text.getVisibility());
    }

    @Test
    public void loadingDialogClosesAfterTwoSecondsAndRateOpensStore() {
        Activity last = Robolectric.buildActivity(EighthActivity.class).setup().get();
        // The last screen opens with a loading dialog that has closed after 2000 ms.
        assertTrue(dialogShowing());
        idle(2000);
        assertFalse(dialogShowing());

        // With no activity check, the market URI intent is recorded as started.
        layoutChild(last, 0).performClick();
        assertEquals(Uri.parse("market://details?id=cm.bq.sports.qatar"),
                shadowOf(last).getNextStartedActivity().getData());

        // Without a market app, the Play page in a browser.
        Uri page = Uri.parse("https://play.google.com/store/apps/details?id=cm.bq.sports.qatar");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. The market URI now fails, and the screen must fall back to
        // the web page that the registered browser resolves.
        shadowOf(last.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), browser);
        shadowOf(last.getApplication()).checkActivities(true);
        layoutChild(last, 0).performClick();
        assertEquals(page, shadowOf(last).getNextStartedActivity().getData());
        // Only the web intent was recorded for this second tap; the failed market start left
        // nothing behind.
        assertNull(shadowOf(last).getNextStartedActivity());
    }

    @Test
    public void screenRecreatedWithoutConfigReopensSplash() {
        // With no config, each screen is expected to send the user back to the splash.
        Config.data = null;
        for (Class<? extends Activity> screen : List.of(frowningkettleActivity.class,
                harmhandbagActivity.class, SeventhActivity.class, EighthActivity.class)) {
            // Running setup and then destroy covers the whole lifecycle, so the splash intent is
            // recorded whichever step the redirect happens in.
            Activity activity = Robolectric.buildActivity(screen).setup().destroy().get();
            assertEquals(SplashActivity.class.getName(), next(activity));
        }
    }
}
