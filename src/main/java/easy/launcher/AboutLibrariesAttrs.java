/*
 * Nine attribute ids held as consecutive integers, one per field. The fields are static but not
 * final, so any code can reassign them at run time and every reader sees the latest value.
 */
package easy.launcher;

/** Attribute resource ids for AboutLibraries. */
public abstract class AboutLibrariesAttrs {
    public static int aboutLibrariesCardBackground = 2130968578;
    public static int aboutLibrariesDescriptionDivider = 2130968579;
    public static int aboutLibrariesDescriptionText = 2130968580;
    public static int aboutLibrariesDescriptionTitle = 2130968581;
    public static int aboutLibrariesOpenSourceDivider = 2130968582;
    public static int aboutLibrariesOpenSourceText = 2130968583;
    public static int aboutLibrariesOpenSourceTitle = 2130968584;
    public static int aboutLibrariesSpecialButtonText = 2130968585;
    public static int aboutLibrariesStyle = 2130968586;
}
