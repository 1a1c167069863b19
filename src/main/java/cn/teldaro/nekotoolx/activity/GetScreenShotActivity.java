package cn.teldaro.nekotoolx.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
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

    /** Saves one frame of the kept projection as a PNG under the app's Pictures folder. */
    public static void takeScreenShot() {
        MediaProjection projection = MediaProjectionHolder.mediaProjection;
        if (projection == null) {
            return;
        }
        android.content.Context context = com.blankj.utilcode.util.i_2.a();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        ImageReader reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
        VirtualDisplay display = projection.createVirtualDisplay("screenshot", width, height, metrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.getSurface(), null, null);
        reader.setOnImageAvailableListener(r -> {
            try (Image image = r.acquireLatestImage()) {
                if (image == null) {
                    return;
                }
                Image.Plane plane = image.getPlanes()[0];
                ByteBuffer buffer = plane.getBuffer();
                int rowWidth = plane.getRowStride() / plane.getPixelStride();
                Bitmap bitmap = Bitmap.createBitmap(rowWidth, height, Bitmap.Config.ARGB_8888);
                bitmap.copyPixelsFromBuffer(buffer);
                File dir = context.getExternalFilesDir("Pictures");
                File file = new File(dir, "screenshot_" + System.currentTimeMillis() + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    Bitmap.createBitmap(bitmap, 0, 0, width, height).compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                com.blankj.utilcode.util.b_2.g("screenshot saved: " + file);
            } catch (Exception e) {
                com.blankj.utilcode.util.b_2.c("screenshot failed", e);
            } finally {
                display.release();
                r.close();
            }
        }, new Handler(Looper.getMainLooper()));
    }
}
