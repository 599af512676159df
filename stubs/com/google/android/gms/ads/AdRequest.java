// Stand-in for AdMob's AdRequest: the stand-in ads need nothing from a request.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
  public static class Builder {
    public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
      return this;
    }

    public AdRequest build() {
      return new AdRequest();
    }
  }
}
