/*
 * Abstract base that joins the ItemFilter and ComponentType interfaces without adding any members.
 */
package easy.launcher;

public abstract class AbstractComponent implements ItemFilter, ComponentType {
}
