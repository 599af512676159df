// Stand-in for Google Play services' Task: only handed to completion listeners.
package com.google.android.gms.tasks;

public class Task<T> {}
