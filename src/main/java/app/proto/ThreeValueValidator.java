/*
 * Stateless validator that accepts only 0, 1 and 2; 3 or any negative value returns false.
 */
package app.proto;

public final class ThreeValueValidator implements ValueValidator {
    public static final ThreeValueValidator INSTANCE = new ThreeValueValidator();

    @Override
    public final boolean isValid(int value) {
        if (value != 0 && value != 1 && value != 2) {
            return false;
        }
        return true;
    }
}
