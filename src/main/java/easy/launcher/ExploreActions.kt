package easy.launcher

/**
 * The explore screen's actions, handed to its rows through their bindings.
 */
interface ExploreActions : ExploreBindingActions
