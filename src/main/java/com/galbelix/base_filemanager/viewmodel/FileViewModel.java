/*
 * Loads lists of files for a chosen category and maps category keys to display text. A category
 * key goes into onFileTypeSelected, which picks one of three paths. LARGE_FILE runs loadLargeFiles
 * on a background task. EMPTY_FILE launches an empty-file scan as a coroutine. Every other key
 * goes to dispatchLoad. The large-file path turns each scanned entry into a FileInfo, sorts the
 * list by size with the largest first, and publishes it through fileListLive. getFileTypeLabel and
 * getFileTypeTitle switch over the same eight keys and return an empty string for any other key.
 */
package com.galbelix.base_filemanager.viewmodel;

import android.os.Build;

import androidx.lifecycle.ViewModelKt;

import com.blankj.utilcode.util.Utils;
import com.galbelix.base_filemanager.R;
import com.galbelix.base_filemanager.data.FileInfo;
import com.obraren.base_clean.FileManager$loadEmptyFile$1;
import com.obraren.tool.base.live.Live;
import com.obraren.tool.base.viewmodel.AbstractViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import unnamed.CleanProgress;
import unnamed.CoroutineHelper;
import unnamed.EmptyFileListener;
import unnamed.EmptyFileScanner;
import unnamed.FileListCallback;
import unnamed.IoDispatcher;
import unnamed.LargeFileTask;
import unnamed.FileManager;
import unnamed.BackgroundTasks;
import unnamed.AppNameResolver;
import unnamed.StringDecoder;
import unnamed.NullChecks;
import kotlinx.coroutines.CoroutineScope;

/**
 * The view model itself (this) is passed to LargeFileTask and EmptyFileListener, so that work
 * started here stays tied to this instance.
 */
public class FileViewModel extends AbstractViewModel {
    /**
     * The large-file path writes this with postValue, which may be called from any thread, because
     * that load starts inside BackgroundTasks. Each post replaces the whole list instead of adding
     * to it.
     */
    public Live<List<FileInfo>> fileListLive = new Live<>();

