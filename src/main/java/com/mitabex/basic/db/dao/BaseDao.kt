/*
 * Generic Room write operations shared by the DAOs below. Inserts replace rows whose keys conflict
 * and return the new row id. Updates return the affected row count, and deletes match rows by
 * primary key.
 */
package com.mitabex.basic.db.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import kotlin.jvm.JvmSuppressWildcards

interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(t: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @JvmSuppressWildcards
    fun insertAll(tList: List<T>)

    @Delete
    fun delete(t: T)

    @Delete
    @JvmSuppressWildcards
    fun delete(tList: List<T>)

    @Delete
    fun delete(vararg t: T)

    @Update
    fun update(t: T): Int

    @Update
    @JvmSuppressWildcards
    fun update(tList: List<T>): Int
}
