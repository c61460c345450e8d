/*
 * Draws a 270-degree white arc and turns it 30 degrees every 80 ms for as long as the view is
 * attached. Attaching starts the tick loop and detaching stops it.
 */
package com.fenrirex.tanma.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading spinner of the loading dialog: an arc that turns while the view is attached.
 */
public class LoadView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mAngle;
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Twelve steps of 30 degrees make a full turn, about 960 ms at 80 ms per step; the
            // modulo keeps the angle between 0 and 330.
            mAngle = (mAngle + 30) % 360;
            invalidate();
            // After detach mRunning is false, so a tick that still runs draws once but posts no
            // further tick.
            if (mRunning) {
                postDelayed(this, 80);
            }
        }
    };

    public LoadView(Context context) {
        this(context, null);
    }

    public LoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mRunning = true;
        postDelayed(mTick, 80);
    }

    @Override
    protected void onDetachedFromWindow() {
        mRunning = false;
        // Drops a tick already queued, so none runs after detach.
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangle is inset by half the stroke width so the stroke stays inside the view and
        // is not clipped.
        float half = mPaint.getStrokeWidth() / 2;
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        // A 270-degree sweep leaves a 90-degree gap, which makes the turning visible.
        canvas.drawArc(mRect, mAngle, 270, false, mPaint);
    }
}
