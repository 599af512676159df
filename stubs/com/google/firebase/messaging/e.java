// Stand-in for a Firebase messaging intent handler (renamed e): a(intent) is where a finished task hands its intent.
package com.google.firebase.messaging;

import android.content.Intent;

public class e {
  public void a(Intent intent) {}
}
