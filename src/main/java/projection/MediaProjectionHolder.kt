package projection

import android.hardware.display.VirtualDisplay
import android.media.Image
import android.media.ImageReader
import android.media.projection.MediaProjection

/**
 * Holds the screen-capture projection and, from the first screenshot on, its one image reader and
 * virtual display with the newest frame. All of it is used on the main thread.
 */
object MediaProjectionHolder {
    @JvmField
    var mediaProjection: MediaProjection? = null
    @JvmField
    var reader: ImageReader? = null
    @JvmField
    var display: VirtualDisplay? = null
    @JvmField
    var latest: Image? = null
    /** A screenshot found no frame yet: the next one that arrives is saved. */
    @JvmField
    var waiting = false

    /** Lets go of the virtual display and the reader, with its frames, once the projection stops. */
    @JvmStatic
    fun release() {
        display?.release()
        reader?.close()
        display = null
        reader = null
        latest = null
        waiting = false
    }
}
