/*
 * Describes one download as a Parcelable and Gson-serializable record, so it can travel inside
 * intents such as those DownloadReceiver reads. The persistent fields carry SerializedName keys,
 * while the Transient ones (progress, listeners, pending intent, bitmap) are skipped by Gson.
 * Changing status or progress notifies progressListener with the pair (status, progress), but only
 * while reportProgress is set.
 */
package cn.almenex.vortex.basic.download

import android.app.PendingIntent
import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DownloadTask2() : Parcelable {

    companion object {
        const val STATUS_PENDING = 0
        const val STATUS_RUNNING = 1
        const val STATUS_PAUSED = 2
        const val STATUS_COMPLETED = 3
        const val STATUS_FAILED = 4

        @JvmField
        val CREATOR = TaskCreator()
    }

    /**
     * Defaults to STATUS_COMPLETED rather than STATUS_PENDING until a caller or the parcel sets
     * it.
     */
    @SerializedName("status")
    var status = STATUS_COMPLETED
        set(value) {
            field = value
            // The listener sees the new status because field is assigned first.
            if (reportProgress) {
                progressListener?.invoke(status, progress)
            }
        }

    @SerializedName("fileSize")
    var fileSize: Long = -1L

    @SerializedName("notifyId")
    var notifyId = 10000

    @SerializedName("showNotification")
    var showNotification = true

    @SerializedName("url")
    var url: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("packageName")
    var packageName: String? = null

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("filePath")
    var filePath: String? = null

    @SerializedName("fileType")
    var fileType: String? = null

    @SerializedName("autoInstall")
    var autoInstall = false

    @SerializedName("reportProgress")
    var reportProgress = false

    @Transient
    var progress = 0
        set(value) {
            field = value
            if (reportProgress) {
                progressListener?.invoke(status, progress)
            }
        }

    @Transient
    var pendingIntent: PendingIntent? = null

    @Transient
    var progressListener: ((Int, Int) -> Unit)? = null

    @Transient
    var callback: (() -> Unit)? = null

    @Transient
    var iconBitmap: Bitmap? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or reordering a field in
     * one without the other shifts every later read. Progress, the listeners and pendingIntent are
     * not parceled, so a rebuilt task starts at progress 0 with no listener.
     */
    constructor(parcel: Parcel) : this() {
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
        // Booleans travel as ints, and any nonzero value reads back as true.
        showNotification = parcel.readInt() != 0
        autoInstall = parcel.readInt() != 0
        reportProgress = parcel.readInt() != 0
        // iconBitmap may be null: writeParcelable writes a null marker and readParcelable returns
        // null for it.
        iconBitmap = parcel.readParcelable(Bitmap::class.java.classLoader)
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
        parcel.writeParcelable(iconBitmap, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Exposed through the companion's JvmField CREATOR, the static field the Android Parcelable
     * mechanism looks up to rebuild tasks.
     */
    class TaskCreator : Parcelable.Creator<DownloadTask2> {
        override fun createFromParcel(parcel: Parcel): DownloadTask2 {
            return DownloadTask2(parcel)
        }

        override fun newArray(size: Int): Array<DownloadTask2?> {
            return arrayOfNulls(size)
        }
    }

}
