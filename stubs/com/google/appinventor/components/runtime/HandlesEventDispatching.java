// Stand-in for the components runtime's HandlesEventDispatching, written from the calls of the LIVE screen.
package com.google.appinventor.components.runtime;

/** What EventDispatcher hands events to: a screen, which finds the handler. */
public interface HandlesEventDispatching {
  /** True when a handler ran. */
  boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
