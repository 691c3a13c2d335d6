/*
 * Continuation that logs the exception of a failed settings fetch and otherwise does nothing. It
 * always returns null.
 */
package telemetry;

import logging.AppLogger;

import tasks.Task;
import tasks.TaskContinuation;

public final class SettingsFetchCallback implements TaskContinuation<Void, Object> {
  @Override
  public Object then(Task<Void> task) throws Exception {
    if (!task.isSuccessful()) {
      AppLogger.instance.logError("Error fetching settings.", task.getException());
    }
    return null;
  }
}
