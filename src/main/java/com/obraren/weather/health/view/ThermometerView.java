/*
 * Draws a vertical thermometer: a scale in tenth steps from maxScaleValue at the top to
 * minScaleValue at the bottom, a shadowed outline, and a two-tone mercury column whose top follows
 * curScaleValue. initAttributes reads and checks the XML attributes and builds the paints.
 * onSizeChanged turns the view size and padding into every coordinate and an offscreen bitmap.
 * onDraw paints the scale and outline straight onto the view, then builds the mercury in that
 * bitmap and copies it over. onSizeChanged must run before onDraw, because the rectangles and
 * bitmap it creates are null until then.
 */
package com.obraren.weather.health.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.obraren.weather.R;

import unnamed.StringDecoder;
import unnamed.TextUtils2;

public class ThermometerView extends View {

    /**
     * scalePaint draws the tick lines. mercuryPaint draws the outline, the mercury background and
     * the mercury, and keeps its shadow and transfer mode from one of those steps to the next.
     * textPaint is resized for the unit text and for the labels on every frame.
     */
    public Paint scalePaint;
    public Paint mercuryPaint;
    public TextPaint textPaint;

    public int viewBgColor;

    public float unitTextSize;
    public float scaleTextSize;
    public float scaleLineWidth;
    public float maxLineWidth;
    public float midLineWidth;
    public float spaceScaleWidth;

    public int thermometerBgColor;
    public int thermometerShadowBgColor;

    /**
     * The top circle and the half-width of the tube use minThermometerRadius, and the bottom bulb
     * uses maxThermometerRadius. initAttributes requires min below max for each pair, and
     * minMercuryRadius below minThermometerRadius.
     */
    public float maxThermometerRadius;
    public float minThermometerRadius;
    public float maxMercuryRadius;
    public float minMercuryRadius;

    public int maxScaleLineColor;
    public int midScaleLineColor;
    public int scaleTextColor;
    public int unitTextColor;
    public int leftMercuryBgColor;
    public int rightMercuryBgColor;
    public int leftMercuryColor;
    public int rightMercuryColor;

    public int viewWidth;

    public float textX, textY;
    /**
     * scaleStepPx is the pixel height of one tenth step. scaleStepCount is the number of tenth
     * steps between min and max, and onSizeChanged divides by it.
     */
    public float scaleStepPx;
    public float scaleStepCount;

    /**
     * These geometry fields are filled only by onSizeChanged and are read by onDraw and drawBulb.
     */
    public float topCircleCenterX;
    public float topCircleCenterY;
    public float bottomCircleCenterX;
    public float bottomCircleCenterY;
    public RectF tubeRect;
    public RectF arcRect;
    public Bitmap thermometerBitmap;
    public Canvas bitmapCanvas;

    public float leftHalfLeft;
    public float leftHalfRight;
    public float rightHalfLeft;
    public float rightHalfRight;
    public float halfTubeTop;
    public float halfTubeBottom;

    public float leftMercuryLeft;
    public float leftMercuryRight;
    public float rightMercuryLeft;
    public float rightMercuryRight;
    public float mercuryBottomY;

    public float textWidth;
    public float textBaselineOffset;

    /**
     * These are scale units. setResetCurValue keeps curScaleValue within [minScaleValue,
     * maxScaleValue].
     */
    public float maxScaleValue;
    public float minScaleValue;
    public float curScaleValue;

    public float paddingTop;

    public ThermometerView(Context context) {
        super(context);
        initAttributes(null);
    }

    public ThermometerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public ThermometerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * Runs from every constructor. It reads attributes with fallback defaults, rejects
     * inconsistent sizes or ranges by throwing, and prepares paints and the unit-text measurements
     * that onSizeChanged needs.
     */
    public final void initAttributes(AttributeSet attrs) {
        TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.ThermometerView);

