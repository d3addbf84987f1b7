package easy.launcher

/**
 * What the explore list's rows call back: an offer tapped, a category chosen.
 */
interface ExploreBindingActions : CpaOfferClickListener, CategoryClickListener
