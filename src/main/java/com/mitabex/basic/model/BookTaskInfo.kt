/*
 * Holds a user's score and money totals together with the four reading and listening tasks. It
 * also holds the timing settings that the reader and audio screens use for task progress.
 */
package com.mitabex.basic.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BookTaskInfo : Serializable {
    /**
     * The initial values stay in place whenever the JSON leaves out a key, because the class has a
     * no-argument constructor.
     */
    val score = ""
    @SerializedName("user_score")
    val userScore = ""
    @SerializedName("total_score")
    val totalScore = ""
    val money = ""
    /**
     * The private setters let only Gson, through reflection, fill the task entries, so other code
     * can only read them.
     */
    @SerializedName("read_task")
    var readTimeTask: TaskCenterItem? = null
        private set
    @SerializedName("choose_book_read")
    var choseBookReadTask: TaskCenterItem? = null
        private set
    @SerializedName("audio_task")
    var audioTimeTask: TaskCenterItem? = null
        private set
    @SerializedName("read_chapters")
    var chapterReadTask: TaskCenterItem? = null
        private set

    /**
     * 50 and 15 are used when the server sends no value; the code does not state their units.
     */
    @SerializedName("reader_page_keep_time")
    val readerPagerKeepTime = 50

    @SerializedName("reader_task_time_interval")
    val readerTaskTimeInterval = 15

    @SerializedName("audio_task_time_interval")
    val listenerTaskTimeInterval = 15
    override fun toString(): String {
        return "BookTaskInfo(score='$score', totalScore='$totalScore', money='$money', readTimeTask=$readTimeTask, choseBookReadTask=$choseBookReadTask, chapterReadTask=$chapterReadTask, readerPagerKeepTime=$readerPagerKeepTime, readerTaskTimeInterval=$readerTaskTimeInterval, listenerTaskTimeInterval=$listenerTaskTimeInterval)"
    }


}
