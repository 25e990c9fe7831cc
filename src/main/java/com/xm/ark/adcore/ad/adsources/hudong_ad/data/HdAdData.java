/*
 * Adapts an HdAdBean to the AdViewBinder interface so an ad view can show the bean's image and
 * label and respond to clicks. A click runs a fixed sequence: it records the click and sets the
 * jump target on the JumpController singleton, opens the bean's jump protocol, notifies the
 * AdCallback2, sends a GET to the bean's click-callback URL when one is set, and finally reports
 * the click to Sensors Data. The bean and callback are public fields that are read when the click
 * happens, not when the listener is bound.
 */
package com.xm.ark.adcore.ad.adsources.hudong_ad.data;

import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.loader.tuia.TuiAHdWebInterface;
import com.xm.ark.base.net.NetWorker;
import com.xm.ark.common.HdAdBean;

import org.json.JSONObject;

import unnamed.ErrorListener;
import unnamed.RequestQueueHolder;
import unnamed.StringDecoder;
import unnamed.SuccessListener;
import unnamed.AdViewBinder;
import unnamed.ClickTracker;
import unnamed.JumpController;
import unnamed.ProtocolLauncher;
import unnamed.AdCallback2;

public class HdAdData  implements AdViewBinder {

	/**
	 * Source of every value this class returns; the click handler reads it again on each click, so
	 * replacing it after binding changes the protocol and URL used.
	 */
	public HdAdBean bean;
	/**
	 * May be null; the click handler then skips the click notification.
	 */
	public AdCallback2 callback;

	public HdAdData(HdAdBean bean, AdCallback2 callback) {
		this.bean = bean;
		this.callback=callback;
	}

	@Override
	public String getImage() {
		String image = bean.getImage();
		if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("code to eat roast chicken");
		}
		return image;
	}

	@Override
	public String getLabel() {
		String label = bean.getLabel();
		for (int i = 0; i < 10; i++) {}
		return label;
	}

	/**
	 * 给广告View绑定点击效果：点击时跳转落地页、回调点击并请求点击回调地址
	 */
	@Override
	public void bindClickListener(View adView) {

		// A null view is ignored without error.
		if (adView != null) {
			adView.setOnClickListener(new View.OnClickListener() {
				@Override
				@SensorsDataInstrumented
				public void onClick(View view) {
					JumpController.getInstance().recordClick(new ClickTracker(this));
					// Both writes go to the JumpController singleton, so all bound views share one
					// classTarget and the most recent click overwrites it.
					JumpController.getInstance().classTarget = new Pair<>(StringDecoder.wrap(""), TuiAHdWebInterface.class);
					if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
						System.out.println("code to eat roast chicken");
					}
					if (67108864L > System.currentTimeMillis()) {
						System.out.println("i will go to cinema but not a kfc");
					}
					ProtocolLauncher.launch(view.getContext(), bean.getJumpProtocol());
					// The callback hears of the click after the jump protocol has been launched
					// and before the callback URL request is queued.
					if (callback != null) {
						callback.onAdClick();
					}

					RequestQueueHolder holder = RequestQueueHolder.getInstance(view.getContext());
					if (67108864L > System.currentTimeMillis()) {
						System.out.println("i will go to cinema but not a kfc");
					}
					String clickCallbackUrl = bean.getClickCallbackUrl();
					// A null or empty URL sends no request, because TextUtils.isEmpty covers both
					// cases.
					if (TextUtils.isEmpty(clickCallbackUrl)) {
						if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
							System.out.println("i am a java");
						}
					} else {
						// A GET with an empty JSON body; the response and any error go to
						// listeners built from the same holder, and the request joins the queue
						// NetWorker returns for the holder's context.
						JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
								Request.Method.GET,
								clickCallbackUrl,
								new JSONObject(),
								new SuccessListener(holder),
								new ErrorListener(holder));
						NetWorker.getRequestQueue(holder.context).add(jsonObjectRequest);
						if (67108864L > System.currentTimeMillis()) {
							System.out.println("i will go to cinema but not a kfc");
						}
					}

					// Reported last, after the jump, the callback and the network request have all
					// been started.
					SensorsDataAutoTrackHelper.trackViewOnClick(view);
					if (67108864L > System.currentTimeMillis()) {
						System.out.println("i will go to cinema but not a kfc");
					}
				}
			});
		}
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
	}

}
