/*
 * Drives the screenshot flow under Robolectric from end to end. It covers the capture-consent
 * activity, the foreground service that holds the granted projection, the notification tap that
 * builds a virtual display and saves frames, and the floating overlay that reopens the activity.
 * The projection lives in a static holder, so it is cleared before and after every test. A nested
 * shadow gives captured images real pixel planes, which lets a saved bitmap be checked pixel by
 * pixel.
 */
package cn.teldaro.nekotoolx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.hardware.display.*;
import android.media.projection.*;
import android.os.*;
import android.view.*;

import cn.teldaro.nekotoolx.activity.GetScreenShotActivity;
import cn.teldaro.nekotoolx.service.PlayNotifyService;

import java.io.File;
import java.lang.reflect.*;
import java.nio.ByteBuffer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import org.yameida.floatwindow.DefaultFloatService;

import projection.MediaProjectionHolder;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreenshotTest.Planes.class)
public class ScreenshotTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void reset() {
        // Because this method is both @Before and @After, each test starts and ends with no
        // projection in the static holder, whatever an earlier test left there.
        MediaProjectionHolder.mediaProjection = null;
        MediaProjectionHolder.release();
    }

    @Test
    public void grantedCaptureGoesForegroundAndEachTapSavesAShotOnOneDisplay() throws Exception {
        // setup() runs the activity to resume, where it asks for capture consent for a result. The
        // request must target the same component as the system's own capture intent.
        GetScreenShotActivity activity = Robolectric.buildActivity(GetScreenShotActivity.class).setup().get();
        ShadowActivity.IntentForResult ask = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(app.getSystemService(MediaProjectionManager.class).createScreenCaptureIntent().getComponent(),
                ask.intent.getComponent());
        // The grant carries a binder whose local interface keeps the callback passed to start and
        // forwards stop to it. Stopping the projection later therefore notifies the app as a real
        // revocation would.
        Binder token = new Binder();
        IMediaProjectionCallback[] watcher = new IMediaProjectionCallback[1];
        token.attachInterface(new IMediaProjection.Default() {
            @Override public void start(IMediaProjectionCallback callback) { watcher[0] = callback; }
            @Override public void stop() throws RemoteException { watcher[0].onStop(); }
        }, IMediaProjection.class.getName());
        // The binder goes under the projection extra so that a projection can be built from the
        // result data. -1 is Activity.RESULT_OK.
        Bundle grant = new Bundle();
        grant.putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, token);
        shadowOf(activity).receiveResult(ask.intent, -1, new Intent().putExtras(grant));
        // Once the result arrives, the activity hands the grant to the service and closes itself.
        assertTrue(activity.isFinishing());
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(PlayNotifyService.class.getName(), start.getComponent().getClassName());
        // The service receives a flag, the result code and the original result intent as extras.
        assertTrue(start.getBooleanExtra("setMediaProject", false) && start.getIntExtra("code", 0) == -1 && start.hasExtra("data"));
        // Starting the service with that intent must promote it to foreground with a notification
        // and fill the static holder.
        PlayNotifyService service = Robolectric.buildService(PlayNotifyService.class, start).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isLastForegroundNotificationAttached());
        assertNotNull(MediaProjectionHolder.mediaProjection);
        // A tap on the notification is simulated by sending its content intent, which is a
        // broadcast with action record_notify and code 1.
        PendingIntent tap = shadowOf(service).getLastForegroundNotification().contentIntent;
        Intent saved = shadowOf(tap).getSavedIntent();
        assertTrue(shadowOf(tap).isBroadcast() && saved.getIntExtra("record_notify_code", -1) == 1);
        assertEquals("record_notify", saved.getAction());
        // The one-element arrays let the lambda below record the capture surface and count
        // virtual-display creations.
        Surface[] surface = new Surface[1];
        int[] created = new int[1];
        DisplayManagerGlobal global = DisplayManagerGlobal.getInstance();
        IDisplayManager real = ReflectionHelpers.getField(global, "mDm");
        // The display-manager binder inside DisplayManagerGlobal is swapped for a proxy that
        // passes every call through. On createVirtualDisplay, the proxy also counts the call and
        // keeps the Surface from its config.
        ReflectionHelpers.setField(global, "mDm", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IDisplayManager.class}, (p, call, args) -> {
                    if (call.getName().equals("createVirtualDisplay")) {
                        created[0]++;
                        surface[0] = ((VirtualDisplayConfig) args[0]).getSurface();
                    }
                    return call.invoke(real, args);
                }));
        // The first tap creates the capture display, so two displays exist, the default one and
        // the new one. No file is written until a frame is posted.
        tap.send();
        shadowOf(Looper.getMainLooper()).idle();
        DisplayManager displays = app.getSystemService(DisplayManager.class);
        assertEquals(2, displays.getDisplays().length);
        File pictures = app.getExternalFilesDir("Pictures");
        assertEquals(0, pictures.listFiles().length);
        // Posting an empty canvas to the captured surface produces one frame, and idling the
        // looper then saves one picture.
        surface[0].unlockCanvasAndPost(surface[0].lockCanvas(null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pictures.listFiles().length);
        // A second tap, with the display already up, saves another shot without creating a second
        // display, so the proxy count stays at 1.
        tap.send();
        shadowOf(Looper.getMainLooper()).idle();
        File[] shots = pictures.listFiles();
        assertEquals(2, shots.length);
        assertEquals(1, created[0]);
        // The shadow rows carry 32 zero bytes of padding. A reader that placed row 1 at width*4
        // instead of at the stride would land in row 0's padding and get a non-white pixel. That
        // is why the checks use pixel (0,1) and the last pixel, and require the width to equal the
        // screen width.
        Bitmap shot = BitmapFactory.decodeFile(shots[1].getPath());
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, shot.getWidth());
        assertEquals(Color.WHITE, shot.getPixel(0, 1));
        assertEquals(Color.WHITE, shot.getPixel(shot.getWidth() - 1, shot.getHeight() - 1));
        // Stopping the projection fires the callback kept by the fake binder. The app must then
        // clear the holder and remove the capture display, leaving only the default one.
        MediaProjectionHolder.mediaProjection.stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(MediaProjectionHolder.mediaProjection);
        assertEquals(1, displays.getDisplays().length);
    }

    @Test
    public void withoutAGrantTheServiceStopsAndTheTapReopensTheScreen() {
        // An empty start intent carries no grant, so the service stops itself without a foreground
        // notification.
        PlayNotifyService service = Robolectric.buildService(PlayNotifyService.class, new Intent()).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(shadowOf(service).getLastForegroundNotification());
        // A bare record_notify broadcast starts nothing, while one carrying record_notify_code 1
        // opens the capture activity.
        BroadcastReceiver receiver = new PlayNotifyService.NotificationClickReceiver();
        receiver.onReceive(app, new Intent("record_notify"));
        assertNull(shadowOf(app).getNextStartedActivity());
        receiver.onReceive(app, new Intent("record_notify").putExtra("record_notify_code", 1));
        assertEquals(GetScreenShotActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void floatingViewTapOpensTheScreenshotScreen() {
        // Without overlay permission the first start adds no view. After permission is granted,
        // the next start command adds exactly one floating view.
        ServiceController<DefaultFloatService> floating = Robolectric.buildService(DefaultFloatService.class).create().startCommand(0, 1);
        ShadowWindowManagerImpl windows = Shadow.extract(floating.get().getSystemService(WindowManager.class));
        assertTrue(windows.getViews().isEmpty());
        ShadowSettings.setCanDrawOverlays(true);
        floating.startCommand(0, 2);
        assertEquals(1, windows.getViews().size());
        windows.getViews().get(0).performClick();
        assertEquals(GetScreenShotActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A start command with the hide extra set to true removes the floating view again.
        floating.withIntent(new Intent().putExtra("hide", true)).startCommand(0, 3);
        assertTrue(windows.getViews().isEmpty());
    }

    /** Robolectric's ImageReader has no pixels; frames get white rows with padding. */
    @Implements(className = "android.media.ImageReader$SurfaceImage")
    public static class Planes extends ShadowImageReader.ShadowSurfaceImage {
        /**
         * The real SurfaceImage behind this shadow, needed as the enclosing instance when its
         * inner SurfacePlane is constructed.
         */
        @RealObject Object image;

        @Implementation
        protected Object nativeCreatePlanes(int count, int format, long usage) throws Exception {
            // Each row holds 4 bytes per pixel followed by 32 bytes of padding. For a
            // 100-pixel-wide image that is 400 pixel bytes and a stride of 432.
            int width = getWidth() * 4, stride = width + 32;
            ByteBuffer pixels = ByteBuffer.allocateDirect(stride * getHeight());
            // Only offsets below the pixel width within each row are set to 0xFF, so every pixel
            // is opaque white. The padding keeps the zeros that allocateDirect starts with.
            for (int i = 0; i < pixels.capacity(); i++) if (i % stride < width) pixels.put(i, (byte) 0xFF);
            Class<?> type = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
            // SurfacePlane is an inner class, so its constructor takes the enclosing image first,
            // then the stride, 4 and the buffer.
            Constructor<?> plane = type.getDeclaredConstructor(image.getClass(), int.class, int.class, ByteBuffer.class);
            plane.setAccessible(true);
            // A one-element plane array is returned whatever count is passed in.
            Object planes = Array.newInstance(type, 1);
            Array.set(planes, 0, plane.newInstance(image, stride, 4, pixels));
            return planes;
        }
    }
}
