// Stand-in for the components runtime's Clock, written from the calls of the LIVE screen.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

/** A timer that fires Timer on the main looper every interval, once it has one. */
public class Clock implements Component {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private int interval;
  private final Runnable tick = new Runnable() {
    @Override
    public void run() {
      handler.postDelayed(this, interval);
      EventDispatcher.dispatchEvent(Clock.this, "Timer");
    }
  };

  /**
   * The real Clock ticks every 1000 ms from creation; this one waits for TimerInterval.
   */
  public Clock(Form container) {
  }

  /** Milliseconds between ticks; the next tick is one interval from now. */
  public void TimerInterval(int interval) {
    this.interval = interval;
    handler.removeCallbacks(tick);
    handler.postDelayed(tick, interval);
  }
}
