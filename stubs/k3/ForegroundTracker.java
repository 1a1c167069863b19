// Stand-in for the renamed Kotlin standard library's kotlin.io.CloseableKt (closeFinally, as `use` calls it).
package k3;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class ForegroundTracker {
    private ForegroundTracker() {
    }

    // Closes the stream; an error from close is added to cause as suppressed when cause is set.
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
