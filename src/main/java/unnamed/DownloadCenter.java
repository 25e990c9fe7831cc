package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The app's download listeners: those told of conflicts. */
public final class DownloadCenter {
    private static final DownloadCenter LISTENERS = new DownloadCenter();

    public final List<ConflictListener> listeners = new ArrayList<>();

    private DownloadCenter() {
    }

    public static DownloadCenter getListeners() {
        return LISTENERS;
    }
}
