package com.google.common.collect;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.google.common.annotations.GwtCompatible;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.data.pb.GlobalConfigBeanPb;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.view.ObservableRemoveView;
import com.xm.ark.adcore.utils.ap.SignatureCheckUtil.EncodedType;
import com.xm.ark.base.utils.MMKVUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.RecycleListener;
import unnamed.TextUtils2;
import unnamed.Preferences;
import unnamed.StringDecoder;
import unnamed.Listener;
import com.google.common.collect.AbstractIterator;
import unnamed.PoolStateListener;
import unnamed.HierarchyListener;
import unnamed.EventCenter;

@GwtCompatible(emulated = true)
public final class Iterators {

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
    Preferences.putLong(key, System.currentTimeMillis());
  }

  public static void noop() {
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
  }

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
    byte[] cert = signatures[0].toByteArray();
    InputStream input = new ByteArrayInputStream(cert);
    CertificateFactory cf = CertificateFactory.getInstance(StringDecoder.decode(""));
    X509Certificate c = (X509Certificate) cf.generateCertificate(input);
    byte[] publicKey = MessageDigest.getInstance(type.type).digest(
            c.getEncoded());
    StringBuilder hexString = new StringBuilder(publicKey.length * 2);
    for (int i = 0; i < publicKey.length; i++) {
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
        group.setOnHierarchyChangeListener(new HierarchyListener(callback, view));
        if (67108864L > System.currentTimeMillis()) {
          System.out.println("i will go to cinema but not a kfc");
        }
        return;
      }
      // without a target view, an invisible child reports when the group is torn down
      ObservableRemoveView removeView = new ObservableRemoveView(group.getContext());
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

}
