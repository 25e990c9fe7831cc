/*
 * Draws a horizontal playback timeline: a rounded background, six tick marks, five time labels
 * along the bottom, an indicator bitmap shifted right by offsetX, and a play/stop button at the
 * left. offsetAnimator runs a float from animStart to animEnd over ten seconds on a property of
 * this view named by a looked-up string. onSizeChanged sets that range and starts the animator, an
 * end listener restarts it, and onDetachedFromWindow strips the listener and cancels it.
 * togglePlay pauses or resumes the animator and switches the button bitmap, while taps on the left
 * strip go to a ButtonClickListener set with setButtonOnclick.
 */
package com.lanbefen.weather.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lanbefen.weather.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.DpConverter;
import unnamed.StringDecoder;

public class ProgressView extends View {
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public Bitmap stopBitmap;
    public Bitmap playBitmap;
    public Bitmap indicatorBitmap;
    /**
     * marginLeft (dp(20) + dp(30)) is the x of the first tick and where the indicator sits at
     * offsetX 0; textBottomMargin lifts the label baselines off the bottom edge.
     */
    public int marginLeft = DpConverter.dp(20.0F) + DpConverter.dp(30.0F),
            textBottomMargin = DpConverter.dp(5.0F);
    public int segmentWidth = DpConverter.dp(53.0F);
    public int lineEndY = DpConverter.dp(13.0F);
    public Drawable backgroundDrawable;
    public float offsetX = 0.0F;
    public float animStart = 0.0F, animEnd = 0.0F;
    /**
     * Built with animStart and animEnd both 0, so it has no useful range until onSizeChanged calls
     * setFloatValues.
     */
    public ObjectAnimator offsetAnimator = ObjectAnimator.ofFloat(this, StringDecoder.lookup(""), animStart, animEnd);
    /**
     * Starts true to match the animator running once onSizeChanged has started it; drawPlayButton
     * shows the stop bitmap while this is true.
     */
    public boolean playing = true;
    public ButtonClickListener buttonListener;
    public String startTimeText = "",endTimeText = "";

