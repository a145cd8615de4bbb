/*
 * Relays download and install progress from the ad SDK's download listener for one GMFlowMedia.
 * Every callback takes the same three steps: log a message under the media's log tag, forward the
 * values to the media's own download listener if one is set, then report a named ad action with
 * the media's slot config, loader params and the feed ad's extra info. The SDK drives the order of
 * calls, and this class keeps no state of its own.
 */
package com.media.vortex.gromore

import cn.almenex.vortex.basic.report.EventReporter

import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.media.vortex.basic.private_.MediaPrivateLogger

/**
 * Holds only the media reference, and every value it reports is read from that media at callback
 * time.
 */
class AppDownloadCallback(private val media: GMFlowMedia) : TTAppDownloadListener {

  override fun onDownloadActive(
    totalBytes: Long,
    currentBytes: Long,
    fileName: String?,
    appName: String?
  ) {
      MediaPrivateLogger.info(
          media.logTag,
          "GroMore信息流广告下载中: TotalBytes=$totalBytes, CurrentBytes=$currentBytes, FileName=$fileName, AppName=$appName")
    // The listener is looked up on each callback, so one set or cleared later still takes effect;
    // when it is null, forwarding is skipped but logging and reporting still run.
    media.getDownloadListener()?.downloadActive(totalBytes, currentBytes, fileName, appName)
    val eventName = "Downloading"
      // If feedAd is null, null extra info is passed to the reporter.
      EventReporter.trackAdAction(
          eventName,
          media.mediaSlotConfig,
          media.loaderParams,
          media.feedAd?.mediaExtraInfo)
  }

  override fun onDownloadFailed(
    totalBytes: Long,
    currentBytes: Long,
    fileName: String?,
    appName: String?
  ) {
      MediaPrivateLogger.info(
          media.logTag,
          "GroMore信息流广告下载失败: TotalBytes=$totalBytes, CurrentBytes=$currentBytes, FileName=$fileName, AppName=$appName")
    media.getDownloadListener()?.downloadFailed(totalBytes, currentBytes, fileName, appName)
    val eventName = "Failed"
      EventReporter.trackAdAction(
          eventName,
          media.mediaSlotConfig,
          media.loaderParams,
          media.feedAd?.mediaExtraInfo)
  }

  /**
   * No current byte count is given here, so only the total is logged and forwarded.
   */
  override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
      MediaPrivateLogger.info(
          media.logTag,
          "GroMore信息流广告下载完成: TotalBytes=$totalBytes, FileName=$fileName, AppName=$appName")
    media.getDownloadListener()?.downloadFinished(totalBytes, fileName, appName)
    val eventName = "Complete"
      EventReporter.trackAdAction(
          eventName,
          media.mediaSlotConfig,
          media.loaderParams,
          media.feedAd?.mediaExtraInfo)
  }

  override fun onDownloadPaused(
    totalBytes: Long,
    currentBytes: Long,
    fileName: String?,
    appName: String?
  ) {
      MediaPrivateLogger.info(
          media.logTag,
          "GroMore信息流广告下载暂停: TotalBytes=$totalBytes, CurrentBytes=$currentBytes, FileName=$fileName, AppName=$appName")
    media.getDownloadListener()?.downloadPaused(totalBytes, currentBytes, fileName, appName)
    val eventName = "Paused"
      EventReporter.trackAdAction(
          eventName,
          media.mediaSlotConfig,
          media.loaderParams,
          media.feedAd?.mediaExtraInfo)
  }

  override fun onIdle() {
      // The idle state is reported as Waiting and forwarded with no arguments.
      MediaPrivateLogger.info(
          media.logTag,
          "GroMore信息流广告未开始下载")
    media.getDownloadListener()?.downloadIdle()
    val eventName = "Waiting"
      EventReporter.trackAdAction(
          eventName,
          media.mediaSlotConfig,
          media.loaderParams,
          media.feedAd?.mediaExtraInfo)
  }

  /**
   * Install completion carries only the file and app names, and is reported as Installed.
   */
  override fun onInstalled(fileName: String?, appName: String?) {
      MediaPrivateLogger.info(
          media.logTag,
          "GroMore信息流广告安装完成: FileName=$fileName, AppName=$appName")
    media.getDownloadListener()?.appInstalled(fileName, appName)
    val eventName = "Installed"
      EventReporter.trackAdAction(
          eventName,
          media.mediaSlotConfig,
          media.loaderParams,
          media.feedAd?.mediaExtraInfo)
  }
}
