package com.selrirel.laokeyboard.utils

/**
 * One remote value; the code reads its text through value.
 */
data class RemoteAdValue(val value: String = "")

/**
 * The ad switches ("on" shows that ad) and ad unit ids. The defaults are the in-app values used
 * until a fetch delivers others. SharedPrefs stores it as JSON with Gson.
 */
data class RemoteAdSettings(
    val splash_inter: RemoteAdValue = RemoteAdValue("on"),
    val splash_inter_id: RemoteAdValue = RemoteAdValue("ca-app-pub-0000000000000000/1000000001"),
    val all_inter: RemoteAdValue = RemoteAdValue("on"),
    val app_inter_id: RemoteAdValue = RemoteAdValue("ca-app-pub-0000000000000000/1000000002"),
    val banner_dash_ad: RemoteAdValue = RemoteAdValue("on"),
    val banner_ad_id: RemoteAdValue = RemoteAdValue("ca-app-pub-0000000000000000/1000000003"),
    val theme_inter: RemoteAdValue = RemoteAdValue("on"),
    val text_qr_inter: RemoteAdValue = RemoteAdValue("on"),
    val settings_inter: RemoteAdValue = RemoteAdValue("on"),
    val test_inter: RemoteAdValue = RemoteAdValue("on"),
    val rewarded_inter: RemoteAdValue = RemoteAdValue("on"),
    val rewarded_inter_id: RemoteAdValue = RemoteAdValue("ca-app-pub-0000000000000000/1000000004"),
    val rewarded_fail_inter_id: RemoteAdValue = RemoteAdValue("ca-app-pub-0000000000000000/1000000005"),
)