    public ProgressView(Context context) {
        super(context);
        init();
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public interface ButtonClickListener {
        void onClick();
    }

    // Used by the animator listener to restart the animation
    public static ObjectAnimator getOffsetAnimator(ProgressView view) {
        return view.offsetAnimator;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // back on a window after a detach: the size may not change again, so start the animation here
        if (getMeasuredWidth() > 0) {
            startAnimation();
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // the animator restarts itself when it ends: drop that listener first, then stop it
        offsetAnimator.removeAllListeners();
        offsetAnimator.cancel();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        applyBackground();
        drawTicks(canvas);
        drawTimeLabels(canvas);
        drawIndicator(canvas);
        drawPlayButton(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dimension takes the larger of padding plus suggested minimum and the spec's size,
        // ignoring the spec mode, so wrap_content still fills the space the parent offers.
        setMeasuredDimension(Math.max(this.getPaddingLeft() + this.getPaddingRight() + getSuggestedMinimumWidth(), MeasureSpec.getSize(widthMeasureSpec)), Math.max(this.getPaddingBottom() + this.getPaddingTop() + getSuggestedMinimumHeight(), MeasureSpec.getSize(heightMeasureSpec)));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Travel range is width − 2·marginLeft + dp(30); for example, a width of 1000 px with
        // marginLeft 150 and dp(30) 90 gives 1000 − 300 + 90 = 790 px.
        animEnd = this.getMeasuredWidth() - this.marginLeft * 2 + DpConverter.dp(30.0F);
        this.offsetAnimator.setFloatValues(this.animStart, this.animEnd);
        this.offsetAnimator.setDuration(10000L);
        this.startAnimation();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        // Only ACTION_UP counts, and only with x strictly between 0 and dp(30), the strip holding
        // the button; the view does not call togglePlay itself, so the listener has to.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (x > 0.0F && x < DpConverter.dp(30.0F)) {
                if (this.buttonListener != null) {
                    this.buttonListener.onClick();
                }
            }

        }
        // Returning true for every event keeps this view receiving the rest of each gesture,
        // including the UP that fires the click.
        return true;

    }

    public void setButtonOnclick(ButtonClickListener onclickListener) {
        this.buttonListener = onclickListener;
    }

    // Labels show the times 30 and 90 minutes after the given time
    public void setCurrenTime(long startTime) {
        this.startTimeText=formatTime(new Date(startTime+1800000L));
        this.endTimeText=formatTime(new Date(startTime+5400000L));
        invalidate();
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
        invalidate();
    }

    public final void drawIndicator(Canvas canvas) {
        // Drawn at y 0 so it overlaps the tick tops; its x starts at marginLeft and moves right by
        // offsetX.
        canvas.drawBitmap(this.indicatorBitmap, (float) this.marginLeft + this.offsetX, 0.0F, linePaint);
    }

    public final void drawTimeLabels(Canvas canvas) {
        textPaint.setColor(Color.parseColor(StringDecoder.lookup("")));
        // Labels start at fixed fractions of the width: looked-up text near the first tick,
        // startTimeText at a third, looked-up text at the middle, endTimeText at two thirds plus
        // dp(5), and looked-up text dp(35) from the right edge.
        canvas.drawText(StringDecoder.lookup(""), this.marginLeft - DpConverter.dp(10.0F), this.getMeasuredHeight() - this.textBottomMargin, textPaint);
        canvas.drawText(this.startTimeText, this.getMeasuredWidth() / 3, this.getMeasuredHeight() - this.textBottomMargin, textPaint);
        canvas.drawText(StringDecoder.lookup(""), this.getMeasuredWidth() / 2, this.getMeasuredHeight() - this.textBottomMargin, textPaint);
        canvas.drawText(this.endTimeText, this.getMeasuredWidth() * 2 / 3 + DpConverter.dp(5.0F), this.getMeasuredHeight() - this.textBottomMargin, textPaint);
        canvas.drawText(StringDecoder.lookup(""), this.getMeasuredWidth() - DpConverter.dp(35.0F), this.getMeasuredHeight() - this.textBottomMargin, textPaint);
    }

    public final String formatTime(Date date) {
        // A new formatter is built on each call, using the looked-up pattern with the default
        // locale and time zone.
        SimpleDateFormat sdf=new SimpleDateFormat(StringDecoder.lookup(""));
        return sdf.format(date);
    }

    public void togglePlay() {
        if (this.offsetAnimator == null) {
            return;
        }

        // Flipping playing before choosing pause or resume keeps the drawn button in step with the
        // animator; invalidate then redraws the button.
        playing = !playing;
        if (playing) {
            this.offsetAnimator.resume();
        } else {
            this.offsetAnimator.pause();
        }
        invalidate();

    }

    public final void drawPlayButton(Canvas canvas) {
        if (playing) {
            canvas.drawBitmap(this.stopBitmap, DpConverter.dp(5.0F), DpConverter.dp(10.0F), linePaint);
        } else {
            canvas.drawBitmap(this.playBitmap, DpConverter.dp(5.0F), DpConverter.dp(10.0F), linePaint);
        }
    }

    public final void drawTicks(Canvas canvas) {
        // Six ticks at marginLeft + i·segmentWidth for i from 0 to 5, so the last one sits at
        // marginLeft + 5·segmentWidth.
        for (int i = 0; i < 6; i++) {
            canvas.drawLine(this.marginLeft + i * this.segmentWidth, 0.0F, this.marginLeft + i * this.segmentWidth, this.lineEndY, linePaint);
        }
    }

    public final void applyBackground() {
        setBackground(backgroundDrawable);
    }

    public final void init() {
        this.getResources();
        this.linePaint.setColor(Color.parseColor(StringDecoder.lookup("")));
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setStrokeWidth(1.0F);
        this.textPaint.setColor(Color.parseColor(StringDecoder.lookup("")));
        this.textPaint.setTextSize(DpConverter.dp(12.0F));

        // Each resource must be a BitmapDrawable or the cast throws; the bitmaps are fetched once
        // here and reused on every draw.
        stopBitmap = ((BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.progress_stop)).getBitmap();
        playBitmap = ((BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.progress_play)).getBitmap();
        indicatorBitmap = ((BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.icon_indicator)).getBitmap();

        backgroundDrawable = ContextCompat.getDrawable(getContext(), R.drawable.corners_12_shadowcolor_1a000000_solid_ffffffff);
    }

    public final void startAnimation() {
        this.offsetAnimator.start();
        this.offsetAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // Restarts from animStart each time it finishes, so the sweep loops until
                // onDetachedFromWindow removes the listeners.
                getOffsetAnimator(ProgressView.this).start();
            }
        });
    }

    public float getOffsetX() {
        return offsetX;
    }
}
