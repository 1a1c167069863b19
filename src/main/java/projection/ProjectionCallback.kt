/*
 * When capture stops, clears the held projection and releases its display and reader under the
 * holder's lock.
 */
package projection

import android.media.projection.MediaProjection

class ProjectionCallback : MediaProjection.Callback() {
    override fun onStop() {
        synchronized(MediaProjectionHolder) {
            MediaProjectionHolder.mediaProjection = null
            MediaProjectionHolder.release()
        }
    }
}
