/*
 * An RxJava-style worker backed by its own ScheduledExecutorService from SchedulerPoolFactory.
 * Every entry point runs the task through RxPlugins.onSchedule, wraps it in a disposable task, and
 * either submits it at once, for a delay of zero or less, or schedules it after the delay. A
 * rejected submission goes to RxPlugins.onError instead of being thrown. The disposed flag is set
 * by shutdown or dispose, and only the Worker schedule methods check it, returning an empty
 * disposable.
 */
package app.net;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.schedulers.ScheduledDirectPeriodicTask;
import io.reactivex.internal.schedulers.ScheduledDirectTask;
import io.reactivex.internal.schedulers.ScheduledRunnable;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ThreadPoolWorker extends Scheduler.Worker implements Disposable {

  public final ScheduledExecutorService executor;
  /**
   * Volatile, so a dispose on one thread is seen by schedule calls on other threads.
   */
  public volatile boolean disposed;

  public ThreadPoolWorker(ThreadFactory threadFactory) {
    executor = SchedulerPoolFactory.create(threadFactory);
  }

  @NonNull
  public ScheduledRunnable scheduleActual(final Runnable run, long delayTime, @NonNull TimeUnit unit, @Nullable DisposableContainer parent) {
    Runnable decoratedRun = RxPlugins.onSchedule(run);

    ScheduledRunnable sr = new ScheduledRunnable(decoratedRun, parent);

    if (parent != null) {
      // A container that refuses the task gets it back unscheduled, with no future attached.
      if (!parent.add(sr)) {
        return sr;
      }
    }

    Future<?> f;
    try {
      if (delayTime <= 0) {
        // The cast selects the Callable overload of submit and schedule.
        f = executor.submit((Callable<Object>)sr);
      } else {
        f = executor.schedule((Callable<Object>)sr, delayTime, unit);
      }
      sr.setFuture(f);
    } catch (RejectedExecutionException ex) {
      // Undoes the add above so the container does not keep a task that will never run.
      if (parent != null) {
        parent.delete(sr);
      }
      RxPlugins.onError(ex);
    }

    return sr;
  }

  public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
    Runnable decoratedRun = RxPlugins.onSchedule(run);
    ScheduledDirectTask task = new ScheduledDirectTask(decoratedRun);
    try {
      Future<?> f;
      if (delay <= 0) {
        f = executor.submit(task);
      } else {
        f = executor.schedule(task, delay, unit);
      }
      task.setFuture(f);
    } catch (RejectedExecutionException ex) {
      RxPlugins.onError(ex);
      return EmptyDisposable.INSTANCE;
    }
    return task;
  }

  public Disposable schedulePeriodicDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
    Runnable decoratedRun = RxPlugins.onSchedule(run);

    // scheduleAtFixedRate rejects a period of zero or less, so that case uses InstantPeriodicTask,
    // and only its first run is submitted here.
    if (period <= 0L) {
      InstantPeriodicTask periodicWrapper = new InstantPeriodicTask(decoratedRun, executor);
      try {
        Future<?> f;
        if (initialDelay <= 0L) {
          f = executor.submit(periodicWrapper);
        } else {
          f = executor.schedule(periodicWrapper, initialDelay, unit);
        }
        periodicWrapper.setFirst(f);
      } catch (RejectedExecutionException ex) {
        RxPlugins.onError(ex);
        return EmptyDisposable.INSTANCE;
      }
      return periodicWrapper;
    }

    ScheduledDirectPeriodicTask task = new ScheduledDirectPeriodicTask(decoratedRun);
    try {
      Future<?> f = executor.scheduleAtFixedRate(task, initialDelay, period, unit);
      task.setFuture(f);
    } catch (RejectedExecutionException ex) {
      RxPlugins.onError(ex);
      return EmptyDisposable.INSTANCE;
    }
    return task;
  }

  public void shutdown() {
    if (!disposed) {
      disposed = true;
      // shutdown lets already queued tasks finish, whereas dispose below uses shutdownNow, which
      // tries to stop running tasks and drops waiting ones.
      executor.shutdown();
    }
  }

  @Override
  public void dispose() {
    if (!disposed) {
      disposed = true;
      executor.shutdownNow();
    }
  }

  @Override
  public boolean isDisposed() {
    return disposed;
  }

  @NonNull
  @Override
  public Disposable schedule(@NonNull Runnable run) {
    // A zero delay takes the submit path, so the null unit is never read.
    return schedule(run, 0L, null);
  }

  @NonNull
  @Override
  public Disposable schedule(@NonNull Runnable run, long delay, @NonNull TimeUnit unit) {
    if (disposed) {
      return EmptyDisposable.INSTANCE;
    }
    // No container is passed, so the worker keeps no record of the task; disposing the worker
    // reaches it only through shutdownNow.
    return scheduleActual(run, delay, unit, null /* not tracked */);
  }

}
