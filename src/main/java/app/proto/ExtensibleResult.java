package app.proto;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// methodId: 1 memoized isInitialized, 2 set it, 3 message info, 4 new instance, 5 new builder, 6 default instance.
public abstract class ExtensibleResult {
    private static final Map<Class, ExtensibleResult> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class type, ExtensibleResult defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    public abstract Object dynamicMethod(ExtensibleResult message, int methodId);
}
