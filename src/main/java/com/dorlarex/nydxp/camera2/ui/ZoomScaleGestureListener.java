/*
 * Turns touches on a Camera2TextureView into pinch-zoom updates and into tap, long-press and drag
 * events posted on the default EventBus. onTouch records where a touch went down and whether it
 * has moved past the touch slop or been released. It schedules the delayed click checks, then
 * hands every event to a ScaleGestureDetector that calls back onScaleBegin, onScale and onScaleEnd
 * here. During a pinch the zoom is recomputed from the span change, clamped to 1.00 through
 * maxZoom, and pushed to the view, label and listener. It is committed to zoomLevel when the
 * gesture ends.
 */
package com.dorlarex.nydxp.camera2.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.dorlarex.nydxp.camera2.dataevent.TextureViewTouchEvent;
import com.dorlarex.nydxp.camera2.view.Camera2TextureView;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * A class for getting multi-touch zoom info
 * attributes of note:
 * REQUIRED: state key override
 * REQUIRED: OnZoomChangeListener
 * MIN ZOOM: 1.00
 */
public final class ZoomScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener implements View.OnTouchListener {
	private static final double DEFAULT_ZOOM = 1.00D;
	private static final int DP_PER_ZOOM_FACTOR = 100;

	/**
	 * Committed zoom, the base for the next pinch and the value saved under stateKey.
	 */
	private double zoomLevel;
	/**
	 * Zoom shown during a pinch, copied into zoomLevel only by onScaleEnd.
	 */
	private double intermediateZoomLevel;
	private float startingSpan;

	private final TextView label;
	private final String stateKey;

	ScaleGestureDetector scaleGestureDetector;
	/**
	 * Stays 0.0 until initZoomParameters runs, and the clamp in onScale would then yield 0.
	 */
	private double maxZoom;

	/**
	 * receives zoom gesture updates
	 */
	public interface OnZoomChangeListener {
		void onZoomBegin();
		void onZoomChange(double currentZoom, double maxZoom);
		void onZoomEnd();
	}

	private OnZoomChangeListener mOnZoomChangeListener;

	View                parentView;
	private Camera2TextureView  controller;

	public ZoomScaleGestureListener(final View parentView, final TextView label, final String stateKey, final OnZoomChangeListener onZoomChangeListener) {
		scaleGestureDetector = new ScaleGestureDetector(parentView.getContext(), this);
		this.parentView = parentView;
		// parentView must be a Camera2TextureView, since the cast throws ClassCastException
		// otherwise. Zoom queries and updates go through it.
		this.controller = (Camera2TextureView)parentView;
		this.mOnZoomChangeListener = onZoomChangeListener;
		if (TextUtils.isEmpty(stateKey)) {
			throw new IllegalArgumentException("A non-empty state key is required");
		}

        this.label = label;
        this.stateKey = stateKey;

		// Fires 200 ms after a down event and posts a click unless the touch has moved past the slop.
		runnable_short = new Runnable() {
			@Override
			public void run() {
				if (!isMoved) {
					postClickEvent(downX, downY, rawX, rawY);
				}
			}
		};

		// Fires 1000 ms after a down event and posts a long click only if the touch has neither
		// moved past the slop nor been released.
		runnable_long = new Runnable() {
			@Override
			public void run() {
				if (!isMoved && !isUp) {
					postLongClickEvent(downX, downY);
				}
			}
		};

		// ACTION_MOVE compares finger travel in pixels against this slop to decide whether the
		// touch moved.
		touchSlop = ViewConfiguration.getTouchSlop();
	}

	public void reset() {
		zoomLevel = DEFAULT_ZOOM;
	}

	public double getZoom() {
		return zoomLevel;
	}

	public void initZoomParameters(final int cameraId) {
		maxZoom = controller.getMaxZoom(String.valueOf(cameraId));
	}

	public void restoreInstanceState(final Bundle savedInstanceState) {
        // A null bundle and a missing key both fall back to 1.00.
        zoomLevel = savedInstanceState != null ? savedInstanceState.getDouble(stateKey, DEFAULT_ZOOM) : DEFAULT_ZOOM;
	}

	public void saveInstanceState(final Bundle bundle) {
		bundle.putDouble(stateKey, zoomLevel);
	}

	private String formatZoomLabel(final double zoom) {
		// Locale.US keeps the decimal point a '.' on every device, so 2.5 shows as "x2.50".
		return String.format(Locale.US, "x%.2f", zoom);
	}

