package app.net;

import javax.annotation.concurrent.ThreadSafe;

/**
 * Provides the current time through {@link #now()}.
 */
@ThreadSafe
public interface Clock {

  /** Returns the current time. */
  long now();
}
