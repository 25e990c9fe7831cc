package com.google.common.collect;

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
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import unnamed.FeatureFlags;
import unnamed.TextUtils2;
import unnamed.RunnableQueue;
import unnamed.FestivalNames;
import unnamed.Pair2;
import unnamed.LunarCalendar;
import unnamed.AdLoaderHolder;
import unnamed.ResourceConfig;
import unnamed.Multimap;

@GwtCompatible(emulated = true)
public final class Iterators {

    public static RunnableQueue<Runnable> backgroundTask;

    @SuppressLint("StaticFieldLeak")
    public static Context applicationContext;

    @CanIgnoreReturnValue
    public static <V> V getDone(Future<V> future) throws ExecutionException {
        FeatureFlags.check(future.isDone(), "Future was expected to be done: %s", future);
        return getUninterruptibly(future);
    }

    public static <T> T[] newArray(T[] reference, int length) {
        // The runtime component type is taken from reference, so the result has the same array
        // type at any length.
        Class<?> type = reference.getClass().getComponentType();

        // the cast is safe because
        // result.getClass() == reference.getClass().getComponentType()
        @SuppressWarnings("unchecked")
        T[] result = (T[]) Array.newInstance(type, length);
        return result;
    }
    public static Drawable getDrawable(Context context, TypedArray typedArray, final int index) {
        // Returns null when the index has no value, holds an unresolved attribute, has resource id
        // 0, or loading fails.
        final TypedValue typedValue = typedArray.peekValue(index);

        // get possible drawable resources
        if (typedValue != null && typedValue.type != TypedValue.TYPE_ATTRIBUTE) {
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

    public static <K, V> void writeMap(
            Map<K, V> map, ObjectOutputStream stream) throws IOException {
        // Format: entry count, then key and value objects alternating. readMap depends on this
        // exact order.
        stream.writeInt(map.size());
        for (Map.Entry<K, V> entry : map.entrySet()) {
            stream.writeObject(entry.getKey());
            stream.writeObject(entry.getValue());
        }
    }

    public static <K, V> void readMap(Map<K, V> map, ObjectInputStream stream)
            throws IOException, ClassNotFoundException {
        int size = stream.readInt();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked") // reading data written by writeMap
            K key = (K) stream.readObject();
            @SuppressWarnings("unchecked") // reading data written by writeMap
            V value = (V) stream.readObject();
            // A key that appears twice keeps the later value.
            map.put(key, value);
        }
    }

    public static <K, V> void readMultimap(
            Multimap<K, V> multimap, ObjectInputStream stream, int distinctKeys)
            throws IOException, ClassNotFoundException {
        // The key count comes from the caller, not from the stream. Each key is followed by its
        // value count, then that many values.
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

    public static void addLoaders(Collection<AdLoaderHolder> holders, AdLoader... loaders) {
        // A null array and null elements are skipped.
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

    public static Pair2<ByteBuffer, Long> findSigningBlock(FileChannel apk) throws IOException, SignatureNotFoundException {
        // Locate the ZIP "end of central directory" record (EOCD) at the end of the file,
        // then the APK Signing Block right before the ZIP Central Directory.

        final long fileSize = apk.size();
        // An EOCD record with an empty comment is 22 bytes long.
        if (fileSize < (22)) {
            throw new IOException("APK too small for ZIP End of Central Directory (EOCD) record");
        }

        // The EOCD comment is at most 65535 bytes, so the record starts at most that far before
        // the last 22 bytes. A smaller file narrows the search further: a 100-byte file allows
        // only 78 positions.
        final long searchSize = Math.min(fileSize - (22), 65535);
        // the EOCD may be followed by a comment of unknown size, so try each possible size
        for (int position = 0; position <= searchSize; ++ position) {
            // A new buffer is used each time, so read fills it from index 0.
            final ByteBuffer EOCDBuffer = ByteBuffer.allocate((4));
            apk.position(fileSize - (22) - position);
            apk.read(EOCDBuffer);
            // ZIP fields are little-endian. The order only affects the get calls, so setting it
            // after the read is enough.
            EOCDBuffer.order(ByteOrder.LITTLE_ENDIAN);

            // EOCD magic ("PK\5\6")
            final int EOCDMagic = 0x06054b50;
            if (EOCDBuffer.getInt(0) == EOCDMagic) {

                // EOCD.commentSize
                final ByteBuffer commentSizeBuffer = ByteBuffer.allocate((2));
                // The 2-byte comment length sits at offset 20 of the EOCD.
                apk.position(fileSize - (22) - position + (20));
                apk.read(commentSizeBuffer);
                commentSizeBuffer.order(ByteOrder.LITTLE_ENDIAN);

                final short commentSize = commentSizeBuffer.getShort(0);
                // the record is valid only if its comment fills the rest of the file
                if (commentSize == position) {
                    // EOCD.CentralDir.offset
                    final ByteBuffer CentralDir = ByteBuffer.allocate((4));
                    CentralDir.order(ByteOrder.LITTLE_ENDIAN);
                    // The central directory offset is the 4-byte field at EOCD offset 16, which is
                    // 6 bytes before the comment. For a 1000-byte file with a 10-byte comment it
                    // is read at 984.
                    final long CentralDirOffset = (apk.size() - commentSize - 2 - 4);
                    apk.position(CentralDirOffset);
                    apk.read(CentralDir);
                    final int centralDirOffset = CentralDir.getInt(0);
                    // 32 bytes is the smallest signing block: an 8-byte leading size plus the
                    // 24-byte footer.
                    if (centralDirOffset < (32)) {
                        throw new SignatureNotFoundException(TextUtils2.concat("APK too small for APK Signing Block. ZIP Central Directory offset: ", ((long) centralDirOffset)));
                    }

                    // SigningBlock.Footer.magic ("APK Sig Block 42")
                    final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L;
                    final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;
                    // footer: size of block, then the two magic halves
                    final int sizeFooter = ((Long.SIZE / Byte.SIZE) * 3);

                    final ByteBuffer footer = ByteBuffer.allocate((sizeFooter));
                    apk.position(centralDirOffset - footer.capacity());
                    apk.read(footer);
                    footer.order(ByteOrder.LITTLE_ENDIAN);

                    // The magic halves occupy footer bytes 8-15 and 16-23.
                    final long footerMagicLO = footer.getLong(8);
                    final long footerMagicHI = footer.getLong(16);
                    if (footerMagicLO != APK_SIG_BLOCK_MAGIC_LO || footerMagicHI != APK_SIG_BLOCK_MAGIC_HI) {
                        throw new SignatureNotFoundException("No APK Signing Block before ZIP Central Directory");
                    }

                    // SigningBlock.size, which excludes the leading 8-byte size field
                    final long sizeSigningBlock = footer.getLong(0);
                    // The upper bound keeps size + 8 within Integer.MAX_VALUE (2147483639 + 8 =
                    // 2147483647), so the int cast below cannot overflow.
                    if (sizeSigningBlock < footer.capacity() || sizeSigningBlock > (2147483639L)) {
                        throw new SignatureNotFoundException(TextUtils2.concat("APK Signing Block size out of range: ", sizeSigningBlock));
                    }
                    final int totalSize = (int) (sizeSigningBlock + (8));
                    // With the central directory at 4096 and a size field of 1000, the block
                    // starts at 4096 - 1008 = 3088.
                    final long signBlockOffset = (((long) centralDirOffset)) - totalSize;
                    if (signBlockOffset < (0)) {
                        throw new SignatureNotFoundException(TextUtils2.concat("APK Signing Block offset out of range: ", signBlockOffset));
                    }

                    final ByteBuffer signBlock = ByteBuffer.allocate(totalSize);
                    // This position equals signBlockOffset. The read covers everything from the
                    // leading size field through the footer.
                    apk.position((((long) centralDirOffset)) - signBlock.capacity());
                    apk.read(signBlock);
                    signBlock.order(ByteOrder.LITTLE_ENDIAN);

                    final long startSigningBlockSize = signBlock.getLong(0);
                    // The leading size field must repeat the footer's size field.
                    if (startSigningBlockSize != sizeSigningBlock) {
                        throw new SignatureNotFoundException(TextUtils2.concatBuilder("APK Signing Block sizes in header and footer do not match: ", startSigningBlockSize, " vs ").append(sizeSigningBlock).toString());
                    }
                    // The buffer holds the whole block, including both size fields. The Long is
                    // the block's file offset.
                    return new Pair2<>(signBlock, signBlockOffset);
                }
            }
        }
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
        Lunar lunar = LunarCalendar.getLunar(solarYear,
                solarMonth, solarDay);
        // plusDays rolls over months and years, so Dec 31 yields Jan 1 of the next year.
        org.joda.time.LocalDate tomorrow = localDate.plusDays(1);
        Lunar lunarTomorrow = LunarCalendar.getLunar(tomorrow.getYear()
                , tomorrow.getMonthOfYear()
                , tomorrow.getDayOfMonth());
        date.lunar = lunar;
        date.localDate = localDate;
        date.solarTerm = SolarTermUtil.襵纒矘欚矘纒欚欚聰聰矘襵(solarYear, (solarMonth < 10 ? "0" + solarMonth : solarMonth + "") + solarDay);
        date.solarHoliday = FestivalNames.solarHoliday(solarYear, solarMonth, solarDay);
        // The lunar holiday lookup is given both today's and tomorrow's lunar dates.
        date.lunarHoliday = FestivalNames.lunarHoliday(lunar, lunarTomorrow);
        return date;
    }

    public static int applicationContextId;


    public static <T> T[] toArray(Collection<?> collection, T[] array) {
        int size = collection.size();

        // A new array of the exact size is made only when the given one is too short. Otherwise
        // the elements are written into it in place.
        Object[] unchecked =
                (array.length < size) ? newArray(array, size) : array;
        fillArray(collection, unchecked);

        // A null right after the last element marks the end. For example, two elements in a
        // length-5 array set index 2 to null and leave indices 3-4 as they were.
        if (array.length > size) {
            unchecked[size] = null;
        }

        @SuppressWarnings("unchecked")
        T[] result = (T[]) unchecked;
        return result;
    }
}
