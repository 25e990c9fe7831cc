/*
 * Passes each download state snapshot straight into FileDownloader's MessageSnapshotFlow. A single
 * shared sender is kept in Holder.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;

/** Hands download state snapshots to FileDownloader's message flow. */
public class SnapshotSender {

    public void send(MessageSnapshot snapshot) {
        MessageSnapshotFlow.getImpl().inflow(snapshot);
    }

    /**
     * The JVM creates INSTANCE the first time Holder is used.
     */
    public static final class Holder {
        public static final SnapshotSender INSTANCE = new SnapshotSender();
    }
}
