/*
 * Gives app working directories, creating each on demand: "cache" and "down" under an internal
 * "lehuo" folder, an external "lehuo" folder, and "plugins" under the platform cache dir. The temp
 * files, the download dir and fetchImageFile all build on getLehuoDir, through getCacheDir or
 * directly. fetchImageFile returns a cached PNG for a URL when one exists; otherwise it loads the
 * image with Glide and writes it to that cache path.
 */
package com.talrovan.reader.util

import android.graphics.Bitmap
import android.text.TextUtils

import androidx.annotation.StringRes

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.Glide
import com.torbebex.basic.BasicApplication
import com.renrezo.base.utils.ToastUtil
import com.renrezo.base.utils.YouthLogger

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

object YouthStorageUtils {

    /**
     * The name is fixed, so each call returns the same path and a new write replaces the last one.
     */
    @JvmStatic
    fun getTempImageFile(): File {
        return File(YouthStorageUtils.getCacheDir(), "temp.jpg")
    }

    @JvmStatic
    fun getTempVideoFile(): File {
        return File(getCacheDir(), "temp.mp4")
    }

    @JvmStatic
    fun getDownloadDir(): File {
        val dir = File(getLehuoDir(), "down")
        FileUtils.createOrExistsDir(dir)
        return dir
    }


    @JvmStatic
    fun fetchImageFile(url: String, block: Boolean, @StringRes msgRes: Int): Observable<File> {
        if (TextUtils.isEmpty(url)) return Observable.error(Throwable("加载网络图片失败~"))
        YouthLogger.debug("FileUtils", "getFileByUrl url $url")
        val file = File(getCacheDir(), "${url.hashCode()}.png")
        // Emits the cached file if it exists, then completes; if it does not exist it completes
        // empty, so concat moves on to createObs.
        val existsObs = Observable.create<File> { t ->
            if (file.exists()) {
                t.onNext(file)
            }
            t.onComplete()
        }

        val createObs: Observable<File> = Observable.create<Bitmap> { subscriber ->
            if (block) {
                Observable.just(1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { ToastUtil.showResToast(msgRes) }
            }
            // future.get() blocks until Glide finishes, and Glide rejects it on the main thread,
            // so this must be subscribed on a background thread.
            val future = Glide.with(BasicApplication.getApplication().applicationContext).asBitmap().load(url).submit()
            val bmp: Bitmap? = future.get()
            if (null != bmp) {
                subscriber.onNext(bmp)
            } else subscriber.onError(Throwable("加载网络图片失败~"))
            subscriber.onComplete()
        }.flatMap { bmp ->
            Observable.create<File> { subscriber ->
                try {
                    val out = FileOutputStream(file)
                    bmp.compress(Bitmap.CompressFormat.PNG, 10, out)
                    subscriber.onNext(file)
                } catch (ex: FileNotFoundException) {
                    ex.printStackTrace()
                    subscriber.onError(Throwable("加载网络图片失败~"))
                }
            }
        }

        // concat subscribes to createObs only after existsObs completes without a value, and
        // firstElement stops after the first file, so a cached file skips the download.
        return Observable.concat(existsObs, createObs).firstElement().flatMapObservable {
             Observable.create<File> { e ->
                e.onNext(it)
                e.onComplete()
            }
        }
    }

    @JvmStatic
    fun getCacheDir(): File {
        val dir = File(getLehuoDir(), "cache")
        FileUtils.createOrExistsDir(dir)
        return dir
    }

    @JvmStatic
    fun getExternalLehuoDir(): File {
        val dir = File(PathUtils.getExternalAppDataPath(), "lehuo")
        FileUtils.createOrExistsDir(dir)
        return dir
    }

    /**
     * Returns null when the directory cannot be created; the other getters pass that result to
     * File(parent, child) as is.
     */
    @JvmStatic
    fun getLehuoDir(): File? {
        val dir = File(PathUtils.getInternalAppDataPath(), "lehuo")
        return if (!FileUtils.createOrExistsDir(dir)) null else dir
    }

    /**
     * Lives under the platform cache dir, not the "lehuo" folder.
     */
    fun getPluginsDir(): File {
        val dir = File(BasicApplication.getApplication().cacheDir, "plugins")
        FileUtils.createOrExistsDir(dir)
        return dir
    }


}