	@Override
	public boolean onScaleBegin(final ScaleGestureDetector detector) {
		this.label.setText(formatZoomLabel(this.zoomLevel));
		this.label.setVisibility(View.VISIBLE);
		startingSpan = detector.getCurrentSpan();
		mOnZoomChangeListener.onZoomBegin();
		return true;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		// Every 100 pixels of span change adds or removes 1.0 from the zoom at gesture start. For
		// example, zoomLevel 1.0, starting span 300 and current span 450 give 1.0 + 150/100 = 2.5.
		// That becomes 2.0 if maxZoom is 2.0.
		double iz = this.zoomLevel + (detector.getCurrentSpan() - startingSpan) / (double) DP_PER_ZOOM_FACTOR;
		this.intermediateZoomLevel = Math.min(Math.max(iz, DEFAULT_ZOOM), maxZoom);

		// call setZoom on controller
		this.controller.setZoom(this.intermediateZoomLevel);

		this.label.setText(formatZoomLabel(this.intermediateZoomLevel));

		// and tell the listener about it
		mOnZoomChangeListener.onZoomChange(this.intermediateZoomLevel, maxZoom);
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
		// Committing here makes the next pinch start from this zoom instead of from the level
		// before this gesture.
		this.zoomLevel = this.intermediateZoomLevel;
		this.label.setVisibility(View.GONE);
		mOnZoomChangeListener.onZoomEnd();
	}

	// ----------------------------------------------------------------------------------------------------------------

	float downX;
	float downY;
	float moveX;
	float moveY;
	float rawX;
	float rawY;

	/**
	 * isFocused is not assigned in this class, and drag events are posted only while it is true.
	 */
	public boolean isMoved = false;
	public boolean isFocused = false;
	public boolean isUp = false;

	float maxChangeDistance;

	Runnable runnable_short;
	Runnable runnable_long;
	int touchSlop;

	// ----------------------------------------------------------------------------------------------------------------

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Masking drops the pointer index bits. Pointer down and up events for extra fingers match
		// no case here and reach only the scale detector.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				// A new touch clears both flags; later events of the same touch only set them.
				isUp = false;
				isMoved = false;
				downX = event.getX();
				downY = event.getY();
				rawX = event.getRawX();
				rawY = event.getRawY();

				// Both checks read the flags as they are when they fire. A tap released before 200
				// ms still posts a click, and lifting before 1000 ms suppresses only the long
				// click.
				parentView.postDelayed(runnable_short, 200L);
				parentView.postDelayed(runnable_long, 1000L);

				break;
			case MotionEvent.ACTION_MOVE:
				moveX = event.getX();
				moveY = event.getY();

				if (moveX != downX || moveY != downY) {
					float dx = Math.abs(moveX  - downX);
					float dy = Math.abs(moveY - downY);

					// The dominant axis wins. Down at (100,100) and move to (130,110) give dx 30
					// and dy 10, so with a slop of 24 the distance is +30 horizontally. When dx
					// equals dy, neither branch runs and the previous distance is kept.
					if (dx - dy > 0 && dx > touchSlop) {
						maxChangeDistance = moveX - downX;
						isMoved = true;
					} else if (dx - dy < 0 && dy > touchSlop) {
						maxChangeDistance = moveY - downY;
						isMoved = true;
					}

					// Posted on every move that changes position while focused, even within the
					// slop, using the last recorded distance.
					if (isFocused) {
						postDragEvent(maxChangeDistance);
					}
				}

				break;
			case MotionEvent.ACTION_UP:
				isUp = true;
				break;
		}

		return scaleGestureDetector.onTouchEvent(event);
	}

	/**
	 * The click carries both view-local and screen coordinates, while the long click carries only
	 * view-local ones.
	 */
	private void postClickEvent(float x, float y, float rx, float ry) {
		TextureViewTouchEvent.TextureClick event = new TextureViewTouchEvent.TextureClick();
		event.setX(x);
		event.setY(y);
		event.setRawX(rx);
		event.setRawY(ry);
		EventBus.getDefault().post(event);
	}

	private void postLongClickEvent(float x, float y) {
		TextureViewTouchEvent.TextureLongClick event = new TextureViewTouchEvent.TextureLongClick();
		event.setX(x);
		event.setY(y);
		EventBus.getDefault().post(event);
	}

	private void postDragEvent(float distance) {
		TextureViewTouchEvent.TextureOneDrag event = new TextureViewTouchEvent.TextureOneDrag();
		event.setDistance(distance);
		EventBus.getDefault().post(event);
	}
}
