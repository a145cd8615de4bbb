package net.ralterio.kit.bean.event

/**
 * @description 检查是否展示金币兑换引导
 */
class CheckShowCoinExchangeGuideEvent
