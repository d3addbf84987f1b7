/*
 * Spacing decoration whose appliesTo check picks list positions of the offer activity by mode.
 * Mode 0 matches header items, mode 1 matches non-header items, and other modes match any position
 * the list state holds. Both constructors pass four sizes to SpacingDecoration.
 */
package easy.launcher;

import easy.launcher.cpa.ui.EetCpaOfferActivity;

public final class ActivityPageFilter extends SpacingDecoration {
    public final int mode;
    public final EetCpaOfferActivity activity;

    // Mode 2 passes the size for all four values, other modes pass zero for the second and fourth.
    public ActivityPageFilter(EetCpaOfferActivity activity, int id, int mode) {
        super(id, mode == 2 ? id : 0, id, mode == 2 ? id : 0);
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Sets mode 0, so only header items match.
     */
    public ActivityPageFilter(EetCpaOfferActivity activity, int id, int count1, int count2) {
        super(id, 0, count1, count2);
        this.mode = 0;
        this.activity = activity;
    }

    @Override
    public boolean appliesTo(int id) {
        switch (mode) {
            case 0: {
                // The id is mapped to an item index, and any index outside the adapter's items is
                // rejected before getItem is called.
                int index = activity.getListState().positions.toItemIndex(id);
                return index >= 0 && index < activity.offerAdapter.items.size()
                        && activity.offerAdapter.getItem(index) instanceof HeaderItem;
            }
            case 1: {
                int index = activity.getListState().positions.toItemIndex(id);
                return index >= 0 && index < activity.offerAdapter.items.size()
                        && !(activity.offerAdapter.getItem(index) instanceof HeaderItem);
            }
            default:
                return activity.getListState().positions.contains(id);
        }
    }
}
