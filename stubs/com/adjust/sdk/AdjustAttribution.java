// Stand-in for the Adjust SDK's attribution (com.adjust.sdk.AdjustAttribution), which no registry
// here serves: the source an install is credited to.
package com.adjust.sdk;

import java.util.Objects;

/**
 * Keeps six fields; the SDK's attribution carries more, such as the click label and cost data.
 */
public final class AdjustAttribution {

    public String trackerToken;
    public String trackerName;
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AdjustAttribution)) {
            return false;
        }
        AdjustAttribution other = (AdjustAttribution) o;
        return Objects.equals(trackerToken, other.trackerToken) && Objects.equals(trackerName, other.trackerName)
                && Objects.equals(network, other.network) && Objects.equals(campaign, other.campaign)
                && Objects.equals(adgroup, other.adgroup) && Objects.equals(creative, other.creative);
    }

    @Override
    public int hashCode() {
        return Objects.hash(trackerToken, trackerName, network, campaign, adgroup, creative);
    }

    @Override
    public String toString() {
        return "AdjustAttribution{network=" + network + ", campaign=" + campaign + ", trackerName=" + trackerName + "}";
    }
}
