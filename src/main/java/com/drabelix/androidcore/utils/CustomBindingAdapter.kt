/*
 * Exposes static data binding adapters that map custom layout attributes onto view properties:
 * tints, layout sizes, margins, padding, gravity, images, progress drawables and colors. Each
 * adapter is a @JvmStatic function on a singleton, so generated binding code can call it directly.
 * Most adapters write a single property. The layout adapters read the view's current layout
 * params, change them and assign them back. Spec-based attributes pass straight to the
 * setXSpecification helpers imported from CustomBindingAdapterKt.
 */
package com.drabelix.androidcore.utils

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputLayout
import androidx.core.view.ViewCompat
import com.drabelix.androidcore.utils.CustomBindingAdapterKt.setBackgroundSpecification
import com.drabelix.androidcore.utils.CustomBindingAdapterKt.setImageSpecification
import com.drabelix.androidcore.utils.CustomBindingAdapterKt.setPopupBackgroundSpecification
import com.drabelix.androidcore.utils.CustomBindingAdapterKt.setTypefaceSpecification

object CustomBindingAdapter {

    @JvmStatic
    @Suppress("DEPRECATION")
    @BindingAdapter("tint_set")
    fun setTint(view: View, colorStateList: ColorStateList?) {
        // Tints the view's background, not its image content; the list, null included, is passed
        // to ViewCompat unchanged.
        ViewCompat.setBackgroundTintList(view, colorStateList)
    }

    @JvmStatic
    @BindingAdapter("tint")
    fun setTint(view: ImageView, colorStateList: ColorStateList?) {
        // Tints the ImageView's source drawable, while tint_set tints the background.
        ImageViewCompat.setImageTintList(view, colorStateList)
    }

    @BindingAdapter("font")
    @JvmStatic
    fun setTypeface(textView: TextView, spec: TypefaceSpecification?) {
        setTypefaceSpecification(textView, spec)
    }

    @BindingAdapter("font")
    @JvmStatic
    fun setTextStyle(textView: TextView, spec: TypefaceSpecification?) {
        setTypefaceSpecification(textView, spec)
    }

    @BindingAdapter("backgroundImage")
    @JvmStatic
    fun setBackground(view: View, spec: ImageSpecification?) {
        setBackgroundSpecification(view, spec)
    }

    @BindingAdapter("layout_width")
    @JvmStatic
    fun setLayoutWidth(view: View, width: Float) {
        // The float is truncated, so 12.7 becomes 12 pixels. Assigning the params back makes the
        // view request a new layout.
        val params = view.layoutParams
        params.width = width.toInt()
        view.layoutParams = params
    }

    @BindingAdapter("layout_height")
    @JvmStatic
    fun setLayoutHeight(view: View, height: Float) {
        val params = view.layoutParams
        params.height = height.toInt()
        view.layoutParams = params
    }

    @BindingAdapter("layout_marginStart")
    @JvmStatic
    fun setLayoutMarginStart(view: View, value: Int) {
        // The cast throws ClassCastException when the parent's layout params do not support
        // margins; the same holds for the other margin adapters.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.marginStart = value
        view.layoutParams = params
    }

