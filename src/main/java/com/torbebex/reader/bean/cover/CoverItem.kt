/*
 * Mutable holder that pairs an optional book comment or book detail with display values such as
 * title, margin, item type and divider flag.
 */
package com.torbebex.reader.bean.cover

import com.torbebex.basic.bean.response.actual.BasalBookDetail
import com.torbebex.basic.bean.response.actual.BookComment

class CoverItem {
    /**
     * Both this and bookDetail start null, so check them before use.
     */
    var bookComment : BookComment? = null
    var bookDetail : BasalBookDetail? = null
    var commentCount = 0
    var title = ""
    var marginTop = 0
    var itemType = 0
    var listIndex = 0
    var showDivider = true
}
