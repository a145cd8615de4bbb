package com.torbebex.basic.bean.response.actual

import com.google.gson.annotations.SerializedName

/**
 * 任务弹窗信息类
 */
data class TaskPrompt(
    /**
     * 按钮内容
     */
    @SerializedName("but")
    private val button: String = "",

    /**
     * 描述
     */
    @SerializedName("desc")
    private val desc: String = "",

    /**
     * 样式
     */
    @SerializedName("show_style")
    private val style: Int = 1,

    /**
     * 标题
     */
    @SerializedName("title")
    private val title: String = ""
) {
    /**
     * 获取按钮内容
     *
     * @return 按钮内容
     */
    fun getButtonText(): String = button


    /**
     * 获取描述内容
     *
     * @return 描述内容
     */
    fun getDescription(): String = desc


    /**
     * 获取样式ID
     *
     * @return 样式ID
     */
    fun getStyleId(): Int = style

    /**
     * 获取标题内容
     *
     * @return 标题内容
     */
    fun getTitleText(): String = title

}
