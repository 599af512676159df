// Stand-in for OneSignal's shared-preferences store, folded under the name androidx.cardview.widget.a.
package androidx.cardview.widget;

public class a {}
