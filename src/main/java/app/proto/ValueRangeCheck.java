/*
 * Shared validator that accepts exactly the ints 0 to 4; 5 or -1 is rejected.
 */
package app.proto;

public final class ValueRangeCheck implements ValueValidator {
    public static final ValueRangeCheck instance;

    static {
        instance = new ValueRangeCheck();
    }

    @Override
    public final boolean isValid(int value) {
        return value == 0 || value == 1 || value == 2 || value == 3 || value == 4;
    }
}
