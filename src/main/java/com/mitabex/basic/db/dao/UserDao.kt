/*
 * Room access to the user table. insertUser replaces a row with a conflicting key, and deleteUser
 * clears every row.
 */
package com.mitabex.basic.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torbebex.basic.bean.User

@Dao
interface UserDao : BaseDao<User> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(user: User)

    /**
     * Null while the table is empty, e.g. after logout.
     */
    @Query("SELECT * FROM user")
    fun getUser(): User?

    @Query("DELETE FROM user")
    fun deleteUser()
}
