/*
 * Empty class whose type picks RecordBuilder's constructor starting from Record.
 */
package app.proto;

public final class RecordKey {}
