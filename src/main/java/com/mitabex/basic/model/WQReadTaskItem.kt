/*
 * One reading-task entry: a read-only title, a score that only this class can set, and writable
 * status and type codes.
 */
package com.mitabex.basic.model

class WQReadTaskItem {

    val title = ""
    var score = 0f
        private set
    var status =
        0
    var type = 0

}
