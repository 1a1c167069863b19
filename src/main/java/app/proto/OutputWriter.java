/*
 * Empty interface declaring no methods, so implementing it requires nothing.
 */
package app.proto;

public interface OutputWriter {}
