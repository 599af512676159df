// Stand-in for UMP's ConsentInformation.OnConsentInfoUpdateSuccessListener (renamed c).
package com.google.android.ump;

public interface c {
  void onConsentInfoUpdateSuccess();
}
