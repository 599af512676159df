// Stand-in for UMP's form factory (renamed c): makes the consent form for the component's context and the config.
package com.google.android.gms.internal.consent_sdk;

public final class c implements zzat {
  private final zzaj component;
  private final zzbc config;

  public c(zzaj component, zzbc config) {
    this.component = component;
    this.config = config;
  }

  @Override
  public zzay zza() {
    return new zzay(component.a, config);
  }
}
