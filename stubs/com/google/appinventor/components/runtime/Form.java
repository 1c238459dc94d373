// Stand-in for the components runtime's Form, written from the calls of the LIVE screen.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Method;

/**
 * A screen: a title bar with the components under it. Once created it is the active form; it
 * builds itself through $define(), then fires Initialize. Back fires BackPressed.
 */
public abstract class Form extends Activity implements Component, HandlesEventDispatching {
  private static Form activeForm;
  private LinearLayout screen;
  private TextView titleBar;
  private String aboutScreen;
  private String appName;
  private String sizing;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    screen = new LinearLayout(this);
    screen.setOrientation(LinearLayout.VERTICAL);
    titleBar = new TextView(this);
    screen.addView(titleBar);
    setContentView(screen);
    activeForm = this;
    $define();
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  /**
   * An unhandled Back leaves the screen open here; App Inventor's Form then closes it.
   */
  @Override
  public void onBackPressed() {
    EventDispatcher.dispatchEvent(this, "BackPressed");
  }

  public static Form getActiveForm() {
    return activeForm;
  }

  /** Creates the screen's components and registers its events. */
  public abstract void $define();

  /** Puts a component's view on the screen, under those before it. */
  void $add(View view) {
    screen.addView(view);
  }

  /** Calls the component's Initialize() where it has one. */
  public void callInitialize(Object component) throws Throwable {
    for (Method method : component.getClass().getMethods())
      if (method.getName().equals("Initialize") && method.getParameterCount() == 0)
        method.invoke(component);
  }

  public void Title(String title) {
    setTitle(title);
    titleBar.setText(title);
  }

  public void TitleVisible(boolean visible) {
    titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void TitleBarColor(int argb) {
    titleBar.setBackgroundColor(argb);
  }

  public void BackgroundColor(int argb) {
    screen.setBackgroundColor(argb);
  }

  public String AboutScreen() {
    return aboutScreen;
  }

  public void AboutScreen(String text) {
    aboutScreen = text;
  }

  public String AppName() {
    return appName;
  }

  public void AppName(String name) {
    appName = name;
  }

  public String Sizing() {
    return sizing;
  }

  public void Sizing(String sizing) {
    this.sizing = sizing;
  }
}
