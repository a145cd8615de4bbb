/*
 * Lets callers observe Data Binding observables with plain lambdas. Two private helpers register
 * an OnPropertyChangedCallback, either for every change or for a single change, and remove it when
 * an optional Lifecycle is destroyed. The typed public wrappers read the current value with get()
 * each time the callback fires. The propertyId is ignored, so any change notification triggers the
 * action.
 */
package com.torbebex.reader.extensions

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import com.mitabex.basic.ext.doOnDestroy

// 单次执行后自动取消注册
private fun addOnceChangeCallback(observable: BaseObservable, lifecycle: androidx.lifecycle.Lifecycle?, action: () -> Unit) {
    // 如果当前生命周期已经被销毁，则不添加回调
    if (lifecycle?.currentState == androidx.lifecycle.Lifecycle.State.DESTROYED) {
        // Registration is skipped when the lifecycle is already destroyed, so the action never
        // runs.
        return
    }
    val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // The action runs before the removal, so if it throws, the callback stays registered.
            action()
            observable.removeOnPropertyChangedCallback(this)
        }
    }
    observable.addOnPropertyChangedCallback(callback)
    
    // 确保在生命周期销毁时移除回调，防止内存泄漏
    lifecycle?.doOnDestroy { 
        // Without a lifecycle, the callback stays registered until it fires once.
        observable.removeOnPropertyChangedCallback(callback) 
    }
}

// 值改变时执行回调
private fun addValueChangedCallback(
    observable: BaseObservable,
    lifecycle: androidx.lifecycle.Lifecycle?,
    invokeInitially: Boolean,
    action: () -> Unit
) {
    // 如果当前生命周期已经被销毁，则不添加回调
    if (lifecycle?.currentState == androidx.lifecycle.Lifecycle.State.DESTROYED) {
        return
    }
    val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            action()
        }
    }
    observable.addOnPropertyChangedCallback(callback)
    
    // 确保在生命周期销毁时移除回调，防止内存泄漏
    lifecycle?.doOnDestroy { 
        // Without a lifecycle there is no automatic removal, and the callback stays on the
        // observable for as long as the observable lives.
        observable.removeOnPropertyChangedCallback(callback) 
    }
    
    // The initial call comes after registration and reads the current value, which may be null for
    // an ObservableField.
    if (invokeInitially) {
        action()
    }
}

// ObservableField
fun <T> ObservableField<T>.observeField(
    lifecycle: androidx.lifecycle.Lifecycle? = null,
    invokeInitially: Boolean = true,
    function: (T) -> Unit
) = addValueChangedCallback(this, lifecycle, invokeInitially) {
    invokeWithField(function, this)
}

private fun <T> invokeWithField(function: (T) -> Unit, field: ObservableField<T>) {
    function(field.get())
}

fun <T> ObservableField<T>.observeFieldOnce(lifecycle: androidx.lifecycle.Lifecycle? = null, function: (T) -> Unit) {
    val v = this.get()
    // A non-null current value is delivered at once and nothing is registered; otherwise the
    // function waits for the next change notification.
    if (v != null) {
        function(v)
    } else {
        addOnceChangeCallback(this, lifecycle) { invokeWithFieldOnce(function, this) }
    }
}

private fun <T> invokeWithFieldOnce(function: (T) -> Unit, field: ObservableField<T>) {
    // The value is read when the notification arrives, so the function receives whatever the field
    // holds at that moment.
    function(field.get())
}

// ObservableBoolean
fun ObservableBoolean.observeBoolean(
    lifecycle: androidx.lifecycle.Lifecycle? = null,
    invokeInitially: Boolean = true,
    function: (Boolean) -> Unit
) = addValueChangedCallback(this, lifecycle, invokeInitially) {
    // Each typed wrapper reads with get() when notified, so the action sees the latest value, not
    // the value at registration.
    invokeWithBoolean(function, this)
}
private fun invokeWithBoolean(function: (Boolean) -> Unit, ob: ObservableBoolean) {
    function(ob.get())
}

// ObservableInt
fun ObservableInt.observeInt(
    lifecycle: androidx.lifecycle.Lifecycle? = null,
    invokeInitially: Boolean = true,
    function: (Int) -> Unit
) = addValueChangedCallback(this, lifecycle, invokeInitially) {
    invokeWithInt(function, this)
}
private fun invokeWithInt(function: (Int) -> Unit, oi: ObservableInt) {
    function(oi.get())
}

// ObservableLong
fun ObservableLong.observeLong(
    lifecycle: androidx.lifecycle.Lifecycle? = null,
    invokeInitially: Boolean = true,
    function: (Long) -> Unit
) = addValueChangedCallback(this, lifecycle, invokeInitially) {
    invokeWithLong(function, this)
}
private fun invokeWithLong(function: (Long) -> Unit, ol: ObservableLong) {
    function(ol.get())
}

// ObservableDouble
fun ObservableDouble.observeDouble(
    lifecycle: androidx.lifecycle.Lifecycle? = null,
    invokeInitially: Boolean = true,
    function: (Double) -> Unit
) = addValueChangedCallback(this, lifecycle, invokeInitially) {
    invokeWithDouble(function, this)
}
private fun invokeWithDouble(function: (Double) -> Unit, od: ObservableDouble) {
    function(od.get())
}
