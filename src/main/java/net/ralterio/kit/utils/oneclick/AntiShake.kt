/*
 * Blocks repeated calls made within a short window, separately for each key or caller method name;
 * each name gets its own OneClickUtil, created on first use and kept in a list.
 */
package net.ralterio.kit.utils.oneclick

class AntiShake {

    private val oneClickUtils = ArrayList<OneClickUtil>()

    fun checkClick(): Boolean {
        return isDuplicateCall(null)
    }

    /** 以 key（为空时取调用方方法名）区分，判断是否为短时间内的重复调用 */
    fun isDuplicateCall(key: Any?): Boolean {
        val methodName: String = if (key == null) {
            Thread.currentThread().stackTrace[2].methodName
        } else {
            key.toString()
        }
        for (util in oneClickUtils) {
            if (util.methodName == methodName) {
                return util.shouldBlock()
            }
        }
        // A new name is never blocked on its first call, because OneClickUtil starts with
        // lastCallTime at 0.
        val util = OneClickUtil(methodName)
        oneClickUtils.add(util)
        return util.shouldBlock()
    }
}
