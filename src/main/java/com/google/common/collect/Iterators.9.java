package com.google.common.collect;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import com.google.common.annotations.GwtCompatible;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.pb.AdConfigProto;
import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.SortedSet;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.SortedIterable;

@GwtCompatible(emulated = true)
public final class Iterators {

    /** Returns {@code true} if the view can still be scrolled upwards. */
    public static boolean canScrollUp(@NonNull View view) {
        return view.canScrollVertically(-1);
    }


    public static int measureHeight(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (null == params) {
            // 给一个默认的值, -2 为包裹内容
            params = new ViewGroup.LayoutParams(-1, -2);
        }
        // A parent spec of 0 is UNSPECIFIED with size 0. A positive fixed width is therefore
        // measured exactly, while match-parent or wrap-content widths are measured with no bound.
        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
        int height = params.height;
        int heightSpec;
        // Only a positive fixed height gives an exact spec. Both -1 (match parent) and -2 (wrap
        // content) fall through to an unbounded measure.
        if (height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        } else {
            // 高度未指定时不限制测量高度
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        view.measure(widthSpec, heightSpec);
        // This is the content-driven height, not the on-screen size. The call also replaces the
        // view's measured size until the next layout pass.
        return view.getMeasuredHeight();
    }


    /**
     * Returns null for a null response. Each string field is copied only when non-empty, so an
     * empty string leaves the bean's default in place.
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

        // The crowd id is stored twice, as the audience id here and as the crowd id further down.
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

        // Names differ between message and bean here: cacheAfterShow sets cacheEmptyAutoPush, and
        // priceRatioStatus sets cacheNotEmptyAutoBidding.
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
        // The cast keeps only the low 32 bits, so a value outside int range changes.
        configBean.setIntervalTime((int) positionConfigRes.getIntervalTime());

        if (positionConfigRes.getLimitAdIdList() != null
                && positionConfigRes.getLimitAdIdList().size() > 0) {
            // The list is copied so the bean holds its own list rather than the message's list;
            // the same applies to the platform list and the ECPM map below.
            configBean.setLimitAdId(new ArrayList<>(positionConfigRes.getLimitAdIdList()));
        }

        if (positionConfigRes.getLimitPlatformList() != null
                && positionConfigRes.getLimitPlatformList().size() > 0) {
            configBean.setLimitPlatform(new ArrayList<>(positionConfigRes.getLimitPlatformList()));
        }

        if (!TextUtils.isEmpty(positionConfigRes.getLimitStg())) {
            configBean.setLimitStg(positionConfigRes.getLimitStg());
        }

        // A module id of 0 counts as unset; any other value is stored as a decimal string, so 42
        // becomes "42".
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
        // The audience type feeds the auto-strategy type, and the real-time bid type feeds the bid
        // strategy type.
        configBean.setAutoStrategyType(positionConfigRes.getStrategyAudienceType());
        configBean.setAutoStrategyId(positionConfigRes.getAutoStrategyId());
        configBean.setBidStrategyType(positionConfigRes.getRealTimeBidType());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return configBean;
    }


    /**
     * Returns a synchronized collection backed by {@code collection}, locking on {@code mutex}.
     */
    public static Collection newSynchronizedCollection(Collection collection, Object mutex) {
        return new Synchronized$SynchronizedCollection(collection, mutex, null);
    }

    /**
     * A null argument is ignored. An IOException is printed and swallowed, while unchecked
     * exceptions still propagate.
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
        // A sorted set with no comparator orders naturally, so it is compared as
        // Ordering.natural().
        if (iterable instanceof SortedSet) {
            final SortedSet<?> sortedSet = (SortedSet<?>) iterable;
            comparator2 = sortedSet.comparator();
            if (comparator2 == null) {
                comparator2 = Ordering.natural();
            }
        } else if (iterable instanceof SortedIterable) {
            final SortedIterable sortedIterable = (SortedIterable) iterable;
            // A null comparator here never equals the given one, so the result is false.
            comparator2 = sortedIterable.comparator();
        } else {
            // Iterables that are neither sorted sets nor sorted iterables never match.
            return false;
        }
        // The match relies on the comparator's equals, so two separate comparators with the same
        // order but no equals override do not match.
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
        // The array is sized before copying, so the collection must not change size during the
        // copy.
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

    public static float resolveThemeFloat(Context context, int floatAttrResId) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // The boolean result is not checked. If the attribute is missing from the theme, data
        // stays 0 and 0.0f is returned.
        theme.resolveAttribute(floatAttrResId, typedValue, true);
        return typedValue.getFloat();
    }

    public static void trackEvent(String eventName, JSONObject jsonObject) {
        String message = eventName + " ----> " + jsonObject;
        // The event name and properties are passed unchanged to the shared analytics instance.
        SensorsDataAPI.sharedInstance().track(eventName, jsonObject);
    }
}
