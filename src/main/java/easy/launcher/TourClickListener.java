package easy.launcher;

import android.view.View;

/** A tap on a tour's message layer: kind 0 ends the tour, any other kind goes to the next step. */
public final class TourClickListener implements View.OnClickListener {
    public final SpotlightTour tour;
    public final int kind;

    public TourClickListener(SpotlightTour tour, int kind) {
        this.tour = tour;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            tour.stop();
        } else {
            tour.next();
        }
    }
}