    private void loadLargeFiles() {
        // The application context from Utils is used rather than an activity, so the load does not
        // depend on any screen's lifetime.
        FileManager.loadFiles(Utils.getApp(), new FileListCallback() {
            @Override
            public void onFilesLoaded(@NotNull List<CleanProgress> cleanProgresses) {
                List<FileInfo> fileInfoList = new ArrayList<>();
                for (CleanProgress progress : cleanProgresses) {
                    String path = progress.getPath();
                    // The resolved name is stored in FileInfo beside the path it came from.
                    String packageName = AppNameResolver.resolvePath(path);

                    // modified time is in seconds
                    long time = progress.getModifiedTime() * 1000L;
                    // A new formatter is built for each entry because SimpleDateFormat is not
                    // thread-safe. It formats in the device's default time zone. For example, 60
                    // seconds becomes 60000 ms, and that millisecond value is what gets formatted.
                    String timeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));

                    if (67108864 > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }

                    // The formatted time and the raw modified-seconds value, kept as a string, are
                    // both stored. The path is read again from progress here and matches the value
                    // used for the package lookup.
                    FileInfo fileInfo = new FileInfo(progress.getName(),
                            true,
                            progress.getSize(),
                            timeStr,
                            progress.getModifiedTime() + "",
                            packageName,
                            progress.getPath(),
                            "",
                            false);
                    fileInfoList.add(fileInfo);
                }

                // largest files first
                Collections.sort(fileInfoList, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        FileInfo left = (FileInfo) o1;
                        FileInfo right = (FileInfo) o2;
                        long res1 = left.getOriginSize();
                        long res2 = right.getOriginSize();

                        int result;
                        if (res1 < res2) {
                            if (67108864 > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                            result = 1;
                        } else {
                            result = res1 > res2 ? -1 : 0;
                            for (int i = 0; i < 10; i++) {
                            }
                        }

                        for (int i = 0; i < 10; i++) {
                        }

                        return result;
                    }
                });

                // The list is posted only once, after sorting is finished, so observers never see
                // a partial or unsorted list.
                fileListLive.postValue(fileInfoList);

                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * This is the fallback for every key that onFileTypeSelected does not handle itself. The key
     * is passed unchanged to LargeFileTask, which runs through BackgroundTasks.
     */
    public final void dispatchLoad(String fileTypeKey) {
        BackgroundTasks.execute(new LargeFileTask(this, fileTypeKey));

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * The key sets which loader runs. Only LARGE_FILE and EMPTY_FILE are handled here; any other
     * key, including an unknown one, goes to dispatchLoad.
     */
    public void onFileTypeSelected(String fileTypeKey) {
        if ("LARGE_FILE".equals(fileTypeKey)) { // 大文件
            // The large-file load runs on a background task, so loadFiles is not called on the
            // caller's thread.
            BackgroundTasks.execute(() -> loadLargeFiles());

            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else if ("EMPTY_FILE".equals(fileTypeKey)) { // 空文件(夹)
            // The listener holds this view model, which is how scan results get back to it. It is
            // set before the coroutine starts so that no results are missed.
            EmptyFileScanner fileScanner = new EmptyFileScanner();
            fileScanner.setListener(new EmptyFileListener(this));

            // viewModelScope is cancelled when the ViewModel is cleared, so the scan launched
            // below stops with it.
            CoroutineScope scope = ViewModelKt.getViewModelScope(this);
            NullChecks.checkNotNull(scope, StringDecoder.wrap(""));
            IoDispatcher instance = IoDispatcher.instance;
            // The scan runs on the IO dispatcher. The coroutine body receives the same scope and
            // the scanner that was configured above.
            CoroutineHelper.launch(
                    scope,
                    IoDispatcher.dispatcher,
                    null,
                    new FileManager$loadEmptyFile$1(scope, fileScanner, null),
                    2,
                    null
            );

            for (int i = 0; i < 10; i++) {
            }
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {
            dispatchLoad(fileTypeKey);
        }

        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * This returns fixed Chinese labels for the eight known keys and an empty string for any other
     * key. A null key throws NullPointerException, because a string switch calls hashCode on its
     * argument.
     */
    public String getFileTypeLabel(String fileTypeKey) {
        int i = 0;
        switch (fileTypeKey) {
            case "LARGE_FILE":
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return "大文件";
            case "PICTURE":
                for (; i < 10; i++) {
                }
                return "图片";
            case "VIDEO":
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
                return "视频";
            case "AUDIO":
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return "音频";
            case "DOCUMENT":
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return "文档";
            case "APK_FILE":
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return "Apk文件";
            case "ARCHIVE_FILE":
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return "压缩包";
            case "EMPTY_FILE":
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
                return "空文件(夹)";
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return "";
    }

    /**
     * This uses the same keys as getFileTypeLabel but reads localized strings from the
     * application's resources, so the result follows the device language. An unknown key returns
     * an empty string, and a null key throws NullPointerException.
     */
    public String getFileTypeTitle(String fileTypeKey) {
        int i = 0;
        switch (fileTypeKey) {
            case "APK_FILE":
                String apkTitle = Utils.getApp().getString(R.string.home_apk_file);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return apkTitle;
            case "EMPTY_FILE":
                String result = Utils.getApp().getString(R.string.home_empty_file);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return result;
            case "ARCHIVE_FILE":
                String result2 = Utils.getApp().getString(R.string.home_archive_file);
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return result2;
            case "LARGE_FILE":
                String maintenance = Utils.getApp().getString(R.string.home_large_file);
                for (; i < 10; i++) {
                }
                return maintenance;
            case "DOCUMENT":
                String kill = Utils.getApp().getString(R.string.home_document);
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return kill;
            case "PICTURE":
                String maintenance1 = Utils.getApp().getString(R.string.home_picture);
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
                return maintenance1;
            case "VIDEO":
                String titleString = Utils.getApp().getString(R.string.home_video);
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
                return titleString;
            case "AUDIO":
                String audioBook2 = Utils.getApp().getString(R.string.home_audio);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return audioBook2;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return "";
    }
}
