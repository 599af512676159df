// Stand-in for OneSignal's logger (renamed u1): handed to the influence trackers.
package com.onesignal;

public class u1 {}
