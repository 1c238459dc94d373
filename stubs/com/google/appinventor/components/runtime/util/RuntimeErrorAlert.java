// Stand-in for the components runtime's RuntimeErrorAlert, written from the calls of the LIVE screen.
package com.google.appinventor.components.runtime.util;

import android.app.Activity;
import android.app.AlertDialog;

/** Shows a run-time error; its one button closes the screen. */
public class RuntimeErrorAlert {
  public static void alert(Activity screen, String message, String title, String buttonText) {
    new AlertDialog.Builder(screen).setTitle(title).setMessage(message).setCancelable(false)
        .setNeutralButton(buttonText, (dialog, which) -> screen.finish()).show();
  }
}
