// Stand-in for the components runtime's YailRuntimeError, written from the calls of the LIVE screen.
package com.google.appinventor.components.runtime.errors;

/** A failure of the blocks at run time; its error type titles the alert that shows it. */
public class YailRuntimeError extends RuntimeException {
  private final String errorType;

  public YailRuntimeError(String message, String errorType) {
    super(message);
    this.errorType = errorType;
  }

  public String getErrorType() {
    return errorType;
  }
}
