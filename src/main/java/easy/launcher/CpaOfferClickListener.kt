/*
 * Callback for an offer click, with the clicked view and the row position.
 */
package easy.launcher

import android.view.View
import easy.launcher.cpa.data.api.model.CpaOffer

interface CpaOfferClickListener {
    fun onOfferClicked(view: View, offer: CpaOffer, position: Int)
}
