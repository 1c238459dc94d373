// Stand-in for the components runtime's ThunkableAdMobBanner, written from the calls of the LIVE screen.
// The ad service is not rebuilt: no ad network is reached, and an ad is a blank view.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** A banner ad on the screen, hidden at first. */
public class ThunkableAdMobBanner implements Component {
  private final View view;
  private String adUnitId;
  private boolean testMode;

  public ThunkableAdMobBanner(Form container) {
    view = new View(container);
    view.setVisibility(View.GONE);
    container.$add(view);
  }

  public View getView() {
    return view;
  }

  public String AdUnitID() {
    return adUnitId;
  }

  public void AdUnitID(String id) {
    adUnitId = id;
  }

  public boolean TestMode() {
    return testMode;
  }

  public void TestMode(boolean on) {
    testMode = on;
  }

  public void Visible(boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /** Asks for an ad: the stand-in network answers on the main looper with a blank one. */
  public void LoadAd() {
    new Handler(Looper.getMainLooper()).post(() -> EventDispatcher.dispatchEvent(this, "AdLoaded"));
  }
}
