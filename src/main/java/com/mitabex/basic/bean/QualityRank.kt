package com.mitabex.basic.bean

/**
 * Quality rank block of a [ZhuiShuBook]; its fields are read by nobody.
 */
class QualityRank
