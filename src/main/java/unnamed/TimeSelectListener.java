package unnamed;

import android.view.View;
import java.util.Date;

/** Told of the date the picker returns when it is confirmed. */
public interface TimeSelectListener {
    void onTimeSelect(Date date, View v);
}
