/*
 * Builds the application-wide object graph by hand. initialize turns the three modules held by
 * Builder into a chain of DoubleCheck-wrapped providers, and the three getters read from the end
 * of that chain. On the network side, an OkHttpClient.Builder leads to one OkHttpClient. That
 * client, together with a shared Retrofit.Builder, feeds nine Retrofit instances, then nine API
 * interfaces, and finally the ApiFacade. On the database side, one BaseAppDatabase feeds three
 * DAOs and then the DataRepository. Every provider here is DoubleCheck-wrapped, so each object is
 * obtained once per component, on its first get(), and reused afterwards. Callers must go through
 * builder(), set an AppModule and call build().
 */
package com.calrora.xixiangyu.di;

import com.calrora.xixiangyu.app.App;
import com.calrora.xixiangyu.database.BaseAppDatabase;
import com.calrora.xixiangyu.database.dao.AuthDao;
import com.calrora.xixiangyu.database.dao.LabelDao;
import com.calrora.xixiangyu.database.dao.UserDao;
import com.calrora.xixiangyu.di.module.ApiServiceFactory;
import com.calrora.xixiangyu.di.module.AppDaoFactory;
import com.calrora.xixiangyu.di.module.AppFactory;
import com.calrora.xixiangyu.di.module.AppModule;
import com.calrora.xixiangyu.di.module.DataSourceFactory;
import com.calrora.xixiangyu.di.module.DatabaseFactory;
import com.calrora.xixiangyu.di.module.DatabaseModule;
import com.calrora.xixiangyu.di.module.DomainModelFactory;
import com.calrora.xixiangyu.di.module.LabelDaoFactory;
import com.calrora.xixiangyu.di.module.LiveWallApiFactory;
import com.calrora.xixiangyu.di.module.LiveWallRetrofitFactory;
import com.calrora.xixiangyu.di.module.MemberApiFactory;
import com.calrora.xixiangyu.di.module.MemberRetrofitFactory;
import com.calrora.xixiangyu.di.module.MiscApiFactory;
import com.calrora.xixiangyu.di.module.MiscRetrofitFactory;
import com.calrora.xixiangyu.di.module.MoneyApiFactory;
import com.calrora.xixiangyu.di.module.MoneyRetrofitFactory;
import com.calrora.xixiangyu.di.module.NetworkModule;
import com.calrora.xixiangyu.di.module.OkHttpClientBuilderFactory;
import com.calrora.xixiangyu.di.module.OkHttpClientFactory;
import com.calrora.xixiangyu.di.module.PayApiFactory;
import com.calrora.xixiangyu.di.module.PayRetrofitFactory;
import com.calrora.xixiangyu.di.module.RelationApiFactory;
import com.calrora.xixiangyu.di.module.RelationRetrofitFactory;
import com.calrora.xixiangyu.di.module.RetrofitBuilderFactory;
import com.calrora.xixiangyu.di.module.RetrofitFactory;
import com.calrora.xixiangyu.di.module.ServiceFactory;
import com.calrora.xixiangyu.di.module.UserApiFactory;
import com.calrora.xixiangyu.di.module.UserDaoFactory;
import com.calrora.xixiangyu.di.module.UserInfoRetrofitFactory;
import com.calrora.xixiangyu.di.module.UserRetrofitFactory;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.DataRepository;
import com.calrora.xixiangyu.api.IndentApi;
import com.calrora.xixiangyu.api.LiveWallApi;
import com.calrora.xixiangyu.api.MemberApi;
import com.calrora.xixiangyu.api.MiscApi;
import com.calrora.xixiangyu.api.MoneyApi;
import com.calrora.xixiangyu.api.PayApi;
import com.calrora.xixiangyu.api.RelationApi;
import com.calrora.xixiangyu.api.UserApi;
import com.calrora.xixiangyu.api.UserInfoApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Holds the Retrofit from MiscRetrofitFactory; homeApiProvider builds its MiscApi from it.
     */
    private Provider<Retrofit> retrofitProvider;

    private Provider<BaseAppDatabase> databaseProvider;

    private Provider<Retrofit.Builder> retrofitBuilderProvider;

    private Provider<OkHttpClient.Builder> okHttpBuilderProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<App> appProvider;

    private Provider<MiscApi> homeApiProvider;

    private Provider<Retrofit> trendRetrofitProvider;

    private Provider<UserApi> trendApiProvider;

    private Provider<Retrofit> indentRetrofitProvider;

    private Provider<MemberApi> indentApiProvider;

    private Provider<Retrofit> friendRetrofitProvider;

    private Provider<LiveWallApi> friendApiProvider;

    private Provider<Retrofit> accountRetrofitProvider;

    private Provider<IndentApi> accountApiProvider;

    private Provider<Retrofit> cityRetrofitProvider;

    private Provider<RelationApi> cityApiProvider;

    private Provider<Retrofit> meetingRetrofitProvider;

    private Provider<MoneyApi> meetingApiProvider;

    private Provider<Retrofit> videoRetrofitProvider;

    private Provider<PayApi> videoApiProvider;

    private Provider<Retrofit> carRetrofitProvider;

    private Provider<UserInfoApi> carApiProvider;

    /**
     * Holds the ApiFacade built from all nine API providers; getUserRepository returns it.
     */
    private Provider<ApiFacade> userRepositoryProvider;

    /**
     * Holds the LabelDao from LabelDaoFactory; DataSourceFactory takes it as its second DAO
     * argument.
     */
    private Provider<LabelDao> userDaoProvider;

    private Provider<AuthDao> daoProvider;

    private Provider<UserDao> localUserDaoProvider;

    /**
     * Built from the three DAO providers; getDataRepository returns it.
     */
    private Provider<DataRepository> dataRepositoryProvider;

    /**
     * Assigns every provider field once, in dependency order. Each create call receives the
     * current value of the provider fields it depends on, so a field read before its own
     * assignment would hand that factory null.
     */
    private void initialize(final Builder builder) {
        // AppFactory reads only appModule, which build has already checked is non-null.
        this.appProvider = dagger.internal.DoubleCheck.provider(AppFactory.create(builder.appModule));
        // Both builder providers are cached, so all nine Retrofit factories draw one
        // Retrofit.Builder, and OkHttpClientFactory draws one OkHttpClient.Builder.
        this.retrofitBuilderProvider = dagger.internal.DoubleCheck.provider(RetrofitBuilderFactory.create(builder.httpModule));
        this.okHttpBuilderProvider = dagger.internal.DoubleCheck.provider(OkHttpClientBuilderFactory.create(builder.httpModule));
        // The single OkHttpClient comes from the cached OkHttpClient.Builder and is then shared by
        // all nine Retrofit factories.
        this.okHttpClientProvider = dagger.internal.DoubleCheck.provider(OkHttpClientFactory.create(builder.httpModule, okHttpBuilderProvider));
        // Each of the nine pairs that follow has the same shape: a Retrofit made from the shared
        // builder and client, then an API made from that Retrofit. Here MiscRetrofitFactory feeds
        // MiscApiFactory.
        this.retrofitProvider = dagger.internal.DoubleCheck.provider(MiscRetrofitFactory.create(builder.httpModule, retrofitBuilderProvider, okHttpClientProvider));
        this.homeApiProvider = dagger.internal.DoubleCheck.provider(MiscApiFactory.create(builder.httpModule, retrofitProvider));
        this.trendRetrofitProvider = dagger.internal.DoubleCheck.provider(UserRetrofitFactory.create(builder.httpModule, retrofitBuilderProvider, okHttpClientProvider));
        this.trendApiProvider = dagger.internal.DoubleCheck.provider(UserApiFactory.create(builder.httpModule, trendRetrofitProvider));
        this.indentRetrofitProvider = dagger.internal.DoubleCheck.provider(MemberRetrofitFactory.create(builder.httpModule, retrofitBuilderProvider, okHttpClientProvider));
        this.indentApiProvider = dagger.internal.DoubleCheck.provider(MemberApiFactory.create(builder.httpModule, indentRetrofitProvider));
        this.friendRetrofitProvider = dagger.internal.DoubleCheck.provider(LiveWallRetrofitFactory.create(builder.httpModule, retrofitBuilderProvider, okHttpClientProvider));
        this.friendApiProvider = dagger.internal.DoubleCheck.provider(LiveWallApiFactory.create(builder.httpModule, friendRetrofitProvider));
        // RetrofitFactory and ApiServiceFactory pair up to give the IndentApi held in
        // accountApiProvider.
        this.accountRetrofitProvider = dagger.internal.DoubleCheck.provider(RetrofitFactory.create(builder.httpModule, retrofitBuilderProvider, okHttpClientProvider));
        this.accountApiProvider = dagger.internal.DoubleCheck.provider(ApiServiceFactory.create(builder.httpModule, accountRetrofitProvider));
        this.cityRetrofitProvider = dagger.internal.DoubleCheck.provider(RelationRetrofitFactory.create(builder.httpModule, retrofitBuilderProvider, okHttpClientProvider));
        this.cityApiProvider = dagger.internal.DoubleCheck.provider(RelationApiFactory.create(builder.httpModule, cityRetrofitProvider));
        this.meetingRetrofitProvider = dagger.internal.DoubleCheck.provider(MoneyRetrofitFactory.create(builder.httpModule, retrofitBuilderProvider, okHttpClientProvider));
        this.meetingApiProvider = dagger.internal.DoubleCheck.provider(MoneyApiFactory.create(builder.httpModule, meetingRetrofitProvider));
        this.videoRetrofitProvider = dagger.internal.DoubleCheck.provider(PayRetrofitFactory.create(builder.httpModule, retrofitBuilderProvider, okHttpClientProvider));
        this.videoApiProvider = dagger.internal.DoubleCheck.provider(PayApiFactory.create(builder.httpModule, videoRetrofitProvider));
        this.carRetrofitProvider = dagger.internal.DoubleCheck.provider(UserInfoRetrofitFactory.create(builder.httpModule, retrofitBuilderProvider, okHttpClientProvider));
        // ServiceFactory produces the UserInfoApi from the Retrofit built by
        // UserInfoRetrofitFactory.
        this.carApiProvider = dagger.internal.DoubleCheck.provider(ServiceFactory.create(builder.httpModule, carRetrofitProvider));
        // Needs all nine API providers assigned above. They are passed in this order: MiscApi,
        // UserApi, MemberApi, LiveWallApi, IndentApi, RelationApi, MoneyApi, PayApi, UserInfoApi.
        this.userRepositoryProvider = dagger.internal.DoubleCheck.provider(DomainModelFactory.create(builder.appModule, homeApiProvider, trendApiProvider, indentApiProvider, friendApiProvider, accountApiProvider, cityApiProvider, meetingApiProvider, videoApiProvider, carApiProvider));
        // The database chain does not depend on the network chain. Its three DAO factories all
        // share this one cached BaseAppDatabase.
        this.databaseProvider = dagger.internal.DoubleCheck.provider(DatabaseFactory.create(builder.databaseModule));
        this.daoProvider = dagger.internal.DoubleCheck.provider(AppDaoFactory.create(builder.databaseModule, databaseProvider));
        this.userDaoProvider = dagger.internal.DoubleCheck.provider(LabelDaoFactory.create(builder.databaseModule, databaseProvider));
        this.localUserDaoProvider = dagger.internal.DoubleCheck.provider(UserDaoFactory.create(builder.databaseModule, databaseProvider));
        // DataSourceFactory takes AuthDao, LabelDao and UserDao, in that order.
        this.dataRepositoryProvider = dagger.internal.DoubleCheck.provider(DataSourceFactory.create(builder.appModule, daoProvider, userDaoProvider, localUserDaoProvider));
    }

    /**
     * The only way to obtain a Builder, since its constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each getter reads through the provider set in initialize. Whether repeated calls return the
     * same object depends on the DoubleCheck wrapping applied there.
     */
    @Override
    public ApiFacade getUserRepository() {
        // With the DoubleCheck wrapping applied in initialize, this returns the same ApiFacade on
        // every call to one component.
        return userRepositoryProvider.get();
    }

    @Override
    public DataRepository getDataRepository() {
        return dataRepositoryProvider.get();
    }

    @Override
    public App getContext() {
        // Returns the App from AppModule, cached after the first call.
        return appProvider.get();
    }

    /**
     * Private, so construction goes through Builder.build, which fills every module field that
     * initialize reads.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static final class Builder {
        private AppModule appModule;

        private DatabaseModule databaseModule;

        private NetworkModule httpModule;

        private Builder() {
        }

        /**
         * Only appModule is mandatory; the network and database modules fall back to new default
         * instances. Each call creates a new component with its own provider caches, so objects
         * are not shared between components through these providers.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException("appModule must be set");
            }
            if (httpModule == null) {
                this.httpModule = new NetworkModule();
            }
            if (databaseModule == null) {
                this.databaseModule = new DatabaseModule();
            }
            return new DaggerAppComponent(this);
        }

        /**
         * Rejects null at once with NullPointerException instead of waiting for build; the other
         * two setters do the same.
         */
        public Builder appModule(AppModule appModule) {
            if (appModule == null) {
                throw new NullPointerException("appModule");
            }
            this.appModule = appModule;
            return this;
        }

        public Builder httpModule(NetworkModule httpModule) {
            if (httpModule == null) {
                throw new NullPointerException("httpModule");
            }
            this.httpModule = httpModule;
            return this;
        }

        public Builder databaseModule(DatabaseModule databaseModule) {
            if (databaseModule == null) {
                throw new NullPointerException("databaseModule");
            }
            this.databaseModule = databaseModule;
            return this;
        }
    }
}
