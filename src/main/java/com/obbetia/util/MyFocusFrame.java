/*
 * A View that acts as a focus frame: it places itself over a target view by rewriting its own
 * FrameLayout.LayoutParams (left and top margins, width, height) and can slide there over time.
 * initStarPosition jumps straight to a target, while changeFocusPos saves the old target as the
 * source, stores the new one and a start time, then posts a redraw. Each onDraw then calls
 * updateRect to compute the in-between rectangle, applies it with setLayoutParams and invalidates
 * again until the elapsed time reaches the duration. The view must already carry
 * FrameLayout.LayoutParams, because every path casts getLayoutParams() to that type.
 */
package com.obbetia.util;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import java.util.Date;

/**
 * 焦点框
 */
public class MyFocusFrame extends View {
    private int[] location = new int[2];

    private int srcLeft, srcTop, srcHeight, srcWidth;
    private int desLeft, desTop, desHeight, desWidth;

    private FrameLayout.LayoutParams frame_p;

    //焦点框属性
    private long animDuration =120;//单位：ms
    private long timeTotal, timePassed=0;
    private long animStart;
    private Interpolator mInterpolator;

    private boolean isAnimOn=true;
    private boolean isAnimPlaying=false;

    /**
     * Starts from the default 120 ms and is recomputed whenever the duration changes, so
     * updateRect can multiply instead of divide.
     */
    private float mDurationReciprocal = 1f / animDuration;

    /**
     * Grows the frame on every side, e.g. a 200x80 target at (100,50) with shaderSize 10 gives a
     * 220x100 frame at (90,40).
     */
    private int shaderSize=0;//焦点框大于目标控件的偏移量
    @SuppressWarnings({"unused"})public MyFocusFrame(Context context,int shaderSize1) {
        super(context);
        this.shaderSize=shaderSize1;
    }
    //设置边框背景
    public void setImgResourse(int img_id){
        setBackgroundResource(img_id);
        mDurationReciprocal = 1f / animDuration;
    }

    /**
     * 设置焦点框动画时间
     * @param time 单位：ms
     */
    public void setAnimDuration(long time){
        animDuration=time;
        mDurationReciprocal = 1f / animDuration;
    }
    public long getAnimDuration(){
        return animDuration;
    }

    public void needAnimtion(boolean need){
        isAnimOn=need;
    }

    /**
     * 初始化焦点起始状态（无动画）
     * @param v 需要设置焦点框在它位置上的控件
     */
    public void initStarPosition(View v){
        isAnimPlaying=false;
        // Window coordinates are written straight into the margins.
        v.getLocationInWindow(location);
        desLeft=location[0]-shaderSize;
        desTop=location[1]-shaderSize;
        desWidth=v.getWidth()+shaderSize*2;
        desHeight=v.getHeight()+shaderSize*2;

        if (frame_p ==null)
            frame_p = (FrameLayout.LayoutParams) getLayoutParams();
        frame_p.leftMargin=desLeft;
        frame_p.topMargin=desTop;
        frame_p.width=desWidth;
        frame_p.height=desHeight;
        // The changed params only take effect when onDraw passes them to setLayoutParams.
        postInvalidate();
    }
    /**
     * 初始化焦点起始状态（无动画）
     * @param desLeft1,desTop1 焦点框在控件上方的位置
     *        desWidth1,desHeight1 焦点框本身的大小
     */
    public void initStarPosition(int desLeft1,int desTop1,int desWidth1,int desHeight1){
        isAnimPlaying=false;
        this.desLeft=desLeft1;
        this.desTop=desTop1;
        this.desWidth=desWidth1;
        this.desHeight=desHeight1;
        if (frame_p ==null)
            frame_p = (FrameLayout.LayoutParams) getLayoutParams();
        frame_p.leftMargin=desLeft;
        frame_p.topMargin=desTop;
        frame_p.width=desWidth;
        frame_p.height=desHeight;
        postInvalidate();
    }

