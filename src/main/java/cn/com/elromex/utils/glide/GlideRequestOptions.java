/*
 * Wraps Glide's RequestOptions so every builder call returns this subclass, letting callers chain
 * calls without losing the type. Each method forwards to the superclass call of the same effect
 * and casts the result back. The cast holds only while the superclass returns this object or a
 * copy of the same runtime class. A plain RequestOptions result would throw ClassCastException.
 * Two methods, resourceClass and clearTransforms, expose existing superclass calls under different
 * names.
 */
package cn.com.elromex.utils.glide;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each named method calls the superclass version through super and casts the result back, so
 * chained calls keep this type.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    @CheckResult
    @NonNull
    public GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float f) {
        // The 0.0 to 1.0 range is only a lint annotation here; this method itself does no range
        // check before delegating.
        return (GlideRequestOptions) super.sizeMultiplier(f);
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions skipMemoryCache(boolean b) {
        return (GlideRequestOptions) super.skipMemoryCache(b);
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions placeholder(@DrawableRes int i) {
        // Takes a drawable resource id shown while the load is in progress.
        return (GlideRequestOptions) super.placeholder(i);
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions error(@DrawableRes int i) {
        // Takes a drawable resource id shown when the load fails.
        return (GlideRequestOptions) super.error(i);
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions onlyRetrieveFromCache(boolean b) {
        // With true, a load that is not already cached fails instead of going to the source.
        return (GlideRequestOptions) super.onlyRetrieveFromCache(b);
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions override(int width, int height) {
        // Width and height are in pixels and fix the decoded size regardless of the target view's
        // size.
        return (GlideRequestOptions) super.override(width, height);
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        // Accepts only Bitmap transformations, so other resource types are not covered by this
        // overload.
        return (GlideRequestOptions) super.transform(transformation);
    }

    @CheckResult
    public GlideRequestOptions lock() {
        // After locking, further changes are rejected unless autoClone is used, so lock after all
        // settings are made.
        return (GlideRequestOptions) super.lock();
    }

    @CheckResult
    @NonNull
    public <Y> GlideRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions resourceClass(@NonNull Class<?> clazz) {
        // Named resourceClass but delegates to decode, which sets the resource class the request
        // decodes into.
        return (GlideRequestOptions) super.decode(clazz);
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions format(@NonNull DecodeFormat format) {
        return (GlideRequestOptions) super.format(format);
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions dontTransform() {
        // Removes any transformations set earlier in the chain, such as centerCrop.
        return (GlideRequestOptions) super.dontTransform();
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions apply(@NonNull RequestOptions options) {
        return (GlideRequestOptions) super.apply(options);
    }

    @NonNull
    public GlideRequestOptions autoClone() {
        return (GlideRequestOptions) super.autoClone();
    }

    @NonNull
    public GlideRequestOptions clearTransforms() {
        // Has the same effect as dontTransform, which also removes every transformation; it is
        // only an alias.
        return (GlideRequestOptions) super.dontTransform();
    }
}
