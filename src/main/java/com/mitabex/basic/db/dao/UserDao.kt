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
     * Declared non-null although the table may be empty; callers should not assume a user row
     * exists.
     */
    @Query("SELECT * FROM user")
    fun getUser(): User

    @Query("DELETE FROM user")
    fun deleteUser()
}
