/*
 * Stateless validator that accepts only 0 and 1; 2 or -1 returns false.
 */
package app.proto;

public final class ZeroOneValidator implements ValueValidator {
    public static final ZeroOneValidator INSTANCE = new ZeroOneValidator();

    @Override
    public final boolean isValid(int value) {
        if (value != 0 && value != 1) {
            return false;
        }
        return true;
    }
}
