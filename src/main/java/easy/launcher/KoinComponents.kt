package easy.launcher

/** The singleton that DefinitionLambda 8 registers (ModuleLambda 19); nothing reads members of it. */
class CoreModuleComponent

/** A new one for each Koin lookup (DefinitionLambda 11, ModuleLambda 25); nothing reads members of it. */
class NetworkComponent

/** The object the weather module block (MultiLambda 19) hands to its definitions, which ignore it. */
class ApiFactory
