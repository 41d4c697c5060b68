package com.github.pavlospt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for pavlospt's CircleView, which no registry serves: a filled circle with its title
 * text centred.
 */
public class CircleView extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String titleText = "";

    /**
     * The layout's CircleView attributes are ignored in this stub, so title and colours come only
     * from these defaults and the setters, unlike pavlospt's CircleView, which reads them from
     * XML.
     */
    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(0xFFE0E0E0);
        titlePaint.setColor(0xFF212121);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setTextSize(32 * getResources().getDisplayMetrics().density);
    }

    public void setTitleText(String text) {
        titleText = text;
        invalidate();
    }

    public void setTitleColor(int color) {
        titlePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        canvas.drawCircle(x, y, Math.min(x, y), circlePaint);
        canvas.drawText(titleText, x, y - (titlePaint.ascent() + titlePaint.descent()) / 2, titlePaint);
    }
}
