/*
 * Wraps optional data with a status code and message that default to 200 and success.
 */
package cn.almenex.vortex.basic.result

data class MediaResult<T>(
    val data: T?,
    val code: Int = 200,
    val message: String = "success"
) {
    override fun toString(): String {
        return "MediaResultProxy(data=$data, code=$code, message=$message)"
    }
}
