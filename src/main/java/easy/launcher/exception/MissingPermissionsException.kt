/*
 * SecurityException that carries the names of the missing permissions in permissions, with a fixed
 * message.
 */
package easy.launcher.exception

class MissingPermissionsException(vararg val permissions: String) :
    SecurityException("missing permission")
