package com.mitabex.basic.net

/**
 *  返回码配置类
 */
object ResultCode {
    //本地错误
    const val LOCAL_ERROR = -1
    //本地结果
    const val LOCAL_RESULT = 100000
    //成功
    const val RESULT_SUCCESS = 0
    //签名为空
    const val SIGN_EMPTY = 6001
    //公钥为空
    const val PUBLIC_KEY_EMPTY = 6002
    //私钥过期
    const val PRIVATE_KEY_EXPIRE = 6003
    //无效的签名
    const val SIGN_INVALID = 6004
}
