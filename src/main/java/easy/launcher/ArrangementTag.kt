package easy.launcher

/** The value that DefinitionLambda's attribution module captures; the tag tells where it was made. */
class ArrangementTag(@JvmField val tag: Int)
