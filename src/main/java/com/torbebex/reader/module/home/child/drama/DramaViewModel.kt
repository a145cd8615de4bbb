/*
 * Wraps the drama SDK's category, drama-list, recommendation and history requests and turns each
 * callback into a value posted to its own LiveData, which the UI observes. Results are posted with
 * postValue, so callbacks may arrive on any thread, and if several arrive before the main thread
 * runs, observers see only the last one. Empty lists and errors are both posted as null, except
 * for categories, where a Boolean marks success.
 */
package com.torbebex.reader.module.home.child.drama

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.torbebex.basic.BasicViewModel
import com.mitabex.basic.util.toJsonOrNull
import com.orhanobut.logger.Logger

public class DramaViewModel : BasicViewModel() {
    private val tag = DramaViewModel::class.java.simpleName

    // 当前选中分类的短剧列表数据
    private val _categoryDramasLive = MutableLiveData<Pair<String, List<DJXDrama>?>>()
    /**
     * All categories share this one LiveData, so the first member of the pair names the category
     * that a result belongs to; the list is null for an empty result or an error.
     */
    val categoryDramasData: LiveData<Pair<String, List<DJXDrama>?>> = _categoryDramasLive

    // 推荐短剧列表数据
    private val _recommendDramasLive = MutableLiveData<List<DJXDrama>?>()
    val recommendDramasData: LiveData<List<DJXDrama>?> = _recommendDramasLive

    // 历史记录数据
    private val _historyDramasLive = MutableLiveData<ArrayList<DJXDrama>?>()
    val historyDramasData: LiveData<ArrayList<DJXDrama>?> = _historyDramasLive

    // 分类数据状态
    private val _categoriesStateLive = MutableLiveData<Pair<Boolean, List<String>>>()
    /**
     * True with the SDK's list on success, even if that list is empty; false with an empty list on
     * error.
     */
    val categoriesStateData: LiveData<Pair<Boolean, List<String>>> = _categoriesStateLive

    // 加载分类列表
    fun loadCategories() {
        DJXSdk.service().requestDramaCategoryList(object : IDJXService.IDJXCallback<List<String>?> {
            override fun onSuccess(categoryList: List<String>?, others: DJXOthers?) {
                _categoriesStateLive.postValue(Pair(true, categoryList ?: emptyList()))

            }

            override fun onError(error: DJXError) {
                // 发布空数据状态
                _categoriesStateLive.postValue(Pair(false, emptyList()))
            }
        })
    }

    private fun loadAllDramas(category: String, page: Int) {
        val pageNum = page
        // Pages for the all-drama request hold 30 items, against 20 for the category and
        // recommendation requests.
        val pageSize = 30
        DJXSdk.service().requestAllDrama(pageNum, pageSize, true, object :
            IDJXService.IDJXCallback<List<DJXDrama>> {
            override fun onSuccess(dramaList: List<DJXDrama>?, others: DJXOthers?) {
                Logger.t(tag).e(
                    tag,
                    "抖音所有短剧接口请求成功: Size=${dramaList?.size}, Others=${others?.toJsonOrNull()}"
                )
                // An empty or null list posts the same null as onError, so observers cannot tell
                // no data from a failure.
                if ((dramaList == null || dramaList.size <= 0)) {
                    _categoryDramasLive.postValue(Pair(category, null))
                } else {
                    _categoryDramasLive.postValue(Pair(category, dramaList))
                }
            }

            override fun onError(error: DJXError) {
                Logger.t(tag).e(
                    tag,
                    "抖音所有短剧接口请求失败: Code=${error.code}, Message=${error.msg}"
                )
                _categoryDramasLive.postValue(Pair(category, null))
            }

        })
    }

    /**
     * Public entry that skips the 最新 check in loadDramas and always asks by category, posting into
     * the same LiveData as loadAllDramas.
     */
    fun loadCategoryDramas(category: String, page: Int) {
        val channel = 4
        val pageNum = page
        val pageSize = 20
        DJXSdk.service().requestDramaByCategory(category, pageNum, pageSize, channel, object :
            IDJXService.IDJXCallback<List<DJXDrama>> {
            override fun onSuccess(dramaList: List<DJXDrama>?, others: DJXOthers?) {
                Logger.t(tag).e(
                    tag,
                    "抖音短剧分类接口请求成功: Size=${dramaList?.size}, Others=${others?.toJsonOrNull()}"
                )
                if ((dramaList == null || dramaList.size <= 0)) {
                    _categoryDramasLive.postValue(Pair(category, null))
                } else {
                    _categoryDramasLive.postValue(Pair(category, dramaList))
                }
            }

            override fun onError(error: DJXError) {
                Logger.t(tag).e(
                    tag,
                    "抖音短剧分类接口请求失败: Code=${error.code}, Message=${error.msg}"
                )
                // 发布空数据
                _categoryDramasLive.postValue(Pair(category, null))
            }
        })
    }

    @Suppress("UNCHECKED_CAST")
    fun loadRecommendDramas(page: Int) {
        val pageNum = page
        val pageSize = 20
        DJXSdk.service().requestAllDramaByRecommend(pageNum, pageSize, object : IDJXService.IDJXCallback<List<DJXDrama?>?> {
            override fun onSuccess(dramas: List<DJXDrama?>?, dataResult: DJXOthers?) {
                Logger.t(tag).e(
                    tag,
                    "抖音短剧分类接口请求成功: Size=${dramas?.size}, Others=${dataResult?.toJsonOrNull()}"
                )
                if (dramas == null || dramas.size <= 0) {
                    _recommendDramasLive.postValue(null)
                } else {
                    _recommendDramasLive.postValue(dramas as List<DJXDrama>?)
                }
            }

            override fun onError(error: DJXError) {
                Logger.t(tag).e(
                    tag,
                    "抖音短剧分类接口请求失败: Code=${error.code}, Message=${error.msg}"
                )
                _recommendDramasLive.postValue(null)
            }
        })
    }


    /**
     * For example, loadDramas("最新", 2) sends page 2 of the all-drama request with 30 items per
     * page, while loadDramas("X", 2) sends page 2 of category X with 20 per page; both results
     * arrive in categoryDramasData paired with the given name.
     */
    fun loadDramas(category: String, page: Int) {
        // “最新”分类请求全部短剧，其余按分类请求
        if (category == "最新") {
            loadAllDramas(category, page)
        } else {
            loadCategoryDramas(category, page)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun loadHistory() {
        // History is always requested as the first page of 10 items.
        DJXSdk.service().getDramaHistory(1, 10, object : IDJXService.IDJXCallback<List<DJXDrama>> {
            override fun onSuccess(dramaList: List<DJXDrama>?, others: DJXOthers?) {
                Logger.t(tag).e(
                    tag,
                    "抖音短剧历史接口请求成功: Size=${dramaList?.size}, Others=${others?.toJsonOrNull()}"
                )
                if (dramaList == null || dramaList.size <= 0) {
                    _historyDramasLive.postValue(null)
                } else {
                    _historyDramasLive.postValue(dramaList as ArrayList<DJXDrama>?)
                }
            }

            override fun onError(error: DJXError) {
                Logger.t(tag).e(
                    tag,
                    "抖音短剧历史接口请求失败: Code=${error.code}, Message=${error.msg}"
                )
                _historyDramasLive.postValue(null)
            }

        })
    }
}
