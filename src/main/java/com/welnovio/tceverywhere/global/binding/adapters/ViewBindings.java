/*
 * Static helpers that push values onto Android views: they load remote images through Glide, set
 * layout sizes and constraint bias, render HTML text, tint views and toggle visibility. Image
 * loading funnels through loadScaledImage, which loadImage, loadImageWithPlaceholder,
 * loadThumbnail and bindLiveNowImage all reach, so its scale-type mapping and placeholder fallback
 * apply to each of them. Nothing is kept between calls; each method acts only on the view it is
 * given.
 */
package com.welnovio.tceverywhere.global.binding.adapters;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.utils.HtmlUtils;
import com.welnovio.tceverywhere.global.utils.TextViewEllipsizing;
import com.welnovio.tceverywhere.global.utils.ThumbnailPicker;
import com.welnovio.tceverywhere.widgets.livenow.LiveNowViewModel;
import com.drabelix.dal.model.teaser.TeaserThumbnail;

import java.util.List;

public class ViewBindings {
    /**
     * Load image for ImageView with default placeholder (transparent)
     * <br>
     *
     * @param imageView imageview to load image
     * @param url       src
     */
    public static void loadImage(ImageView imageView, String url) {
        ViewBindings.loadScaledImage(imageView, url, R.color.transparent);
    }


    /**
     * Chooses Glide transform options from the view's scale type and then loads the url, showing
     * placeholderSrc if the load fails.
     */
    @SuppressLint("CheckResult")
    public static void loadScaledImage(ImageView imageView, String url, int placeholderSrc) {
        // Only a non-empty url starts a Glide request; the scale type already set on the view
        // picks the transform so the loaded bitmap matches how the view will draw it.
        if (url != null && !url.isEmpty()) {
            // set options
            boolean fitCenter = imageView.getScaleType() == ImageView.ScaleType.FIT_CENTER;
            boolean centerCrop = imageView.getScaleType() == ImageView.ScaleType.CENTER_CROP;
            boolean fitEnd = imageView.getScaleType() == ImageView.ScaleType.FIT_END;
            // Scale types other than FIT_CENTER, CENTER_CROP and FIT_END keep these default
            // options with no transform chosen here.
            RequestOptions options = new RequestOptions();
            if (fitCenter) {
                options = options.fitCenter();
            } else if (centerCrop) {
                options = options.centerCrop();
            } else if (fitEnd) {
                // FIT_END gets no Glide transform, leaving placement to the view's own scale type.
                options = options.dontTransform();
                options.override(50, 50);
            }

            // load image
            Glide.with(imageView.getContext())
                    .load(url)
                    .apply(options.error(placeholderSrc))
                    .into(imageView);

        } else if (placeholderSrc > 0) {
            // Reached for a null or empty url; a placeholder id of 0 or below skips this, so the
            // view keeps whatever image it already shows.
            imageView.setImageResource(placeholderSrc);
        }
    }

