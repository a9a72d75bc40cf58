/*
 * Makes forceLayout() call requestLayout() instead when the parent already has a layout request
 * pending, so this view takes part in that layout pass. Otherwise it keeps the plain
 * ConstraintLayout behaviour.
 */
package com.drabelix.androidcore.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Constraint layout whose forceLayout() turns into a layout request
 * while its parent already has a layout request pending.
 */
public final class ForceableConstraintLayout extends ConstraintLayout {

    /**
     * Each shorter constructor delegates to the three-argument one, passing a null attribute set
     * and a zero default style attribute where omitted.
     */
    public ForceableConstraintLayout(@NotNull Context context) {
        this(context, null, 0);
    }

    public ForceableConstraintLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForceableConstraintLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void forceLayout() {
        ViewParent parent = this.getParent();
        // With no parent, or a parent with no pending request, only the superclass's forceLayout()
        // runs.
        if (parent != null && parent.isLayoutRequested()) {
            this.requestLayout();
        } else {
            super.forceLayout();
        }
    }
}
