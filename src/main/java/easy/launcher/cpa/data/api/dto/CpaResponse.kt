package easy.launcher.cpa.data.api.dto

import easy.launcher.cpa.data.api.model.CpaOffer

/**
 * A page of offers; resultId identifies the page for the next request.
 */
data class CpaResponse(val offers: List<CpaOffer>, val resultId: String? = null)
