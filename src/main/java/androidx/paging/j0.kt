package androidx.paging

/** Function reference to the invalidate function of a [g0]. */
public class j0(private val receiver: Any?) : Function0<Unit> {
  /**
   * A receiver that is not a g0 throws ClassCastException here.
   */
  public override fun invoke() {
    (receiver as g0).d.h(false)
  }
}
