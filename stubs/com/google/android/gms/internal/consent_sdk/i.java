// Stand-in for UMP's form WebViewClient (renamed i): the page's own links stay in the form's WebView.
package com.google.android.gms.internal.consent_sdk;

import android.webkit.WebViewClient;

public final class i extends WebViewClient {
  public i(zzbg webView) {}
}
