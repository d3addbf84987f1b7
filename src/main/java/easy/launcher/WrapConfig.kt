/*
 * Wrap settings for thickness type and padding, defaulting to WrapDefaults, with a short toString.
 */
package easy.launcher

data class WrapConfig(
    val thicknessType: ThicknessType = WrapDefaults.thicknessType,
    val paddingValues: PaddingValuesType = WrapDefaults.paddingValues
) {
    override fun toString(): String {
        return "Wrap(thicknessType=$thicknessType, paddingValues=$paddingValues)"
    }
}
