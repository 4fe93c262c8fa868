/*
 * Runs the app's launcher activity in Robolectric and saves a drawing of its window to
 * target/screen.png after one second of clock. It then steps the looper until that activity
 * finishes, opens the activity it started and prints how long that took. Both launches go through
 * open, which turns an intent's component class name into an Activity subclass and builds it
 * through setup.
 */
package com.android.boot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** Starts the app in Robolectric, its host: `mvn -q test -Dtest=Start`. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        long started = SystemClock.uptimeMillis();
        Activity activity = open(launch);

        // One second of clock lets posted work and running animations advance before the window is
        // captured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = activity.getWindow().getDecorView();
        // Robolectric has no surface, so no frame sets the drawing time that view animations read;
        // set it to the clock, as a frame on a device would.
        Object attachInfo = ReflectionHelpers.getField(decor, "mAttachInfo");
        ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
        // The decor view's size comes from the layout done during setup; Bitmap.createBitmap
        // throws if either dimension is zero.
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        // The path is relative to the working directory, so opening the stream fails if no target
        // directory exists there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        while (!activity.isFinishing()) {
            // 10 ms steps bound how far the clock can run past the finish, so took is accurate to
            // about 10 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        long took = SystemClock.uptimeMillis() - started;
        Activity next = open(shadowOf(activity).getNextStartedActivity());
        System.out.println(launch.getComponent().getClassName() + " finished; "
                + next.getClass().getName() + " opened after " + took + " ms of clock");
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
