/*
 * Empty marker interface that declares no members, so implementing it adds only a type.
 */
package easy.launcher;

public interface Tag3 {
}
