package cn.almenex.vortex.basic.params

import android.app.Activity
import android.content.Context
import cn.almenex.vortex.basic.result.MediaResult
import com.media.vortex.basic.bean.MediaSlotConfig
import com.media.vortex.basic.bean.params.SlotRequestParams

/**
 * One slot request handed to a network: the slot's config, the caller's request parameters, the
 * loader's request information and the callback that carries the result back to the loader.
 */
class LoadRequest<T>(
    val activity: Activity,
    val slotConfig: MediaSlotConfig,
    val slotRequestParams: SlotRequestParams,
    val mediaLoaderParams: MediaLoaderParams,
    val requestResultWrapper: (MediaResult<T>) -> Unit
) {
    val context: Context
        get() = activity
}
