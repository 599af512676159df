package com.lormelia.melmodmodrainbow.viewLormelia

import com.google.android.gms.internal.consent_sdk.zzd

/** Consent info updated: shows the consent form when one is available. */
class ConsentInfoUpdateListener(private val activity: MainActivity) : com.google.android.ump.c {
    override fun onConsentInfoUpdateSuccess() {
        if (zzd.a(activity).b().isConsentFormAvailable()) {
            activity.loadConsentForm()
        }
    }
}
