/*
 * Looks up the protobuf ExtensionRegistry class by reflection once, at class load; if the class is
 * absent, the field stays null instead of throwing.
 */
package easy.launcher;

public abstract class ExtensionRegistryLoader {
    public static final Class extensionRegistryClass;

    static {
        Class cls = null;
        try {
            cls = Class.forName("androidx.glance.appwidget.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
        }
        extensionRegistryClass = cls;
    }
}
