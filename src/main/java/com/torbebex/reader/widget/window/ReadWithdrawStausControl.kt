/*
 * Holds one mutable flag, started, which defaults to false.
 */
package com.torbebex.reader.widget.window

class ReadWithdrawStausControl {

    var started = false

}
