// Stand-in for AppLovin's AppLovinSdkConfiguration: handed to init listeners.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {}
