/*
 * Draws a fixed four-axis radar chart centred in the view: four concentric rings, four axes at
 * plus and minus angle from the horizontal, a title in each quadrant, a filled quadrilateral built
 * from data1 to data4, and a centred score text. onSizeChanged stores the view size, and onDraw
 * derives maxRadius from it on every pass, clamps each data value to maxValue and rebuilds the
 * shared path. The setters only store values and never request a redraw, so their changes appear
 * at the next onDraw.
 */
package com.garnonex.finance.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class RadarView extends View{
    private int width;
    private int height;

    private int POINT_COLOR = Color.rgb(5,162, 246);
    private int SCORE_COLOR = Color.WHITE;

    private String score = "80分";

    private Paint paint;
    private Path path ;
    private Paint paint1 ;
    private Paint paint2 ;

    /**
     * 最大值半径
     */
    private int maxRadius;
    /**
     * 坐标轴角度
     */
    private double  angle = 60.0;

    private int  SCORE_SIZE = 110;

    /* Title部分*/

    private int titleTxSize = 38;

    private String mTitle1 = "文字词汇";
    private String mTitle2 = "语法";
    private String mTitle3 = "听力";
    private String mTitle4 = "阅读";

    private float data1 = 10;
    private float data2 = 10;
    private float data3 = 10;
    private float data4 = 20;
    private float maxValue = 30.66f;


    public RadarView(Context context) {
        this(context,null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        paint.setAntiAlias(true);
        path = new Path();
        // Replaces the field's initial 60.0; Math.cos and Math.sin take it in radians, so the axes
        // sit 30 degrees above and below the horizontal.
        angle = Math.PI/6;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Recomputed on every draw, so a value from setMaxRadius lasts only until then; for
        // example, a 300x400 view gives 150, so bigR is 30 and the rings have radii 60, 90, 120
        // and 150.
        maxRadius = Math.min(width,height)/2;

        //将画布原点移到视图中心
        canvas.translate(width/2,height/2);

        Paint paint = new Paint();
        paint.setStrokeWidth(2f);
        paint.setColor(0xFFFFFFFF);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setTextSize(titleTxSize);
        // Clamping writes back into the fields, so a value above maxValue is replaced by maxValue
        // permanently, not only for this pass.
        if(maxValue < data1)
            data1 = maxValue;
        if(maxValue < data2)
            data2 = maxValue;
        if(maxValue < data3)
            data3 = maxValue;
        if(maxValue < data4)
            data4 = maxValue;
        int bigR = maxRadius/5;
        System.out.println("maxRadius:   "+maxRadius+"radius:    "+bigR);
        //绘制同心圆
        for (int index=2;index<6;index++) {
            canvas.drawCircle(0, 0, index * bigR, paint);
        }

        // Each axis is 1.2 times maxRadius long (180 px in the example) and points into one
        // quadrant; canvas y grows downward, so a positive sine points below the centre.
        canvas.drawLine(0,0, (float) (maxRadius * 1.2 *Math.cos(angle)),(float) (maxRadius * 1.2 *Math.sin(angle)),paint);
        canvas.drawLine(0,0, (float) (- maxRadius * 1.2 *Math.cos(angle)),(float) (- maxRadius * 1.2 *Math.sin(angle)),paint);
        canvas.drawLine(0,0, (float) (- maxRadius * 1.2 *Math.cos(angle)),(float) ( maxRadius * 1.2 *Math.sin(angle)),paint);
        canvas.drawLine(0,0, (float) (maxRadius * 1.2 *Math.cos(angle)),(float) (- maxRadius * 1.2 *Math.sin(angle)),paint);
        Paint textpaint = new Paint();
        textpaint.setStrokeWidth(1f);
        textpaint.setColor(0xFFFFFFFF);
        textpaint.setAntiAlias(true);
        textpaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textpaint.setTextSize(titleTxSize);
        // Titles are placed in units of bigR: mTitle1 at lower right, mTitle2 at upper right,
        // mTitle3 at lower left and mTitle4 at upper left, with the left ones starting 7 bigR from
        // the centre.
        canvas.drawText(mTitle1,bigR*5,bigR*4,textpaint);
        canvas.drawText(mTitle2,bigR*5,bigR*-4,textpaint);
        canvas.drawText(mTitle3,bigR*-7,bigR*4,textpaint);
        canvas.drawText(mTitle4,bigR*-7,bigR*-4,textpaint);
        path.reset();
        // Each corner lies on its axis at data/maxValue of maxRadius, truncated to whole pixels:
        // data1 = 10 of 30.66 in the example gives a length of about 48.9, so the corner is (42,
        // 24). The corners go lower right, upper right, upper left, then lower left.
        float length = data1 * 1.0f /maxValue * maxRadius;
        int xx = (int) (length* Math.cos(angle));
        int yy = (int) (length*Math.sin(angle));
        path.moveTo(xx,yy);
        length = data2 * 1.0f /maxValue * maxRadius;
        xx = (int) (length* Math.cos(angle));
        yy = (int) - (length*Math.sin(angle));
        path.lineTo(xx,yy);

        length = data3 * 1.0f /maxValue * maxRadius;
        xx = (int) - (length* Math.cos(angle));
        yy = (int) - (length*Math.sin(angle));
        path.lineTo(xx,yy);
        length = data4 * 1.0f /maxValue * maxRadius;
        xx = (int) - (length* Math.cos(angle));
        yy = (int)  (length*Math.sin(angle));
        path.lineTo(xx,yy);
        // The path is not closed explicitly; filling draws it closed, and a new Paint fills by
        // default.
        path.setFillType(Path.FillType.WINDING);
        paint1 = new Paint();
        paint1.setColor(POINT_COLOR);
        canvas.drawPath(path,paint1);
        paint2 = new Paint();
        paint2.setColor(SCORE_COLOR);
        paint2.setTextSize(SCORE_SIZE);
        paint2.setStrokeWidth(1f);
        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.FILL_AND_STROKE);
        paint2.setTextAlign(Paint.Align.CENTER);
        // Centred horizontally, with its baseline 30 px below the centre.
        canvas.drawText(score,0,30,paint2);
    }

    /**
     * 设置雷达区域颜色
     * @param POINT_COLOR
     */
    public void setPOINT_COLOR(int POINT_COLOR) {
        this.POINT_COLOR = POINT_COLOR;
    }

    public void setSCORE_COLOR(int SCORE_COLOR) {
        // Like every setter here, it only stores the value, and the change shows at the next draw.
        this.SCORE_COLOR = SCORE_COLOR;
    }

    /**
     * 修改分数
     * @param score
     */
    public void setScore(String score) {
        this.score = score;
    }

    public void setWidth(int width) {
        // Overwritten by onSizeChanged whenever the view's size changes.
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMaxRadius(int maxRadius) {
        this.maxRadius = maxRadius;
    }

    public void setAngle(double angle) {
        // Takes radians and applies to both the axes and the polygon.
        this.angle = angle;
    }

    public void setSCORE_SIZE(int SCORE_SIZE) {
        this.SCORE_SIZE = SCORE_SIZE;
    }

    public void setTitleTxSize(int titleTxSize) {
        this.titleTxSize = titleTxSize;
    }

    public void setmTitle1(String mTitle1) {
        this.mTitle1 = mTitle1;
    }

    public void setmTitle2(String mTitle2) {
        this.mTitle2 = mTitle2;
    }

    public void setmTitle3(String mTitle3) {
        this.mTitle3 = mTitle3;
    }

    public void setmTitle4(String mTitle4) {
        this.mTitle4 = mTitle4;
    }

    public void setData1(int data1) {
        // Stored as a float; onDraw caps it at maxValue.
        this.data1 = data1;
    }

    public void setData2(int data2) {
        this.data2 = data2;
    }

    public void setData3(int data3) {
        this.data3 = data3;
    }

    public void setData4(int data4) {
        this.data4 = data4;
    }

    public void setMaxValue(int maxValue) {
        // maxValue divides every data value in onDraw, so it must be nonzero; taking an int, this
        // setter cannot restore a fractional maximum such as the initial 30.66.
        this.maxValue = maxValue;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public void setPaint1(Paint paint1) {
        // onDraw creates new paint1 and paint2 objects on every pass, so a paint set here is
        // replaced at the next draw.
        this.paint1 = paint1;
    }

    public void setPaint2(Paint paint2) {
        this.paint2 = paint2;
    }

    public void setPath(Path path) {
        // onDraw resets and refills whichever path is held here on every pass.
        this.path = path;
    }
}
