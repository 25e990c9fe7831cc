package com.google.common.collect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.annotations.GwtCompatible;
import com.jakewharton.rxbinding2.view.ViewClickObservable;
import com.liulishuo.filedownloader.download.DownloadLaunchRunnable;
import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.message.LargeMessageSnapshot;
import com.liulishuo.filedownloader.message.SmallMessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.necer.utils.ViewUtil;
import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.assist.deque.LIFOLinkedBlockingDeque;

import io.reactivex.Observable;
import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.Checks;
import unnamed.TextBuilders;
import unnamed.ReadOnlyIterator;
import unnamed.NullChecks;
import unnamed.TimestampStore;
import unnamed.ProgressNotifier;
import unnamed.ChannelInfo;
import unnamed.DownloadTaskFilter;
import unnamed.TaskRegistry;
import unnamed.FieldReference;
import unnamed.PoolThreadFactory;
import unnamed.ConflictListener;
import unnamed.NamedThreadFactory;
import unnamed.DisplayTask;
import unnamed.VoidResult;
import unnamed.Thunk;
import unnamed.DownloadTaskModel;
import unnamed.DownloadCenter;
import unnamed.SnapshotSender;

@GwtCompatible(emulated = true)
public final class Iterators {
    @SuppressLint("StaticFieldLeak")
    public static Context 欚襵襵欚纒欚欚襵;

    /**
     * Returns true, after sending an error snapshot, when another running task with a different id
     * already saves to the same path. It returns false when path or targetPath is null, since the
     * scan is then skipped.
     */
    public static boolean 欚聰聰纒矘纒襵聰襵(int id,
                                              long totalBytes,
                                              String path,
                                              String targetPath,
                                              DownloadTaskModel taskModel) {
        // 校验 path 相同的任务
        // check download task which has save in same path.
        int existId = 0;
        if (targetPath != null && path != null) {
            TaskRegistry registry = ((DownloadTaskFilter) taskModel).registry;
            // The registry is locked for the whole scan so the runnables list keeps its size while
            // index runs from 0 to size. The first match wins and stops the loop.
            synchronized (registry) {
                int size = registry.runnables.size();
                for (int index = 0; index < size; index++) {
                    DownloadLaunchRunnable runnable = registry.runnables.valueAt(index);
                    if (runnable != null && runnable.欚欚聰聰聰襵矘纒纒聰矘纒()) {
                        FileDownloadModel model = runnable.襵欚纒纒欚矘襵聰矘欚欚纒;
                        if (model.襵纒纒聰襵襵襵矘聰襵纒 != id
                                && path.equals(model.襵纒矘纒纒聰纒纒纒矘())) {
                            existId = runnable.襵欚纒纒欚矘襵聰矘欚欚纒.襵纒纒聰襵襵襵矘聰襵纒;
                            break;
                        }
                    }
                }
            }
        }
        // An existId of 0 means no conflicting task was found.
        if (existId != 0) {
            // 已有同名文件，存在文件名冲突错误
            SnapshotSender.Holder.instance.send(
                    totalBytes > Integer.MAX_VALUE
                            ? new LargeMessageSnapshot.ErrorMessageSnapshot(
                            id,
                            totalBytes,
                            new PathConflictException(
                                    existId, path, targetPath))
                            : new SmallMessageSnapshot.ErrorMessageSnapshot(
                            id,
                            (int) totalBytes,
                            new PathConflictException(
                                    existId,
                                    path,
                                    targetPath)
                    )
            );
            return true;
        }

        return false;
    }

