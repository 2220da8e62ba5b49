package cn.com.elromex.utils.glide;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.e.a_2;
import com.bumptech.glide.e.f_2;
import com.bumptech.glide.i;
import com.bumptech.glide.load.b.j;
import com.bumptech.glide.load.d.a.k;
import com.bumptech.glide.load.g_2;
import com.bumptech.glide.load.h;
import com.bumptech.glide.load.l;

/**
 * Each short-named override forwards to a named method. Each named method calls the superclass
 * version through super and casts the result back, so chained calls keep this type.
 */
public final class GlideRequestOptions extends f_2 implements Cloneable {

    @Override
    @CheckResult
    @NonNull
    public a_2 b(@FloatRange(from = 0.0, to = 1.0) float f) {
        // The annotation limits the multiplier to 0.0 through 1.0 and lint checks it; nothing here
        // checks it at run time.
        return sizeMultiplier(f);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 d(boolean b) {
        return skipMemoryCache(b);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 b(@NonNull j strategy) {
        return diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 b(@NonNull i priority) {
        return priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 d(@DrawableRes int i) {
        return placeholder(i);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 c(@DrawableRes int i) {
        return error(i);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 c(boolean b) {
        return onlyRetrieveFromCache(b);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 b(int width, int height) {
        return override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 b(@NonNull g_2 transformation) {
        return transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 b(@NonNull a_2 options) {
        // The overloads of b differ only by parameter type. The one that runs is chosen at compile
        // time from the argument's declared type.
        return apply(options);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 b(@NonNull com.bumptech.glide.load.b_2 format) {
        return format(format);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 b(@NonNull k strategy) {
        return downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 b(@NonNull h option, @NonNull Object value) {
        // Because the option type is raw, a value of the wrong type for the option is not rejected
        // at compile time.
        return set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 b(@NonNull l transformation) {
        return bitmapTransform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 b(@NonNull Class clazz) {
        // The raw Class parameter accepts any class; the wildcard in resourceClass adds no check.
        return resourceClass(clazz);
    }

    @Override
    @NonNull
    public a_2 l() {
        return clearTransforms();
    }

    @Override
    @NonNull
    public a_2 m() {
        return autoClone();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 n() {
        return optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 o() {
        return optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 p() {
        return optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 q() {
        return fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 r() {
        return centerInside();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 s() {
        return centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 t() {
        return dontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 u() {
        return dontTransform();
    }

    @Override
    @CheckResult
    public Object clone() {
        return lock();
    }

    @Override
    @CheckResult
    public a_2 v() {
        return lock();
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float f) {
        // The cast holds only while the superclass returns this object or another instance of this
        // class; otherwise it throws ClassCastException.
        return (GlideRequestOptions) super.b(f);
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions skipMemoryCache(boolean b) {
        // super is required in every named method. An unqualified call resolves to the override
        // above, which calls back here without end.
        return (GlideRequestOptions) super.d(b);
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions diskCacheStrategy(@NonNull j strategy) {
        return (GlideRequestOptions) super.b(strategy);
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions priority(@NonNull i priority) {
        return (GlideRequestOptions) super.b(priority);
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions placeholder(@DrawableRes int i) {
        return (GlideRequestOptions) super.d(i);
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions error(@DrawableRes int i) {
        return (GlideRequestOptions) super.c(i);
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions onlyRetrieveFromCache(boolean b) {
        return (GlideRequestOptions) super.c(b);
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.b(width, height);
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions transform(@NonNull g_2 transformation) {
        return (GlideRequestOptions) super.b(transformation);
    }

    @CheckResult
    public GlideRequestOptions lock() {
        // This must call super.v, because v is overridden to call lock; a plain v() here would
        // recurse until the stack overflows.
        return (GlideRequestOptions) super.v();
    }

    @CheckResult
    @NonNull
    public <Y> GlideRequestOptions set(@NonNull h<Y> option, @NonNull Y value) {
        return (GlideRequestOptions) super.b(option, value);
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions resourceClass(@NonNull Class<?> clazz) {
        return (GlideRequestOptions) super.b(clazz);
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions format(@NonNull com.bumptech.glide.load.b_2 format) {
        return (GlideRequestOptions) super.b(format);
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions dontTransform() {
        return (GlideRequestOptions) super.u();
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions downsample(@NonNull k strategy) {
        return (GlideRequestOptions) super.b(strategy);
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.t();
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.s();
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.r();
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.q();
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.p();
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.o();
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions bitmapTransform(@NonNull l<Bitmap> transformation) {
        return (GlideRequestOptions) super.b(transformation);
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.n();
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions apply(@NonNull a_2<?> options) {
        return (GlideRequestOptions) super.b(options);
    }

    @NonNull
    public GlideRequestOptions autoClone() {
        return (GlideRequestOptions) super.m();
    }

    @NonNull
    public GlideRequestOptions clearTransforms() {
        return (GlideRequestOptions) super.l();
    }
}
