/*
 * Chooses the tracer implementation once, during static initialization. It loads a named
 * TracerImpl subclass by reflection and builds it with the root tag, falling back to a plain
 * TracerImpl when the class is absent or cannot be loaded or built. A missing class is logged at
 * FINE; any other failure is logged at WARNING. rootEvent hands out the shared root event.
 */
package tracing;

import query.TraceEvent;

import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class TracerHolder {
  public static final TracerImpl impl;

  static {
    TracerImpl tmpImpl;
    Level level = Level.WARNING;
    Throwable failure = null;
    Class<? extends TracerImpl> perfMarkImpl = null;
    try {
      perfMarkImpl =
          Class.forName("io.perfmark.impl.SecretPerfMarkImpl$PerfMarkImpl")
              .asSubclass(TracerImpl.class);
    } catch (ClassNotFoundException e) {
      level = Level.FINE;
      failure = e;
    } catch (Throwable maybeCircularInitializationFailure) {
      failure = maybeCircularInitializationFailure;
    }

    if (perfMarkImpl != null) {
      try {
        tmpImpl =
            perfMarkImpl.getConstructor(TraceTag.class).newInstance(TracerImpl.rootTag);
      } catch (Throwable t) {
        failure = t;
        tmpImpl = null;
      }
    } else {
      tmpImpl = null;
    }

    if (tmpImpl == null) {
      impl = new TracerImpl(TracerImpl.rootTag);
    } else {
      impl = tmpImpl;
    }

    if (failure != null) {
      Logger.getLogger(TracerHolder.class.getName()).log(level, "Error during PerfMark.<clinit>", failure);
    }
  }

  public static TraceEvent rootEvent() {
    Objects.requireNonNull(impl);
    return TracerImpl.rootEvent;
  }
}
