/*
 * Empty class whose type selects PaddingPointBuilder's Point2 constructor.
 */
package app.proto;

public final class Point2Key {}
