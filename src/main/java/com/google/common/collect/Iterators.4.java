package com.google.common.collect;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;
import java.util.Set;
import java.util.SortedSet;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.AdGlobalConfig;
import unnamed.AdLoaderType1;
import unnamed.AdLoaderType12;
import unnamed.AdLoaderType15;
import unnamed.AdLoaderType16;
import unnamed.AdLoaderType17;
import unnamed.AdLoaderType2;
import unnamed.AdLoaderType20;
import unnamed.AdLoaderType21;
import unnamed.AdLoaderType22;
import unnamed.AdLoaderType23;
import unnamed.AdLoaderType25;
import unnamed.AdLoaderType26;
import unnamed.AdLoaderType27;
import unnamed.AdLoaderType4;
import unnamed.AdLoaderType5;
import unnamed.AdLoaderType6;
import unnamed.AdLoaderType7;
import unnamed.AdLoaderType8;
import unnamed.CountingSet;
import unnamed.IndexChecks;
import unnamed.NullChecks;
import unnamed.PeekableIterator;
import unnamed.RunnableQueue;
import unnamed.StringDecoder;
import unnamed.ThemeConstants;

@GwtCompatible(emulated = true)
public final class Iterators {

    public static int 欚聰矘矘矘聰矘襵纒;
    public static RunnableQueue<Runnable> 襵纒矘欚矘纒欚欚聰聰矘襵;

    /** Returns {@code true} if {@code iterator} contains {@code element}. */
    public static boolean 欚纒纒矘矘聰襵襵欚矘欚聰(Iterator<?> iterator, Object element) {
        if (element == null) {
            while (iterator.hasNext()) {
                if (iterator.next() == null) {
                    return true;
                }
            }
        } else {
            while (iterator.hasNext()) {
                if (element.equals(iterator.next())) {
                    return true;
                }
            }
        }
        return false;
    }


    public static boolean 欚纒纒矘聰聰纒矘纒(final Runnable runnable) {
        if (襵纒矘欚矘纒欚欚聰聰矘襵 == null && AdGlobalConfig.getConfig() != null && AdGlobalConfig.getConfig().getLaunchPageChecker() != null) {
            try {
                襵纒矘欚矘纒欚欚聰聰矘襵 = (RunnableQueue) AdGlobalConfig.getConfig().getLaunchPageChecker().newInstance();
            } catch (Exception ignored) {
            }
        }
        RunnableQueue<Runnable> queue = 襵纒矘欚矘纒欚欚聰聰矘襵;
        int i = 0;
        if (queue != null) {
            boolean enqueued = queue.enqueue(runnable);
            for (; i < 10; i++) {}
            return enqueued;
        }

        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
        return false;
    }


