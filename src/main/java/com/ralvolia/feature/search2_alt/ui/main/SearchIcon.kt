package com.ralvolia.feature.search2_alt.ui.main

/** An icon shown beside a search result; SearchViewModel keeps them per query. */
class SearchIcon
