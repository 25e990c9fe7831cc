package unnamed;

/** The app's download tasks as the download helpers see them ({@link DownloadTaskFilter}). */
public interface DownloadTaskModel {
}
