package com.renrezo.base.utils

import com.blankj.utilcode.util.NetworkUtils

/** True while the device has a connected network. */
fun isNetworkAvailable(): Boolean = NetworkUtils.isConnected()
