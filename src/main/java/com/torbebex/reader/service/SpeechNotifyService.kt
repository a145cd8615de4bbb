/*
 * Runs a started service that shows listening shortcuts in the notification shade, using a custom
 * layout with cover, book and chapter names, previous/play/next buttons and taps that open the
 * app. The companion members need no service instance, so other code can call refreshNotifyContent
 * to rebuild and repost the notification under NOTIFICATION_ID. buildNotification returns null
 * until ListenerStatus reports both isPlaying and isBookLoaded. When started on API 26+, the
 * service calls startForeground with the full notification when it can be built, otherwise with a
 * plain placeholder, and then retries the full one once a second later. The last cover bitmap
 * passed in is cached in the companion, so rebuilds without a bitmap keep showing it.
 */
package com.torbebex.reader.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.widget.RemoteViews
import androidx.annotation.RequiresApi
import com.torbebex.basic.BasicApplication
import com.torbebex.reader.listener.ListenerStatus
import com.torbebex.reader.manager.NotificationsManager
import com.torbebex.reader.manager.speech.SpeechEngineManager
import com.torbebex.reader.module.home.HomeActivity
import com.torbebex.reader.module.listener.ListenerActivity
import com.renrilio.ninenine.R
import com.orhanobut.logger.Logger
import java.lang.ref.WeakReference

/**
 * 语音快捷栏通知栏管理
 */
class SpeechNotifyService: Service() {

