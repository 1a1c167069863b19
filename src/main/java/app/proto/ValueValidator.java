package app.proto;

public interface ValueValidator {
    boolean isValid(int value);
}
