package net.ralterio.kit.bean.event

/**
 * @description 选择书城推荐频道事件
 */
class SelectBookStoreRecommendChannelEvent
