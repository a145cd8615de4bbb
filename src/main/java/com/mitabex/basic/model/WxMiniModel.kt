/*
 * Mutable holder for an integer is_wap flag and a url string.
 */
package com.mitabex.basic.model

class WxMiniModel {
    var is_wap =0
    var url = ""
}
