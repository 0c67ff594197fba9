/*
 * Runs a two-step Y-axis flip from two ObjectAnimators chained by a listener. flipCard starts the
 * first half on v1; when it ends, v1 is hidden and turned upright and v2 shown (only when they are
 * different views), then the second half starts on v2. Optional listeners hear when each half
 * starts and ends, the first half's end callback running before the second half begins.
 */
package my.card.lib.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

/**
 * Card flip around the Y axis in two halves: v1 turns away (0 to 90 degrees), then v2 turns in
 * (-90 to 0). v1 and v2 may be the same view.
 */
public class FlipAnimation {
	/**
	 * Read on each flipCard call, so a change takes effect on the next flip; a full flip lasts
	 * twice this, 600 ms by default.
	 */
	public int Duration = 300;	// ms per half

	View v1, v2;
	OnAnimationListener onAnimation1Listener, onAnimation2Listener;

	public FlipAnimation(Context ctx, View v1, View v2) {
		this.v1 = v1;
		this.v2 = v2;
		// keep the turning view from being clipped by the camera
		float distance = 8000 * ctx.getResources().getDisplayMetrics().density;
		v1.setCameraDistance(distance);
		v2.setCameraDistance(distance);
	}

	public void setOnAnimation1Listener(OnAnimationListener listener) {
		onAnimation1Listener = listener;
	}

	public void setOnAnimation2Listener(OnAnimationListener listener) {
		onAnimation2Listener = listener;
	}

	public void flipCard() {
		ObjectAnimator half1 = ObjectAnimator.ofFloat(v1, "rotationY", 0f, 90f);
		final ObjectAnimator half2 = ObjectAnimator.ofFloat(v2, "rotationY", -90f, 0f);
		half1.setDuration(Duration);
		half2.setDuration(Duration);

		half1.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				if (onAnimation1Listener != null) onAnimation1Listener.onAnimationStart();
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// With one shared view nothing is swapped: it sits edge-on at 90 degrees until the
				// second half jumps it to -90 and turns it back to 0.
				if (v1 != v2) {
					v1.setVisibility(View.INVISIBLE);
					v1.setRotationY(0f);
					v2.setVisibility(View.VISIBLE);
				}
				if (onAnimation1Listener != null) onAnimation1Listener.onAnimationEnd();
				// The second half is only ever started from here, so it always follows the first
				// half's end.
				half2.start();
			}
		});

		half2.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				if (onAnimation2Listener != null) onAnimation2Listener.onAnimationStart();
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (onAnimation2Listener != null) onAnimation2Listener.onAnimationEnd();
			}
		});

		half1.start();
	}

	public interface OnAnimationListener {
		void onAnimationStart();

		void onAnimationEnd();
	}
}
