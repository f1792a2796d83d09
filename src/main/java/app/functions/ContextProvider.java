package app.functions;

import tasks.Task;

/** Provides the auth and App Check context for function calls. */
public interface ContextProvider {
  /**
   * Returns a task, so the context may not be ready when this returns.
   */
  Task<PersonInfo> getContext();
}
