/*
 * Validator that accepts exactly the ints 0 through 4, exposed as one shared instance built when
 * the class loads.
 */
package app.proto;

public final class FieldRangeCheck implements ValueValidator {
    public static final FieldRangeCheck instance;

    static {
        instance = new FieldRangeCheck();
    }

    @Override
    public final boolean isValid(int value) {
        boolean valid;
        if(value == 0 || value == 1) {
            valid = true;
        }
        else if(value == 2) {
            valid = true;
        }
        else if(value == 3) {
            valid = true;
        }
        else if(value == 4) {
            valid = true;
        }
        else {
            // Any other value, such as -1 or 5, fails.
            valid = false;
        }

        return valid;
    }
}
