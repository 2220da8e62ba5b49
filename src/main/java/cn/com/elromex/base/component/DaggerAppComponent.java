package cn.com.elromex.base.component;

import android.content.Context;

import cn.com.elromex.app.MainApplication;
import cn.com.elromex.base.di.AppHolder;
import cn.com.elromex.base.di.ContextFactory;

import dagger.internal.Preconditions;

/**
 * Dagger2 组件: the application-wide component, built from AppHolder.
 */
public final class DaggerAppComponent implements AppComponent {
    private AppHolder appHolder;

    private DaggerAppComponent(Builder builder) {
        this.appHolder = builder.appHolder;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Context getContext() {
        return ContextFactory.proxyProvideContext(appHolder);
    }

    @Override
    public void bindApplication(MainApplication application) {
        // MainApplication has no injected members.
    }

    public static final class Builder {
        private AppHolder appHolder;

        private Builder() {
        }

        public AppComponent build() {
            if (appHolder == null) {
                throw new IllegalStateException(AppHolder.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        public Builder appHolder(AppHolder appHolder) {
            this.appHolder = Preconditions.checkNotNull(appHolder);
            return this;
        }
    }
}
