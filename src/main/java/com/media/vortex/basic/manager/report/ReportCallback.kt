/*
 * Handles the outcome of one batch posted by uploadReport: an HTTP 200 deletes the batch's saved
 * rows by key, while an IOException or any other status puts each log back into the wait queue.
 * Both callbacks end by releasing the upload permit the report thread took for this batch.
 */
package com.media.vortex.basic.manager.report

import com.media.vortex.basic.manager.report.bean.MobMediaReport
import com.media.vortex.basic.private_.MediaPrivateLogger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * 回调
 *
 */
 class ReportCallback(private val mMobMediaReportLog: MobMediaReport, private val reportJson: String) : Callback {
    
    // 当请求失败时调用此方法
    override fun onFailure(call: Call, exception: IOException) {
        // 如果执行失败则将对批量日志添加回队列
        mMobMediaReportLog.mobMediaLogs.forEach {
            // Requeued without saving; rows saved at the first insert remain in the database until
            // a 200 deletes them.
            MediaReportManager.insertMobMediaWaitQueue(it)
        }

        MediaPrivateLogger.logError(
            MediaReportManager.classTarget, "上报日志失败: Error=${exception.message}, WaitCount=${MediaReportManager.mediaLoggerReportQueue.size}, MobMediaReportLog=$reportJson"
        )
        // 释放上传权限
        MediaReportManager.uploadPermits.release()
    }
    
    // 当请求成功响应时调用此方法
    override fun onResponse(call: Call, response: Response) {
        // Only exactly 200 counts as success; any other status, 2xx included, is retried.
        if (response.code == 200) {
            MediaReportManager.handleMobMediaReportSuccess(mMobMediaReportLog)
            MediaPrivateLogger.logError(
                MediaReportManager.classTarget, "上报日志成功: ReportSize=${mMobMediaReportLog.mobMediaLogs.size}, WaitCount=${MediaReportManager.mediaLoggerReportQueue.size}"
            )
        } else {
            // The response body is not read here.
            mMobMediaReportLog.mobMediaLogs.forEach {
                MediaReportManager.insertMobMediaWaitQueue(it)
            }
            MediaPrivateLogger.logError(
                MediaReportManager.classTarget, "上报日志失败: ResponseCode=${response.code}, WaitCount=${MediaReportManager.mediaLoggerReportQueue.size}, MobMediaReportLog=$reportJson"
            )
        }
        // Closes the response before the permit is released.
        response.close()
        // 释放上传权限
        MediaReportManager.uploadPermits.release()
    }
    
}
