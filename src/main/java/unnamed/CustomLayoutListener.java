package unnamed;

import android.view.View;

/** Fills the date picker's own layout (its solar/lunar switch and buttons) once the picker has inflated it. */
public interface CustomLayoutListener {
    void setupLayout(View v);
}
