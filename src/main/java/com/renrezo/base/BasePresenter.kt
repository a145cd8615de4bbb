/*
 * Presenter contract with only a create hook and a destroy hook.
 */
package com.renrezo.base

interface BasePresenter {
    fun onCreate()
    fun onDestroy()
}
