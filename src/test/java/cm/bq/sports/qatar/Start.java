/*
 * Runs the launcher intent for this package and waits until the splash has either loaded the
 * config or shown retry. It then follows at most one started activity and prints the visible view
 * tree of whichever screen is up. It borrows the idle helpers of the two test classes.
 */
package cm.bq.sports.qatar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as a launcher would, and prints the screen that shows. Not a
 * test: the README's start command runs it with -Dtest=Start while stubs/ is served.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // The intent comes from the manifest's launcher entry, so whatever activity the manifest
        // names is started, not a fixed class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        Activity splash = launch(launch);
        View retry = splash.findViewById(R.id.try_again_button);
        // Either outcome ends the wait; if neither happens within about ten seconds, the assert in
        // idleUntil fails.
        SplashActivityTest.idleUntil(() -> Config.data != null || retry.getVisibility() == View.VISIBLE);
        // The same 800 ms that SplashActivityTest gives the splash to start its next screen.
        ScreensTest.idle(800);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // No next intent means the splash stayed in its retry state, so the splash itself is
        // printed.
        Activity shown = next == null ? splash : launch(next);
        System.out.println("Showing " + shown.getLocalClassName() + ":");
        print(shown.getWindow().getDecorView(), "  ");
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class is looked up from the intent's component, and the intent is passed on so the
        // screen sees its extras.
        Class<? extends Activity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        System.out.println(indent + view.getClass().getSimpleName()
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        // Because the instanceof check sits in the loop condition, a plain view ends the loop at
        // once without a cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
