package com.lormelia.melmodmodrainbow.ads

import com.google.android.gms.ads.VideoController

// Video events of the native ads' media, one class per layout; none of the events needs handling.
class SmallAdVideoCallbacks : VideoController.VideoLifecycleCallbacks()

class MediumAdVideoCallbacks : VideoController.VideoLifecycleCallbacks()

class CardSmallAdVideoCallbacks : VideoController.VideoLifecycleCallbacks()

class CardMediumAdVideoCallbacks : VideoController.VideoLifecycleCallbacks()
