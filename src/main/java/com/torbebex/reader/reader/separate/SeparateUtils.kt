/*
 * Holds fixed punctuation character sets and a Unicode-block test for CJK characters.
 */
package com.torbebex.reader.reader.separate

object SeparateUtils {

    const val CHAPTER_HOME_PAGE = "chapter_home_pager"

    val punctuates = charArrayOf( '，', '。', '！', '？', '；', '：', '、', '”')
    /**
     * Same as punctuates but without the closing quote ”.
     */
    val endPunctuates = charArrayOf( '，', '。', '！', '？', '；', '：', '、')

    val listenerPunctuates = hashSetOf( ';', '!', '?', '。', '！', '？', '；', '…')
    val listenerPunctuateSet = hashSetOf<Char>('，', ';', '!', '?', '。', '！', '？', '；', '…','、','：','“','”','（','）','《','》','「','」','『','』','“','”','"','(',')','《','》', '\n')

    /**
     * Full-width ， (U+FF0C) passes through the half/full-width forms block and 。 (U+3002) through
     * the CJK symbols block, while ASCII letters return false.
     */
    fun checkChineseCharacter(char: Char): Boolean {
        val ub = Character.UnicodeBlock.of(char)
        return ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
            || ub === Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
            || ub === Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
    }
}
