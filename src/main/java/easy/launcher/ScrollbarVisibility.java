/*
 * Abstract subclass of the scrollbar library's visibility type that declares no members.
 */
package easy.launcher;

public abstract class ScrollbarVisibility extends com.gigamole.composescrollbars.config.visibilitytype.a {
}
