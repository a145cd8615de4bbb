/*
 * Shows the internet-search layout from a lazily inflated binding and holds an optional string
 * result listener that callers set and read. Once the view exists, it passes the context to
 * AppUtils.ah; the IBaseView loading callbacks do nothing here.
 */
package com.renrezo.searchbook.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.mitabex.basic.RequestRepositoryFactory
import com.renrezo.searchbook.interfaces.OnResultListener
import com.renrezo.searchbook.view.IBaseView
import com.renrilio.ninenine.databinding.FragmentSearchInternetBinding

import net.ralterio.kit.utils.AppUtils

class SearchInternetFragment : Fragment(),IBaseView {
    private val binding by lazy { FragmentSearchInternetBinding.inflate(layoutInflater) }
    /**
     * Stays null until setListener is called, and callers read it back through getListener.
     */
    private var listener:OnResultListener<String>?=null
    private var repositoryFactory: RequestRepositoryFactory? = null
    override fun hideLoading() {

    }

    override fun showLoading() {

    }

    fun getListener(): OnResultListener<String>? {
        return listener
    }

    fun setListener(listener: OnResultListener<String>?) {
        this.listener = listener
    }

    /**
     * Returns the same root on every call, because the binding is created only once.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.ah(requireContext())

    }

}
