package net.ralterio.kit.bean.event

/**
 * 登出事件
 */
class LoginOutEvent {

}
