/*
 * Records where and when the user touches the screen in app activities, keeping the latest touch
 * for getLastTouch. attachListener subscribes once to ViewTracker. Each ViewGroup reported visible
 * is narrowed by findAncestorChild and handed to installTouchGuard. For tracked activities that
 * method hooks a touch callback onto every view of the tree; for ignored ones it inserts a
 * transparent full-size overlay, and either route feeds MotionEvents into onTouch and attaches a
 * LayoutListener that reinstalls the guard after relayout. Listener, overlay map and last touch
 * are guarded by the instance lock, view edits are posted to the main looper, and detachListener
 * undoes the subscription and overlays.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class TouchOverlay {
	static int stateCounter;
	static int stateIndex = 1;
	/**
	 * Lazily created by getInstance; the constructor is private, so every caller shares this
	 * object and its state.
	 */
	private static TouchOverlay instance;
	private static char[] cipherTable = {};
	private static long cipherKey = 8832536065149350617L;
	/**
	 * Read only by notifyListeners; the shown code never adds to this set.
	 */
	private Set<Callbacks.Callback> listeners = new HashSet<>();
	private ViewVisibilityListener viewListener;
	/**
	 * Acts as a set of the overlays added by addOverlay (the values are placeholders). Weak keys
	 * let an overlay be collected once its views are gone, and detachListener walks the keys to
	 * remove each overlay from its parent.
	 */
	private Map<RelativeLayout, Object> overlays = new WeakHashMap<>();

	/**
	 * All fields are -1 until the first valid touch, so callers can tell that no touch has been
	 * recorded yet.
	 */
	private DeviceInfo lastTouch = new DeviceInfo(-1, -1, -1L, -1L);

	private TouchOverlay() {}

	/**
	 * Synchronized on the class so two threads calling first cannot each create an instance.
	 */
	public static synchronized TouchOverlay getInstance() {
		int i2 = stateIndex + 77;
		stateCounter = i2 % 128;
		TouchOverlay touchOverlay;
		if (i2 % 2 != 0) {
			touchOverlay = instance;
			throw null;
		} else {
			touchOverlay = instance;
		}
		if (touchOverlay == null) {
			instance = new TouchOverlay();
			int i4 = stateIndex + 41;
			stateCounter = i4 % 128;
			int i5 = i4 % 2;
		}
		return instance;
	}

	/**
	 * Idempotent: a second call while subscribed leaves the existing listener in place, so
	 * ViewTracker never holds two of ours.
	 */
	public final synchronized void attachListener() {
		if (viewListener == null) {
			viewListener = new ViewVisibilityListener() {
				@Override
				public final void onViewVisible(View view) {
					// The disabled flag is checked on every visibility event, so turning the SDK
					// off takes effect at the next shown view by unsubscribing and stripping the
					// overlays.
					if (!SdkCore.getInstance().isDisabled()) {
						if (view instanceof ViewGroup) {
							ViewGroup viewGroup = (ViewGroup) view;
							// Within an activity the visible group is replaced by a view nearer
							// the content view, so the guard covers the app's layout instead of
							// the window root.
							if (viewGroup.getContext() instanceof Activity) {
								viewGroup = findAncestorChild(viewGroup,
										(ViewGroup) ((Activity) viewGroup.getContext()).findViewById(android.R.id.content));
							}
							TouchOverlay touchOverlay = TouchOverlay.this;
							ViewGroup viewGroup2 = viewGroup;
							// Each visible group gets its own LayoutListener, which remembers this
							// group as the one to re-guard.
							touchOverlay.installTouchGuard(viewGroup2, touchOverlay.createLayoutListener(viewGroup2));
						}
					} else {
						TouchOverlay.this.detachListener();
					}
				}

				@Override
				public final void onViewHidden(View view) {
				}
			};
			// Registration happens only after the field is set, so the guard against double
			// subscription above already sees a non-null listener.
			ViewTracker.getInstance().addListener(viewListener);
			int i = stateIndex + 25;
			stateCounter = i % 128;
			int i2 = i % 2;
		}
		int i3 = stateIndex + 77;
		stateCounter = i3 % 128;
		if (i3 % 2 != 0) {
			throw null;
		}
	}

	/**
	 * Safe to call when not attached: with no listener nothing is removed or unregistered.
	 */
	public final synchronized void detachListener() {
		int i = stateCounter + 115;
		stateIndex = i % 128;
		int i1 = i % 2;
		if (viewListener != null) {
			Iterator<RelativeLayout> it = overlays.keySet().iterator();
			int i2 = stateCounter + 15;
			stateIndex = i2 % 128;
			int i3 = i2 % 2;
			while (it.hasNext()) {
				View next = it.next();
				ViewParent parent = next.getParent();
				// An overlay that was never added, or has been detached, has no ViewGroup parent
				// and is skipped.
				if (!(parent instanceof ViewGroup)) {
					continue;
				}
				int i4 = stateIndex + 105;
				stateCounter = i4 % 128;
				int i5 = i4 % 2;
				((ViewGroup) parent).removeView(next);
			}
			// Clearing after removal means a later attachListener starts without stale overlays.
			overlays.clear();
			ViewTracker.getInstance().removeListener(viewListener);
			viewListener = null;
		}
	}

	/**
	 * Returns the same DeviceInfo object that setLastTouch stored, under the instance lock.
	 */
	public final synchronized DeviceInfo getLastTouch() {
		int i = stateCounter + 51;
		stateIndex = i % 128;
		DeviceInfo deviceInfo = lastTouch;
		if (i % 2 == 0) {
			throw null;
		}
		return deviceInfo;
	}

	/**
	 * Only onTouch calls this, after the point has passed ReportHelper.isValidPoint.
	 */
	private synchronized void setLastTouch(DeviceInfo deviceInfo) {
		int i = stateIndex + 87;
		stateCounter = i % 128;
		if (i % 2 != 0) {
			lastTouch = deviceInfo;
			throw null;
		}
		lastTouch = deviceInfo;
		int i2 = stateCounter + 17;
		stateIndex = i2 % 128;
		if (i2 % 2 == 0) {
			throw null;
		}
	}

	// Walks up from the content view and returns the view below the child of viewGroup on that chain.
	private static ViewGroup findAncestorChild(ViewGroup viewGroup, ViewGroup viewGroup2) {
		int i = stateIndex + 39;
		stateCounter = i % 128;
		int i1 = i % 2;
		// With no content view there is no chain to walk, so the visible group is used unchanged.
		if (viewGroup2 == null) {
			return viewGroup;
		}
		ViewGroup viewGroup3 = viewGroup2;
		while (viewGroup2 != null) {
			int i2 = stateCounter + 33;
			stateIndex = i2 % 128;
			int i3 = i2 % 2;
			ViewParent parent = viewGroup2.getParent();
			// Here viewGroup2 is the direct child of viewGroup on the chain from the content view,
			// and viewGroup3 is the node one step below it.
			if (parent == viewGroup) {
				int i4 = stateCounter;
				int i5 = i4 + 99;
				int i6 = i5 % 128;
				stateIndex = i6;
				int i7 = i5 % 2;
				// On the first pass both variables hold the content view itself. Example: chain
				// content, A, viewGroup returns content; chain content, viewGroup also returns
				// content.
				if (viewGroup3 == viewGroup2) {
					i6 += 47;
					stateCounter = i6 % 128;
					int i8 = i6 % 2;
					return viewGroup2;
				}
				i4 += 11;
				stateIndex = i4 % 128;
				int i8 = i4 % 2;
				return viewGroup3;
			}
			// The top of the hierarchy was reached without meeting viewGroup, so the loop stops
			// there.
			if (!(parent instanceof ViewGroup)) {
				break;
			}
			int i4 = stateIndex + 109;
			stateCounter = i4 % 128;
			int i5 = i4 % 2;
			viewGroup3 = viewGroup2;
			viewGroup2 = (ViewGroup) parent;
		}
		// When viewGroup is not an ancestor of the content view (including when it is the content
		// view), this is the topmost ViewGroup reached.
		return viewGroup2;
	}

	/**
	 * Wraps the group in a LayoutListener so a later relayout re-guards this same group.
	 */
	private View.OnLayoutChangeListener createLayoutListener(ViewGroup viewGroup) {
		LayoutListener listener = new LayoutListener(this, viewGroup);
		int i2 = stateCounter + 119;
		stateIndex = i2 % 128;
		int i3 = i2 % 2;
		return listener;
	}

	/**
	 * Every descendant group is handed the same layout listener, so a relayout anywhere in the
	 * tree re-guards the group that listener was created for.
	 */
	private void registerTouchListeners(final ViewGroup viewGroup, final View.OnLayoutChangeListener onLayoutChangeListener) {
		final TouchListenerWrapper.TouchCallback touchCallback = new TouchListenerWrapper.TouchCallback() {
			@Override
			public final boolean notifyTouch(TouchListenerWrapper touchListenerWrapper, View view, MotionEvent motionEvent) {
				TouchOverlay.this.onTouch(motionEvent);
				return true;
			}
		};
		// View listeners are changed on the main thread; each nested group posts its own task, so
		// deep trees are handled over several looper turns.
		new Handler(Looper.getMainLooper()).post(new Task2() {
			@Override
			public final void execute() {
				setTouchListener(viewGroup, touchCallback);
				for (int i3 = 0; i3 < viewGroup.getChildCount(); i3++) {
					View childAt = viewGroup.getChildAt(i3);
					// Child groups recurse so their own children are hooked too; leaf views get
					// the callback directly.
					if (childAt instanceof ViewGroup) {
						TouchOverlay.this.registerTouchListeners((ViewGroup) childAt, onLayoutChangeListener);
					} else {
						setTouchListener(childAt, touchCallback);
					}
				}
				// Removing before adding keeps a single registration even when the guard is
				// reinstalled on the same group many times.
				viewGroup.removeOnLayoutChangeListener(onLayoutChangeListener);
				viewGroup.addOnLayoutChangeListener(onLayoutChangeListener);
			}
		});
		int i2 = stateCounter + 113;
		stateIndex = i2 % 128;
		if (i2 % 2 == 0) {
			throw null;
		}
	}

	private static void setTouchListener(View view, TouchListenerWrapper.TouchCallback touchCallback) {
		int i = stateCounter + 125;
		stateIndex = i % 128;
		int i2 = i % 2;
		ViewFinder2.attachTouchCallback(view, touchCallback);
		int i3 = stateCounter + 37;
		stateIndex = i3 % 128;
		int i4 = i3 % 2;
	}

	/**
	 * Shared entry point for both the per-view callbacks and the overlay's intercept, so the two
	 * routes record touches the same way.
	 */
	private void onTouch(MotionEvent motionEvent) {
		int i2 = stateCounter + 9;
		stateIndex = i2 % 128;
		int i3 = i2 % 2;
		try {
			// Raw coordinates are screen-relative, so touches on different views can be compared;
			// e.g. 120.6 and 340.4 become 121 and 340.
			int round = Math.round(motionEvent.getRawX());
			int round2 = Math.round(motionEvent.getRawY());
			// Points rejected by ReportHelper are logged with their coordinates and never replace
			// the last touch.
			if (!ReportHelper.isValidPoint(round, round2)) {
				Logger2.log(decryptString(26 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
						-1 - ExpandableListView.getPackedPositionChild(0L),
						(char) (Drawable.resolveOpacity(0, 0) + 1128)).intern(),
						new StringBuilder()
						.append(decryptString(49 - (ViewConfiguration.getPressedStateDuration() >> 16),
						(KeyEvent.getMaxKeyCode() >> 16) + 48, (char) (TextUtils.lastIndexOf("", '0') + 30687)).intern())
						.append(round)
						.append(decryptString(2 - KeyEvent.normalizeMetaState(0), MotionEvent.axisFromString("") + 46,
						(char) (TextUtils.indexOf("", '0', 0) + 1)).intern()).append(round2)
						.append(decryptString(-16777215 - Color.rgb(0, 0, 0), TextUtils.getOffsetAfter("", 0) + 97,
						(char) KeyEvent.normalizeMetaState(0)).intern()).toString());
				return;
			}
			// Both wall-clock time and elapsed realtime are stored; the latter keeps counting when
			// the wall clock is changed.
			setLastTouch(new DeviceInfo(round, round2, SdkUtils.currentTimeMillis(), SdkUtils.elapsedRealtime()));
			notifyListeners();
		} catch (Throwable th) {
			// Any failure, including from the helpers above, is reported and dropped so touch
			// handling never breaks the host view.
			ErrorReporter2.report(decryptString(26 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
					ViewConfiguration.getLongPressTimeout() >> 16, (char) (TextUtils.indexOf("", "") + 1128)).intern(),
					decryptString(16 - (ViewConfiguration.getJumpTapTimeout() >> 16), View.resolveSize(0, 0) + 98,
					(char) (ImageFormat.getBitsPerPixel(0) + 48183)).intern(), th, false);
			return;
		}
		int i4 = stateIndex + 101;
		stateCounter = i4 % 128;
		int i5 = i4 % 2;
	}

	/**
	 * An empty group returns false, so it still gets a guard; true only when every child is a
	 * TextView or subclass.
	 */
	private static boolean hasOnlyTextChildren(ViewGroup viewGroup) {
		try {
			if (viewGroup.getChildCount() == 0) {
				int i = stateCounter + 53;
				stateIndex = i % 128;
				int i1 = i % 2;
				return false;
			}
			for (int i = 0; i < viewGroup.getChildCount(); i++) {
				int i1 = stateIndex + 37;
				stateCounter = i1 % 128;
				int i2 = i1 % 2;
				if (!(viewGroup.getChildAt(i) instanceof TextView)) {
					int i3 = stateIndex + 61;
					stateCounter = i3 % 128;
					int i4 = i3 % 2;
					return false;
				}
			}
			return true;
		} catch (Throwable th) {
			Logger2.logError(decryptString(Color.argb(0, 0, 0, 0) + 26, TextUtils.getCapsMode("", 0, 0),
					(char) (1128 - (ViewConfiguration.getFadingEdgeLength() >> 16))).intern(),
					decryptString(KeyEvent.normalizeMetaState(0) + 51, (ViewConfiguration.getTapTimeout() >> 16) + 114,
					(char) View.combineMeasuredStates(0, 0)).intern(), th);
			return false;
		}
	}

	private void installTouchGuard(final ViewGroup viewGroup, final View.OnLayoutChangeListener onLayoutChangeListener) {
		if (viewGroup == null) {
			return;
		}
		// A group holding only text views is left alone.
		int i = stateCounter + 31;
		stateIndex = i % 128;
		if (i % 2 == 0) {
			hasOnlyTextChildren(viewGroup);
			throw null;
		} else if (hasOnlyTextChildren(viewGroup)) {
			return;
		}
		// The activity chosen here decides the route: tracked activities get per-view callbacks,
		// ignored ones an overlay, and any other activity gets neither.
		final Activity activity = ViewUtils.getActivity(viewGroup);
		if (!ActivityFilter.getInstance().isIgnored(activity)) {
			if (ActivityFilter.getInstance().isTracked(activity)) {
				int i5 = stateCounter + 57;
				stateIndex = i5 % 128;
				int i6 = i5 % 2;
				registerTouchListeners(viewGroup, onLayoutChangeListener);
				if (i6 == 0) {
					throw null;
				}
			}
		} else if (viewGroup.findViewById(160766228) == null) {
			// The id lookup skips groups that already contain a view with the overlay's id, so
			// reinstalling after each layout does not stack overlays.
			addOverlay(viewGroup, onLayoutChangeListener);
			return;
		}
		int i3 = stateCounter + 83;
		stateIndex = i3 % 128;
		int i4 = i3 % 2;
	}

	/**
	 * The overlay is recorded in the map under the lock before the main-thread task adds it, so
	 * detachListener can find it.
	 */
	private void addOverlay(final ViewGroup viewGroup, final View.OnLayoutChangeListener onLayoutChangeListener) {
		final RelativeLayout relativeLayout = new RelativeLayout(viewGroup.getContext()) {
			@Override
			public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
				TouchOverlay.this.onTouch(motionEvent);
				// Returning the superclass result keeps the default interception decision, so the
				// touch still goes on to the views below.
				return super.onInterceptTouchEvent(motionEvent);
			}
		};
		// Zero alpha keeps the overlay invisible while it still receives touch events.
		relativeLayout.setAlpha(0.0f);
		synchronized (this) {
			overlays.put(relativeLayout, new Object());
		}
		relativeLayout.setId(160766228);
		new Handler(Looper.getMainLooper()).post(new Task2() {
			@Override
			public final void execute() {
				// Both dimensions are -1 (MATCH_PARENT), so the overlay covers the whole group and
				// sees touches anywhere in it.
				viewGroup.addView(relativeLayout, new ViewGroup.LayoutParams(-1, -1));
				viewGroup.removeOnLayoutChangeListener(onLayoutChangeListener);
				viewGroup.addOnLayoutChangeListener(onLayoutChangeListener);
			}
		});
	}

	/**
	 * Walks the listener set under the instance lock, taking each element in turn.
	 */
	private synchronized void notifyListeners() {
		Iterator<Callbacks.Callback> it = this.listeners.iterator();
		while (it.hasNext()) {
			int i = stateCounter + 57;
			stateIndex = i % 128;
			int i2 = i % 2;
			it.next();
			int i3 = stateIndex + 61;
			stateCounter = i3 % 128;
			int i4 = i3 % 2;
		}
	}

	// Decodes an obfuscated string from the cipher table.
	private static String decryptString(int length, int offset, char key) {
		String str;
		// The lock is required because the loop index lives in shared static state used by every
		// decoder.
		synchronized (CharDecoderState.lock) {
			char[] cArr = new char[length];
			CharDecoderState.index = 0;
			while (CharDecoderState.index < length) {
				// Each output char combines the table entry at offset plus position with the
				// position times cipherKey and with key; the result is narrowed to char.
				cArr[CharDecoderState.index] = (char) (cipherTable[CharDecoderState.index + offset] ^ CharDecoderState.index * cipherKey ^ key);
				CharDecoderState.index++;
			}
			str = new String(cArr);
		}
		return str;
	}

	// Re-installs the touch guard whenever the observed group is laid out again.
	private static final class LayoutListener implements View.OnLayoutChangeListener {
		private static int stateIndex = 1;
		private static int stateCounter;
		private static char[] cipherTable = {};
		private static long cipherKey = -4745726446423406013L;
		/**
		 * The instance whose installTouchGuard is rerun, and the group it is rerun on.
		 */
		private TouchOverlay overlay;
		private ViewGroup viewGroup;

		LayoutListener(TouchOverlay overlay, ViewGroup viewGroup) {
			this.overlay = overlay;
			this.viewGroup = viewGroup;
		}

		/**
		 * Fired for the observed group and for every descendant it was attached to, each time
		 * their bounds are laid out.
		 */
		@Override
		public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
			int i8 = stateCounter + 9;
			stateIndex = i8 % 128;
			done: {
				if (i8 % 2 != 0) {
					if (SdkCore.getInstance().isDisabled()) {
						break done;
					}
				} else {
					SdkCore.getInstance().isDisabled();
					throw null;
				}
				try {
					// installTouchGuard runs again on the stored group, so views added since the
					// last layout get hooked, and a missing overlay is re-added.
					overlay.installTouchGuard(viewGroup, this);
				} catch (Throwable e) {
					// A failed reinstall is reported and swallowed, so the layout pass that
					// triggered it still completes.
					String s = decryptString(25 - ImageFormat.getBitsPerPixel(0), TextUtils.getTrimmedLength(""),
							(char) Color.blue(0)).intern();
					int i9 = TextUtils.indexOf("", '0', 0) + 24;
					int i10 = View.MeasureSpec.getSize(0) + 26;
					long uptimeMillis = SystemClock.uptimeMillis();
					ErrorReporter2.report(s, decryptString(i9, i10, (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))).intern(), e,
							false);
					break done;
				}
				int i9 = stateCounter + 119;
				stateIndex = i9 % 128;
				int i10 = i9 % 2;
				return;
			}
			int i9 = stateCounter + 91;
			stateIndex = i9 % 128;
			if (i9 % 2 == 0) {
				throw null;
			}
		}

		private static String decryptString(int length, int offset, char key) {
			String str;
			synchronized (CharDecoderState.lock) {
				char[] cArr = new char[length];
				CharDecoderState.index = 0;
				while (CharDecoderState.index < length) {
					cArr[CharDecoderState.index] = (char) (cipherTable[CharDecoderState.index + offset] ^ CharDecoderState.index * cipherKey ^ key);
					CharDecoderState.index++;
				}
				str = new String(cArr);
			}
			return str;
		}
	}
}
