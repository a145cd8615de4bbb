/*
 * A view model that loads book lists, rankings, city recommendations and category configuration
 * from InternetV2RequestRepository and hands results to caller-supplied callbacks. Every load
 * method follows the same path: it subscribes to one repository stream, accepts a result only when
 * checkResultAvailable passes and the payload is non-empty, and passes a mutable copy to
 * onSuccess, otherwise calling onError if one was given. City recommendation lists are kept per
 * channel in an instance cache, and category configuration is kept in a companion field shared by
 * all instances.
 */
package com.calmeno.novel.model

import com.mitabex.basic.bean.user.BasicResultV5
import com.mitabex.basic.model.BookCateItemConfig
import com.mitabex.basic.model.BookCityListItem
import com.mitabex.basic.model.BookList
import com.mitabex.basic.model.DisposableAndroidViewModel
import com.mitabex.basic.model.RankCategory
import com.mitabex.basic.net.repository.InternetV2RequestRepository
import com.mitabex.basic.net.rx.SchedulerHelper
import com.renrezo.base.utils.ResUtils
import com.renrilio.ninenine.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

class BookViewModel : DisposableAndroidViewModel() {

    companion object {
        // Last category configuration loaded by loadCategoryConfigs
        var categoryConfigs: List<BookCateItemConfig>? = null
    }

    /**
     * Keyed by channel name and holding the last non-empty list each channel returned, so
     * loadChannelCityList can still answer when a later request fails or comes back empty.
     */
    private val cityListCache: MutableMap<String, List<BookCityListItem>> = mutableMapOf()

    /**
     * Fallback used by loadChannelCityList when a request fails or returns nothing: the cached
     * list is passed on, or, if none exists, an error built from the R.string.cg resource is
     * passed on.
     */
    private fun loadFromCache(
        key: String,
        onSuccess: (MutableList<BookCityListItem>) -> Unit,
        onError: ((Throwable) -> Unit)?
    ) {
        val bookList = cityListCache[key]
        if (bookList != null) {
            // A copy is handed out so that callers editing the list cannot change the cached
            // entry.
            onSuccess(bookList.toMutableList())
        } else {
            // With a null onError, a cache miss ends silently and neither callback runs.
            onError?.invoke(Throwable(ResUtils.getString(R.string.cg)))
        }
    }

    fun loadRankBookList(
        rankChannelName: String,
        primaryCategory: String,
        subcategory: String,
        place: String,
        onSuccess: (MutableList<BookList>) -> Unit,
        onError: ((Throwable) -> Unit)? = null
    ) {
        InternetV2RequestRepository.getInstance().getBookRankList(rankChannelName, primaryCategory, subcategory, place)
            .subscribeBy(
                onError = { err -> onError?.invoke(err) },
                onNext = { result ->
                    if (result.checkResultAvailable() && !result.data.isNullOrEmpty()) {
                        onSuccess(result.data?.toMutableList() ?: mutableListOf())
                    } else {
                        onError?.invoke(Throwable(ResUtils.getString(R.string.cg)))
                    }
                }
            )
    }

    fun loadCategoryBooks(
        categoryChannel: String,
        moduleName: String,
        firstCategory: String,
        secondCategory: String,
        serialStatus: String,
        categorySearchChannel: String,
        page: Int = 1,
        onSuccess: (MutableList<BookList>) -> Unit,
        onError: ((Throwable) -> Unit)? = null
    ) {
        InternetV2RequestRepository.getInstance().getCategorySearch(
            categoryChannel,
            moduleName,
            firstCategory,
            secondCategory,
            serialStatus,
            categorySearchChannel,
            page
        ).debounce(200, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { err -> onError?.invoke(err) },
                onNext = { result ->
                    if (result.checkResultAvailable() && !result.data.isNullOrEmpty()) {
                        onSuccess(result.data?.toMutableList() ?: mutableListOf())
                    } else {
                        onError?.invoke(Throwable(ResUtils.getString(R.string.cg)))
                    }
                }
            )
    }

