package easy.launcher;

/**
 * What `PlaceholderSpec`'s second constructor takes; it declares no members.
 */
public interface PlaceholderSource {
}
