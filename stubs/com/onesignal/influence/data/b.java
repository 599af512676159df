// Stand-in for OneSignal's in-app message tracker (renamed b).
package com.onesignal.influence.data;

import com.onesignal.u1;

public class b extends a {
  public b(c dataRepository, u1 logger, com.bumptech.glide.load.resource.transcode.b timeProvider) {}
}
