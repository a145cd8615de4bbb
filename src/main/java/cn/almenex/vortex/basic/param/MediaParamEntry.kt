/*
 * Holds one ad's bidding parameters; entryId and token start unset and are filled in by
 * BiddingGuard.register.
 */
package cn.almenex.vortex.basic.param

/**
 * 广告参数数据类
 */
class MediaParamEntry(
    val mediaId: String,
    val requestId: String,
    val price: Int, 
    val hashCode: Int,
    val original: Any
) {
    var entryId: Long = -1 // 字段异常时使用-1
    var token: ByteArray? = null
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MediaParamEntry
        // Equality ignores original, compares token by content, and includes the mutable entryId
        // and token, so an entry's equality and hash change once it is registered.
        return price == other.price && hashCode == other.hashCode && entryId == other.entryId && mediaId == other.mediaId && requestId == other.requestId && token.contentEquals(other.token)
    }

    override fun hashCode(): Int {
        // hashCode here is the constructor property, not this method.
        var result = price
        result = 31 * result + hashCode
        result = 31 * result + entryId.hashCode()
        result = 31 * result + mediaId.hashCode()
        result = 31 * result + requestId.hashCode()
        result = 31 * result + (token?.contentHashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "MediaParamEntry(hashCode=$hashCode, requestId='$requestId', eCPM=$price, mediaId='$mediaId', id=$entryId, token=${token.contentToString()}, original=$original)"
    }


}