    /**
     * Walks the tree depth first and throws for the first NestedScrollingChild that passes
     * 欚欚襵襵聰纒欚. Each child is tested before its own subtree is visited.
     */
    public static void 欚聰聰襵聰聰欚襵欚矘纒矘(View view) throws ViewUtil.ViewException {
        if (view instanceof NestedScrollingChild && 欚欚襵襵聰纒欚(view)) {
            throw new ViewUtil.ViewException(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup groupView = (ViewGroup) view;
            for (int i = 0, count = groupView.getChildCount(); i < count; i++) {
                final View childView = groupView.getChildAt(i);
                if (childView instanceof NestedScrollingChild && 欚欚襵襵聰纒欚(childView)) {
                    throw new ViewUtil.ViewException(childView);
                }
                欚聰聰襵聰聰欚襵欚矘纒矘(childView);
            }
        }
    }

    /**
     * Returns false for a null task. It returns true only when the task was not handled and
     * progress is below 75 percent, using integer division, so total must be nonzero. With current
     * 2 and total 4, 200 / 4 = 50 and the result is true. With current 3 and total 4, 300 / 4 = 75
     * and the result is false.
     */
    public static boolean 欚聰聰襵聰襵襵欚纒纒纒(DisplayTask displayTask, int current, int total) {
        if (displayTask == null) {
            return false;
        }
        final LoadAndDisplayImageTask loadAndDisplayImageTask = (LoadAndDisplayImageTask) displayTask;
        boolean handled;
        // When this flag is set, the task counts as handled and no progress is posted.
        if (loadAndDisplayImageTask.欚纒纒矘矘聰襵襵欚矘欚聰) {
            handled = true;
        } else if (!loadAndDisplayImageTask.襵纒纒聰襵襵襵矘聰襵纒()
                && !loadAndDisplayImageTask.襵欚纒纒欚矘襵聰矘欚欚纒()) {
            // Progress is posted only when this field is non-null, but the task counts as handled
            // either way.
            if (loadAndDisplayImageTask.襵襵纒襵纒襵欚襵矘欚聰聰 != null) {
                LoadAndDisplayImageTask.襵襵矘襵襵纒矘聰襵聰聰(
                        new ProgressNotifier(loadAndDisplayImageTask, current, total), false,
                        loadAndDisplayImageTask.欚欚聰聰聰襵矘纒纒聰矘纒,
                        loadAndDisplayImageTask.襵纒纒聰襵襵襵矘聰襵纒);
            }
            handled = true;
        } else {
            handled = false;
        }
        // only an unhandled task below 75% progress reports true
        return !handled && (current * 100) / total < 75;
    }

    // 反射属性字段
    public static <T> FieldReference<T> 欚聰襵欚欚矘矘(Class<T> c, String fieldName) {
        try {
            // getDeclaredField finds only fields declared on c itself, not inherited ones. A
            // missing field becomes an AssertionError, so callers treat absence as a programming
            // error.
            Field field = c.getDeclaredField(fieldName);
            return new FieldReference<>(field, null);
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    // 校验信息是否过期
    public static boolean 欚聰襵矘矘聰欚纒矘欚(String key) {
        long timestamp = TimestampStore.getTimestamp(key);
        // Two days in milliseconds is 172,800,000. Exactly two days old does not count as expired,
        // because the test is strictly greater.
        return System.currentTimeMillis() - timestamp > 2 * 24 * 60 * 60 * 1000L;
    }

    public static void 欚聰襵襵欚襵聰襵欚聰襵矘(
            String currentKey,
            String conflictKey,
            String conflictValue,
            int priority,
            String cacheKey) {
        // Listeners are called in list order. If one throws, the rest are not called.
        for (ConflictListener conflictListener : DownloadCenter.getListeners().listeners) {
            conflictListener.onConflict(currentKey, conflictKey, conflictValue, priority, cacheKey);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @CheckResult
    @NonNull
    public static Observable<Object> 欚襵欚纒欚襵襵襵(@NonNull View view) {
        // Fails fast with a message instead of failing later inside the observable.
        Objects.requireNonNull(view, "view == null");
        return new ViewClickObservable(view);
    }

    @Nullable
    public static String 欚襵欚聰矘矘聰矘襵纒聰(@NonNull Context context, @NonNull String defaultChannel) {
        final String sourceDir = 襵欚欚矘纒矘纒矘欚聰纒(context);
        ChannelInfo channelInfo;
        if (TextUtils.isEmpty(sourceDir)) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            channelInfo = null;
        } else {
            Map<String, String> map = 襵聰纒纒纒纒襵聰欚矘襵(new File(sourceDir));
            if (map == null) {
                channelInfo = null;
            } else {
                String channel = map.get("channel");
                map.remove("channel");
                channelInfo = new ChannelInfo(channel, map);
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
        // Returns null when the source dir is empty or the map cannot be read. A map without a
        // "channel" key also yields null.
        if (channelInfo == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }
        String channel = channelInfo.channel;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return channel;
    }

    public static Executor 欚襵矘欚聰襵欚矘(int threadPoolSize, int threadPriority, QueueProcessingType tasksProcessingType) {
        boolean lifo = tasksProcessingType == QueueProcessingType.LIFO;
        // LIFO mode uses a deque so the newest task runs first; otherwise tasks run in submission
        // order.
        BlockingQueue<Runnable> taskQueue = lifo ? new LIFOLinkedBlockingDeque<>() : new LinkedBlockingQueue<>();
        // Core and maximum sizes are equal, so the pool is fixed at threadPoolSize and a
        // keep-alive of 0 has no effect.
        return new ThreadPoolExecutor(threadPoolSize, threadPoolSize, 0L, TimeUnit.MILLISECONDS, taskQueue, new PoolThreadFactory(threadPriority, "uil-pool-"));
    }

    /**
     * 存储数据 - {@link Bundle}
     *
     * @param data 键值对
     */
    public static final void 欚襵聰聰襵襵襵纒矘纒襵聰纒(@NotNull Bundle putPairIntoBundle, @NotNull Pair<String, ?> data) {
        // The Bundle is the receiver, checked under the name "<this>".
        NullChecks.checkNotNullParameter(putPairIntoBundle, "<this>");
        NullChecks.checkNotNullParameter(data, "it");
        Object value;

                
        // The order of checks decides which put is used when a value matches several types. The
        // boxed primitives come before Serializable so they keep their typed put.
        if ((value = data.getSecond()) instanceof Integer) {
            putPairIntoBundle.putInt(data.getFirst(), (int) value);
        } else if (value instanceof Long) {
            putPairIntoBundle.putLong(data.getFirst(), (long) value);
        } else if (value instanceof CharSequence) {
            putPairIntoBundle.putCharSequence(data.getFirst(), (CharSequence) value);
        } else if (value instanceof String) {
         putPairIntoBundle.putString(data.getFirst(), (String) value);
        } else if (value instanceof Float) {
                 putPairIntoBundle.putFloat(data.getFirst(), (float) value);
        } else if (value instanceof Double) {
                putPairIntoBundle.putDouble(data.getFirst(), (double) value);
            } else if (value instanceof Character) {
              putPairIntoBundle.putChar(data.getFirst(), (char) value);
        } else if (value instanceof Short) {
              putPairIntoBundle.putShort(data.getFirst(), (short) value);
        } else if (value instanceof Boolean) {
              putPairIntoBundle.putBoolean(data.getFirst(), (boolean) value);
        }

                
        // Java Data Model Class & Interface Object 
        else if (value instanceof Serializable) {
           putPairIntoBundle.putSerializable(data.getFirst(), (Serializable) value);
        } else if (value instanceof Bundle) {
                           putPairIntoBundle.putBundle(data.getFirst(), (Bundle) value);
        } else if (value instanceof Parcelable) {
                            putPairIntoBundle.putParcelable(data.getFirst(), (Parcelable) value);
                       }

                
            
        // Java Data Model FixSize Array
        else if (value instanceof int[]) {
           putPairIntoBundle.putIntArray(data.getFirst(), (int[]) value);
        }  else if (value instanceof long[]) {
            putPairIntoBundle.putLongArray(data.getFirst(), (long[]) value);
        } else if (value instanceof float[]) {
            putPairIntoBundle.putFloatArray(data.getFirst(), (float[]) value);
        } else if (value instanceof double[]) {
            putPairIntoBundle.putDoubleArray(data.getFirst(), (double[]) value);
        } else if (value instanceof char[]) {
            putPairIntoBundle.putCharArray(data.getFirst(), (char[]) value);
        } else if (value instanceof short[]) {
            putPairIntoBundle.putShortArray(data.getFirst(), (short[]) value);
        } else if (value instanceof boolean[]) {
          putPairIntoBundle.putBooleanArray(data.getFirst(), (boolean[]) value);
        }

            
        else {
            // A null second value matches no branch and ends here, where value.getClass() throws
            // NullPointerException instead of IllegalArgumentException.
            throw new IllegalArgumentException(TextBuilders.newBuilder("Intent extra ")
                    .append(data.getFirst()).append(" has wrong type ").append(value.getClass().getName())
                    .toString());
        }

        
    }

    /**
     * 生命周期相关 - 回复状态
     *
     * @param action 具体操作
     */
    public static final void 欚襵聰襵襵矘矘纒纒聰(@NotNull LifecycleOwner lifecycleOwner, @NotNull Thunk<VoidResult> action) {
        NullChecks.checkNotNullParameter(lifecycleOwner, "<this>");
        NullChecks.checkNotNullParameter(action, "action");
        // The action runs only in the RESUMED state. In any earlier state it is dropped, not
        // deferred.
        if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            action.invoke();
        }
    }

    /**
     * Builds a JSON object describing a permission state; the object is not kept.
     */
    public static void 欚襵襵欚纒欚欚襵(String name, String state, String source) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("authority_name", name);
            jsonObject.put("authority_state", state);
            jsonObject.put("authority_source", source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Nullable
    public static String 襵欚欚矘纒矘纒矘欚聰纒(@NonNull Context context) {
        String sourceDir = null;
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo == null) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return null;
            }
            sourceDir = appInfo.sourceDir;
        } catch (Throwable ignored) {

        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return sourceDir;
    }

    public static Set 襵欚欚聰矘襵襵矘欚欚矘(Set set, Object mutex) {
        // A SortedSet gets the sorted wrapper so its sorted-set methods stay available. Both
        // wrappers lock on the given mutex.
        return (set instanceof SortedSet)
                ? new Synchronized.SynchronizedSortedSet<Object>((SortedSet) set, mutex)
                : new Synchronized.SynchronizedSet<Object>(set, mutex);
    }

    /**
     * Iterates over {@code length} elements of {@code array} starting at {@code offset},
     * positioned at {@code index}.
     */
    public static <T> ReadOnlyIterator<T> 襵欚欚聰矘襵襵矘襵欚(
            final T[] array, final int offset, int length, int index) {
        // Validation runs before any use of the array. The range offset to offset + length must
        // lie inside the array, and index must be in 0 to length inclusive. With an array of 10,
        // offset 2 and length 5, elements 2 to 6 are covered and index 5 means the end.
        Checks.checkArgument(length >= 0);
        Checks.checkPositionIndexes(offset, offset + length, array.length);
        Checks.checkPositionIndex(index, length);
        if (length == 0) {
            // Every empty range shares this one instance, whatever offset was given.
            return (ReadOnlyIterator<T>) u6b1au8070u77d8u77d8u77d8u8070u77d8u8975u7e92.襵襵矘襵襵纒矘聰襵聰聰;
        }

        return new u6b1au8070u77d8u77d8u77d8u8070u77d8u8975u7e92<>(array, offset, length, index);
    }

    public static ThreadPoolExecutor 襵欚矘襵襵矘纒(
            int threadsCount, String threadNamePrefix) {
        // Core and maximum sizes are equal, so the pool never grows past threadsCount, and the
        // queue has no capacity limit.
        ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(threadsCount,                      /* 核心线程数：就是空闲的合格线程数 */
                threadsCount,                      /* 最大线程数：核心线程数保持不变 */
                15L, TimeUnit.SECONDS,              /* 线程存活时间：超过核心线程数，空闲线程的存活时间 15 秒 */
                new LinkedBlockingQueue<>(),    /* 缓存队列：等待执行的线程队列 */
                new NamedThreadFactory(threadNamePrefix));
        // Lets even core threads end after 15 seconds idle, so an idle pool holds no threads.
        poolExecutor.allowCoreThreadTimeOut(true);

        return poolExecutor;
    }

    // 发送已经下载过的文件信息
    public static boolean 襵欚纒矘欚襵纒矘欚矘襵欚(
            int fileId, String fileName, boolean forceReDownload, boolean largeFile) {
        // 强制覆盖下载情况返回失败
        if (forceReDownload) return false;

        File originFile = null;
        if (fileName != null) {
            final File file = new File(fileName);
            if (file.exists()) {
                originFile = file;
            }
        }

        // An existing file is reported as already completed with its current length.
        if (originFile != null) {
            // 完成下载成功
            final long fileLength = originFile.length();
            SnapshotSender.Holder.instance.send(
                    fileLength > Integer.MAX_VALUE // large file
                            ? (largeFile
                            ? new LargeMessageSnapshot.CompletedFlowDirectlySnapshot(fileId, true, fileLength)
                            : new LargeMessageSnapshot.CompletedSnapshot(fileId, true, fileLength))
                            : (largeFile
                            ? new SmallMessageSnapshot.CompletedFlowDirectlySnapshot(fileId, true, (int) fileLength)
                            : new SmallMessageSnapshot.CompletedSnapshot(fileId, true, (int) fileLength))
            );

            return true;
        }

        return false;
    }

    public static Map.Entry 襵欚纒纒欚矘襵聰矘欚欚纒(Map.Entry entry, Object mutex) {
        // A null entry stays null and is not wrapped.
        if (entry == null) {
            return null;
        }
        return new Synchronized.SynchronizedEntry(entry, mutex);
    }

    /**
     * 权限校验工具
     */
    public static boolean 襵欚纒纒聰纒纒欚矘纒襵聰(Context context, String permission) {
        // True only for PERMISSION_GRANTED; every other result counts as not granted.
        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }
}