    @BindingAdapter("layout_marginTop")
    @JvmStatic
    fun setLayoutMarginTop(view: View, value: Int) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = value
        view.layoutParams = params
    }

    @BindingAdapter("layout_marginEnd")
    @JvmStatic
    fun setLayoutMarginEnd(view: View, value: Int) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.marginEnd = value
        view.layoutParams = params
    }

    @BindingAdapter("layout_marginBottom")
    @JvmStatic
    fun setLayoutMarginBottom(view: View, value: Int) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = value
        view.layoutParams = params
    }

    @BindingAdapter("layout_margin")
    @JvmStatic
    fun setLayoutMargin(v: View, rect: Rect?) {
        // A null rect leaves the current margins untouched.
        rect ?: return
        val params = v.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(rect.left, rect.top, rect.right, rect.bottom)
        v.layoutParams = params
    }

    @BindingAdapter("android:layout_gravity")
    @JvmStatic
    fun setLayoutGravity(v: View, gravity: Int) {
        val params = v.layoutParams
        // Only FrameLayout and LinearLayout params carry gravity. For any other parent the value
        // is ignored, but the params are still assigned back.
        if (params is FrameLayout.LayoutParams) {
            params.gravity = gravity
        } else if (params is LinearLayout.LayoutParams) {
            params.gravity = gravity
        }
        v.layoutParams = params
    }

    @BindingAdapter("android:padding")
    @JvmStatic
    fun setPadding(v: View, rect: Rect?) {
        // The elvis return on rect?.left skips the call when rect is null, so the existing padding
        // stays.
        v.setPadding(rect?.left ?: return, rect.top, rect.right, rect.bottom)
    }

    @BindingAdapter("img_src", requireAll = true)
    @JvmStatic
    fun setImageSrc(iv: ImageView, imageSpec: ImageSpecification?) {
        setImageSpecification(iv, imageSpec)
    }

    @JvmStatic
    @BindingAdapter("app:passwordToggleTint")
    fun setPasswordToggleTint(view: TextInputLayout, color: ColorStateList?) {
        view.setPasswordVisibilityToggleTintList(color)
    }

    @JvmStatic
    @BindingAdapter("app:passwordToggleEnabled")
    fun setPasswordToggleEnabled(view: TextInputLayout, enabled: Boolean) {
        view.isPasswordVisibilityToggleEnabled = enabled
    }

    @JvmStatic
    @BindingAdapter("onEditorActionListener")
    fun setEditorActionListener(view: TextView, listener: TextView.OnEditorActionListener) {
        view.setOnEditorActionListener(listener)
    }

    @JvmStatic
    @BindingAdapter("imageUrl")
    fun loadImage(view: ImageView, imageUrl: String?) {
        // Glide loads the URL asynchronously, center-crops it and shows the placeholder drawable
        // if loading fails. A null URL is passed to Glide as is.
        Glide.with(view.context).load(imageUrl).apply((RequestOptions().centerCrop() as RequestOptions).error(R.drawable.thumbnail_placeholder)).into(view)
    }

    @JvmStatic
    @BindingAdapter("progressDrawable")
    fun setProgressDrawable(ref: SeekBar, progressDrawable: Drawable?) {
        ref.progressDrawable = progressDrawable
    }

    @JvmStatic
    @BindingAdapter("progressValue")
    fun progress(ref: SeekBar, progressValue: Int) {
        ref.progress = progressValue
    }

    @JvmStatic
    @BindingAdapter("progressBarColor")
    fun setProgressBarColor(ref: SeekBar, color: Int) {
        // The same color string goes into both color arguments of
        // SeekBarDrawer.getSeekbarDrawable. The result replaces the seek bar's whole progress
        // drawable.
        val colorCode = ColorHelper.colorToString(color)
        ref.progressDrawable = SeekBarDrawer.getSeekbarDrawable(ref.context, colorCode, colorCode)
    }

    @JvmStatic
    @BindingAdapter("popupBackground")
    fun setPopupBackground(ref: Spinner, imageSpec: ImageSpecification?) {
        setPopupBackgroundSpecification(ref, imageSpec)
    }

    @JvmStatic
    @BindingAdapter("tintTemplate")
    fun tintTemplate(ref: ImageView, color: Int) {
        // SRC_ATOP keeps the image's alpha shape and paints its visible pixels in the given color.
        ref.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_ATOP)
    }

    @JvmStatic
    @BindingAdapter("fabColor")
    fun setFabColor(ref: FloatingActionButton, color: Int) {
        // Wraps one color in a state list, so every button state uses it.
        ref.backgroundTintList = ColorStateList.valueOf(color)
    }

    @JvmStatic
    @BindingAdapter("indeterminateTint")
    fun setIndeterminateTint(
        ref: ProgressBar,
        color: Int
    ) {
        // The indeterminate tint list setter exists only from Lollipop on, so older versions
        // color-filter the drawable directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ref.indeterminateDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        } else {
            ref.indeterminateTintList = ColorStateList.valueOf(color)
        }
    }

    @JvmStatic
    @BindingAdapter("hintTextColor")
    fun setTextColorHint(ref: TextInputLayout, color: Int) {
        // Delegates to StyleableTextInputLayout with a single-color state list.
        StyleableTextInputLayout.setTextColorHint(
            ref,
            ColorStateList.valueOf(color)
        )
    }

    @JvmStatic
    @BindingAdapter("visibility")
    fun visibility(ref: View, visibility: Int) {
        // Expects View.VISIBLE, INVISIBLE or GONE.
        ref.visibility = visibility
    }
}
