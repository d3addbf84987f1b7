package easy.launcher;

import android.view.View;

/** The host of a weather card: told of a tap on the card. */
public interface CardClickHandler {
    void onCardClick(View view, WeatherCardItem item, Integer position);
}
