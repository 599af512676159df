// Stand-in for OneSignal's notification tracker (renamed d).
package com.onesignal.influence.data;

import com.onesignal.u1;

public class d extends a {
  public d(c dataRepository, u1 logger, com.bumptech.glide.load.resource.transcode.b timeProvider) {}
}
