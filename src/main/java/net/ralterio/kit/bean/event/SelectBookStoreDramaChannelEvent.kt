package net.ralterio.kit.bean.event

/**
 * @description 选择书城短剧频道事件
 */
class SelectBookStoreDramaChannelEvent
