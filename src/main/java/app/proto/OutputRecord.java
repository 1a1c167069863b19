/*
 * Provides a field-less message class whose default instance is made and registered once, when the
 * class initializes. Callers pass an id to dynamicMethod, which then reads or writes the
 * initialized flag or returns a description, a new instance, a wrapper or the default.
 */
package app.proto;

public final class OutputRecord extends ExtensibleResult implements DynamicMethods {
    private static final OutputRecord DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        OutputRecord outputRecord = new OutputRecord();
        DEFAULT_INSTANCE = outputRecord;
        ExtensibleResult.registerDefaultInstance(OutputRecord.class, outputRecord);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        int initialized = 1;
        switch(methodId - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 1:
            default: {
                if(message == null) {
                    initialized = 0;
                }

                this.memoizedIsInitialized = ((byte)initialized);
                return null;
            }
            case 2: {
                return new RawMessageInfo(OutputRecord.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new OutputRecord();
            }
            case 4: {
                // methodId 5 builds a MessageWrapper from 12 and a null whose cast type fixes
                // which constructor applies.
                return new MessageWrapper(12, (androidx.activity.e_2) null);
            }
            case 5: {
                return OutputRecord.DEFAULT_INSTANCE;
            }
        }
    }

    public static OutputRecord getDefaultInstance() {
        return OutputRecord.DEFAULT_INSTANCE;
    }
}
