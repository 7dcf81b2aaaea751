/*
 * A LinearLayout that, on each draw, strokes one vertical line per column for three sine waves of
 * different periods and phases, then advances the three phases so the next frame shows the waves
 * shifted. The paints and draw filter that onDraw uses come only from initPaints, which reads
 * mColor, so initPaints has to run before drawing and again after the color changes. setColor and
 * the constructor only set mColor. onMeasure takes the width from the measure spec and sets the
 * height from a value computed for this view.
 */
package com.fenmetra.customview;

import app.fileshare.ReflectionBridge;

import android.accounts.WindowHelper;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.net.ByteStreamWriter;
import android.net.ConfigResolver;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.fenmetra.util.RandomSource;
import com.fenmetra.core.bridge.ApiBridge;
import com.fenmetra.core.common.state.CoreStateHolder;
import com.fenmetra.core.common.text.ButtonLabeler;
import com.fenmetra.feature.dialog.FeatureHelpers;

import mirrorb.android.app.ActivityHelper;
import mirrorb.android.app.usage.UsageHelper;
import mirrorb.android.content.pm.PackageHelper;
import mirrorb.android.ddm.CompatHelper;
import mirrorb.android.net.NetHelper;
import mirrorb.android.net.NetHelperB;
import mirrorb.android.net.wifi.WifiHelper;
import mirrorb.android.nfc.NfcReflectHelper;
import mirrorb.android.os.health.HealthHelper;
import mirrorb.android.service.persistentdata.PersistentDataHelper;
import mirrorb.com.android.internal.telephony.TelephonyHelper;
import mirrorb.com.android.internal.view.inputmethod.ReflectionHelper;

/**
 * 绘制三组正弦波竖线的自定义 LinearLayout，每次绘制后推进各组波形的相位。
 */
public class FeatureLinearLayout extends LinearLayout {

    private Context mContext;
    /**
     * Phases in radians for waves one, two and three. onDraw adds mSpeedA, mSpeedB and mSpeedC to
     * them once per frame.
     */
    private float mPhase = 0.0f;
    private float mOffsetA = 0.0f;
    private float mOffsetB = 0.0f;
    /**
     * Per-frame phase steps. At 0.03 rad per frame, wave one needs about 2π / 0.03 ≈ 209 frames to
     * shift by a full period.
     */
    private float mSpeedA = 0.03f;
    private float mSpeedB = 0.05f;
    private float mSpeedC = 0.02f;
    private Paint mPaint1;
    private Paint mPaint2;
    private Paint mPaint3;
    private PaintFlagsDrawFilter mDrawFilter;
    private String mColor;

    public FeatureLinearLayout(Context context) {
        this(context, null);
    }

