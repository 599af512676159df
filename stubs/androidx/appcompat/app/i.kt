// Stand-in for appcompat's AlertDialog.Builder under its renamed name i.a: b(text, listener) = setPositiveButton, a() = create.
package androidx.appcompat.app

import android.content.Context
import android.content.DialogInterface

class i {
    class a(context: Context) : AlertDialog.Builder(context) {
        fun b(text: CharSequence, listener: DialogInterface.OnClickListener) = setPositiveButton(text, listener)
        fun a(): AlertDialog = create()
    }
}
