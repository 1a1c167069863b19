/*
 * Message type with a nested Option, a ratio, an enabled flag and a presence bit field; the static
 * block builds and registers the default instance that getDefaultInstance and dynamicMethod case 5
 * return.
 */
package app.proto;

public final class MetricsMessage extends ExtensibleResult implements DynamicMethods {
    private static final MetricsMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private Option config_;
    private double ratio_;
    private boolean enabled_;

    static {
        MetricsMessage metricsMessage = new MetricsMessage();
        DEFAULT_INSTANCE = metricsMessage;
        ExtensibleResult.registerDefaultInstance(MetricsMessage.class, metricsMessage);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        // Ids are one-based; methodId 5 maps to case 4, which builds an IndexedBuilder with the
        // fixed first argument 15 and a MetricsTag-typed null, and ids outside 1 to 6 return null.
        switch(methodId - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 1: {
                return null;
            }
            case 2: {
                return new RawMessageInfo(MetricsMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            }
            case 3: {
                return new MetricsMessage();
            }
            case 4: {
                return new IndexedBuilder(15, (MetricsTag) null);
            }
            case 5: {
                return MetricsMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public static MetricsMessage getDefaultInstance() {
        return MetricsMessage.DEFAULT_INSTANCE;
    }
}
