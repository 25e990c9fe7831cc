package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.download.DownloadLaunchRunnable;

/** The running downloads by task id. */
public class TaskRegistry {
    public final SparseArray<DownloadLaunchRunnable> runnables = new SparseArray<>();
}
