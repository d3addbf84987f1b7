/*
 * Abstract class that declares no members and is usable only as a supertype.
 */
package easy.launcher;

public abstract class BaseMarker2 {

}
