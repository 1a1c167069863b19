/*
 * Message type with an id, name, description, an untyped value and tags. dynamicMethod returns, by
 * method minus one, a fixed check byte, an eight-slot field info array, a new Record, a builder or
 * the shared default.
 */
package app.proto;

public final class Record extends ExtensibleResult implements DynamicMethods {
    private static final Record DEFAULT_INSTANCE = new Record();
    private int bitField;
    private int id;
    private String name;
    private String description;
    private Object value;
    private ByteStringReader tags;

    static {
        ExtensibleResult.registerDefaultInstance(Record.class, DEFAULT_INSTANCE);
    }

    /**
     * Of the fields, only value is left null here, and bitField stays 0; the strings start empty
     * and tags start as the shared empty reader.
     */
    public Record() {
        this.id = 0;
        this.name = "";
        this.description = "";
        this.tags = ByteStringReader.EMPTY;
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult argument, int method) {
        // Method 2, which gives 1 after subtracting one, and any value past 6 reach the default
        // and return null.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }

            case 2: {
                // Slots are filled in index order, with the two class entries at 5 and 6 between
                // string entries.
                Object[] fields = new Object[8];
                fields[0] = "";
                fields[1] = "";
                fields[2] = "";
                fields[3] = "";
                fields[4] = "";
                fields[5] = RecordOption.class;
                fields[6] = RecordAlternative.class;
                fields[7] = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
            }

            case 3: {
                return new Record();
            }

            case 4: {
                return new RecordBuilder((RecordKey) null);
            }

            case 5: {
                return Record.DEFAULT_INSTANCE;
            }

            default: {
                return null;
            }
        }
    }

    public static Record getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
