/*
 * Resolves a specification against the view's context and hands the result to a caller-supplied
 * setter, so a specification does not depend on which view property receives its value. The color,
 * dimension and typeface helpers pass null through when the specification is null. The image
 * helpers route loading through a DelegateTarget tied to targetId.
 */
package com.drabelix.androidcore.utils

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import com.bumptech.glide.request.RequestOptions

fun <TView: View> TView.setColorListSpecification(specification: ColorSpecification?, setter: (view: TView, colorStateList: ColorStateList?) -> Unit) {
    setter(this, specification?.getColorList(context))
}

fun <TView: View> TView.setColorSpecification(specification: ColorSpecification?, setter: (view: TView, color: Int?) -> Unit) {
    setter(this, specification?.getColor(context))
}

fun <TView: View> TView.setDimensionSpecification(specification: DimensionSpecification?, setter: (view: TView, dimension: Float?) -> Unit) {
    setter(this, specification?.getDimension(context))
}

fun <TView: View> TView.setImageSpecification(specification: ImageSpecification?, @IdRes targetId: Int, setter: (view: TView, drawable: Drawable?) -> Unit) {
    setImageSpecification(specification, targetId, null, setter)
}

fun <TView: View> TView.setImageSpecification(specification: ColorSpecification?, @IdRes targetId: Int, setter: (view: TView, drawable: Drawable?) -> Unit) {
    setImageSpecification(ColorSpecificationKt.toImageSpecification(specification), targetId, null, setter)
}

/**
 * Clears any request the target already reports before starting; a null specification clears the
 * image through onLoadCleared(null) instead of loading.
 */
fun <TView: View> TView.setImageSpecification(specification: ImageSpecification?, @IdRes targetId: Int, optionsAdjustments: RequestOptions?, setter: (view: TView, drawable: Drawable?) -> Unit) {
    val target = DelegateTarget(this, targetId, optionsAdjustments, setter)
    target.request?.clear()
    if (specification == null) {
        target.onLoadCleared(null)
    } else {
        specification.startLoading(context, target)
    }
}

/**
 * The variants without a target id use R.id.glide_target_undefined and no extra request options.
 */
fun <TView: View> setImageSpecification(view: TView, specification: ImageSpecification?, setter: (view: TView, drawable: Drawable?) -> Unit) {
    view.setImageSpecification(specification, R.id.glide_target_undefined, null, setter)
}

fun <TView: View> setImageSpecification(view: TView, specification: ColorSpecification?, setter: (view: TView, drawable: Drawable?) -> Unit) {
    view.setImageSpecification(ColorSpecificationKt.toImageSpecification(specification), R.id.glide_target_undefined, null, setter)
}

/**
 * Does nothing when the view has no layout params or the specification yields no dimension, and
 * calls setter only when the params are an instance of paramsType, which also guards the unchecked
 * cast.
 */
fun <TLayoutParams: ViewGroup.LayoutParams> setLayoutParamsSpecification(view: View, specification: DimensionSpecification?, paramsType: Class<TLayoutParams>, setter: (layoutParams: TLayoutParams, dimension: Float) -> Unit) {
    val layoutParams = view.layoutParams ?: return
    val dimension = specification?.getDimension(view.context)?: return
    if (paramsType.isAssignableFrom(layoutParams.javaClass)) {
        setter(layoutParams as TLayoutParams, dimension)
        // Reassigning the params makes the view request a new layout with the changed values.
        view.layoutParams = layoutParams
    }
}

fun <TView: View> TView.setTypefaceSpecification(specification: TypefaceSpecification?, setter: (view: TView, typeface: Typeface?) -> Unit) {
    setter(this, specification?.getTypeface(context))
}
