/*
 * Touch-coverage grid. onSizeChanged splits the view into 6 columns and as many rows as keep the
 * cells close to square. Touch events mark the cells under the finger, and onDraw paints each cell
 * by its state. Moves are filled in from the last point, so a fast swipe does not skip cells. When
 * the number of marked cells reaches rows times columns, the callback is called once.
 */
package com.dc.finallyelephat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸灵敏度检测视图：整个视图分成方格，手指按下或划过的方格变色，
 * 所有方格都被划过后回调 onTestCompleted 一次
 */
public class DetectionSensitivityView extends View {

    public interface CallBack {
        void onTestCompleted();
    }

    //每行的方格数，行数按方格为正方形计算
    private static final int COLUMNS = 6;

    private CallBack mCallBack;
    /**
     * Indexed [row][column]. It stays null until the first size change, which is what the touch
     * and draw guards test.
     */
    private boolean[][] mTouched;
    private int mRows;
    private float mCellWidth;
    private float mCellHeight;
    /**
     * Number of true cells in mTouched, compared with the grid size to detect completion.
     */
    private int mTouchedCount;
    private boolean mCompleted = false;
    /**
     * Last point handled, in view coordinates, from which the next move is interpolated.
     */
    private float mLastX;
    private float mLastY;
    private final Paint mPaint = new Paint();

    public DetectionSensitivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mCellWidth = (float) w / COLUMNS;
        // Rounds height over cell width, with at least one row. For example, 1080x1920 gives cells
        // 180 wide, and 1920 / 180 = 10.67 rounds to 11 rows about 174.5 tall.
        mRows = Math.max(1, Math.round(h / mCellWidth));
        mCellHeight = (float) h / mRows;
        // A new size builds a fresh, untouched grid and zeroes the count.
        mTouched = new boolean[mRows][COLUMNS];
        mTouchedCount = 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are refused until layout has created the grid.
        if (mTouched == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            // A press marks only its own cell and sets the start point for the moves that follow.
            case MotionEvent.ACTION_DOWN:
                touch(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Replays the historical samples batched into this move in order, so the path
                // between them is marked too.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    moveTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                moveTo(event.getX(), event.getY());
                break;
        }
        invalidate();
        // Checked after every handled event. mCompleted keeps the callback from firing again while
        // the finger keeps moving over the full grid.
        if (!mCompleted && mTouchedCount == mRows * COLUMNS) {
            mCompleted = true;
            if (mCallBack != null) {
                mCallBack.onTestCompleted();
            }
        }
        return true;
    }

    /**
     * 标记从上一个点到 (x, y) 之间经过的所有方格
     */
    private void moveTo(float x, float y) {
        float dx = x - mLastX;
        float dy = y - mLastY;
        // Takes at least two samples per cell crossed along the longer axis. For example, a 400 px
        // horizontal move over 180 px cells gives (int)(2.22 * 2) + 1 = 5 steps, 80 px apart.
        int steps = (int) (Math.max(Math.abs(dx) / mCellWidth, Math.abs(dy) / mCellHeight) * 2) + 1;
        // The start is copied because touch overwrites mLastX and mLastY on every step.
        float startX = mLastX;
        float startY = mLastY;
        for (int i = 1; i <= steps; i++) {
            touch(startX + dx * i / steps, startY + dy * i / steps);
        }
    }

    private void touch(float x, float y) {
        // Updated even for points outside the grid, so the next move interpolates from where the
        // finger really was.
        mLastX = x;
        mLastY = y;
        // The casts truncate toward zero, so a point less than one cell left of or above the view
        // still maps to column or row 0.
        int column = (int) (x / mCellWidth);
        int row = (int) (y / mCellHeight);
        // Counts each cell once, which keeps mTouchedCount equal to the number of true cells.
        if (row >= 0 && row < mRows && column >= 0 && column < COLUMNS && !mTouched[row][column]) {
            mTouched[row][column] = true;
            mTouchedCount++;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTouched == null) {
            return;
        }
        for (int row = 0; row < mRows; row++) {
            for (int column = 0; column < COLUMNS; column++) {
                float left = column * mCellWidth;
                float top = row * mCellHeight;
                //已划过的方格为绿色，未划过的为浅灰色
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mTouched[row][column] ? Color.rgb(0x4C, 0xAF, 0x50) : Color.rgb(0xEE, 0xEE, 0xEE));
                canvas.drawRect(left, top, left + mCellWidth, top + mCellHeight, mPaint);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(Color.GRAY);
                canvas.drawRect(left, top, left + mCellWidth, top + mCellHeight, mPaint);
            }
        }
    }
}
