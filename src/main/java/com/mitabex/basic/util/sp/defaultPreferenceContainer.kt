/*
 * A storage container over the store "DY_DefaultPreferences", MMKV or its SharedPreferences
 * fallback.
 */
package com.mitabex.basic.util.sp

import cn.callerio.news.basic.storage.YouthStorageContainer

class defaultPreferenceContainer : YouthStorageContainer(YouthStorageMMKVRepository.open("DY_DefaultPreferences"))
