// Stand-in for UMP's ConsentForm (renamed b): show (a) and its OnConsentFormDismissedListener (a).
package com.google.android.ump;

import android.app.Activity;

public interface b {
  void a(Activity activity, a onDismissed);

  interface a {
    void a();
  }
}
