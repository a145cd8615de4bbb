/*
 * Converts a network response into its whole body read as a string.
 */
package com.bytedance.speech

class ParamStringConverter : RequestExecutor<NetworkResponse, String> {
  override fun execute(param: NetworkResponse): String {
    return param.body().readToString()
  }
}
