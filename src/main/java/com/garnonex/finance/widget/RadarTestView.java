/*
 * Custom view that draws a radar chart from a list of scores: four concentric grid polygons, one
 * spoke per score and a filled polygon whose vertices sit along the spokes in proportion to each
 * score. setData copies the list and requests a redraw, and onDraw works out the geometry from the
 * current view size on every pass.
 */
package com.garnonex.finance.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 测评结果雷达图：每个值一个轴（满分 100），画出网格和得分区域
 */
public class RadarTestView extends View {
    /**
     * An owned copy of the scores. getData returns this live list, so outside changes appear only
     * after the next invalidate.
     */
    private final List<Double> data = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarTestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#DBDBDB"));
        valuePaint.setColor(Color.parseColor("#8005A2F6"));
    }

    public void setData(List<Double> datas) {
        data.clear();
        data.addAll(datas);
        invalidate();
    }

    public List<Double> getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = data.size();
        // A polygon needs at least three axes, so with fewer scores nothing is drawn, not even the
        // grid.
        if (n < 3) {
            return;
        }
        // The radius is 80% of the smaller half-dimension; a 400x300 view gives a centre of
        // (200,150) and r = 120.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.8f;
        double max = 100;
        // The scale is 100 unless some score is larger, in which case the largest score sits on
        // the outer ring.
        for (double d : data) max = Math.max(max, d);
        for (int level = 1; level <= 4; level++) {
            canvas.drawPath(polygon(n, cx, cy, r * level / 4f, null, 1), linePaint);
        }
        for (int i = 0; i < n; i++) {
            double a = angle(i, n);
            canvas.drawLine(cx, cy, cx + (float) (r * Math.cos(a)), cy + (float) (r * Math.sin(a)), linePaint);
        }
        canvas.drawPath(polygon(n, cx, cy, r, data, max), valuePaint);
    }

    private static double angle(int i, int n) {
        // Axis 0 points straight up (-π/2) and the others follow clockwise on screen because y
        // grows downward; with n = 4, axis 1 is at 0 radians and points right.
        return Math.PI * 2 * i / n - Math.PI / 2;
    }

    private static Path polygon(int n, float cx, float cy, float r, List<Double> values, double max) {
        Path path = new Path();
        for (int i = 0; i < n; i++) {
            // Without values every vertex lies at radius r, giving a grid ring. Otherwise negative
            // scores collapse to the centre; a score of 50 with max 100 and r = 120 gives a length
            // of 60.
            float len = values == null ? r : (float) (r * Math.max(0, values.get(i)) / max);
            float x = cx + (float) (len * Math.cos(angle(i, n))), y = cy + (float) (len * Math.sin(angle(i, n)));
            if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
        }
        path.close();
        return path;
    }
}
