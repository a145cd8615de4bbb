/*
 * Reading preference configuration: the preference items from read_preference, plus gender and
 * gender_param strings, all null until set.
 */
package com.mitabex.basic.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class BookReadPreferenceConfig {

    @SerializedName("read_preference")
    var readPreference: List<BookReadPreferenceItem>? = null
        private set

    var gender: String? = null
        private set

    var gender_param: String? = null
        private set
}
