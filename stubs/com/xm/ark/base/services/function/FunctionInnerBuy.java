/*
 * Stand-in for the ad SDK's in-app purchase service (com.xm.ark, not served; WeChat Pay and Alipay behind it).
 * There is no payment service here: every order fails as unpaid, and the commodity list is empty.
 */
package com.xm.ark.base.services.function;

import android.app.Activity;

import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;

import org.json.JSONArray;

public class FunctionInnerBuy {
    public static final String UNPAID = "unpaid: no payment service";
    private static final FunctionInnerBuy INSTANCE = new FunctionInnerBuy();

    public static FunctionInnerBuy getInstance() {
        return INSTANCE;
    }

    public void orderWithCommodity(OrderConfig config, CallBackListener<OrderResult> listener, CallBackErrorListener errorListener) {
        errorListener.onError(new CommonResp(UNPAID));
    }

    public void orderWithCommodity(Activity activity, int keyIndex, OrderConfig config, CallBackListener<?> listener,
                                   CallBackErrorListener errorListener) {
        errorListener.onError(new CommonResp(UNPAID));
    }

    public void queryCommodityList(CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
        listener.onSuccess(new JSONArray());
    }

    public static class OrderConfig {
        private int commodityNum;
        private String commodityID;

        public void setCommodityNum(int commodityNum) {
            this.commodityNum = commodityNum;
        }

        public void setCommodityID(String commodityID) {
            this.commodityID = commodityID;
        }
    }

    /** The result of an order that was paid. */
    public static class OrderResult {
    }
}
