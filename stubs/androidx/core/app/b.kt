// MainActivity's consent-info success listener, folded under androidx.core.app's name b: shows the form when one is available.
package androidx.core.app

import com.google.android.gms.internal.consent_sdk.zzd
import com.lormelia.melmodmodrainbow.viewLormelia.MainActivity

class b(private val activity: MainActivity) : com.google.android.ump.c {
    override fun onConsentInfoUpdateSuccess() {
        if (zzd.a(activity).b().isConsentFormAvailable()) {
            activity.loadConsentForm()
        }
    }
}
