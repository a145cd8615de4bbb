/*
 * Contract for any view that can show and hide a loading state.
 */
package com.renrezo.searchbook.view

interface IBaseView {

    /**
     * 显示loading视图
     */
    fun showLoading()

    /**
     * 隐藏loading视图
     */
    fun hideLoading()
}
