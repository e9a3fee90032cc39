package app.di

import bf.Migrations
import app.request.ApiClientHolder
import app.request.ApiServiceHolder
import app.request.AuthService
import app.request.CampaignRepository
import app.request.GiftCardFollower
import app.request.GiftCardRequestFactory
import app.request.GiftVoucherRepository
import app.request.InquiryRepository
import app.request.NetworkCryptoHolder
import app.request.NetworkCryptoHolder2
import app.request.NetworkDataSource
import app.request.NetworkDependencies
import app.request.OffersRepository
import app.request.PartnerApi
import app.request.ProfileRepository
import app.request.ReferralRepository
import app.request.ReminderService
import app.request.RequestRepository
import app.request.ServiceRequestFactory
import app.request.TransactionRequestHelper
import app.request.VerifyConnectRequester
import com.obroren.daali.database.AppDatabase
import java.util.concurrent.TimeUnit
import mb.z0_2
import og.w_2
import rp.c0_2
import app.crypto.signing.RequestSigner
import ye.PaymentDao
import ye.PaymentRepository
import app.model.ContactDao
import app.model.UserDbRepository

/**
 * Root container: it holds one provider field per binding, and ServiceProvider builds each binding
 * by numeric id on request. The constructor fills every field, so none is left unassigned once
 * construction returns.
 */
class AppComponent(val contextModule: xg.a_2) : AbstractAppComponent() {
    /**
     * This is declared above the init block on purpose. Property initializers and init blocks run
     * in source order, so initialize() sees this value already set. If it were moved below init,
     * the providers would capture a not-yet-assigned reference.
     */
    val appComponent: AppComponent = this

    lateinit var databaseProvider: vh.a_2<AppDatabase>
    lateinit var dataStoreProvider: vh.a_2<ContactDao>
    lateinit var daoProvider: vh.a_2<PaymentDao>
    lateinit var okHttpClientProvider: vh.a_2<ll.v_2>
    lateinit var retrofitProvider: vh.a_2<c0_2>
    lateinit var gsonProvider: vh.a_2<RequestSigner>
    lateinit var sessionProvider: vh.a_2<ApiClientHolder>
    lateinit var profileRepositoryProvider: vh.a_2<ProfileRepository>
    lateinit var loggingOkHttpClientProvider: vh.a_2<ll.v_2>
    lateinit var networkCacheRetrofitProvider: vh.a_2<c0_2>
    lateinit var partnerApiProvider: vh.a_2<PartnerApi>
    lateinit var requestRepositoryProvider: vh.a_2<RequestRepository>
    lateinit var offersRepositoryProvider: vh.a_2<OffersRepository>
    lateinit var networkDependenciesProvider: vh.a_2<NetworkDependencies>
    lateinit var giftVoucherRepositoryProvider: vh.a_2<GiftVoucherRepository>
    lateinit var giftCardFollowerProvider: vh.a_2<GiftCardFollower>
    lateinit var giftCardRequestFactoryProvider: vh.a_2<GiftCardRequestFactory>
    lateinit var inquiryRepositoryProvider: vh.a_2<InquiryRepository>
    lateinit var referralRepositoryProvider: vh.a_2<ReferralRepository>
    lateinit var networkCryptoHolderProvider: vh.a_2<NetworkCryptoHolder>
    lateinit var reminderServiceProvider: vh.a_2<ReminderService>
    lateinit var serviceRequestFactoryProvider: vh.a_2<ServiceRequestFactory>
    lateinit var saltedgeOkHttpClientProvider: vh.a_2<ll.v_2>
    lateinit var saltedgeRetrofitProvider: vh.a_2<c0_2>
    lateinit var authServiceProvider: vh.a_2<AuthService>
    lateinit var networkCryptoHolder2Provider: vh.a_2<NetworkCryptoHolder2>
    lateinit var voltOkHttpClientProvider: vh.a_2<ll.v_2>
    lateinit var voltRetrofitProvider: vh.a_2<c0_2>
    lateinit var campaignRepositoryProvider: vh.a_2<CampaignRepository>
    lateinit var apiServiceHolderProvider: vh.a_2<ApiServiceHolder>
    lateinit var verifyConnectRequesterProvider: vh.a_2<VerifyConnectRequester>
    lateinit var transactionRequestHelperProvider: vh.a_2<TransactionRequestHelper>
    lateinit var networkDataSourceProvider: vh.a_2<NetworkDataSource>

    /**
     * get() reads other lateinit fields of this component. Reading one before it is assigned
     * throws UninitializedPropertyAccessException, so no binding may be resolved until
     * initialize() has returned.
     */
    init {
        initialize()
    }

    /**
     * Each call creates a new child component tied to this one; nothing is shared between calls.
     */
    public override fun createSessionComponent(): SessionComponentImpl {
        return SessionComponentImpl(appComponent)
    }

    public override fun createFragmentComponent(): FragmentComponentImpl {
        return FragmentComponentImpl(appComponent)
    }

    public override fun injectNothing() {
    }

