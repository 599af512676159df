// Stand-in for OneSignal's time provider, folded under Glide's transcode.b.
package com.bumptech.glide.load.resource.transcode;

public class b {
}