    public FeatureLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        // No paints are built here. mPaint1 to mPaint3 and mDrawFilter stay null until initPaints
        // is called.
        mColor = ReflectionHelper.resolveColor(ReflectUtils.getDefaultColor());
        ApiBridge.refreshView(FeatureLinearLayout.this);
    }

    public String getColor() {
        return mColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ReflectionBridge.applyDrawFilter(canvas, mDrawFilter);

        int i = 0;
        // Each index i is both the loop counter and the x coordinate, so one line per wave is
        // drawn at every x from 0 up to the size value minus one.
        while (i < TelephonyHelper.getSize(FeatureLinearLayout.this)) {
            // With a size of 200, the step is about 0.0157. At i = 100 the argument is π/2 plus
            // mPhase, so with mPhase at 0 the first line reaches its peak length of 100.
            double step1 = Math.PI / TelephonyHelper.getSize(FeatureLinearLayout.this);
            double position = i;
            // Half a period across the row.
            double sin1 = NetHelperB.sin(step1 * position + mPhase);
            float x = i;
            // The first wave's lines run from y = 0 down to between 60 and 100, which is 80 ± 20.
            PersistentDataHelper.drawLine(canvas, x, 0.0f, x, (float) (sin1 * 20.0 + 80.0), mPaint1);

            double size2 = TelephonyHelper.getSize(FeatureLinearLayout.this);
            double sin2 = NetHelperB.sin(2 * Math.PI / size2 * position + mOffsetA);
            // Height is 80 + sin2 * 30, ranging from 50 to 110. The wave covers a full period.
            PersistentDataHelper.drawLine(canvas, x, 0.0f, x, (float) (80.0 + sin2 * 30.0), mPaint2);

            // The third wave has the same period and amplitude as the second. It differs only in
            // its phase mOffsetB, which moves at 0.02 per frame against 0.05 for the second wave,
            // so the two drift apart over time.
            double step3 = 2 * Math.PI / TelephonyHelper.getSize(FeatureLinearLayout.this);
            PersistentDataHelper.drawLine(canvas, x, 0.0f, x,
                    (float) (NetHelperB.sin(mOffsetB + step3 * position) * 30.0 + 80.0),
                    mPaint3);
            i++;
        }

        if (mPhase > Float.MAX_VALUE) {
            mPhase = 0.0f;
        }
        // The phases advance only after all lines are drawn, so the current frame uses the old
        // values and the next frame uses the new ones.
        mPhase += mSpeedA;

        if (mOffsetA > Float.MAX_VALUE) {
            mOffsetA = 0.0f;
        }
        mOffsetA += mSpeedB;

        if (mOffsetB > Float.MAX_VALUE) {
            mOffsetB = 0.0f;
        }
        mOffsetB += mSpeedC;
        ReflectUtils.invalidateLayout(FeatureLinearLayout.this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super.onMeasure runs first, and setMeasuredDimension then replaces whatever size it
        // recorded.
        int width = CompatHelper.computeSize(widthMeasureSpec);
        // As tall as it is wide.
        int height = UsageHelper.measureWidth(FeatureLinearLayout.this);
        setMeasuredDimension(width, height);
    }

    public void setColor(String colorHex) {
        // Nothing changes when the input is empty or does not contain the resolved marker.
        if (!PackageHelper.isEmpty(colorHex)) {
            String marker = ReflectionHelper.resolveColor(NetHelperB.getMarker());
            if (NfcReflectHelper.contains(colorHex, marker)) {
                String color = WindowHelper.replace(colorHex, marker, ButtonLabeler.getReplacement());
                int maxLength = 6;
                // 超过 6 位时只保留末尾部分
                if (ActivityHelper.length(color) > maxLength) {
                    // "FF112233" keeps "112233".
                    color = RandomSource.substring(color, ActivityHelper.length(color) - maxLength, ActivityHelper.length(color));
                }
                // Only mColor is updated here. The existing paints keep their old text until
                // initPaints builds them again.
                mColor = color;
                ApiBridge.refreshView(FeatureLinearLayout.this);
            }
        }
    }

    public void initPaints() {
        // mColor falls back to the default when it is empty or equals the resolved source value.
        if (PackageHelper.isEmpty(mColor)
                || CoreStateHolder.matches(ReflectionHelper.resolveColor(ByteStreamWriter.getSource()), mColor)) {
            mColor = ReflectionHelper.resolveColor(ReflectUtils.getDefaultColor());
        }
        mPaint1 = new Paint();
        FeatureHelpers.setFlag(mPaint1, true);
        ReflectionBridge.applyPaintStyle(mPaint1, NetHelper.getPaintStyle());

        // Each paint's text is a resolved per-wave prefix followed by mColor, so all three waves
        // share the same color suffix.
        StringBuilder builder1 = new StringBuilder();
        NfcReflectHelper.append(builder1, ReflectionHelper.resolveColor(UsageHelper.getUsageColor()));
        NfcReflectHelper.append(builder1, mColor);
        HealthHelper.setPaintText(mPaint1, ConfigResolver.resolveText(NetHelperB.toText(builder1)));
        mPaint2 = new Paint();

        FeatureHelpers.setFlag(mPaint2, true);
        ReflectionBridge.applyPaintStyle(mPaint2, NetHelper.getPaintStyle());

        StringBuilder builder2 = new StringBuilder();
        NfcReflectHelper.append(builder2, ReflectionHelper.resolveColor(WifiHelper.getBorderColor()));
        NfcReflectHelper.append(builder2, mColor);
        HealthHelper.setPaintText(mPaint2, ConfigResolver.resolveText(NetHelperB.toText(builder2)));
        mPaint3 = new Paint();
        FeatureHelpers.setFlag(mPaint3, true);
        ReflectionBridge.applyPaintStyle(mPaint3, NetHelper.getPaintStyle());

        StringBuilder builder3 = new StringBuilder();
        NfcReflectHelper.append(builder3, ReflectionHelper.resolveColor(WifiHelper.getTextColor()));
        NfcReflectHelper.append(builder3, mColor);
        HealthHelper.setPaintText(mPaint3, ConfigResolver.resolveText(NetHelperB.toText(builder3)));

        // PaintFlagsDrawFilter(0, …) clears no flags. It turns on anti-aliasing and bitmap
        // filtering for the paints used while the filter is set on the canvas.
        mDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }
}
