package app.proto;

public enum FieldType {
    INT32
}
