/*
 * Zoomable PhotoView image that draws an overlay only when it is selected and hosted by
 * ImageAssessmentActivity. The overlay is a translucent red band near the bottom showing a caption
 * and today's date. A tap released inside that band counts as a flag click. The band rectangle is
 * computed on first draw and reused by touch handling; setTextContent and setSelect control what
 * the overlay shows.
 */
package com.lansalix.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bm.library.PhotoView;
import com.lansalix.video.activity.ImageAssessmentActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CaseTypeImageView extends PhotoView {


    private boolean isSelect;
    /**
     * Band area in view pixels, fixed at first draw from the measured size and not recomputed if
     * the view is later resized.
     */
    private Rect rect;

    public interface OnCaseClickListener {
        void onFlagClick();

        void onOtherClick();
    }

    private OnCaseClickListener listener;
    private final String TAG = CaseTypeImageView.class.getSimpleName();
    private Context context;

    private Paint paint;
    private Paint paintBg;
    private String content = "";
    /**
     * The band's bottom edge sits this many pixels above the view's bottom.
     */
    private final int baseLineY = 200;

    public CaseTypeImageView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CaseTypeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public CaseTypeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public void setTextContent(String content) {
        this.content = content;
        // Requests a redraw so the new caption appears; setSelect does not, so a change of
        // selection shows on the next draw.
        invalidate();
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        // Text size is in raw pixels, and center alignment places each string centered on its x
        // coordinate.
        paint.setTextSize(50);
        paint.setColor(0xFFFFFFFF);

        paintBg = new Paint();
        paintBg.setColor(0xFFFF0000);
        // An alpha of 50 out of 255 makes the red band mostly transparent.
        paintBg.setAlpha(50);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rect == null) {
            // Example: a 1080x1920 view gives left 0, top 1520, right 1080 and bottom 1720, a band
            // 200 pixels tall.
            rect = new Rect(0, getMeasuredHeight() - 400, getMeasuredWidth(), getMeasuredHeight() - baseLineY);
        }
        // context is assigned by every constructor; outside ImageAssessmentActivity this check
        // fails and nothing extra is drawn.
        if (context instanceof ImageAssessmentActivity && isSelect) {
            canvas.drawRect(rect, paintBg);
            // Both lines are centered 200 pixels from the right edge: the caption 300 pixels and
            // the date 230 pixels above the bottom. At a height of 1920 these are y 1620 and 1690,
            // inside the band.
            canvas.drawText(content, getMeasuredWidth() - 200, (float) (getMeasuredHeight() - 300.0), paint);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            canvas.drawText(sdf.format(new Date()), getMeasuredWidth() - 200, getMeasuredHeight() - 230, paint);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the release is tested, so a press that started outside the band but ended inside it
        // still counts.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            if (rect.contains(x, y)) {
                if (context instanceof ImageAssessmentActivity && isSelect) {
                    if (listener != null) {
                        listener.onFlagClick();
                        // Consuming the event keeps PhotoView from also handling the release; in
                        // every other case normal dispatch runs, including zoom and click
                        // handling.
                        return true;
                    }
                }
            }
        }


        return super.dispatchTouchEvent(event);
    }

    public void setOnCaseClickListener(OnCaseClickListener listener) {
        this.listener = listener;
    }
}
