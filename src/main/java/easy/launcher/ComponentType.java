package easy.launcher;

/**
 * The type `AbstractComponent` names; it declares no members.
 */
public interface ComponentType {
}
