/*
 * Flag on list items recording whether their exposure was already reported.
 */
package cn.callerio.news.service.point.sensors

interface SensorsRecycleShowData {
    fun isExposed(): Boolean

    fun setExposed(isExposed: Boolean)
}
