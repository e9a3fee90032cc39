/*
 * Builds the application-wide object graph: a Room database, the two repositories made from its
 * userDao and rewardDao, four OkHttp clients, four Retrofit instances, and the services built on
 * them. initialize() gives each field a ServiceProvider tagged with an integer id and wraps it in
 * a caching wrapper. ServiceProvider.get() switches on that id and fetches its own dependencies
 * back through the component's fields, so objects are built lazily on first request and
 * dependencies resolve recursively. Most bindings are cached with DoubleCheck and two with
 * SingleCheck, and the session and fragment components are each handed this component when
 * created.
 */
package app.di

import app.migrations.DatabaseMigrations
import app.request.ApiClientHolder
import app.request.ApiServiceHolder
import app.request.AuthService
import app.request.VoltNetworkHolder
import app.request.GiftCardFollower
import app.request.GiftCardRequestFactory
import app.request.GiftVoucherRepository
import app.request.InquiryRepository
import app.request.NetworkCryptoHolder
import app.request.NetworkCryptoHolder2
import app.request.NetworkDataSource
import app.request.NetworkDependencies
import app.request.OffersRepository
import app.request.PartnerRepository
import app.request.ProfileRepository
import app.request.ReferralRepository
import app.request.ReminderService
import app.request.RequestRepository
import app.request.ServiceRequestFactory
import app.request.TransactionRequestHelper
import app.request.VerifyConnectRequester
import com.obroren.daali.database.AppDatabase
import java.util.concurrent.TimeUnit
import androidx.room.Room
import dagger.internal.Preconditions
import retrofit2.Retrofit
import app.crypto.signing.RequestSigner
import app.model.ContactDao
import app.model.UserDbRepository
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import app.request.CampaignRepository
import app.request.PartnerApi
import ye.PaymentDao
import ye.PaymentRepository

/**
 * contextModule is read only by the id 1 branch, which turns it into a Context for Room.
 */
class AppComponent(val contextModule: xg.a_2) : AbstractAppComponent() {
    /**
     * Declared above the init block so it is already set when initialize() passes it to every
     * ServiceProvider; Kotlin runs property initializers and init blocks in declaration order, so
     * moving init above this line would hand null to every provider.
     */
    val appComponent: AppComponent = this

    /**
     * Holds the single cached AppDatabase that both the id 0 and id 2 branches read, so both
     * repositories share one Room instance.
     */
    lateinit var databaseProvider: vh.a_2<AppDatabase>
    lateinit var dataStoreProvider: vh.a_2<ContactDao>
    lateinit var daoProvider: vh.a_2<PaymentDao>

