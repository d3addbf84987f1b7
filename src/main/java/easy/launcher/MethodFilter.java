package easy.launcher;

import java.lang.reflect.Method;

/** A filter for selecting specific methods. */
public abstract class MethodFilter implements Filter {

    /**
     * NONE holds null, not a filter object, so callers must check before use.
     */
    public static final Filter NONE = null;

    /** Returns true if the filter accepts the given method. */
    public abstract boolean accepts(Method propertyStats);
}
