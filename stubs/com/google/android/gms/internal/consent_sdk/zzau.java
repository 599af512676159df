// Stand-in for UMP's form load timeout (renamed zzau): the stand-in form never times out.
package com.google.android.gms.internal.consent_sdk;

public final class zzau implements Runnable {
  public zzau(zzay form) {}

  @Override
  public void run() {}
}