    /** dataStoreProvider and daoProvider, as the field injectors name them. */
    val ioSchedulerProvider get() = dataStoreProvider
    val uiSchedulerProvider get() = daoProvider
    /**
     * Four OkHttpClient fields use identical timeouts and differ only in the one interceptor each
     * adds; each feeds exactly one Retrofit (5 to 4, 10 to 9, 24 to 23, 28 to 27).
     */
    lateinit var okHttpClientProvider: vh.a_2<OkHttpClient>
    /**
     * Id 4, the Retrofit most services take; it is built on the id 5 client.
     */
    lateinit var retrofitProvider: Provider<Retrofit>
    /**
     * Supplies a RequestSigner (id 6), not a Gson instance; nearly every service below takes this
     * one shared signer.
     */
    lateinit var gsonProvider: vh.a_2<RequestSigner>
    internal lateinit var sessionProvider: Provider<ApiClientHolder>
    lateinit var profileRepositoryProvider: vh.a_2<ProfileRepository>
    lateinit var loggingOkHttpClientProvider: vh.a_2<OkHttpClient>
    /**
     * Id 9, same base URL as retrofitProvider but built on the id 10 client with
     * HttpLoggingInterceptor; the three-argument services take it as their last argument.
     */
    lateinit var networkCacheRetrofitProvider: Provider<Retrofit>
    lateinit var partnerApiProvider: Provider<PartnerRepository>
    lateinit var requestRepositoryProvider: vh.a_2<RequestRepository>
    lateinit var offersRepositoryProvider: vh.a_2<OffersRepository>
    lateinit var networkDependenciesProvider: vh.a_2<NetworkDependencies>
    lateinit var giftVoucherRepositoryProvider: vh.a_2<GiftVoucherRepository>
    lateinit var giftCardFollowerProvider: vh.a_2<GiftCardFollower>
    /** The instant gift card repository under the name the fragment injector reads. */
    val giftCardRepositoryProvider: Provider<GiftCardFollower> get() = giftCardFollowerProvider
    lateinit var giftCardRequestFactoryProvider: vh.a_2<GiftCardRequestFactory>
    lateinit var inquiryRepositoryProvider: vh.a_2<InquiryRepository>
    lateinit var referralRepositoryProvider: vh.a_2<ReferralRepository>
    lateinit var networkCryptoHolderProvider: vh.a_2<NetworkCryptoHolder>
    lateinit var reminderServiceProvider: vh.a_2<ReminderService>
    lateinit var serviceRequestFactoryProvider: vh.a_2<ServiceRequestFactory>
    lateinit var saltedgeOkHttpClientProvider: vh.a_2<OkHttpClient>
    /**
     * Id 23, read by both the id 22 and id 31 branches.
     */
    lateinit var saltedgeRetrofitProvider: Provider<Retrofit>
    lateinit var authServiceProvider: vh.a_2<AuthService>
    lateinit var networkCryptoHolder2Provider: vh.a_2<NetworkCryptoHolder2>
    lateinit var voltOkHttpClientProvider: vh.a_2<OkHttpClient>
    /**
     * Id 27, read only by the id 26 branch.
     */
    lateinit var voltRetrofitProvider: Provider<Retrofit>
    lateinit var campaignRepositoryProvider: Provider<VoltNetworkHolder>
    internal lateinit var apiServiceHolderProvider: Provider<ApiServiceHolder>
    lateinit var verifyConnectRequesterProvider: vh.a_2<VerifyConnectRequester>
    internal lateinit var transactionRequestHelperProvider: Provider<TransactionRequestHelper>
    lateinit var networkDataSourceProvider: vh.a_2<NetworkDataSource>

    /**
     * Every field is lateinit, so initialize() must finish before any of them is read; reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    init {
        initialize()
    }

    /**
     * Each call builds a new SessionComponentImpl around this same component.
     */
    public override fun createSessionComponent(): SessionComponentImpl {
        return SessionComponentImpl(appComponent)
    }

    /**
     * Each call builds a new FragmentComponentImpl around this same component.
     */
    public override fun createFragmentComponent(): FragmentComponentImpl {
        return FragmentComponentImpl(appComponent)
    }

    public override fun injectNothing() {
    }

    public override fun getEmptyBoundSet(): Set<Boolean> {
        return emptySet()
    }

