/*
 * Empty marker interface, implemented by each shown record class that extends ExtensibleResult
 * directly.
 */
package app.proto;

public interface DynamicMethods {}
