/*
 * Task entry holding action, title and but strings, each null until set inside the class.
 */
package com.mitabex.basic.model

class BookReadTask {
    var action: String?=null
        private set
    var title:String?=null
        private set
    var but:String?=null
        private set
}