    companion object {
        /**
         * Both notify and startForeground use this ID, so a refresh replaces the foreground
         * notification in place instead of adding a second one.
         */
        const val NOTIFICATION_ID = 96 //通知栏ID

        // 专用于语音功能的通知渠道
        const val CHANNEL_GROUP_ID = "Speech_Group"
        const val CHANNEL_GROUP_NAME = "语音服务"
        const val CHANNEL_ID = "Notify_Speech_Channel_V2"
        const val CHANNEL_NAME = "语音快捷入口"
        const val CHANNEL_DESCRIPTION = "通知栏语音快捷入口"

        // 通知栏展示的书籍封面
        private var coverBitmap: Bitmap? = null

        /**
         * 更新通知栏显示，初始化/更新logo/书名/章节/播放状态
         */
        @RequiresApi(Build.VERSION_CODES.O)
        fun refreshNotifyContent(context: Context, bitmap: Bitmap? = null) {
            Logger.t("SpeechNotifyService")
                .e("refreshNotifyContent: listenerInitialized=${ListenerStatus.isPlaying}, bookInitialized=${ListenerStatus.isBookLoaded}")
            
            // 未初始化时不创建通知
            val builtNotification = buildNotification(context, bitmap)
            // A null result means ListenerStatus is not ready; nothing is posted, and whatever
            // notification is already shown stays as it was.
            if (builtNotification == null) {
                Logger.t("SpeechNotifyService")
                    .w("refreshNotifyContent: 通知创建失败，ListenerStatus 未初始化")
                return
            }
            
            // Any failure from the system notify call is logged and swallowed, so callers never
            // see an exception from a refresh.
            try {
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.notify(NOTIFICATION_ID, builtNotification)
                Logger.t("SpeechNotifyService")
                    .e("refreshNotifyContent: 通知更新成功")
            } catch (t: Throwable) {
                Logger.t("SpeechNotifyService")
                    .e(t, "refreshNotifyContent: 通知更新失败")
            }
        }

        /**
         * Returns null unless ListenerStatus has both flags set; otherwise it makes sure the
         * channel exists, fills a RemoteViews from ListenerStatus and SpeechEngineManager, wires
         * the three buttons to broadcasts and the logo and book area to activities, and builds the
         * notification.
         */
        @RequiresApi(Build.VERSION_CODES.O)
        fun buildNotification(context: Context, bitmap: Bitmap? = null): Notification? {
            // 严格检查 ListenerStatus 是否已完全初始化
            if (!(ListenerStatus.isPlaying && ListenerStatus.isBookLoaded)) {
                return null
            }
            if (!(ListenerStatus.isPlaying && ListenerStatus.isBookLoaded)) {
                return null
            }

            NotificationsManager.createNotificationChannel(
                CHANNEL_GROUP_ID,
                CHANNEL_GROUP_NAME,
                CHANNEL_ID,
                CHANNEL_NAME,
                CHANNEL_DESCRIPTION,
                importance = NotificationManager.IMPORTANCE_HIGH,
                shouldVibration = false
            )
            val builder = Notification.Builder(BasicApplication.getApplication(), CHANNEL_ID)
            val remoteViews = RemoteViews(BasicApplication.getApplication().packageName, R.layout.notification_speech)

            // A non-null bitmap replaces the cached cover; a null one reuses the cached cover, and
            // with neither the layout's own image is left.
            bitmap?.let {
                coverBitmap = bitmap
                remoteViews.setImageViewBitmap(R.id.iv_cover, bitmap)
            } ?: coverBitmap?.let {
                remoteViews.setImageViewBitmap(R.id.iv_cover, coverBitmap)
            }
            remoteViews.setTextViewText(R.id.tv_book_name, ListenerStatus.book.name)
            remoteViews.setTextViewText(R.id.tv_chapter_name, ListenerStatus.currentChapterName)
            // Only the icon changes at group 0; the previous button's click broadcast is attached
            // below either way.
            remoteViews.setImageViewResource(
                R.id.iv_previous,
                if (ListenerStatus.position.group == 0) R.drawable.ic_notify_previous_disabled else R.drawable.ic_notify_previous
            )
            // The icon follows SpeechEngineManager.playing: pause while the engine plays, play
            // otherwise.
            remoteViews.setImageViewResource(
                R.id.iv_play,
                if (SpeechEngineManager.playing) R.drawable.ic_notify_pause else R.drawable.ic_notify_play
            )
            // 设置点击事件
            val pendingFlags =
                if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
            // Each button sends its own action string to SpeechNotifyReceiver so the receiver can
            // tell which button was tapped; each also has its own request code.
            val previousClickIntent = Intent(context, com.torbebex.reader.service.SpeechNotifyReceiver::class.java)
            previousClickIntent.action = "speech_notify_click_previous"
            val prevIntent =
                PendingIntent.getBroadcast(context, 129, previousClickIntent, pendingFlags)
            remoteViews.setOnClickPendingIntent(R.id.iv_previous, prevIntent)

            val playClickIntent = Intent(context, com.torbebex.reader.service.SpeechNotifyReceiver::class.java)
            playClickIntent.action = "speech_notify_click_play"
            val playIntent =
                PendingIntent.getBroadcast(context, 130, playClickIntent, pendingFlags)
            remoteViews.setOnClickPendingIntent(R.id.iv_play, playIntent)

            val nextClickIntent = Intent(context, com.torbebex.reader.service.SpeechNotifyReceiver::class.java)
            nextClickIntent.action = "speech_notify_click_next"
            val nextIntent =
                PendingIntent.getBroadcast(context, 131, nextClickIntent, pendingFlags)
            remoteViews.setOnClickPendingIntent(R.id.iv_next, nextIntent)

            // 定义可点击的 PendingIntent, 跳转到首页
            val nativeIntent =
                Intent(BasicApplication.getApplication(), HomeActivity::class.java)
            // With CLEAR_TOP and SINGLE_TOP, an existing HomeActivity in the task is brought
            // forward, with activities above it cleared, and is handed the new intent instead of a
            // second instance being started.
            nativeIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            nativeIntent.putExtra("navPosition", 2)
            val commonLogoPendingIntent =
                PendingIntent.getActivity(
                    BasicApplication.getApplication(), 128,
                    nativeIntent, pendingFlags
                )
            remoteViews.setOnClickPendingIntent(R.id.iv_logo, commonLogoPendingIntent)

            val playIntentFrom =
                Intent(BasicApplication.getApplication(), ListenerActivity::class.java)
            // These extras let ListenerActivity open at the current chapter group and offset of
            // the loaded book.
            if (ListenerStatus.isBookLoaded) {
                playIntentFrom.putExtra("book", ListenerStatus.book)
                playIntentFrom.putExtra("offset", ListenerStatus.position.getExtra())
                playIntentFrom.putExtra("sequence", ListenerStatus.position.group)
                playIntentFrom.putExtra("resumePayer", true)
            }
            // Using the book ID's hash as the request code gives each book its own PendingIntent;
            // rebuilding for the same book matches the existing one, and FLAG_UPDATE_CURRENT swaps
            // in the new offset extras.
            val playPendingIntentFrom =
                PendingIntent.getActivity(
                    BasicApplication.getApplication(),
                    ListenerStatus.book.bookId.hashCode(), playIntentFrom,
                    pendingFlags
                )
            remoteViews.setOnClickPendingIntent(R.id.layout_book_info, playPendingIntentFrom)

            // Stamping the current time on every build makes each refresh carry a fresh timestamp.
            builder.setSmallIcon(R.drawable.ic_notification_small)
                .setCustomContentView(remoteViews)
                .setWhen(System.currentTimeMillis())
            return builder.build()
        }
    }

