/*
 * Empty class whose type selects the PaddingPointBuilder constructor that starts from Padding.
 */
package app.proto;

public final class PaddingKey {}
