/*
 * Bridges H5 pages to native features through dsbridge: each @JavascriptInterface method takes the
 * page's JSON arguments and a CompletionHandler, and most answer by passing a JSON string to that
 * handler. Data-reading methods pull from shared holders such as UserInfoHolder, DeviceInfo,
 * Preferences and RuntimeStats.stats, while navigation methods go through ARouter and sometimes
 * finish the current top activity first. The order methods call AdGlobalConfig; after a successful
 * order they clear the pending order in RuntimeStats and reply on the UI thread. JSON keys and
 * fixed route paths are produced at runtime by StringDecoder.decode.
 */
package com.obraren.tools.web.handle;

import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;
import com.xm.ark.base.utils.net.NetUtil;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.telravik.tool.network.response.IResponse;
import com.obraren.tools.arouter.IWeatherService;
import com.obraren.tools.bean.H5CityInfo;
import com.obraren.tools.bean.OuterCommodityBean;
import com.obraren.tools.wechat.bean.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.AdGlobalConfig;
import unnamed.ConfigStore;
import unnamed.DeviceInfo;
import unnamed.HandlerCallback;
import unnamed.HttpLoader;
import unnamed.MemberBean;
import unnamed.NullChecks;
import unnamed.PackageHelper;
import unnamed.PayCallback;
import unnamed.Preferences;
import unnamed.RuntimeStats;
import unnamed.ShichenInfo;
import unnamed.StatusBarHelper;
import unnamed.StringDecoder;
import unnamed.UserInfoHolder;
import unnamed.UserKeyProvider;
import unnamed.WeatherServiceProvider;
import unnamed.WithdrawBridge;
import unnamed.WithdrawResult;

import wendu.dsbridge.CompletionHandler;

/**
 * 自定义的h5页面js接口
 */
@Keep
public class CustomWebInterface {


    private static final String TAG = StringDecoder.decode("");

    public static final int NONE = 0;


