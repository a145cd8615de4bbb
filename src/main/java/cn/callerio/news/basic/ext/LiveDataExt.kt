/*
 * Extensions that attach LiveData observers to a lifecycle owner and register nothing once that
 * owner is already destroyed.
 */
package cn.callerio.news.basic.ext

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.mitabex.basic.ext.doOnDestroy

/**
 * 在主线程安全注册Observer
 *
 * @receiver LiveData<T>
 * @param owner LifecycleOwner
 * @param observer Observer<T>
 */
@MainThread
fun <T> LiveData<T>.observeIfAlive(owner: LifecycleOwner, observer: Observer<T>) {

    if (owner.lifecycle.currentState === Lifecycle.State.DESTROYED) {
        return
    }
    // For a live owner the observer is also called at once with the current value, which is null
    // if nothing was set yet.
    observe(owner, observer)
    // 手动发送当前的事件，确保初始状态一致
    observer.onChanged(value)
    return
}


@MainThread
fun <T> LiveData<T>.observeForeverWithLifecycle(owner: LifecycleOwner, observer: Observer<T>) {

    if (owner.lifecycle.currentState === Lifecycle.State.DESTROYED) {
        return
    }
    // This observer stays active in every lifecycle state, and its removal is left to the
    // doOnDestroy callback.
    observeForever (observer)
    owner.lifecycle.doOnDestroy {
        removeObserver(observer)
    }
}
