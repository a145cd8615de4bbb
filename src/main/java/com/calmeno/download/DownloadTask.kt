/*
 * Describes one download and carries it between components as a Parcelable, while Gson handles the
 * fields that are not marked @Transient. The status and progress setters call
 * reportProgressCallback only when reportProgress is true, passing the new value together with the
 * other field's current value. Callers must set the flag and the callback before changing either
 * field. Parcelling writes and reads one fixed field order. The intent, the callbacks and progress
 * are not parcelled, while bitmap is parcelled even though Gson skips it.
 */
package com.calmeno.download

import android.app.PendingIntent
import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DownloadTask() : Parcelable {
    /**
     * Defaults to STATUS_FINISH, so a new task reads as finished until a status is assigned.
     */
    @SerializedName("status")
    var status: Int = STATUS_FINISH
        set(value) {
            field = value
            // Reports the current progress along with the new status, so a status change alone
            // still notifies listeners.
            if (this.reportProgress) {
                reportProgressCallback?.invoke(this.progress, value)
            }
        }

    @SerializedName("url")
    var url: String?  = null


    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("packageName")
    var packageName: String? = null

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("fileSize")
    var fileSize: Long = -1

    @SerializedName("filePath")
    var filePath: String? = null

    @SerializedName("fileType")
    var fileType: String? = null

    /**
     * Defaults to 10000, so tasks that never set it share the same value.
     */
    @SerializedName("notifyId")
    var notifyId: Int = 10000

    @Transient
    var intent: PendingIntent? = null
    @Transient
    var bitmap: Bitmap? = null

    @Transient
    var handleCompletedCallback: (() -> Unit)? = null

    @SerializedName("showNotification")
    var showNotification: Boolean = true

    @SerializedName("autoInstall")
    var autoInstall: Boolean = false

    @SerializedName("reportProgress")
    var reportProgress: Boolean = false

    @Transient
    var reportProgressCallback : ((progress: Int, status: Int) -> Unit)? = null

    @Transient
    var progress: Int = 0
        set(value) {
            field = value
            if (this.reportProgress) {
                reportProgressCallback?.invoke(value, this.status)
            }
        }

    /**
     * The read order must match writeToParcel field for field. The callbacks are not carried
     * and fall back to their defaults.
     */
    constructor(parcel: Parcel) : this() {
        // These setter calls do not notify anyone, because reportProgress is still false and the
        // callback is still null at this point.
        status = parcel.readInt()
        url = parcel.readString()
        title = parcel.readString()
        description = parcel.readString()
        packageName = parcel.readString()
        icon = parcel.readString()
        fileSize = parcel.readLong()
        filePath = parcel.readString()
        fileType = parcel.readString()
        notifyId = parcel.readInt()
        // Booleans travel as ints: writeToParcel writes 1 or 0, and any non-zero value reads back
        // as true.
        showNotification = parcel.readInt() != 0
        autoInstall = parcel.readInt() != 0
        reportProgress = parcel.readInt() != 0
        // Reads the bitmap written last by writeParcelable, which may be null.
        bitmap = parcel.readParcelable(Bitmap::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(packageName)
        parcel.writeString(icon)
        parcel.writeLong(fileSize)
        parcel.writeString(filePath)
        parcel.writeString(fileType)
        parcel.writeInt(notifyId)
        parcel.writeInt(if (showNotification) 1 else 0)
        parcel.writeInt(if (autoInstall) 1 else 0)
        parcel.writeInt(if (reportProgress) 1 else 0)
        parcel.writeParcelable(bitmap, flags)
    }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are flagged in the written data.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DownloadTask> {
        /** Indicate the task hasn't been started. */
        @JvmField
        val STATUS_IDLE = 0x00
        /** Indicate the task has been started. */
        @JvmField
        val STATUS_START = 0x01
        /** Indicate the task has been paused. */
        @JvmField
        val STATUS_PAUSE = 0x02
        /** Indicate the task has been finished. */
        @JvmField
        val STATUS_FINISH = 0x03
        /** Indicate the task has encountered an error */
        @JvmField
        val STATUS_ERROR = 0x04

        override fun createFromParcel(parcel: Parcel): DownloadTask {
            return DownloadTask(parcel)
        }

        override fun newArray(size: Int): Array<DownloadTask?> {
            // Returns an array of nulls for the framework to fill.
            return arrayOfNulls(size)
        }
    }
}
