/*
 * Starts a search when the keyboard's Go action or an Enter key arrives with non-blank text, and
 * saves that text as a recent suggestion.
 */
package com.ralvolia.feature.search2_alt.ui.main

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * Gestionnaire pour les actions de l'éditeur de recherche
 */
class SearchEditorActionListener(
    private val activity: SearchActivity
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_GO ||
            (event?.keyCode == KeyEvent.KEYCODE_ENTER)
        ) {
            val value = v.text?.trim()?.toString().takeIf { it.isNullOrEmpty().not() }

            // With a key event, only ACTION_DOWN searches, so one Enter press does not search
            // twice; IME actions arrive with a null event.
            if (value !== null && (event == null || event.action == KeyEvent.ACTION_DOWN)) {
                // Search with the value
                activity.searchService.performSearch(value, "input")
                activity.viewModel.saveSuggestion(value)
            }

            return true;
        }
        return false;
    }
}
