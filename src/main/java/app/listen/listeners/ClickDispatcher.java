package app.listen.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import app.config.Timeouts;
import app.dialog.ActionDialog;
import app.wework2.AccessibilityStatusChecker;

import cn.teldaro.nekotoolx.activity.AccessibilityGuideActivity;
import cn.teldaro.nekotoolx.activity.AppUpdateActivity;
import cn.teldaro.nekotoolx.activity.FloatViewGuideActivity;
import cn.teldaro.nekotoolx.activity.SettingsAdvanceActivity;
import cn.teldaro.nekotoolx.model.AppUpdate;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Routes clicks by action: 0 accessibility guide, 1 update download, 2 closes the float guide,
 * anything else the expiry-hours dialog. The activity must be the type its action casts to, or a
 * ClassCastException is thrown.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int action;
    public final Activity activity;

    public ClickDispatcher(Activity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AccessibilityGuideActivity this$0 = (AccessibilityGuideActivity) this.activity;
                int unusedFlag = AccessibilityGuideActivity.unusedFlag;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Opens the system accessibility settings only when the service is off; any error
                // is swallowed so the click never crashes.
                try {
                    if (!AccessibilityStatusChecker.isAccessibilityEnabled()) {
                        this$0.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
                    }
                } catch (Throwable ignored) {
                }
                return;
            case 1:
                final AppUpdateActivity this$02 = (AppUpdateActivity) this.activity;
                final int i = AppUpdateActivity.ZERO_CODE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                if (this$02.installReady) {
                    this$02.installApk();
                } else if (this$02.downloadId == -1) {
                    try {
                        AppUpdate update = this$02.appUpdate;
                        if (update == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("update");
                            throw null;
                        }
                        Uri uri = Uri.parse(update.getDownloadUrl());
                        boolean z;
                        // Only http and https URLs are accepted; others throw and end up in the
                        // download error below.
                        if (!(Intrinsics.areEqual(uri.getScheme(), "https") || Intrinsics.areEqual(uri.getScheme(), "http"))) {
                            z = false;
                        } else {
                            z = true;
                        }
                        if (z) {
                            File externalFilesDir = this$02.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                            if (externalFilesDir != null) {
                                File[] listFiles = externalFilesDir.listFiles();
                                File file = null;
                                if (listFiles != null) {
                                    File[] fileArr = listFiles;
                                    int length = fileArr.length;
                                    int i2 = 0;
                                    while (true) {
                                        if (i2 >= length) {
                                            // Reset so that reaching the end without a match falls
                                            // through to a fresh download.
                                            file = null;
                                            break;
                                        }
                                        file = fileArr[i2];
                                        String name = file.getName();
                                        Intrinsics.checkNotNullExpressionValue(name, "file.name");
                                        AppUpdate update1 = this$02.appUpdate;
                                        if (update1 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("update");
                                            throw null;
                                        }
                                        boolean z2;
                                        // Reuses an earlier file only if the archive parses,
                                        // belongs to this package and its versionCode equals the
                                        // update's; a null expected versionCode never matches.
                                        if (StringsKt.startsWith(name, "update-" + update1.getVersionCode() + '-', false) && Intrinsics.areEqual(FilesKt.getExtension(file), "apk")) {
                                            PackageInfo packageArchiveInfo = this$02.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
                                            if (packageArchiveInfo == null || !Intrinsics.areEqual(packageArchiveInfo.packageName, this$02.getPackageName())) {
                                                z2 = false;
                                            } else {
                                                int i3 = packageArchiveInfo.versionCode;
                                                AppUpdate update2 = this$02.appUpdate;
                                                if (update2 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("update");
                                                    throw null;
                                                }
                                                Integer versionCode = update2.getVersionCode();
                                                z2 = versionCode != null && i3 == versionCode.intValue();
                                            }
                                        } else {
                                            z2 = false;
                                        }
                                        if (z2) {
                                            break;
                                        }
                                        i2++;
                                    }
                                }
                                if (file != null) {
                                    this$02.apkPath = file.getAbsolutePath();
                                    this$02.verifyDownloadedApk();
                                    return;
                                }
                                AppUpdate update4 = this$02.appUpdate;
                                if (update4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("update");
                                    throw null;
                                }
                                // Reserves a unique name such as update-42-<random>.apk for
                                // versionCode 42; the file is deleted so the download manager can
                                // write to that path, and a failed delete aborts.
                                File file2 = File.createTempFile("update-" + update4.getVersionCode() + '-', ".apk", externalFilesDir);
                                if (file2.delete()) {
                                    this$02.apkPath = file2.getAbsolutePath();
                                    DownloadManager downloadManager = this$02.getDownloadManager();
                                    DownloadManager.Request request = new DownloadManager.Request(uri);
                                    AppUpdate update3 = this$02.appUpdate;
                                    if (update3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("update");
                                        throw null;
                                    }
                                    String str = "应用更新";
                                    String title = update3.getTitle();
                                    if (title != null) {
                                        str = title;
                                    }
                                    // The id is stored so later clicks see a download in progress;
                                    // visibility 0 shows the notification while it runs.
                                    this$02.downloadId = downloadManager.enqueue(request.setTitle(str).setMimeType("application/vnd.android.package-archive").setNotificationVisibility(0).setDestinationUri(Uri.fromFile(file2)));
                                    AlertDialog alertDialog = this$02.dialog;
                                    if (alertDialog == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                        throw null;
                                    }
                                    // Button -1 is the positive button; disabling it blocks a
                                    // second enqueue while progress is polled.
                                    alertDialog.getButton(-1).setEnabled(false);
                                    AlertDialog alertDialog2 = this$02.dialog;
                                    if (alertDialog2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                        throw null;
                                    }
                                    alertDialog2.setMessage("正在下载更新…");
                                    this$02.handler.post(this$02.progressPoller);
                                    return;
                                }
                                throw new IllegalStateException("Check failed.".toString());
                            }
                            // A null external files directory means storage is unavailable.
                            throw new IllegalStateException("下载目录不可用");
                        }
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    } catch (Exception e) {
                        this$02.showDownloadError("无法开始下载，请检查下载服务和存储空间后重试", e);
                    }
                }
                return;
            case 2:
                FloatViewGuideActivity this$03 = (FloatViewGuideActivity) this.activity;
                int i4 = FloatViewGuideActivity.unusedFlag;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.finish();
                return;
            default:
                SettingsAdvanceActivity this$04 = (SettingsAdvanceActivity) this.activity;
                int defaultValue = SettingsAdvanceActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                ActionDialog.Builder builder = new ActionDialog.Builder(this$04);
                builder.setTitle("过期指令小时数");
                // The message shows the current defaultSkipHours value formatted by formatHours.
                builder.message = SettingsAdvanceActivity.formatHours(Timeouts.defaultSkipHours());
                // 8194 is number input with the decimal flag, so fractional hours can be entered.
                builder.inputType = 8194;
                builder.addAction("取消", new DismissAction(1));
                builder.addAction("保存", new DialogInputCallback(builder, this$04, 1));
                builder.create().show();
                return;
        }
    }
}
