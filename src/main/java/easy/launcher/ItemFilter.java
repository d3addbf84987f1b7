/*
 * Tests a ListItem, with separate methods for acceptance and rejection.
 */
package easy.launcher;

public interface ItemFilter {
    boolean accepts(ListItem item);

    boolean rejects(ListItem item);
}
