package unnamed;

import java.util.Date;

/** Told of each date the picker's wheels turn to. */
public interface TimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
