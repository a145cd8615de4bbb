package com.mitabex.basic.bean.update

import java.io.Serializable

/**
 * One entry of [BookUpdateResult.fix_contents]; its fields are read by nobody.
 */
class FixContent : Serializable
