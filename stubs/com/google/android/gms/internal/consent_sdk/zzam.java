// Stand-in for UMP's consent-info requester (renamed zzam): c, its executor, runs requests at once.
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.Executor;

public final class zzam {
  public final Executor c = Runnable::run;
}
