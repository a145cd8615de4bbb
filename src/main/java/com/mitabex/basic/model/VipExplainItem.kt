/*
 * Carries an icon, a title and content text that can be passed between Android components as a
 * Parcelable.
 */
package com.mitabex.basic.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class VipExplainItem() : Parcelable {
    var icon: String? = null
    var title: String? = null
    var content: String? = null

    constructor(parcel: Parcel) : this() {
        icon = parcel.readString()
        title = parcel.readString()
        content = parcel.readString()
    }

    /**
     * Writes icon, title and content in the same order that the Parcel constructor reads them.
     * Changing one order without the other would shift every field into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(title)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android uses to
     * rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<VipExplainItem> {
        override fun createFromParcel(parcel: Parcel): VipExplainItem {
            return VipExplainItem(parcel)
        }

        override fun newArray(size: Int): Array<VipExplainItem?> {
            return arrayOfNulls(size)
        }
    }

}