    //一般用不到，未设置时使用线性方式计算滑动百分比
    @SuppressWarnings({"unused"})public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (frame_p ==null)
            frame_p = (FrameLayout.LayoutParams) getLayoutParams();
        if (isAnimPlaying) {
            // With animation turned off, a pending move snaps to the target in a single frame.
            if (isAnimOn) {
                updateRect();
            }else {
                frame_p.leftMargin=desLeft;
                frame_p.topMargin=desTop;
                frame_p.width=desWidth;
                frame_p.height=desHeight;
                isAnimPlaying =false;
            }
        }
        // Called on every draw so the margins set in place take effect through a new layout pass.
        setLayoutParams(frame_p);
        // Keeps asking for frames until updateRect clears the flag.
        if (isAnimPlaying) invalidate();
    }
    //焦点动画计算方式
    private void updateRect(){
        // Elapsed wall-clock time since changeFocusPos recorded animStart.
        timePassed = (new Date()).getTime() - animStart;
        // At or past the end, the exact target is applied, so rounding can't leave the frame a
        // pixel off.
        if (timePassed / (double) timeTotal >= 1) {
            isAnimPlaying =false;
            frame_p.leftMargin=desLeft;
            frame_p.topMargin=desTop;
            frame_p.width=desWidth;
            frame_p.height=desHeight;
        } else {
            // Linear fraction of the duration, e.g. 60 ms of 120 gives 0.5, so a left moving from
            // 0 to 200 lands at 100; an interpolator, if set, reshapes that fraction.
            float timePassedF = timePassed * mDurationReciprocal;
            if (mInterpolator != null) timePassedF = mInterpolator.getInterpolation(timePassedF);
            int nl = Math.round((desLeft - srcLeft) * timePassedF);
            int nt = Math.round((desTop - srcTop) * timePassedF);
            int nr = Math.round((desWidth - srcWidth) * timePassedF);
            int nb = Math.round((desHeight - srcHeight) * timePassedF);
            frame_p.leftMargin=srcLeft + nl;
            frame_p.topMargin=srcTop+ nt;
            frame_p.width=srcWidth+ nr;
            frame_p.height=srcHeight+ nb;
        }
    }
    /**
     * 树立焦点新位置，开始移动焦点
     * @param v 需要设置焦点框在它位置上的控件
     */
    public void changeFocusPos(View v) {
        // A null view is ignored and the frame stays where it is.
        if (v != null) {
            if (frame_p ==null)
                frame_p = (FrameLayout.LayoutParams) getLayoutParams();
            v.getLocationInWindow(location);
            // The slide starts from the last target, not from where an interrupted slide has
            // reached.
            srcLeft =  desLeft;
            srcTop =  desTop;
            srcWidth =  desWidth;
            srcHeight =  desHeight;

            desLeft=location[0]-shaderSize;
            desTop=location[1]-shaderSize;
            desWidth=v.getWidth()+shaderSize*2;
            desHeight=v.getHeight()+shaderSize*2;

            // The duration is fixed for this move, so a later setAnimDuration call doesn't change
            // when it ends.
            timeTotal = animDuration;
            timePassed = 0;
            animStart = (new Date()).getTime();
            startFocus();
        }
    }
    //树立新位置，开始移动焦点
    public void changeFocusPos(int desLeft1,int desTop1,int desWidth1,int desHeight1) {
            if (frame_p ==null)
                frame_p = (FrameLayout.LayoutParams) getLayoutParams();

            srcLeft =  desLeft;
            srcTop =  desTop;
            srcWidth =  desWidth;
            srcHeight =  desHeight;

            desLeft=desLeft1;
            desTop=desTop1;
            desWidth=desWidth1;
            desHeight=desHeight1;

            timeTotal = animDuration;
            timePassed = 0;
            animStart = (new Date()).getTime();
            startFocus();
    }
    private void startFocus() {
        isAnimPlaying =true;
        // Uses postInvalidate so a move can be started from any thread.
        postInvalidate();
    }
}
