/*
 * Stores three kinds of rows in one table through DatabaseHelper, each marked by a type key:
 * policy info per ad position, a single SDK config row, and log entries. Public loads and saves
 * are synchronized on this object, so only one of them touches the helper at a time. runAsync
 * moves work onto the database executor and logs any failure instead of throwing it. Every save
 * tries an update on an existing row and falls back to delete-then-insert. The config is also held
 * in memory: saveConfig sets it first, and loadConfig checks it before the database.
 */
package com.media.vortex.basic.database

import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.database.DatabaseHelper
import cn.almenex.vortex.basic.params.MediaPolicyInfo
import cn.almenex.vortex.basic.ext.toJson
import com.media.vortex.basic.bean.MediaConfig
import com.media.vortex.basic.helper.MediaThreadExecutors
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.private_.MediaPrivateLogger
import java.util.concurrent.ExecutorService

object MediaDatabaseHelper {

    private val classTarget = MediaDatabaseHelper::class.java.simpleName

    private const val POLICY_INFO_KEY    = "YOUTH_MEDIA_POLICY_INFO"
    private const val CONFIG_KEY         = "YOUTH_MOB_MEDIA_CONFIG"
    private const val LOGGER_KEY         = "YOUTH_MOB_MEDIA_LOGGER"

    /**
     * Built on first database access, so GlobalConfig.application must be available by then.
     */
    private val mediaSQLiteOpenHelper by lazy {
        DatabaseHelper(GlobalConfig.application)
    }

    private var currentConfig : MediaConfig? = null

    /**
     * Catches any Throwable from the task and only logs it, so no failure reaches the executor or
     * the caller.
     */
    private fun runSafely(run:()->Unit) {
        runCatching {
            run.invoke()
        }.onFailure {
            MediaPrivateLogger.logError(classTarget,"数据库任务执行失败: ${it.message}")
            MediaCommonHelper.logException(it)
        }
    }

    /**
     * Returns at once and drops the Future, so callers cannot wait for the task or see its result.
     */
    fun runAsync(run:()->Unit) {
        databaseExecutor.submit {
            runSafely(run)
        }
    }

    /**
     * 从数据库中读取广告位策略参数,只保留标题和值都不为空的数据项
     */
    @Synchronized
    fun loadPolicyParams() : ArrayList<MediaPolicyInfo>? {
        // A null result from the helper and an empty row list both give null, while rows that are
        // all skipped give an empty list rather than null.
        return mediaSQLiteOpenHelper.findAllByType(POLICY_INFO_KEY)?.let { informations ->
            if (informations.isNotEmpty()) {
                val paramsList = arrayListOf<MediaPolicyInfo>()

                for (info in informations) {
                    // Every row is logged, including the ones skipped below.
                    MediaPrivateLogger.logError(classTarget,"从数据库中获取到动态信息流起始配置信息: PolicyId=${info.title}, TacticsId=${info.value}")
                    if (info.title.isNotEmpty() && info.value.isNotEmpty()) {
                        // A row whose value cannot be parsed yields null here and is dropped.
                        info.transformValue(MediaPolicyInfo::class.java)?.let { policyParams ->
                            paramsList.add(policyParams)
                        }
                    }
                }

                paramsList
            } else {
                null
            }
        }
    }

    fun save(positionId: String,mediaPolicyParams: MediaPolicyInfo) = savePolicyInfo(positionId,mediaPolicyParams)

    @Synchronized
    private fun savePolicyInfo(positionId: String,mediaPolicyParams: MediaPolicyInfo)  : Boolean {
        // An existing row is updated in place; if the update fails it is deleted and the insert
        // below runs instead.
        mediaSQLiteOpenHelper.findByTitleAndType(positionId,POLICY_INFO_KEY)?.let { information ->
            if (mediaSQLiteOpenHelper.updateByTitleAndType(positionId, mediaPolicyParams.toJson(),POLICY_INFO_KEY)){
                return true
            } else {
                mediaSQLiteOpenHelper.deleteByTitleAndType(positionId, POLICY_INFO_KEY)
            }
        }

        return mediaSQLiteOpenHelper.insertInformation(positionId,mediaPolicyParams.toJson(),POLICY_INFO_KEY)
    }

