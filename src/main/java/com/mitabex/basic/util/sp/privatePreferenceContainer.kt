/*
 * A storage container over the store "DY_privatePreferences", MMKV or its SharedPreferences
 * fallback.
 */
package com.mitabex.basic.util.sp

import cn.callerio.news.basic.storage.YouthStorageContainer

class privatePreferenceContainer : YouthStorageContainer(YouthStorageMMKVRepository.open("DY_privatePreferences"))
