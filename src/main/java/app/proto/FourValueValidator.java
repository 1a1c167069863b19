/*
 * Stateless validator that accepts exactly 0, 1, 2 and 3; for example 4 or -1 returns false.
 */
package app.proto;

public final class FourValueValidator implements ValueValidator {
    public static final FourValueValidator INSTANCE = new FourValueValidator();

    @Override
    public final boolean isValid(int value) {
        if (value != 0 && value != 1 && value != 2 && value != 3) {
            return false;
        }
        return true;
    }
}
