package com.lormelia.melmodmodrainbow.model

/** Which tabs the server turns on. */
data class TabConfigLormelia(
    val isActiveMaps: Boolean,
    val isActiveAddOns: Boolean,
    val isActiveTextures: Boolean,
    val isActiveSkins: Boolean,
)

/** The ad unit ids AdManager loads; a row of tbl_ad. */
data class AdModelLormelia(
    val id: Int,
    val banner: String?,
    val interstitial: String?,
    val rewarded: String?,
)

/** The ad rule: an interstitial every [pages] item opens. */
data class AdRule(val pages: Int)

/** The server's record of this app: [id] is the APK_ID that resources carry. */
data class ApkModel(val id: Int, val name: String, val appId: String)
