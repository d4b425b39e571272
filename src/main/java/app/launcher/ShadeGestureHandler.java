/*
 * Turns vertical swipes into status-bar peeks, system panel expansion and screen updates. The
 * swipe detector's listener callback onGestureStart must come first: it creates a velocity tracker
 * and sets the direction state. onTouch then records each event and captures the starting Y, and
 * during a downward gesture it emits peek or hide actions as the finger crosses the peek line.
 * onGestureEnd resets the state and chooses an action from the distance travelled, falling back to
 * fling velocity.
 */
package app.launcher;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import common.AppsModel;
import common.ContextUtils;
import dralalio.launcher.R;
import dralalio.launcher.ui.SwipeDetector;

public final class ShadeGestureHandler implements View.OnTouchListener, SwipeDetector.NotificationListener {
  public static final Companion Companion = new Companion();

  // Amount of time between ACTION_POINTER_UP and ACTION_UP to count as two fingers down
  private static final int TWO_FINGER_DELAY = 150;

  public final Context context;
  public final AppsModel barController;
  public final HomeScreen homeScreen;
  public final SharedPreferences prefs;
  public final ChangeListener feedback;

  public final float flingVelocity;
  public final float revealThreshold;
  public final float peekThreshold;

  // 1: downward gesture (status bar and shade), 3: upward gesture, 2: no gesture
  public int gestureState;

  /**
   * Set at gesture start so that the next touch event's Y becomes downY.
   */
  public boolean awaitingDownY;
  public VelocityTracker velocityTracker;
  public MotionEvent lastEvent;
  /**
   * True from the moment a peek is reached until the finger moves back above the peek line.
   */
  public boolean peeking;
  /**
   * Null until the first event after gesture start arrives; while it is null, peeking and all
   * end-of-gesture actions are skipped.
   */
  public Float downY;
  /**
   * Event time of the last ACTION_POINTER_UP, or 0 when none is pending.
   */
  public long lastUpEventTime;

  public ShadeGestureHandler(Context context, AppsModel barController,
      HomeScreen homeScreen, SharedPreferences prefs, ChangeListener feedback) {
    this.context = context;
    this.barController = barController;
    this.homeScreen = homeScreen;
    this.prefs = prefs;
    this.feedback = feedback;

    final ViewConfiguration vc = ViewConfiguration.get(this.context);
    // Thirty times the platform's minimum fling velocity, in pixels per second, so only fast
    // flicks count when the distance alone is too short.
    this.flingVelocity = 30 * vc.getScaledMinimumFlingVelocity();
    this.revealThreshold = ContextUtils.dimen(this.context,
        R.dimen.gesture_reveal_notification_shade_threshold);
    this.peekThreshold = ContextUtils.dimen(this.context,
        R.dimen.gesture_peek_status_bar_threshold);

    this.gestureState = 2;
  }

  public static final class Companion {
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // With no gesture in progress the event is ignored and not consumed; states 1 and 3 fall
    // through to tracking.
    switch (this.gestureState) {
      case 2:
      return false;
      case 1:
      case 3:
    }

    if (this.awaitingDownY) {
      this.downY = event.getY();
      this.awaitingDownY = false;
    }

    this.lastEvent = event;
    if (this.velocityTracker != null) {
      this.velocityTracker.addMovement(event);
    }

    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_MOVE:
      case MotionEvent.ACTION_DOWN:
      if (this.gestureState == 1 && this.downY != null) {
        // E.g. downY 100 and peekThreshold 40 give peekEnd 140: moving below Y 140 emits one peek,
        // and coming back above 140 emits one hide; the peeking flag prevents repeats.
        final float peekEnd = this.downY + this.peekThreshold;
        if (!this.peeking) {
          if (event.getY() > peekEnd) {
            // On the search page the peek action is not emitted, yet peeking is still set, so
            // moving back above the line still emits hide.
            if (homeScreen.getScreenState() != PageType.SEARCH) {
              this.barController.getActions().tryEmit(UiAction.PEEK_STATUS_BAR);
            }
            this.peeking = true;
          }
        } else if (event.getY() < peekEnd) {
          this.barController.getActions().tryEmit(UiAction.HIDE_STATUS_BAR);
          this.peeking = false;
        }
      }
      break;
      case MotionEvent.ACTION_POINTER_UP:
      // Only the time is kept; onGestureEnd compares it with the final event to decide whether the
      // swipe used two fingers.
      this.lastUpEventTime = event.getEventTime();
      break;
      default:
    }

