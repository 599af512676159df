// Stand-in for OneSignal's influence constants (renamed a): the tracker keys of in-app messages (a) and notifications (b).
package com.onesignal.influence;

public final class a {
  public static final String a = "iam";
  public static final String b = "notification";
}