    /**
     * Binding Adapter for View's height
     *
     * @param view   Target view to set height
     * @param height Height in pixel
     */
    public static void setViewHeight(final View view, float height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The cast truncates toward zero, so 12.7 becomes 12 pixels; the params are set back on
        // the view so the new height takes effect and a layout pass is requested.
        layoutParams.height = (int) height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Binding Adapter for View's width
     *
     * @param view  Target view to set width
     * @param width Width in pixel
     */
    public static void setViewWidth(final View view, float width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Same as setViewHeight: the float is truncated (99.9 becomes 99) and the params are
        // reassigned so the change is applied.
        layoutParams.width = (int) width;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Binding Adapter for TextView's text
     *
     * @param textView target view
     * @param data     HTML text
     */
    public static void setHtmlText(final TextView textView, final String data) {
        textView.setText(HtmlUtils.parseHtml(data));
        // LinkMovementMethod makes link spans in the parsed text respond to taps; without it they
        // would render but not be clickable.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Turns each newline into a <br> tag before parsing, because HTML treats raw newlines as plain
     * whitespace. Unlike setHtmlText it sets no movement method, so links are not made tappable;
     * null data is passed to HtmlUtils.parseHtml as is.
     */
    public static void setHtmlTextWithBreaks(final TextView textView, final String data) {
        String result = data;
        if (data != null && data.contains("\n")) {
            result = data.replace("\n", "<br>");
        }
        textView.setText(HtmlUtils.parseHtml(result));
    }

    /**
     * Load image for ImageView with custom placeholder image (by resource id)
     * <br>
     *
     * @param imageView           imageView to load image
     * @param imageUrl            url
     * @param placeholderImageSrc placeholder resource id
     */
    public static void loadImageWithPlaceholder(ImageView imageView, String imageUrl, int placeholderImageSrc) {
        loadScaledImage(imageView, imageUrl, placeholderImageSrc);
    }

    /**
     * Hands the thumbnails, fitRatio and the display width in pixels to ThumbnailPicker; when it
     * returns null, loading with a null url falls into the placeholder branch of loadScaledImage.
     */
    public static void loadThumbnail(ImageView imageView, List<TeaserThumbnail> thumbnails, int placeholderImage, float fitRatio) {
        TeaserThumbnail thumbnail = ThumbnailPicker.pickThumbnail(thumbnails, fitRatio, imageView.getContext().getResources().getDisplayMetrics().widthPixels);
        if (thumbnail != null) {
            loadScaledImage(imageView, thumbnail.getUrl(), placeholderImage);
        } else {
            loadScaledImage(imageView, null, placeholderImage);
        }
    }

    /**
     * Set ImageView resource with given resource id
     *
     * @param imageView  image
     * @param resourceId image res id
     */
    public static void setImageResourceId(ImageView imageView, int resourceId) {
        imageView.setImageResource(resourceId);
    }


    /**
     * Shows the view and starts a load only when side is the same value as expectedSide; otherwise
     * the view becomes GONE, taking no layout space, and no request is made.
     */
    public static void bindLiveNowImage(ImageView imageView, LiveNowViewModel.Side side, LiveNowViewModel.Side expectedSide, String url, int placeholderId) {
        if (side == expectedSide) {
            imageView.setVisibility(View.VISIBLE);
            ViewBindings.loadImageWithPlaceholder(imageView, url, placeholderId);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    public static void setSeeMoreColor(final TextViewEllipsizing view, int color) {
        view.setSeeMoreColor(color);
    }

    /**
     * For a ProgressBar the indeterminate drawable is tinted, not the background: below Lollipop
     * it is wrapped with DrawableCompat, tinted and unwrapped before being set back, while newer
     * levels use the bar's own tint list with SRC_IN. Any other view without a background is left
     * unchanged.
     */
    public static void tintBackground(View view, int color) {
        if (view instanceof ProgressBar) {
            ProgressBar progressBar = (ProgressBar) view;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = DrawableCompat
                        .wrap(progressBar.getIndeterminateDrawable());
                DrawableCompat.setTint(drawable, color);
                progressBar.setIndeterminateDrawable(DrawableCompat.unwrap(drawable));
            } else {
                progressBar.setIndeterminateTintMode(PorterDuff.Mode.SRC_IN);
                progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
            }
        } else {
            if (view.getBackground() != null) {
                Drawable drawable = view.getBackground();
                // The existing background is tinted in place and assigned again so the view
                // redraws with it.
                DrawableCompat.setTint(drawable, color);
                view.setBackground(drawable);
            }

        }
    }

    /**
     * Does nothing unless the direct parent is a ConstraintLayout, which keeps the cast to
     * ConstraintLayout.LayoutParams valid; a bias of 0 places the view at its start constraint, 1
     * at its end and 0.5 centered.
     */
    public static void setConstraintBias(ImageView imageView, float bias) {
        ViewParent parent = imageView.getParent();
        if (parent instanceof ConstraintLayout) {
            ConstraintLayout.LayoutParams imageLayoutParam = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            imageLayoutParam.horizontalBias = bias;
            imageView.setLayoutParams(imageLayoutParam);
        }
    }

    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }
}