        viewBgColor = t.getColor(R.styleable.ThermometerView_viewBg, Color.parseColor(StringDecoder.decode("")));
        // getDimension converts dp or sp attributes to pixels, but the fallback 36 is used as raw
        // pixels.
        unitTextSize = t.getDimension(R.styleable.ThermometerView_unitTextSize, 36);
        unitTextColor = t.getColor(R.styleable.ThermometerView_unitTextColor, Color.parseColor(StringDecoder.decode("")));
        scaleTextSize = t.getDimension(R.styleable.ThermometerView_scaleTextSize, 18);
        scaleTextColor = t.getColor(R.styleable.ThermometerView_scaleTextColor, Color.parseColor(StringDecoder.decode("")));
        maxScaleLineColor = t.getColor(R.styleable.ThermometerView_maxScaleLineColor, Color.parseColor(StringDecoder.decode("")));
        midScaleLineColor = t.getColor(R.styleable.ThermometerView_midScaleLineColor, Color.parseColor(StringDecoder.decode("")));
        t.getColor(R.styleable.ThermometerView_minScaleLineColor, Color.parseColor(StringDecoder.decode("")));

        // Line widths and radii are read with getFloat, so they are raw pixel values with no unit
        // conversion.
        scaleLineWidth = t.getFloat(R.styleable.ThermometerView_scaleLineWidth, 1.5f);
        maxLineWidth = t.getFloat(R.styleable.ThermometerView_maxLineWidth, 70f);
        midLineWidth = t.getFloat(R.styleable.ThermometerView_midLineWidth, 50f);
        t.getFloat(R.styleable.ThermometerView_minLineWidth, 40f);
        spaceScaleWidth = t.getFloat(R.styleable.ThermometerView_spaceScaleWidth, 30f);

        thermometerBgColor = t.getColor(R.styleable.ThermometerView_thermometerBg, Color.WHITE);
        thermometerShadowBgColor = t.getColor(R.styleable.ThermometerView_thermometerShadowBg, Color.parseColor(StringDecoder.decode("")));
        maxThermometerRadius = t.getFloat(R.styleable.ThermometerView_maxThermometerRadius, 80f);
        minThermometerRadius = t.getFloat(R.styleable.ThermometerView_minThermometerRadius, 40f);
        maxMercuryRadius = t.getFloat(R.styleable.ThermometerView_maxMercuryRadius, 60f);
        minMercuryRadius = t.getFloat(R.styleable.ThermometerView_minMercuryRadius, 20f);
        leftMercuryBgColor = t.getColor(R.styleable.ThermometerView_leftMercuryBg, Color.parseColor(StringDecoder.decode("")));
        rightMercuryBgColor = t.getColor(R.styleable.ThermometerView_rightMercuryBg, Color.parseColor(StringDecoder.decode("")));
        leftMercuryColor = t.getColor(R.styleable.ThermometerView_leftMercuryColor, Color.parseColor(StringDecoder.decode("")));
        rightMercuryColor = t.getColor(R.styleable.ThermometerView_rightMercuryColor, Color.parseColor(StringDecoder.decode("")));

        maxScaleValue = t.getFloat(R.styleable.ThermometerView_maxScaleValue, 42f);
        minScaleValue = t.getFloat(R.styleable.ThermometerView_minScaleValue, 35f);
        curScaleValue = t.getFloat(R.styleable.ThermometerView_curScaleValue, 35f);

        t.recycle();

        // These checks throw during construction, so a layout that declares such values fails to
        // inflate.
        if (minThermometerRadius >= maxThermometerRadius) {
            throw new UnsupportedOperationException(StringDecoder.decode(""));
        }

        if (minMercuryRadius >= maxMercuryRadius || minMercuryRadius >= minThermometerRadius) {
            throw new UnsupportedOperationException(StringDecoder.decode(""));
        }

        if (minScaleValue >= maxScaleValue) {
            throw new UnsupportedOperationException(StringDecoder.decode(""));
        }

        // min and max are already read here, so clamping works. An XML current value of 50 with
        // the default range becomes 42.
        setResetCurValue(curScaleValue);
        // One step per tenth of a unit: the defaults 42 and 35 give 70 steps.
        scaleStepCount = (maxScaleValue - minScaleValue) * 10;

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        scalePaint = new Paint();
        scalePaint.setAntiAlias(true);
        scalePaint.setStyle(Paint.Style.FILL);

        // Whatever paint the helper returns is then forced to an antialiased fill.
        mercuryPaint = TextUtils2.applyShadowPaint(scalePaint, scaleLineWidth);
        mercuryPaint.setAntiAlias(true);
        mercuryPaint.setStyle(Paint.Style.FILL);

