// Stand-in for UMP's form WebView (renamed zzbg): once its HTML is loaded it tells the form's loaded listener.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.webkit.WebView;

public final class zzbg extends WebView {
  private final zzay form;

  zzbg(Context context, zzay form) {
    super(context);
    this.form = form;
  }

  @Override
  public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
    super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    form.i.get().a(form);
  }
}
