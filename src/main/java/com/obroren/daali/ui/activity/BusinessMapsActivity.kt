/*
 * Shows partners as map markers and in a horizontal list, and lets the user narrow them by name.
 * The map arrives asynchronously. Once it does, the user's position comes from the fused last
 * location if a location permission is granted, or else from the saved last location, and partners
 * around it are requested. Full loads and name searches both go through the presenter's
 * userDataSource. Results return through showBusinesses, which redraws the markers and refills the
 * list the adapter reads, and through showPartnerNames, which fills the search suggestions.
 */
package com.obroren.daali.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.callbacks2.ClickDispatcher4
import app.callbacks2.EditorActionListener
import app.callbacks2.ItemClickListener
import app.callbacks2.LocationTaskListener
import app.callbacks2.ViewClickListener
import app.common.showSessionExpired
import app.di.ActivityComponentBase
import app.presenter.PartnerMapLambda
import app.presenter.PartnerMapLoader
import app.presenter.RewardedAdFragment
import app.ui.adapter.BusinessAdapter
import app.util.AppUtils
import app.util.NetworkUtils
import app.view.PartnerView
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.Task
import com.obroren.daali.R
import com.obroren.daali.databinding.ActivityBusinessMapsBinding
import com.obroren.daali.jsonPojo.business.BusinessCampaignItem
import com.obroren.daali.model.BusinessModel
import prefs.AppPrefs

/**
 * Partners on a map around the user (job 19), opened by MainActivity.openBusinessMaps(): GET
 * Partner/map and Partner/name_list, a name search (keyboard or suggestion) and a marker tap that
 * opens the business.
 */
class BusinessMapsActivity : BaseActivity(), PartnerView {
    lateinit var repositoryPresenter2: RewardedAdFragment
    lateinit var businessAdapter: BusinessAdapter
    lateinit var binding: ActivityBusinessMapsBinding
    /**
     * Assigned only in the getMapAsync callback, and showBusinesses uses it. Loads start from
     * locateUser inside that callback, so the map is set before the first results can arrive.
     */
    lateinit var map: GoogleMap

    /**
     * Null until a position is known. Loads and searches then fall back to latitude 0.0 and
     * longitude 0.0.
     */
    var currentLatLng: LatLng? = null

    /** A name search is shown (the clear button goes back to all partners). */
    var isFiltering = false

    /** The current search came from the keyboard's search action. */
    var searchFromKeyboard = false

    /**
     * The list handed to the adapter in onCreate. showBusinesses clears and refills this same
     * instance, then notifies the adapter.
     */
    private val businesses = ArrayList<Any>()
    /**
     * Makes repeated inject calls do nothing after the first, so the component injects this
     * activity once.
     */
    private var injected = false

    init {
        // The context-available listener fires during super.onCreate. That means the injected
        // presenter and adapter are set by the time onCreate wires the list.
        addOnContextAvailableListener { inject() }
    }

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as ActivityComponentBase).injectBusinessMapsActivity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBusinessMapsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        businessAdapter.items = businesses
        businessAdapter.callback = this
        binding.rvBusinessList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvBusinessList.adapter = businessAdapter
        binding.btnBack.setOnClickListener(ViewClickListener(1, this))
        binding.btnClear.setOnClickListener(ClickDispatcher4(1, this))
        binding.txtSearch.setOnEditorActionListener(EditorActionListener(0, this))
        binding.txtSearch.onItemClickListener = ItemClickListener(this)
        (supportFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment).getMapAsync { googleMap ->
            map = googleMap
            // A marker without a String tag is ignored. showBusinesses tags each marker with its
            // business id, which opens that business's details.
            map.setOnInfoWindowClickListener { marker ->
                val businessId = marker.tag as? String ?: return@setOnInfoWindowClickListener
                startActivity(BusinessDetailsActivity.IntentFactory.createIntent(this, businessId, true, false))
            }
            locateUser()
        }
    }

    /** Centres on the last fused location (LocationTaskListener(0) then calls refreshMarkers). */
    private fun locateUser() {
        // Either fine or coarse permission is enough to ask for the last fused location. Without
        // both, the saved location stands in.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            @Suppress("UNCHECKED_CAST")
            (LocationServices.getFusedLocationProviderClient(this).lastLocation as Task<Any>)
                .addOnCompleteListener(LocationTaskListener(this, 0))
        } else {
            val location = AppPrefs.getLastLocation(this)
            // On this path there is no asynchronous fix to wait for, so the saved position is used
            // and partners load at once.
            currentLatLng = LatLng(location.latitude, location.longitude)
            refreshMarkers()
        }
    }

    /** Loads all partners around the current position, with the names for the search box. */
    fun refreshMarkers() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            NetworkUtils.showNoInternetDialog(this)
            return
        }
        // For example, before any location is known, the request goes out with latitude 0.0 and
        // longitude 0.0.
        val position = currentLatLng ?: LatLng(0.0, 0.0)
        val token = AppUtils.getAccessToken(this)
        setLoading(true)
        // The loader gets an empty search string, while searchLocation passes the typed name and
        // uses a different loader class.
        repositoryPresenter2.userDataSource.queryUserName {
            PartnerMapLambda(repositoryPresenter2, "", position.latitude, position.longitude, token).invoke(it)
        }
    }

    /** Searches the partners by the name in the search box. */
    fun searchLocation() {
        val search = binding.txtSearch.text.toString()
        // Cleared before the empty check, so even an empty box ends the keyboard-search state
        // without sending a request.
        searchFromKeyboard = false
        if (search.isEmpty()) return
        if (!NetworkUtils.isNetworkAvailable(this)) {
            NetworkUtils.showNoInternetDialog(this)
            return
        }
        // Set only once a request will actually be sent, after both the empty check and the
        // network check pass.
        isFiltering = true
        val position = currentLatLng ?: LatLng(0.0, 0.0)
        setLoading(true)
        repositoryPresenter2.userDataSource.queryUserName(
            PartnerMapLoader(repositoryPresenter2, search, position.latitude, position.longitude, AppUtils.getAccessToken(this))
        )
    }

    /**
     * Drops the name filter by reloading every partner around the current position.
     */
    fun resetSearch() {
        refreshMarkers()
    }

    override fun setLoading(loading: Boolean) {
        if (loading) progressDialog.show() else progressDialog.dismiss()
    }

    /**
     * This screen ignores refresh-state callbacks; loading is shown only through the dialog.
     */
    override fun setRefreshing(refreshing: Boolean) {
    }

    override fun onSessionExpired() {
        repositoryPresenter2.reset()
        showSessionExpired(this)
    }

    override fun showBusinesses(businesses: List<BusinessModel>) {
        // Old markers are removed first, so a search result replaces the full set instead of
        // adding to it.
        map.clear()
        businesses.forEach {
            // addMarker can return null, and then no tag is set; otherwise the tag is what the
            // info-window listener reads.
            map.addMarker(MarkerOptions().position(LatLng(it.latitude, it.longitude)).title(it.name))?.tag = it.businessId
        }
        this.businesses.clear()
        this.businesses.addAll(businesses)
        businessAdapter.notifyDataSetChanged()
    }

    override fun showPartnerNames(partners: List<BusinessCampaignItem>) {
        // The suggestion adapter holds only names, so a picked suggestion carries no business id.
        binding.txtSearch.setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, partners.map { it.name }))
    }
}
