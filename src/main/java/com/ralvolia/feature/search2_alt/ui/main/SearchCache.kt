package com.ralvolia.feature.search2_alt.ui.main

/** The alternate search screen's cache, injected by SearchActivity. */
class SearchCache
