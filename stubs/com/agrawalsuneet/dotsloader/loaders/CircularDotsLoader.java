package com.agrawalsuneet.dotsloader.loaders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for agrawalsuneet's dotsloader CircularDotsLoader, which no registry serves: eight dots
 * on a circle, with a highlighted one that moves round while the view is shown.
 */
public class CircularDotsLoader extends View {

    private static final int DOTS = 8;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int highlighted;

    public CircularDotsLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        float dot = Math.min(x, y) / 6;
        float radius = Math.min(x, y) - dot;
        for (int i = 0; i < DOTS; i++) {
            double angle = 2 * Math.PI * i / DOTS;
            paint.setColor(i == highlighted ? 0xFFE91E63 : 0xFFBDBDBD);
            canvas.drawCircle(x + (float) (radius * Math.cos(angle)),
                    y + (float) (radius * Math.sin(angle)), dot, paint);
        }
        // A hidden view is not drawn, so the animation stops with it and resumes when it shows.
        highlighted = (highlighted + 1) % DOTS;
        postInvalidateDelayed(150);
    }
}
