package net.ralterio.kit.utils.calendarutil

/**
 * -1 and -2 come from the permission request, 0 means failure, and 1 means success.
 */
fun interface OnCalendarCommonListener {
    /**
     * 日历操作回调
     * -1、-2 权限请求结果
     * 0 失败
     * 1 成功
     */
    fun onResult(result: Int)
}