    // Always returns false, so the view still receives every event.
    return false;
  }

  @Override
  public void onGestureStart(boolean gesture) {
    // A new tracker for each gesture; onGestureEnd releases it only once a start Y was recorded.
    this.velocityTracker = VelocityTracker.obtain();
    this.lastEvent = null;
    this.downY = null;
    if (gesture) {
      // Only downward gestures peek, so only they clear the earlier peek flag.
      this.peeking = false;
    }
    this.awaitingDownY = true;
    this.gestureState = gesture
        ? 1
        : 3;
  }

  @Override
  public void onGestureEnd() {
    this.awaitingDownY = false;

    final int state = this.gestureState;
    // The state is reset before the early returns, so onTouch stops tracking even when the gesture
    // ends without action.
    this.gestureState = 2;

    if (this.lastEvent == null) {
      return; // No touch event was recorded
    }

    final VelocityTracker velocityTracker = this.velocityTracker;
    if (velocityTracker == null) {
      return;
    }

    final Float downY = this.downY;
    if (downY != null) {
      // Units of 1000 give pixels per second, the same scale as flingVelocity.
      velocityTracker.computeCurrentVelocity(1000);
      final float velocity = velocityTracker.getYVelocity();
      velocityTracker.clear();
      velocityTracker.recycle();

      // A positive delta means the finger moved down the screen.
      final float delta = this.lastEvent.getY() - downY;
      this.velocityTracker = null;

      final boolean twoFingered;
      if (this.lastUpEventTime != 0) {
        // E.g. pointer up at 1000 ms and a final event at 1120 ms gives 120 ≤ 150, so the swipe
        // counts as two-fingered; the stored time is then cleared.
        twoFingered = this.lastEvent.getEventTime() - this.lastUpEventTime <= TWO_FINGER_DELAY;
        this.lastUpEventTime = 0;
      } else {
        twoFingered = false;
      }

      // Distance wins over velocity: a long enough swipe in the gesture's own direction acts and
      // returns, while a short or opposite one falls through to the fling check.
      if (Math.abs(delta) > revealThreshold) {
        if (delta > 0 && state == 1) {
          expandPanel(twoFingered);
          return;
        } else if (delta < 0 && state == 3) {
          this.feedback.onChange();
          // An upward gesture always gives feedback, but it updates the screen only on the HOME
          // page with the HOME_SEARCH preference on, which defaults to true.
          if (this.homeScreen.getScreenState() == PageType.HOME
              && this.prefs.getBoolean("dralalio.launcher.key.HOME_SEARCH", true)) {
            this.homeScreen.updateScreen();
          }
          return;
        }
      }

      // E.g. a short downward swipe flicked faster than flingVelocity still expands the panel.
      if (Math.abs(velocity) > flingVelocity) {
        if (velocity > 0 && state == 1) {
          expandPanel(twoFingered);
        } else if (velocity < 0 && state == 3) {
          this.feedback.onChange();
          if (this.homeScreen.getScreenState() == PageType.HOME
              && this.prefs.getBoolean("dralalio.launcher.key.HOME_SEARCH", true)) {
            this.homeScreen.updateScreen();
          }
          return;
        }
      }
    }
  }

  /**
   * On the search page with HOME_SEARCH enabled it reloads the screen instead of opening a panel.
   * Otherwise it opens the settings panel for two fingers or the notifications panel for one,
   * through the "statusbar" system service.
   */
  public final void expandPanel(boolean twoFingered) {
    this.feedback.onChange();

    if (this.homeScreen.getScreenState() == PageType.SEARCH
        && this.prefs.getBoolean("dralalio.launcher.key.HOME_SEARCH", true)) {
      this.homeScreen.reloadScreen();
    } else if (twoFingered) {
      // StatusBarManager is not public API, so it is reached through reflection
      try {
        Class.forName("android.app.StatusBarManager").getMethod("expandSettingsPanel")
            .invoke(this.context.getSystemService("statusbar"));
      } catch (Exception e) {
        // A missing class or method, or a failing invoke, is reported rather than thrown, so the
        // touch handling carries on.
        ErrorReporter.report(e);
      }
    } else {
      try {
        Class.forName("android.app.StatusBarManager").getMethod("expandNotificationsPanel")
            .invoke(this.context.getSystemService("statusbar"));
      } catch (Exception e) {
        ErrorReporter.report(e);
      }
    }
  }
}
