/*
 * Static adapters that apply ImageSpecification, ColorSpecification, DimensionSpecification and
 * TypefaceSpecification values to views, text fields, tabs, spinners, seek bars and progress bars.
 * Each method first rejects a null receiver. Most then hand the specification and one of the
 * singleton setter objects to a SpecificationSettersKt helper; image loads also pass a resource id
 * from R.id. The remaining methods resolve colors themselves through getColor or getColorList with
 * the view's context and call platform or compat APIs directly. Several names are overloaded by
 * view or specification type, and each overload has its own setter object.
 */
package com.drabelix.androidcore.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.ImageViewCompat;

import com.bumptech.glide.request.Request;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import androidx.core.view.ViewCompat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static methods and no state, so calls may come in any order and each call stands
 * alone.
 */
public final class CustomBindingAdapterKt {

    /**
     * Background images go through the image helper with R.id.glide_target_background; the
     * ColorSpecification overload below uses the same id, so both overloads target the same id on
     * a view.
     */
    public static final void setBackgroundSpecification(@NotNull View setBackgroundSpecification, @Nullable ImageSpecification imageSpecification) {
        Intrinsics.checkParameterIsNotNull(setBackgroundSpecification, "$this$setBackgroundSpecification");
        SpecificationSettersKt.setImageSpecification(setBackgroundSpecification, imageSpecification, R.id.glide_target_background, CustomBindingAdapterKt$setBackgroundSpecification$1.INSTANCE);
    }

    /**
     * Resolves the whole color list rather than one color, so state-dependent tints survive. A
     * null specification passes null to ViewCompat.setBackgroundTintList.
     */
    public static final void setBackgroundTint(@NotNull View setBackgroundTint, @Nullable ColorSpecification colorSpecification) {
        Intrinsics.checkParameterIsNotNull(setBackgroundTint, "$this$setBackgroundTint");
        ViewCompat.setBackgroundTintList(setBackgroundTint, colorSpecification != null ? colorSpecification.getColorList(setBackgroundTint.getContext()) : null);
    }

    /**
     * Loads an image into an ImageView through a fresh DrawableImageViewExtendedTarget. It does
     * not use the SpecificationSettersKt path.
     */
    public static final void setImageSpecification(@NotNull ImageView setImageSpecification, @Nullable ImageSpecification imageSpecification) {
        Intrinsics.checkParameterIsNotNull(setImageSpecification, "$this$setImageSpecification");
        // A new target is built on every call. Any request it reports is cleared below before
        // either branch runs.
        DrawableImageViewExtendedTarget drawableImageViewExtendedTarget = new DrawableImageViewExtendedTarget(setImageSpecification);
        Request request = drawableImageViewExtendedTarget.getRequest();
        // Clearing comes before the null check, so a null specification also clears the reported
        // request before the drawable is removed.
        if (request != null) {
            request.clear();
        }
        // With no specification, the image is removed and no load starts.
        if (imageSpecification == null) {
            setImageSpecification.setImageDrawable(null);
            return;
        }
        Context context = setImageSpecification.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // The loading itself, and how the result reaches the view, is left to
        // ImageSpecification.startLoading with this target.
        imageSpecification.startLoading(context, drawableImageViewExtendedTarget);
    }

