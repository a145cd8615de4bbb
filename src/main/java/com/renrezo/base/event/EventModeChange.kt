package com.renrezo.base.event

/**
 * Posted on the EventBus when the day/night mode changes; receivers re-read the mode.
 */
class EventModeChange
