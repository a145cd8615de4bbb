package net.ralterio.kit.bean

/** The Alipay SDK's payV2 answer; resultStatus "9000" is the only paid one. */
class AliPayResult(rawResult: Map<String, String>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")
}
