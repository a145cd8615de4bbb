/*
 * Caches ad position policy data in three concurrent maps: policy info and policy id keyed by
 * position id, and price keyed by policy id. Getters return null for a null or empty key, and
 * setters ignore invalid input. insertPositionPolicyParams updates memory at once and persists the
 * info through MediaDatabaseHelper on its executor. initialize fills the info map from those
 * stored rows, also on that executor, so earlier lookups may miss.
 */
package com.media.vortex.basic.dispatcher.helper

import cn.almenex.vortex.basic.params.MediaPolicyInfo
import com.media.vortex.basic.database.MediaDatabaseHelper
import java.util.concurrent.ConcurrentHashMap

/**
 * 广告位策略参数缓存管理器
 */
internal object MediaPolicyParamsManager {

    private val mediaPolicyParamsCache    by lazy { ConcurrentHashMap<String,MediaPolicyInfo>() }// 广告位对应的动态信息流策略参数缓存
    private val mediaPolicyIdCache      by lazy { ConcurrentHashMap<String,String>() }
    private val mediaPolicyPriceCache   by lazy { ConcurrentHashMap<String,Int>() }

    fun getPolicyParams(positionId:String?) = if (positionId.isNullOrEmpty()) null else mediaPolicyParamsCache[positionId]

    fun getPolicyId(positionId: String?) = if (positionId.isNullOrEmpty()) null else mediaPolicyIdCache[positionId]

    fun getPolicyPrice(policyId: String?) = if (policyId.isNullOrEmpty()) null else mediaPolicyPriceCache[policyId]

    fun putPolicyId(positionId: String?,policyId: String?) {
        if (positionId.isNullOrEmpty() || policyId.isNullOrEmpty()) {
            return
        }

        mediaPolicyIdCache[positionId] = policyId
    }

    fun insertPositionPolicyParams(positionId: String?, policyId: String?, tacticsIndex: Int = -1) {
        // Leaving tacticsIndex at its default of -1 means a call like
        // insertPositionPolicyParams("p1", "x") stores nothing.
        if (positionId.isNullOrEmpty() || policyId.isNullOrEmpty() || tacticsIndex == -1) {
            return
        }

        MediaPolicyInfo(positionId,policyId,tacticsIndex).let { mediaPolicyParams ->
            mediaPolicyParamsCache[positionId] = mediaPolicyParams

            // The Boolean result of the save is dropped, so a failed write leaves only the
            // in-memory entry.
            MediaDatabaseHelper.runAsync{
                // 动态信息流配置信息存入数据库,便于下次启动应用时读取
                MediaDatabaseHelper.save(positionId, mediaPolicyParams)
            }
        }
    }

    fun putPolicyPrice(policyId: String?,price: Int) {
        // Only positive prices are kept: for example, 0 or -5 is ignored and any earlier price
        // stays.
        if (policyId.isNullOrEmpty() || price <=0) {
            return
        }

        mediaPolicyPriceCache[policyId] = price
    }

    @Volatile
    private var initialized = false

    /**
     * 初始化Manager管理器,从数据库中读取广告位配置信息
     */
    fun initialize() {
        if (initialized) {
            return
        }

        // The flag is set before the async load runs, so later calls return at once even if the
        // load has not finished or has failed.
        initialized = true

        MediaDatabaseHelper.runAsync {
            MediaDatabaseHelper.loadPolicyParams()?.let{
                if (it.isNotEmpty()) {
                    // Each stored entry is keyed by its own positionId and replaces any entry
                    // already in the map under that key.
                    it.forEach { policyParams ->
                        mediaPolicyParamsCache[policyParams.positionId] = policyParams
                    }
                }
            }
        }
    }
}