    /**
     * 获取微信绑定信息
     */
    @JavascriptInterface
    public void getWechatMsg(JSONObject obj, CompletionHandler handler) {
        // Both branches put six entries, a boolean flag first and then five values; when no user
        // is held the five values are empty strings, so the page gets the same number of fields
        // either way.
        JSONObject jsonObj = new JSONObject();
        try {
            //获取用户信息
            UserInfo userInfo = UserInfoHolder.getUserInfo();
            // A null user from UserInfoHolder is treated as no binding rather than as an error.
            if (userInfo == null) {
                //未查询到绑定数据
                jsonObj.put(StringDecoder.decode(""), false);
                jsonObj.put(StringDecoder.decode(""), "");
                jsonObj.put(StringDecoder.decode(""), "");
                jsonObj.put(StringDecoder.decode(""), "");
                jsonObj.put(StringDecoder.decode(""), "");
                jsonObj.put(StringDecoder.decode(""), "");
            } else {
                long userId = userInfo.getUserId();
                jsonObj.put(StringDecoder.decode(""), true);
                jsonObj.put(StringDecoder.decode(""), userInfo.getIconUrl());
                jsonObj.put(StringDecoder.decode(""), userInfo.getWxNickname());
                jsonObj.put(StringDecoder.decode(""), String.valueOf(userInfo.getUserId()));
                // The key passed to NullChecks.encrypt is built from this user's id and a decoded
                // constant, and the text being encrypted is itself a decoded constant.
                String key = UserKeyProvider.getInstance().buildKey(String.valueOf(userId), StringDecoder.decode(""));
                jsonObj.put(StringDecoder.decode(""), NullChecks.encrypt(StringDecoder.decode(""), key));
                jsonObj.put(StringDecoder.decode(""), userInfo.getToken());
            }
            // complete runs only after every put succeeds; on a JSONException the stack trace is
            // printed and the page gets no reply.
            handler.complete(jsonObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取markId
     */
    @JavascriptInterface
    public void getMarkId(JSONObject obj, CompletionHandler handler) {

        JSONObject jsonObj = new JSONObject();
        try {
            // The device id is stored as AdGlobalConfig's user id, then used again as the lookup
            // key into RuntimeStats.stats for the single value returned.
            AdGlobalConfig.getInstance().setUserId(DeviceInfo.getDeviceId(Utils.getApp()));
            jsonObj.put(StringDecoder.decode(""), RuntimeStats.stats.getStat(DeviceInfo.getDeviceId(Utils.getApp())));
            handler.complete(jsonObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取应用名称和设备信息
     */
    @JavascriptInterface
    public void getDeviceInfo(JSONObject obj, CompletionHandler handler) {
        JSONObject jsonObj = new JSONObject();
        try {
            // The reply holds two entries: the app's display name from AppUtils and the device id.
            jsonObj.put(StringDecoder.decode(""), AppUtils.getAppName());
            jsonObj.put(StringDecoder.decode(""), DeviceInfo.getDeviceId(Utils.getApp()));
            handler.complete(jsonObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 退出引导到定位页面
     */
    @JavascriptInterface
    public void exitGuideToLocation(JSONObject obj, CompletionHandler handler) {
        // Builds a request through StatusBarHelper under a decoded key and adds the device's stat
        // value as a parameter. The page's handler is not called; the outcome shows only as
        // navigation.
        HttpLoader httpLoader = StatusBarHelper.of(StatusBarHelper.keyOf(StringDecoder.decode("")));
        httpLoader.put(StringDecoder.decode(""), RuntimeStats.stats.getStat(DeviceInfo.getDeviceId(Utils.getApp())));
        // The request is asynchronous, and both callbacks end by finishing the top activity and
        // opening a route. Leaving the guide therefore does not depend on the member request
        // succeeding.
        httpLoader.request(new IResponse<MemberBean>() {
            @Override
            public void onSuccess(MemberBean data) {
                handleMember(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                // ActivityUtils.getTopActivity can return null when no activity is in front, so
                // finish is guarded.
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity != null) {
                    topActivity.finish();
                }

                // 获取当前包
                String currentPackage = PackageHelper.getCurrentPackage(Utils.getApp());

                // The route depends on AdGlobalConfig's user id compared with decoded constants.
                // If it matches the first constant and the current package differs from another,
                // the first route opens with two true extras. If the id differs from all five
                // constants checked next, a URI route opens. Anything else takes the last route.
                // handleMember repeats the same three-way choice.
                if (AdGlobalConfig.getUserId().equals(StringDecoder.decode("")) && !StringDecoder.decode("").equals(currentPackage)) {
                    ARouter.getInstance()
                            .build(StringDecoder.decode(""))
                            .withBoolean(StringDecoder.decode(""), true)
                            .withBoolean(StringDecoder.decode(""), true)
                            .navigation();
                } else if (!AdGlobalConfig.getUserId().equals(StringDecoder.decode("")) &&
                        !AdGlobalConfig.getUserId().equals(StringDecoder.decode("")) &&
                        !AdGlobalConfig.getUserId().equals(StringDecoder.decode("")) &&
                        !AdGlobalConfig.getUserId().equals(StringDecoder.decode("")) &&
                        !AdGlobalConfig.getUserId().equals(StringDecoder.decode(""))) {
                    ARouter.getInstance()
                            .build(Uri.parse(StringDecoder.decode("")))
                            .withBoolean(StringDecoder.decode(""), true)
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build(StringDecoder.decode(""))
                            .withBoolean(StringDecoder.decode(""), true)
                            .withBoolean(StringDecoder.decode(""), true)
                            .navigation();
                }

            }


            /**
             * 保存会员信息并跳转
             */
            public void handleMember(MemberBean memberBean) {
                // The member bean is saved as fastjson text under a decoded preference key and
                // posted to the LiveData in RuntimeStats.stats. postValue may be called from any
                // thread, so this works on whatever thread IResponse calls back on.
                String memberJsonString = JSON.toJSONString(memberBean);
                Preferences.putString(StringDecoder.decode(""), memberJsonString);
                RuntimeStats.stats.getLiveData().postValue(memberBean);

                // The top activity is finished before navigating, so the new route takes its place
                // instead of stacking above it.
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity != null) {
                    topActivity.finish();
                }

                // 获取当前包
                String currentPackage = PackageHelper.getCurrentPackage(Utils.getApp());

                if (AdGlobalConfig.getUserId().equals(StringDecoder.decode("")) && !StringDecoder.decode("").equals(currentPackage)) {
                    ARouter.getInstance()
                            .build(StringDecoder.decode(""))
                            .withBoolean(StringDecoder.decode(""), true)
                            .withBoolean(StringDecoder.decode(""), true)
                            .navigation();
                } else if (!AdGlobalConfig.getUserId().equals(StringDecoder.decode("")) &&
                        !AdGlobalConfig.getUserId().equals(StringDecoder.decode("")) &&
                        !AdGlobalConfig.getUserId().equals(StringDecoder.decode("")) &&
                        !AdGlobalConfig.getUserId().equals(StringDecoder.decode("")) &&
                        !AdGlobalConfig.getUserId().equals(StringDecoder.decode(""))) {
                    ARouter.getInstance()
                            .build(Uri.parse(StringDecoder.decode("")))
                            .withBoolean(StringDecoder.decode(""), true)
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build(StringDecoder.decode(""))
                            .withBoolean(StringDecoder.decode(""), true)
                            .withBoolean(StringDecoder.decode(""), true)
                            .navigation();
                }
            }
        });
    }

    /**
     * 获取定位
     */
    @JavascriptInterface
    public void getLocation(JSONObject obj, final CompletionHandler handler) throws JSONException {
        LocationManager lm = (LocationManager) Utils.getApp().getSystemService(StringDecoder.decode(""));
        // Location counts as switched on when either of the two providers is enabled.
        boolean ok1 = lm.isProviderEnabled(StringDecoder.decode(""));
        boolean ok2 = lm.isProviderEnabled(StringDecoder.decode(""));
        boolean localOpen = ok1 || ok2;
        // Permission counts as granted when either of two permissions is held.
        boolean localPermissionOpen = PermissionUtils.isGranted(StringDecoder.decode(""))
                || PermissionUtils.isGranted(StringDecoder.decode(""));
        IWeatherService weatherService = WeatherServiceProvider.getInstance().getWeatherService();
        // If any of the three checks fails, the page gets the cached city text from preferences.
        // When nothing is cached, it gets a default H5CityInfo serialized with fastjson, so this
        // path always replies. Otherwise the weather service is asked for a fresh location, and a
        // HandlerCallback wrapping the page's handler delivers it.
        if (!localOpen || !localPermissionOpen || weatherService == null) {
            //定位开关没开或者定位权限没有 直接返回本地数据
            String cityInfo = Preferences.getString(StringDecoder.decode(""), "");
            handler.complete(TextUtils.isEmpty(cityInfo) ? JSON.toJSONString(new H5CityInfo()) : cityInfo);
            return;
        } else {
            //查询当前位置
            weatherService.requestLocation(new HandlerCallback(handler));
        }
    }

    /**
     * 是否有权限
     */
    @JavascriptInterface
    public void ifAccessPermission(JSONObject obj, CompletionHandler handler) throws JSONException {
        try {
            // Uses the same either-of-two permission form as getLocation and answers with one
            // boolean entry.
            boolean has = PermissionUtils.isGranted(StringDecoder.decode(""))
                    || PermissionUtils.isGranted(StringDecoder.decode(""));
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), has);
            handler.complete(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void jumpLogin(JSONObject obj, CompletionHandler handler) throws JSONException {
    }

    /**
     * app内部跳转
     */
    @JavascriptInterface
    public void launchAppPage(JSONObject obj, CompletionHandler handler) throws JSONException {
        // The route string comes from the page's arguments; optString yields an empty string when
        // the key is absent, which means no navigation. The handler is not called on any path.
        String url = obj.optString(StringDecoder.decode(""));
        String param = StringDecoder.decode("");
        String token = StringDecoder.decode("");
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                //优先param
                if (!TextUtils.isEmpty(param)) {
                    ARouter.getInstance().build(uri).navigation();
                } else if (!TextUtils.isEmpty(token)) {
                    ARouter.getInstance().build(uri).navigation();
                } else {
                    ARouter.getInstance().build(uri).navigation();
                }
            }
        }
    }

    /**
     * 打开自定义web页面
     */
    @JavascriptInterface
    public void launchCustomWebPage(JSONObject obj, CompletionHandler handler) throws JSONException {
        // Passes the whole argument object to AdConfig.launch without parsing it, together with
        // the current top activity.
        AdConfig.launch(ActivityUtils.getTopActivity(), obj);
    }



    @JavascriptInterface
    public void launchTourPage(JSONObject obj, CompletionHandler handler) throws JSONException {
        // Opens a fixed decoded route with no extras and sends no reply.
        ARouter.getInstance().build(StringDecoder.decode("")).navigation();
    }

    /**
     * 跳转城市管理
     */
    @JavascriptInterface
    public void cityManagePage(JSONObject obj, CompletionHandler handler) throws JSONException {
        // Opens the city management route with three boolean extras, the first two false and the
        // last true; the page gets no reply.
        ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withBoolean(StringDecoder.decode(""), false)
                .withBoolean(StringDecoder.decode(""), false)
                .withBoolean(StringDecoder.decode(""), true)
                .navigation();
    }

    /**
     * 根据传入的日期获取对应的宜忌信息
     */
    @JavascriptInterface
    public void getYiJi(JSONObject obj, CompletionHandler handler) throws JSONException {
        // A missing key gives an empty string, and parsing it throws. That exception is caught and
        // printed like any other parse failure, leaving date null. For example, an empty or
        // malformed date falls back to the current time below.
        Date date = null;
        try {
            String dateString = obj.optString(StringDecoder.decode(""));
            SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA);
            date = format.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (date == null) {
            date = new Date(System.currentTimeMillis());
        }

        // ShichenInfo is built from the chosen date, and its names and times are sent as two JSON
        // arrays under separate keys.
        ShichenInfo shichenInfo = new ShichenInfo(date);
        JSONObject results = new JSONObject();
        results.put(StringDecoder.decode(""), new JSONArray(shichenInfo.getNames()));
        results.put(StringDecoder.decode(""), new JSONArray(shichenInfo.getTimes()));
        handler.complete(results.toString());
    }


    /**
     * 设置星座
     */
    @JavascriptInterface
    public void getConstellation(JSONObject obj, CompletionHandler handler) throws JSONException {
        // getString throws JSONException when the key is absent, and parseInt throws
        // NumberFormatException for non-numeric text. Either one ends the call before the shared
        // ConfigStore.constellation field is changed. For example, "3" stores 3 and echoes the
        // string "3" back.
        String constellationIndex = obj.getString(StringDecoder.decode(""));
        ConfigStore.constellation = Integer.parseInt(constellationIndex);
        handler.complete(constellationIndex);
    }

    /**
     * 微信支付 并回调支付结果
     */
    @JavascriptInterface
    public void wechatPay(JSONObject obj, final CompletionHandler handler) {
        //检测是否安装了微信app
        UMShareAPI umWxShareUtils = UMShareAPI.get(Utils.getApp());
        // When UMShareAPI reports that the WEIXIN target is not installed, the error goes straight
        // to a PayCallback wrapping the page's handler, and no order is placed.
        boolean installApp = umWxShareUtils.isInstall(ActivityUtils.getTopActivity(), SHARE_MEDIA.WEIXIN);
        if (!installApp) {
            new PayCallback(handler).onError(new CommonResp(StringDecoder.decode("")));
            return;
        } else {
            try {
                FunctionInnerBuy.OrderConfig orderConfig = new FunctionInnerBuy.OrderConfig();
                // getInt and getString throw for a missing or wrong-typed field. That exception is
                // caught below and printed, so no order is made and PayCallback is not reached.
                int commodityNum = obj.getInt(StringDecoder.decode(""));
                String commodityId = obj.getString(StringDecoder.decode(""));
                orderConfig.setCommodityNum(commodityNum);
                orderConfig.setCommodityID(commodityId);
                // As in getMarkId, the device id is set as AdGlobalConfig's user id before the
                // order call.
                AdGlobalConfig.getInstance().setUserId(DeviceInfo.getDeviceId(Utils.getApp()));
                AdGlobalConfig.getInstance().orderWithCommodity(
                        orderConfig,
                        orderResult -> {
                            // On success the pending order is cleared and RuntimeStats.reset is
                            // called first. The reply is then built on the UI thread with code
                            // 200, a decoded message and the order result as Gson JSON text. Any
                            // exception while building it is dropped without a reply.
                            RuntimeStats.setPendingOrder(null);
                            RuntimeStats.reset();
                            ThreadUtils.runInUIThread(() -> {
                                try {
                                    JSONObject jsonObj = new JSONObject();
                                    jsonObj.put(StringDecoder.decode(""), 200);
                                    jsonObj.put(StringDecoder.decode(""), StringDecoder.decode(""));
                                    jsonObj.put(StringDecoder.decode(""), new Gson().toJson(orderResult));
                                    handler.complete(jsonObj.toString());
                                } catch (Exception e) {
                                }
                            });
                        },
                        new PayCallback(handler));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 跳转支付宝提现
     */
    @JavascriptInterface
    public void withdrawAlipay(JSONObject obj, CompletionHandler handler) throws JSONException {
        // Registers a callback under a decoded name on WithdrawBridge.bridge. The page gets its
        // reply only when that callback fires later, carrying a true flag and the result's code;
        // the callback returns null.
        WithdrawBridge.bridge.register(StringDecoder.decode(""), result -> {
            WithdrawResult withdrawResult = (WithdrawResult) result;
            JSONObject jsonObj = new JSONObject();
            if (withdrawResult.getCode() != -1 && withdrawResult.getCode() != 0) {
                withdrawResult.getCode();
            }
            try {
                jsonObj.put(StringDecoder.decode(""), true);
                jsonObj.put(StringDecoder.decode(""), withdrawResult.getCode());
                handler.complete(jsonObj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        });
    }

    /**
     * 是否安装了支付宝app
     */
    @JavascriptInterface
    public void alipayInstall(JSONObject obj, CompletionHandler handler) {
        JSONObject result = new JSONObject();
        try {
            // Installation is judged by whether the package manager resolves any activity for a
            // VIEW intent on the given URI scheme.
            result.put(StringDecoder.decode(""),
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("alipays://platformapi/startApp"))
                            .resolveActivity(Utils.getApp().getPackageManager()) != null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // complete sits outside the try, so the page still gets a reply even if put fails, in that
        // case an empty object.
        handler.complete(result.toString());
    }

    /**
     * 支付宝续费下单
     */
    @JavascriptInterface
    public void alipayRenewal(JSONObject obj, CompletionHandler handler) {
        // One JSON object is shared by the success and error callbacks; it is final so the
        // anonymous classes can capture it.
        final JSONObject jsonObj = new JSONObject();
        try {
            // Three required fields are read with getInt and getString. Any missing one throws and
            // is caught by the broad catch at the end, so no order is made and the page gets no
            // reply.
            int commodityNum = obj.getInt(StringDecoder.decode(""));
            String commodityId = obj.getString(StringDecoder.decode(""));
            int keyIndex = obj.getInt(StringDecoder.decode(""));
            FunctionInnerBuy.OrderConfig orderConfig = new FunctionInnerBuy.OrderConfig();
            orderConfig.setCommodityID(commodityId);
            orderConfig.setCommodityNum(commodityNum);
            // Unlike wechatPay, this overload also takes the top activity and a key index from the
            // page, and the user id is not set first.
            AdGlobalConfig.getInstance().orderWithCommodity(ActivityUtils.getTopActivity(), keyIndex, orderConfig,
                    new CallBackListener() {
                        @Override
                        public void onSuccess(Object data) {
                            onOrderResult((FunctionInnerBuy.OrderResult) data);
                        }

                        // Matches wechatPay's success path: the pending order is cleared and
                        // reset, then code 200 and the Gson order result are sent from the UI
                        // thread.
                        public void onOrderResult(FunctionInnerBuy.OrderResult orderResult) {
                            RuntimeStats.setPendingOrder(null);
                            RuntimeStats.reset();
                            //ThreadUtils.runInUIThread 回到ui线程
                            ThreadUtils.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        jsonObj.put(StringDecoder.decode(""), 200);
                                        jsonObj.put(StringDecoder.decode(""), StringDecoder.decode(""));
                                        jsonObj.put(StringDecoder.decode(""), new Gson().toJson(orderResult));
                                        handler.complete(jsonObj.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }, new CallBackErrorListener() {
                        @Override
                        public void onError(CommonResp commonResp) {
                            //ThreadUtils.runInUIThread 回到ui线程
                            ThreadUtils.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The error reply uses code 0 and puts null for the
                                        // result. JSONObject.put with a null value removes that
                                        // key, so the page sees only the code and message. The
                                        // error's message is also shown as a short toast.
                                        jsonObj.put(StringDecoder.decode(""), 0);
                                        jsonObj.put(StringDecoder.decode(""), StringDecoder.decode(""));
                                        jsonObj.put(StringDecoder.decode(""), null);
                                        handler.complete(jsonObj.toString());
                                        ToastUtils.showShort(commonResp.getMessage());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查商品是否有效
     */
    @JavascriptInterface
    public void checkFishEnable(JSONObject obj, CompletionHandler handler) throws JSONException {
        final JSONObject jsonObj = new JSONObject();
        // Looks up one outer commodity entry by a decoded id in RuntimeStats.stats. isPay stays
        // false when no entry is found; otherwise it takes the entry's isValid result.
        OuterCommodityBean.OuterCommodityIdToPackageListBean outerCommodityIdToPackageListBean =
                RuntimeStats.stats.getOuterCommodity(StringDecoder.decode(""));
        boolean isPay = false;
        if (outerCommodityIdToPackageListBean != null) {
            isPay = outerCommodityIdToPackageListBean.isValid();
        }
        jsonObj.put(StringDecoder.decode(""), isPay);
        handler.complete(jsonObj.toString());
    }

    /**
     * 查询商品列表
     */
    @JavascriptInterface
    public void queryCommodityList(JSONObject obj, CompletionHandler handler) {
        // With no network connection, a toast is shown and the method returns without replying or
        // querying.
        if (!NetUtil.isNetworkConnected(Utils.getApp())){
            ToastUtils.showShort(StringDecoder.decode(""));
            return;
        }
        // Both outcomes are wrapped in CommonData and serialized with Gson. Success sends code 200
        // with the returned array; failure sends code 0, null data and the error's message.
        AdGlobalConfig.getInstance().queryCommodityList(new CallBackListener<JSONArray>() {
            @Override
            public void onSuccess(JSONArray data) {
                CommonData<JSONArray> commonData = new CommonData<>();
                commonData.setCode(200);
                commonData.setData(data);
                commonData.setMessage(StringDecoder.decode(""));
                handler.complete(new Gson().toJson(commonData));
            }
        }, new CallBackErrorListener() {
            @Override
            public void onError(CommonResp commonResp) {
                CommonData<JSONArray> commonData = new CommonData<>();
                commonData.setCode(0);
                commonData.setData(null);
                commonData.setMessage(commonResp.getMessage());
                handler.complete(new Gson().toJson(commonData));
            }
        });
    }


}
