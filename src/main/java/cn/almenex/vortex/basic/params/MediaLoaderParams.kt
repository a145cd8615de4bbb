package cn.almenex.vortex.basic.params

/**
 * Request information a loader hands to each slot request: which position, group, policy and
 * tactics the request belongs to, plus the values the networks need for bidding and reporting.
 */
class MediaLoaderParams {
    var positionId: String = ""
    var positionName: String = ""
    var groupId: String = ""
    var groupName: String = ""
    var policyId: String = ""
    var policyName: String = ""
    var nestedState: Int = 0
    var tacticsId: String = ""
    var tacticsType: String = ""
    var tacticsIndex: Int = -1
    var slotRequestTimeout: Int = 0
    var positionExtraParams: String = ""
    var positionConfigVerify: String = ""
    var biddingMinimumPrice: Int = 1
    var slotMediaCacheTimeout: Int = 0
    var slotMediaRequestCount: Int = 1
    var adCount: Int = 1

    // Reward verification values filled in by the network once a reward is granted
    var paramsVerify: String = ""
    var transactionId: String = ""

    val sourceName: String
        get() = positionName

    val fullKey: String
        get() = "${positionId}_${policyId}_${tacticsId}_$tacticsIndex"
}
