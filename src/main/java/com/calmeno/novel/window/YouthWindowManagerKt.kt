/*
 * Provides the fixed list of splash activity classes and two opposite checks that classify an
 * activity by whether its runtime class name starts with one of two package prefixes.
 */
package com.calmeno.novel.window

import android.app.Activity
import com.torbebex.reader.module.splash.SplashActivity
import com.torbebex.reader.module.splash.SplashMediaActivity
import com.renrezo.base.BaseActivity

private val splashActivityClasses: List<Class<out BaseActivity>> =
    listOf(SplashActivity::class.java, SplashMediaActivity::class.java)

val splashActivities: List<Class<out BaseActivity>>
    get() = splashActivityClasses

/**
 * Always the exact negation of isYouthActivity below.
 */
val Activity.isNotYouthActivity: Boolean
    get() = !(javaClass.name.startsWith("cn.callerio.news") || javaClass.name.startsWith("com.youth.market"))


val Activity.isYouthActivity: Boolean
    get() = javaClass.name.startsWith("cn.callerio.news") || javaClass.name.startsWith("com.youth.market")
