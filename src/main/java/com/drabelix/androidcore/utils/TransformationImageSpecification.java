/*
 * Wraps another image specification and passes each drawable it yields through a subclass-defined
 * transform before handing it on. There are two paths. getImmediateDrawable transforms the
 * source's synchronous result. startLoading gives the source a wrapping Glide target whose
 * onResourceReady transforms the loaded drawable and forwards it to the caller's target. The
 * source is fixed at construction and used by both paths, so the same transform applies whether
 * the image is ready at once or arrives later.
 */
package com.drabelix.androidcore.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

abstract public class TransformationImageSpecification extends ImageSpecification {
    @NotNull
    private final ImageSpecification sourceSpecification;

    /**
     * The source is required: a null argument fails the Kotlin parameter check here rather than
     * later, inside a load.
     */
    protected TransformationImageSpecification(@NotNull ImageSpecification sourceSpecification) {
        super();
        Intrinsics.checkParameterIsNotNull(sourceSpecification, "sourceSpecification");
        this.sourceSpecification = sourceSpecification;
    }

    /**
     * Called on both the immediate and the loaded path, always with a non-null drawable.
     * Implementations must return a non-null result, as the declaration promises to callers.
     */
    @NotNull
    abstract protected Drawable transform(@NotNull Context context, @NotNull Drawable drawable);

    /**
     * Returns null without calling transform when the source has nothing ready, so implementations
     * never receive a null drawable.
     */
    @Override
    @Nullable
    public Drawable getImmediateDrawable(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        final Drawable drawable = sourceSpecification.getImmediateDrawable(context);
        return drawable != null ? transform(context, drawable) : null;
    }

    @NotNull
    protected final ImageSpecification getSourceSpecification() {
        return sourceSpecification;
    }

    private final class TransformationTarget implements com.bumptech.glide.request.target.Target<Drawable> {
        /**
         * Kept so that onResourceReady can pass a context to transform when the load finishes.
         */
        private final Context context;
        private final com.bumptech.glide.request.target.Target<Drawable> target;

        public TransformationTarget(Context context, com.bumptech.glide.request.target.Target<Drawable> target) {
            super();
            this.context = context;
            this.target = target;
        }

        @Override
        @Nullable
        public Request getRequest() {
            return target.getRequest();
        }

        @Override
        public void getSize(@NotNull SizeReadyCallback cb) {
            Intrinsics.checkParameterIsNotNull(cb, "cb");
            target.getSize(cb);
        }

        @Override
        public void onDestroy() {
            target.onDestroy();
        }

        /**
         * Placeholders, error drawables and lifecycle calls reach the wrapped target untouched.
         * Only the final resource is transformed.
         */
        @Override
        public void onLoadCleared(Drawable placeholder) {
            target.onLoadCleared(placeholder);
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            target.onLoadFailed(errorDrawable);
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            target.onLoadStarted(placeholder);
        }

        @Override
        public void onResourceReady(@NotNull Drawable resource, Transition<? super Drawable> transition) {
            Intrinsics.checkParameterIsNotNull(resource, "resource");
            target.onResourceReady(transform(context, resource), transition);
        }

        @Override
        public void onStart() {
            target.onStart();
        }

        @Override
        public void onStop() {
            target.onStop();
        }

        @Override
        public void removeCallback(@NotNull SizeReadyCallback cb) {
            Intrinsics.checkParameterIsNotNull(cb, "cb");
            target.removeCallback(cb);
        }

        @Override
        public void setRequest(Request request) {
            target.setRequest(request);
        }
    }

    /**
     * Loading is delegated to the source, while sizing and request lifecycle still go through the
     * caller's target via the wrapper.
     */
    @Override
    public void startLoading(@NotNull Context context, @NotNull com.bumptech.glide.request.target.Target<Drawable> target) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(target, "target");

        sourceSpecification.startLoading(context, new TransformationTarget(context, target));
    }
}