    public override fun getEmptyBoundSet(): Set<Boolean> {
        return emptySet()
    }

    /**
     * Fields are assigned with dependencies before their users. Examples are database before the
     * two repositories, OkHttp client before its Retrofit, and Retrofit before the classes built
     * on it. Keep that order when adding a binding, so no field is read while still unassigned.
     * Each id passed here must match the branch in ServiceProvider.get() that builds this field's
     * type.
     */
    private fun initialize() {
        this.databaseProvider = androidx.activity.result.e_2.i(appComponent, 1)
        // This field and daoProvider are wrapped with ah.d_2.b instead of e_2.i. Keep the wrapper
        // the same if the binding is moved.
        this.dataStoreProvider = ah.d_2.b(
            ServiceProvider(
                appComponent,
                0
            )
        )
        this.daoProvider = ah.d_2.b(
            ServiceProvider(
                appComponent,
                2
            )
        )
        this.okHttpClientProvider = androidx.activity.result.e_2.i(appComponent, 5)
        this.retrofitProvider = androidx.activity.result.e_2.i(appComponent, 4)
        // Despite the name, this field supplies the RequestSigner passed to every API class below.
        this.gsonProvider = androidx.activity.result.e_2.i(appComponent, 6)
        this.sessionProvider = androidx.activity.result.e_2.i(appComponent, 3)
        this.profileRepositoryProvider = androidx.activity.result.e_2.i(appComponent, 7)
        this.loggingOkHttpClientProvider = androidx.activity.result.e_2.i(appComponent, 10)
        this.networkCacheRetrofitProvider = androidx.activity.result.e_2.i(appComponent, 9)
        this.partnerApiProvider = androidx.activity.result.e_2.i(appComponent, 8)
        this.requestRepositoryProvider = androidx.activity.result.e_2.i(appComponent, 11)
        this.offersRepositoryProvider = androidx.activity.result.e_2.i(appComponent, 12)
        this.networkDependenciesProvider = androidx.activity.result.e_2.i(appComponent, 13)
        this.giftVoucherRepositoryProvider = androidx.activity.result.e_2.i(appComponent, 14)
        this.giftCardFollowerProvider = androidx.activity.result.e_2.i(appComponent, 15)
        this.giftCardRequestFactoryProvider = androidx.activity.result.e_2.i(appComponent, 16)
        this.inquiryRepositoryProvider = androidx.activity.result.e_2.i(appComponent, 17)
        this.referralRepositoryProvider = androidx.activity.result.e_2.i(appComponent, 18)
        this.networkCryptoHolderProvider = androidx.activity.result.e_2.i(appComponent, 19)
        this.reminderServiceProvider = androidx.activity.result.e_2.i(appComponent, 20)
        this.serviceRequestFactoryProvider = androidx.activity.result.e_2.i(appComponent, 21)
        this.saltedgeOkHttpClientProvider = androidx.activity.result.e_2.i(appComponent, 24)
        this.saltedgeRetrofitProvider = androidx.activity.result.e_2.i(appComponent, 23)
        this.authServiceProvider = androidx.activity.result.e_2.i(appComponent, 22)
        this.networkCryptoHolder2Provider = androidx.activity.result.e_2.i(appComponent, 25)
        this.voltOkHttpClientProvider = androidx.activity.result.e_2.i(appComponent, 28)
        this.voltRetrofitProvider = androidx.activity.result.e_2.i(appComponent, 27)
        this.campaignRepositoryProvider = androidx.activity.result.e_2.i(appComponent, 26)
        this.apiServiceHolderProvider = androidx.activity.result.e_2.i(appComponent, 29)
        this.verifyConnectRequesterProvider = androidx.activity.result.e_2.i(appComponent, 30)
        this.transactionRequestHelperProvider = androidx.activity.result.e_2.i(appComponent, 31)
        this.networkDataSourceProvider = androidx.activity.result.e_2.i(appComponent, 32)
    }

    // Builds the binding selected by providerId; the ids match the ones used in initialize().
    class ServiceProvider<T> : vh.a_2<T> {
        val component: AppComponent
        val providerId: Int

        constructor(component: AppComponent, providerId: Int) {
            this.component = component
            this.providerId = providerId
        }

