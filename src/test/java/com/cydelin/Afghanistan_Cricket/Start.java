/*
 * Runs the LIVE screen as a user meets it: it opens, 20 s of main-looper time pass twice, then
 * Back is pressed. After each step it prints the title, whether the title bar and banner show, the
 * web view's last loaded address and whether the activity is finishing.
 */
package com.cydelin.Afghanistan_Cricket;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start: Android opens the LIVE screen, 20 s pass twice, the user presses Back. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 34)
public class Start {
  @Test
  public void run() {
    LIVE screen = Robolectric.buildActivity(LIVE.class).setup().get();
    show("opened", screen);
    for (int tick = 1; tick <= 2; tick++) {
      // Each pass moves the looper 20 s ahead, so each printed step comes after one more timer
      // tick.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
      show("after " + 20 * tick + " s", screen);
    }
    screen.onBackPressed();
    show("Back pressed", screen);
  }

  private static void show(String step, LIVE screen) {
    // Child 0 of the form's content layout is its title bar.
    View titleBar = ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    System.out.println(step + ": title \"" + screen.getTitle() + "\" (title bar "
        + (titleBar.getVisibility() == View.VISIBLE ? "shown" : "hidden") + "); web page "
        + shadowOf(screen.Web_Viewer1.getView()).getLastLoadedUrl() + "; banner "
        + (screen.AdMob_Banner1.getView().getVisibility() == View.VISIBLE ? "shown" : "hidden")
        + "; finishing " + screen.isFinishing());
  }
}
