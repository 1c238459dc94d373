/*
 * Drives the LIVE screen under Robolectric on a paused main looper and checks several things: its
 * properties and components, the timed reload, the ad banner, Back handling, error alerts and the
 * Scheme procedures it exposes. Some tests build the activity with create() alone, so work posted
 * to the looper has not run yet; the rest use start() for the full setup. Time moves only through
 * wait() or explicit idles, which run the clock ticks and posted ad answers that fall due.
 * Components and handlers are found by symbol in the form environment, so rebinding a name there
 * changes what a tick reaches.
 */
package com.cydelin.Afghanistan_Cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.ThunkableAdMobBanner;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.youngandroid.runtime;

import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import java.time.Duration;
import java.util.List;

import kawa.lib.misc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 34)
public class LIVETest {
  /**
   * The address the web viewer must load at start and on each reload; tests compare the shadow's
   * last loaded URL with it.
   */
  private static final String PAGE = "https://goo.gl/dgRPbk";

  private static LIVE start() {
    return Robolectric.buildActivity(LIVE.class).setup().get();
  }

  /**
   * idleFor advances the main looper's clock by the span and runs each task due by then, so a
   * repeating clock fires once per interval crossed.
   */
  private static void wait(int milliseconds) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
  }

  /**
   * Kawa interns symbols, so the same name gives the same object and assertSame can compare them.
   */
  private static Symbol symbol(String name) {
    return misc.string$To$Symbol(name);
  }

  /**
   * The content view's first child is the vertical layout the form sets as content; its child 0 is
   * the title bar, and components follow in the order they were added.
   */
  private static ViewGroup screen(LIVE form) {
    return (ViewGroup) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0);
  }

  private static boolean shown(ThunkableAdMobBanner banner) {
    return banner.getView().getVisibility() == View.VISIBLE;
  }

  /** Makes the page the web viewer shows another one, so a reload can be seen. */
  private static WebView leavePage(WebViewer viewer) {
    viewer.getView().loadUrl("about:blank");
    // Returned so the caller keeps watching this WebView even after the name is rebound.
    return viewer.getView();
  }

  @Test
  public void openingTheScreenAppliesItsPropertiesAndCreatesItsComponents() {
    // create() alone leaves posted work unrun, which is why the banner is still hidden at the end.
    LIVE form = Robolectric.buildActivity(LIVE.class).create().get();
    View titleBar = screen(form).getChildAt(0);
    assertEquals("LIVE", form.getTitle().toString());
    assertEquals(View.GONE, titleBar.getVisibility());
    assertEquals(0xFF795548, ((ColorDrawable) titleBar.getBackground()).getColor());
    // 0 as an ARGB color is fully transparent.
    assertEquals(0, ((ColorDrawable) screen(form).getBackground()).getColor());
    assertEquals("Responsive", form.Sizing());
    assertEquals("Afghanistan_Cricket", form.AppName());
    assertTrue(form.AboutScreen().startsWith("This App gives you complete information about Afghanistan cricket team."));

    WebView page = form.Web_Viewer1.getView();
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, page.getLayoutParams().width);
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, page.getLayoutParams().height);
    assertEquals(PAGE, shadowOf(page).getLastLoadedUrl());
    assertEquals("ca-app-pub-0000000000000000/0000000000", form.AdMob_Banner1.AdUnitID());
    assertFalse(form.AdMob_Banner1.TestMode());
    assertFalse(shown(form.AdMob_Banner1));

    // The form under its own name and each component under its name must be bound, or blocks
    // looking them up by name would not find them.
    assertSame(form, form.lookupInFormEnvironment(symbol("LIVE")));
    assertSame(form.Web_Viewer1, form.lookupInFormEnvironment(symbol("Web_Viewer1")));
    assertSame(form.AdMob_Banner1, form.lookupInFormEnvironment(symbol("AdMob_Banner1")));
    assertSame(form.Clock1, form.lookupInFormEnvironment(symbol("Clock1")));
  }

  @Test
  public void initializeAsksForAnAd() {
    // The ad asked for at Initialize arrives as a posted AdLoaded event, so the banner shows only
    // once the queue is idled.
    LIVE form = Robolectric.buildActivity(LIVE.class).create().get();
    assertFalse(shown(form.AdMob_Banner1));
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(shown(form.AdMob_Banner1));
  }

  @Test
  public void anArrivingAdShowsTheBanner() {
    LIVE form = start();
    // Hidden first, so the banner can only become visible through the AdLoaded handler.
    form.AdMob_Banner1.Visible(false);
    form.AdMob_Banner1.LoadAd();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(shown(form.AdMob_Banner1));
  }

  @Test
  public void everyTwentySecondsThePageReloadsAndAnotherAdIsAskedFor() {
    LIVE form = start();
    WebView page = leavePage(form.Web_Viewer1);
    form.AdMob_Banner1.Visible(false);
    // At 19 s nothing has reloaded; one more second reaches the 20 s tick, which reloads the page
    // and asks for another ad.
    wait(19000);
    assertEquals("about:blank", shadowOf(page).getLastLoadedUrl());
    wait(1000);
    assertEquals(PAGE, shadowOf(page).getLastLoadedUrl());
    assertTrue(shown(form.AdMob_Banner1));
    // The clock repeats, so a second 20 s brings a second reload.
    leavePage(form.Web_Viewer1);
    wait(20000);
    assertEquals(PAGE, shadowOf(page).getLastLoadedUrl());
  }

  @Test
  public void backClosesTheScreen() {
    LIVE form = start();
    assertFalse(form.isFinishing());
    form.onBackPressed();
    assertTrue(form.isFinishing());
  }

  @Test
  public void eventsReachOnlyTheHandlerOfTheComponentTheFormBinds() {
    LIVE form = start();
    WebView page = leavePage(form.Web_Viewer1);
    // An extra Clock, bound under no name, ticks every second; the form gets its Timer under
    // Clock1's name, but the firing object is not the bound Clock1, so nothing reloads.
    new Clock(form).TimerInterval(1000);
    wait(1000);
    assertEquals("about:blank", shadowOf(page).getLastLoadedUrl());

    // Clock2 is not bound: its registration goes at the first tick, so binding it later changes nothing.
    EventDispatcher.registerEventForDelegation(form, "Clock2", "Timer");
    // This reaches Clock1's tick at 20 s; binding Clock2 afterwards, with the Back handler as its
    // Timer handler, must not close the screen at the next tick.
    wait(19000);
    form.addToFormEnvironment(symbol("Clock2"), form.Clock1);
    form.addToFormEnvironment(symbol("Clock2$Timer"), form.LIVE$BackPressed);
    wait(20000);
    assertFalse(form.isFinishing());
  }

  @Test
  public void aFailingHandlerShowsItsErrorTypeAndEndsTheApplication() {
    LIVE form = start();
    // Rebinding Web_Viewer1 to a Clock makes the tick's GoToUrl call fail, since a Clock has no
    // such method; the runtime turns this into a YailRuntimeError of type call-component-method,
    // which titles the alert.
    form.addToFormEnvironment(symbol("Web_Viewer1"), form.Clock1);
    wait(20000);
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("call-component-method", shadowOf(alert).getTitle().toString());
    assertTrue(shadowOf(alert).getMessage().toString().contains("GoToUrl of Web_Viewer1"));
    assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
    // An AlertDialog button's listener runs from a message on the main looper, so the looper is
    // idled before checking that the screen finishes.
    alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(form.isFinishing());
  }

  @Test
  public void aMissingHandlerShowsARuntimeError() {
    LIVE form = start();
    // Clock2 is registered and bound to the ticking Clock1 but has no Clock2$Timer handler, so the
    // tick reaching it must raise a Runtime Error alert.
    EventDispatcher.registerEventForDelegation(form, "Clock2", "Timer");
    form.addToFormEnvironment(symbol("Clock2"), form.Clock1);
    wait(20000);
    assertEquals("Runtime Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
  }

  @Test
  public void inTheReplTheBodyBuildsOnTheCurrentForm() throws Throwable {
    LIVE form = start();
    // The current form is a static runtime global; it is saved here and restored at the end so
    // later tests see the form they expect.
    Object currentForm = runtime.$Stthis$Mnform$St;
    form.Title("edited");
    // With the REPL flag set, the body of a fresh LIVE is expected to build onto the current form;
    // the flag is cleared in finally so no later test runs in REPL mode.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    try {
      new LIVE().run();
    } finally {
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
    try {
      // The title set to edited is back to LIVE, so the body reapplied the screen's properties to
      // the existing form.
      assertEquals("LIVE", form.getTitle().toString());
      WebViewer viewer = (WebViewer) form.lookupInFormEnvironment(symbol("Web_Viewer1"));
      ThunkableAdMobBanner banner = (ThunkableAdMobBanner) form.lookupInFormEnvironment(symbol("AdMob_Banner1"));
      // The body made a new viewer and rebound the name, while the field still holds the first
      // one.
      assertNotSame(form.Web_Viewer1, viewer);
      assertEquals("ca-app-pub-0000000000000000/0000000000", banner.AdUnitID());
      assertFalse(shown(banner));

      // The rebound components must still answer the timer: the new viewer reloads and the new
      // banner shows.
      WebView page = leavePage(viewer);
      wait(20000);
      assertEquals(PAGE, shadowOf(page).getLastLoadedUrl());
      assertTrue(shown(banner));
      form.onBackPressed();
      assertTrue(form.isFinishing());
    } finally {
      runtime.$Stthis$Mnform$St = currentForm;
    }
  }

  @Test
  public void sendErrorHandsTheMessageOn() throws Throwable {
    LIVE form = start();
    // The test expects each message logged under the RetValManager tag in call order, with null
    // passed through as a null message.
    form.send$Mnerror.apply1("lost the page");
    form.send$Mnerror.apply1(null);
    List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("RetValManager");
    assertEquals("lost the page", sent.get(0).msg);
    assertNull(sent.get(1).msg);
  }

  @Test
  public void symbolAppendJoinsTheNamesInOrder() throws Throwable {
    // The names are joined in order and the result interned, so it is the very symbol of the
    // joined name; a plain string among the parts fails inside symbol->string.
    assertSame(symbol("Clock1$Timer"), LIVE.symbolAppend(new Object[] { symbol("Clock1"), symbol("$"), symbol("Timer") }));
    WrongType failure = assertThrows(WrongType.class, () -> LIVE.symbolAppend(new Object[] { symbol("Clock1"), "Timer" }));
    assertTrue(failure.getMessage().contains("symbol->string"));
  }

  @Test
  public void theFormsProceduresReachTheirMethodsThroughTheFrame() throws Throwable {
    LIVE form = start();
    assertSame(form.Clock1, form.lookup$Mnin$Mnform$Mnenvironment.apply1(symbol("Clock1")));
    // With one argument an unbound name gives #f; with a second argument that default comes back
    // instead.
    assertSame(Boolean.FALSE, form.lookup$Mnin$Mnform$Mnenvironment.apply1(symbol("Clock2")));
    assertEquals("none", form.lookup$Mnin$Mnform$Mnenvironment.apply2(symbol("Clock2"), "none"));
    form.add$Mnto$Mnform$Mnenvironment.apply2(symbol("Clock2"), form.Clock1);
    assertSame(Boolean.TRUE, form.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(symbol("Clock2")));
    assertSame(form.Clock1$Timer, form.lookup$Mnhandler.apply2("Clock1", "Timer"));

    // A name that is not a symbol is rejected with WrongType naming the procedure;
    // is-bound-in-form-environment takes one argument, so a two-argument call falls to
    // ModuleBody's apply2, which throws IllegalArgumentException.
    WrongType failure = assertThrows(WrongType.class, () -> form.lookup$Mnin$Mnform$Mnenvironment.apply1("Clock1"));
    assertTrue(failure.getMessage().contains("lookup-in-form-environment"));
    assertThrows(IllegalArgumentException.class, () -> form.is$Mnbound$Mnin$Mnform$Mnenvironment.apply2(symbol("Clock1"), null));

    // The frame's argument checks accept what its calls take.
    LIVE$frame frame = new LIVE$frame();
    CallContext context = CallContext.getInstance();
    // matchN gives 0 when the arguments fit and NO_MATCH_WRONG_COUNT, -1, on a wrong count; here
    // dispatch-event takes four and process-exception one.
    assertEquals(0, frame.match4(form.dispatchEvent, form.Clock1, "Clock1", "Timer", new Object[0], context));
    assertEquals(0, frame.match1(form.process$Mnexception, new IllegalStateException("lost the page"), context));
  }

  @Test
  public void defineBuildsInRegistrationOrder() {
    LIVE form = start();
    ViewGroup screen = screen(form);
    // The title bar is child 0; the web viewer is added before the banner, so their views sit at 1
    // and 2.
    assertSame(form.Web_Viewer1.getView(), screen.getChildAt(1));
    assertSame(form.AdMob_Banner1.getView(), screen.getChildAt(2));
    // After the screen is defined, *the-null-value* must be bound in the global variable
    // environment.
    assertTrue(form.global$Mnvar$Mnenvironment.isBound(symbol("*the-null-value*")));
  }
}