    fun loadChannelCityList(
        channelName: String,
        onSuccess: (MutableList<BookCityListItem>) -> Unit,
        onError: ((Throwable) -> Unit)? = null
    ) {
        // This subscription is given to addDisposable and runs through SchedulerHelper's
        // transformer; loadCategoryConfigs does the same.
        addDisposable(
            InternetV2RequestRepository.getInstance().getBookCityRecommend(channelName = channelName)
                .compose(SchedulerHelper.schedulerHelper())
                .subscribeBy(
                    // On failure or empty data, fall back to the last cached list for this channel
                    onError = {
                        loadFromCache(channelName, onSuccess, onError)
                    },
                    onNext = { result ->
                        if (result.checkResultAvailable() && !result.data.isNullOrEmpty()) {
                            // The non-null assertion holds because the check above has already
                            // required non-empty data.
                            val cityList = result.data!!
                            // The cache is overwritten only by a non-empty result, so an empty
                            // response never replaces a good entry.
                            cityListCache[channelName] = cityList
                            onSuccess(cityList.toMutableList())
                        } else {
                            loadFromCache(channelName, onSuccess, onError)
                        }
                    }
                )
        )
    }

    fun loadModuleBooks(
        modelName: String,
        channelName: String,
        onSuccess: (MutableList<BookList>) -> Unit,
        onError: ((Throwable) -> Unit)? = null
    ) {
        InternetV2RequestRepository.getInstance().getBookModelList(modelName, channelName)
            .subscribeBy(
                onError = { err -> onError?.invoke(err) },
                onNext = { result ->
                    if (result.checkResultAvailable() && !result.data.isNullOrEmpty()) {
                        onSuccess(result.data?.toMutableList() ?: mutableListOf())
                    } else {
                        onError?.invoke(Throwable(ResUtils.getString(R.string.cg)))
                    }
                }
            )
    }

    fun loadRankCategories(
        rankChannelName: String,
        onSuccess: (MutableList<RankCategory>) -> Unit,
        onError: ((Throwable) -> Unit)? = null
    ) {
        InternetV2RequestRepository.getInstance().getBookRankConfig(rankChannelName)
            .subscribeBy(
                onError = { err -> onError?.invoke(err) },
                onNext = { result ->
                    if (result.checkResultAvailable() && !result.data?.rankCategory.isNullOrEmpty()) {
                        onSuccess(result.data?.rankCategory?.toMutableList() ?: mutableListOf())
                    } else {
                        onError?.invoke(Throwable(ResUtils.getString(R.string.cg)))
                    }
                }
            )
    }

    fun loadCategoryConfigs(
        onSuccess: (List<BookCateItemConfig>) -> Unit,
        onError: ((Throwable) -> Unit)? = null
    ) {
        addDisposable(
            InternetV2RequestRepository.getInstance().getHomeCategoryConfig()
                .compose(SchedulerHelper.schedulerHelper())
                .subscribeBy(
                    onError = { err -> onError?.invoke(err) },
                    onNext = { result ->
                        if (result.checkResultAvailable() && !result.data.isNullOrEmpty()) {
                            // Stored in the companion field, so the latest successful load is
                            // visible to every BookViewModel instance. A failed or empty load
                            // leaves the previous value in place.
                            categoryConfigs = result.data?.toMutableList()
                            // The callback receives result.data itself, while the companion field
                            // holds a separate copy.
                            onSuccess(result.data!!)
                        } else {
                            // Unlike the other methods, this failure message is a fixed string
                            // literal rather than the R.string.cg resource.
                            onError?.invoke(Throwable("配置异常"))
                        }
                    }
                )
        )
    }

    fun loadChannelBooks(
        channelName: String,
        onSuccess: (MutableList<BookList>) -> Unit,
        onError: ((Throwable) -> Unit)? = null
    ) {
        // The channel's list is fetched through refreshBookList, and the result is judged by the
        // same availability and non-empty check as the other list loaders.
        InternetV2RequestRepository.getInstance().refreshBookList(channelName)
            .subscribeBy(
                onError = { err -> onError?.invoke(err) },
                onNext = { result ->
                    if (result.checkResultAvailable() && !result.data.isNullOrEmpty()) {
                        onSuccess(result.data?.toMutableList() ?: mutableListOf())
                    } else {
                        onError?.invoke(Throwable(ResUtils.getString(R.string.cg)))
                    }
                }
            )
    }
}
