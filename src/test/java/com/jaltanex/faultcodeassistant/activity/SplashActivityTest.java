package com.jaltanex.faultcodeassistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.TextView;

import com.jaltanex.faultcodeassistant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void launcherShowsCopyrightThenOpensSearchScreenAfter3000ms() throws Exception {
        // Resolving the launch intent through the package manager checks which screen the manifest
        // marks as the launcher, rather than naming SplashActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.jaltanex.faultcodeassistant");
        long opened = SystemClock.uptimeMillis();
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class),
                launch).setup().get();
        TextView copyright = splash.findViewById(R.id.tv_copyright);
        // The year is read at run time, so the expected text stays right in any year.
        assertEquals("Copyright \u00a9 2008-" + Calendar.getInstance().get(Calendar.YEAR)
                + " Example Tech", copyright.getText().toString());

        // Showing the screen runs a few frames, which moves the clock on from when it opened.
        shadowOf(Looper.getMainLooper()).idleFor(
                Duration.ofMillis(opened + 2999 - SystemClock.uptimeMillis()));
        // Idling to opened + 2999 stops 1 ms short of the handover, so no screen has started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // One more millisecond reaches 3000 ms, which starts the search screen and finishes the
        // splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(FaultCodeSearchActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backFinishesEachScreenAndOtherKeysDoNot() {
        Activity[] screens = {
                Robolectric.buildActivity(SplashActivity.class).setup().get(),
                Robolectric.buildActivity(FaultCodeSearchActivity.class).setup().get() };
        for (Activity screen : screens) {
            // Volume up must leave the screen open, and Back must finish it, as handleKeyDown
            // does.
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
            assertFalse(screen.isFinishing());
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(screen.isFinishing());
        }
    }
}