    /**
     * Only stores wrappers; no ServiceProvider.get() runs here, so nothing is constructed yet.
     * Fields are assigned with dependencies before dependents (5 before 4, 24 before 23 before
     * 22). That order is only required if a get() call is ever added inside this method.
     */
    private fun initialize() {
        // DoubleCheck builds on the first get() under a lock, and every later call returns that
        // same instance, so only one Room database is ever opened.
        this.databaseProvider = DoubleCheck.provider(ServiceProvider(appComponent, 1))
        // This field and daoProvider are wrapped with SingleCheck.provider instead of DoubleCheck.provider. Keep the wrapper
        // the same if the binding is moved.
        this.dataStoreProvider = SingleCheck.provider(
            ServiceProvider(
                appComponent,
                0
            )
        )
        // SingleCheck caches without locking: threads racing on the first get() can each run the
        // branch and receive different repository instances before one is kept. DoubleCheck fields
        // never do this.
        this.daoProvider = SingleCheck.provider(
            ServiceProvider(
                appComponent,
                2
            )
        )
        this.okHttpClientProvider = DoubleCheck.provider(ServiceProvider(appComponent, 5))
        this.retrofitProvider = DoubleCheck.provider(ServiceProvider(appComponent, 4))
        this.gsonProvider = DoubleCheck.provider(ServiceProvider(appComponent, 6))
        this.sessionProvider = DoubleCheck.provider(ServiceProvider(appComponent, 3))
        this.profileRepositoryProvider = DoubleCheck.provider(ServiceProvider(appComponent, 7))
        this.loggingOkHttpClientProvider = DoubleCheck.provider(ServiceProvider(appComponent, 10))
        this.networkCacheRetrofitProvider = DoubleCheck.provider(ServiceProvider(appComponent, 9))
        this.partnerApiProvider = DoubleCheck.provider(ServiceProvider(appComponent, 8))
        this.requestRepositoryProvider = DoubleCheck.provider(ServiceProvider(appComponent, 11))
        this.offersRepositoryProvider = DoubleCheck.provider(ServiceProvider(appComponent, 12))
        this.networkDependenciesProvider = DoubleCheck.provider(ServiceProvider(appComponent, 13))
        this.giftVoucherRepositoryProvider = DoubleCheck.provider(ServiceProvider(appComponent, 14))
        this.giftCardFollowerProvider = DoubleCheck.provider(ServiceProvider(appComponent, 15))
        this.giftCardRequestFactoryProvider = DoubleCheck.provider(ServiceProvider(appComponent, 16))
        this.inquiryRepositoryProvider = DoubleCheck.provider(ServiceProvider(appComponent, 17))
        this.referralRepositoryProvider = DoubleCheck.provider(ServiceProvider(appComponent, 18))
        this.networkCryptoHolderProvider = DoubleCheck.provider(ServiceProvider(appComponent, 19))
        this.reminderServiceProvider = DoubleCheck.provider(ServiceProvider(appComponent, 20))
        this.serviceRequestFactoryProvider = DoubleCheck.provider(ServiceProvider(appComponent, 21))
        this.saltedgeOkHttpClientProvider = DoubleCheck.provider(ServiceProvider(appComponent, 24))
        this.saltedgeRetrofitProvider = DoubleCheck.provider(ServiceProvider(appComponent, 23))
        this.authServiceProvider = DoubleCheck.provider(ServiceProvider(appComponent, 22))
        this.networkCryptoHolder2Provider = DoubleCheck.provider(ServiceProvider(appComponent, 25))
        this.voltOkHttpClientProvider = DoubleCheck.provider(ServiceProvider(appComponent, 28))
        this.voltRetrofitProvider = DoubleCheck.provider(ServiceProvider(appComponent, 27))
        this.campaignRepositoryProvider = DoubleCheck.provider(ServiceProvider(appComponent, 26))
        this.apiServiceHolderProvider = DoubleCheck.provider(ServiceProvider(appComponent, 29))
        this.verifyConnectRequesterProvider = DoubleCheck.provider(ServiceProvider(appComponent, 30))
        this.transactionRequestHelperProvider = DoubleCheck.provider(ServiceProvider(appComponent, 31))
        this.networkDataSourceProvider = DoubleCheck.provider(ServiceProvider(appComponent, 32))
    }

    // Builds the binding selected by providerId; the ids match the ones used in initialize().
    class ServiceProvider<T> : vh.a_2<T> {
        /**
         * Dependencies are read back through this component's wrapped fields, so a branch receives
         * the cached shared instance; for example, id 4 gets the single id 5 client instead of
         * building its own.
         */
        val component: AppComponent
        /**
         * Selects the branch in get(); only the values 0 to 32 are handled.
         */
        val providerId: Int