        String unitStr = StringDecoder.decode("");
        textPaint.setTextSize(unitTextSize);
        // The unit text is measured once. textWidth centres it in onSizeChanged, and
        // textBaselineOffset is the height reserved above the thermometer for it.
        textWidth = Layout.getDesiredWidth(unitStr, textPaint);
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // For example, top -28 and bottom 7 give 21.
        textBaselineOffset = -(fontMetrics.bottom + fontMetrics.top);

        // 关闭硬件加速
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Clamps to the scale range before storing. With the defaults, 30 becomes 35 and 50 becomes
     * 42.
     */
    private void setResetCurValue(float value) {
        if (value < minScaleValue) {
            value = minScaleValue;
        }
        if (value > maxScaleValue) {
            value = maxScaleValue;
        }

        curScaleValue = value;
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Paint order matters: background, unit text, ticks, the outline with its shadow, then the
     * mercury bitmap on top.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips the whole frame, leaving it blank, if the value is ever outside the range.
        if (curScaleValue < minScaleValue || curScaleValue > maxScaleValue) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        // Filling the background first erases the previous frame on the view canvas.
        canvas.drawColor(viewBgColor);
        // 单位
        textPaint.setColor(unitTextColor);
        textPaint.setTextSize(unitTextSize);
        canvas.drawText(StringDecoder.decode(""), textX, textY, textPaint);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        // 刻度
        int steps = (int) scaleStepCount;
        // i = 0 is the top tick (maxScaleValue) and i = steps the bottom one. Each tick y is the
        // tube top plus i * scaleStepPx, so (int) truncates any fractional step count.
        for (int i = 0; i <= steps; i++) {
            // Every tenth step is a whole unit. Its label is maxScaleValue - i / 10 with integer
            // division, so i = 20 with max 42 reads 40.
            if (i % 10 == 0) {
                //文字
                String text = String.format(StringDecoder.decode(""), maxScaleValue - i / 10);
                textPaint.setColor(scaleTextColor);
                textPaint.setTextSize(scaleTextSize);
                Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
                // Adding half of this offset to the baseline centres the label vertically on its
                // tick line.
                float textOffset = -(fontMetrics.bottom + fontMetrics.top);
                // The label starts past the long tick: tube edge, gap, tick length, then a second
                // gap.
                canvas.drawText(text, spaceScaleWidth * 2 + (viewWidth / 2 + minThermometerRadius) + maxLineWidth,
                        textOffset / 2 + (scaleStepPx * i + (paddingTop + textBaselineOffset + minThermometerRadius)), textPaint);

                scalePaint.setColor(maxScaleLineColor);
                // Ticks start one spaceScaleWidth to the right of the tube's outer edge (viewWidth
                // / 2 + minThermometerRadius).
                float stopX = viewWidth / 2 + spaceScaleWidth + minThermometerRadius;
                float stopY = scaleStepPx * i + (paddingTop + textBaselineOffset + minThermometerRadius);
                float lineWidth = maxLineWidth;
                canvas.drawLine(stopX, stopY, stopX + lineWidth, stopY, scalePaint);
            } else if (i % 5 == 0) {
                // middle
                scalePaint.setColor(midScaleLineColor);
                // Half-unit ticks share the start x but use the shorter midLineWidth. Other tenth
                // steps draw nothing.
                float stopX = viewWidth / 2 + spaceScaleWidth + minThermometerRadius;
                float stopY = scaleStepPx * i + (paddingTop + textBaselineOffset + minThermometerRadius);
                float lineWidth = midLineWidth;
                canvas.drawLine(stopX, stopY, stopX + lineWidth, stopY, scalePaint);
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        // 温度计底座
        drawBulb(mercuryPaint, canvas);

        // 画汞柱左侧背景
        Paint paint = mercuryPaint;
        // The mercury background goes into the offscreen bitmap so its pixels can serve as the
        // mask for the SRC_ATOP drawing below.
        Canvas tc = bitmapCanvas;
        paint.clearShadowLayer();
        paint.setColor(leftMercuryBgColor);
        // The arc from 90 to 270 degrees is the left half of the small circle that rounds the top
        // of the inner tube.
        tc.drawArc(arcRect, 90f, 180f, true, paint);
        tc.drawRect(leftHalfLeft, halfTubeTop, leftHalfRight, halfTubeBottom, paint);
        // 画汞柱右侧背景
        paint.setColor(rightMercuryBgColor);
        // The arc from -90 to 90 degrees is its right half. The full bottom mercury circle after
        // it takes the right background colour.
        tc.drawArc(arcRect, -90f, 180f, true, paint);
        tc.drawRect(rightHalfLeft, halfTubeTop, rightHalfRight, halfTubeBottom, paint);
        tc.drawCircle(bottomCircleCenterX, bottomCircleCenterY, maxMercuryRadius, paint);

        // 画汞柱
        if (Build.BRAND.equals("")){
            if (System.currentTimeMillis()< Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
        paint = mercuryPaint;
        tc = bitmapCanvas;
        // This local shadows the field. It is the y of tick 0, so the column top lies (max - cur)
        // * 10 steps below it. For example, cur 37 with max 42 is 50 steps down, level with the
        // tick labelled 37.
        float paddingTop = this.paddingTop + textBaselineOffset + minThermometerRadius;
        // 计算高度
        float left = (maxScaleValue - curScaleValue) * 10 * scaleStepPx + paddingTop;
        // 画汞柱
        paint.setColor(leftMercuryColor);
        paint.clearShadowLayer();
        // With SRC_ATOP, the mercury rectangles, which are wider (maxMercuryRadius) than the
        // background tube (minMercuryRadius), keep only the pixels where background already
        // exists, so they take the shape of the tube and the bulb.
        mercuryPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        // The column reaches mercuryBottomY, the bottom of the mercury circle, so the bulb is
        // always filled.
        tc.drawRect(leftMercuryLeft, left, leftMercuryRight, mercuryBottomY, paint);
        paint.setColor(rightMercuryColor);
        paint.clearShadowLayer();
        tc.drawRect(rightMercuryLeft, left, rightMercuryRight, mercuryBottomY, paint);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        // Copying the bitmap last puts the mercury over the outline drawn by drawBulb.
        canvas.drawBitmap(thermometerBitmap, 0, 0, mercuryPaint);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Derives all layout from the view size and padding. The scale runs from the top circle's
     * centre (tick 0) down to the upper edge of the bottom bulb (the last tick).
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth();
        int viewHeight = getHeight();
        paddingTop = getPaddingTop();
        float paddingBottom = getPaddingBottom();

        // 单位
        textX = maxLineWidth / 2 + (viewWidth / 2 + spaceScaleWidth + minThermometerRadius) - textWidth / 2;
        // textX centres the unit text over the long ticks, at viewWidth / 2 + spaceScaleWidth +
        // minThermometerRadius + maxLineWidth / 2.
        textY = paddingTop + textBaselineOffset;
        // The height left after the text, the paddings, the top radius and the bulb diameter is
        // spread over the steps. For example, height 1000, zero padding, offset 30, radii 40 and
        // 80, and 70 steps give 770 / 70 = 11 px.
        scaleStepPx = (viewHeight - textBaselineOffset - paddingTop - paddingBottom - minThermometerRadius - maxThermometerRadius * 2) / scaleStepCount; //刻度之间长度


        // 初始化中心点位置
        topCircleCenterX = bottomCircleCenterX = viewWidth / 2;
        // The top circle's top edge sits right on the unit text's baseline offset.
        topCircleCenterY = textBaselineOffset + paddingTop + minThermometerRadius;
        // The bottom circle rests on the bottom padding.
        bottomCircleCenterY = viewHeight - paddingBottom - maxThermometerRadius;
        // 初始化管道长方形位置坐标
        tubeRect = new RectF();
        // The tube spans both circle centres with half-width minThermometerRadius, so the circles
        // cap its ends.
        tubeRect.left = viewWidth / 2 - minThermometerRadius;
        tubeRect.top = textBaselineOffset + paddingTop + minThermometerRadius;
        tubeRect.right = viewWidth / 2 + minThermometerRadius;
        tubeRect.bottom = viewHeight - paddingBottom - maxThermometerRadius;

        arcRect = new RectF();
        // A circle of radius minMercuryRadius whose top touches the tube top. Its centre is
        // halfTubeTop, where the background rectangles begin.
        arcRect.left = viewWidth / 2 - minMercuryRadius;
        arcRect.top = paddingTop + textBaselineOffset + minThermometerRadius;
        arcRect.right = viewWidth / 2 + minMercuryRadius;
        arcRect.bottom = paddingTop + textBaselineOffset + minThermometerRadius + minMercuryRadius * 2;

        // The background tube is split at the centre x so its two halves can take different
        // colours.
        leftHalfLeft = viewWidth / 2 - minMercuryRadius;
        leftHalfRight = rightHalfLeft = viewWidth / 2;
        rightHalfRight = viewWidth / 2 + minMercuryRadius;
        halfTubeTop = paddingTop + textBaselineOffset + minThermometerRadius + minMercuryRadius;
        halfTubeBottom = viewHeight - paddingBottom - maxThermometerRadius;

        // 汞画图坐标
        leftMercuryLeft = viewWidth / 2 - maxMercuryRadius;
        // The mercury rectangles are split at the same centre x, each maxMercuryRadius wide.
        leftMercuryRight = rightMercuryLeft = viewWidth / 2;
        rightMercuryRight = viewWidth / 2 + maxMercuryRadius;
        // This equals bottomCircleCenterY + maxMercuryRadius, the bottom edge of the mercury
        // circle.
        mercuryBottomY = viewHeight - paddingBottom - (maxThermometerRadius - maxMercuryRadius);

        // A new view-sized bitmap is made on each size change. Bitmap.createBitmap rejects a zero
        // width or height.
        thermometerBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(thermometerBitmap);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Paints the outline (top circle, bottom bulb, tube) with a shadow, then paints both circles
     * again without it so the tube rectangle's shadow does not show over them.
     */
    public final void drawBulb(Paint paint, Canvas canvas) {
        paint.setColor(thermometerBgColor);
        // A blur radius of 8 with no offset spreads the shadow evenly around the shapes.
        paint.setShadowLayer(8, 0, 0, thermometerShadowBgColor);
        canvas.drawCircle(topCircleCenterX, topCircleCenterY, minThermometerRadius, paint);
        canvas.drawCircle(bottomCircleCenterX, bottomCircleCenterY, maxThermometerRadius, paint);
        canvas.drawRect(tubeRect, paint);
        paint.clearShadowLayer();
        canvas.drawCircle(topCircleCenterX, topCircleCenterY, minThermometerRadius, paint);
        canvas.drawCircle(bottomCircleCenterX, bottomCircleCenterY, maxThermometerRadius, paint);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Jumps straight to a clamped value and redraws without animating.
     */
    public void setCurValue(float value) {
        setResetCurValue(value);
        invalidate();
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Converts Fahrenheit to Celsius with (F - 32) / 1.8, passes the result through the
     * StringDecoder format, parses it back and animates to it. For example, 98.6 gives 37.0.
     */
    public void setFValueAndStartAnim(float value) {
        setValueAndStartAnim(Float.valueOf(String.format(StringDecoder.decode(""), (Double) ((double) (value - 32.0F)
                / 1.8))));
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * The same conversion as setFValueAndStartAnim, but it sets the value at once and redraws.
     */
    public void setCurFValue(float value) {
        setResetCurValue(Float.valueOf(String.format(StringDecoder.decode(""), (Double) ((double) (value - 32.0F)
                / 1.8))));
        invalidate();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Clamps the target the same way as setResetCurValue, then animates from the current value to
     * it.
     */
    public void setValueAndStartAnim(float value) {
        if (value < minScaleValue) {
            value = minScaleValue;
        }
        if (value > maxScaleValue) {
            value = maxScaleValue;
        }

        // ObjectAnimator updates the view through the setter that matches the property name it is
        // given, from curScaleValue to the target.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, StringDecoder.decode(""), curScaleValue, value);
        animator.setRepeatCount(0);
        // It plays once over 5000 ms at constant speed.
        animator.setDuration(5000);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        for (int i = 0; i < 10; i++) {}
    }
}
