/*
 * Robolectric tests for SplashActivity. Each test builds the activity through setup, then finds
 * the one ImageView in the frame that sits under the content view. The first test checks that
 * image's gravity and drawable, then runs the main looper until the next activity starts: this
 * should be PythonSDLActivity, after about six seconds. The other two tests fix the screen with
 * qualifiers and check the pixel size of the image box in portrait and landscape.
 */
package com.android.boot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gallarex.liarliar.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.renpy.android.PythonSDLActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashActivityTest {

    private static SplashActivity start() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static ImageView splashOf(SplashActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout frame = (FrameLayout) content.getChildAt(0);
        // Asserting a single child makes a stray extra view fail here, rather than casting the
        // wrong child.
        assertEquals(1, frame.getChildCount());
        return (ImageView) frame.getChildAt(0);
    }

    @Test
    public void showsTheSplashThenOpensTheGameAfterFadeInHoldAndFadeOut() {
        long created = SystemClock.uptimeMillis();
        SplashActivity activity = start();
        ImageView image = splashOf(activity);
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) image.getLayoutParams()).gravity);
        assertEquals(R.drawable.xindian_splash, shadowOf(image.getDrawable()).getCreatedFromResId());

        // A running fade advances the clock frame by frame to its end, so the clock when the game
        // opens tells how long the splash took.
        Intent next = null;
        // The 6100 ms bound ends the loop if no activity ever starts. The time assertion below
        // then fails before next, still null, is dereferenced.
        while (next == null && SystemClock.uptimeMillis() - created < 6100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            next = shadowOf(activity).getNextStartedActivity();
        }
        long took = SystemClock.uptimeMillis() - created;
        assertTrue("took " + took + " ms", took > 5900 && took < 6100);
        assertEquals(PythonSDLActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void portraitScreenFitsTheWidth() {
        ViewGroup.LayoutParams box = splashOf(start()).getLayoutParams();
        // At xxhdpi one dp is 3 px, so 360dp is 1080 px; the box fills that width, and 682 keeps
        // about the same width-to-height ratio as 1708 by 1080 below.
        assertEquals(1080, box.width);
        assertEquals(682, box.height);
    }

    @Test
    @Config(qualifiers = "w780dp-h360dp-xxhdpi")
    public void landscapeScreenFitsTheHeight() {
        ViewGroup.LayoutParams box = splashOf(start()).getLayoutParams();
        // 360dp tall is 1080 px, so the box fills the height, and its 1708 px width stays inside
        // the 2340 px (780dp) screen width.
        assertEquals(1708, box.width);
        assertEquals(1080, box.height);
    }
}
