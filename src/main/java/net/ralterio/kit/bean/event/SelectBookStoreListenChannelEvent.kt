package net.ralterio.kit.bean.event

/**
 * @description 选择书城听书频道事件
 */
class SelectBookStoreListenChannelEvent
