// Stand-in for the components runtime's WebViewer, written from the calls of the LIVE screen.
package com.google.appinventor.components.runtime;

import android.view.ViewGroup;
import android.webkit.WebView;

/** A web page on the screen. */
public class WebViewer implements Component {
  private final WebView view;

  public WebViewer(Form container) {
    view = new WebView(container);
    container.$add(view);
  }

  public WebView getView() {
    return view;
  }

  /** -2 fills the parent, -1 sizes to the content, anything else is pixels. */
  public void Width(int width) {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    params.width = size(width);
    view.setLayoutParams(params);
  }

  public void Height(int height) {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    params.height = size(height);
    view.setLayoutParams(params);
  }

  /**
   * Percent lengths, -1000 and below in App Inventor, pass through here as pixels.
   */
  private static int size(int length) {
    return length == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : length == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : length;
  }

  /** Loads the home page. */
  public void HomeUrl(String url) {
    view.loadUrl(url);
  }

  public void GoToUrl(String url) {
    view.loadUrl(url);
  }
}
