package easy.launcher

/**
 * Shared by the CPA module's database, DAO and API definitions (DefinitionLambda 19); they keep no
 * state in it.
 */
class CpaModuleHolder
