// Renamed name (c0) of fragment's FragmentStatePagerAdapter; hands on to the real class.
package androidx.fragment.app;

public abstract class c0 extends FragmentStatePagerAdapter {
  public c0(FragmentManager fm) {
    super(fm);
  }
}
