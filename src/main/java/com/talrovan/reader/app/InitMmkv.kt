package com.talrovan.reader.app

import com.torbebex.basic.BasicApplication
import com.tencent.mmkv.MMKV

/**
 * MMKV.initialize must run before any MMKV instance is opened; returns the storage root directory.
 */
suspend fun initMmkv() = MMKV.initialize(BasicApplication.getApplication())
