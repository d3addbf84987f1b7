/*
 * Abstract filter with a public raw item list; subclasses define copying and accepting or
 * rejecting FilterInput values.
 */
package easy.launcher;

import java.util.ArrayList;

public abstract class AbstractFilter {
    public ArrayList items;

    public abstract AbstractFilter copy();

    public abstract boolean accepts(FilterInput inputItem);

    public abstract boolean rejects(FilterInput inputItem);
}
