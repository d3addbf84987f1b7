/*
 * Abstract subclass of androidx.paging.w that adds no members of its own.
 */
package easy.launcher;

public abstract class PagingSourceBase extends androidx.paging.w {
}
