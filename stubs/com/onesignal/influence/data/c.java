// Stand-in for OneSignal's influence data repository (renamed c) over its preferences store.
package com.onesignal.influence.data;

public class c {
  public c(androidx.cardview.widget.a store) {}
}
