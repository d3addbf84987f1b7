package easy.launcher

/** A request for the offers drawer: how many offers (CpaApi.fetchCpaDrawer). */
data class DrawerOffersRequest(val limit: Int)
