/*
 * Turns a source image into a round floating action button drawable. The
 * TransformationImageSpecification base holds the icon's specification, and transform wraps the
 * loaded drawable in a private Drawable that paints a background-colored circle with the tinted
 * icon centered on top. Both colors come from ColorSpecifications resolved against the Context at
 * transform time, falling back to red and white when they resolve to null. The inner drawable
 * reports a 46dp intrinsic size and scales the icon by 24/46 of whatever bounds it is given.
 */
package com.drabelix.androidcore.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FloatingActionButtonImageSpecification extends TransformationImageSpecification {
    @NotNull
    private final ColorSpecification colorBackground;
    @NotNull
    private final ColorSpecification colorTint;

    public FloatingActionButtonImageSpecification(@NotNull ImageSpecification icon,
            @NotNull ColorSpecification colorBackground, @NotNull ColorSpecification colorTint) {
        super(icon);
        this.colorBackground = colorBackground;
        this.colorTint = colorTint;
    }

    public FloatingActionButtonImageSpecification(@NotNull ImageSpecification icon, int colorBackground,
            int colorTint) {
        // Plain int colors are wrapped in FixedColorSpecification, so both constructors store the
        // same kind of field.
        this(icon, new FixedColorSpecification(colorBackground), new FixedColorSpecification(colorTint));
    }

    @NotNull
    public final ImageSpecification getIcon() {
        // The icon is the specification passed to the base constructor.
        return getSourceSpecification();
    }

    @NotNull
    public final ColorSpecification getColorBackground() {
        return colorBackground;
    }

    @NotNull
    public final ColorSpecification getColorTint() {
        return colorTint;
    }

    @Override
    @NotNull
    protected Drawable transform(@NotNull Context context, @NotNull Drawable input) {
        // Density converts the drawable's dp constants into pixels.
        float density = context.getResources().getDisplayMetrics().density;
        Drawable circle = ContextCompat.getDrawable(context, R.drawable.android_core_ic_circle);
        if (circle == null) {
            // The circle resource ships with the library; a null lookup fails fast rather than
            // drawing nothing.
            throw new IllegalStateException("Missing android_core_ic_circle");
        }

        Integer background = colorBackground.getColor(context);
        // A background that resolves to null falls back to red, and a null tint to white.
        int backgroundColor = background != null ? background : Color.RED;
        Integer tint = colorTint.getColor(context);
        int tintColor = tint != null ? tint : Color.WHITE;

        return new FloatingActionButtonDrawable(
                input,
                circle,
                backgroundColor,
                tintColor,
                density);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // The base class's equals must also agree before the icon and colors are compared.
        if (o instanceof FloatingActionButtonImageSpecification && super.equals(o)) {
            FloatingActionButtonImageSpecification specification = (FloatingActionButtonImageSpecification) o;
            return Objects.equals(getIcon(), specification.getIcon())
                    && Objects.equals(colorBackground, specification.colorBackground)
                    && Objects.equals(colorTint, specification.colorTint);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is the sum of the three component hashes, so it matches equals.
        return getIcon().hashCode() + colorBackground.hashCode() + colorTint.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "FloatingActionButtonImageSpecification(" + getIcon() + ", " + colorBackground + ", " + colorTint + ")";
    }

    /**
     * Draws a tinted circle filling the shorter side of its bounds, with the icon centered on it.
     * Both children are prepared in the constructor, and onBoundsChange must run before draw gives
     * them any size. Alpha changes are forwarded to both children.
     */
    private static final class FloatingActionButtonDrawable extends Drawable {
        private static final int DEFAULT_BUTTON_SIZE = 46;
        private static final int DEFAULT_ICON_SIZE = 24;
        public static final Companion Companion = new Companion();

        private final float density;
        private final Drawable icon;
        private final Drawable circle;
        private int alpha;
        private int centerX;
        private int centerY;
        private int radius;

        public FloatingActionButtonDrawable(@NotNull Drawable icon, @NotNull Drawable circle, int colorBackground,
                int colorTint, float density) {
            super();
            this.density = density;
            // mutate gives the icon its own state, so the color filter does not leak into other
            // drawables that share the resource. SRC_ATOP paints the tint only over the icon's
            // opaque pixels, which keeps its shape.
            Drawable mutatedIcon = icon.mutate();
            mutatedIcon.setColorFilter(new PorterDuffColorFilter(colorTint, PorterDuff.Mode.SRC_ATOP));
            this.icon = mutatedIcon;
            // The circle is mutated and wrapped so DrawableCompat can tint it across API levels
            // without affecting other users of the resource.
            Drawable wrappedCircle = DrawableCompat.wrap(circle.mutate());
            DrawableCompat.setTint(wrappedCircle, colorBackground);
            this.circle = wrappedCircle;
            // The drawable starts fully opaque.
            alpha = 0xff;
        }

        @Override
        public int getIntrinsicWidth() {
            // 46dp is converted to pixels and truncated; density 2.0 gives 92 px.
            return (int) (DEFAULT_BUTTON_SIZE * density);
        }

        @Override
        public int getIntrinsicHeight() {
            return (int) (DEFAULT_BUTTON_SIZE * density);
        }

        @Override
        public int getAlpha() {
            return alpha;
        }

        @Override
        public int getOpacity() {
            // The result is TRANSLUCENT because the corners outside the circle stay transparent.
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {}

        @Override
        public void setAlpha(int alpha) {
            this.alpha = alpha;

            icon.setAlpha(alpha);
            circle.setAlpha(alpha);
        }

        @Override
        public void draw(@NotNull Canvas canvas) {
            // The circle is drawn first so the icon lands on top of it.
            circle.draw(canvas);
            icon.draw(canvas);
        }

        @Override
        protected void onBoundsChange(@NotNull Rect bounds) {
            centerX = (bounds.left + bounds.right) / 2;
            centerY = (bounds.top + bounds.bottom) / 2;
            // Using the shorter side keeps the circle inside bounds that are not square.
            radius = Math.min(bounds.right - bounds.left, bounds.bottom - bounds.top) / 2;
            // Multiplying before dividing keeps integer precision. A radius of 46 gives an icon
            // half-size of 24; a radius of 40 gives 960/46 = 20.
            int iconRadius = DEFAULT_ICON_SIZE * radius / DEFAULT_BUTTON_SIZE;

            icon.setBounds(
                    centerX - iconRadius,
                    centerY - iconRadius,
                    centerX + iconRadius,
                    centerY + iconRadius);
            circle.setBounds(
                    centerX - radius,
                    centerY - radius,
                    centerX + radius,
                    centerY + radius);
        }

        public static final class Companion {
            private Companion() {}
        }
    }
}
