/*
 * Adds no members; implementers supply only the inherited page name and title.
 */
package net.ralterio.kit.app.core.sensors

interface IFragmentSensorsTrackerListener : IPageTrackerListener
