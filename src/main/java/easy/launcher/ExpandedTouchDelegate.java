/*
 * Forwards touches that begin inside bounds to the delegate view, rewriting their coordinates into
 * that view's space. A gesture is tracked from ACTION_DOWN through the pressed flag. Later move,
 * up and cancel events reach the view only if the gesture started inside bounds.
 */
package easy.launcher;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Touch delegate that forwards touches inside the given bounds to a view.
 */
public final class ExpandedTouchDelegate extends TouchDelegate {

	/**
	 * Whether the current gesture started inside the bounds.
	 */
	public boolean pressed;

	/**
	 * Platform touch slop in pixels; bounds is grown by it on every side to form slopBounds, so
	 * small drifts past the edge still count as inside.
	 */
	public final int touchSlop;

	/**
	 * Bounds of the original view.
	 */
	public final Rect bounds;

	/**
	 * Extended area from the original view bounds.
	 */
	public final Rect slopBounds;

	/**
	 * Target area
	 */
	public final Rect delegateArea;

	/**
	 * The view that will be touched.
	 */
	public final View delegateView;

	/**
	 * The rects are copied into fresh instances, so later changes to the caller's rects have no
	 * effect here.
	 */
	public ExpandedTouchDelegate(final View view, final Rect bounds, final Rect delegateArea) {
		super(bounds, view);
		this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
		this.bounds = new Rect();
		this.slopBounds = new Rect();
		this.delegateArea = new Rect();
		this.bounds.set(bounds);
		this.slopBounds.set(bounds);
		this.slopBounds.inset(-this.touchSlop, -this.touchSlop);

		this.delegateArea.set(delegateArea);
		this.delegateView = view;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent motionEvent) {
		final int x = (int) motionEvent.getX();
		final int y = (int) motionEvent.getY();
		boolean sendToDelegate = false;
		boolean hit = true;

		switch (motionEvent.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (this.bounds.contains(x, y)) {
					this.pressed = true;
					sendToDelegate = true;
				}
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_MOVE:
				sendToDelegate = this.pressed;
				// Leaving slopBounds mid-gesture clears hit, which sends the event through the
				// offset branch below instead of centring it.
				if (sendToDelegate && !this.slopBounds.contains(x, y)) {
					hit = false;
				}
				break;

			case MotionEvent.ACTION_CANCEL:
				// Cancel is passed on if a gesture was active, and it ends tracking.
				sendToDelegate = this.pressed;
				this.pressed = false;
				break;

			default:
				break;
		}

		if (sendToDelegate) {
			final Rect delegateArea = this.delegateArea;
			final View delegateView = this.delegateView;

			// A touch still counted as a hit but outside delegateArea is moved to the view's
			// centre; otherwise it is shifted by delegateArea's top-left corner. For a
			// delegateArea starting at (100, 100), a touch at (110, 120) reaches the view as (10,
			// 20).
			if (hit && !delegateArea.contains(x, y)) {
				motionEvent.setLocation(delegateView.getWidth() / 2, delegateView.getHeight() / 2);
			} else {
				motionEvent.setLocation(x - delegateArea.left, y - delegateArea.top);
			}
			return delegateView.dispatchTouchEvent(motionEvent);
		}
		return false;
	}
}
