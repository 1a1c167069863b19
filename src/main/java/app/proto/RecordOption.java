/*
 * Empty final class without any declared fields or methods.
 */
package app.proto;

public final class RecordOption {}
