/*
 * Empty class whose type, on a null cast, selects ModelRecord's wrapper constructor.
 */
package app.proto;

public final class ModelTag {}
