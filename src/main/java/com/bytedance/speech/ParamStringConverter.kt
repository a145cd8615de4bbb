package com.bytedance.speech

/**
 * Reads the whole response body into one String.
 */
class ParamStringConverter : RequestExecutor<NetworkResponse, String> {
  override fun convert(param: NetworkResponse): String {
    return readToString(param.body())
  }
}
