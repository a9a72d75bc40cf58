/*
 * A button whose background fills up as a countdown runs. startTimer animates the background
 * drawable's level from 0 to 10000 over AppConfig.autoCitySelectTimer seconds. On each animation
 * frame it passes the remaining milliseconds to the listener given to setTimerListener. Only one
 * animator is held at a time: starting again, cancelTimer and detaching from the window all cancel
 * the running one. The listener is read on every frame, so it may be set before or after the timer
 * starts.
 */
package com.welnovio.tceverywhere.widgets.autocity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.Property;

import androidx.appcompat.widget.AppCompatButton;

import com.welnovio.tceverywhere.global.AppConfig;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class TimerButton
extends AppCompatButton {
    // Animates the level of a drawable; for a layer drawable the progress layer is used when present.
    @NotNull
    private static final Property<Drawable, Integer> LEVEL_PROPERTY = new Property<Drawable, Integer>(Integer.TYPE, "level") {
        @Override
        @NotNull
        public Integer get(@NotNull Drawable drawable) {
            Intrinsics.checkNotNullParameter(drawable, "target");
            return Integer.valueOf(drawable.getLevel());
        }

        @Override
        public void set(Drawable drawable, Integer value) {
            setLevel(drawable, value.intValue());
        }

        // Falls back to the whole drawable when it is not a layer drawable or has no layer with
        // the progress id, so plain backgrounds still animate.
        public void setLevel(@NotNull Drawable drawable, int level) {
            Intrinsics.checkNotNullParameter(drawable, "target");
            if (drawable instanceof LayerDrawable) {
                LayerDrawable layerDrawable = (LayerDrawable)drawable;
                int progressLayerId = android.R.id.progress;
                Drawable progressDrawable = layerDrawable.findDrawableByLayerId(progressLayerId);
                if (progressDrawable != null) {
                    drawable = progressDrawable;
                }
            }
            drawable.setLevel(level);
        }
    };
    /**
     * The running countdown animation, or null when none is running; startTimer replaces it and
     * cancelTimer clears it.
     */
    private ObjectAnimator animator;
    /**
     * Receives the remaining time in milliseconds; while it is null, frame updates are dropped.
     */
    private Function1<? super Long, Unit> timerListener;

    public TimerButton(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Lets the anonymous update listener read the current listener on each frame instead of
     * capturing it when the timer starts.
     */
    public static final Function1 getTimerListener(TimerButton timerButton) {
        return timerButton.timerListener;
    }

    public final void cancelTimer() {
        ObjectAnimator objectAnimator = this.animator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        // Cleared so that a later cancel or start does not act on an animator that has already
        // been stopped.
        this.animator = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animation once the view leaves the window, so no further frames reach the
        // listener.
        this.cancelTimer();
    }

    public final void setTimerListener(@NotNull Function1<? super Long, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.timerListener = listener;
    }

    public final void startTimer() {
        // Any earlier run is cancelled first, so two animators never drive the same background.
        ObjectAnimator objectAnimator = this.animator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        this.animator = null;
        long durationMs = TimeUnit.SECONDS.toMillis(AppConfig.autoCitySelectTimer);
        Drawable drawable = this.getBackground();
        Property<Drawable, Integer> property = LEVEL_PROPERTY;
        // Drawable levels span 0 to 10000, so the background goes from empty to full over exactly
        // the timer duration.
        int[] levels = new int[]{0, 10000};
        objectAnimator = ObjectAnimator.ofInt(drawable, property, levels);
        // Reports the remaining time, never below zero, to the listener on each frame.
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                Function1 listener;
                Intrinsics.checkNotNullExpressionValue(valueAnimator, "it");
                // With a 10 s timer, 3200 ms into the run gives 6800 ms; a final frame past the
                // duration would go negative, hence the clamp to zero.
                long remainingMs = durationMs - valueAnimator.getCurrentPlayTime();
                if (remainingMs < 0L) {
                    remainingMs = 0L;
                }
                if ((listener = TimerButton.getTimerListener(TimerButton.this)) != null) {
                    listener.invoke(remainingMs);
                }
            }
        });
        // The same durationMs drives both the animation and the remaining-time sum, so the fill
        // and the reported time stay in step.
        objectAnimator.setDuration(durationMs);
        objectAnimator.start();
        this.animator = objectAnimator;
    }
}
