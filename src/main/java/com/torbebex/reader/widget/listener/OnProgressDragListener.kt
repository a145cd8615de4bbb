package com.torbebex.reader.widget.listener

/** Drag events of the listener's progress bar; positions are fractions of the bar, 0..1. */
interface OnProgressDragListener {
    fun onDragStart() {}

    fun onDragging(fraction: Float) {}

    fun onDragEnd(fraction: Float) {}

    fun onDragCancel() {}
}
