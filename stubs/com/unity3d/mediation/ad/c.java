// Stand-in for Unity mediation's internal show-failure callback (renamed c).
package com.unity3d.mediation.ad;

import com.unity3d.mediation.errors.ShowError;

public interface c {
  void a(ShowError error);
}
