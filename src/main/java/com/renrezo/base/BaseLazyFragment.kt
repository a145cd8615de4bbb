/*
 * Holds back onLazyLoad until the content view exists and the fragment is visible. When
 * lazyLoadEnabled is set, hiding or pausing clears lazyLoaded so that each later showing loads
 * again; otherwise the load happens once per created view.
 */
package com.renrezo.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle

abstract class BaseLazyFragment : BaseFragment() {

    private var viewCreated = false
    protected var lazyLoaded = false
    protected open var lazyLoadEnabled = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewCreated = true
        // A new view gets a fresh load.
        lazyLoaded = false
        return onCreateContentView(inflater, container)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // This mirrors the hidden state into stoppedState, so BaseFragment's onPause and onResume
        // stay silent while hidden.
        stoppedState = hidden
        if (!hidden && lazyLoadEnabled) {
            loadLazyIfReady()
        } else if (lazyLoadEnabled) {
            lazyLoaded = false
        }
    }

    override fun onPause() {
        super.onPause()
        if (lazyLoadEnabled) {
            lazyLoaded = false
        }
    }

    override fun onResume() {
        super.onResume()
        if (isFragmentVisible()) {
            loadLazyIfReady()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isFragmentVisible()) {
            loadLazyIfReady()
        }
    }

    private fun isFragmentVisible(): Boolean {
        // During onResume the state is already STARTED. A hint given before start fails this
        // check, so the load waits for onResume.
        return !isHidden && userVisibleHint && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }

    private fun loadLazyIfReady() {
        if (viewCreated && !lazyLoaded) {
            lazyLoaded = true
            onLazyLoad()
        }
    }

    abstract fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View
    abstract fun onLazyLoad()
}
