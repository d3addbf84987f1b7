package com.ralvolia.feature.review.dialog.domain.models

/** One page of the review dialog's pager, keyed by [id]. */
interface HorizontalPagerItemModel {
    val id: Any
}
