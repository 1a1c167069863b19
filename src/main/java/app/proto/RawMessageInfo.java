/*
 * Holds, in final fields, a message's default instance, an info string and an object array; each
 * record's dynamicMethod returns one for methodId 3.
 */
package app.proto;

public final class RawMessageInfo {
    public final ExtensibleResult defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(ExtensibleResult defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
