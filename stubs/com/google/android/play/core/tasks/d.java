// Stand-in for Play core's TaskExecutors (renamed d): a, the main-thread executor, runs tasks on the calling (main) thread.
package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

public final class d {
  public static final Executor a = Runnable::run;
}