    private val TAG = "SpeechNotifyService"

    /**
     * The service is only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * On API 26+ every start reaches startForeground, with either the full or the placeholder
     * notification; below that the call does nothing but log. START_NOT_STICKY keeps the system
     * from recreating the service after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.t(TAG).e("onStartCommand: flags=$flags, startId=$startId")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 尝试构建完整通知
            val notification = buildNotification(this, coverBitmap)
            
            if (notification != null) {
                // 完整通知构建成功，使用完整通知
                Logger.t(TAG).e("使用完整通知启动前台服务")
                startForeground(NOTIFICATION_ID, notification)
            } else {
                // 完整通知构建失败，使用占位通知立即启动前台服务
                Logger.t(TAG).w("ListenerStatus 未初始化，使用占位通知 - listenerInitialized=${ListenerStatus.isPlaying}, bookInitialized=${ListenerStatus.isBookLoaded}")
                // The placeholder uses the same NOTIFICATION_ID, so a later successful refresh
                // replaces it in place.
                val placeholderNotification = buildPlaceholderNotification()
                startForeground(NOTIFICATION_ID, placeholderNotification)
                
                // 延迟重试构建完整通知
                WeakReference(this).get()?.let { service ->
                    val handler = Handler(Looper.getMainLooper())
                    // The retry runs once on the main looper after 1000 ms; if ListenerStatus is
                    // still not ready it only logs, and the placeholder stays until someone calls
                    // refreshNotifyContent.
                    handler.postDelayed({
                        refreshNotification(service)
                    }, 1000)
                }
            }
        }
        return START_NOT_STICKY
    }
    
    /**
     * 构建占位通知（用于前台服务启动）
     */
    private fun buildPlaceholderNotification(): Notification {
        // The placeholder goes on the same channel ID as the full notification, passing low
        // importance instead of high.
        NotificationsManager.createNotificationChannel(
            CHANNEL_GROUP_ID,
            CHANNEL_GROUP_NAME,
            CHANNEL_ID,
            CHANNEL_NAME,
            CHANNEL_DESCRIPTION,
            importance = NotificationManager.IMPORTANCE_LOW,
            shouldVibration = false
        )
        
        val builder = Notification.Builder(BasicApplication.getApplication(), CHANNEL_ID)
        
        // 创建简单的占位通知
        val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        
        // Tapping the placeholder opens HomeActivity with the same flags as the logo, but without
        // the navPosition extra.
        val nativeIntent = Intent(BasicApplication.getApplication(), HomeActivity::class.java)
        nativeIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        
        return builder
            .setSmallIcon(R.drawable.ic_notification_small)
            .setContentTitle("语音服务")
            .setContentText("正在初始化...")
            .setContentIntent(PendingIntent.getActivity(BasicApplication.getApplication(), 0, nativeIntent, pendingFlags))
            .build()
    }
    
    /**
     * 延迟刷新通知内容，ListenerStatus 已初始化时才刷新
     */
    private fun refreshNotification(context: Context) {
        // This checks the same two flags as buildNotification, so a refresh here only happens when
        // the full notification can actually be built; it reuses the cached cover.
        if (ListenerStatus.isPlaying && ListenerStatus.isBookLoaded) {
            Logger.t(TAG).e("延迟更新通知成功")
            refreshNotifyContent(context, coverBitmap)
        } else {
            Logger.t(TAG).w("延迟更新通知失败，ListenerStatus 仍未初始化")
        }
    }
}
