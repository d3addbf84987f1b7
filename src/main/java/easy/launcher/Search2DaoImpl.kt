package easy.launcher

import com.ralvolia.feature.search2.database.Search2Database_Impl

/** The DAO of the second search screen's database, which has no tables to query. */
class Search2DaoImpl(@JvmField val database: Search2Database_Impl)
