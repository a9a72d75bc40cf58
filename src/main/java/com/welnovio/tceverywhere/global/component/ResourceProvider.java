/*
 * Gives non-UI code integer resources through the context passed in; AppModule constructs it with
 * the application context.
 */
package com.welnovio.tceverywhere.global.component;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class ResourceProvider {
    private final Context context;

    public ResourceProvider(@NotNull Context context) {
        this.context = context;
    }

    /**
     * Resources.getInteger throws Resources.NotFoundException if resId does not refer to an
     * integer resource.
     */
    public final int getInteger(int resId) {
        return context.getResources().getInteger(resId);
    }
}