        /**
         * ServiceProvider keeps no instance, so every call builds a new object. Any reuse depends
         * on how initialize() wrapped the field. The cast to T is unchecked, so an id mapped to
         * the wrong field fails with ClassCastException where the value is used, not here.
         */
        public override fun get(): T {
            when (providerId) {
                0 -> {
                    // Ids 0 and 2 both pull the shared database from databaseProvider and do not
                    // open their own.
                    val database: AppDatabase = component.databaseProvider.get()
                    val userDao = database.userDao()
                    w_2.i(userDao)
                    return UserDbRepository(userDao) as T
                }

                1 -> {
                    val context = component.contextModule.a
                    w_2.i(context)
                    // The application context is used so the database does not keep a
                    // shorter-lived context, such as an activity, reachable.
                    val applicationContext = context.applicationContext
                    // This name identifies the stored database. Every reader of existing data
                    // depends on it staying the same.
                    val builder = z0_2.l(applicationContext, AppDatabase::class.java, "obroRenDB")
                    // All schema migrations are registered here before b() builds the database. A
                    // new schema step has to be added to this list as well.
                    builder.a(Migrations.FIRST_MIGRATION, Migrations.SECOND_MIGRATION, Migrations.THIRD_MIGRATION)
                    return builder.b() as T
                }

                2 -> {
                    val database: AppDatabase = component.databaseProvider.get()
                    val rewardDao = database.rewardDao()
                    w_2.i(rewardDao)
                    return PaymentRepository(rewardDao) as T
                }

                3 -> {
                    return ApiClientHolder(
                        component.retrofitProvider.get(),
                        component.gsonProvider.get()
                    ) as T
                }

                4 -> {
                    val okHttpClient: ll.v_2 = component.okHttpClientProvider.get()
                    val builder = c0_2.b_2()
                    // Ids 4 and 9 use the same base URL and converter setup. They differ only in
                    // the client (5 vs 10), so a URL change must be made in both.
                    builder.c("https://app.example/admin/index.php/api/v-3/user/")
                    builder.b = okHttpClient
                    builder.a(sp.h_2())
                    builder.b(tp.a_2.c())
                    return builder.d() as T
                }

                // Clients 5, 10, 24 and 28 are built the same way. Each differs only in the single
                // interceptor added to builder.c, and that interceptor is what each Retrofit is
                // chosen for.
                5 -> {
                    val builder = ll.v_2.a_2()
                    val unit = TimeUnit.SECONDS
                    builder.a(unit)
                    builder.b(unit)
                    builder.c(unit)
                    builder.c.add(DefaultClientInterceptor())
                    return ll.v_2(builder) as T
                }

                6 -> {
                    return RequestSigner() as T
                }

                7 -> {
                    return ProfileRepository(
                        component.retrofitProvider.get(),
                        component.gsonProvider.get()
                    ) as T
                }

                8 -> {
                    // The three-argument API classes take the signer first, then the main Retrofit
                    // (4), then the one on client 10 (9). The two-argument ones take Retrofit
                    // first and the signer second, so the order must follow each constructor.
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
                    val okHttpClient: ll.v_2 = component.loggingOkHttpClientProvider.get()
                    val builder = c0_2.b_2()
                    // This must stay equal to the URL in id 4.
                    builder.c("https://app.example/admin/index.php/api/v-3/user/")
                    builder.b = okHttpClient
                    builder.a(sp.h_2())
                    builder.b(tp.a_2.c())
                    return builder.d() as T
                }

                10 -> {
                    val builder = ll.v_2.a_2()
                    val unit = TimeUnit.SECONDS
                    builder.a(unit)
                    builder.b(unit)
                    builder.c(unit)
                    builder.c.add(LoggingClientInterceptor())
                    return ll.v_2(builder) as T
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

                // AuthService is the only class given both the main Retrofit and the saltedge one
                // (23).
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
                    val okHttpClient: ll.v_2 = component.saltedgeOkHttpClientProvider.get()
                    val builder = c0_2.b_2()
                    // Only ids 22 and 31 use this Retrofit, and it goes through client 24.
                    builder.c("https://www.saltedge.com/api/partners/v1/")
                    builder.b = okHttpClient
                    builder.a(sp.h_2())
                    builder.b(tp.a_2.c())
                    return builder.d() as T
                }

                24 -> {
                    val builder = ll.v_2.a_2()
                    val unit = TimeUnit.SECONDS
                    builder.a(unit)
                    builder.b(unit)
                    builder.c(unit)
                    builder.c.add(SaltEdgeInterceptor())
                    return ll.v_2(builder) as T
                }

                25 -> {
                    return NetworkCryptoHolder2(
                        component.retrofitProvider.get(),
                        component.gsonProvider.get()
                    ) as T
                }

                26 -> {
                    // CampaignRepository takes only the volt Retrofit and no signer.
                    return CampaignRepository(component.voltRetrofitProvider.get()) as T
                }

                27 -> {
                    val okHttpClient: ll.v_2 = component.voltOkHttpClientProvider.get()
                    val builder = c0_2.b_2()
                    // Only id 26 uses this Retrofit, and it goes through client 28.
                    builder.c("https://api.volt.io/")
                    builder.b = okHttpClient
                    builder.a(sp.h_2())
                    builder.b(tp.a_2.c())
                    return builder.d() as T
                }

                28 -> {
                    val builder = ll.v_2.a_2()
                    val unit = TimeUnit.SECONDS
                    builder.a(unit)
                    builder.b(unit)
                    builder.c(unit)
                    builder.c.add(VoltInterceptor())
                    return ll.v_2(builder) as T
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

                31 -> {
                    // This uses the saltedge Retrofit, not the main one, unlike the other
                    // two-argument classes.
                    return TransactionRequestHelper(
                        component.saltedgeRetrofitProvider.get(),
                        component.gsonProvider.get()
                    ) as T
                }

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
