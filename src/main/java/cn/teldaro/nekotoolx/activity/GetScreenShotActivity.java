package cn.teldaro.nekotoolx.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import app.listen.listeners.ForegroundServiceStarter;

import cn.teldaro.nekotoolx.service.PlayNotifyService;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import projection.MediaProjectionHolder;

/** Asks for the screen-capture permission and hands the grant to PlayNotifyService. */
public class GetScreenShotActivity extends Activity {
    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaProjectionManager manager = getSystemService(MediaProjectionManager.class);
        startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && data != null) {
            ForegroundServiceStarter.startForegroundContext(this, new Intent(this, PlayNotifyService.class)
                    .putExtra("setMediaProject", true).putExtra("code", resultCode).putExtra("data", data));
        }
        finish();
    }

    /**
     * Saves the newest frame of the kept projection as its own PNG under the app's Pictures folder, or the next
     * frame when none has arrived yet. The first shot makes the projection's one image reader and virtual display
     * (an app that targets SDK 34 may create only one per projection); ProjectionCallback lets them go.
     */
    public static void takeScreenShot() {
        MediaProjection projection = MediaProjectionHolder.mediaProjection;
        if (projection == null) {
            return;
        }
        if (MediaProjectionHolder.display == null) {
            DisplayMetrics metrics = Utils.getApp().getResources().getDisplayMetrics();
            ImageReader reader = ImageReader.newInstance(metrics.widthPixels, metrics.heightPixels, PixelFormat.RGBA_8888, 3);
            reader.setOnImageAvailableListener(r -> {
                Image image = r.acquireLatestImage();
                if (image == null) {
                    return;
                }
                if (MediaProjectionHolder.latest != null) {
                    MediaProjectionHolder.latest.close();
                }
                MediaProjectionHolder.latest = image;
                if (MediaProjectionHolder.waiting) {
                    MediaProjectionHolder.waiting = false;
                    save(image);
                }
            }, new Handler(Looper.getMainLooper()));
            MediaProjectionHolder.reader = reader;
            MediaProjectionHolder.display = projection.createVirtualDisplay("screenshot", metrics.widthPixels,
                    metrics.heightPixels, metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                    reader.getSurface(), null, null);
        }
        if (MediaProjectionHolder.latest == null) {
            MediaProjectionHolder.waiting = true;
        } else {
            save(MediaProjectionHolder.latest);
        }
    }

    private static void save(Image image) {
        try {
            Image.Plane plane = image.getPlanes()[0];
            ByteBuffer buffer = plane.getBuffer();
            buffer.rewind();
            int rowWidth = plane.getRowStride() / plane.getPixelStride();
            Bitmap bitmap = Bitmap.createBitmap(rowWidth, image.getHeight(), Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(buffer);
            File dir = Utils.getApp().getExternalFilesDir("Pictures");
            File file = File.createTempFile("screenshot_" + System.currentTimeMillis() + "_", ".png", dir);
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(bitmap, 0, 0, image.getWidth(), image.getHeight())
                        .compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            LogUtils.i("screenshot saved: " + file);
        } catch (Exception e) {
            LogUtils.e("screenshot failed", e);
        }
    }
}
