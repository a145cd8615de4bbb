/*
 * Room entity for the "user" table, keyed by uid. The guide flag and cookie are in-memory only and
 * are not stored in the table. The guide flag is read from the JSON key "show_new_user_guide_v177"
 * by Gson.
 */
package com.torbebex.basic.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 用户
 */
@Entity(tableName = "user")
open class User : Serializable {

    @PrimaryKey
    @ColumnInfo(name = "uid")
    var uid: String = ""

    @ColumnInfo(name = "nickname")
    var nickname: String = ""

    @ColumnInfo(name = "avatar")
    var avatar: String = ""

    @Ignore
    @SerializedName("show_new_user_guide_v177")
    var showNewUserGuideV177: Boolean = false

    @Ignore
    var cookie: String = ""

    /**
     * True only when uid is non-empty. The default "" gives false.
     */
    fun checkParamsAvailable(): Boolean {
        return uid.length > 0
    }

    /**
     * Omits cookie and the guide flag.
     */
    override fun toString(): String {
        return "User(uid='$uid', nickname=$nickname, avatar=$avatar)"
    }
}
