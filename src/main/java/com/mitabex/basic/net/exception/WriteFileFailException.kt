/*
 * An IOException subtype with no message that callers can catch apart from other I/O failures.
 */
package com.mitabex.basic.net.exception

import java.io.IOException

class WriteFileFailException : IOException()
