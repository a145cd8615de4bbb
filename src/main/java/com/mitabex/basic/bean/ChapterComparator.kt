/*
 * Orders Chapter objects by ascending sequence, but treats two chapters with the same chapterId as
 * equal.
 */
package com.mitabex.basic.bean

import com.torbebex.basic.bean.Chapter
import java.util.Comparator

class ChapterComparator : Comparator<Chapter> {
    override fun compare(o1: Chapter, o2: Chapter): Int {
        // A matching id returns 0 before sequence is compared.
        if (o1.chapterId == o2.chapterId) {
            return 0
        }
        return if (o1.sequence > o2.sequence) {
            1
        } else if (o1.sequence < o2.sequence) {
            -1
        } else {
            // Different ids with the same sequence also compare as ties.
            0
        }
    }
}
