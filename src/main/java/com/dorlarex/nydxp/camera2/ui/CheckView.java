/*
 * Draws a round selection mark sized to the view: a white ring when unchecked and a filled blue
 * disc when checked. Each setter stores its value and invalidates, so the next onDraw shows the
 * new state.
 */
package com.dorlarex.nydxp.camera2.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The selection mark on a photo: an empty ring, a filled blue circle when checked, with the
 * selection number when countable.
 */
public class CheckView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    private boolean countable;
    private int checkedNum;

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountable(boolean countable) {
        this.countable = countable;
        invalidate();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public boolean getChecked() {
        return checked;
    }

    public void setCheckedNum(int checkedNum) {
        this.checkedNum = checkedNum;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Subtracting 3 keeps the 4 px stroke, which extends 2 px outside the radius, inside the
        // view. A 48×40 view gets r = 17.
        float r = Math.min(getWidth(), getHeight()) / 2f - 3;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        paint.setStyle(checked ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(checked ? 0xFF1E88E5 : Color.WHITE);
        canvas.drawCircle(cx, cy, r, paint);
        // The number shows only when checked and countable, and checkedNum is drawn as it is, 0
        // included.
        if (checked && countable) {
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            // The text size follows the radius, and a baseline r/3 below the centre sets the
            // digits roughly at the middle of the disc.
            paint.setTextSize(r);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(String.valueOf(checkedNum), cx, cy + r / 3, paint);
        }
    }
}
