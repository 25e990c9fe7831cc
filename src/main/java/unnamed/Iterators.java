/*
 * Static helpers that other classes call directly; the class keeps no per-instance state. Iterator
 * and collection helpers (peeking, merging, concatenating and array-backed iterators, plus stream
 * serialization of maps, multimaps and multisets) follow Guava's contracts. The channel of the
 * installed APK is read through a chain: getChannel calls readChannel, which calls
 * readJsonFileToMap, which calls readChannelId; that in turn uses findSigningBlock and then
 * findApkSigningBlockEntries. Ad code converts protobuf config DTOs into beans, builds loaders
 * through createAdLoaderForRequest and createLoader, and ranks cached loaders with pickBestLoader,
 * pickHigherEcpm and getAdPoolPriority. The remaining helpers cover view hit-testing and scroll
 * checks, status bar styling, calendar attributes, download snapshots and executors; the static
 * fields launchPageChecker and statusBarHeight are caches that fill lazily.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import androidx.appcompat.content.res.AppCompatResources;
import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.meituan.android.walle.SignatureNotFoundException;
import com.necer.entity.CalendarDate;
import com.necer.entity.Lunar;
import com.necer.utils.SolarTermUtil;
import com.xm.ark.adcore.ad.loader.AdLoader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.Collection;
import java.util.Collections;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multiset;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.google.common.collect.Ordering;
import com.google.common.collect.PeekingIterator;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import com.necer.R;
import com.necer.enumeration.CalendarState;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.pb.AdConfigProto;
import java.util.Iterator;
import java.util.Objects;
import android.graphics.Rect;
import android.os.Environment;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;
import androidx.viewpager.widget.ViewPager;
import com.xm.ark.adcore.ad.data.pb.GlobalConfigBeanPb;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.base.utils.thread.ThreadUtils;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.alibaba.android.arouter.launcher.ARouter;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import java.util.RandomAccess;
import java.util.Set;
import java.util.SortedSet;
import kotlin.Pair;
import org.json.JSONException;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Parcelable;
import androidx.annotation.CheckResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import com.jakewharton.rxbinding2.view.RxView;
import com.liulishuo.filedownloader.download.DownloadLaunchRunnable;
import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.message.MessageSnapshotTaker;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.necer.utils.ViewUtil;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.assist.deque.LIFOLinkedBlockingDeque;
import io.reactivex.Observable;
import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import android.content.pm.Signature;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.view.ObservableRemoveView;
import com.xm.ark.adcore.utils.ap.SignatureCheckUtil.EncodedType;
import com.xm.ark.base.utils.MMKVUtils;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;
import java.io.FileInputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Properties;
import org.json.JSONArray;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.base.common.ad.SceneAdRequest;
import java.util.concurrent.ConcurrentHashMap;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import java.io.Closeable;
import java.util.Comparator;
import java.util.HashMap;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import com.alibaba.fastjson.JSON;
import com.xm.ark.adcore.ad.loader.AdComponentLoaderFactory;
import org.joda.time.LocalDate;
import android.Manifest;
import androidx.annotation.ColorInt;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.NoSuchElementException;
import java.util.PriorityQueue;
import java.util.Queue;

@GwtCompatible(emulated = true)
public final class Iterators {

    public static RunnableQueue<Runnable> backgroundTask;

    @SuppressLint("StaticFieldLeak")
    public static Context applicationContext;

    /**
     * Passes future.isDone() to FeatureFlags.check with a message naming the future, then reads
     * the result with getUninterruptibly, so callers use it only for futures that have already
     * completed. A failed future surfaces as ExecutionException, and a cancelled one as the
     * CancellationException that Future.get throws.
     */
    @CanIgnoreReturnValue
    public static <V> V getDone(Future<V> future) throws ExecutionException {
        FeatureFlags.check(future.isDone(), "Future was expected to be done: %s", future);
        return getUninterruptibly(future);
    }

    /**
     * Creates the array by reflection from the runtime component type of reference, not from T's
     * erasure, so a String[] reference yields a new String[length]. Only the class of reference is
     * read, never its contents. toArray and copyRangeIntoArray rely on this when the caller's
     * array is too short.
     */
    public static <T> T[] newArray(T[] reference, int length) {
        Class<?> type = reference.getClass().getComponentType();

        // the cast is safe because
        // result.getClass() == reference.getClass().getComponentType()
        @SuppressWarnings("unchecked")
        T[] result = (T[]) Array.newInstance(type, length);
        return result;
    }
    /**
     * Reads the value at index without resolving it through TypedArray.getDrawable. A value that
     * is still an unresolved theme attribute (TYPE_ATTRIBUTE), or one with no resource id, yields
     * null. Otherwise AppCompatResources loads the drawable, so vector resources also work on
     * older releases. Any exception while loading is caught and the method then returns null as
     * well, so callers must handle null on every failure path.
     */
    public static Drawable getDrawable(Context context, TypedArray typedArray, final int index) {
        final TypedValue typedValue = typedArray.peekValue(index);

        // get possible drawable resources
        if (typedValue != null && typedValue.type != TypedValue.TYPE_ATTRIBUTE) {
            // A resource id of 0 means the value is an inline literal such as a raw color, which
            // this method does not turn into a drawable.
            if (typedValue.resourceId != 0) {
                final int themeId = ResourceConfig.applicationContext;
                try {
                    return AppCompatResources.getDrawable(context, typedValue.resourceId);
                } catch (final Exception e) {
                    Resources resources = context.getResources();
                    String name = resources.getResourceName(typedValue.resourceId);
                    String message = e.getMessage();
                }
            }
        }
        return null;
    }

    /**
     * Writes the entry count first and then each key followed by its value, in the map's iteration
     * order. readMap expects exactly this layout, so the two methods must change together.
     */
    public static <K, V> void writeMap(
            Map<K, V> map, ObjectOutputStream stream) throws IOException {
        stream.writeInt(map.size());
        for (Map.Entry<K, V> entry : map.entrySet()) {
            stream.writeObject(entry.getKey());
            stream.writeObject(entry.getValue());
        }
    }

    /**
     * Reads back the layout written by writeMap into a map the caller supplies. The unchecked
     * casts trust the stream, so a wrong type only fails later, when the key or value is used. If
     * the stream holds a key twice, the last value wins, as Map.put does.
     */
    public static <K, V> void readMap(Map<K, V> map, ObjectInputStream stream)
            throws IOException, ClassNotFoundException {
        int size = stream.readInt();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked") // reading data written by writeMap
            K key = (K) stream.readObject();
            @SuppressWarnings("unchecked") // reading data written by writeMap
            V value = (V) stream.readObject();
            map.put(key, value);
        }
    }

    /**
     * Counterpart of writeMultimap, except that the caller passes in the distinct-key count and
     * must read that leading int itself first. For each key it reads a value count and adds the
     * values through multimap.get(key); Guava returns a view from get that writes through to the
     * multimap.
     */
    public static <K, V> void readMultimap(
            Multimap<K, V> multimap, ObjectInputStream stream, int distinctKeys)
            throws IOException, ClassNotFoundException {
        for (int i = 0; i < distinctKeys; i++) {
            @SuppressWarnings("unchecked")
            K key = (K) stream.readObject();
            Collection<V> values = multimap.get(key);
            int valueCount = stream.readInt();
            for (int j = 0; j < valueCount; j++) {
                @SuppressWarnings("unchecked")
                V value = (V) stream.readObject();
                values.add(value);
            }
        }
    }

    /**
     * Wraps each non-null loader in an AdLoaderHolder and adds it to holders in argument order. A
     * null varargs array, or null elements, are skipped instead of causing a failure.
     */
    public static void addLoaders(Collection<AdLoaderHolder> holders, AdLoader... loaders) {
        if(loaders != null){
            for (AdLoader loader : loaders) {
                if(loader != null){
                    holders.add(new AdLoaderHolder(loader));
                }
            }
        }

        if (Build.BRAND.equals("noah")
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Returns the whole APK Signing Block, including its leading 8-byte size field and its 24-byte
     * footer, as a little-endian buffer paired with the block's file offset;
     * findApkSigningBlockEntries consumes that buffer. Malformed or missing structures throw
     * SignatureNotFoundException, and a file without an end-of-central-directory record throws
     * IOException. Every read moves the channel's position, so callers must not rely on it
     * afterwards.
     */
    public static Pair2<ByteBuffer, Long> findSigningBlock(FileChannel apk) throws IOException, SignatureNotFoundException {
        // Locate the ZIP "end of central directory" record (EOCD) at the end of the file,
        // then the APK Signing Block right before the ZIP Central Directory.

        final long fileSize = apk.size();
        // 22 bytes is the fixed part of the ZIP end-of-central-directory record, so a shorter file
        // cannot contain one.
        if (fileSize < (22)) {
            throw new IOException("APK too small for ZIP End of Central Directory (EOCD) record");
        }

        // The record's comment length is a 16-bit field, so the record can begin at most 65535
        // bytes before the last possible position. The search is also capped by the space the file
        // has before the record itself.
        final long searchSize = Math.min(fileSize - (22), 65535);
        // the EOCD may be followed by a comment of unknown size, so try each possible size
        for (int position = 0; position <= searchSize; ++ position) {
            // Each pass reads four bytes at fileSize - 22 - position. Position 0 tests a record
            // with no comment, and position n tests a record followed by an n-byte comment.
            final ByteBuffer EOCDBuffer = ByteBuffer.allocate((4));
            apk.position(fileSize - (22) - position);
            apk.read(EOCDBuffer);
            EOCDBuffer.order(ByteOrder.LITTLE_ENDIAN);

            // EOCD magic ("PK\5\6")
            final int EOCDMagic = 0x06054b50;
            if (EOCDBuffer.getInt(0) == EOCDMagic) {

                // EOCD.commentSize
                final ByteBuffer commentSizeBuffer = ByteBuffer.allocate((2));
                // The comment-length field sits 20 bytes into the record. With a 1000-byte file
                // and position 0, the record starts at 978, so this read happens at 998.
                apk.position(fileSize - (22) - position + (20));
                apk.read(commentSizeBuffer);
                commentSizeBuffer.order(ByteOrder.LITTLE_ENDIAN);

                final short commentSize = commentSizeBuffer.getShort(0);
                // the record is valid only if its comment fills the rest of the file
                if (commentSize == position) {
                    // EOCD.CentralDir.offset
                    final ByteBuffer CentralDir = ByteBuffer.allocate((4));
                    CentralDir.order(ByteOrder.LITTLE_ENDIAN);
                    // fileSize minus commentSize minus 6 lands 16 bytes into the record, where the
                    // central directory offset is stored. In the 1000-byte example, 1000 - 0 - 6 =
                    // 994, which is 978 + 16.
                    final long CentralDirOffset = (apk.size() - commentSize - 2 - 4);
                    apk.position(CentralDirOffset);
                    apk.read(CentralDir);
                    final int centralDirOffset = CentralDir.getInt(0);
                    // The signing block sits directly before the central directory and needs at
                    // least the 8-byte size field plus the 24-byte footer, so an offset below 32
                    // leaves no room for it.
                    if (centralDirOffset < (32)) {
                        throw new SignatureNotFoundException(TextUtils2.concat("APK too small for APK Signing Block. ZIP Central Directory offset: ", ((long) centralDirOffset)));
                    }

                    // SigningBlock.Footer.magic ("APK Sig Block 42")
                    final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L;
                    final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;
                    // footer: size of block, then the two magic halves
                    final int sizeFooter = ((Long.SIZE / Byte.SIZE) * 3);

                    // The footer is read from the 24 bytes just before the central directory. It
                    // holds the block size at offset 0, followed by the two magic halves.
                    final ByteBuffer footer = ByteBuffer.allocate((sizeFooter));
                    apk.position(centralDirOffset - footer.capacity());
                    apk.read(footer);
                    footer.order(ByteOrder.LITTLE_ENDIAN);

                    // Both magic halves must match before the size at offset 0 of the footer is
                    // trusted.
                    final long footerMagicLO = footer.getLong(8);
                    final long footerMagicHI = footer.getLong(16);
                    if (footerMagicLO != APK_SIG_BLOCK_MAGIC_LO || footerMagicHI != APK_SIG_BLOCK_MAGIC_HI) {
                        throw new SignatureNotFoundException("No APK Signing Block before ZIP Central Directory");
                    }

                    // SigningBlock.size, which excludes the leading 8-byte size field
                    final long sizeSigningBlock = footer.getLong(0);
                    // A size smaller than the 24-byte footer cannot be valid. The upper bound is
                    // Integer.MAX_VALUE - 8, so the sum on the next line still fits an int.
                    if (sizeSigningBlock < footer.capacity() || sizeSigningBlock > (2147483639L)) {
                        throw new SignatureNotFoundException(TextUtils2.concat("APK Signing Block size out of range: ", sizeSigningBlock));
                    }
                    // Example: a stored size of 4096 gives a totalSize of 4104. With the central
                    // directory at offset 100000, the block then starts at 95896.
                    final int totalSize = (int) (sizeSigningBlock + (8));
                    final long signBlockOffset = (((long) centralDirOffset)) - totalSize;
                    // A negative start means the stated size runs past the beginning of the file.
                    if (signBlockOffset < (0)) {
                        throw new SignatureNotFoundException(TextUtils2.concat("APK Signing Block offset out of range: ", signBlockOffset));
                    }

                    // The whole block is read into one heap buffer, so memory use equals the block
                    // size. That buffer backs every entry slice made later.
                    final ByteBuffer signBlock = ByteBuffer.allocate(totalSize);
                    apk.position((((long) centralDirOffset)) - signBlock.capacity());
                    apk.read(signBlock);
                    signBlock.order(ByteOrder.LITTLE_ENDIAN);

                    // The same size is repeated in the block's first 8 bytes. A mismatch means the
                    // footer does not belong to a well-formed block.
                    final long startSigningBlockSize = signBlock.getLong(0);
                    if (startSigningBlockSize != sizeSigningBlock) {
                        throw new SignatureNotFoundException(TextUtils2.concatBuilder("APK Signing Block sizes in header and footer do not match: ", startSigningBlockSize, " vs ").append(sizeSigningBlock).toString());
                    }
                    // After the read, the buffer's position sits at its end.
                    // findApkSigningBlockEntries works from capacity and absolute offsets, so it
                    // does not depend on that position.
                    return new Pair2<>(signBlock, signBlockOffset);
                }
            }
        }
        // This is reached only when no offset in the search range holds a record whose stored
        // comment length matches its distance from the end of the file.
        throw new IOException("ZIP End of Central Directory (EOCD) record not found");
    }

    /**
     * Converts a date to a CalendarDate with its lunar date, solar term and holidays.
     * @param localDate LocalDate in org.joda.time.LocalDate
     * @return the CalendarDate for that day
     */
    public static CalendarDate toCalendarDate(org.joda.time.LocalDate localDate) {
        CalendarDate date = new CalendarDate();
        int solarYear = localDate.getYear();
        int solarMonth = localDate.getMonthOfYear();
        int solarDay = localDate.getDayOfMonth();
        // LunarCalendar converts the Gregorian date. The lunar date of the next day is computed as
        // well, because FestivalNames.lunarHoliday receives both days.
        Lunar lunar = LunarCalendar.getLunar(solarYear,
                solarMonth, solarDay);
        org.joda.time.LocalDate tomorrow = localDate.plusDays(1);
        Lunar lunarTomorrow = LunarCalendar.getLunar(tomorrow.getYear()
                , tomorrow.getMonthOfYear()
                , tomorrow.getDayOfMonth());
        date.lunar = lunar;
        date.localDate = localDate;
        // The solar-term key is the year plus a zero-padded MMdd string; for example, month 3 and
        // day 5 give "0305".
        date.solarTerm = SolarTermUtil.getSolatName(solarYear, (solarMonth < 10 ? "0" + solarMonth : solarMonth + "") + (solarDay < 10 ? "0" + solarDay : solarDay + ""));
        date.solarHoliday = FestivalNames.solarHoliday(solarYear, solarMonth, solarDay);
        date.lunarHoliday = FestivalNames.lunarHoliday(lunar, lunarTomorrow);
        return date;
    }

    public static int applicationContextId;


    /**
     * Follows the Collection.toArray(T[]) contract. If array is too small, a new array of the same
     * runtime type and exact size is made. Otherwise the elements go into array itself and, when
     * there is room, the slot right after the last element is set to null. Example: a 2-element
     * collection and a 4-slot array fill slots 0 and 1, set slot 2 to null and leave slot 3
     * unchanged.
     */
    public static <T> T[] toArray(Collection<?> collection, T[] array) {
        int size = collection.size();

        Object[] unchecked =
                (array.length < size) ? newArray(array, size) : array;
        // fillArray writes during iteration, so the collection must not grow between size() and
        // this call; otherwise the copy runs past the end of the array.
        fillArray(collection, unchecked);

        if (array.length > size) {
            unchecked[size] = null;
        }

        @SuppressWarnings("unchecked")
        T[] result = (T[]) unchecked;
        return result;
    }


  /**
   * Reads the NCalendar attributes from {@code attrs}, falling back to the library defaults.
   */
  public static CalendarAttrs readCalendarAttrs(Context context, AttributeSet attrs) {
    CalendarAttrs calendarAttrs = new CalendarAttrs();
    // Every value below is read from this one TypedArray, which is recycled once at the end. Any
    // attribute read added after the recycle call would read from a recycled array.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NCalendar);
    calendarAttrs.todayCheckedBackground =
        typedArray.getResourceId(R.styleable.NCalendar_todayCheckedBackground,
            R.drawable.n_bg_checked_today);
    calendarAttrs.defaultCheckedBackground =
        typedArray.getResourceId(R.styleable.NCalendar_defaultCheckedBackground,
            R.drawable.n_bg_checked_default);
    calendarAttrs.todayCheckedSolarTextColor =
        typedArray.getColor(R.styleable.NCalendar_todayCheckedSolarTextColor,
            ContextCompat.getColor(context, R.color.N_white));
    calendarAttrs.todayUnCheckedSolarTextColor =
        typedArray.getColor(R.styleable.NCalendar_todayUnCheckedSolarTextColor,
            ContextCompat.getColor(context, R.color.N_todaySolarUnCheckedTextColor));
    calendarAttrs.defaultCheckedSolarTextColor =
        typedArray.getColor(R.styleable.NCalendar_defaultCheckedSolarTextColor,
            ContextCompat.getColor(context, R.color.N_defaultSolarTextColor));
    calendarAttrs.defaultUnCheckedSolarTextColor =
        typedArray.getColor(R.styleable.NCalendar_defaultUnCheckedSolarTextColor,
            ContextCompat.getColor(context, R.color.N_defaultSolarTextColor));
    calendarAttrs.solarTextSize =
        typedArray.getDimension(R.styleable.NCalendar_solarTextSize,
            context.getResources().getDimension(R.dimen.N_solarTextSize));
    calendarAttrs.solarTextBold =
        typedArray.getBoolean(R.styleable.NCalendar_solarTextBold,
            context.getResources().getBoolean(R.bool.N_textBold));
    calendarAttrs.showLunar =
        typedArray.getBoolean(R.styleable.NCalendar_showLunar,
            context.getResources().getBoolean(R.bool.N_showLunar));
    calendarAttrs.todayCheckedLunarTextColor =
        typedArray.getColor(R.styleable.NCalendar_todayCheckedLunarTextColor,
            ContextCompat.getColor(context, R.color.N_white));
    calendarAttrs.todayUnCheckedLunarTextColor =
        typedArray.getColor(R.styleable.NCalendar_todayUnCheckedLunarTextColor,
            ContextCompat.getColor(context, R.color.N_todayCheckedColor));
    calendarAttrs.defaultCheckedLunarTextColor =
        typedArray.getColor(R.styleable.NCalendar_defaultCheckedLunarTextColor,
            ContextCompat.getColor(context, R.color.N_defaultLunarTextColor));
    calendarAttrs.defaultUnCheckedLunarTextColor =
        typedArray.getColor(R.styleable.NCalendar_defaultUnCheckedLunarTextColor,
            ContextCompat.getColor(context, R.color.N_defaultLunarTextColor));
    calendarAttrs.lunarTextSize =
        typedArray.getDimension(R.styleable.NCalendar_lunarTextSize,
            context.getResources().getDimension(R.dimen.N_lunarTextSize));
    calendarAttrs.lunarTextBold =
        typedArray.getBoolean(R.styleable.NCalendar_lunarTextBold,
            context.getResources().getBoolean(R.bool.N_textBold));
    calendarAttrs.lunarDistance =
        typedArray.getDimension(R.styleable.NCalendar_lunarDistance,
            context.getResources().getDimension(R.dimen.N_lunarDistance));
    // Some integer attributes use literal defaults instead of resources: 200 here, 400 for
    // holidayWorkdayLocation and 300 for firstDayOfWeek. Changing those defaults means editing
    // these lines.
    calendarAttrs.pointLocation =
        typedArray.getInt(R.styleable.NCalendar_pointLocation, 200);
    calendarAttrs.pointDistance =
        typedArray.getDimension(R.styleable.NCalendar_pointDistance,
            context.getResources().getDimension(R.dimen.N_pointDistance));
    calendarAttrs.todayCheckedPoint =
        typedArray.getResourceId(R.styleable.NCalendar_todayCheckedPoint,
            R.drawable.n_point_checked_today);
    calendarAttrs.todayUnCheckedPoint =
        typedArray.getResourceId(R.styleable.NCalendar_todayUnCheckedPoint,
            R.drawable.n_point_unchecked_today);
    calendarAttrs.defaultCheckedPoint =
        typedArray.getResourceId(R.styleable.NCalendar_defaultCheckedPoint,
            R.drawable.n_point_checked_default);
    calendarAttrs.defaultUnCheckedPoint =
        typedArray.getResourceId(R.styleable.NCalendar_defaultUnCheckedPoint,
            R.drawable.n_point_unchecked_default);
    calendarAttrs.showHoliday =
        typedArray.getBoolean(R.styleable.NCalendar_showHoliday,
            context.getResources().getBoolean(R.bool.N_showHolidayWorkday));
    // The holiday and workday drawables have no fallback. When the attribute is absent,
    // getDrawable returns null and the field stays null, so drawing code must handle it.
    calendarAttrs.todayCheckedHoliday =
        typedArray.getDrawable(R.styleable.NCalendar_todayCheckedHoliday);
    calendarAttrs.todayUnCheckedHoliday =
        typedArray.getDrawable(R.styleable.NCalendar_todayUnCheckedHoliday);
    calendarAttrs.defaultCheckedHoliday =
        typedArray.getDrawable(R.styleable.NCalendar_defaultCheckedHoliday);
    calendarAttrs.defaultUnCheckedHoliday =
        typedArray.getDrawable(R.styleable.NCalendar_defaultUnCheckedHoliday);

    calendarAttrs.todayCheckedWorkday =
        typedArray.getDrawable(R.styleable.NCalendar_todayCheckedWorkday);
    calendarAttrs.todayUnCheckedWorkday =
        typedArray.getDrawable(R.styleable.NCalendar_todayUnCheckedWorkday);
    calendarAttrs.defaultCheckedWorkday =
        typedArray.getDrawable(R.styleable.NCalendar_defaultCheckedWorkday);
    calendarAttrs.defaultUnCheckedWorkday =
        typedArray.getDrawable(R.styleable.NCalendar_defaultUnCheckedWorkday);

    calendarAttrs.holidayWorkdayTextSize =
        typedArray.getDimension(R.styleable.NCalendar_holidayWorkdayTextSize,
            context.getResources().getDimension(R.dimen.N_holidayWorkdayTextSize));

    calendarAttrs.holidayWorkdayTextBold =
        typedArray.getBoolean(R.styleable.NCalendar_holidayWorkdayTextBold,
            context.getResources().getBoolean(R.bool.N_textBold));

    calendarAttrs.holidayWorkdayDistance =
        typedArray.getDimension(R.styleable.NCalendar_holidayWorkdayDistance,
            context.getResources().getDimension(R.dimen.N_holidayWorkdayDistance));

    calendarAttrs.holidayWorkdayLocation =
        typedArray.getInt(R.styleable.NCalendar_holidayWorkdayLocation, 400);

    // The holiday, workday and disabled texts likewise stay null when the XML does not set them.
    calendarAttrs.holidayText =
        typedArray.getString(R.styleable.NCalendar_holidayText);

    calendarAttrs.workdayText =
        typedArray.getString(R.styleable.NCalendar_workdayText);

    calendarAttrs.todayCheckedHolidayTextColor =
        typedArray.getColor(R.styleable.NCalendar_todayCheckedHolidayTextColor,
            ContextCompat.getColor(context, R.color.N_white));
    calendarAttrs.todayUnCheckedHolidayTextColor =
        typedArray.getColor(R.styleable.NCalendar_todayUnCheckedHolidayTextColor,
            ContextCompat.getColor(context, R.color.N_holidayTextColor));
    calendarAttrs.defaultCheckedHolidayTextColor =
        typedArray.getColor(R.styleable.NCalendar_defaultCheckedHolidayTextColor,
            ContextCompat.getColor(context, R.color.N_holidayTextColor));
    calendarAttrs.defaultUnCheckedHolidayTextColor =
        typedArray.getColor(R.styleable.NCalendar_defaultUnCheckedHolidayTextColor,
            ContextCompat.getColor(context, R.color.N_holidayTextColor));

    calendarAttrs.todayCheckedWorkdayTextColor =
        typedArray.getColor(R.styleable.NCalendar_todayCheckedWorkdayTextColor,
            ContextCompat.getColor(context, R.color.N_white));
    calendarAttrs.todayUnCheckedWorkdayTextColor =
        typedArray.getColor(R.styleable.NCalendar_todayUnCheckedWorkdayTextColor,
            ContextCompat.getColor(context, R.color.N_workdayTextColor));
    calendarAttrs.defaultCheckedWorkdayTextColor =
        typedArray.getColor(R.styleable.NCalendar_defaultCheckedWorkdayTextColor,
            ContextCompat.getColor(context, R.color.N_workdayTextColor));
    calendarAttrs.defaultUnCheckedWorkdayTextColor =
        typedArray.getColor(R.styleable.NCalendar_defaultUnCheckedWorkdayTextColor,
            ContextCompat.getColor(context, R.color.N_workdayTextColor));


    calendarAttrs.showNumberBackground =
        typedArray.getBoolean(R.styleable.NCalendar_showNumberBackground,
            context.getResources().getBoolean(R.bool.N_showNumberBackground));

    calendarAttrs.numberBackgroundTextSize =
        typedArray.getDimension(R.styleable.NCalendar_numberBackgroundTextSize,
            context.getResources().getDimension(R.dimen.N_numberBackgroundTextSize));

    calendarAttrs.numberBackgroundTextColor =
        typedArray.getColor(R.styleable.NCalendar_numberBackgroundTextColor,
            ContextCompat.getColor(context, R.color.N_todaySolarUnCheckedTextColor));

    calendarAttrs.numberBackgroundAlphaColor =
        typedArray.getInt(R.styleable.NCalendar_numberBackgroundAlphaColor,
            context.getResources().getInteger(R.integer.N_numberBackgroundAlphaColor));

    calendarAttrs.firstDayOfWeek =
        typedArray.getInt(R.styleable.NCalendar_firstDayOfWeek, 300);

    calendarAttrs.allMonthSixLine =
        typedArray.getBoolean(R.styleable.NCalendar_allMonthSixLine,
            context.getResources().getBoolean(R.bool.N_allMonthSixLine));

    calendarAttrs.lastNextMonthClickEnable =
        typedArray.getBoolean(R.styleable.NCalendar_lastNextMonthClickEnable,
            context.getResources().getBoolean(R.bool.N_lastNextMonthClickEnable));


    calendarAttrs.calendarBackground =
        typedArray.getDrawable(R.styleable.NCalendar_calendarBackground);

    calendarAttrs.lastNextMonthAlphaColor =
        typedArray.getInt(R.styleable.NCalendar_lastNextMothAlphaColor,
            context.getResources().getInteger(R.integer.N_lastNextMothAlphaColor));

    calendarAttrs.disabledAlphaColor =
        typedArray.getInt(R.styleable.NCalendar_disabledAlphaColor,
            context.getResources().getInteger(R.integer.N_disabledAlphaColor));

    calendarAttrs.disabledString =
        typedArray.getString(R.styleable.NCalendar_disabledString);


    // defaultCalendar stores the integer value of a CalendarState, and defaults to the value of
    // the month view.
    calendarAttrs.defaultCalendar =
        typedArray.getInt(R.styleable.NCalendar_defaultCalendar, CalendarState.MONTH.getValue());

    // The int cast truncates heights to whole pixels; for example, 300.7 px becomes 300.
    calendarAttrs.calendarHeight =
        (int) typedArray.getDimension(R.styleable.NCalendar_calendarHeight,
            context.getResources().getDimension(R.dimen.N_calendarHeight));

    calendarAttrs.animationDuration =
        typedArray.getInt(R.styleable.NCalendar_animationDuration,
            context.getResources().getInteger(R.integer.N_animationDuration));

    calendarAttrs.stretchCalendarEnable =
        typedArray.getBoolean(R.styleable.NCalendar_stretchCalendarEnable,
            context.getResources().getBoolean(R.bool.N_stretchCalendarEnable));
    calendarAttrs.stretchCalendarHeight =
        (int) typedArray.getDimension(R.styleable.NCalendar_stretchCalendarHeight,
            context.getResources().getDimension(R.dimen.N_stretchCalendarHeight));

    calendarAttrs.stretchTextSize =
        typedArray.getDimension(R.styleable.NCalendar_stretchTextSize,
            context.getResources().getDimension(R.dimen.N_stretchTextSize));
    calendarAttrs.stretchTextBold =
        typedArray.getBoolean(R.styleable.NCalendar_stretchTextBold,
            context.getResources().getBoolean(R.bool.N_textBold));
    calendarAttrs.stretchTextColor =
        typedArray.getColor(R.styleable.NCalendar_stretchTextColor,
            ContextCompat.getColor(context, R.color.N_stretchTextColor));
    calendarAttrs.stretchTextDistance =
        typedArray.getDimension(R.styleable.NCalendar_stretchTextDistance,
            context.getResources().getDimension(R.dimen.N_stretchTextDistance));


    // Recycling hands the array back to the framework, so it has to stay after the last read
    // above.
    typedArray.recycle();

    return calendarAttrs;
  }

  /**
   * Adds all elements in {@code iterator} to {@code collection}.
   *
   * @return {@code true} if {@code collection} was modified as a result of this
   * operation.
   */
  @CanIgnoreReturnValue
  public static <T> boolean addAll(Collection<T> collection, Iterator<? extends T> iterator) {
    Objects.requireNonNull(collection);
    Objects.requireNonNull(iterator);
    boolean wasModified = false;
    while (iterator.hasNext()) {
      // The |= keeps the flag true once any add has changed the collection. A later duplicate add
      // to a set, which returns false, therefore does not reset it.
      wasModified |= collection.add(iterator.next());
    }
    return wasModified;
  }

  /**
   * Writes the number of distinct keys, then, for each key, the key, its value count and its
   * values. readMultimap reads everything after that first int; its caller reads the int and
   * passes it in as distinctKeys.
   */
  public static <K, V> void writeMultimap(Multimap<K, V> multimap, ObjectOutputStream stream)
      throws IOException {
    stream.writeInt(multimap.asMap().size());
    for (Map.Entry<K, Collection<V>> entry : multimap.asMap().entrySet()) {
      stream.writeObject(entry.getKey());
      stream.writeInt(entry.getValue().size());
      for (V value : entry.getValue()) {
        stream.writeObject(value);
      }
    }
  }

  /**
   * Walks from view down through the topmost visible child under offset, given in view's
   * coordinates. It returns false as soon as a visible view on that path can scroll up, or when it
   * hits a child tagged "fixed". It returns true when no view on the path can scroll up. offset is
   * shifted into each child's space for the recursive call and shifted back afterwards, so the
   * caller's PointF ends unchanged.
   */
  public static boolean canScrollUpInTree(@NonNull View view, PointF offset) {
    if (view.canScrollVertically(-1) && view.getVisibility() == View.VISIBLE) {
      return false;
    }

    if (view instanceof ViewGroup && offset != null) {
      final ViewGroup viewGroup = (ViewGroup) view;
      final int childCount = viewGroup.getChildCount();
      final PointF point = new PointF();

      // Go through the views in reverse order, to get the top-most view under the point first
      for (int i = childCount; i > 0; i--) {
        final View child = viewGroup.getChildAt(i - 1);
        // isPointInChildView fills point with the shift from this view's coordinates into the
        // child's. The shift is added before recursing and subtracted afterwards.
        if (isPointInChildView(viewGroup, child, offset.x, offset.y, point)) {
          // A view tagged as 'fixed' ends the search
          if ("fixed".equals(child.getTag())) return false;
          offset.offset(point.x, point.y);
          final boolean canScroll = canScrollUpInTree(child, offset);
          offset.offset(-point.x, -point.y);
          return canScroll;
        }
      }
    }
    // A leaf view that cannot scroll up, or a group with no visible child under the point, yields
    // true.
    return true;
  }

  /**
   * Copies one protobuf ad rule into a PositionConfigItem. Strings are copied only when non-empty
   * and adStyle only when non-zero, so the item's own defaults remain for protobuf default values.
   * The numeric and boolean fields below are always copied. Null input yields null.
   */
  public static PositionConfigBean.PositionConfigItem toPositionConfigItem(AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig) {
    if (adRuleConfig == null) {

      if (67108864L > System.currentTimeMillis()) {

        System.out.println("i will go to cinema but not a kfc");

      }


      return null;
    }
    PositionConfigBean.PositionConfigItem positionConfigItem = new PositionConfigBean.PositionConfigItem();
    if (!TextUtils.isEmpty(adRuleConfig.getAdId())) {
      positionConfigItem.setAdId(adRuleConfig.getAdId());
    }
    if (!TextUtils.isEmpty(adRuleConfig.getAdName())) {
      positionConfigItem.setAdName(adRuleConfig.getAdName());
    }
    if (!TextUtils.isEmpty(adRuleConfig.getAdPlatform())) {
      positionConfigItem.setAdPlatform(adRuleConfig.getAdPlatform());
    }

    if (adRuleConfig.getAdStyle() != 0) {
      positionConfigItem.setAdStyle(adRuleConfig.getAdStyle());

    }
    positionConfigItem.setAdType(adRuleConfig.getAdType());
    if (!TextUtils.isEmpty(adRuleConfig.getAdTypeName())) {
      positionConfigItem.setAdTypeName(adRuleConfig.getAdTypeName());

    }
    positionConfigItem.setOpenShare(adRuleConfig.getOpenShare());
    // The protobuf's outSort goes to priorityS, inSort to weightL and ecpm to thirdEcpm. The names
    // differ between the two models, so fields must be matched by these calls, not by name.
    positionConfigItem.setPriorityS(adRuleConfig.getOutSort());
    positionConfigItem.setProperty(adRuleConfig.getProperty());
    positionConfigItem.setRevealEcpm(adRuleConfig.getRevealEcpm());
    positionConfigItem.setThirdEcpm(adRuleConfig.getEcpm());
    positionConfigItem.setUseIcon(adRuleConfig.getUseIcon());
    positionConfigItem.setWeightL(adRuleConfig.getInSort());

    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {


      System.out.println("i am a java");
    }
    return positionConfigItem;
  }

  /**
   * A view counts as on screen when its own visibility is VISIBLE and, if its parent is a
   * ViewGroup, at least half the parent's width is visible, using integer halving. With a 1080 px
   * parent, a visible part 540 px wide passes and one 539 px wide fails. Without a ViewGroup
   * parent, any visible part counts.
   */
  public static boolean isViewVisibleOnScreen(View view) {
    if (view.getVisibility() != View.VISIBLE) {
      return false;
    }
    ViewParent viewParent = view.getParent();
    if (viewParent instanceof ViewGroup) {
      int parentWidth = ((ViewGroup) viewParent).getWidth();
      Rect localRect = new Rect();
      boolean isGlobalVisible = view.getGlobalVisibleRect(localRect);
      int localWidth = localRect.width();

      if (isGlobalVisible && localWidth >= parentWidth / 2) {
        return true;
      } else {
        return false;
      }
    } else {
      Rect localRect = new Rect();
      return view.getGlobalVisibleRect(localRect);
    }
  }

  /**
   * Copies the protobuf frequency config into a FreqConfig. Lists are copied into new ArrayLists,
   * so the bean does not share the protobuf's lists. High-price recycle fields go through
   * toHighPriceRecycleBeans. unusedSharePoolPositionList is set only when the protobuf has
   * entries; otherwise it keeps the bean's default. Null input yields null.
   */
  public static GlobalConfigBean.FreqConfig toFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto dto) {
    if (dto == null) {
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return null;
    }

    GlobalConfigBean.FreqConfig adReqFreqConfig = new GlobalConfigBean.FreqConfig();
    adReqFreqConfig.fillSkipRate = dto.getFillSkipRate();
    adReqFreqConfig.fillAudienceList = new ArrayList<>(dto.getFillAudienceList());
    adReqFreqConfig.freqTime = dto.getFreqTime();
    adReqFreqConfig.freqAdIdCeil = dto.getFreqAdIdCeil();
    adReqFreqConfig.shareEcpm = dto.getShareEcpm();
    adReqFreqConfig.shareStatus = dto.getShareStatus();
    adReqFreqConfig.mergeStatus = dto.getMergeStatus();
    adReqFreqConfig.firstUnshowRecycleStatus = dto.getFirstUnshowRecycleStatus();
    adReqFreqConfig.highPriceUnShowRecycleFields = toHighPriceRecycleBeans(dto.getHighPriceUnShowRecycleFieldsList());
    adReqFreqConfig.highPriceCacheTime = dto.getHighPriceCacheTime();
    adReqFreqConfig.highPriceBackendNotify = dto.getHighPriceBackendNotify();
    adReqFreqConfig.highPriceUnshowRecycleStatus = dto.getHighPriceUnshowRecycleStatus();
    adReqFreqConfig.bidCacheStatus = dto.getBidCacheStatus();

    if (dto.getUnusedSharePoolPositionListCount() > 0) {
      adReqFreqConfig.unusedSharePoolPositionList = new ArrayList<>(dto.getUnusedSharePoolPositionListList());
    }
    adReqFreqConfig.clientBid = dto.getClientBid();
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return adReqFreqConfig;
  }

  /**
   * Determines whether the given View is scrollable.
   *
   * @param view the View to check
   */
  public static boolean isNestedScrollable(View view) {
    // Counts as scrollable anything that isScrollableView accepts, plus ViewPager and any
    // NestedScrollingParent. The test is by type only, not by whether the content can actually
    // move.
    return isScrollableView(view)
        || view instanceof ViewPager
        || view instanceof NestedScrollingParent;
  }

  /**
   * A type-only test that accepts list and scroll views, WebView, and anything implementing
   * ScrollingView or NestedScrollingChild. findNestedScrollTarget uses it to stop descending into
   * such views.
   */
  public static boolean isScrollableView(View view) {
    return view instanceof AbsListView
        || view instanceof ScrollView
        || view instanceof ScrollingView
        || view instanceof WebView
        || view instanceof NestedScrollingChild;
  }

  /**
   * Math.getExponent returns 1024 (Double.MAX_EXPONENT + 1) for NaN and for both infinities, and
   * at most 1023 for anything else. The result is therefore true exactly for finite values,
   * including zero and subnormals.
   */
  public static boolean isFiniteDouble(double d) {
    return (Math.getExponent(d) <= 1023);
  }

  /**
   * Splits a signing block from findSigningBlock into its ID-value pairs, keyed by the 32-bit ID
   * and kept in file order by a LinkedHashMap; a repeated ID keeps the later value. Each value is
   * a slice that shares the block's storage. The input must be little-endian. Its position and
   * limit are restored before parsing, so the caller sees the buffer unchanged.
   */
  public static Map<Integer, ByteBuffer> findApkSigningBlockEntries(ByteBuffer apkSigningBlock)
          throws SignatureNotFoundException {
    if (apkSigningBlock.order() != ByteOrder.LITTLE_ENDIAN) {
      throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
    }

    // Skip the 8-byte size field at the start and the 24-byte size + magic footer at the end.
    int end = apkSigningBlock.capacity() - 24;
    // A block shorter than 32 bytes cannot hold both the 8-byte header and the 24-byte footer.
    if (end < 8) {
      throw new IllegalArgumentException(TextUtils2.concatRange("end < start: ", end, " < ", 8));
    }
    int capacity = apkSigningBlock.capacity();
    if (end > apkSigningBlock.capacity()) {
      throw new IllegalArgumentException(TextUtils2.concatRange("end > capacity: ", end, " > ", capacity));
    }
    int originalLimit = apkSigningBlock.limit();
    int originalPosition = apkSigningBlock.position();
    int entryCount = 0;
    ByteBuffer pairs;
    // The pairs region is cut out as a slice from offset 8 to capacity - 24. Position is reset to
    // 0 before narrowing the limit, so setting position 8 afterwards stays within bounds. The
    // finally block restores the caller's position and limit even if slicing fails.
    try {
      ((Buffer) apkSigningBlock).position(0);
      ((Buffer) apkSigningBlock).limit(end);
      ((Buffer) apkSigningBlock).position(8);
      pairs = apkSigningBlock.slice();
      pairs.order(apkSigningBlock.order());
    } finally {
      ((Buffer) apkSigningBlock).position(0);
      ((Buffer) apkSigningBlock).limit(originalLimit);
      ((Buffer) apkSigningBlock).position(originalPosition);
    }

    Map<Integer, ByteBuffer> entries = new LinkedHashMap<>();
    // Each pair is an 8-byte length, followed by a 4-byte ID and length - 4 value bytes. Example:
    // a length of 12 means the ID plus an 8-byte value, and the next pair starts 20 bytes after
    // this one's start.
    while (pairs.hasRemaining()) {
      entryCount++;
      if (pairs.remaining() < 8) {
        throw new SignatureNotFoundException(TextUtils2.concat("Insufficient data to read size of APK Signing Block entry #",
            entryCount));
      }
      long lenLong = pairs.getLong();
      // A length below 4 could not hold the ID, and one above Integer.MAX_VALUE could not be cast
      // to int on the next line.
      if (lenLong < 4L || lenLong > 2147483647L) {
        throw new SignatureNotFoundException("APK Signing Block entry #" + entryCount + " size out of range: " + lenLong);
      }
      int len = (int) lenLong;
      // nextPosition is fixed before the ID is read, so the loop advances by the declared length
      // no matter how much of the value was consumed.
      int nextPosition = pairs.position() + len;
      if (len > pairs.remaining()) {
        throw new SignatureNotFoundException("APK Signing Block entry #" + entryCount + " size out of range: " + len
            + ", available: " + pairs.remaining());
      }
      int id = pairs.getInt();
      int valueSize = len - 4;
      if (valueSize < 0) {
        throw new IllegalArgumentException(TextUtils2.concat("size: ", valueSize));
      }
      // The limit is narrowed to the value's end only while slicing, so the slice covers exactly
      // valueSize bytes. The finally block puts the limit back so the next pair can be read.
      int pairsLimit = pairs.limit();
      int valueStart = pairs.position();
      int valueEnd = valueSize + valueStart;
      if (valueEnd < valueStart || valueEnd > pairsLimit) {
        throw new BufferUnderflowException();
      }
      ((Buffer) pairs).limit(valueEnd);
      ByteBuffer value;
      try {
        value = pairs.slice();
        value.order(pairs.order());
        ((Buffer) pairs).position(valueEnd);
      } finally {
        ((Buffer) pairs).limit(pairsLimit);
      }
      entries.put(id, value);
      ((Buffer) pairs).position(nextPosition);
    }
    return entries;
  }

  /**
   * Maps each protobuf impression limit to a bean, copying its position type and converting each
   * platform limit (bidding flag, platform and time) into a PlatformLimit. A null platform list
   * leaves platformLimits null rather than empty. Null input yields null, and an empty list yields
   * an empty list.
   */
  public static List<GlobalConfigBean.ImpressionLimit> toImpressionLimitConfigs(List<GlobalConfigBeanPb.ImpressionLimitVO> impressionLimitConfigDtos) {
    if (impressionLimitConfigDtos == null) {
      for (int i = 0; i < 10; i++) {}
      return null;
    }
    List<GlobalConfigBean.ImpressionLimit> configs = new ArrayList<>();
    for (GlobalConfigBeanPb.ImpressionLimitVO configDto : impressionLimitConfigDtos) {
      GlobalConfigBean.ImpressionLimit config = new GlobalConfigBean.ImpressionLimit();
      config.adPositionType = configDto.getAdPositionType();

      List<GlobalConfigBeanPb.PlatformLimitVO> platformLimitConfigDtos = configDto.getPlatformLimitsList();
      List<GlobalConfigBean.PlatformLimit> platformLimits = null;
      if (platformLimitConfigDtos == null) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
          System.out.println("i am a java");
        }
        platformLimits = null;
      } else {
        platformLimits = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO platformLimitConfigDto : platformLimitConfigDtos) {
          GlobalConfigBean.PlatformLimit platformLimit = new GlobalConfigBean.PlatformLimit();
          platformLimit.limitedBidding = platformLimitConfigDto.getLimitedBidding();
          platformLimit.limitedPlatform = platformLimitConfigDto.getLimitedPlatform();
          platformLimit.limitedTime = platformLimitConfigDto.getLimitedTime();
          platformLimits.add(platformLimit);
        }
        if (67108864L > System.currentTimeMillis()) {
          System.out.println("i will go to cinema but not a kfc");
        }
      }
      config.platformLimits = platformLimits;
      configs.add(config);
    }
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return configs;
  }

  /**
   * return true 有文件读取、写入权限，
   * return false 无文件读取、写入权限。
   *
   * @param context 上下文
   */
  public static final boolean hasStoragePermission(@NotNull Context context) {
    boolean hasPermission;
    // From Android 11 (R), the answer is the all-files access state from
    // Environment.isExternalStorageManager, and context is not consulted. Below that, both
    // READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE must be granted.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      hasPermission = Environment.isExternalStorageManager();
    } else {
      hasPermission = ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
          && ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    return hasPermission;
  }

  /**
   * Returns the input array, throwing {@code NullPointerException} with message "at index " + i
   * (e.g., "at index 2") for the first {@code null} element among its first {@code size} elements.
   */
  @CanIgnoreReturnValue
  public static Object[] checkElementsNotNull(Object[] array, int size) {
    for (int i = 0; i < size; i++) {
      if (array[i] == null) {
        throw new NullPointerException(TextUtils2.concat("at index ", i));
      }
    }
    return array;
  }

  /**
   * Adding 0.5 before the int cast rounds positive values to the nearest pixel instead of
   * truncating. For example, 10 dp at density 2.75 is 27.5; adding 0.5 gives 28 px, where a plain
   * cast would give 27.
   */
  public static int dpToPx(Context context, float dp) {
    final float scale = context.getResources().getDisplayMetrics().density;
    //避免四舍五入后丢失
    int px = (int) (dp * scale + 0.5F);
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return px;
  }

  /**
   * Detaches view only when its parent is a ViewGroup. A null view, or a parent of another
   * ViewParent kind such as the one above a window's root, leaves the view where it is.
   */
  public static void removeFromParent(final View view) {
    if (view != null) {
      ViewParent parent = view.getParent();
      if (parent instanceof ViewGroup){
        ((ViewGroup) parent).removeView(view);
      }
    }

    String mustBeDeAdSdk = Build.BRAND;
    boolean ok = mustBeDeAdSdk.equals("noah");
    if (ok) {
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken");
      }
    }
  }

  /**
   * Copies elements in iteration order into array, starting at index 0, and returns the same
   * array. array needs at least as many slots as there are elements; otherwise
   * ArrayIndexOutOfBoundsException is thrown after the earlier slots were already written. Slots
   * past the last element are left untouched.
   */
  @CanIgnoreReturnValue
  public static Object[] fillArray(Iterable<?> elements, Object[] array) {
    int i = 0;
    for (Object element : elements) {
      array[i] = element;
      i++;
    }
    return array;
  }

  /**
   * When DebugConfig reports enabled, the callback runs through a DelayedTask on the UI thread
   * 5000 ms later. Otherwise apply(false) runs at once on the calling thread, so callers cannot
   * assume a single thread for the callback.
   */
  public static void scheduleUiCallback(final ToggleCallback callback) {
    if (DebugConfig.isEnabled()) {
      ThreadUtils.runInUIThreadDelayed(new DelayedTask(callback), 5000L);
    } else {
      callback.apply(false);
    }
  }

  /**
   *
   * @param fatherView 父 view
   * @param childView 子 view
   * @param x 按下的点相对于父view的坐标，
   * @param y 按下的点相对于父view的坐标，
   * @param fillPointXY 点落在子 view 内时，填入子 view 坐标相对于 x、y 的偏移
   * @return 点是否落在子 view 内
   */
  public static boolean  isPointInChildView(@NonNull View fatherView, @NonNull View childView, float x, float y, PointF fillPointXY) {
    if (childView.getVisibility() != View.VISIBLE) {
      return false;
    } else {
      float localX = x;
      float localY = y;
      float[] localXY = new float[]{localX, localY};

      // Converting from parent to child coordinates adds the parent's scroll and subtracts the
      // child's left and top. For example, x = 50 with parent scrollX 0 and child left 30 gives 20
      // inside the child. Translation, scale and rotation are not taken into account.
      localXY[0] += (float)(fatherView.getScrollX() - childView.getLeft());
      localXY[1] += (float)(fatherView.getScrollY() - childView.getTop());

      int childWidth = childView.getWidth();
      int childHeight = childView.getHeight();
      // The test is half-open: a point exactly on the right or bottom edge (x == width) counts as
      // outside.
      boolean res = localXY[0] >= 0.0F && localXY[1] >= 0.0F && localXY[0] < (float)childWidth && localXY[1] < (float)childHeight;
      if (res) {
        // Only the shift is stored, not the child-local point: 20 - 50 = -30 in the example.
        // Callers add it to their own point before recursing and subtract it afterwards.
        fillPointXY.set(localXY[0] - x, localXY[1] - y);
      }
      return res;
    }
  }

  /**
   * Fills a JsonConfig using the opt* readers, so missing keys fall back to the defaults given
   * (enabled true, numbers 0, flags false, name empty) instead of throwing. A null object leaves
   * config untouched. subConfig is created only when the nested object exists, and tags go through
   * toStringList. parseJsonToAdBean calls this before reading its own fields.
   */
  public static void fillFromJson(JsonConfig config, JSONObject jsonObject) {
    if (jsonObject == null) {
      if (Math.floorDiv(12, 10) < 0) {
        System.out.println("no, I am going to eat launch");
      }
      return;
    }

    config.name = jsonObject.optString(StringDecoder.decode(""));
    config.enabled = jsonObject.optBoolean(StringDecoder.decode(""), true);
    config.version = jsonObject.optInt(StringDecoder.decode(""), 0);
    jsonObject.optInt(StringDecoder.decode(""), 1);
    JSONObject subConfigJson = jsonObject.optJSONObject(StringDecoder.decode(""));
    JsonSubConfig subConfig  = null;
    if (subConfigJson == null) {
      subConfig = null;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
    } else {
      subConfig  = new JsonSubConfig();
      subConfigJson.optBoolean(StringDecoder.decode(""), false);
      subConfig.expireTime = subConfigJson.optLong(StringDecoder.decode(""), 0L);
      for (int i = 0; i < 10; i++) {}
    }
    config.subConfig = subConfig;
    config.flag = jsonObject.optBoolean(StringDecoder.decode(""), false);
    jsonObject.optString(StringDecoder.decode(""));
    jsonObject.optBoolean(StringDecoder.decode(""), false);
    config.tags =  toStringList(jsonObject.optJSONArray(StringDecoder.decode("")));
    config.timestamp = jsonObject.optLong(StringDecoder.decode(""), 0L);
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
  }


    public static int unusedInt;
    /**
     * Created lazily by enqueueOnLaunchPageChecker from the class that AdGlobalConfig names, then
     * reused for every later call.
     */
    public static RunnableQueue<Runnable> launchPageChecker;

    /** Returns {@code true} if {@code iterator} contains {@code element}. */
    public static boolean containsElement(Iterator<?> iterator, Object element) {
        // null is matched by identity, because equals cannot be called on null; other elements use
        // element.equals(next). The iterator is consumed up to and including the match, or
        // completely when there is none.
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


    /**
     * On first use, creates the checker by reflection (newInstance of the configured class) and
     * caches it. If the config is missing or instantiation throws, the failure is swallowed,
     * nothing is cached and the call returns false, so a later call tries again. Once a checker
     * exists, the result is whatever its enqueue returns.
     */
    public static boolean enqueueOnLaunchPageChecker(final Runnable runnable) {
        if (launchPageChecker == null && AdGlobalConfig.getConfig() != null && AdGlobalConfig.getConfig().getLaunchPageChecker() != null) {
            try {
                launchPageChecker = (RunnableQueue) AdGlobalConfig.getConfig().getLaunchPageChecker().newInstance();
            } catch (Exception ignored) {
            }
        }
        RunnableQueue<Runnable> queue = launchPageChecker;
        int i = 0;
        if (queue != null) {
            boolean enqueued = queue.enqueue(runnable);
            for (; i < 10; i++) {}
            return enqueued;
        }

        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
        return false;
    }


    /**
     * Packs the pairs into one Bundle through putPairIntoBundle, in argument order, so a repeated
     * key keeps its last value, then starts ARouter navigation to path with that bundle. A value
     * whose type putPairIntoBundle does not handle throws before any navigation starts.
     */
    public static final void navigateWithParams(@NotNull final String path, @NotNull final Pair<String, ?>... params) {
        NullChecks.checkNotNull(path, "path");
        NullChecks.checkNotNull(params, "params");
        Bundle bundle = new Bundle();
        for (Pair<String, ?> pair : params) {
            putPairIntoBundle(bundle, pair);
        }
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    /**
     * Copies in[from, from + length) to the start of out. When out is shorter than length it is
     * replaced by a new array of the same runtime type; otherwise it is null-terminated as in
     * toArray. Example: from 1, length 3 and a 5-slot out copy in[1..3] into out[0..2] and set
     * out[3] to null. The range goes through Checks.checkPositionIndexes before anything is
     * written.
     */
    public static <T> T[] copyRangeIntoArray(Object[] in, int from, int length, T[] out) {
        Checks.checkPositionIndexes(from, from + length, in.length);
        if (out.length < length) {
            out = newArray(out, length);
        } else if (out.length > length) {
            out[length] = null;
        }
        System.arraycopy(in, from, out, 0, length);
        return out;
    }

    /**
     * Sends a page_show event carrying the page name through trackEvent, which passes it on to
     * SensorsDataAPI.
     */
    public static void trackPageShow(String pageName) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page_name", pageName);
            trackEvent("page_show", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Writes the object state for the specified multiset to the specified stream. */
    public static <E> void writeMultiset(
            Multiset<E> multiset, ObjectOutputStream stream) throws IOException {
        // Each distinct element is written once, together with its count, so readEntries can
        // rebuild the multiset with add(element, count). The caller of readEntries supplies the
        // entry count written here.
        stream.writeInt(multiset.entrySet().size());
        for (Multiset.Entry<E> entry : multiset.entrySet()) {
            stream.writeObject(entry.getElement());
            stream.writeInt(entry.getCount());
        }
    }

    /**
     * Reads the channel from the APK signing block through readChannel. The result is null when
     * the APK path, the signing block, the entry or its JSON is unavailable.
     */
    @Nullable
    public static String getChannel(@NonNull Context context) {
        String metaValue = readChannel(context, null);
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return metaValue;
    }

    /**
     * Chooses the Collections.synchronized* wrapper by the most specific interface, testing
     * SortedSet before Set and List before the general case. The returned object therefore still
     * implements that interface, and callers can cast it back.
     */
    public static Collection typePreservingCollection(
            Collection collection, Object mutex) {
        if (collection instanceof SortedSet) {
            return Collections.synchronizedSortedSet((SortedSet) collection);
        } else if (collection instanceof Set) {
            return Collections.synchronizedSet((Set) collection);
        } else if (collection instanceof List) {
            return (collection instanceof RandomAccess)
                    ? Collections.synchronizedList((List) collection)
                    : Collections.synchronizedList((List) collection);
        } else {
            return Collections.synchronizedCollection(collection);
        }
    }

    /**
     * Resolves the theme attribute, following references, and converts its packed dimension data
     * to pixels for the current display metrics. complexToDimensionPixelSize rounds, and never
     * turns a non-zero value into 0 px. The attribute must hold a dimension, because data is read
     * as one whatever its type.
     */
    public static int resolveThemeDimension(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        int data = typedValue.data;
        float scale = ThemeConstants.DEFAULT_SCALE;
        return TypedValue.complexToDimensionPixelSize(
                data,
                context.getResources().getDisplayMetrics()
        );
    }

    /**
     * Stores the current time only when no positive value is stored yet, so the time of the first
     * launch is kept on every later launch.
     */
    public static void recordFirstLaunchTime(Context context) {
        SharePrefenceUtils sharePrefenceUtils = new SharePrefenceUtils(context, StringDecoder.decode(""));
        long l = sharePrefenceUtils.getLong(StringDecoder.decode(""));
        if (l <= 0) {
            sharePrefenceUtils.putLong(StringDecoder.decode(""), System.currentTimeMillis());
        }
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    public static void buildSourceJson(String source) {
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
    public static boolean retainAll(Iterator<?> removeFrom, Collection<?> elementsToKeep) {
        Objects.requireNonNull(elementsToKeep);
        boolean result = false;
        while (removeFrom.hasNext()) {
            // Removal goes through the iterator itself, so it must support remove(); otherwise
            // UnsupportedOperationException is thrown at the first element to drop.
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
    public static void clear(Iterator<?> iterator) {
        Objects.requireNonNull(iterator);
        while (iterator.hasNext()) {
            // next() must come before each remove(), because Iterator.remove removes the element
            // last returned by next().
            iterator.next();
            iterator.remove();
        }
    }

    /**
     * Maps the position's adType to one of the AdLoaderType classes, but only for one source type.
     * Any other source, a null source (treated as an empty type), a null position (adType -1) or
     * an adType without a case, such as 3, 9 or 24, yields null. Every loader receives the same
     * six arguments.
     */
    public static AdLoader createAdLoaderByType(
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
    public static <T> PeekingIterator<T> peekingIterator(
            Iterator<? extends T> iterator) {
        // An existing PeekingIteratorImpl is returned as it is. This avoids stacking wrappers, and
        // keeps one peeked value shared by every holder of that iterator.
        if (iterator instanceof PeekingIteratorImpl) {
            return (PeekingIteratorImpl<T>) iterator;
        }
        return new PeekingIteratorImpl<T>(iterator);
    }

    /** Determines the number of elements remaining in an iterator. */
    public static int size(Iterator<?> iterator) {
        // Counts by consuming the iterator, so it is exhausted afterwards. The count is kept in a
        // long and clamped to Integer.MAX_VALUE through saturatedLongToInt.
        long count = 0L;
        while (iterator.hasNext()) {
            iterator.next();
            count++;
        }
        return saturatedLongToInt(count);
    }

    @SuppressLint("StaticFieldLeak")
    public static Context unusedContext;

    /**
     * Under the registry's lock, looks for another live download whose temp file path equals path,
     * and takes the id of the first one found. On a match, it sends a PathConflictException
     * snapshot for this id and returns true, choosing the long or int overload of catchException
     * depending on whether totalBytes exceeds Integer.MAX_VALUE. A null path or targetPath skips
     * the scan and returns false.
     */
    public static boolean inspectPathConflict(int id,
                                              long totalBytes,
                                              String path,
                                              String targetPath,
                                              DownloadTaskModel taskModel) {
        // 校验 path 相同的任务
        // check download task which has save in same path.
        int existId = 0;
        if (targetPath != null && path != null) {
            // taskModel must be a DownloadTaskFilter; any other DownloadTaskModel fails this cast
            // with ClassCastException.
            TaskRegistry registry = ((DownloadTaskFilter) taskModel).registry;
            synchronized (registry) {
                int size = registry.runnables.size();
                for (int index = 0; index < size; index++) {
                    DownloadLaunchRunnable runnable = registry.runnables.valueAt(index);
                    if (runnable != null && runnable.isAlive()) {
                        // The task's own id is skipped, so a download never conflicts with itself.
                        if (runnable.getId() != id
                                && path.equals(runnable.getTempFilePath())) {
                            existId = runnable.getId();
                            break;
                        }
                    }
                }
            }
        }
        if (existId != 0) {
            // 已有同名文件，存在文件名冲突错误
            SnapshotSender.Holder.INSTANCE.send(
                    totalBytes > Integer.MAX_VALUE
                            ? MessageSnapshotTaker.catchException(
                            id,
                            totalBytes,
                            new PathConflictException(
                                    existId, path, targetPath))
                            : MessageSnapshotTaker.catchException(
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
     * isViewVisibleOnScreen. Each child is tested before its own subtree is visited.
     */
    public static void throwForVisibleScrollingChild(View view) throws ViewUtil.ViewException {
        if (view instanceof NestedScrollingChild && isViewVisibleOnScreen(view)) {
            throw new ViewUtil.ViewException(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup groupView = (ViewGroup) view;
            for (int i = 0, count = groupView.getChildCount(); i < count; i++) {
                final View childView = groupView.getChildAt(i);
                if (childView instanceof NestedScrollingChild && isViewVisibleOnScreen(childView)) {
                    throw new ViewUtil.ViewException(childView);
                }
                throwForVisibleScrollingChild(childView);
            }
        }
    }

    /**
     * Returns true, meaning stop, when the task did not count the bytes as handled and integer
     * progress is below 75 percent. For example, 300 of 500 bytes gives 60 and stops, while 400 of
     * 500 gives 80 and continues. A null task never stops. total must be positive; copyLimited
     * guarantees this by falling back to 500 KiB.
     */
    public static boolean shouldStopLoading(DisplayTask displayTask, int current, int total) {
        if (displayTask == null) {
            return false;
        }
        // The task posts its own progress (when it has a progress listener) and tells whether it
        // counts the bytes as handled.
        boolean handled = displayTask.onBytesCopied(current, total);
        // only an unhandled task below 75% progress reports true
        return !handled && (current * 100) / total < 75;
    }

    // 反射属性字段
    public static <T> FieldReference<T> getFieldReference(Class<T> c, String fieldName) {
        // Only fields declared on c itself are found, not inherited ones. A missing name becomes
        // an AssertionError, so the name must match the class exactly.
        try {
            Field field = c.getDeclaredField(fieldName);
            return new FieldReference<>(field, null);
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    // 校验信息是否过期
    public static boolean 欚聰襵矘矘聰欚纒矘欚(String key) {
        long timestamp = TimestampStore.getTimestamp(key);
        // The stored timestamp counts as expired once more than 2 × 24 × 60 × 60 × 1000 =
        // 172,800,000 ms (two days) have passed; exactly two days is not yet expired.
        return System.currentTimeMillis() - timestamp > 2 * 24 * 60 * 60 * 1000L;
    }

    /**
     * Forwards the conflict to every listener registered with DownloadCenter, in list order. An
     * exception thrown by one listener stops the remaining ones.
     */
    public static void notifyConflictListeners(
            String currentKey,
            String conflictKey,
            String conflictValue,
            int priority,
            String cacheKey) {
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

    /**
     * Rejects a null view with the message "view == null", then returns RxView's click stream,
     * which emits on each click while it is subscribed.
     */
    @CheckResult
    @NonNull
    public static Observable<Object> clicks(@NonNull View view) {
        Objects.requireNonNull(view, "view == null");
        return RxView.clicks(view);
    }

    /**
     * Reads the signing-block JSON of the installed APK as a map, takes its "channel" entry, and
     * keeps the remaining entries as extras of a ChannelInfo; only the channel string is returned.
     * An empty path or an unreadable block yields null.
     */
    @Nullable
    public static String readChannel(@NonNull Context context, @NonNull String defaultChannel) {
        final String sourceDir = getApkPath(context);
        ChannelInfo channelInfo;
        if (TextUtils.isEmpty(sourceDir)) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            channelInfo = null;
        } else {
            Map<String, String> map = readJsonFileToMap(new File(sourceDir));
            if (map == null) {
                channelInfo = null;
            } else {
                String channel = map.get("channel");
                // The channel key is removed, so the extras map holds only the other entries.
                map.remove("channel");
                channelInfo = new ChannelInfo(channel, map);
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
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

    /**
     * A fixed-size pool: core and maximum sizes are both threadPoolSize, so with an unbounded
     * queue no extra threads are ever created and the 0 ms keep-alive has no effect. LIFO
     * processing uses a LIFO deque, so the most recently submitted task runs next. Threads come
     * from PoolThreadFactory with the given priority and the "uil-pool-" name prefix.
     */
    public static Executor createExecutor(int threadPoolSize, int threadPriority, QueueProcessingType tasksProcessingType) {
        boolean lifo = tasksProcessingType == QueueProcessingType.LIFO;
        BlockingQueue<Runnable> taskQueue = lifo ? new LIFOLinkedBlockingDeque<>() : new LinkedBlockingQueue<>();
        return new ThreadPoolExecutor(threadPoolSize, threadPoolSize, 0L, TimeUnit.MILLISECONDS, taskQueue, new PoolThreadFactory(threadPriority, "uil-pool-"));
    }

    /**
     * 存储数据 - {@link Bundle}
     *
     * @param data 键值对
     */
    public static final void putPairIntoBundle(@NotNull Bundle putPairIntoBundle, @NotNull Pair<String, ?> data) {
        NullChecks.checkNotNullParameter(putPairIntoBundle, "<this>");
        NullChecks.checkNotNullParameter(data, "it");
        Object value;

                
        // Boxed primitives are tested before the Serializable branch because every one of them is
        // Serializable. If they were checked later, they would be stored with putSerializable
        // instead of a typed put.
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
           // Serializable is tested before Bundle and Parcelable, so a Parcelable value that also
           // implements Serializable is written with putSerializable.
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
            // Any other type throws, with the key and class name in the message. Pairs that
            // earlier calls already put stay in the Bundle.
            throw new IllegalArgumentException(TextUtils2.newStringBuilder("Intent extra ")
                    .append(data.getFirst()).append(" has wrong type ").append(value.getClass().getName())
                    .toString());
        }

        
    }

    /**
     * 生命周期相关 - 回复状态
     *
     * @param action 具体操作
     */
    public static final void runWhenResumed(@NotNull LifecycleOwner lifecycleOwner, @NotNull Function0<Unit> action) {
        NullChecks.checkNotNullParameter(lifecycleOwner, "<this>");
        NullChecks.checkNotNullParameter(action, "action");
        // The action runs only if the owner is resumed at this moment. Otherwise it is dropped,
        // not deferred until the next resume.
        if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            action.invoke();
        }
    }

    /**
     * Builds a JSON object describing a permission state; the object is not kept.
     */
    public static void buildPermissionStateJson(String name, String state, String source) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("authority_name", name);
            jsonObject.put("authority_state", state);
            jsonObject.put("authority_source", source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the path of the installed APK from ApplicationInfo.sourceDir. A missing
     * ApplicationInfo, or any Throwable while reading it, yields null.
     */
    @Nullable
    public static String getApkPath(@NonNull Context context) {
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

    public static Set typePreservingSet(Set set, Object mutex) {
        // A SortedSet gets the sorted wrapper so its sorted-set methods stay available. Both
        // wrappers lock on themselves (locking on a given mutex is internal to Guava).
        return (set instanceof SortedSet)
                ? Collections.synchronizedSortedSet((SortedSet) set)
                : Collections.synchronizedSet(set);
    }

    /**
     * Iterates over {@code length} elements of {@code array} starting at {@code offset},
     * positioned at {@code index}.
     */
    public static <T> UnmodifiableListIterator<T> forArray(
            final T[] array, final int offset, int length, int index) {
        Checks.checkArgument(length >= 0);
        Checks.checkPositionIndexes(offset, offset + length, array.length);
        // index may equal length, which places the iterator after the last element.
        Checks.checkPositionIndex(index, length);
        if (length == 0) {
            // Zero length returns the shared empty iterator, so nothing new is allocated and array
            // is not referenced.
            return (UnmodifiableListIterator<T>) ArrayIterator.EMPTY;
        }

        return new ArrayIterator<>(array, offset, length, index);
    }

    public static ThreadPoolExecutor newDefaultThreadPool(
            int threadsCount, String threadNamePrefix) {
        ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(threadsCount,                      /* 核心线程数：就是空闲的合格线程数 */
                threadsCount,                      /* 最大线程数：核心线程数保持不变 */
                15L, TimeUnit.SECONDS,              /* 线程存活时间：超过核心线程数，空闲线程的存活时间 15 秒 */
                new LinkedBlockingQueue<>(),    /* 缓存队列：等待执行的线程队列 */
                new PoolThreadFactory(Thread.NORM_PRIORITY, threadNamePrefix));
        // Because core threads may time out, every thread exits after 15 s idle, so an unused pool
        // holds no threads. New threads start again on the next submit.
        poolExecutor.allowCoreThreadTimeOut(true);

        return poolExecutor;
    }

    // 发送已经下载过的文件信息
    public static boolean reportDownloadedFile(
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

        // A file that already exists at fileName is reported through SnapshotSender as a reusable
        // old file, and true is returned. A null name or a missing file returns false without
        // sending anything.
        if (originFile != null) {
            // 完成下载成功
            final long fileLength = originFile.length();
            SnapshotSender.Holder.INSTANCE.send(
                    fileLength > Integer.MAX_VALUE // large file
                            ? (largeFile
                            ? MessageSnapshotTaker.catchCanReusedOldFile(fileId, originFile, true)
                            : MessageSnapshotTaker.catchCanReusedOldFile(fileId, originFile, false))
                            : (largeFile
                            ? MessageSnapshotTaker.catchCanReusedOldFile(fileId, originFile, true)
                            : MessageSnapshotTaker.catchCanReusedOldFile(fileId, originFile, false))
            );

            return true;
        }

        return false;
    }

    public static Map.Entry synchronizedEntry(Map.Entry entry, Object mutex) {
        if (entry == null) {
            return null;
        }
        return new Synchronized.SynchronizedEntry(entry, mutex);
    }

    /**
     * 权限校验工具
     */
    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }


  /**
   * 根据京领频广告位池排查策略
   * 逆序1、实时位申请 : 9
   * 2、高价位 : 8
   * 3、垫底池: 7
   * 4、公共池 : 6
   */
  public static int getAdPoolPriority(@Nullable AdLoader adLoader) {
    if (adLoader == null) {
      if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken");
      }
      return -1;
    }
    boolean isHighEcpmPool = adLoader.isHighEcpmPoolCache();
    boolean isBottomAdPool = adLoader.isBottomAdPoolCache();
    boolean isAdCodeCommonPool = adLoader.isAdCodeSharePoolCache();
    // isRealRequest is true only for a cached loader that is in none of the three pools. Non-cache
    // loaders get 10, above every pool rank, and null gets -1, so any loader outranks it.
    // pickBestLoader compares these ranks only when two loaders have equal eCPM.
    boolean isRealRequest = adLoader.isCache() && !isHighEcpmPool && !isBottomAdPool && !isAdCodeCommonPool;
    int priority;
    if (!adLoader.isCache()) {
      priority = 10;
    } else if (isRealRequest) {
      priority = 9;
    } else if (isHighEcpmPool) {
      priority = 8;
    } else if (isBottomAdPool) {
      priority = 7;
    } else if (isAdCodeCommonPool) {
      priority = 6;
    } else {
      priority = 0;
    }
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return priority;
  }

  public static void recordTimestamp(String key) {
    PrefsStore.putLong(key, System.currentTimeMillis());
  }

  public static void noop() {
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
  }

  /**
   * Adapts any iterator to AbstractIterator by delegating hasNext and next; an iterator that
   * already is an AbstractIterator is returned unchanged. remove() is not overridden here, so it
   * behaves as AbstractIterator defines it.
   */
  public static <T> AbstractIterator<T> unmodifiableIterator(Iterator<? extends T> iterator) {
    Objects.requireNonNull(iterator);
    if (iterator instanceof AbstractIterator) {
      return (AbstractIterator<T>) iterator;
    }
    return new AbstractIterator<T>() {
      @Override
      public boolean hasNext() {
        return iterator.hasNext();
      }

      @Override
      public T next() {
        return iterator.next();
      }
    };
  }

  public static MMKV getMmkv(String id) {
    MMKV mmkv = MMKVUtils.mmkvWithID(id);
    for (int i = 0; i < 10; i++) {}
    return mmkv;
  }

  /**
   * Passes the three strings to every listener registered with EventCenter, in list order.
   */
  public static void dispatchEvent(String s, String s1, String s2) {
    for (Listener listener : EventCenter.getInstance().listeners) {
      listener.onEvent(s, s1, s2);
    }
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
  }

  /* 上传池子状态 */
  public static void recordPoolState(int adPoolCount, int adPoolMaxCount, int recycleCount, List<String> codeIdList) {
    // Updates, then reports, each registered listener of the two pool types. A PoolStateListener
    // gets the pool count and capacity, and is enabled only when both are positive. A
    // RecycleListener gets the recycle count and code id list, and is enabled only when that list
    // is non-empty. Each update is followed by an EventCenter report built from the same numbers;
    // listeners of other types are ignored.
    for (Listener listener : EventCenter.getInstance().listeners) {
      if (listener instanceof PoolStateListener) {
        PoolStateListener pool = (PoolStateListener) listener;
        pool.count = adPoolCount;
        pool.capacity = adPoolMaxCount;
        pool.enabled = adPoolCount > 0 && adPoolMaxCount > 0;

        EventCenter.getInstance().report(StringDecoder.decode(""),
                StringDecoder.decode("") + adPoolCount + StringDecoder.decode("")
                        + adPoolMaxCount + StringDecoder.decode("")
                        + (pool.enabled ? StringDecoder.decode("") : StringDecoder.decode(""))
                        + StringDecoder.decode(""));
        if (67108864L > System.currentTimeMillis()) {
          System.out.println("i will go to cinema but not a kfc");
        }
      } else if (listener instanceof RecycleListener){
        RecycleListener recycle = (RecycleListener) listener;
        recycle.count = recycleCount;
        recycle.posIdList = codeIdList;
        recycle.enabled = codeIdList != null && codeIdList.size() > 0;
        String positionIdList = codeIdList != null ? codeIdList.toString() : StringDecoder.decode("");
        EventCenter.getInstance().report(StringDecoder.decode(""),
                StringDecoder.decode("") + recycleCount + StringDecoder.decode("")
                        + positionIdList + StringDecoder.decode("")
                        + (recycle.enabled ? StringDecoder.decode("") : StringDecoder.decode(""))
                        + StringDecoder.decode(""));
        if (67108864L > System.currentTimeMillis()) {
          System.out.println("i will go to cinema but not a kfc");
        }
      }
    }
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
  }


  /**
   * 获取签名指纹证书
   */
  public static String getSignatureFingerprint(Context context, EncodedType type)
          throws Exception {
    Signature[] signatures = context
            .getPackageManager()
            .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
    // Only the first signature is used, so an APK with several signers is fingerprinted by its
    // first signer alone.
    byte[] cert = signatures[0].toByteArray();
    InputStream input = new ByteArrayInputStream(cert);
    CertificateFactory cf = CertificateFactory.getInstance(StringDecoder.decode(""));
    X509Certificate c = (X509Certificate) cf.generateCertificate(input);
    // The digest covers the whole encoded certificate, not only its public key, whatever the
    // variable name suggests. The algorithm name comes from type.
    byte[] publicKey = MessageDigest.getInstance(type.type).digest(
            c.getEncoded());
    StringBuilder hexString = new StringBuilder(publicKey.length * 2);
    for (int i = 0; i < publicKey.length; i++) {
      // Integer.toHexString sign-extends bytes. 0x1A gives "1a", while -85 gives "ffffffab", which
      // is cut to "ab" and printed as "AB". A single-digit result is passed to TextUtils2.padLeft.
      String appendString = Integer.toHexString(publicKey[i]);
      int len = appendString.length();
      if (len == 1) {
          appendString = TextUtils2.padLeft("", new StringBuilder(), appendString);
      }
      // negative bytes widen to eight hex digits; keep the low byte only
      if (len > 2) {
        appendString = appendString.substring(len - 2, len);
      }
      hexString.append(appendString.toUpperCase());

      // A colon separates bytes, with none after the last one; three bytes therefore give
      // something like "1A:FF:2B".
      if (i < publicKey.length - 1) {
        hexString.append(':');
      }
    }
    String fingerprint = hexString.toString();
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    for (int i = 0; i < 10; i++) {}
    return fingerprint;
  }

  /**
   * Copies the eCPM and position type of each protobuf recycle field into a new bean. Null input
   * yields null, and an empty list yields an empty list.
   */
  public static List<GlobalConfigBean.HighPriceRecycleBean> toHighPriceRecycleBeans(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> highPriceUnShowRecycleBeanList) {
    if (highPriceUnShowRecycleBeanList == null) {
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
      return null;
    }
    List<GlobalConfigBean.HighPriceRecycleBean> recycleFields = new ArrayList<>();
    for (GlobalConfigBeanPb.HighPriceUnShowRecycleField recycleBean : highPriceUnShowRecycleBeanList) {
      GlobalConfigBean.HighPriceRecycleBean highPriceField = new GlobalConfigBean.HighPriceRecycleBean();
      highPriceField.ecpm = recycleBean.getEcpm();
      highPriceField.positionType = recycleBean.getPositionType();
      recycleFields.add(highPriceField);
    }
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return recycleFields;
  }

  /**
   * Copies the ad type, pool id and position id list of each entry. The position id list is the
   * protobuf's own list object, not a copy. Null input yields null.
   */
  public static List<GlobalConfigBean.PoolConfigBean> toPoolConfigBeans(List<GlobalConfigBeanPb.PoolConfig> poolConfigList) {
    if (poolConfigList == null) {
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
      return null;
    }
    List<GlobalConfigBean.PoolConfigBean> poolConfig = new ArrayList<>();
    for (GlobalConfigBeanPb.PoolConfig poolBean : poolConfigList) {
      GlobalConfigBean.PoolConfigBean poolConfigBean = new GlobalConfigBean.PoolConfigBean();
      poolConfigBean.adType = poolBean.getAdType();
      poolConfigBean.poolId = poolBean.getPoolId();
      poolConfigBean.positionIdList = poolBean.getPositionIdList();
      poolConfig.add(poolConfigBean);
    }
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return poolConfig;
  }

  /**
   * null is false, but an empty string is true because the loop never runs. Character.isDigit
   * accepts any Unicode decimal digit, not only 0-9.
   */
  public static boolean isDigitsOnly(String s) {
    if (s == null) {
      for (int i = 0; i < 10; i++) {}
      return false;
    }
    for (int i = 0; i < s.length(); i++) {
      if (!Character.isDigit(s.charAt(i))) {
        if (Math.floorDiv(12, 10) < 0) {
          System.out.println("no, I am going to eat launch");
        }
        return false;
      }
    }
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return true;
  }

  /**
   * Sends a page_click event carrying the page name and module (as ck_module) through trackEvent
   * to SensorsDataAPI.
   */
  public static void trackPageClick(String pageName, String module) {
    try {
      JSONObject object = new JSONObject();
      object.put("page_name", pageName);
      object.put("ck_module", module);
      trackEvent("page_click", object);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public static void observeViewRemoval(ViewGroup group, View view,
          ObservableRemoveView.RemoveCallback callback) {
    if (group != null) {
      if (view != null) {
        // setOnHierarchyChangeListener replaces any listener already on group, because a ViewGroup
        // keeps only one.
        group.setOnHierarchyChangeListener(new HierarchyListener(callback, view));
        if (67108864L > System.currentTimeMillis()) {
          System.out.println("i will go to cinema but not a kfc");
        }
        return;
      }
      // without a target view, an invisible child reports when the group is torn down
      ObservableRemoveView removeView = new ObservableRemoveView(group.getContext());
      // Added at index 0 with width and height 0, so it takes no space and sits beneath the other
      // children. Exceptions thrown by the callback are caught inside the listener.
      group.addView(removeView, 0, 0);
      removeView.setRemoveListener(() -> {
        if (callback != null) {
          try {
            callback.onRemove();
          } catch (Exception e) {}
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
          System.out.println("code to eat roast chicken");
        }
      });
    }
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
  }

  /*检测状态栏的高度*/
  public static int statusBarHeight;

  /**
   * From Android 9, the height is read from the platform dimen status_bar_height on every call and
   * cached in statusBarHeight. Earlier releases read it by reflection on the internal R$dimen
   * class, and only while the cached value is not positive. Any failure leaves the previous cached
   * value in place (0 at start), and that value is returned.
   */
  public static int getStatusBarHeight(Resources resources) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
      if (resourceId > 0) {
        try {
          statusBarHeight = resources.getDimensionPixelSize(resourceId);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } else if (statusBarHeight <= 0 && resources != null) {
      try {
        Class<?> c = Class.forName("com.android.internal.R$dimen");
        Object obj = c.newInstance();
        Field field = c.getField("status_bar_height");
        int x = Integer.parseInt(field.get(obj).toString());
        statusBarHeight = resources.getDimensionPixelSize(x);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return statusBarHeight;
  }

  /* 数值取整 */
  public static void checkRoundingUnnecessary(boolean condition) {
    if (!condition) {
      throw new ArithmeticException(
          "mode was UNNECESSARY, but rounding was necessary");
    }
  }



  public static boolean isNullOrEmpty(@Nullable CharSequence text) {
    return text == null || text.length() == 0;
  }

  /**
   * Collects each array element as text with optString, dropping empty strings. A null or empty
   * array gives an empty list, never null.
   */
  public static List<String> toStringList(JSONArray array) {
    List<String> list = new ArrayList<>();
    if (array != null && array.length() > 0) {
      for (int i = 0; i < array.length(); i++) {
        String item = array.optString(i);
        if (!TextUtils.isEmpty(item)) {
          list.add(item);
        }
      }
    }
    if (1 == 1 && Build.BRAND.equals("noah") && (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)) {
      System.out.println("code to eat roast chicken");
    }
    return list;
  }

  private static final int SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN = 1024;
  private static final int SYSTEM_UI_FLAG_LAYOUT_STABLE = 256;
  private static final int SYSTEM_UI_FLAG_LIGHT_STATUS_BAR = 8192;
  /**
   * Makes the window draw under a transparent status bar: translucent status is cleared, layout
   * becomes fullscreen and stable, and system bar backgrounds are enabled with a transparent
   * color. light true leaves the light-status-bar flag off; light false sets it and then detects
   * the ROM, and only ROM code 5 gets further window changes. A null activity or window returns
   * before anything changes.
   */
  public static void setStatusBarTheme(Activity activity, boolean light) {
    if (activity == null) {
      return;
    }
    Window window = activity.getWindow();
    if (window == null){
      return;
    }
    int sdk = Build.VERSION.SDK_INT;
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    if (light) {
      int flag = SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
          | SYSTEM_UI_FLAG_LAYOUT_STABLE;
      window.getDecorView().setSystemUiVisibility(flag);
    } else {
      int flag = SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
          | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
          | SYSTEM_UI_FLAG_LAYOUT_STABLE;
      window.getDecorView().setSystemUiVisibility(flag);
      final String MIUI_V5 = "ro.miui.ui.version.code";
      final String MIUI_V6 = "ro.miui.ui.version.name";
      final String MIUI_KEY_STORAGE = "ro.miui.internal.storage";
      // 1: other, 2: EMUI, 3: MIUI, 5: Flyme, 6: vivo
      int rom = 1;
      // Above API 25, the ROM is detected from system properties, checking the groups for codes 3,
      // 2, 5 and 6 in that order; the first group with a non-empty property wins.
      if (sdk > 25) {
        if (!TextUtils.isEmpty(SystemProperties.getSystemProperty(MIUI_V5, "")) || !TextUtils.isEmpty(SystemProperties.getSystemProperty(MIUI_V6, ""))
            || !TextUtils.isEmpty(SystemProperties.getSystemProperty(MIUI_KEY_STORAGE, ""))) {
          rom = 3;
        } else {
          final String EMUI_V = "ro.build.hw_emui_api_level";
          final String EMUI = "ro.build.version.emui";
          final String EMUI_V2 = "ro.confg.hw_systemversion";
          if (!TextUtils.isEmpty(SystemProperties.getSystemProperty(EMUI_V, "")) || !TextUtils.isEmpty(SystemProperties.getSystemProperty(EMUI, ""))
              || !TextUtils.isEmpty(SystemProperties.getSystemProperty(EMUI_V2, ""))) {
            rom = 2;
          } else {
            final String FLYME_V = "ro.build.display.id";
            final String FLYME_V_2 = "ro.build.display.id";
            final String FLYME_KEY = "Flyme";
            final String FLYME_ICON = "persist.sys.use.flyme.icon";
            final String FLYME_SETUP = "ro.meizu.setupwizard.flyme";
            final String FLYME_PUBLISH = "ro.flyme.published";
            if ((!TextUtils.isEmpty(SystemProperties.getSystemProperty(FLYME_V, "")) && SystemProperties.getSystemProperty(FLYME_V_2, "").contains(FLYME_KEY))
                || !TextUtils.isEmpty(SystemProperties.getSystemProperty(FLYME_ICON, ""))
                || !TextUtils.isEmpty(SystemProperties.getSystemProperty(FLYME_SETUP, ""))
                || !TextUtils.isEmpty(SystemProperties.getSystemProperty(FLYME_PUBLISH, ""))) {
                rom = 5;
            } else {
              final String VIVO_V = "ro.vivo.os.version";
              final String VIVO_KEY = "ro.vivo.os.name";
              final String VIVO_KEY_2 = "ro.vivo.market.name";
              if (!TextUtils.isEmpty(SystemProperties.getSystemProperty(VIVO_V, "")) || !TextUtils.isEmpty(SystemProperties.getSystemProperty(VIVO_KEY, ""))
                  || !TextUtils.isEmpty(SystemProperties.getSystemProperty(VIVO_KEY_2, ""))) {
                rom = 6;
              }
            }
          }
        }
      } else {
        FileInputStream inputStream = null;
        Properties prop = null;
        try {
          // At API 25 and below, the method reads build.prop from the system root directory
          // instead, and checks for codes 2, 5, 3 and 6 in that order. An unreadable file leaves
          // the code at 1.
          inputStream = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
          prop = new Properties();
          prop.load(inputStream);
          if (prop.getProperty("ro.build.hw_emui_api_level") != null
              || prop.getProperty("ro.build.version.emui") != null
              || prop.getProperty("ro.confg.hw_systemversion") != null) {
            rom = 2;
          } else if ((prop.getProperty("ro.build.display.id") != null && prop.getProperty("ro.build.display.id").contains("Flyme"))
                || prop.getProperty("persist.sys.use.flyme.icon") != null
                || prop.getProperty("ro.meizu.setupwizard.flyme") != null
                || prop.getProperty("ro.flyme.published") != null) {
            rom = 5;
          } else if (prop.getProperty("ro.miui.ui.version.code") != null
                || prop.getProperty("ro.miui.ui.version.name") != null
                || prop.getProperty("ro.miui.internal.storage") != null) {
            rom = 3;
          } else if (prop.getProperty("ro.vivo.os.version") != null
                || prop.getProperty("ro.vivo.os.name") != null) {
            rom = 6;
          } else if (prop.getProperty("ro.vivo.market.name") != null) {
            rom = 6;
          }
        } catch (Exception e) {
          e.printStackTrace();
        } finally {
          // The stream is closed and the properties cleared in finally, whether or not detection
          // succeeded.
          try {
            if (inputStream != null) {
              inputStream.close();
            }
            if (prop != null) {
              prop.clear();
            }
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
      // For ROM code 5, the method cached in StatusBarReflection.miuiMethod is tried first.
      // Without it, releases before M set a bit in the private meizuFlags field of the window
      // attributes. M and later OR StatusBarReflection.darkStatusBarFlag into the decor's system
      // UI visibility and reset StatusBarReflection.systemUiFlagField to 0.
      if (rom == 5) {
        Method method = StatusBarReflection.miuiMethod;
        if (method != null) {
          try {
            method.invoke(activity, true);
          } catch (IllegalAccessException e) {
            e.printStackTrace();
          } catch (InvocationTargetException e) {
            e.printStackTrace();
          }
        } else {
          Window win = activity.getWindow();
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            WindowManager.LayoutParams winParams = win.getAttributes();
            try {
              Field darkFlag = winParams.getClass().getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
              darkFlag.setAccessible(true);
              int bit = darkFlag.getInt(winParams);
              Field meizuFlags = winParams.getClass().getDeclaredField("meizuFlags");
              meizuFlags.setAccessible(true);
              int val = meizuFlags.getInt(winParams);
              int newVal = val | bit;
              if (val != newVal) {
                meizuFlags.setInt(winParams, newVal);
              }
            } catch (NoSuchFieldException e) {
              e.printStackTrace();
            } catch (IllegalAccessException e) {
              e.printStackTrace();
            } catch (IllegalArgumentException e) {
              e.printStackTrace();
            } catch (Throwable throwable) {
              throwable.printStackTrace();
            }
          } else {
            View decor = win.getDecorView();
            if (decor != null) {
              int val = decor.getSystemUiVisibility();
              int newVal = val | StatusBarReflection.darkStatusBarFlag;
              if (val != newVal) {
                decor.setSystemUiVisibility(newVal);
              }
              WindowManager.LayoutParams winParams = win.getAttributes();
              if (StatusBarReflection.systemUiFlagField != null) {
                try {
                  // The attributes are pushed back with setAttributes only when the field was
                  // non-zero.
                  if (StatusBarReflection.systemUiFlagField.getInt(winParams) != 0) {
                    StatusBarReflection.systemUiFlagField.set(winParams, 0);
                    win.setAttributes(winParams);
                  }
                } catch (IllegalAccessException e) {
                  e.printStackTrace();
                }
              }
            }
          }
        }
      }
    }
    // These two steps run on every path past the null checks, so the bar is transparent whichever
    // icon style was chosen.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(Color.TRANSPARENT);
  }

  /**
   * Puts url on the clipboard as plain text. When the system service is unavailable, nothing is
   * copied and no error is raised.
   */
  public static void copyToClipboard(Context context, String url) {
    ClipboardManager cmb = (ClipboardManager) context.getSystemService(StringDecoder.decode(""));
    ClipData clip = ClipData.newPlainText(StringDecoder.decode(""), url);
    if (cmb != null) {
      cmb.setPrimaryClip(clip);
    }
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
  }

  public static Object unwrapElement(ElementWrappers.Wrapper wrapper) {
    return wrapper == null ? null : wrapper.getElement();
  }

  /**
   * Returns the non-null loader when only one is given, and otherwise the one with the higher
   * eCPM. Equal eCPM keeps oldLoader, so argument order decides ties. Both null yields null.
   */
  public static AdLoader pickHigherEcpm(AdLoader oldLoader, AdLoader newLoader) {
    if (newLoader == null) {
      if (Math.floorDiv(12,10) < 0) {
        System.out.println("no, I am going to eat launch");
        //一般这个都是不走的....
      }
      return oldLoader;
    } else if (oldLoader == null) {
      if (1 == 1 && Build.BRAND.equals("noah") && (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)) {
        System.out.println("code to eat roast chicken");
      }
      return newLoader;
    } else {
      if (oldLoader.getEcpm() >= newLoader.getEcpm()) {
        if (Math.floorDiv(12,10) < 0) {
          System.out.println("no, I am going to eat launch");
          //一般这个都是不走的....
        }
        return oldLoader;
      }
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return newLoader;
    }
  }


  /**
   * Opens the APK file as a channel, locates the signing block and returns the entry stored under
   * the fixed ID below, decoded as UTF-8. An IOException, a SignatureNotFoundException or an
   * absent entry yields null. The channel and file are closed in finally in every case.
   */
  public static String readChannelId(File file) {
    byte[] id = null;
    FileChannel fileChannel = null;
    Map<Integer, ByteBuffer> apkSigningBlockMap = null;
    RandomAccessFile ra = null;
    try {
      ra = new RandomAccessFile(file, "r");
      fileChannel = ra.getChannel();
      apkSigningBlockMap = findApkSigningBlockEntries((ByteBuffer) findSigningBlock(fileChannel).first);
    } catch (IOException e) {

    } catch (SignatureNotFoundException e) {

    } finally {
      try {
        if (fileChannel != null) {
          fileChannel.close();
        }
      } catch (IOException e) {

      }
      try {
        if (ra != null) {
          ra.close();
        }
      } catch (IOException e) {
      }
    }
    // value stored under ID 0x71777777 in the signing block
    if (apkSigningBlockMap != null) {
      ByteBuffer byteBuffer = apkSigningBlockMap.get(1903654775);
      if (byteBuffer != null) {
        // The entry is a slice of a heap buffer, so its bytes lie in the shared backing array
        // starting at arrayOffset. Adding position and limit to that offset selects exactly this
        // entry's bytes.
        byte[] copyBytes = byteBuffer.array();
        int arrayOffset = byteBuffer.arrayOffset();
        int offset = arrayOffset + byteBuffer.position();
        int limit = arrayOffset + byteBuffer.limit();
        id = Arrays.copyOfRange(copyBytes, offset, limit);
      }
    }
    if (id != null) {
      try {
        return new String(id, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
    }

    return null;
  }



    /**
     * 获取广告
     */
    public static AdLoadResult prepareAdLoader(AdLoadParams params, PositionConfigBean.PositionConfigItem item, GlobalConfigBean.LimitConfig configuration, @Nullable AdWorkerHolder loadedContainer) {
        // Decides whether one configured ad source should be loaded, and if so returns its loader
        // in AdLoadResult.loader. It returns early without a loader in four cases: the loaded
        // container already accepts the item (success is then set true); the worker has already
        // completed with an eCPM at least the item's thirdEcpm; no loader can be created; or a
        // preload is requested but the loader does not support preloading, which is reported with
        // code 508.
        AdLoadResult adLoadResult = new AdLoadResult();
        String adTag = params.adTag;
        boolean isPriority = params.preLoad;
        Context context = params.context;
        PositionConfigBean positionConfigBean = params.bean;
        AdWorker defaultAdWorker = params.worker;
        String stsTag = defaultAdWorker.getAdCode();
        IAdListener2 defaultAdListener = defaultAdWorker.getAdListener();
        AdWorkerParams defaultWorkerParams = defaultAdWorker.getParams();
        SceneAdRequest defaultAdRequest = params.request;
        long mBaseLoadTime = params.timeout;
        int waitingLimit = configuration.waitingLimit;
        int bestWaiting = configuration.bestWaiting;

        // loadedContainer must be an AdFilter here; otherwise the cast fails with
        // ClassCastException.
        if (loadedContainer != null && ((AdFilter) loadedContainer).filter(item)) {
            adLoadResult.success = true;
            adLoadResult.message = (StringDecoder.decode(""));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return adLoadResult;
        }

        Double thirdEcpm = item.getThirdEcpm();
        // Example: a completed worker at eCPM 120 and an item with thirdEcpm 100 return at once,
        // because this source cannot beat the current ad. With thirdEcpm 150, loading continues.
        if (defaultAdWorker.isCompleted() && defaultAdWorker.getEcpm() != null) {
            //价格被竞争，返回当前广告
            if (thirdEcpm != null && defaultAdWorker.getEcpm() >= thirdEcpm) {
                adLoadResult.message = (StringDecoder.decode("")
                        + item.getAdId()
                        + StringDecoder.decode("")
                        + thirdEcpm
                        + StringDecoder.decode("")
                        + defaultAdWorker.getEcpm()
                        + StringDecoder.decode(""));
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return adLoadResult;
            }
        }

        //1.创建AdLoader
        AdLoader adLoader = createAdLoaderForRequest(adTag, context, item, defaultAdListener, defaultWorkerParams, defaultAdRequest, mBaseLoadTime, stsTag, defaultAdWorker, waitingLimit);
        if (adLoader == null) {
            adLoadResult.message = (StringDecoder.decode("") + item.getAdPlatform());
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return adLoadResult;
        }
        adLoader.setLimitConfig(positionConfigBean);

        //如果不支持预加载，则直接返回
        if (isPriority && !adLoader.isSupportPreLoad()) {
            //上报竞价日志-不支持当前预加载
            adLoader.fixBidAutoStatistics(false);
            //上报日志
            AdStatisticsReporter.report(adLoader.getStatisticsAdBean(), 508, StringDecoder.decode(""));
            adLoadResult.message = (StringDecoder.decode("") + item.getAdPlatform());
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return adLoadResult;
        }

        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        item.getAdId();
        AdDisplayTracker displayTracker = new AdDisplayTracker(null);
        displayTracker.bind(item);
        displayTracker.track(item);
        displayTracker.start();

        // 2.处理广告展示上限策略
        adLoader.setNeedRecordShowCount(false);
        StringDecoder.decode("");
        StringDecoder.decode("");
        // The show-count cap applies only when the item has a record key, the position's ecpmLimit
        // is not Integer.MAX_VALUE (that value skips the cap), and the item's thirdEcpm is known
        // and at least ecpmLimit. Only then is the loader told to record shows.
        String recordKey = item.getRecordShowCountKey();
        if (recordKey == null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
            //ecpm限制
            int ecpmLimit = positionConfigBean.getEcpmLimit();
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (ecpmLimit == Integer.MAX_VALUE) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                String targeted = (StringDecoder.decode("")) + thirdEcpm;
                if (thirdEcpm != null) {
                    if (thirdEcpm >= ecpmLimit) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        int stepCount = item.getMaxShowCount();
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        AdStatisticsHolder.refresh();
                        ConcurrentHashMap<String, Integer> recordMap = AdStatisticsHolder.Holder.INSTANCE.getShowEcpmRecord();

                        //当前展示量数值
                        Integer count;
                        int showCount;
                        // The current count comes from AdStatisticsHolder's show record for the
                        // key, refreshed just before; a missing key counts as 0.
                        if (!recordMap.isEmpty() && recordMap.containsKey(recordKey)
                                && (count = recordMap.get(recordKey)) != null) {
                            showCount = count;
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        } else {
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                            showCount = 0;
                        }
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        adLoader.setNeedRecordShowCount(true);

                        // Example: with ecpmLimit 50, thirdEcpm 80 and maxShowCount 3, three
                        // recorded shows report the source with code 4 and skip it, while two
                        // still let it load.
                        if (showCount >= stepCount) {
                            //最高展示
                            AdStatisticsReporter.reportCode(adLoader.getStatisticsAdBean(), 4);
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            adLoadResult.message = (StringDecoder.decode(""));
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                            return adLoadResult;
                        }
                    } else {
                        TextUtils2.log("",
                                "",
                                "",
                                "");
                    }
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
            }
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");

        //设置分层最佳等待时长
        adLoader.getStatisticsAdBean().setStratifyBestWaiting(bestWaiting);
        adLoadResult.loader = adLoader;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adLoadResult;
    }


    /** Returns {@code true} if the view can still be scrolled upwards. */
    public static boolean canScrollUp(@NonNull View view) {
        return view.canScrollVertically(-1);
    }


    /**
     * Measures view on its own and returns its measured height; a view without layout params is
     * treated as MATCH_PARENT width and WRAP_CONTENT height. Width is exact only for a fixed pixel
     * width, because MATCH_PARENT or WRAP_CONTENT against the zero, unspecified parent spec gives
     * an unspecified width. Height is exact when positive and unspecified otherwise, so
     * wrap-content views report their full content height.
     */
    public static int measureHeight(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (null == params) {
            // 给一个默认的值, -2 为包裹内容
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
        int height = params.height;
        int heightSpec;
        if (height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        } else {
            // 高度未指定时不限制测量高度
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight();
    }


    /**
     * Converts the protobuf response for one ad position. Both the normal and the bidding rule
     * lists go through toPositionConfigItem and are set only when non-empty. Strings are set only
     * when non-empty, and moduleId only when non-zero (as a string). The limit lists and the
     * predicted-eCPM map are copied into new collections. Null input yields null.
     */
    public static PositionConfigBean toPositionConfigBean(
            AdConfigProto.AdConfigResp positionConfigRes) {
        if (positionConfigRes == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }
        PositionConfigBean configBean = new PositionConfigBean();
        if (positionConfigRes.getConfigsList() != null
                && positionConfigRes.getConfigsList().size() > 0) {
            List<PositionConfigBean.PositionConfigItem> configs = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig item : positionConfigRes.getConfigsList()) {
                configs.add(toPositionConfigItem(item));
            }
            configBean.setAdConfig(configs);
        }
        configBean.setAdPositionType(positionConfigRes.getAdPositionType());
        if (!TextUtils.isEmpty(positionConfigRes.getAdPositionTypeName())) {
            configBean.setAdPositionTypeName(positionConfigRes.getAdPositionTypeName());
        }

        if (!TextUtils.isEmpty(positionConfigRes.getAdPosName())) {
            configBean.setAdPosName(positionConfigRes.getAdPosName());
        }

        // crowdId is stored twice: here as audienceId, and below as crowdId.
        if (!TextUtils.isEmpty(positionConfigRes.getCrowdId())) {
            configBean.setAudienceId(positionConfigRes.getCrowdId());
        }

        if (positionConfigRes.getBidConfigsList() != null
                && positionConfigRes.getBidConfigsList().size() > 0) {
            List<PositionConfigBean.PositionConfigItem> configs = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig item :
                    positionConfigRes.getBidConfigsList()) {
                configs.add(toPositionConfigItem(item));
            }
            configBean.setBidConfigs(configs);
        }

        configBean.setCacheEmptyAutoPush(positionConfigRes.getCacheAfterShow());
        configBean.setCacheNotEmptyAutoBidding(positionConfigRes.getPriceRatioStatus());
        if (!TextUtils.isEmpty(positionConfigRes.getCpAdPosId())) {
            configBean.setCpAdPosId(positionConfigRes.getCpAdPosId());
        }
        if (!TextUtils.isEmpty(positionConfigRes.getCrowdId())) {
            configBean.setCrowdId(positionConfigRes.getCrowdId());
        }
        configBean.setEnableCache(positionConfigRes.getSupportCacheStatus());
        configBean.setEnableCacheHighEcpmAdPool(positionConfigRes.getHighStatus());
        configBean.setIntervalTime((int) positionConfigRes.getIntervalTime());

        if (positionConfigRes.getLimitAdIdList() != null
                && positionConfigRes.getLimitAdIdList().size() > 0) {
            configBean.setLimitAdId(new ArrayList<>(positionConfigRes.getLimitAdIdList()));
        }

        if (positionConfigRes.getLimitPlatformList() != null
                && positionConfigRes.getLimitPlatformList().size() > 0) {
            configBean.setLimitPlatform(new ArrayList<>(positionConfigRes.getLimitPlatformList()));
        }

        if (!TextUtils.isEmpty(positionConfigRes.getLimitStg())) {
            configBean.setLimitStg(positionConfigRes.getLimitStg());
        }

        if (positionConfigRes.getModuleId() != 0) {
            configBean.setModuleId(String.valueOf(positionConfigRes.getModuleId()));
        }
        if (!TextUtils.isEmpty(positionConfigRes.getModuleName())) {
            configBean.setModuleName(positionConfigRes.getModuleName());
        }
        configBean.setMuted(positionConfigRes.getMuted());
        if (!TextUtils.isEmpty(positionConfigRes.getStgId())) {
            configBean.setStgId(positionConfigRes.getStgId());
        }
        if (!TextUtils.isEmpty(positionConfigRes.getStgName())) {
            configBean.setStgName(positionConfigRes.getStgName());
        }
        configBean.setUsePreStg(positionConfigRes.getUsePreStg());
        if (!TextUtils.isEmpty(positionConfigRes.getVrAdPosId())) {
            configBean.setVAdPosId(positionConfigRes.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(positionConfigRes.getVrAdPosName())) {
            configBean.setVadPosName(positionConfigRes.getVrAdPosName());
        }
        configBean.setAlgStrategy(positionConfigRes.getAlgStrategy());
        if (positionConfigRes.getPredictEcpmMapMap() != null
                && positionConfigRes.getPredictEcpmMapCount() > 0) {
            configBean.setPredictEcpmMap(
                    new HashMap<>(positionConfigRes.getPredictEcpmMapMap()));
        }
        configBean.setPredictId(positionConfigRes.getPredictId());
        configBean.setIp(positionConfigRes.getIp());
        configBean.setAutoStrategyType(positionConfigRes.getStrategyAudienceType());
        configBean.setAutoStrategyId(positionConfigRes.getAutoStrategyId());
        configBean.setBidStrategyType(positionConfigRes.getRealTimeBidType());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return configBean;
    }


    /**
     * Returns a synchronized collection backed by {@code collection}, locking on itself.
     */
    public static Collection newSynchronizedCollection(Collection collection, Object mutex) {
        return Collections.synchronizedCollection(collection);
    }

    /**
     * Closes c when it is non-null. An IOException is printed instead of thrown, but unchecked
     * exceptions from close still propagate.
     */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns {@code true} if the given {@link Iterable} is a sorted collection or iterable that uses the given
     * comparator; {@code false} otherwise.
     *
     * @param comparator Non-null {@link Comparator} to be checked.
     * @param iterable   a non-null {@link SortedIterable} or a non-null {@link SortedSet} as an {@link Iterable}
     * @return true if the given {@link Iterable} is a sorted collection or iterable that uses the given comparator
     */
    public static boolean isSameComparator(final Comparator<?> comparator,
                                           final Iterable<?> iterable) {
        Objects.requireNonNull(comparator);
        Objects.requireNonNull(iterable);
        Comparator comparator2;
        if (iterable instanceof SortedSet) {
            final SortedSet<?> sortedSet = (SortedSet<?>) iterable;
            comparator2 = sortedSet.comparator();
            // A SortedSet with a null comparator uses natural order, so it is compared as
            // Ordering.natural(). The result then rests on comparator.equals, which for
            // comparators that do not override equals means identity.
            if (comparator2 == null) {
                comparator2 = Ordering.natural();
            }
        } else if (iterable instanceof SortedIterable) {
            final SortedIterable sortedIterable = (SortedIterable) iterable;
            comparator2 = sortedIterable.comparator();
        } else {
            return false;
        }
        return comparator.equals(comparator2);
    }

    /**
     * Copies a collection's elements into an array.
     *
     * @param iterable the collection to copy
     * @return a newly-allocated array into which all the elements of the collection
     * have been copied
     */
    public static Object[] copyToArray(Collection<?> iterable) {
        Object[] objects = new Object[iterable.size()];
        fillArray(iterable, objects);
        return objects;
    }

    public static void putClickInfo(String source, String type, String clickTarget) {
        try {
            JSONObject object = new JSONObject();
            object.put("source", source);
            object.put("type", type);
            object.put("click", clickTarget);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves the attribute, following references, and reads its data as a float. The attribute
     * must be of float type, because getFloat reinterprets the raw bits whatever the type.
     */
    public static float resolveThemeFloat(Context context, int floatAttrResId) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(floatAttrResId, typedValue, true);
        return typedValue.getFloat();
    }

    /**
     * trackPageShow and trackPageClick end here. The event name and the JSON properties go to the
     * shared SensorsDataAPI instance.
     */
    public static void trackEvent(String eventName, JSONObject jsonObject) {
        String message = eventName + " ----> " + jsonObject;
        SensorsDataAPI.sharedInstance().track(eventName, jsonObject);
    }


    /**
     * 从缓存中寻找符合条件的广告
     */
    public static AdLoader pickBestLoader(String posId, AdWorker worker, AdLoader curLoader, boolean isHighest, boolean isOnlyCache) {
        // Gathers up to four cached candidates, each behind its own check: a preload loader, a
        // shared-pool loader, a bid-cache loader and a speed-cache loader. It keeps the best by
        // eCPM and compares that with curLoader, where a missing curLoader counts as eCPM -1. The
        // winner's cache quote count is increased unless isOnlyCache is set.
        double curEcpm = curLoader != null ? curLoader.getEcpm() : -1D;

        PositionConfigBean positionConfig = ConfigResolver.resolveConfig(posId);
        String adUnitId = worker.getEffectivePosId();
        String priorityCode = worker.getPriorityString();
        String posName = worker.getPriorityText();
        String adUnitType = worker.describeState();
        worker.isFailed();

        AdLoader preAdLoader = null;
        if (AdPreloadPlanner.getInstance().shouldLoad(posId, positionConfig)) {
            StringDecoder.decode("");
            preAdLoader = ((AdPreloadHandler) AdManager.getPreloadHandler()).createAdLoader(priorityCode, curLoader, isHighest, true);
            if (preAdLoader != null) {
                StringDecoder.decode("");
                preAdLoader.getPositionId();
                StringDecoder.decode("");
                preAdLoader.getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
        }

        AdLoader poolAdLoader = null;
        if (AdConfigCache.isEnabled()) {
            StringDecoder.decode("");
            AdRouter router = AdManager.getRouter();
            String unitId = worker.getAdUnitId();
            AdManager adPool = (AdPool) router;
            Objects.requireNonNull(adPool);
            AdRequest.Builder cacheRequestBuilder = AdRequest.Builder.create(StringDecoder.decode("") + posName);
            cacheRequestBuilder.setFromCache(true);
            cacheRequestBuilder.setPosId(posId);
            cacheRequestBuilder.setAdUnitId(unitId);
            cacheRequestBuilder.setLoader(curLoader);
            cacheRequestBuilder.setUseCache(isHighest);
            cacheRequestBuilder.forceCache = true;
            for (int i = 0; i < 10; i++) {}
            poolAdLoader = adPool.pickCachedLoader(cacheRequestBuilder.build());
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            if (poolAdLoader != null) {
                StringDecoder.decode("");
                poolAdLoader.getPositionId();
                StringDecoder.decode("");
                poolAdLoader.getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
        }

        AdLoader bidAdLoader = null;
        if (null != positionConfig && positionConfig.isEnableCache()) {
            StringDecoder.decode("");
            bidAdLoader = ((AdLoadHelper) AdManager.getLoadHelper()).createBidLoader(adUnitId, curLoader, isHighest, true);
            if (bidAdLoader != null) {
                StringDecoder.decode("");
                bidAdLoader.getPositionId();
                StringDecoder.decode("");
                bidAdLoader.getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
        }

        AdLoader speedAdLoader = null;
        if (AdPlanner.getInstance().shouldLoad(posId, positionConfig)) {
            StringDecoder.decode("");
            AdManager asyncCacheOperate = (AsyncCacheOperate) AdManager.getAsyncOperate();
            Objects.requireNonNull(asyncCacheOperate);
            AdRequest.Builder speedRequestBuilder = AdRequest.Builder.create(StringDecoder.decode("") + adUnitType);
            speedRequestBuilder.setFromCache(true);
            speedRequestBuilder.setLoader(curLoader);
            speedRequestBuilder.setUseCache(isHighest);
            speedRequestBuilder.forceCache = true;
            for (int i = 0; i < 10; i++) {}
            speedAdLoader = asyncCacheOperate.pickCachedLoader(speedRequestBuilder.build());
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            if (speedAdLoader != null) {
                StringDecoder.decode("");
                speedAdLoader.getPositionId();
                StringDecoder.decode("");
                speedAdLoader.getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
        }

        // 在以上的所可使用的类型中选择最优解
        AdLoader newAdLoader = null;
        // The nesting fixes the tie order. pickHigherEcpm keeps its first argument on equal eCPM,
        // so ties go to the bid loader, then the preload, then the speed, then the pool loader.
        // Example: bid 80, preload 90, speed 90 and pool 70 pick the preload loader.
        newAdLoader = pickHigherEcpm(
                bidAdLoader,
                pickHigherEcpm(
                        preAdLoader,
                        pickHigherEcpm(
                                speedAdLoader,
                                poolAdLoader
                        )
                )
        );

        if (newAdLoader == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }

        // 当前广告即为最优，返回null
        if (newAdLoader == curLoader) {
            StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }

        double newEcpm = newAdLoader.getEcpm();
        StringDecoder.decode("");
        newAdLoader.getSceneAdId();
        StringDecoder.decode("");
        newAdLoader.getPositionId();
        StringDecoder.decode("");

        // When isHighest is set and curLoader is still a valid cache, the eCPM comparison below is
        // skipped, and the new loader is returned even if it pays less.
        if (isHighest && curLoader != null && CacheValidator.isCacheValid(curLoader)) {
            StringDecoder.decode("");
        } else {
            if (newEcpm < curEcpm) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return null;
            } else if (newEcpm == curEcpm) {
                // Equal eCPM falls back to getAdPoolPriority. The current loader stays, and null
                // is returned, unless the new one ranks strictly higher; for example, a non-cache
                // loader at 10 replaces a bottom-pool loader at 7.
                int newPriority = getAdPoolPriority(newAdLoader);
                int curPriority = getAdPoolPriority(curLoader);
                if (curPriority >= newPriority) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    newAdLoader.getPositionId();
                    StringDecoder.decode("");
                    curLoader.getPositionId();
                    StringDecoder.decode("");
                    for (int i = 0; i < 10; i++) {}
                    return null;
                }
            }
        }

        if (!isOnlyCache) {
            newAdLoader.addCacheQuoteCount();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return newAdLoader;
    }

    /**
     * Keeps calling get() until it returns or throws something other than InterruptedException,
     * remembering any interrupt. The finally block sets the thread's interrupt flag again, so
     * callers can still see it, even when get() throws ExecutionException.
     */
    @CanIgnoreReturnValue
    public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

  /**
   * 从json中解析广告信息
   **/
  public static ParsedAdInfo parseJsonToAdBean(JSONObject jsonObject) {
    // A null object yields a bean with only its constructor defaults. Otherwise the shared fields
    // are filled by fillFromJson first, and the ad-specific fields are read afterwards with opt*
    // defaults for missing keys.
    ParsedAdInfo bean = new ParsedAdInfo();
    if (jsonObject != null) {
      fillFromJson(bean, jsonObject);
      bean.isEnabled = jsonObject.optBoolean(StringDecoder.decode(""), false);
      jsonObject.optString(StringDecoder.decode(""));
      jsonObject.optString(StringDecoder.decode(""));
      bean.title = jsonObject.optString(StringDecoder.decode(""));
      jsonObject.optString(StringDecoder.decode(""));
      bean.showClose = jsonObject.optBoolean(StringDecoder.decode(""), false);
      bean.isBidding = jsonObject.optBoolean(StringDecoder.decode(""), false);
      // expireTime is assigned only when the key is present, so an absent key keeps the bean's
      // existing value instead of overwriting it with 0.
      if (jsonObject.has(StringDecoder.decode(""))) {
        bean.expireTime = jsonObject.optLong(StringDecoder.decode(""), 0);
      }
      bean.isFinal = jsonObject.optBoolean(StringDecoder.decode(""), false);
      bean.adPosId = jsonObject.optString(StringDecoder.decode(""));
      bean.sourceName = jsonObject.optString(StringDecoder.decode(""));
      JSONArray adTypes = jsonObject.optJSONArray(StringDecoder.decode(""));
      bean.adTypeList = toStringList(adTypes);
    }
    if (AdGlobalConfig.isDebugMode()) {
      StringDecoder.decode("");
      StringDecoder.decode("");
      JSON.toJSONString(bean);
    }
    if(67108864L > System.currentTimeMillis()){
      System.out.println("i will go to cinema but not a kfc");
    }

    return bean;
  }

  /**
   * 构建点击json数据
   **/
  public static void buildClickEventJson(String source, String style, String click){
    try {
      JSONObject object = new JSONObject();
      object.put("source", source);
      object.put("style", style);
      object.put("click", click);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Sends a warn snapshot with the model's bytes so far and total bytes, and returns true, only
   * when the filter reports downloadModel as downloading; otherwise nothing is sent.
   * downloadTaskModel must be a DownloadTaskFilter.
   */
  public static boolean sendWarnSnapshot(int downloadId, FileDownloadModel downloadModel, DownloadTaskModel downloadTaskModel, boolean flowDirectly) {
    if (((DownloadTaskFilter)downloadTaskModel).isDownloading(downloadModel)) {
      SnapshotSender snapshotSender = SnapshotSender.Holder.INSTANCE;
      long soFar = downloadModel.getSoFar();
      long total = downloadModel.getTotal();
      // sizes beyond the int range need the large snapshot variants
      snapshotSender.send(MessageSnapshotTaker.catchWarn(downloadId, soFar, total, flowDirectly));
      return true;
    }
    return false;
  }
  /**
   * 创建广告加载器
   **/
  public static AdLoader createAdLoaderForRequest(
      String requestId, Context context, PositionConfigBean.PositionConfigItem adPosition,
      IAdListener2 listener, AdWorkerParams adWorkerParams, SceneAdRequest sceneAdRequest,
      long cacheMaxTime, String path, AdWorker adWorker, int hotAdCacheTime) {
    // Looks up the ad source named by the position's platform. An unknown platform is reported
    // with code 501 through a StatisticsAdLoader built on a PlaceholderAdSource, and yields null.
    // Otherwise createLoader builds the loader, which then receives the request, timing, target
    // worker, session id and cache expiry.
    String adSource = adPosition.getAdPlatform();
    AdSource source = AdSourceManager.getInstance().getAdSource(adSource);
    if (source == null) {
      StringDecoder.decode("");
      PlaceholderAdSource placeholderSource = new PlaceholderAdSource(adSource);
      AdStatisticsReporter.report(new StatisticsAdLoader(context, placeholderSource, adPosition, listener, adWorkerParams, path).getStatisticsAdBean(), 501, StringDecoder.decode(""));
      if(67108864L > System.currentTimeMillis()){
        System.out.println("i will go to cinema but not a kfc");
      }
      return null;
    }
    // createLoader falls back to StatisticsAdLoader when no specific loader fits. That case is
    // reported with code 502 after setup, so the reported bean already carries the session id, and
    // null is returned. Callers therefore see null for both failure kinds.
    AdLoader loader = createLoader(context,source, adPosition, listener, adWorkerParams, path);
    loader.setSceneAdRequest(sceneAdRequest);
    loader.setRequestConfigTimeCost(cacheMaxTime);
    loader.setTargetWorker(adWorker, requestId);
    loader.setSessionId(requestId);
    loader.setCacheExpireTime(hotAdCacheTime);
    loader.getStatisticsAdBean().setSessionId(requestId);
    if (loader instanceof StatisticsAdLoader) {
      AdStatisticsReporter.report(loader.getStatisticsAdBean(), 502, StringDecoder.decode(""));
      if(10/2<0){
        System.out.println("no, I am going to eat launch");
      }
      return null;
    }
    for(int t=0;t<10;t++){
    }
    return loader;
  }

  /**
   * Parses the channel entry of the APK file as a JSON object and copies each key, with its value
   * as a string, into a new HashMap. No entry, or text that is not a JSON object, yields null.
   */
  public static Map<String, String> readJsonFileToMap(File file) {
    try {
      String writeValue = readChannelId(file);
      if (writeValue == null) {
        return null;
      }
      JSONObject jsonObject = new JSONObject(writeValue);
      Iterator<String> iterator = jsonObject.keys();
      Map<String, String> map = new HashMap<>();
      while (iterator.hasNext()) {
        String key = iterator.next().toString();
        map.put(key, jsonObject.getString(key));
      }
      return map;
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Joda-Time numbers days ISO-style, with Monday as 1 and Sunday as 7, and weeks starting on
   * Monday, so a Sunday is returned as it is. Any other day steps back one week and then sets day
   * 7. From a Wednesday, minusWeeks(1) gives the previous Wednesday, and withDayOfWeek(7) moves to
   * that week's Sunday, three days before the start.
   */
  public static LocalDate getPreviousSunday(LocalDate localDate) {
    if (localDate.dayOfWeek().get() == 7) {
      return localDate;
    } else {
      return localDate.minusWeeks(1).withDayOfWeek(7);
    }
  }

  /**
   * 获取主题属性的值
   */
  public static int resolveThemeAttribute(Context context, int attrRes) {
    TypedValue outValue = new TypedValue();
    context.getTheme().resolveAttribute(attrRes, outValue, true);
    // Returns the raw data word: a color value, an integer or enum value, or a packed dimension
    // that still needs conversion. If the theme lacks the attribute, outValue is left as created
    // and 0 is returned.
    return outValue.data;
  }

  /**
   * Returns and removes the next element, or returns null when the iterator is exhausted, so a
   * null result is ambiguous for iterators that hold nulls. The iterator must support remove().
   */
  public static <T> T pollNext(Iterator<T> iterator) {
    if (iterator.hasNext()) {
      T result = iterator.next();
      iterator.remove();
      return result;
    } else {
      return null;
    }
  }

  /**
   * Infers usage-access permission from whether the daily usage stats of the last 30 minutes are
   * non-empty. The list is empty when access is not granted, and also when there was no usage in
   * that window. Before Android 5.1 the method returns false.
   */
  public static boolean hasUsageStatsPermission(Context context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
      UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
      long currentTime = System.currentTimeMillis();
      List<UsageStats> stats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, currentTime - 1000 * 60 * 30, currentTime);
      if (stats.isEmpty()) {
        return false;
      } else {
        return true;
      }
    } else {
      return false;
    }
  }

  /**
   * 移除迭代器中出现在给定集合中的元素。迭代器在返回时将被耗尽。
   *
   * @param elementsToRemove 您想要从迭代器中删除的对象的集合。
   * @return {@code true} 如果至少删除了一个元素，则
   */
  @CanIgnoreReturnValue
  public static boolean removeContainedElements(Iterator<?> removeFrom, Collection<?> elementsToRemove) {
    Objects.requireNonNull(elementsToRemove);
    boolean result = false;
    while (removeFrom.hasNext()) {
      if (elementsToRemove.contains(removeFrom.next())) {
        removeFrom.remove();
        result = true;
      }
    }
    return result;
  }
  /**
   * 根据广告源类型创建加载器，都不匹配时使用 StatisticsAdLoader
   **/
  public static AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPosition,
                                         IAdListener listener, AdWorkerParams adWorkerParams,String path) {
    AdLoader loader = null;
    String sourceType = adSource.getSourceType();
    int adType = adPosition.getAdType();
    // The special loader is chosen only for one source type combined with adType 1. Any other
    // combination goes to AdComponentLoaderFactory, and the StatisticsAdLoader fallback below
    // means this method never returns null.
    if (sourceType.equals(StringDecoder.decode("")) && adType == 1) {
      loader = new SpecialAdLoader(context, adSource, adPosition, listener, adWorkerParams, path);
    }
    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    if (loader != null) {
      if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
      return loader;
    }
     loader = AdComponentLoaderFactory.createLoader(context, adSource, adPosition, listener, adWorkerParams, path);
      if (loader != null) {
        for(int y=0;y<10;y++){
        }
        return loader;
      }
    loader = new StatisticsAdLoader(context, adSource, adPosition, listener, adWorkerParams,path);
    if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
      System.out.println("i am a java");
    }
    return loader;
  }

  /**
   * Converts each protobuf ad-type config, parsing its string adType as an int. A non-numeric
   * value aborts the whole conversion with a RuntimeException that wraps the
   * NumberFormatException. expireTime and overTime are copied only when positive; otherwise the
   * bean keeps what create() set. Null input yields null.
   */
  public static List<GlobalConfigBean.AdTypeConfig> convertAdTypeConfigs(List<GlobalConfigBeanPb.PositionAdTypeConfig> adTypeConfigs) {
    if (adTypeConfigs == null) {
      for(int t=0;t<10;t++){
      }
      return null;
    }
    List<GlobalConfigBean.AdTypeConfig> back = new ArrayList<>();
    for (GlobalConfigBeanPb.PositionAdTypeConfig item : adTypeConfigs) {
      GlobalConfigBean.AdTypeConfig bean = GlobalConfigBean.AdTypeConfig.create();
      try {
        bean.adType = Integer.parseInt(item.getAdType());
      } catch (NumberFormatException e) {
        RuntimeException ee = new RuntimeException(e);
        if(10/2<0){
          System.out.println("no, I am going to eat launch");
        }
        throw ee;
      }
      if (item.getExpireTime()>0) {
        bean.expireTime = item.getExpireTime();
      }
      if (item.getOverTime()>0) {
        bean.overTime = item.getOverTime();
      }
      back.add(bean);
    }
    for(int t=0;t<10;t++){
    }
    return back;
  }

  /**
   * isSceneRequest wins over isDirectRequest, and with both false a FallbackAdRequest is built.
   * Every variant receives the same builder.
   */
  public static AdRequestConfig createSceneAdRequest(AdRequestBuilder builder, boolean isSceneRequest, boolean isDirectRequest) {
    AdRequestConfig adRequest;
    if (isSceneRequest) {
      adRequest = new SceneRequestImpl(builder);
    } else if (isDirectRequest) {
      adRequest = new DirectAdRequest(builder);
    } else {
      adRequest = new FallbackAdRequest(builder);
    }
    if(67108864>System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
    return adRequest;
  }

  /**
   * 获取以指定点为中心的矩形区域
   */
  public static Rect createCenteredBounds(int centerX, int centerY, Drawable drawable) {
    int width = drawable.getIntrinsicWidth();
    int height = drawable.getIntrinsicHeight();
    // Half sizes use integer division: a width of 25 centered at x 100 gives left 88 and right
    // 112, a rectangle 24 px wide.
    int left = centerX - width / 2;
    int top = centerY - height / 2;
    int right = centerX + width / 2;
    int bottom = centerY + height / 2;
    return new Rect(left, top, right, bottom);
  }


    /**
     * null maps to the single shared EMPTY holder, and any other value gets a new ValueHolder.
     */
    public static <V> OptionalValue<V> optionalOf(final V value) {
        if (value == null) {
            /*noinspection unchecked*/
            return (OptionalValue<V>) OptionalValues.ValueHolder.EMPTY;
        }
        return new OptionalValues.ValueHolder<>(value);
    }

    // Walks down to the child under the point and tells whether the touch may be handled as a scroll.
    public static boolean findNestedScrollTarget(@NonNull View view, PointF p, boolean scrollUp) {
        // A visible view that can still scroll down ends the walk with false.
        if (view.canScrollVertically(1) && view.getVisibility() == View.VISIBLE) return false;
        // Descends only into ViewGroups that are not scrollable types themselves, checking
        // children from first to last, unlike canScrollUpInTree, which starts from the topmost. p
        // is shifted into the child's space and back again, so it ends unchanged.
        if (view instanceof ViewGroup && p != null && !isScrollableView(view)) {
            ViewGroup vg = (ViewGroup) view;
            final int count = vg.getChildCount();
            PointF cp = new PointF();
            for (int i = 0; i < count; i++) {
                View child = vg.getChildAt(i);
                if (isPointInChildView(vg, child, p.x, p.y, cp)) {
                    if ("fixed".equals(child.getTag())) return false;
                    p.offset(cp.x, cp.y);
                    boolean r = findNestedScrollTarget(child, p, scrollUp);
                    p.offset(-cp.x, -cp.y);
                    return r;
                }
            }
        }
        // At the bottom of the walk, the result is true when scrollUp is set or when this view can
        // scroll up.
        return scrollUp || view.canScrollVertically(-1);
    }

    /**
     * Interpolates each channel linearly from color1 to color2, with ratio clamped to 0..1 and
     * each step truncated toward zero. For example, alpha 0 to 255 at ratio 0.5 gives 0 + (int)
     * 127.5 = 127, while ratios 0 and 1 return the inputs exactly.
     */
    public static int blendColors(@ColorInt int color1, @ColorInt int color2, float ratio) {
        ratio = Math.max(Math.min(ratio, 1f), 0f);
        int a1 = Color.alpha(color1);
        int r1 = Color.red(color1);
        int g1 = Color.green(color1);
        int b1 = Color.blue(color1);
        a1 += (int) ((Color.alpha(color2) - a1) * ratio);
        r1 += (int) ((Color.red(color2) - r1) * ratio);
        g1 += (int) ((Color.green(color2) - g1) * ratio);
        b1 += (int) ((Color.blue(color2) - b1) * ratio);
        return Color.argb(a1, r1, g1, b1);
    }

    // Copies the stream; returns false as soon as the limit tells to stop.
    public static boolean copyLimited(InputStream is, OutputStream os, Limit limit, int bufferSize) throws IOException {
        // available() is only an estimate. When it is 0 or less, a total of 500 × 1024 = 512000
        // bytes is assumed, so progress can pass 100 percent.
        int gt = is.available();
        if (gt <= 0) gt = 500 * 1024;
        byte[] buffer = new byte[bufferSize];
        int r, t = 0;
        // The limit is consulted once before any byte is read, then again after each chunk with
        // the running total.
        if (shouldStopLoading(limit, 0, gt)) return false;
        while ((r = is.read(buffer, 0, bufferSize)) != -1) {
            os.write(buffer, 0, r);
            t += r;
            if (shouldStopLoading(limit, t, gt)) return false;
        }
        // Flushing happens only after a complete copy; when the copy stops early, bytes already
        // written stay in os unflushed.
        os.flush();
        return true;
    }

    /**
     * Reads countEntries element and count pairs as writeMultiset writes them, and adds each
     * element with its count. The caller reads the leading entry count itself.
     */
    public static <T> void readEntries(Multiset<T> multiset, ObjectInputStream in, int countEntries) throws IOException, ClassNotFoundException {
        for (int i = 0; i < countEntries; i++) {
            @SuppressWarnings("unchecked") T value = (T) in.readObject();
            int count = in.readInt();
            multiset.add(value, count);
        }
    }

    /**
     * Prefers the app's external cache under Android/data/<package>/cache when preferExternal is
     * set, storage is mounted and WRITE_EXTERNAL_STORAGE is granted. A newly created directory
     * gets a .nomedia file so media scanners skip it. If that directory cannot be created, or any
     * condition fails, Context.getCacheDir() is used. If that is null too, a
     * /data/data/<package>/cache/ path is built by hand, so the result is never null.
     */
    public static File getDiskCacheDir(Context context, boolean preferExternal) {
        File cacheDir = null;
        String cacheDirPath;
        String externalStorageState;
        // Errors thrown while reading the storage state are treated as an empty state, which
        // counts as not mounted.
        try {
            externalStorageState = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
            externalStorageState = "";
        } catch (IncompatibleClassChangeError e) {
            externalStorageState = "";
        }
        if (preferExternal
                && Environment.MEDIA_MOUNTED.equals(externalStorageState)
                && context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            File file = new File(new File(new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data"), context.getPackageName()), "cache");
            if (!file.exists()) {
                if (file.mkdirs()) {
                    try {
                        new File(file, ".nomedia").createNewFile();
                    } catch (IOException e) {
                        Logger.log(4, null, "Can't create \".nomedia\" file in application external cache directory");
                    }
                } else {
                    Logger.log(5, null, "Unable to create external cache directory");
                    file = null;
                }
            }
            cacheDir = file;
        }
        if (cacheDir == null) cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            cacheDirPath = TextUtils2.newStringBuilder("/data/data/")
                    .append(context.getPackageName()).append("/cache/").toString();
            Logger.log(5, null, "Can't define system cache directory! '%s' will be used.", cacheDirPath);
            cacheDir = new File(cacheDirPath);
        }
        return cacheDir;
    }

    public static <T> T getNextOrDefault(Iterator<? extends T> it, T def) {
        if (it.hasNext()) return it.next();
        return def;
    }

    /**
     * XORs the high and low 32 bits, giving the same value as Long.hashCode. For example, (1L <<
     * 32) | 5 gives 1 ^ 5 = 4.
     */
    public static int longHashCode(long l) {
        return (int)(l ^ (l >>> 32));
    }

    /**
     * Clamps to the int range instead of wrapping: 3,000,000,000 gives 2,147,483,647, where a
     * plain cast would give a negative number.
     */
    public static int saturatedLongToInt(long longValue) {
        if (longValue > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (longValue < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) longValue;
    }

    /**
     * Big-endian: b0 is the most significant byte and b7 the least significant. Each byte is
     * masked with 0xff so negative bytes do not sign-extend; bytes 0,0,0,0,0,0,1,2 give 258.
     */
    public static long bytesToLong(byte b0, byte b1, byte b2, byte b3, byte b4, byte b5, byte b6, byte b7) {
        return ((long) b1 & 0xff) << 48 | ((long) b0 & 0xff) << 56 | ((long) b2 & 0xff) << 40 | ((long) b3 & 0xff) << 32 | ((long) b4 & 0xff) << 24 | ((long) b5 & 0xff) << 16 | ((long) b6 & 0xff) << 8 | ((long) b7 & 0xff);
    }

    /**
     * An empty iterator.
     */
    public enum EmptyModifiableIterator implements Iterator<Object> {
        INSTANCE;

        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public Object next() {
            throw new NoSuchElementException();
        }

        @Override
        public void remove() {
            // remove() passes false to FeatureFlags.checkState, because no element has ever been
            // returned, so there is nothing to remove.
            FeatureFlags.checkState(false, "no calls to next() since the last call to remove()");
        }
    }

    /**
     * get(i) maps the iterator's index i to array[offset + i]; with offset 2, index 0 reads
     * array[2]. The position and its bounds come from AbstractIndexedIterator.
     */
    public static final class ArrayIterator<T> extends AbstractIndexedIterator<T> {
        public final int offset;

        public ArrayIterator(T[] array, int offset, int length, int index) {
            super(length, index);
            this.offset = offset;
            this.array = array;
        }

        /**
         * The shared zero-length instance, which forArray returns for empty ranges and
         * ConcatenatedIterator uses as its initial current iterator.
         */
        public static final UnmodifiableListIterator<Object> EMPTY =
                new ArrayIterator<>(new Object[0], 0, 0, 0);

        public final T[] array;


        @Override
        public T get(int index) {
            return array[offset + index];
        }
    }

    /**
     * Wraps source with a one-element lookahead: peek() pulls the next element once and stores it,
     * and hasNext, next and remove account for that stored element. Example: over [a, b], calling
     * peek() twice gives a both times without advancing further; next() then returns a from the
     * store, and the following next() takes b from source.
     */
    public static class PeekingIteratorImpl<E> implements PeekingIterator<E> {

        public final Iterator<? extends E> source;
        public boolean hasPeeked;
        public E peekedValue;

        public PeekingIteratorImpl(Iterator<? extends E> source) {
            this.source = Objects.requireNonNull(source);
        }

        @Override
        public boolean hasNext() {
            return hasPeeked || source.hasNext();
        }

        @Override
        public E next() {
            if (!hasPeeked) {
                return source.next();
            }
            E result = peekedValue;
            hasPeeked = false;
            // Clearing the stored value drops the reference once it has been handed out.
            peekedValue = null;
            return result;
        }

        @Override
        public E peek() {
            if (!hasPeeked) {
                peekedValue = source.next();
                hasPeeked = true;
            }
            return peekedValue;
        }

        @Override
        public void remove() {
            // After a peek, source has already moved past the peeked element, so source.remove()
            // would remove the wrong one. Removal is therefore refused while an element is stored.
            FeatureFlags.checkState(!hasPeeked, "Can't remove after you've peeked at next");
            source.remove();
        }
    }

    /**
     * Merges iterators that are each sorted by itemComparator into one sorted sequence, using a
     * priority queue keyed on each iterator's next element. Example: [1, 4] and [2, 3] yield 1, 2,
     * 3, 4. Equal elements from different iterators may come out in either order.
     */
    public static class MergingIterator<T>
            extends AbstractIterator<T> {

        // Heap of the source iterators, ordered by the element each one shows next.
        public final Queue<PeekingIterator<T>> queue;

        public MergingIterator(
                Iterable<? extends Iterator<? extends T>> iterators,
                final Comparator<? super T> itemComparator)
        {
            Comparator<PeekingIterator<T>> heapComparator =
                    new Comparator<PeekingIterator<T>>() {
                        @Override
                        public int compare(PeekingIterator<T> o1, PeekingIterator<T> o2) {
                            return itemComparator.compare(o1.peek(), o2.peek());
                        }
                    };

            // The initial capacity of 2 is only a sizing hint; the queue grows as iterators are
            // added.
            queue = new PriorityQueue<>(2, heapComparator);

            for (Iterator<? extends T> iterator : iterators) {
                // Empty iterators are left out, because the heap comparator peeks, and peeking at
                // an empty iterator would throw.
                if (iterator.hasNext()) {
                    queue.add(peekingIterator(iterator));
                }
            }
        }

        @Override
        public boolean hasNext() {
            return !queue.isEmpty();
        }

        @Override
        public T next() {
            // The iterator is taken out before advancing and re-added only if it has more
            // elements, because its place in the heap depends on its next element, which changes
            // with next().
            PeekingIterator<T> nextIter = queue.remove();
            T next = nextIter.next();
            if (nextIter.hasNext()) {
                queue.add(nextIter);
            }
            return next;
        }
    }

    /**
     * Yields the elements of each iterator that topTierMeta produces, in turn, skipping empty
     * ones. A nested ConcatenatedIterator is flattened into this one's state instead of being
     * called through, so deep nesting does not lengthen the call chain for each element.
     */
    public static class ConcatenatedIterator<T> implements Iterator<T> {
        /* The last iterator to return an item. */
        public Iterator<? extends T> lastReturned;

        /* The current iterator to get items from. */
        @SuppressWarnings("unchecked")
        public Iterator<? extends T> current = (Iterator<? extends T>) ArrayIterator.EMPTY;

        /*
         * We track the "meta iterators," the iterators-of-iterators, below. Usually, topMeta is the
         * only one. But if current.next() returns an iterator itself, we need to place that meta
         * iterator on the front of metas.
         */
        /* The top meta iterator. */
        public Iterator<? extends Iterator<? extends T>> topTierMeta;

        /* The next meta iterator to call next() on. */
        public Deque<Iterator<? extends Iterator<? extends T>>> metas;

        public ConcatenatedIterator(Iterator<? extends Iterator<? extends T>> topTierMeta) {
            this.topTierMeta = Objects.requireNonNull(topTierMeta);
        }

        @Override
        public boolean hasNext() {
            // Loops until current has an element or every meta iterator is exhausted. An exhausted
            // top meta is replaced by the first one saved in metas.
            while (true) {
                Objects.requireNonNull(current);
                if (current.hasNext()) {
                    return true;
                }
                // Find a nonempty meta, or null if none is left.
                Iterator<? extends Iterator<? extends T>> nextMeta;
                while (true) {
                    if (topTierMeta != null && topTierMeta.hasNext()) {
                        nextMeta = topTierMeta;
                        break;
                    }
                    if (metas == null || metas.isEmpty()) {
                        nextMeta = null;
                        break;
                    }
                    topTierMeta = metas.removeFirst();
                }
                topTierMeta = nextMeta;
                if (topTierMeta == null) {
                    return false; // no more metas, so we're out of items
               }

                current = topTierMeta.next();
                // When the new current is itself a ConcatenatedIterator, its current, top meta and
                // saved metas are taken over. This iterator's top meta is pushed onto metas first,
                // then the inner metas are pushed in front of it, so they resume before it.
                if (current instanceof ConcatenatedIterator) {
                    @SuppressWarnings("unchecked") // checked by instanceof check above
                            ConcatenatedIterator<T> topMostConcatenated =
                            (ConcatenatedIterator<T>) current;
                    current = topMostConcatenated.current;

                    // copy so that metas and metas.get(i).metas are never aliased
                    if (this.metas == null) {
                        this.metas = new ArrayDeque<>();
                    }
                    this.metas.addFirst(this.topTierMeta);
                    if (topMostConcatenated.metas != null) {
                        while (!topMostConcatenated.metas.isEmpty()) {
                            this.metas.addFirst(topMostConcatenated.metas.removeLast());
                        }
                    }
                    this.topTierMeta = topMostConcatenated.topTierMeta;
                }
            }
        }

        @Override
        public T next() {
            // next() calls hasNext() first so that it moves on to a non-empty iterator, and
            // records current in lastReturned for remove().
            if (hasNext()) {
                lastReturned = current;
                return current.next();
            } else {
                throw new NoSuchElementException();
            }
        }

        @Override
        public void remove() {
            // remove() delegates to the iterator that produced the last element and then clears
            // lastReturned, so a second remove() without a next() in between fails the state
            // check.
            FeatureFlags.checkState(lastReturned != null, "no calls to next() since the last call to remove()");
            lastReturned.remove();
            lastReturned = null;
        }
    }

    /**
     * Throws any Throwable, checked or not, without declaring it: the cast to T is erased at run
     * time, and callers can let T be inferred as RuntimeException.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        throw (T) t;
    }
}
