/*
 * Singleton helpers that compare the running API level against Lollipop, Marshmallow, Nougat, Oreo
 * and Pie, and read this app's own version code and name from the package manager. Each ifAtLeast
 * method runs exactly one of its two callbacks, depending on the matching check, so callers can
 * branch on the platform without writing the comparison themselves.
 */
package com.drabelix.androidcore.utils;

import android.content.Context;
import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BuildVersionUtils {

    public static final BuildVersionUtils INSTANCE = new BuildVersionUtils();

    private BuildVersionUtils() {
    }

    /**
     * The fallback runs on any lower API level. Both callbacks are required, so pass an empty
     * lambda when nothing should happen.
     */
    public final void ifAtLeastIsLollipop(@NotNull Function0<Unit> action, @NotNull Function0<Unit> fallbackAction) {
        if (isAtLeastLollipop()) {
            action.invoke();
        } else {
            fallbackAction.invoke();
        }
    }

    public final void ifAtLeastIsMarshmallow(@NotNull Function0<Unit> action, @NotNull Function0<Unit> fallbackAction) {
        if (isAtLeastMarshmallow()) {
            action.invoke();
        } else {
            fallbackAction.invoke();
        }
    }

    public final void ifAtLeastIsNougat(@NotNull Function0<Unit> action, @NotNull Function0<Unit> fallbackAction) {
        if (isAtLeastNougat()) {
            action.invoke();
        } else {
            fallbackAction.invoke();
        }
    }

    public final void ifAtLeastIsOreo(@NotNull Function0<Unit> action, @NotNull Function0<Unit> fallbackAction) {
        if (isAtLeastOreo()) {
            action.invoke();
        } else {
            fallbackAction.invoke();
        }
    }

    public final void ifAtLeastIsPie(@NotNull Function0<Unit> action, @NotNull Function0<Unit> fallbackAction) {
        if (isAtLeastPie()) {
            action.invoke();
        } else {
            fallbackAction.invoke();
        }
    }

    public final boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public final boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public final boolean isAtLeastNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public final boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public final boolean isAtLeastPie() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    @Nullable
    public final Long getVersionCode(@NotNull Context context) {
        try {
            if (isAtLeastPie()) {
                // From API 28 the long version code is read, which can carry the major part in its
                // upper bits. Older releases only offer the int versionCode field, which is
                // widened here.
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
            } else {
                return (long) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    public final String getVersionName(@NotNull Context context) {
        try {
            // versionName can itself be null when the manifest sets none, so a null result does
            // not always mean failure.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }
}
