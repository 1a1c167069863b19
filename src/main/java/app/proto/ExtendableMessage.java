/*
 * Abstract ExtensibleResult that adds a fresh per-instance FieldSet; subclasses still implement
 * dynamicMethod.
 */
package app.proto;

public abstract class ExtendableMessage extends ExtensibleResult {
    protected FieldSet extensions = new FieldSet();
}
