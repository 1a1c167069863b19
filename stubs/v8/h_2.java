// Stand-in for the renamed Kotlin standard library's kotlin.collections.CollectionsKt (removeAll with a predicate).
package v8;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class h_2 {
    private h_2() {
    }

    public static <T> boolean G(List<T> list, Function1<? super T, Boolean> predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }
}