    /**
     * 读取广告SDK平台配置,优先使用内存中的有效配置,否则从数据库中读取并校验
     */
    @Synchronized
    fun loadConfig() : MediaConfig? {
        // An invalid cached config is ignored and the database is read instead.
        currentConfig?.let {
            if (it.checkParamsValidity()) {
                return currentConfig
            }
        }

        // A config read here is returned but not stored in currentConfig, so each call reads the
        // database again until saveConfig runs.
        return mediaSQLiteOpenHelper.findByTitle(CONFIG_KEY).let { information ->
            MediaPrivateLogger.verbose(classTarget,"从数据库中获取聚合广告SDK平台配置: Information=$information")

            if (information != null && information.value.isNotEmpty()) {
                information.transformValue(MediaConfig::class.java)?.let{ config ->
                    if (config.checkParamsValidity()) {
                        return config
                    }
                }
            }

            // Reached when the row is missing, has an empty value, fails to parse, or fails
            // validation.
            null
        }
    }

    internal fun saveConfig(mediaConfig: MediaConfig) = saveMobMediaConfig(mediaConfig)

    @Synchronized
    private fun saveMobMediaConfig(mediaConfig: MediaConfig) : Boolean {
        // Memory is updated before the write, so loadConfig returns this config even if the
        // database write below fails.
        currentConfig = mediaConfig
        MediaPrivateLogger.verbose(classTarget,"写入聚合广告SDK平台配置: MobMediaConfig=$mediaConfig")

        mediaSQLiteOpenHelper.findByTitle(CONFIG_KEY)?.let { information ->
            if (information.time == 0L) {
                return@let
            }

            if (mediaSQLiteOpenHelper.updateValue(CONFIG_KEY, mediaConfig.toJson())){
                return true
            } else {
                mediaSQLiteOpenHelper.deleteByTitle(CONFIG_KEY)
            }
        }

        // The config row uses CONFIG_KEY as both title and type, while lookups match on title
        // only.
        return mediaSQLiteOpenHelper.insertInformation(CONFIG_KEY, mediaConfig.toJson(), CONFIG_KEY)
    }

    /**
     * 读取本地存储的日志内容,忽略值为空的数据项
     */
    @Synchronized
    fun loadLogs() : ArrayList<String>? {
        return mediaSQLiteOpenHelper.findAllByType(LOGGER_KEY).let { informations ->
            MediaPrivateLogger.verbose(classTarget,"从数据库中获取聚合广告SDK日志列表: Count=${informations?.size}")

            // Gives null when no rows exist, and an empty list when every row has an empty value.
            if (informations != null && informations.isNotEmpty()) {
                val result = arrayListOf<String>()

                for (information in informations) {
                    if (information.value.isNotEmpty()) {
                        result.add(information.value)
                    }
                }

                result
            } else {
                null
            }
        }
    }

    @Synchronized
    internal fun removeLog(key:String) {
        mediaSQLiteOpenHelper.deleteByTitleAndType(key,LOGGER_KEY)
    }

    @Synchronized
    internal fun saveLog(key:String,params:String) : Boolean {
        // Follows the same pattern as the config save: rows with time 0 skip the update, and a
        // failed update deletes the row before inserting.
        mediaSQLiteOpenHelper.findByTitleAndType(key,LOGGER_KEY)?.let { information ->
            if (information.time == 0L) {
                return@let
            }

            if (mediaSQLiteOpenHelper.updateByTitleAndType(key, params, LOGGER_KEY)){
                return true
            } else {
                mediaSQLiteOpenHelper.deleteByTitleAndType(key, LOGGER_KEY)
            }
        }

        return mediaSQLiteOpenHelper.insertInformation(key, params, LOGGER_KEY)
    }

    /**
     * The getter reads the executor from MediaThreadExecutors on every access.
     */
    val databaseExecutor: ExecutorService get() = MediaThreadExecutors.executorServiceDatabase
}
