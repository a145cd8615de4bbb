/*
 * Abstract Observer base that subscribeObservableResult extends with its anonymous callback
 * object.
 */
package com.mitabex.basic.net

import io.reactivex.Observer

abstract class YouthObserver<T> : Observer<T>
