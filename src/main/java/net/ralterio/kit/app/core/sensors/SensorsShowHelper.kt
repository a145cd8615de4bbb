/*
 * Keeps two process-wide string sets, created on first access. The getters return the live sets,
 * so callers add and check entries themselves. The clear functions empty the sets in place rather
 * than replacing them.
 */
package net.ralterio.kit.app.core.sensors

object SensorsShowHelper {

    private val visibleSet: HashSet<String> by lazy { createVisibleSet() }

    private val exposedSet: HashSet<String> by lazy { createExposedSet() }

    private fun createVisibleSet(): HashSet<String> {
        return HashSet()
    }

    private fun createExposedSet(): HashSet<String> {
        return HashSet()
    }

    /**
     * 清除visibleSet
     */
    fun clearVisibleSet() {
        visibleSet.clear()
    }

    /**
     * 清除exposedSet
     */
    fun clearExposedSet() {
        exposedSet.clear()
    }

    /**
     * Java callers see this getter as exposedSetValue() and the next one as visibleSetValue().
     */
    @JvmName("exposedSetValue")
    fun getExposedSet(): HashSet<String> = exposedSet

    @JvmName("visibleSetValue")
    fun getVisibleSet(): HashSet<String> = visibleSet
}
