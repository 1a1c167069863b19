package app.proto;

public final class UploadTask {}
