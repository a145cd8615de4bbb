/*
 * Extension helpers on DJXDrama. One opens DramaDetailActivity by handing it the drama and its
 * entry source, and the other turns a drama into a History record for browse history.
 */
package com.torbebex.reader.module.home.child.drama

import android.content.Context
import android.content.Intent
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams.DJXDramaEnterFrom
import com.torbebex.basic.bean.History
import com.mitabex.basic.util.toJsonOrEmpty

fun DJXDrama.openDetail(
    context: Context, enterFrom: DJXDramaEnterFrom = DJXDramaEnterFrom.DEFAULT
) {
    val intent = Intent(context, DramaDetailActivity::class.java)
    // The drama and the entry source are passed through shared fields on the activity, not through
    // intent extras, so both must be set before startActivity.
    DramaDetailActivity.outerDrama = this
    DramaDetailActivity.enterFrom = enterFrom
    context.startActivity(intent)
}


fun DJXDrama.toHistory(sequence: Int): History {
    return History().also { history ->
        history.bookId = "${this.id}"
        history.name = this.title ?: ""
        history.cover = this.coverImage ?: ""
        // A non-positive sequence falls back to the drama's own index. For example, 0 yields the
        // drama's index, while 5 stays 5.
        history.sequence = if (sequence <= 0) {
            this.index
        } else {
            sequence
        }
        history.browseTime = System.currentTimeMillis()
        history.browseType = "drama"
        history.styleType = this.styleType

        history.rawData = this.toJsonOrEmpty()
    }
}
