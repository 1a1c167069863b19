/*
 * Shows a non-cancelable update dialog, follows an APK download in the system DownloadManager,
 * checks the finished file and hands it to the package installer. State lives in downloadId,
 * apkPath, installReady and waitingForPermission, which are saved and restored across recreation.
 * A main-thread runnable polls the download every 500 ms and ends either in showDownloadError,
 * which cancels and resets, or in verifyDownloadedApk, which enables installing and calls
 * installApk. Lifecycle callbacks stop and restart polling and retry installation after the
 * unknown-sources settings screen.
 */
package cn.teldaro.nekotoolx.activity

import android.app.Activity
import android.app.AlertDialog
import android.app.DownloadManager
import android.app.DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR
import android.app.DownloadManager.COLUMN_REASON
import android.app.DownloadManager.COLUMN_STATUS
import android.app.DownloadManager.COLUMN_TOTAL_SIZE_BYTES
import android.app.DownloadManager.Query
import android.app.DownloadManager.STATUS_FAILED
import android.app.DownloadManager.STATUS_PAUSED
import android.app.DownloadManager.STATUS_SUCCESSFUL
import android.content.Intent
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings

import cn.teldaro.nekotoolx.model.AppUpdate
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import app.listen.listeners.ClickDispatcher
import app.listen.listeners.FinishUpdateListener
import androidx.core.content.FileProvider

import java.io.File

