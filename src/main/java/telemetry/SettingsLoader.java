/*
 * Callable that, when forceCheck is set, queues a SettingsTask built from the controller and
 * settings onto the controller's executor. The task is wrapped in a kind-1 TaskRunnable with a new
 * TaskCompletionSource. When forceCheck is false, call does nothing.
 */
package telemetry;

import crash.CrashController;
import crash.SettingsTask;

import java.util.concurrent.Callable;

import runnables.TaskRunnable;

import tasks.TaskCompletionSource;

public final class SettingsLoader implements Callable<Void> {
  public final CrashController controller;
  public final boolean forceCheck;
  public final com.google.firebase.crashlytics.internal.settings.a_2 settings;

  public SettingsLoader(boolean forceCheck, CrashController controller, com.google.firebase.crashlytics.internal.settings.a_2 settings) {
    this.forceCheck = forceCheck;
    this.controller = controller;
    this.settings = settings;
  }

  @Override
  public Void call() throws Exception {
    if (this.forceCheck) {
      CrashController crashController = this.controller;
      com.google.firebase.crashlytics.internal.settings.a_2 settings = this.settings;
      SettingsTask task = new SettingsTask(crashController, settings);
      TaskCompletionSource src = new TaskCompletionSource();
      crashController.executor.execute(new TaskRunnable(1, task, crashController.executor, src));
    }
    // Returns right after queueing and does not wait for the settings task to run or finish.
    return null;
  }
}
