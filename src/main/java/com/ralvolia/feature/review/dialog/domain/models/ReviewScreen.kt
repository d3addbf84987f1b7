package com.ralvolia.feature.review.dialog.domain.models

/** The review dialog's screens: asking for a rating, and the thanks once it was given. */
enum class ReviewScreen {
    RATING,
    RATING_PROVIDED,
}