    /**
     * Tints a ProgressBar's indeterminate drawable, choosing the API by platform level.
     */
    public static final void setIndeterminateTint(@NotNull ProgressBar setIndeterminateTint, @Nullable ColorSpecification colorSpecification) {
        Intrinsics.checkParameterIsNotNull(setIndeterminateTint, "$this$setIndeterminateTint");
        // From level 21 the whole color list is applied, and a null specification passes null to
        // setIndeterminateTintList.
        if (Build.VERSION.SDK_INT >= 21) {
            setIndeterminateTint.setIndeterminateTintList(colorSpecification != null ? colorSpecification.getColorList(setIndeterminateTint.getContext()) : null);
            return;
        }
        // Older platforms have no tint list support, so fall back to a color filter
        Drawable indeterminateDrawable = setIndeterminateTint.getIndeterminateDrawable();
        Context context = setIndeterminateTint.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // Below level 21 only a single color from getColor is used, so state-dependent colors
        // collapse to one value.
        Integer color = colorSpecification != null ? colorSpecification.getColor(context) : null;
        // With no color the filter uses an opaque white instead of removing the filter, so a null
        // specification still tints the drawable.
        indeterminateDrawable.setColorFilter(color != null ? color.intValue() : Color.WHITE, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * The height setter receives the view's params as ViewGroup.LayoutParams, the class passed
     * here, so any params type can take a height.
     */
    public static final void setLayoutHeightSpecification(@NotNull View setLayoutHeightSpecification, @Nullable DimensionSpecification dimensionSpecification) {
        Intrinsics.checkParameterIsNotNull(setLayoutHeightSpecification, "$this$setLayoutHeightSpecification");
        // The setter truncates the float to whole pixels when it writes the height.
        SpecificationSettersKt.setLayoutParamsSpecification(setLayoutHeightSpecification, dimensionSpecification, ViewGroup.LayoutParams.class, CustomBindingAdapterKt$setLayoutHeightSpecification$1.INSTANCE);
    }

    /**
     * Passes ViewGroup.MarginLayoutParams.class because the bottom-margin setter casts its
     * receiver to that type.
     */
    public static final void setLayoutMarginBottomSpecification(@NotNull View setLayoutMarginBottomSpecification, @Nullable DimensionSpecification dimensionSpecification) {
        Intrinsics.checkParameterIsNotNull(setLayoutMarginBottomSpecification, "$this$setLayoutMarginBottomSpecification");
        SpecificationSettersKt.setLayoutParamsSpecification(setLayoutMarginBottomSpecification, dimensionSpecification, ViewGroup.MarginLayoutParams.class, CustomBindingAdapterKt$setLayoutMarginBottomSpecification$1.INSTANCE);
    }

    /**
     * The end-margin setter uses setMarginEnd, so the margin follows layout direction; the params
     * class passed is MarginLayoutParams.
     */
    public static final void setLayoutMarginEndSpecification(@NotNull View setLayoutMarginEndSpecification, @Nullable DimensionSpecification dimensionSpecification) {
        Intrinsics.checkParameterIsNotNull(setLayoutMarginEndSpecification, "$this$setLayoutMarginEndSpecification");
        SpecificationSettersKt.setLayoutParamsSpecification(setLayoutMarginEndSpecification, dimensionSpecification, ViewGroup.MarginLayoutParams.class, CustomBindingAdapterKt$setLayoutMarginEndSpecification$1.INSTANCE);
    }

    /**
     * Mirror of the end-margin adapter for the start side, also requiring MarginLayoutParams.
     */
    public static final void setLayoutMarginStartSpecification(@NotNull View setLayoutMarginStartSpecification, @Nullable DimensionSpecification dimensionSpecification) {
        Intrinsics.checkParameterIsNotNull(setLayoutMarginStartSpecification, "$this$setLayoutMarginStartSpecification");
        SpecificationSettersKt.setLayoutParamsSpecification(setLayoutMarginStartSpecification, dimensionSpecification, ViewGroup.MarginLayoutParams.class, CustomBindingAdapterKt$setLayoutMarginStartSpecification$1.INSTANCE);
    }

    /**
     * Top-margin adapter; its setter writes the topMargin field of MarginLayoutParams.
     */
    public static final void setLayoutMarginTopSpecification(@NotNull View setLayoutMarginTopSpecification, @Nullable DimensionSpecification dimensionSpecification) {
        Intrinsics.checkParameterIsNotNull(setLayoutMarginTopSpecification, "$this$setLayoutMarginTopSpecification");
        SpecificationSettersKt.setLayoutParamsSpecification(setLayoutMarginTopSpecification, dimensionSpecification, ViewGroup.MarginLayoutParams.class, CustomBindingAdapterKt$setLayoutMarginTopSpecification$1.INSTANCE);
    }

    /**
     * Width counterpart of setLayoutHeightSpecification; it uses the base LayoutParams class,
     * since width exists on every params type.
     */
    public static final void setLayoutWidthSpecification(@NotNull View setLayoutWidthSpecification, @Nullable DimensionSpecification dimensionSpecification) {
        Intrinsics.checkParameterIsNotNull(setLayoutWidthSpecification, "$this$setLayoutWidthSpecification");
        SpecificationSettersKt.setLayoutParamsSpecification(setLayoutWidthSpecification, dimensionSpecification, ViewGroup.LayoutParams.class, CustomBindingAdapterKt$setLayoutWidthSpecification$1.INSTANCE);
    }

    /**
     * ImageView max-height adapter. The setter maps a null dimension to Integer.MAX_VALUE.
     */
    public static final void setMaxHeightSpecification(@NotNull ImageView setMaxHeightSpecification, @Nullable DimensionSpecification dimensionSpecification) {
        Intrinsics.checkParameterIsNotNull(setMaxHeightSpecification, "$this$setMaxHeightSpecification");
        SpecificationSettersKt.setDimensionSpecification(setMaxHeightSpecification, dimensionSpecification, CustomBindingAdapterKt$setMaxHeightSpecification$1.INSTANCE);
    }

    /**
     * ImageView max-width adapter, with the same null-to-Integer.MAX_VALUE rule in its setter.
     */
    public static final void setMaxWidthSpecification(@NotNull ImageView setMaxWidthSpecification, @Nullable DimensionSpecification dimensionSpecification) {
        Intrinsics.checkParameterIsNotNull(setMaxWidthSpecification, "$this$setMaxWidthSpecification");
        SpecificationSettersKt.setDimensionSpecification(setMaxWidthSpecification, dimensionSpecification, CustomBindingAdapterKt$setMaxWidthSpecification$1.INSTANCE);
    }

    /**
     * Unlike most adapters here, the color specification is required. A null one throws before any
     * work is done, under the parameter name "color".
     */
    public static final void setNormalBorderColor(@NotNull StyleableTextInputLayout setNormalBorderColor, @NotNull ColorSpecification colorSpecification) {
        Intrinsics.checkParameterIsNotNull(setNormalBorderColor, "$this$setNormalBorderColor");
        Intrinsics.checkParameterIsNotNull(colorSpecification, "color");
        SpecificationSettersKt.setColorSpecification(setNormalBorderColor, colorSpecification, CustomBindingAdapterKt$setNormalBorderColor$1.INSTANCE);
    }

    /**
     * Also requires a non-null specification. Its setter turns a null resolved color into 0.
     */
    public static final void setNormalHintColor(@NotNull StyleableTextInputLayout setNormalHintColor, @NotNull ColorSpecification colorSpecification) {
        Intrinsics.checkParameterIsNotNull(setNormalHintColor, "$this$setNormalHintColor");
        Intrinsics.checkParameterIsNotNull(colorSpecification, "color");
        SpecificationSettersKt.setColorSpecification(setNormalHintColor, colorSpecification, CustomBindingAdapterKt$setNormalHintColor$1.INSTANCE);
    }

    /**
     * Padding adapters each pass a setter that changes its own side or sides. This one sets all
     * four relative sides, and its setter skips a null value entirely.
     */
    public static final void setPaddingAllSpecification(@NotNull View setPaddingAllSpecification, @Nullable DimensionSpecification dimensionSpecification) {
        Intrinsics.checkParameterIsNotNull(setPaddingAllSpecification, "$this$setPaddingAllSpecification");
        SpecificationSettersKt.setDimensionSpecification(setPaddingAllSpecification, dimensionSpecification, CustomBindingAdapterKt$setPaddingAllSpecification$1.INSTANCE);
    }

    /**
     * Its setter keeps the other relative sides and re-applies the current bottom when the value
     * is null.
     */
    public static final void setPaddingBottomSpecification(@NotNull View setPaddingBottomSpecification, @Nullable DimensionSpecification dimensionSpecification) {
        Intrinsics.checkParameterIsNotNull(setPaddingBottomSpecification, "$this$setPaddingBottomSpecification");
        SpecificationSettersKt.setDimensionSpecification(setPaddingBottomSpecification, dimensionSpecification, CustomBindingAdapterKt$setPaddingBottomSpecification$1.INSTANCE);
    }

    /**
     * Its setter changes only the relative end side, so the result follows layout direction.
     */
    public static final void setPaddingEndSpecification(@NotNull View setPaddingEndSpecification, @Nullable DimensionSpecification dimensionSpecification) {
        Intrinsics.checkParameterIsNotNull(setPaddingEndSpecification, "$this$setPaddingEndSpecification");
        SpecificationSettersKt.setDimensionSpecification(setPaddingEndSpecification, dimensionSpecification, CustomBindingAdapterKt$setPaddingEndSpecification$1.INSTANCE);
    }

    /**
     * Its setter uses absolute left padding, unlike the start adapter, which is relative.
     */
    public static final void setPaddingLeftSpecification(@NotNull View setPaddingLeftSpecification, @Nullable DimensionSpecification dimensionSpecification) {
        Intrinsics.checkParameterIsNotNull(setPaddingLeftSpecification, "$this$setPaddingLeftSpecification");
        SpecificationSettersKt.setDimensionSpecification(setPaddingLeftSpecification, dimensionSpecification, CustomBindingAdapterKt$setPaddingLeftSpecification$1.INSTANCE);
    }

    /**
     * Its setter uses absolute right padding; compare setPaddingEndSpecification for the relative
     * form.
     */
    public static final void setPaddingRightSpecification(@NotNull View setPaddingRightSpecification, @Nullable DimensionSpecification dimensionSpecification) {
        Intrinsics.checkParameterIsNotNull(setPaddingRightSpecification, "$this$setPaddingRightSpecification");
        SpecificationSettersKt.setDimensionSpecification(setPaddingRightSpecification, dimensionSpecification, CustomBindingAdapterKt$setPaddingRightSpecification$1.INSTANCE);
    }

    /**
     * Its setter changes only relative start padding and keeps top, end and bottom.
     */
    public static final void setPaddingStartSpecification(@NotNull View setPaddingStartSpecification, @Nullable DimensionSpecification dimensionSpecification) {
        Intrinsics.checkParameterIsNotNull(setPaddingStartSpecification, "$this$setPaddingStartSpecification");
        SpecificationSettersKt.setDimensionSpecification(setPaddingStartSpecification, dimensionSpecification, CustomBindingAdapterKt$setPaddingStartSpecification$1.INSTANCE);
    }

    /**
     * Its setter changes only top padding, through the relative setter.
     */
    public static final void setPaddingTopSpecification(@NotNull View setPaddingTopSpecification, @Nullable DimensionSpecification dimensionSpecification) {
        Intrinsics.checkParameterIsNotNull(setPaddingTopSpecification, "$this$setPaddingTopSpecification");
        SpecificationSettersKt.setDimensionSpecification(setPaddingTopSpecification, dimensionSpecification, CustomBindingAdapterKt$setPaddingTopSpecification$1.INSTANCE);
    }

    /**
     * Uses the color-list helper, not the single-color one, so the toggle keeps per-state tints.
     * The specification must not be null.
     */
    public static final void setPasswordToggleTint(@NotNull StyleableTextInputLayout setPasswordToggleTint, @NotNull ColorSpecification colorSpecification) {
        Intrinsics.checkParameterIsNotNull(setPasswordToggleTint, "$this$setPasswordToggleTint");
        Intrinsics.checkParameterIsNotNull(colorSpecification, "color");
        SpecificationSettersKt.setColorListSpecification(setPasswordToggleTint, colorSpecification, CustomBindingAdapterKt$setPasswordToggleTint$1.INSTANCE);
    }

    /**
     * Spinner popup background through the image helper with R.id.glide_target_popup_background,
     * shared with the ColorSpecification overload.
     */
    public static final void setPopupBackgroundSpecification(@NotNull Spinner setPopupBackgroundSpecification, @Nullable ImageSpecification imageSpecification) {
        Intrinsics.checkParameterIsNotNull(setPopupBackgroundSpecification, "$this$setPopupBackgroundSpecification");
        SpecificationSettersKt.setImageSpecification(setPopupBackgroundSpecification, imageSpecification, R.id.glide_target_popup_background, CustomBindingAdapterKt$setPopupBackgroundSpecification$1.INSTANCE);
    }

    /**
     * Requires a non-null specification and goes through the single-color helper. The setter
     * defaults a null color to 0.
     */
    public static final void setSelectedBorderColor(@NotNull StyleableTextInputLayout setSelectedBorderColor, @NotNull ColorSpecification colorSpecification) {
        Intrinsics.checkParameterIsNotNull(setSelectedBorderColor, "$this$setSelectedBorderColor");
        Intrinsics.checkParameterIsNotNull(colorSpecification, "color");
        SpecificationSettersKt.setColorSpecification(setSelectedBorderColor, colorSpecification, CustomBindingAdapterKt$setSelectedBorderColor$1.INSTANCE);
    }

    /**
     * Selected-hint counterpart of setNormalHintColor, with the same required specification and 0
     * default.
     */
    public static final void setSelectedHintColor(@NotNull StyleableTextInputLayout setSelectedHintColor, @NotNull ColorSpecification colorSpecification) {
        Intrinsics.checkParameterIsNotNull(setSelectedHintColor, "$this$setSelectedHintColor");
        Intrinsics.checkParameterIsNotNull(colorSpecification, "color");
        SpecificationSettersKt.setColorSpecification(setSelectedHintColor, colorSpecification, CustomBindingAdapterKt$setSelectedHintColor$1.INSTANCE);
    }

    /**
     * The specification may be null here. The setter maps a null color to -1 rather than 0.
     */
    public static final void setSelectedTabIndicatorColorSpecification(@NotNull TabLayout setSelectedTabIndicatorColorSpecification, @Nullable ColorSpecification colorSpecification) {
        Intrinsics.checkParameterIsNotNull(setSelectedTabIndicatorColorSpecification, "$this$setSelectedTabIndicatorColorSpecification");
        SpecificationSettersKt.setColorSpecification(setSelectedTabIndicatorColorSpecification, colorSpecification, CustomBindingAdapterKt$setSelectedTabIndicatorColorSpecification$1.INSTANCE);
    }

    /**
     * Replaces only the selected tab text color and keeps the current normal color.
     */
    public static final void setTabSelectedTextColorSpecification(@NotNull TabLayout setTabSelectedTextColorSpecification, @Nullable ColorSpecification colorSpecification) {
        Intrinsics.checkParameterIsNotNull(setTabSelectedTextColorSpecification, "$this$setTabSelectedTextColorSpecification");
        ColorStateList tabTextColors = setTabSelectedTextColorSpecification.getTabTextColors();
        // With no tab text colors, white is used as the normal color.
        int defaultColor = tabTextColors != null ? tabTextColors.getDefaultColor() : Color.WHITE;
        // The specification is resolved to a single color, not a list.
        Integer color = colorSpecification != null ? colorSpecification.getColor(setTabSelectedTextColorSpecification.getContext()) : null;
        // With no resolved color the selected color equals the normal one. For example, a current
        // default D and a null specification give setTabTextColors(D, D), while a resolved S gives
        // (D, S).
        int intValue = color != null ? color.intValue() : defaultColor;
        setTabSelectedTextColorSpecification.setTabTextColors(defaultColor, intValue);
    }

    /**
     * Applies tab text colors from a specification, choosing between whole-list replacement and a
     * normal-color-only update.
     */
    public static final void setTabTextColorSpecification(@NotNull TabLayout setTabTextColorSpecification, @Nullable ColorSpecification colorSpecification) {
        Intrinsics.checkParameterIsNotNull(setTabTextColorSpecification, "$this$setTabTextColorSpecification");
        ColorStateList colorList = colorSpecification != null ? colorSpecification.getColorList(setTabTextColorSpecification.getContext()) : null;
        ColorStateList tabTextColors = setTabTextColorSpecification.getTabTextColors();
        // A null list, or one that varies by state, replaces the tab colors wholesale; a null
        // specification therefore passes null to setTabTextColors.
        if (colorList == null || colorList.isStateful()) {
            setTabTextColorSpecification.setTabTextColors(colorList);
        } else {
            // A plain color needs an existing list to read the selected color from; without one
            // the call changes nothing.
            if (tabTextColors == null) {
                return;
            }
            // A plain color only replaces the normal color; the selected color is kept
            int defaultColor = colorList.getDefaultColor();
            // The second color is what the current list gives for the single-state array built
            // here, falling back to that list's default when the state has no entry.
            setTabTextColorSpecification.setTabTextColors(defaultColor, tabTextColors.getColorForState(new int[]{16842913}, tabTextColors.getDefaultColor()));
        }
    }

    /**
     * Resolves a color list, or null, and delegates to the static setTextColorHint on
     * StyleableTextInputLayout.Companion, so any material TextInputLayout is accepted.
     */
    public static final void setTextColorHint(@NotNull TextInputLayout setTextColorHint, @Nullable ColorSpecification colorSpecification) {
        Intrinsics.checkParameterIsNotNull(setTextColorHint, "$this$setTextColorHint");
        StyleableTextInputLayout.Companion.setTextColorHint(setTextColorHint, colorSpecification != null ? colorSpecification.getColorList(setTextColorHint.getContext()) : null);
    }

    /**
     * Goes through the color-list helper. Its setter turns a null list into a single-color list,
     * so the text color is always set.
     */
    public static final void setTextColorSpecification(@NotNull TextView setTextColorSpecification, @Nullable ColorSpecification colorSpecification) {
        Intrinsics.checkParameterIsNotNull(setTextColorSpecification, "$this$setTextColorSpecification");
        SpecificationSettersKt.setColorListSpecification(setTextColorSpecification, colorSpecification, CustomBindingAdapterKt$setTextColorSpecification$1.INSTANCE);
    }

    /**
     * Its setter applies the size in raw pixels and re-applies the current size on null.
     */
    public static final void setTextSizeSpecification(@NotNull TextView setTextSizeSpecification, @Nullable DimensionSpecification dimensionSpecification) {
        Intrinsics.checkParameterIsNotNull(setTextSizeSpecification, "$this$setTextSizeSpecification");
        SpecificationSettersKt.setDimensionSpecification(setTextSizeSpecification, dimensionSpecification, CustomBindingAdapterKt$setTextSizeSpecification$1.INSTANCE);
    }

    /**
     * Same helper and same setter body as setTypefaceSpecification for TextView; only the setter
     * object differs.
     */
    public static final void setTextStyle(@NotNull TextView setTextStyle, @Nullable TypefaceSpecification typefaceSpecification) {
        Intrinsics.checkParameterIsNotNull(setTextStyle, "$this$setTextStyle");
        SpecificationSettersKt.setTypefaceSpecification(setTextStyle, typefaceSpecification, CustomBindingAdapterKt$setTextStyle$1.INSTANCE);
    }

    /**
     * Seek bar thumbs go through the image helper with R.id.glide_target_undefined, not one of the
     * background ids.
     */
    public static final void setThumbSpecification(@NotNull SeekBar setThumbSpecification, @Nullable ImageSpecification imageSpecification) {
        Intrinsics.checkParameterIsNotNull(setThumbSpecification, "$this$setThumbSpecification");
        SpecificationSettersKt.setImageSpecification(setThumbSpecification, imageSpecification, R.id.glide_target_undefined, CustomBindingAdapterKt$setThumbSpecification$1.INSTANCE);
    }

    /**
     * Resolves a color list, or null, and applies it as the image tint through ImageViewCompat.
     */
    public static final void setTint(@NotNull ImageView setTint, @Nullable ColorSpecification colorSpecification) {
        Intrinsics.checkParameterIsNotNull(setTint, "$this$setTint");
        ImageViewCompat.setImageTintList(setTint, colorSpecification != null ? colorSpecification.getColorList(setTint.getContext()) : null);
    }

    /**
     * TextView typeface adapter. Its setter forwards null unchanged.
     */
    public static final void setTypefaceSpecification(@NotNull TextView setTypefaceSpecification, @Nullable TypefaceSpecification typefaceSpecification) {
        Intrinsics.checkParameterIsNotNull(setTypefaceSpecification, "$this$setTypefaceSpecification");
        SpecificationSettersKt.setTypefaceSpecification(setTypefaceSpecification, typefaceSpecification, CustomBindingAdapterKt$setTypefaceSpecification$1.INSTANCE);
    }

    /**
     * ColorSpecification overload of the background adapter. It hands the color specification to
     * the same image helper and the same R.id.glide_target_background id as the ImageSpecification
     * overload.
     */
    public static final void setBackgroundSpecification(@NotNull View setBackgroundSpecification, @Nullable ColorSpecification colorSpecification) {
        Intrinsics.checkParameterIsNotNull(setBackgroundSpecification, "$this$setBackgroundSpecification");
        SpecificationSettersKt.setImageSpecification(setBackgroundSpecification, colorSpecification, R.id.glide_target_background, CustomBindingAdapterKt$setBackgroundSpecification$2.INSTANCE);
    }

    /**
     * Despite the name, this overload tints the radio button's button drawable through
     * CompoundButtonCompat.setButtonTintList, not its background; a null specification passes
     * null.
     */
    public static final void setBackgroundTint(@NotNull AppCompatRadioButton setBackgroundTint, @Nullable ColorSpecification colorSpecification) {
        Intrinsics.checkParameterIsNotNull(setBackgroundTint, "$this$setBackgroundTint");
        androidx.core.widget.CompoundButtonCompat.setButtonTintList(setBackgroundTint, colorSpecification != null ? colorSpecification.getColorList(setBackgroundTint.getContext()) : null);
    }

    /**
     * TextView max-height adapter. Its setter maps null to Integer.MAX_VALUE.
     */
    public static final void setMaxHeightSpecification(@NotNull TextView setMaxHeightSpecification, @Nullable DimensionSpecification dimensionSpecification) {
        Intrinsics.checkParameterIsNotNull(setMaxHeightSpecification, "$this$setMaxHeightSpecification");
        SpecificationSettersKt.setDimensionSpecification(setMaxHeightSpecification, dimensionSpecification, CustomBindingAdapterKt$setMaxHeightSpecification$2.INSTANCE);
    }

    /**
     * TextView max-width adapter, with the same null-to-Integer.MAX_VALUE rule.
     */
    public static final void setMaxWidthSpecification(@NotNull TextView setMaxWidthSpecification, @Nullable DimensionSpecification dimensionSpecification) {
        Intrinsics.checkParameterIsNotNull(setMaxWidthSpecification, "$this$setMaxWidthSpecification");
        SpecificationSettersKt.setDimensionSpecification(setMaxWidthSpecification, dimensionSpecification, CustomBindingAdapterKt$setMaxWidthSpecification$2.INSTANCE);
    }

    /**
     * ColorSpecification overload for the Spinner popup. It shares
     * R.id.glide_target_popup_background with the image overload.
     */
    public static final void setPopupBackgroundSpecification(@NotNull Spinner setPopupBackgroundSpecification, @Nullable ColorSpecification colorSpecification) {
        Intrinsics.checkParameterIsNotNull(setPopupBackgroundSpecification, "$this$setPopupBackgroundSpecification");
        SpecificationSettersKt.setImageSpecification(setPopupBackgroundSpecification, colorSpecification, R.id.glide_target_popup_background, CustomBindingAdapterKt$setPopupBackgroundSpecification$2.INSTANCE);
    }

    /**
     * Material TextInputLayout typeface adapter. Its setter calls TextInputLayout.setTypeface with
     * the value unchanged.
     */
    public static final void setTypefaceSpecification(@NotNull TextInputLayout setTypefaceSpecification, @Nullable TypefaceSpecification typefaceSpecification) {
        Intrinsics.checkParameterIsNotNull(setTypefaceSpecification, "$this$setTypefaceSpecification");
        SpecificationSettersKt.setTypefaceSpecification(setTypefaceSpecification, typefaceSpecification, CustomBindingAdapterKt$setTypefaceSpecification$2.INSTANCE);
    }

    /**
     * Sets both tab text colors from two optional specifications, each resolved to a single color
     * with the tab layout's context.
     */
    public static final void setTabTextColorSpecification(@NotNull TabLayout setTabTextColorSpecification, @Nullable ColorSpecification colorSpecification, @Nullable ColorSpecification selectedColorSpecification) {
        Intrinsics.checkParameterIsNotNull(setTabTextColorSpecification, "$this$setTabTextColorSpecification");
        Context context = setTabTextColorSpecification.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        Integer color = colorSpecification != null ? colorSpecification.getColor(context) : null;
        // With no normal color the tabs fall back to white.
        int defaultColor = color != null ? color.intValue() : Color.WHITE;
        // The selected color falls back to the normal color
        Integer selectedColor = selectedColorSpecification != null ? selectedColorSpecification.getColor(context) : null;
        int selectedColorValue = selectedColor != null ? selectedColor.intValue() : defaultColor;
        // For example, a null normal specification and a resolved selected color S give
        // (Color.WHITE, S), and both null give (Color.WHITE, Color.WHITE).
        setTabTextColorSpecification.setTabTextColors(defaultColor, selectedColorValue);
    }
}
