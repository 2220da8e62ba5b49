package cn.com.elromex.base.component;

import android.content.Context;

import java.util.ArrayList;

import cn.com.elromex.base.IyinApiService;
import cn.com.elromex.base.di.ApiServiceFactory;
import cn.com.elromex.base.di.BaseFactory;
import cn.com.elromex.base.di.CacheFactory;
import cn.com.elromex.base.di.GsonProvidesFactory;
import cn.com.elromex.base.di.InterceptorsFactory;
import cn.com.elromex.base.di.NetworkInterceptorsFactory;
import cn.com.elromex.base.di.NetworkModule;
import cn.com.elromex.base.di.OkHttpBuilderFactory;
import cn.com.elromex.base.di.OkHttpClientFactory;
import cn.com.elromex.base.di.RetrofitBuilderFactory;
import cn.com.elromex.base.di.RetrofitFactory;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Dagger2 组件: the network component that every screen's component takes as its ComponentProvider.
 * The client, Retrofit and the api service are each made once per component.
 */
public final class DaggerModuleComponent implements ComponentProvider {
    private Provider<IyinApiService> apiServiceProvider;

    private DaggerModuleComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        Provider<Context> contextProvider = new Provider<Context>() {
            @Override
            public Context get() {
                return Preconditions.checkNotNull(appComponent.getContext(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        Provider<Cache> cacheProvider = DoubleCheck.provider(CacheFactory.create(builder.networkModule, contextProvider));
        Provider<OkHttpClient.Builder> okHttpBuilderProvider = OkHttpBuilderFactory.create(builder.networkModule, cacheProvider);
        Provider<ArrayList<Interceptor>> interceptorsProvider = InterceptorsFactory.create(builder.networkModule);
        Provider<ArrayList<Interceptor>> networkInterceptorsProvider = NetworkInterceptorsFactory.create(builder.networkModule);
        Provider<OkHttpClient> okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(builder.networkModule,
                okHttpBuilderProvider, interceptorsProvider, networkInterceptorsProvider));
        Provider<Gson> gsonProvider = DoubleCheck.provider(GsonProvidesFactory.create(builder.networkModule));
        Provider<Retrofit.Builder> retrofitBuilderProvider = RetrofitBuilderFactory.create(builder.networkModule,
                okHttpClientProvider, gsonProvider);
        Provider<Retrofit> retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(builder.networkModule, retrofitBuilderProvider));
        this.apiServiceProvider = DoubleCheck.provider(BaseFactory.create(builder.apiServiceFactory, retrofitProvider));
    }

    @Override
    public IyinApiService getComponent() {
        return apiServiceProvider.get();
    }

    public static final class Builder {
        private AppComponent appComponent;
        private NetworkModule networkModule;
        private ApiServiceFactory apiServiceFactory;

        private Builder() {
        }

        public ComponentProvider build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (networkModule == null) {
                throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
            }
            if (apiServiceFactory == null) {
                throw new IllegalStateException(ApiServiceFactory.class.getCanonicalName() + " must be set");
            }
            return new DaggerModuleComponent(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public Builder apiServiceFactory(ApiServiceFactory apiServiceFactory) {
            this.apiServiceFactory = Preconditions.checkNotNull(apiServiceFactory);
            return this;
        }
    }
}
