/*
 * Draws one vertical pill-shaped bar: a rounded background track centred in the view and a filled
 * part that rises from the bottom in proportion to fillHeight / value. setData stores both values
 * and the fill colour, then redraws. initDimens reads the track height, width and offset from
 * dimension resources and sets both values to zero, so only the track is drawn until setData is
 * called.
 */
package com.lanbefen.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lanbefen.weather.R;

import unnamed.StringDecoder;

public class RainPillarView extends View {

    public float maxValue = 0.5F;
    public float maxHeight, topOffset;
    public float value, fillHeight, pillarWidth;
    public Paint backgroundPaint, pillarPaint;

    public RainPillarView(Context context) {
        super(context);
        initPaints();
        initDimens(context);
    }

    private void setHeight(float value) {
        maxHeight = getContext().getResources().getDimension(R.dimen.base_dp_42) * (value / maxValue);
        topOffset = getContext().getResources().getDimension(R.dimen.base_dp_42) * (1.0F - value / maxValue)

                / 2.0F;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPillar(canvas);
    }

    /**
     * fillHeight is clamped to value, so the fill ratio in drawPillar never exceeds 1; for
     * example, value 0.3 with fillHeight 0.5 draws a full bar.
     */
    public void setData(float value, float fillHeight, int pillarColor) {
        this.value = value;
        this.fillHeight = fillHeight;
        if (fillHeight > this.value) {
            this.fillHeight = this.value;
        }
        pillarPaint.setColor(pillarColor);
        invalidate();
    }

    public final void drawPillar(Canvas canvas) {
        StringDecoder.lookup("");
        String wid = StringDecoder.lookup("") + getWidth();
        StringDecoder.lookup("");
        String height = StringDecoder.lookup("") + getHeight();
        float centerX = getWidth() / 2.0F;
        float centerY = getHeight() / 2.0F;
        float rectLeft = centerX - pillarWidth / 2.0F;
        float rectRight = centerX + pillarWidth / 2.0F;
        // rectTop to rectBottom spans maxHeight around the centre; the track drawn next reaches
        // pillarWidth/2 past both ends so the fill's round caps fit inside it, and its bottom also
        // moves down by topOffset like the fill.
        float rectTop = centerY - maxHeight / 2.0F;
        float rectBottom = centerY + maxHeight / 2.0F;
        //draw pillar background
        canvas.drawRoundRect(rectLeft, rectTop - pillarWidth / 2.0F, rectRight, rectBottom + pillarWidth / 2.0F + topOffset,
                10.0F, 10.0F, backgroundPaint);
        // Stops after the track when either value is zero, which also keeps fillHeight / value
        // from dividing by zero.
        if ((value == 0.0F) || fillHeight == 0.0F) {
            return;
        }
        // Moves the top down by the unfilled fraction of the span; for example, maxHeight 42 with
        // fillHeight 0.1 and value 0.4 moves it down 42 × 0.75 = 31.5, leaving a fill 10.5 tall.
        rectTop = rectTop + (rectBottom - rectTop) * (1.0F - fillHeight / value);
        // Circles of radius pillarWidth/2 at both ends round off the rectangle drawn after them,
        // and all three shapes are shifted down by topOffset.
        canvas.drawCircle(centerX, rectTop + topOffset, pillarWidth / 2.0F, pillarPaint);
        canvas.drawCircle(centerX, rectBottom + topOffset, pillarWidth / 2.0F, pillarPaint);
        canvas.drawRect(rectLeft, rectTop + topOffset, rectRight, rectBottom + topOffset, pillarPaint);
    }

    public final void initPaints() {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pillarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(getResources().getColor(R.color.rain_pillar_view_bg_color));
        // Each setData call replaces the fill colour set here.
        pillarPaint.setColor(Color.parseColor(StringDecoder.lookup("")));
    }

    public final void initDimens(Context context) {
        maxHeight = context.getResources().getDimension(R.dimen.base_dp_42);
        pillarWidth = context.getResources().getDimension(R.dimen.base_dp_4);
        topOffset = context.getResources().getDimension(R.dimen.base_dp_0);
        value = 0.0F;
        fillHeight = 0.0F;
    }

    public RainPillarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
        initDimens(context);
    }

    public RainPillarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
        initDimens(context);
    }
}
