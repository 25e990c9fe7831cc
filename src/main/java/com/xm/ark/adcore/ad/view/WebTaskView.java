/*
 * Shows a timed web-task panel with a progress bar, reward views and a star GIF, and asks the
 * server for an award when the task completes. Each constructor calls initViews, which inflates
 * the layout, binds the child views and creates the network controller. It also starts the bar at
 * a quarter of the timeout and plays a short intro animation. Each advanceProgress call adds
 * elapsed time and pushes a percentage to the progress view. When that view reports completion,
 * progressFinished is set and requestAward runs if claimWhenFinished is set. retryRunnable and
 * awaitingNetwork let a later advanceProgress call send the request again once the network is
 * connected.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.xm.ark.R;
import com.xm.ark.adcore.web.net.Award;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.utils.net.NetUtil;

import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import unnamed.TaskCallback;
import unnamed.StringDecoder;
import unnamed.ResultConsumer;
import unnamed.ProgressAnimListener;
import unnamed.SuccessCallback;
import unnamed.AwardReceiver;
import unnamed.AwardNetController;

/**
 * 网页任务视图
 */
public class WebTaskView extends ConstraintLayout {

    /**
     * Full task length of 20 000 ms, and elapsedMillis is capped at this value. Reaching it gives
     * 100 percent.
     */
    public static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(20);

    public ImageView smallEnvelopeImage;
    public TextView rewardItemText;
    public Group rewardGroup;
    public GifImageView starGifView;
    public boolean rewardCompleted;
    public TextView rewardAmountText;
    public AwardNetController netController;
    public RelativeLayout bigEnvelopeLayout;
    public TextView descriptionText;
    public WebTaskProgressView progressView;

    /**
     * Starts at zero, but initViews sets it to 5 000 ms before any progress is added.
     */
    public long elapsedMillis = 0;
    public boolean progressFinished = false;
    /**
     * Read only by the completion runnable. While it is false, finishing the progress sends no
     * award request.
     */
    public boolean claimWhenFinished = false;
    /**
     * Set by retryRunnable and cleared by advanceProgress just before it calls requestAward again.
     */
    public boolean awaitingNetwork = false;
    /**
     * While true, requestAward returns before anything is posted.
     */
    public boolean awardStopped = false;

    // Marks that the award request should be sent again once the network is available
    public Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            awaitingNetwork = true;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
    };

    public WebTaskView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Takes a percentage from 0 to 100. The progress view animates to it and runs its completion
     * runnable when it finishes.
     */
    private void setProgress(int progress) {
        progressView.setProgressWithAnim(progress);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Static accessor that reads the field of the given view. A null view throws
     * NullPointerException.
     */
    public static RelativeLayout getBigEnvelopeLayout(WebTaskView view) {
        RelativeLayout layout = view.bigEnvelopeLayout;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return layout;
    }

    /**
     * Static accessor like the one above, returning the bound progress view.
     */
    public static WebTaskProgressView getProgressView(WebTaskView view) {
        WebTaskProgressView progress = view.progressView;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return progress;
    }

    /**
     * Can run more than once, from completion and from a network retry. Only awardStopped blocks
     * it.
     */
    public final void requestAward() {
        if (awardStopped) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        BaseNetController controller = netController;
        // The posted data is cast to AwardReceiver, so a response of another type throws
        // ClassCastException here.
        ResultConsumer consumer = new ResultConsumer() {
            @Override
            public void accept(Object data) {
                ((AwardReceiver) data).receive(new SuccessCallback(this), new TaskCallback(this));
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        };
        // Uses the controller's own tag and Award as the result type. The consumer above gets the
        // parsed data.
        controller.post(controller.getTag(), StringDecoder.decode(""), Award.class, null, consumer);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public final void initViews() {
        setBackgroundResource(R.drawable.scenesdk_web_activity_common_web_task_view_bg);
        // The children are attached to this view, so every findViewById call below depends on this
        // inflation.
        LayoutInflater.from(getContext()).inflate(R.layout.scenesdk_web_activity_common_webview_task_view, this, true);

        descriptionText = findViewById(R.id.webview_task_view_description);
        progressView = findViewById(R.id.webview_task_view_proress_view);
        bigEnvelopeLayout = findViewById(R.id.webview_task_view_red_envelope_big_parent);
        rewardAmountText = findViewById(R.id.webview_task_view_rewardamount);
        rewardItemText = findViewById(R.id.webview_task_view_rewarditem);
        rewardGroup = findViewById(R.id.webview_task_view_gifview_group);
        starGifView = findViewById(R.id.webview_task_view_gifview);
        smallEnvelopeImage =  findViewById(R.id.webview_task_view_red_envelope_small);


        netController = new AwardNetController(getContext());
        descriptionText.setText(Html.fromHtml(StringDecoder.decode("")));
        // If the GIF fails to decode, the error is printed and the star view stays empty while
        // setup goes on.
        try {
            GifDrawable gifDrawable = new GifDrawable(getResources(), R.mipmap.scenesdk_webview_task_view_star);
            starGifView.setImageDrawable(gifDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }

        progressView.setCompleRunnable(new Runnable() {
            @Override
            public void run() {
                progressFinished = true;
                // The award is requested here only when the view has been told to claim on
                // completion.
                if (claimWhenFinished) {
                    requestAward();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                for (int i = 0; i < 10; i++) {}
            }
        });

        // 20 000 / 4 = 5 000 ms, so the first advanceProgress call with a delta of 0 shows 25
        // percent.
        elapsedMillis = TIMEOUT_MILLIS / 4;
        // Animates a value from 0 to 17 over 2 seconds and hands each frame to
        // ProgressAnimListener together with this view.
        ValueAnimator progressAnimator = ObjectAnimator.ofFloat(0, 17);
        progressAnimator.setDuration(2000);
        progressAnimator.addUpdateListener(new ProgressAnimListener(this));
        progressAnimator.start();
    }

    public void advanceProgress(long deltaMillis) {
        // This check comes before the finished check, so a pending retry is still sent after the
        // progress has completed.
        if (awaitingNetwork && NetUtil.isNetworkConnected(getContext())) {
            awaitingNetwork = false;
            requestAward();
        }

        // Once progress has finished, further deltas are ignored and the bar stays at its final
        // value.
        if (progressFinished) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }

        elapsedMillis += deltaMillis;
        // Overshoot is clamped: 19 000 + 2 000 = 21 000 becomes 20 000, which gives 100 percent.
        if (elapsedMillis > TIMEOUT_MILLIS) {
            elapsedMillis = TIMEOUT_MILLIS;
        }

        // Multiplying by 1.0 makes this floating-point division; integer division would give 0
        // until the end. For example, 6 000 / 20 000 × 100 gives 30.
        setProgress((int) (elapsedMillis * 1.0 / TIMEOUT_MILLIS * 100));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Constructor used when the view is inflated from XML. It runs the same setup as the code-only
     * constructor.
     */
    public WebTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Also calls initViews, so every way of building the view sets it up the same way.
     */
    public WebTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
