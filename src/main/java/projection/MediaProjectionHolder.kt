package projection

import android.media.projection.MediaProjection

/**
 * Holds the screen-capture projection; callers synchronize on this object.
 */
object MediaProjectionHolder {
    @JvmField
    var mediaProjection: MediaProjection? = null
}
