package com.cylera.forwhats.chatingstyle.fontstyler.chatfonts.fancyfonts.cooltextgenerator.Displayes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The README's start (start.sh runs it beside the stubs/adserver server; surefire's default names
 * leave it out of the tests): launches the app's MAIN/LAUNCHER activity under Robolectric, drives it
 * past the splash and prints the screen reached and the ad settings stored.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        System.out.println("Started " + splash.getClass().getSimpleName());
        Activity home = launch(leaveSplash(splash));
        System.out.println("Reached " + home.getClass().getSimpleName() + "; ad settings stored: "
                + PreferenceManager.getDefaultSharedPreferences(app).getAll());
    }

    static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Lets the splash's delay pass, waits up to ten seconds for it to finish and returns the intent it
     * started.
     */
    static Intent leaveSplash(Activity splash) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1888));
        for (int i = 0; i < 200 && !splash.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(splash).getNextStartedActivity();
    }
}
