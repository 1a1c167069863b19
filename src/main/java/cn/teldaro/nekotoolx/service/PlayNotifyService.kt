/*
 * Runs a foreground service that turns a screen-capture grant from its start intent into a
 * MediaProjection held in MediaProjectionHolder. It shows an ongoing notification whose tap sends
 * a package-scoped "record_notify" broadcast. The shared companion NotificationClickReceiver
 * handles that broadcast: while a projection is held it takes a screenshot, otherwise it opens
 * GetScreenShotActivity. Starts without the "setMediaProject" flag stop the service.
 */
package cn.teldaro.nekotoolx.service

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import app.wework.WeworkAutomation
import cn.teldaro.nekotoolx.R
import cn.teldaro.nekotoolx.activity.GetScreenShotActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import projection.MediaProjectionHolder
import projection.ProjectionCallback

class PlayNotifyService : Service() {
    inner class LocalBinder : Binder()

    private val tag: String = "PlayNotifyService"
    private var appContext: Application = Utils.getApp()
    /**
     * Lets onDestroy unregister only a registered receiver, because unregistering an unknown
     * receiver throws IllegalArgumentException.
     */
    private var receiverRegistered = false
    private var notificationManager: NotificationManager =
        appContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager

    /**
     * LocalBinder has no members, so binding gives clients nothing to call.
     */
    override fun onBind(intent: Intent?): IBinder? = LocalBinder()

    override fun onDestroy() {
        if (receiverRegistered) appContext.unregisterReceiver(notifyReceiver)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogUtils.d(tag, "onStartCommand: $intent")
        // "code" and "data" are the result code and result intent of the screen-capture
        // permission, which getMediaProjection consumes below.
        if (intent?.getBooleanExtra("setMediaProject", false) == true) {
            val code = intent.getIntExtra("code", -1)
            val data = intent.getParcelableExtra<Intent>("data")
            // Notification channels exist only from API 26.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "RECORD_CHANNEL_ONE_ID",
                    "RECORD_CHANNEL_ONE_NAME",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                channel.enableLights(true)
                channel.lightColor = Color.GREEN
                channel.setShowBadge(true)
                channel.setSound(null, null)
                notificationManager.createNotificationChannel(channel)
            }
            val builder = Notification.Builder(appContext, "RECORD_CHANNEL_ONE_ID")
            builder.setContentText(null)
            builder.setWhen(System.currentTimeMillis())
            builder.setAutoCancel(false)
            builder.setOngoing(true)
            builder.setSmallIcon(R.mipmap.ic_launcher)
            // The tap sends a broadcast limited to this package that carries record_notify_code 1.
            // FLAG_IMMUTABLE stops whoever fires it from changing those extras.
            builder.setContentIntent(PendingIntent.getBroadcast(appContext, 0, Intent("record_notify").setPackage(appContext.packageName).putExtra("record_notify_code", 1), PendingIntent.FLAG_IMMUTABLE))
            val notification: Notification = builder.build()
            // startForeground runs before getMediaProjection because newer Android versions
            // require a running media-projection foreground service for that call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(4630, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
            } else {
                startForeground(4630, notification)
            }
            val mediaProjectionManager = Utils.getApp().getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            val mediaProjection: MediaProjection = mediaProjectionManager.getMediaProjection(code, data!!)
            // Only the first projection is kept and watched
            synchronized(MediaProjectionHolder) {
                if (MediaProjectionHolder.mediaProjection == null) {
                    MediaProjectionHolder.mediaProjection = mediaProjection
                    mediaProjection.registerCallback(ProjectionCallback(), Handler(Looper.getMainLooper()))
                }
            }
            val intentFilter = IntentFilter("record_notify")
            // RECEIVER_NOT_EXPORTED exists from API 33 and keeps "record_notify" broadcasts from
            // other apps out.
            // Registered once per service instance and unregistered in onDestroy.
            if (!receiverRegistered) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    appContext.registerReceiver(notifyReceiver, intentFilter, RECEIVER_NOT_EXPORTED)
                } else {
                    appContext.registerReceiver(notifyReceiver, intentFilter)
                }
                receiverRegistered = true
            }
        } else {
            LogUtils.d(tag, "未收到MediaProjection授权，跳过录屏前台服务启动")
            stopSelf()
        }
        // START_STICKY lets the system restart the service with a null intent, and such a start
        // takes the stopSelf branch.
        return START_STICKY
    }

    class NotificationClickReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // -1 marks a broadcast without the code, and it is ignored; the notification always
            // sends 1.
            val code = intent.getIntExtra("record_notify_code", -1)
            if (code == -1) return
            LogUtils.d("notification click: $code")
            if (MediaProjectionHolder.mediaProjection != null) {
                // The 300 ms wait blocks onReceive, which runs on the main thread because the
                // receiver was registered without a handler.
                SystemClock.sleep(300)
                GetScreenShotActivity.takeScreenShot()
            } else {
                val activityIntent = Intent(context, GetScreenShotActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                try {
                    // Each launch takes a new request code from the shared counter, so this
                    // PendingIntent does not match an earlier one for the same activity.
                    PendingIntent.getActivity(context, WeworkAutomation.requestCodeCounter++, activityIntent, PendingIntent.FLAG_IMMUTABLE)
                        .send()
                } catch (e: Exception) {
                    LogUtils.w("PendingIntent拉起页面失败，尝试直接启动: GetScreenShotActivity", e)
                    try {
                        // FLAG_ACTIVITY_NEW_TASK, set above, is what allows this start from a
                        // non-activity context.
                        context.startActivity(activityIntent)
                    } catch (fallbackError: Exception) {
                        LogUtils.e("直接拉起页面失败，跳过本次启动: GetScreenShotActivity", fallbackError)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * A single instance is shared by all service instances, and it is the receiver the
         * notification's broadcast reaches.
         */
        var notifyReceiver: NotificationClickReceiver = NotificationClickReceiver()
    }
}
