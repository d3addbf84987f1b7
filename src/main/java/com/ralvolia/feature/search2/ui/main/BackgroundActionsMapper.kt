package com.ralvolia.feature.search2.ui.main

import easy.launcher.SearchViewModel
import easy.launcher.SuccessState

/**
 * Kind 0: the action cards of the search screen for its expanded state; all five while expanded,
 * none when collapsed.
 */
class BackgroundActionsMapper(private val viewModel: SearchViewModel, private val kind: Int) : (Boolean?) -> Any? {
    override fun invoke(expanded: Boolean?): Any? =
        SuccessState(if (expanded == true) SearchViewModel.buildActions(viewModel) else emptyList<Any>())
}
