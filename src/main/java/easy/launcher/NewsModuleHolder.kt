package easy.launcher

/**
 * Shared by the two news API definitions (DefinitionLambda 12); they keep no state in it.
 */
class NewsModuleHolder
