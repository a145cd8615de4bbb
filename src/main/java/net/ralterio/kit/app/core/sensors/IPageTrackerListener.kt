/*
 * Supplies a page name and title for tracking; either may be null.
 */
package net.ralterio.kit.app.core.sensors

interface IPageTrackerListener {
    /**
     * 页面名称
     */
    fun getPageName(): String?

    /**
     * 页面标题
     */
    fun getPageTitle(): String?
}
