// Stand-in for OneSignal's channel tracker base (renamed a).
package com.onesignal.influence.data;

public abstract class a {}
