// Stand-in for the app's view helpers folded under androidx.collection.d: visibility from a flag, and show-or-gone then a block.
package androidx.collection;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class d {
    public static int a(boolean shown) {
        return shown ? View.VISIBLE : View.GONE;
    }

    public static <T extends View> void m(T view, boolean shown, Function1<? super T, Unit> block) {
        view.setVisibility(a(shown));
        block.invoke(view);
    }
}
