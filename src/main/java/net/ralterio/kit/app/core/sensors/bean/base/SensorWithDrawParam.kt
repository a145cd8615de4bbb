/*
 * Withdrawal event parameters for method, amount, exchange result and failure reason; all four are
 * nullable and default to null, unlike the empty-string defaults elsewhere.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

@Keep
class SensorWithDrawParam(var cash_way: String? = null /*提现方式*/
                          , var cash_count: String? = null /*提现金额*/
                          , var exchange_result: String? = null /*兑换结果*/
                          , var fail_reason: String? = null /*失败原因*/)
    : SensorBaseParam("withdraw", "提现")
