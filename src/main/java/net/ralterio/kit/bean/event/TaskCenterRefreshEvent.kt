/*
 * Declares an empty marker class whose instances carry only their type.
 */
package net.ralterio.kit.bean.event

class TaskCenterRefreshEvent
