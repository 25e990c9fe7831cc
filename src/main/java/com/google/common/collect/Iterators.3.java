package com.google.common.collect;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;
import androidx.viewpager.widget.ViewPager;
import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.meituan.android.walle.SignatureNotFoundException;
import com.xm.ark.adcore.ad.data.pb.GlobalConfigBeanPb;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.base.utils.thread.ThreadUtils;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;
import unnamed.TextUtils2;
import unnamed.DebugConfig;
import unnamed.JsonConfig;
import unnamed.DelayedTask;
import unnamed.JsonSubConfig;
import unnamed.StringDecoder;
import unnamed.ToggleCallback;

@GwtCompatible(emulated = true)
public final class Iterators {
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
    return isScrollableView(view)
        || view instanceof ViewPager
        || view instanceof NestedScrollingParent;
  }

  public static boolean isScrollableView(View view) {
    return view instanceof AbsListView
        || view instanceof ScrollView
        || view instanceof ScrollingView
        || view instanceof WebView
        || view instanceof NestedScrollingChild;
  }

  public static boolean isFiniteDouble(double d) {
    return (Math.getExponent(d) <= 1023);
  }

  public static Map<Integer, ByteBuffer> findApkSigningBlockEntries(ByteBuffer apkSigningBlock)
          throws SignatureNotFoundException {
    if (apkSigningBlock.order() != ByteOrder.LITTLE_ENDIAN) {
      throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
    }

    // Skip the 8-byte size field at the start and the 24-byte size + magic footer at the end.
    int end = apkSigningBlock.capacity() - 24;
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
    while (pairs.hasRemaining()) {
      entryCount++;
      if (pairs.remaining() < 8) {
        throw new SignatureNotFoundException(TextUtils2.concat("Insufficient data to read size of APK Signing Block entry #",
            entryCount));
      }
      long lenLong = pairs.getLong();
      if (lenLong < 4L || lenLong > 2147483647L) {
        throw new SignatureNotFoundException("APK Signing Block entry #" + entryCount + " size out of range: " + lenLong);
      }
      int len = (int) lenLong;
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
    if (Build.VERSION.SDK_INT >= 30) {
      hasPermission = Environment.isExternalStorageManager();
    } else {
      hasPermission = ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0
          && ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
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

  public static int dpToPx(Context context, float dp) {
    final float scale = context.getResources().getDisplayMetrics().density;
    //避免四舍五入后丢失
    int px = (int) (dp * scale + 0.5F);
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return px;
  }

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

  @CanIgnoreReturnValue
  public static Object[] fillArray(Iterable<?> elements, Object[] array) {
    int i = 0;
    for (Object element : elements) {
      array[i] = element;
      i++;
    }
    return array;
  }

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

      localXY[0] += (float)(fatherView.getScrollX() - childView.getLeft());
      localXY[1] += (float)(fatherView.getScrollY() - childView.getTop());

      int childWidth = childView.getWidth();
      int childHeight = childView.getHeight();
      boolean res = localXY[0] >= 0.0F && localXY[1] >= 0.0F && localXY[0] < (float)childWidth && localXY[1] < (float)childHeight;
      if (res) {
        fillPointXY.set(localXY[0] - x, localXY[1] - y);
      }
      return res;
    }
  }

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
}