class AppUpdateActivity : Activity() {
    val downloadManager by lazy {
        getSystemService(DOWNLOAD_SERVICE) as DownloadManager
    }
    /**
     * Bound to the main looper so the poller can update the dialog directly.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())
    // Polls the download status and reschedules itself until the download ends
    @JvmField val progressPoller: Runnable = Runnable {
        try {
            // use closes the cursor on every path, including the early return@use exits that skip
            // setMessage.
            downloadManager.query(Query().setFilterById(downloadId)).use { cursor ->
                val status = if (cursor != null && cursor.moveToFirst()) {
                    when (cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_STATUS))) {
                        STATUS_PAUSED -> "下载已暂停，等待网络恢复…"
                        STATUS_FAILED -> {
                            val reason = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_REASON))
                            showDownloadError("下载失败（$reason），请检查网络和存储空间后重试", null)
                            return@use
                        }
                        STATUS_SUCCESSFUL -> {
                            verifyDownloadedApk()
                            return@use
                        }
                        else -> {
                            val total = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_TOTAL_SIZE_BYTES))
                            val have = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_BYTES_DOWNLOADED_SO_FAR))
                            // Integer percentage: 512 of 2048 bytes gives 512*100/2048 = 25%; an
                            // unknown total of 0 or less shows a message without a number.
                            if (total > 0) "正在下载更新：${have * 100 / total}%" else "正在下载更新…"
                        }
                    }
                } else {
                    showDownloadError("下载任务失效，请重试", null)
                    return@use
                }
                dialog.setMessage(status)
            }
        } catch (e: Exception) { showDownloadError("读取下载状态失败，请重试", e) }
        // return@use only leaves the cursor block, so this check still runs; an error resets
        // downloadId to -1 and success sets installReady, and either stops the rescheduling.
        if (downloadId != -1L && !installReady) handler.postDelayed(progressPoller, 500)
    }
    /**
     * -1 means no download is active.
     */
    @JvmField var downloadId = -1L
    @JvmField var apkPath: String? = null
    private var waitingForPermission = false
    @JvmField var installReady = false
    lateinit var appUpdate: AppUpdate
    lateinit var dialog: AlertDialog
    /**
     * A missing minVersionCode falls back to 0; with installed 12 and minimum 15 the update is
     * required, so there is no dismiss button and back is ignored.
     */
    private val isUpdateRequired get() = AppUtils.getAppVersionCode() < (appUpdate.minVersionCode ?: DEFAULT_MIN_VERSION_CODE)
    companion object { const val DEFAULT_MIN_VERSION_CODE = 0 }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra the activity finishes before dialog is set, which is why onResume and
        // onBackPressed check initialization.
        appUpdate = intent.getSerializableExtra("app_update") as? AppUpdate ?: run { finish(); return }
        downloadId = savedInstanceState?.getLong("downloadId", -1L) ?: -1L
        apkPath = savedInstanceState?.getString("apkPath")
        installReady = savedInstanceState?.getBoolean("ready") ?: false
        waitingForPermission = savedInstanceState?.getBoolean("waitingForPermission") ?: false
        // The positive button gets a null listener here and its own click listener later, so a
        // click does not dismiss the dialog.
        dialog = AlertDialog.Builder(this).setTitle(appUpdate.title ?: "发现新版本")
            .setMessage(appUpdate.updateLog?.replace("\\n", "\n") ?: "").setCancelable(false)
            .setPositiveButton(if (installReady) "安装更新" else "立即更新", null).apply {
                if (!isUpdateRequired) setNegativeButton("暂不更新", FinishUpdateListener(this@AppUpdateActivity))
            }.create()
        dialog.show()
        // Buttons exist only once the dialog is shown; the button is disabled while a download
        // runs and enabled when idle or ready to install.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).apply { isEnabled = downloadId == -1L || installReady }.setOnClickListener(ClickDispatcher(this, 1))
    }

    fun installApk() {
        try {
            val file = apkPath?.let { File(it) }
            // A missing or zero-length file is reported as an error, which also clears the
            // download state.
            if (file == null || !file.isFile || file.length() == 0L) return showDownloadError("安装包不存在，请重新下载", null)
            // On API 26+ the user must first allow installs; onResume sees waitingForPermission
            // and calls installApk again.
            if (SDK_INT >= 26 && !packageManager.canRequestPackageInstalls()) {
                waitingForPermission = true
                startActivity(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + packageName)))
                return
            }
            // The authority must match a FileProvider declared as the package name plus
            // ".fileprovider", otherwise this throws into the catch below.
            val uri = FileProvider.getUriForFile(this, packageName + ".fileprovider", file)
            val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(intent)
        } catch (e: Exception) {
            waitingForPermission = false
            LogUtils.e(e); dialog.setMessage("无法打开安装页面，请检查安装授权后点击“安装更新”重试。")
        }
    }

    fun showDownloadError(message: String, e: Exception?) {
        LogUtils.e(message, e)
        // remove also deletes the downloaded file; runCatching keeps a failing removal from
        // stopping the reset.
        if (downloadId != -1L) runCatching { downloadManager.remove(downloadId) }
        downloadId = -1L; installReady = false; handler.removeCallbacks(progressPoller)
        dialog.setMessage(message)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).apply { text = "重新下载"; isEnabled = true }
    }

    fun verifyDownloadedApk() {
        val info = apkPath?.let { packageManager.getPackageArchiveInfo(it, 0) }
        // Accepts only an archive with this app's package name and exactly the expected
        // versionCode.
        if (info == null || info.packageName != packageName || info.versionCode != appUpdate.versionCode) return showDownloadError("安装包无效或版本不匹配，请重试", null)
        installReady = true
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).apply { text = "安装更新"; isEnabled = true }
        // Installation starts at once; the button stays as a manual retry.
        dialog.setMessage("下载完成，点击“安装更新”继续。"); installApk()
    }

    override fun onResume() {
        super.onResume()
        // Guards against onCreate having finished early.
        if (!::dialog.isInitialized) return
        if (waitingForPermission) {
            waitingForPermission = false
            if (SDK_INT >= 26 && !packageManager.canRequestPackageInstalls()) dialog.setMessage("需要允许本应用安装未知来源应用，授权后点击“安装更新”重试。")
            else installApk()
        }
        // Removing first stops a second poller from being queued.
        handler.removeCallbacks(progressPoller)
        if (downloadId != -1L && !installReady) handler.post(progressPoller)
    }
    override fun onPause() { handler.removeCallbacks(progressPoller); super.onPause() }
    override fun onBackPressed() { if (::appUpdate.isInitialized && !isUpdateRequired) super.onBackPressed() }
    override fun onDestroy() {
        handler.removeCallbacks(progressPoller)
        // Only a real finish cancels an unfinished download; a configuration change keeps it for
        // the recreated activity.
        if (isFinishing && downloadId != -1L && !installReady) runCatching { downloadManager.remove(downloadId) }
        if (::dialog.isInitialized) dialog.dismiss(); super.onDestroy()
    }
    override fun onSaveInstanceState(outState: Bundle) {
        // Keys must match those read back in onCreate.
        outState.putLong("downloadId", downloadId); outState.putString("apkPath", apkPath); outState.putBoolean("ready", installReady)
        outState.putBoolean("waitingForPermission", waitingForPermission); super.onSaveInstanceState(outState)
    }
}
