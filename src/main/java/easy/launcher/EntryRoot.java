package easy.launcher;

/**
 * The supertype of `BaseEntry`; it declares no members.
 */
public abstract class EntryRoot {
}
