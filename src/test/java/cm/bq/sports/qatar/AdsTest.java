/*
 * Robolectric tests of the ad wrappers, run through the screens that use them, with ScreensTest's
 * sample config loaded before each test. Each test sets a config field to each network in turn and
 * builds the screen. It then checks the banner container's children, the interstitial path through
 * the dialog to the next screen, or how each banner is released.
 */
package cm.bq.sports.qatar;

import static cm.bq.sports.qatar.ScreensTest.dialogShowing;
import static cm.bq.sports.qatar.ScreensTest.idle;
import static cm.bq.sports.qatar.ScreensTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.IronSourceBannerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() throws IOException {
        // The tests overwrite fields of the shared Config.data, so it is reloaded each time to
        // keep one test's changes out of the next.
        ScreensTest.loadSampleConfig();
    }

    private static ViewGroup banner(Activity activity) {
        return activity.findViewById(R.id.banner_container);
    }

    @Test
    public void eachNetworkPutsItsBannerInTheContainer() {
        // Map.of pairs each network name with the view class its wrapper adds, so one loop covers
        // all three networks.
        Map.of(Config.ironSource, IronSourceBannerLayout.class,
                Config.facebook, com.facebook.ads.AdView.class,
                Config.admob, com.google.android.gms.ads.AdView.class).forEach((network, view) -> {
                    Config.data.Banner_8 = network;
                    Activity screen = Robolectric.buildActivity(EighthActivity.class).setup().get();
                    // Exactly one child is expected: the screen's banner and nothing else.
                    assertEquals(1, banner(screen).getChildCount());
                    assertTrue(network, view.isInstance(banner(screen).getChildAt(0)));
                });
    }

    @Test
    public void startGoesOnWhenTheAdClosesOrFailed() {
        for (String network : List.of(Config.ironSource, Config.facebook, Config.admob)) {
            Config.data.Interstitial_7 = network;
            Activity player = Robolectric.buildActivity(SeventhActivity.class).setup().get();
            // Facebook and AdMob report their failed loads here, where no ad server can be reached.
            idle(61_000);
            // The test expects a dialog at once, then EighthActivity two seconds later with the
            // dialog gone, because no ad loaded and the listener goes on directly.
            player.findViewById(R.id.ActiveButton).performClick();
            assertTrue(dialogShowing());
            idle(2000);
            // The network name is the assertion message, so a failure names the network that
            // broke.
            assertEquals(network, EighthActivity.class.getName(), next(player));
            assertFalse(dialogShowing());
        }
    }

    @Test
    public void ironSourceBannerGoesOnUpAndFacebookBannerOnDestroy() {
        Config.data.Banner_8 = Config.ironSource;
        Activity screen = Robolectric.buildActivity(EighthActivity.class).setup().get();
        // Up alone must remove the ironSource banner, leaving zero children.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertEquals(0, banner(screen).getChildCount());

        Config.data.Banner_8 = Config.facebook;
        ActivityController<EighthActivity> controller = Robolectric.buildActivity(EighthActivity.class).setup();
        assertEquals(1, banner(controller.get()).getChildCount());
        // The Facebook banner stays through setup and goes only when the activity is destroyed.
        controller.destroy();
        assertEquals(0, banner(controller.get()).getChildCount());
    }
}
