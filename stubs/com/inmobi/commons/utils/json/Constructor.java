// Stand-in for InMobi's JSON Constructor interface: makes a new instance of a value.
package com.inmobi.commons.utils.json;

public interface Constructor {
  Object construct();
}
