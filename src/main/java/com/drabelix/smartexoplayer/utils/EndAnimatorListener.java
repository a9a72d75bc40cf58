/*
 * Makes AnimatorListenerAdapter's no-op onAnimationEnd abstract, so every subclass must implement
 * it and may still override the other callbacks.
 */
package com.drabelix.smartexoplayer.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * An animator listener for the end of an animation only.
 */
public abstract class EndAnimatorListener extends AnimatorListenerAdapter {

    @Override
    public abstract void onAnimationEnd(Animator animation);
}
