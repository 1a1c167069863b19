/*
 * Tests the in-app update path. The home screen asks a local server for a newer version, and the
 * update activity downloads the package, checks its archive info and installs it through a content
 * URI. Helpers open the activity with an update extra, read its dialog, fake the archive info
 * reported for a path, and fetch the shadow download request by the activity's id. Completion is
 * simulated by setting that request's status and idling the main looper.
 */
package cn.teldaro.nekotoolx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Button;

import com.blankj.utilcode.util.SPUtils;

import cn.teldaro.nekotoolx.activity.AppUpdateActivity;
import cn.teldaro.nekotoolx.activity.ListenActivity;
import cn.teldaro.nekotoolx.model.AppUpdate;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;

import server.NekoServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Install permission is granted up front so the download tests reach the install intent.
        // One test revokes it to check the settings redirect.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
    }

    /**
     * Builds a fresh activity with the update under the app_update extra and runs it to resume.
     */
    private ActivityController<AppUpdateActivity> open(AppUpdate update) {
        return Robolectric.buildActivity(AppUpdateActivity.class,
                new Intent(app, AppUpdateActivity.class).putExtra("app_update", update)).setup();
    }

    private static Button positive(AppUpdateActivity activity) {
        return activity.dialog.getButton(AlertDialog.BUTTON_POSITIVE);
    }

    private static String message(AppUpdateActivity activity) {
        return shadowOf(activity.dialog).getMessage().toString();
    }

    /**
     * Makes the package manager report this app's package with the given version for the archive
     * at path. Version 4 against an expected 5, for example, yields the mismatch message below.
     */
    private void archive(String path, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = app.getPackageName();
        info.versionCode = versionCode;
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(path, info);
    }

    /**
     * Looks up the shadow request for the activity's current download id. Setting its status is
     * what drives completion.
     */
    private static ShadowDownloadManager.ShadowRequest request(AppUpdateActivity activity) {
        ShadowDownloadManager manager = shadowOf(activity.getDownloadManager());
        return shadowOf(manager.getRequest(activity.downloadId));
    }

    @Test
    public void homeOpensUpdateWhenServerHasNewerVersion() throws Exception {
        File apk = File.createTempFile("update", ".apk");
        Files.write(apk.toPath(), new byte[]{1, 2, 3});
        // The server offers a three-byte package for version 5, and its actual port is written
        // into the host preference the home screen reads.
        NekoServer server = NekoServer.start(0, apk, 5, 0);
        try {
            SPUtils.getInstance().put("host", "http://127.0.0.1:" + server.port(), true);
            ListenActivity home = Robolectric.buildActivity(ListenActivity.class).setup().get();
            Intent next = null;
            // The version check finishes asynchronously, so the loop sleeps and idles the looper
            // up to 200 times at 25 ms, about five seconds, until an activity start appears.
            for (int i = 0; i < 200 && next == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(home).getNextStartedActivity();
            }
            assertEquals(AppUpdateActivity.class.getName(), next.getComponent().getClassName());
            AppUpdate update = (AppUpdate) next.getSerializableExtra("app_update");
            assertEquals(Integer.valueOf(5), update.getVersionCode());
            // The download URL is the host followed by the server's download path for the package.
            assertEquals("http://127.0.0.1:" + server.port() + "/app/download/update.apk", update.getDownloadUrl());
        } finally {
            server.stop();
        }
    }

    @Test
    public void downloadsVerifiesAndInstallsThroughContentUri() throws Exception {
        // The escaped \\n in the notes must become a real line break in the dialog message.
        AppUpdateActivity activity = open(new AppUpdate(5, 0, "新版本", "修复\\n改进", "http://127.0.0.1:1/update.apk")).get();
        assertEquals("修复\n改进", message(activity));
        assertEquals("立即更新", positive(activity).getText().toString());
        // Clicking queues the download and disables the button while it runs.
        positive(activity).performClick();
        assertFalse(positive(activity).isEnabled());
        assertEquals("正在下载更新…", message(activity));
        ShadowDownloadManager.ShadowRequest request = request(activity);
        assertEquals("新版本", request.getTitle().toString());

        File file = new File(activity.apkPath);
        // The file name begins with update- and the version code. The retry test relies on this
        // pattern to find and reuse an already downloaded package.
        assertTrue(file.getName().startsWith("update-5-"));
        // The archive info says version 5 and a one-byte file exists, so the success status passes
        // the check.
        archive(activity.apkPath, 5);
        Files.write(file.toPath(), new byte[]{1});
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(activity).getNextStartedActivity();
        // Other starts may come first, so intents are skipped until the ACTION_VIEW install
        // intent.
        while (install != null && !Intent.ACTION_VIEW.equals(install.getAction())) {
            install = shadowOf(activity).getNextStartedActivity();
        }
        // The first 43 characters are exactly the content scheme plus the file-provider authority,
        // so the package is shared by URI, with read permission granted.
        assertEquals("content://cn.teldaro.nekotoolx.fileprovider", install.getData().toString().substring(0, 43));
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("安装更新", positive(activity).getText().toString());
    }

    @Test
    public void errorPathsOfferRetry() throws Exception {
        // DownloadManager only accepts http and https URLs, so the ftp request fails to start and
        // leaves a re-enabled retry button.
        AppUpdateActivity bad = open(new AppUpdate(5, 0, null, null, "ftp://example/update.apk")).get();
        positive(bad).performClick();
        assertEquals("无法开始下载，请检查下载服务和存储空间后重试", message(bad));
        assertEquals("重新下载", positive(bad).getText().toString());
        assertTrue(positive(bad).isEnabled());

        AppUpdateActivity failed = open(new AppUpdate(5, 0, null, null, "http://127.0.0.1:1/update.apk")).get();
        positive(failed).performClick();
        // A failed status shows the failure text and resets downloadId to -1, the value used when
        // no download is active.
        request(failed).setStatus(DownloadManager.STATUS_FAILED);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(message(failed), message(failed).startsWith("下载失败（"));
        assertEquals(-1L, failed.downloadId);

        // A retry that completes with archive version 4 against the expected 5 shows the
        // invalid-package message.
        positive(failed).performClick();
        archive(failed.apkPath, 4);
        request(failed).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("安装包无效或版本不匹配，请重试", message(failed));

        // With install permission revoked and an update-6 file already in Downloads, a version 6
        // update reuses that file. No download is queued, so downloadId stays -1, and the user is
        // sent to the unknown-sources settings.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        File kept = new File(bad.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update-6-old.apk");
        Files.write(kept.toPath(), new byte[]{1});
        archive(kept.getAbsolutePath(), 6);
        ActivityController<AppUpdateActivity> reuse = open(new AppUpdate(6, 0, null, null, "http://127.0.0.1:1/u.apk"));
        positive(reuse.get()).performClick();
        assertEquals(kept.getAbsolutePath(), reuse.get().apkPath);
        assertEquals(-1L, reuse.get().downloadId);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(reuse.get()).getNextStartedActivity().getAction());
        // Pausing and resuming mimics a return from settings without permission, which shows the
        // grant-then-retry instruction.
        reuse.pause().resume();
        assertEquals("需要允许本应用安装未知来源应用，授权后点击“安装更新”重试。", message(reuse.get()));
    }

    @Test
    public void requiredUpdateHasNoWayOutAndMissingExtraFinishes() {
        // With 3 as the second value instead of 0, the update is required: the negative button is
        // hidden and back is ignored.
        AppUpdateActivity required = open(new AppUpdate(5, 3, null, null, "http://127.0.0.1:1/u.apk")).get();
        assertFalse(required.dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility() == android.view.View.VISIBLE);
        required.onBackPressed();
        assertFalse(required.isFinishing());

        AppUpdateActivity optional = open(new AppUpdate(5, 0, null, null, "http://127.0.0.1:1/u.apk")).get();
        optional.dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(optional.isFinishing());

        // Without the app_update extra, the activity finishes at once.
        AppUpdateActivity missing = Robolectric.buildActivity(AppUpdateActivity.class).setup().get();
        assertTrue(missing.isFinishing());
    }
}
