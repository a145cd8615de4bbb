/*
 * Defines three logging severities: DEBUG, INFO and ERR.
 */
package com.mitabex.basic.ext

enum class LOG_LEVEL{
    DEBUG, INFO, ERR
}
