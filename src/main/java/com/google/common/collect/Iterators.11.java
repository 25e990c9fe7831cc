package com.google.common.collect;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import com.alibaba.fastjson.JSON;
import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.liulishuo.filedownloader.message.LargeMessageSnapshot;
import com.liulishuo.filedownloader.message.SmallMessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.pb.GlobalConfigBeanPb;
import com.xm.ark.adcore.ad.loader.AdComponentLoaderFactory;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.base.common.ad.SceneAdRequest;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.joda.time.LocalDate;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.AdSourceManager;
import unnamed.StatisticsAdLoader;
import unnamed.SpecialAdLoader;
import unnamed.SceneRequestImpl;
import unnamed.PlaceholderAdSource;
import unnamed.DirectAdRequest;
import unnamed.StringDecoder;
import unnamed.DownloadTaskFilter;
import unnamed.AdGlobalConfig;
import unnamed.AdRequestBuilder;
import unnamed.AdStatisticsReporter;
import unnamed.FallbackAdRequest;
import unnamed.AdRequestConfig;
import unnamed.DownloadTaskModel;
import unnamed.ParsedAdInfo;
import unnamed.SnapshotSender;

@GwtCompatible(emulated = true)
public final class Iterators {
  /**
   * 从json中解析广告信息
   **/
  public static ParsedAdInfo parseJsonToAdBean(JSONObject jsonObject) {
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

  public static boolean sendWarnSnapshot(int downloadId, FileDownloadModel downloadModel, DownloadTaskModel downloadTaskModel, boolean flowDirectly) {
    if (((DownloadTaskFilter)downloadTaskModel).isDownloading(downloadModel)) {
      SnapshotSender snapshotSender = SnapshotSender.Holder.INSTANCE;
      long soFar = downloadModel.欚聰欚欚襵纒襵襵欚欚襵();
      long total = downloadModel.欚矘襵欚襵襵欚纒聰欚纒聰聰;
      // sizes beyond the int range need the large snapshot variants
      snapshotSender.send(total > 2147483647L ? (flowDirectly ? new LargeMessageSnapshot.WarnFlowDirectlySnapshot(downloadId, soFar, total) : new LargeMessageSnapshot.WarnMessageSnapshot(downloadId, soFar, total)) : (flowDirectly ? new SmallMessageSnapshot.WarnFlowDirectlySnapshot(downloadId, (int)soFar, (int)total) : new SmallMessageSnapshot.WarnMessageSnapshot(downloadId, (int)soFar, (int)total)));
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
    return outValue.data;
  }

  public static <T> T pollNext(Iterator<T> iterator) {
    if (iterator.hasNext()) {
      T result = iterator.next();
      iterator.remove();
      return result;
    } else {
      return null;
    }
  }

  public static boolean hasUsageStatsPermission(Context context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
      UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService("usagestats");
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
    int left = centerX - width / 2;
    int top = centerY - height / 2;
    int right = centerX + width / 2;
    int bottom = centerY + height / 2;
    return new Rect(left, top, right, bottom);
  }
}
