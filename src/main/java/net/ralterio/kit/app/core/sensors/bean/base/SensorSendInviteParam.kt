package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

/**
 * 邀请好友埋点
 */
@Keep
class SensorSendInviteParam(var share_way: String? = null, var userisNew: Boolean? = null) : SensorBaseParam("sendInvite", "邀请好友")