    public static final void 欚纒聰欚聰纒欚聰欚欚襵(@NotNull final String path, @NotNull final Pair<String, ?>... params) {
        NullChecks.checkNotNull(path, "path");
        NullChecks.checkNotNull(params, "params");
        Bundle bundle = new Bundle();
        for (Pair<String, ?> pair : params) {
            欚襵聰聰襵襵襵纒矘纒襵聰纒(bundle, pair);
        }
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    public static <T> T[] 欚纒襵欚襵纒欚襵欚纒(Object[] in, int from, int length, T[] out) {
        IndexChecks.checkPositionIndexes(from, from + length, in.length);
        if (out.length < length) {
            out = 欚欚矘矘欚矘纒聰(out, length);
        } else if (out.length > length) {
            out[length] = null;
        }
        System.arraycopy(in, from, out, 0, length);
        return out;
    }

    public static void 欚纒襵纒聰纒矘矘欚欚(String pageName) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page_name", pageName);
            襵聰欚纒聰纒襵纒纒襵襵纒("page_show", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Writes the object state for the specified multiset to the specified stream. */
    public static <E> void 欚纒襵襵聰矘欚纒(
            CountingSet<E> multiset, ObjectOutputStream stream) throws IOException {
        stream.writeInt(multiset.entrySet().size());
        for (CountingSet.Entry<E> entry : multiset.entrySet()) {
            stream.writeObject(entry.getElement());
            stream.writeInt(entry.getCount());
        }
    }

    @Nullable
    public static String 欚聰欚欚矘纒纒聰纒欚(@NonNull Context context) {
        String metaValue = 欚襵欚聰矘矘聰矘襵纒聰(context, null);
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return metaValue;
    }

    public static Collection 欚聰欚欚襵纒襵襵欚欚襵(
            Collection collection, Object mutex) {
        if (collection instanceof SortedSet) {
            return new Synchronized$SynchronizedSortedSet((SortedSet) collection, mutex);
        } else if (collection instanceof Set) {
            return new Synchronized$SynchronizedSet((Set) collection, mutex);
        } else if (collection instanceof List) {
            return (collection instanceof RandomAccess)
                    ? new Synchronized$SynchronizedRandomAccessList((List) collection, mutex)
                    : new Synchronized$SynchronizedList((List) collection, mutex);
        } else {
            return new Synchronized$SynchronizedCollection(collection, mutex, null);
        }
    }

    public static int 欚聰欚纒襵聰襵欚(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        int data = typedValue.data;
        float scale = ThemeConstants.DEFAULT_SCALE;
        return TypedValue.complexToDimensionPixelSize(
                data,
                context.getResources().getDisplayMetrics()
        );
    }

    public static void 欚聰欚聰矘聰矘(Context context) {
        SharePrefenceUtils sharePrefenceUtils = new SharePrefenceUtils(context, StringDecoder.decode(""));
        long l = sharePrefenceUtils.getLong(StringDecoder.decode(""));
        if (l <= 0) {
            sharePrefenceUtils.putLong(StringDecoder.decode(""), System.currentTimeMillis());
        }
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    public static void 欚聰矘矘矘聰矘襵纒(String source) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("source", source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Traverses an iterator and removes every element that does not belong to the
     * provided collection. The iterator will be left exhausted: its
     * {@code hasNext()} method will return {@code false}.
     *
     * @param removeFrom    the iterator to (potentially) remove elements from
     * @param elementsToKeep the elements to retain
     * @return {@code true} if any element was removed from {@code iterator}
     */
    @CanIgnoreReturnValue
    public static boolean 欚聰矘纒聰欚纒矘纒纒襵(Iterator<?> removeFrom, Collection<?> elementsToKeep) {
        Objects.requireNonNull(elementsToKeep);
        boolean result = false;
        while (removeFrom.hasNext()) {
            if (!elementsToKeep.contains(removeFrom.next())) {
                removeFrom.remove();
                result = true;
            }
        }
        return result;
    }

    /**
     * Removes all remaining elements of {@code iterator}. The iterator will be left exhausted: its
     * {@code hasNext()} method will return {@code false}.
     */
    public static void 欚聰矘聰襵聰纒矘欚欚矘(Iterator<?> iterator) {
        Objects.requireNonNull(iterator);
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }

    public static AdLoader 欚聰矘襵矘聰矘纒纒矘欚聰纒(
            Context context,
            AdSource adSource,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            IAdListener iAdListener,
            AdWorkerParams adWorkerParams,
            String requestId
    ) {
        AdLoader adLoader = null;
        final String sourceType = adSource != null ? adSource.getSourceType() : "";
        final int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        if (sourceType.equals(StringDecoder.decode(""))) {
            switch (adType) {
                case 1:
                    adLoader = new AdLoaderType1(context, adSource, positionConfigItem, iAdListener, adWorkerParams, requestId);
                    break;
                case 2:
                    adLoader = new AdLoaderType2(context, adSource, positionConfigItem, iAdListener, adWorkerParams, requestId);
                    break;
                case 4:
                    adLoader = new AdLoaderType4(context, adSource, positionConfigItem, iAdListener, adWorkerParams, requestId);
                    break;
                case 5:
                    adLoader = new AdLoaderType5(context, adSource, positionConfigItem, iAdListener, adWorkerParams, requestId);
                    break;
                case 6:
                    adLoader = new AdLoaderType6(context, adSource, positionConfigItem, iAdListener, adWorkerParams, requestId);
                    break;
                case 7:
                    adLoader = new AdLoaderType7(context, adSource, positionConfigItem, iAdListener, adWorkerParams, requestId);
                    break;
                case 8:
                    adLoader = new AdLoaderType8(context, adSource, positionConfigItem, iAdListener, adWorkerParams, requestId);
                    break;
                case 12:
                    adLoader = new AdLoaderType12(context, adSource, positionConfigItem, iAdListener, adWorkerParams, requestId);
                    break;
                case 15:
                    adLoader = new AdLoaderType15(context, adSource, positionConfigItem, iAdListener, adWorkerParams, requestId);
                    break;
                case 16:
                    adLoader = new AdLoaderType16(context, adSource, positionConfigItem, iAdListener, adWorkerParams, requestId);
                    break;
                case 17:
                    adLoader = new AdLoaderType17(context, adSource, positionConfigItem, iAdListener, adWorkerParams, requestId);
                    break;
                case 20:
                    adLoader = new AdLoaderType20(context, adSource, positionConfigItem, iAdListener, adWorkerParams, requestId);
                    break;
                case 21:
                    adLoader = new AdLoaderType21(context, adSource, positionConfigItem, iAdListener, adWorkerParams, requestId);
                    break;
                case 22:
                    adLoader = new AdLoaderType22(context, adSource, positionConfigItem, iAdListener, adWorkerParams, requestId);
                    break;
                case 23:
                    adLoader = new AdLoaderType23(context, adSource, positionConfigItem, iAdListener, adWorkerParams, requestId);
                    break;
                case 25:
                    adLoader = new AdLoaderType25(context, adSource, positionConfigItem, iAdListener, adWorkerParams, requestId);
                    break;
                case 26:
                    adLoader = new AdLoaderType26(context, adSource, positionConfigItem, iAdListener, adWorkerParams, requestId);
                    break;
                case 27:
                    adLoader = new AdLoaderType27(context, adSource, positionConfigItem, iAdListener, adWorkerParams, requestId);
                    break;
            }
        }
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
        return adLoader;
    }

    /** Returns a peekable iterator backed by the given iterator. */
    public static <T> PeekableIterator<T> 欚聰矘襵聰襵矘欚襵襵聰(
            Iterator<? extends T> iterator) {
        if (iterator instanceof u6b1au8070u6b1au6b1au8975u7e92u8975u8975u6b1au6b1au8975) {
            return (u6b1au8070u6b1au6b1au8975u7e92u8975u8975u6b1au6b1au8975<T>) iterator;
        }
        return new u6b1au8070u6b1au6b1au8975u7e92u8975u8975u6b1au6b1au8975<T>(iterator);
    }

    /** Determines the number of elements remaining in an iterator. */
    public static int 欚聰聰矘纒襵欚聰纒襵襵(Iterator<?> iterator) {
        long count = 0L;
        while (iterator.hasNext()) {
            iterator.next();
            count++;
        }
        return 欚纒纒襵矘欚襵欚襵聰欚欚矘(count);
    }
}
