/*
 * Draws a radar chart made of four concentric circles, one axis per value spaced evenly around the
 * centre, a label at each axis end, and a gradient-filled polygon with one corner on each axis.
 * onMeasure records the exact size. onDraw centres the canvas and calls drawCircles_first, which
 * returns the outer radius and sets mBaseZero. drawLines_second then uses both values to place the
 * axes, labels and polygon. labels, vals and maxVals are parallel arrays: initView replaces all
 * three, setValue changes one value, and both ask for a redraw.
 */
package com.garnonex.finance.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class RadarChart extends View {
    private static String TAG = "RadarChart";

    /**
     * Static, so all instances share it; each constructor overwrites it with 14
     * density-independent pixels, for example 28 px at density 2.
     */
    private static int TXT_SIZE; //labels font size
    /**
     * Set in onMeasure to 3.7% of the measured width, for example 14.8 px at width 400.
     */
    private static float BULGE_HEIGHT; // the height of bulge of center-cricle-shape
    private static int CIRCLE_LINE_COLOR = 0xFFFFFFFF;
    private static int LINE_COLOR = 0xFF000000;

    // white with 0x88 alpha
    private static int TXT_COLOR = 0x88FFFFFF;

    private float mDensity;

    /**
     * Radius of the innermost circle, written by drawCircles_first on each draw; drawLines_second
     * maps a value of zero to this radius, so the circles must be drawn first.
     */
    private float mBaseZero;

    /**
     * All three arrays are read by index up to vals.length, so labels and maxVals need at least as
     * many entries as vals.
     */
    private String[] labels = new String[]{"阅读","听力", "语法","文字词汇"}; //初始值为填充
    private int[] vals = new int[]{30,50, 20,80}; //初始值为填充
    private int[] maxVals = new int[]{100, 100, 100,100}; //初始值为填充

    /**
     * Set only when a dimension is measured EXACTLY; otherwise it keeps its previous value, 0 at
     * first.
     */
    private PointF mSizeOfView = new PointF();


    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        TXT_SIZE = (int) (14 * mDensity);
    }

    /**
     * Keeps the caller's arrays themselves rather than copies, so later edits by the caller show
     * on the next draw; postInvalidate may be called from a non-UI thread.
     */
    public void initView(String[] _labels, int[] _vals, int[] _maxVals) {
        labels = _labels; vals = _vals; maxVals = _maxVals;
        postInvalidate();
    }

    /**
     * index must lie within vals, or the store throws ArrayIndexOutOfBoundsException.
     */
    public void setValue(int val, int index) {
        vals[index] = val;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Both offsets use the measured width, so the centre sits half the width from the left and
        // half the width from the top.
        canvas.translate(mSizeOfView.x/2, mSizeOfView.x/2);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float outRadius = drawCircles_first(canvas, paint);
        drawLines_second(canvas, paint, outRadius);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize;
        int heightSize;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            widthSize = MeasureSpec.getSize(widthMeasureSpec);
            mSizeOfView.x = widthSize;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            heightSize = MeasureSpec.getSize(heightMeasureSpec);
            mSizeOfView.y = heightSize;
        }
        BULGE_HEIGHT = mSizeOfView.x * 0.037f;

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * draw four concentric circles as the base
     * <f/>
     * gap distance is a quarter of the outer radius
     **/
    private float drawCircles_first(Canvas canvas, Paint paint) {
        paint.setColor(CIRCLE_LINE_COLOR);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * mDensity);

        // The outer radius is 27.5% of the width, for example 110 px at width 400; gap is then
        // 27.5, giving circles of radius 110, 82.5, 55 and 27.5, the last one being mBaseZero.
        float outRadius = mSizeOfView.x * (0.3f + 0.25f) / 2;
        float gap = outRadius / 4;

        mBaseZero = outRadius - 3 * gap;

        // most outside circle
        canvas.drawCircle(0, 0, outRadius, paint);

        paint.setStrokeWidth(2 * mDensity);
        for (int i = 1; i < 4; i++) {
            canvas.drawCircle(0, 0, outRadius - i * gap, paint);
        }
        return outRadius;
    }

    /**
     * draw radar-shape after drawing circles
     **/
    private void drawLines_second(Canvas canvas, Paint paint, float outRadius) {
        canvas.save();
        int legth = vals.length;
        float angle = 360f / legth;

        paint.setColor(LINE_COLOR);
        paint.setTextSize(18);

        // Axes run 60 px beyond the outer circle, and the labels are anchored at that same
        // distance.
        float line_length = outRadius + 60;

        // draw lines;
        for (int i = 0; i < legth; i++) {
            // Rotations accumulate, so axis i ends up i*angle clockwise from straight up; restore
            // below undoes them so the labels and polygon use unrotated coordinates.
            if (i > 0) canvas.rotate(angle, 0, 0);
            canvas.drawLine(0, -mBaseZero, 0, -line_length, paint);
        }
        canvas.restore();

        // draw labels of each axis
        Rect rect = new Rect();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(TXT_SIZE);

        for (int i = 0; i < legth; i++){

            // With four values the angles are 0, 90, 180 and 270, one per branch: the top label is
            // centred above its point, the right label starts just right of it, the bottom label
            // is centred below it, and the left label ends just left of it.
            float angle_total = i * angle;
            float x = (float) (line_length * Math.sin(angle_total * Math.PI / 180));
            float y = -(float) (line_length * Math.cos(angle_total * Math.PI / 180));
            paint.getTextBounds(labels[i], 0, labels[i].length(), rect);

            if(angle_total>=0 && angle_total < 90) {
                canvas.drawText(labels[i], x - rect.width() / 2f, y, paint);
            }
            else if(angle_total>=90 && angle_total < 180) {
                canvas.drawText(labels[i], x+2, y + rect.height() / 2f, paint);
            }
            else if(angle_total>=180 && angle_total < 270) {
                canvas.drawText(labels[i], x - rect.width() / 2f, y + rect.height(), paint);
            }
            else {
                Log.e("xxx","xx:" + x+"---y:" + y + "---height:" + rect.height());
                canvas.drawText(labels[i], x - rect.width() - 2, y + rect.height() / 2f, paint);
            }
        }

        // draw area of one-data
        float val_line_length = outRadius - mBaseZero;

        Path path = new Path();

        LinearGradient linearGradient = new LinearGradient(0,-outRadius, 3,outRadius,
                0xEE11F9C9,
                0xEE5694F4,
                Shader.TileMode.CLAMP);

        // The shader is set only after the labels are drawn, so the text keeps the plain colour
        // while the polygon gets the gradient across the outer circle from top to bottom.
        paint.setShader(linearGradient);

        // start-point;
        float x = (float) ( (mBaseZero + (float) vals[0] / maxVals[0] * val_line_length) * Math.sin(0));
        // At angle 0, sin is 0 and cos is 1, so the first corner lies straight up.
        float y = -(float) ( (mBaseZero + (float) vals[0] / maxVals[0] * val_line_length) * Math.cos(0));
        path.moveTo(x, y);


        for (int i = 1; i < legth; i++) {
            x = (float) ((mBaseZero + (float) vals[i] / maxVals[i] * val_line_length) * Math.sin(angle * Math.PI * i / 180));
            y = -(float) ((mBaseZero + (float) vals[i] / maxVals[i] * val_line_length) * Math.cos(angle * Math.PI * i / 180));
            path.lineTo(x, y);
        }
        path.close();
        canvas.drawPath(path, paint);
    }



}
