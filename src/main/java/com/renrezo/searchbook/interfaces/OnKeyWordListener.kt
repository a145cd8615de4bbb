package com.renrezo.searchbook.interfaces

/**
 * 用于处理关键词搜索模块
 */
interface OnKeyWordListener {
    // 当关键词变化时
    fun onKeyWordChanged(keyWord: String?)
}
