package com.ralvolia.feature.review.dialog.domain.models

/** A star rating the user can give in the review dialog. */
enum class Rating(val stars: Int) {
    ONE(1), TWO(2), THREE(3), FOUR(4), FIVE(5);

    companion object {
        /** Every rating, lowest first, in the order the dialog shows them. */
        fun list(): List<Rating> = entries
    }
}
