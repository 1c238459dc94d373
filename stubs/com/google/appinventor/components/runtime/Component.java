// Stand-in for the components runtime's Component, written from the calls of the LIVE screen.
package com.google.appinventor.components.runtime;

/** Anything on a screen that fires events: the screen itself and its components. */
public interface Component {
}
