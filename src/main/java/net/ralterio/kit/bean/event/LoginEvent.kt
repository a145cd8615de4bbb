package net.ralterio.kit.bean.event

/**
 * 登录事件
 */
class LoginEvent {

}