        constructor(component: AppComponent, providerId: Int) {
            this.component = component
            this.providerId = providerId
        }

        /**
         * Not cached itself: every call runs the branch and builds a new object, so sharing comes
         * only from the wrapper around it. Because T is erased, "as T" checks nothing here; the
         * value is checked only when the caller uses it as its declared type.
         */
        public override fun get(): T {
            // Example: the first partnerApiProvider.get() runs id 8, which pulls id 4 (which pulls
            // id 5), then id 9 (which pulls id 10), then id 6. Each of those is built once and
            // reused by later branches.
            when (providerId) {
                0 -> {
                    // Resolving id 0 forces id 1 first, so the first repository request is also
                    // what creates the database.
                    val database: AppDatabase = component.databaseProvider.get()
                    val userDao = database.userDao()
                    // Throws NullPointerException if userDao() returned null, instead of handing a
                    // null DAO to the repository.
                    Preconditions.checkNotNullFromProvides(userDao)
                    return UserDbRepository(userDao) as T
                }

                1 -> {
                    // The only branch that uses contextModule.
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    // Passing the application context keeps the long-lived database from holding a
                    // shorter-lived context.
                    val applicationContext = context.applicationContext
                    val builder = Room.databaseBuilder(applicationContext, AppDatabase::class.java, "obroRenDB")
                    // Room throws IllegalStateException when it opens a database whose version has
                    // no migration path here, since no destructive fallback is set; every schema
                    // version bump needs its migration added to this call.
                    builder.addMigrations(DatabaseMigrations.migration1, DatabaseMigrations.migration2, DatabaseMigrations.migration3)
                    // build() does not open the database file; Room opens it on the first DAO
                    // access.
                    return builder.build() as T
                }

                2 -> {
                    val database: AppDatabase = component.databaseProvider.get()
                    val rewardDao = database.rewardDao()
                    // Same null check as id 0, applied to rewardDao().
                    Preconditions.checkNotNullFromProvides(rewardDao)
                    return PaymentRepository(rewardDao) as T
                }

                // The two-argument services take the main Retrofit first and the signer second,
                // the reverse of the signer-first order in the three-argument ones.
                3 -> {
                    return ApiClientHolder(
                        component.retrofitProvider.get(),
                        component.gsonProvider.get()
                    ) as T
                }

                4 -> {
                    val okHttpClient: OkHttpClient = component.okHttpClientProvider.get()
                    val builder = Retrofit.Builder()
                    // Retrofit requires the base URL to end in '/', otherwise baseUrl() throws
                    // IllegalArgumentException; that would happen on the first get(), not at
                    // startup.
                    builder.baseUrl(NetworkModule.baseUrl)
                    builder.client(okHttpClient)
                    // create() yields calls that run synchronously on the subscribing thread
                    // unless the caller adds subscribeOn.
                    builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    builder.addConverterFactory(GsonConverterFactory.create())
                    return builder.build() as T
                }

                5 -> {
                    val builder = OkHttpClient.Builder()
                    val unit = TimeUnit.SECONDS
                    // Each limit applies on its own: if TIMEOUT_SECONDS were 30, a request could
                    // spend up to 30 seconds connecting and then up to 30 seconds waiting on each
                    // read.
                    builder.connectTimeout(NetworkModule.TIMEOUT_SECONDS, unit)
                    builder.readTimeout(NetworkModule.TIMEOUT_SECONDS, unit)
                    builder.writeTimeout(NetworkModule.TIMEOUT_SECONDS, unit)
                    // The only line that differs from the id 10, 24 and 28 clients.
                    builder.addInterceptor(DefaultClientInterceptor())
                    return builder.build() as T
                }

                6 -> {
                    // Has no dependencies; DoubleCheck makes it the one signer every service
                    // shares.
                    return RequestSigner() as T
                }

                7 -> {
                    return ProfileRepository(
                        component.retrofitProvider.get(),
                        component.gsonProvider.get()
                    ) as T
                }

                // Three-argument pattern also used by ids 11, 12, 14, 15, 17 and 21: signer, main
                // Retrofit, then the logging Retrofit from id 9.
                8 -> {
                    val retrofit = component.retrofitProvider.get()
                    val networkCacheRetrofit = component.networkCacheRetrofitProvider.get()
                    val signer = component.gsonProvider.get()
                    return PartnerApi(
                        signer,
                        retrofit,
                        networkCacheRetrofit
                    ) as T
                }

                9 -> {
                    // Identical to id 4 except for this client, so calls made through it hit the
                    // same base URL but pass through HttpLoggingInterceptor.
                    val okHttpClient: OkHttpClient = component.loggingOkHttpClientProvider.get()
                    val builder = Retrofit.Builder()
                    builder.baseUrl(NetworkModule.baseUrl)
                    builder.client(okHttpClient)
                    builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    builder.addConverterFactory(GsonConverterFactory.create())
                    return builder.build() as T
                }

                10 -> {
                    val builder = OkHttpClient.Builder()
                    val unit = TimeUnit.SECONDS
                    builder.connectTimeout(NetworkModule.TIMEOUT_SECONDS, unit)
                    builder.readTimeout(NetworkModule.TIMEOUT_SECONDS, unit)
                    builder.writeTimeout(NetworkModule.TIMEOUT_SECONDS, unit)
                    // The only line that differs from the id 5 client.
                    builder.addInterceptor(HttpLoggingInterceptor())
                    return builder.build() as T
                }

                11 -> {
                    val retrofit = component.retrofitProvider.get()
                    val networkCacheRetrofit = component.networkCacheRetrofitProvider.get()
                    val signer = component.gsonProvider.get()
                    return RequestRepository(
                        signer,
                        retrofit,
                        networkCacheRetrofit
                    ) as T
                }

                12 -> {
                    val retrofit = component.retrofitProvider.get()
                    val networkCacheRetrofit = component.networkCacheRetrofitProvider.get()
                    val signer = component.gsonProvider.get()
                    return OffersRepository(
                        signer,
                        retrofit,
                        networkCacheRetrofit
                    ) as T
                }

                13 -> {
                    return NetworkDependencies(
                        component.retrofitProvider.get(),
                        component.gsonProvider.get()
                    ) as T
                }

                14 -> {
                    val retrofit = component.retrofitProvider.get()
                    val networkCacheRetrofit = component.networkCacheRetrofitProvider.get()
                    val signer = component.gsonProvider.get()
                    return GiftVoucherRepository(
                        signer,
                        retrofit,
                        networkCacheRetrofit
                    ) as T
                }

                15 -> {
                    val retrofit = component.retrofitProvider.get()
                    val networkCacheRetrofit = component.networkCacheRetrofitProvider.get()
                    val signer = component.gsonProvider.get()
                    return GiftCardFollower(
                        signer,
                        retrofit,
                        networkCacheRetrofit
                    ) as T
                }

                16 -> {
                    return GiftCardRequestFactory(
                        component.retrofitProvider.get(),
                        component.gsonProvider.get()
                    ) as T
                }

                17 -> {
                    val retrofit = component.retrofitProvider.get()
                    val networkCacheRetrofit = component.networkCacheRetrofitProvider.get()
                    val signer = component.gsonProvider.get()
                    return InquiryRepository(
                        signer,
                        retrofit,
                        networkCacheRetrofit
                    ) as T
                }

                18 -> {
                    return ReferralRepository(
                        component.retrofitProvider.get(),
                        component.gsonProvider.get()
                    ) as T
                }

                19 -> {
                    return NetworkCryptoHolder(
                        component.retrofitProvider.get(),
                        component.gsonProvider.get()
                    ) as T
                }

                20 -> {
                    return ReminderService(
                        component.retrofitProvider.get(),
                        component.gsonProvider.get()
                    ) as T
                }

                21 -> {
                    val retrofit = component.retrofitProvider.get()
                    val networkCacheRetrofit = component.networkCacheRetrofitProvider.get()
                    val signer = component.gsonProvider.get()
                    return ServiceRequestFactory(
                        signer,
                        retrofit,
                        networkCacheRetrofit
                    ) as T
                }

                // Follows the three-argument shape, but its third argument is the id 23 Retrofit
                // instead of the id 9 one.
                22 -> {
                    val retrofit = component.retrofitProvider.get()
                    val signer = component.gsonProvider.get()
                    val saltedgeRetrofit = component.saltedgeRetrofitProvider.get()
                    return AuthService(
                        signer,
                        retrofit,
                        saltedgeRetrofit
                    ) as T
                }

                23 -> {
                    val okHttpClient: OkHttpClient = component.saltedgeOkHttpClientProvider.get()
                    val builder = Retrofit.Builder()
                    // The only base URL that differs from ids 4 and 9; combined with the id 24
                    // client.
                    builder.baseUrl(NetworkModule.saltEdgeBaseUrl)
                    builder.client(okHttpClient)
                    builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    builder.addConverterFactory(GsonConverterFactory.create())
                    return builder.build() as T
                }

                24 -> {
                    val builder = OkHttpClient.Builder()
                    val unit = TimeUnit.SECONDS
                    builder.connectTimeout(NetworkModule.TIMEOUT_SECONDS, unit)
                    builder.readTimeout(NetworkModule.TIMEOUT_SECONDS, unit)
                    builder.writeTimeout(NetworkModule.TIMEOUT_SECONDS, unit)
                    // The only line that differs from the id 5 client.
                    builder.addInterceptor(SaltEdgeInterceptor())
                    return builder.build() as T
                }

                25 -> {
                    return NetworkCryptoHolder2(
                        component.retrofitProvider.get(),
                        component.gsonProvider.get()
                    ) as T
                }

                // Needs no signer; resolving it builds ids 27 and 28 first.
                26 -> {
                    return CampaignRepository(component.voltRetrofitProvider.get()) as T
                }

                27 -> {
                    val okHttpClient: OkHttpClient = component.voltOkHttpClientProvider.get()
                    val builder = Retrofit.Builder()
                    // Uses its own base URL with the id 28 client.
                    builder.baseUrl(NetworkModule.voltBaseUrl)
                    builder.client(okHttpClient)
                    builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    builder.addConverterFactory(GsonConverterFactory.create())
                    return builder.build() as T
                }

                28 -> {
                    val builder = OkHttpClient.Builder()
                    val unit = TimeUnit.SECONDS
                    builder.connectTimeout(NetworkModule.TIMEOUT_SECONDS, unit)
                    builder.readTimeout(NetworkModule.TIMEOUT_SECONDS, unit)
                    builder.writeTimeout(NetworkModule.TIMEOUT_SECONDS, unit)
                    // The only line that differs from the id 5 client.
                    builder.addInterceptor(VoltInterceptor())
                    return builder.build() as T
                }

                29 -> {
                    return ApiServiceHolder(
                        component.retrofitProvider.get(),
                        component.gsonProvider.get()
                    ) as T
                }

                30 -> {
                    return VerifyConnectRequester(
                        component.retrofitProvider.get(),
                        component.gsonProvider.get()
                    ) as T
                }

                // The only two-argument service built on the id 23 Retrofit rather than id 4.
                31 -> {
                    return TransactionRequestHelper(
                        component.saltedgeRetrofitProvider.get(),
                        component.gsonProvider.get()
                    ) as T
                }

                // Highest handled id; a new binding needs both a field in initialize() and a
                // branch here with the same number.
                32 -> {
                    return NetworkDataSource(
                        component.retrofitProvider.get(),
                        component.gsonProvider.get()
                    ) as T
                }

                else -> throw AssertionError(providerId)
            }
        }
    }
}
