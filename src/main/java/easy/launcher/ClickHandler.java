package easy.launcher;

import android.view.View;

/** A binding that handles the clicks of its views, told apart by id. */
public interface ClickHandler {
    void onClick(int id, View view);
}
