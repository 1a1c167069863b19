package app.listen.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.text.InputType;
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

    public ClickDispatcher(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AccessibilityGuideActivity accessibilityGuide = (AccessibilityGuideActivity) this.activity;
                Intrinsics.checkNotNullParameter(accessibilityGuide, "this$0");
                // Opens the system accessibility settings only when the service is off; any error
                // is swallowed so the click never crashes.
                try {
                    if (!AccessibilityStatusChecker.isAccessibilityEnabled()) {
                        accessibilityGuide.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
                    }
                } catch (Throwable ignored) {
                }
                return;
            case 1:
                final AppUpdateActivity updateActivity = (AppUpdateActivity) this.activity;
                Intrinsics.checkNotNullParameter(updateActivity, "this$0");
                if (updateActivity.installReady) {
                    updateActivity.installApk();
                } else if (updateActivity.downloadId == -1) {
                    try {
                        AppUpdate update = updateActivity.appUpdate;
                        if (update == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("update");
                            throw null;
                        }
                        Uri uri = Uri.parse(update.getDownloadUrl());
                        boolean isHttpUrl;
                        // Only http and https URLs are accepted; others throw and end up in the
                        // download error below.
                        if (!(Intrinsics.areEqual(uri.getScheme(), "https") || Intrinsics.areEqual(uri.getScheme(), "http"))) {
                            isHttpUrl = false;
                        } else {
                            isHttpUrl = true;
                        }
                        if (isHttpUrl) {
                            File externalFilesDir = updateActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                            if (externalFilesDir != null) {
                                File[] files = externalFilesDir.listFiles();
                                File file = null;
                                if (files != null) {
                                    int length = files.length;
                                    int index = 0;
                                    while (true) {
                                        if (index >= length) {
                                            // Reset so that reaching the end without a match falls
                                            // through to a fresh download.
                                            file = null;
                                            break;
                                        }
                                        file = files[index];
                                        String name = file.getName();
                                        Intrinsics.checkNotNullExpressionValue(name, "file.name");
                                        AppUpdate update1 = updateActivity.appUpdate;
                                        if (update1 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("update");
                                            throw null;
                                        }
                                        boolean matches;
                                        // Reuses an earlier file only if the archive parses,
                                        // belongs to this package and its versionCode equals the
                                        // update's; a null expected versionCode never matches.
                                        if (StringsKt.startsWith(name, "update-" + update1.getVersionCode() + '-', false) && Intrinsics.areEqual(FilesKt.getExtension(file), "apk")) {
                                            PackageInfo packageArchiveInfo = updateActivity.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
                                            if (packageArchiveInfo == null || !Intrinsics.areEqual(packageArchiveInfo.packageName, updateActivity.getPackageName())) {
                                                matches = false;
                                            } else {
                                                int archiveVersionCode = packageArchiveInfo.versionCode;
                                                AppUpdate update2 = updateActivity.appUpdate;
                                                if (update2 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("update");
                                                    throw null;
                                                }
                                                Integer versionCode = update2.getVersionCode();
                                                matches = versionCode != null && archiveVersionCode == versionCode.intValue();
                                            }
                                        } else {
                                            matches = false;
                                        }
                                        if (matches) {
                                            break;
                                        }
                                        index++;
                                    }
                                }
                                if (file != null) {
                                    updateActivity.apkPath = file.getAbsolutePath();
                                    updateActivity.verifyDownloadedApk();
                                    return;
                                }
                                AppUpdate update4 = updateActivity.appUpdate;
                                if (update4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("update");
                                    throw null;
                                }
                                // Reserves a unique name such as update-42-<random>.apk for
                                // versionCode 42; the file is deleted so the download manager can
                                // write to that path, and a failed delete aborts.
                                File apkFile = File.createTempFile("update-" + update4.getVersionCode() + '-', ".apk", externalFilesDir);
                                if (apkFile.delete()) {
                                    updateActivity.apkPath = apkFile.getAbsolutePath();
                                    DownloadManager downloadManager = updateActivity.getDownloadManager();
                                    DownloadManager.Request request = new DownloadManager.Request(uri);
                                    AppUpdate update3 = updateActivity.appUpdate;
                                    if (update3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("update");
                                        throw null;
                                    }
                                    String downloadTitle = "应用更新";
                                    String title = update3.getTitle();
                                    if (title != null) {
                                        downloadTitle = title;
                                    }
                                    // The id is stored so later clicks see a download in progress.
                                    updateActivity.downloadId = downloadManager.enqueue(request.setTitle(downloadTitle).setMimeType("application/vnd.android.package-archive").setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE).setDestinationUri(Uri.fromFile(apkFile)));
                                    AlertDialog alertDialog = updateActivity.dialog;
                                    if (alertDialog == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                        throw null;
                                    }
                                    // Disabling the positive button blocks a second enqueue while
                                    // progress is polled.
                                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                                    AlertDialog alertDialog2 = updateActivity.dialog;
                                    if (alertDialog2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                        throw null;
                                    }
                                    alertDialog2.setMessage("正在下载更新…");
                                    updateActivity.handler.post(updateActivity.progressPoller);
                                    return;
                                }
                                throw new IllegalStateException("Check failed.");
                            }
                            // A null external files directory means storage is unavailable.
                            throw new IllegalStateException("下载目录不可用");
                        }
                        throw new IllegalArgumentException("Failed requirement.");
                    } catch (Exception e) {
                        updateActivity.showDownloadError("无法开始下载，请检查下载服务和存储空间后重试", e);
                    }
                }
                return;
            case 2:
                FloatViewGuideActivity floatViewGuide = (FloatViewGuideActivity) this.activity;
                Intrinsics.checkNotNullParameter(floatViewGuide, "this$0");
                floatViewGuide.finish();
                return;
            default:
                SettingsAdvanceActivity settingsAdvance = (SettingsAdvanceActivity) this.activity;
                Intrinsics.checkNotNullParameter(settingsAdvance, "this$0");
                ActionDialog.Builder builder = new ActionDialog.Builder(settingsAdvance);
                builder.setTitle("过期指令小时数");
                // The message shows the current defaultSkipHours value formatted by formatHours.
                builder.message = SettingsAdvanceActivity.formatHours(Timeouts.defaultSkipHours());
                // The decimal flag lets fractional hours be entered.
                builder.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                builder.addAction("取消", new DismissAction(1));
                builder.addAction("保存", new DialogInputCallback(builder, settingsAdvance, 1));
                builder.create().show();
                return;
        }
    }
}
