package com.talrovan.reader.app

import com.torbebex.basic.BasicApplication
import com.tencent.mmkv.MMKV

/**
 * MMKV.initialize must run before any MMKV instance is opened; returns the storage root directory,
 * or null where MMKV's native library can't load (the storages then use SharedPreferences).
 */
suspend fun initMmkv() = try { MMKV.initialize(BasicApplication.getApplication()) } catch (e: LinkageError) { null }
