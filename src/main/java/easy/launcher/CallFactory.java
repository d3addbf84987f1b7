/*
 * Creates a FactoryCall from a source object and its call parameters.
 */
package easy.launcher;

public interface CallFactory {
    FactoryCall createCall(Object source, CallParams params);
}
