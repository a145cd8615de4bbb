package com.torbebex.reader.widget.listener

/** Drag events of the listener's progress bar; positions are fractions of the bar, 0..1. */
interface OnProgressDragListener {
    fun onDragStart() {}

    fun onDragging(f: Float) {}

    fun onDragEnd(f: Float) {}

    fun onDragCancel() {}
}
