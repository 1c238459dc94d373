// Stand-in for the components runtime's RetValManager, written from the calls of the LIVE screen.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

/** Passes results on to the live-edit companion; that link is not here, so it writes them to Android's log. */
public class RetValManager {
  static final String LOG_TAG = "RetValManager";

  public static void sendError(String message) {
    Log.e(LOG_TAG, message);
  }
}
