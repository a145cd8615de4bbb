/*
 * Serializable id, URL and score triple with a check that rejects a null or empty id or URL, or a
 * score of 0 or less.
 */
package com.mitabex.basic.bean.browse

import java.io.Serializable

class BrowseTaskInfo (
        //任务ID
        val id: String?,
        //任务URL
        val url: String?,
        //任务奖励
        val score: Int = 0) : Serializable {
    //是否有效检测
    fun checkParamsValidity(): Boolean = !(id.isNullOrEmpty() || url.isNullOrEmpty()) && this.score > 0

    /**
     * The printed label is BrowseTask, not the class name.
     */
    override fun toString(): String =
        "BrowseTask(id='$id', url='$url', score=$score)"
}
