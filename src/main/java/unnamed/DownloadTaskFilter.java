package unnamed;

import com.liulishuo.filedownloader.download.DownloadLaunchRunnable;
import com.liulishuo.filedownloader.model.FileDownloadModel;

/** The running downloads, and whether one of them downloads a given model. */
public class DownloadTaskFilter implements DownloadTaskModel {
    public final TaskRegistry registry = new TaskRegistry();

    public boolean isDownloading(FileDownloadModel model) {
        synchronized (registry) {
            DownloadLaunchRunnable runnable = registry.runnables.get(model.getId());
            return runnable != null && runnable.isAlive();
        }
    }
}
