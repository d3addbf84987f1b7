package com.ralvolia.core.iap.ui

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import easy.launcher.R

/**
 * Offers premium for a feature that needs it: a bottom sheet with the feature's picture and
 * headline; its button opens the premium screen, told where the offer came from.
 */
fun Fragment.onShowPremiumBottomSheetDialog(
    anchor: View?,
    placement: String,
    drawableRes: Int? = null,
    headline: String? = null,
) {
    val context = requireContext()
    val dialog = BottomSheetDialog(context)
    dialog.setContentView(R.layout.premium_bottom_sheet_dialog)
    dialog.findViewById<ImageView>(R.id.premium_hero)?.let { hero ->
        if (drawableRes != null) hero.setImageResource(drawableRes) else hero.visibility = View.GONE
    }
    if (headline != null) {
        dialog.findViewById<TextView>(R.id.premium_headline)?.text = headline
    }
    dialog.findViewById<Button>(R.id.premium_more)?.setOnClickListener {
        dialog.dismiss()
        startActivity(
            Intent(context, PremiumActivity::class.java)
                .putExtra(PremiumActivity.EXTRA_PLACEMENT, placement)
                .putExtra(PremiumActivity.EXTRA_HEADLINE, headline)
        )
    }
    dialog.show()
}
