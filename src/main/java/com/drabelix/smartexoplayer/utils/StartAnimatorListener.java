/*
 * Makes AnimatorListenerAdapter's no-op onAnimationStart abstract, so every subclass must
 * implement it and may still override the other callbacks.
 */
package com.drabelix.smartexoplayer.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * An animator listener for the start of an animation only.
 */
public abstract class StartAnimatorListener extends AnimatorListenerAdapter {

    @Override
    public abstract void onAnimationStart(Animator animation);
}
