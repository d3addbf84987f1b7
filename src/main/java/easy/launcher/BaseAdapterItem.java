/*
 * Empty abstract base; subclasses become AdapterEntity types without inheriting any members.
 */
package easy.launcher;

public abstract class BaseAdapterItem implements AdapterEntity {}
