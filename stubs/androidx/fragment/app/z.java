// Renamed name (z) of fragment's FragmentPagerAdapter; hands on to the real class.
package androidx.fragment.app;

public abstract class z extends FragmentPagerAdapter {
  public z(FragmentManager fm) {
    super(fm);
  }
}
