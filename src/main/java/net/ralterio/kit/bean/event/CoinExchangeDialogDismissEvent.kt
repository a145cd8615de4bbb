package net.ralterio.kit.bean.event

/**
 * @description 金币兑换弹窗关闭完成事件
 */
class CoinExchangeDialogDismissEvent
