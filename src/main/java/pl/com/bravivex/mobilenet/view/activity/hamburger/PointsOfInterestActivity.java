/*
 * Shows bank ATMs and branches on a Google map with clustered markers. onCreate turns loading on,
 * reads the bank row for code "8002" from the local database and starts an ActivityRequestTask
 * with that bank's code and public key. onPointsLoaded stores the points, records whether fine
 * location is granted, requests the map asynchronously, and sets up the location client and filter
 * switches. onMapReady then configures the location layer, asks for permission if needed and
 * builds the markers. Order matters: pointsOfInterest, hasLocationPermission and locationClient
 * must be set before onMapReady uses them, and clusterManager exists only after addMarkers runs.
 */
package pl.com.bravivex.mobilenet.view.activity.hamburger;

import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm;
import com.google.maps.android.collections.MarkerManager;

import app.task.ActivityRequestTask;

import app.transition.TransitionType;

import java.util.ArrayList;
import java.util.List;

import app.login.support.ProfileNavigator;
import app.login.support.ResourceHelper;

import activities.BaseActivity;

import pl.com.bravivex.mobilenet.client.model.domain.response.stationary_point.PointOfInterest;
import pl.com.bravivex.mobilenet.model.MapMarker;
import pl.com.bravivex.mobilenet.model.enums.PointOfInterestTypeEnum;
import pl.com.bravivex.mobilenet.model.parameter.PointsOfInterestParameters;
import pl.com.bravivex.mobilenet.persistence.database.AppDatabase;
import pl.psbank.psbankpl.R;

import app.databinding.PointsOfInterestBaseBinding;

import html.tree.MultiActionListener;

import app.db.entity.BankEntity;

import hamburger.PointOfInterestCheckListener;
import hamburger.FilterCheckDispatcher;
import hamburger.FilterPanelToggleAction;

import app.util.MapMarkerRenderer;

import app.blik.ui2.ToggleCheckListener;

import mapview.PointOfInterestInfoWindowAdapter;

import logging.Logger;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.h_2;

public class PointsOfInterestActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * Links the location permission request to its answer in onRequestPermissionsResult.
     */
    private static final int DEFAULT_REQUEST_CODE = 100;

    public PointsOfInterestBaseBinding binding;
    public GoogleMap googleMap;
    public FusedLocationProviderClient locationClient;
    public ClusterManager<MapMarker> clusterManager;
    public boolean hasLocationPermission;
    public List<PointOfInterest> pointsOfInterest;
    public Location lastLocation;
    /**
     * Filter state kept by the activity. The two true defaults match the ATM and branch switches,
     * which onPointsLoaded sets to checked.
     */
    public boolean panelExpanded = false;
    public boolean branchesEnabled = true;
    public boolean atmsEnabled = true;

    public final void onPointsLoaded(List<PointOfInterest> points) {
        pointsOfInterest = points;

        // The result is stored so onMapReady can pick its branch without checking again.
        hasLocationPermission = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.points_of_interest_map);
        mapFragment.getMapAsync(this);
        locationClient = LocationServices.getFusedLocationProviderClient(this);

        binding.atmsSwitcher.setColor(ContextCompat.getColor(this, (R.color.red_E00000)));
        binding.atmsSwitcher.setChecked(true);
        binding.branchesSwitcher.setColor(ContextCompat.getColor(this, (R.color.yellow_FC8F37)));
        binding.branchesSwitcher.setChecked(true);
        binding.satelliteSwitcher.setColor(ContextCompat.getColor(this, (R.color.green_199000)));
        binding.satelliteSwitcher.setChecked(false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_points_of_interest);
        setupToolbar();
        showBackArrow();
        ((ImageView) findViewById(R.id.bank_logo)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.activity_header)).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.activity_header)).setText(getResources().getString(R.string.hamburger_ATMs_and_branches));
        onLoadingChanged(true);
        // This row's code and public key go into the request parameters.
        BankEntity bank = AppDatabase.getInstance(this).getBankDao().get("8002");
        PointsOfInterestParameters point = PointsOfInterestParameters.builder()
                .bankCode(bank.code)
                .bankPublicKey(bank.publicKey)
                .build();
        new ActivityRequestTask(this).execute(point);
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        if (googleMap != null) {
            try {
                // With permission granted, the my-location layer and button are enabled and the
                // camera is centred on the last known location.
                if (hasLocationPermission) {
                    this.googleMap.setMyLocationEnabled(true);
                    this.googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                    centerOnUserLocation();

                    if (!hasLocationPermission) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{"android.permission.ACCESS_FINE_LOCATION"},
                                DEFAULT_REQUEST_CODE);
                    }
                } else {
                    // Without permission, the layer and button are turned off, any stored location
                    // is cleared and fine location is requested; the answer arrives in
                    // onRequestPermissionsResult.
                    this.googleMap.setMyLocationEnabled(false);
                    this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                    this.lastLocation = null;

                    if (!hasLocationPermission) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{"android.permission.ACCESS_FINE_LOCATION"},
                                DEFAULT_REQUEST_CODE);
                    }
                }
            } catch (SecurityException e) {
                // setMyLocationEnabled throws SecurityException when the permission is missing.
                // The error is only logged, and marker setup below still runs.
                Logger.error(getClass().getName(), e);
            }
        }

        // Needs pointsOfInterest, which onPointsLoaded set before it requested the map.
        addMarkers(pointsOfInterest);

        this.googleMap.getUiSettings().setZoomControlsEnabled(true);
        this.googleMap.getUiSettings().setCompassEnabled(true);
        this.googleMap.getUiSettings().setMapToolbarEnabled(false);
        // Must follow addMarkers, because that call creates a new clusterManager.
        clusterManager.getMarkerCollection().setInfoWindowAdapter(new PointOfInterestInfoWindowAdapter(this));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                 @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are ignored, and an empty result array means the request was
        // interrupted. Only the first result is read because only one permission is requested.
        if (requestCode != DEFAULT_REQUEST_CODE || grantResults.length == 0) {
            return;
        }
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            centerOnUserLocation();
        } else {
            moveCameraToPoland();
            Toast.makeText(this, getString(R.string.map_location_permission_denied_info), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Animates to a fixed centre at zoom 6 and hides the my-location button;
     * onRequestPermissionsResult uses this when permission is denied.
     */
    public final void moveCameraToPoland() {
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(
                        52.178939,
                        19.415822
                ),
                6.0F));
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
    }

    /**
     * Checks the permission again at call time because it also runs from
     * onRequestPermissionsResult. Without the grant it does nothing; the last-location task
     * completes asynchronously.
     */
    public final void centerOnUserLocation() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
            googleMap.getUiSettings().setMyLocationButtonEnabled(true);

            Task<Location> locationTask = locationClient.getLastLocation();
            // Handles the last known location once the task completes
            locationTask.addOnCompleteListener(new h_2(2, this, locationTask));
        }
    }

    /**
     * Each call creates a new ClusterManager and replaces the field. It uses a view-based
     * algorithm sized to the screen in pixels and the map's camera-idle listener to recluster. It
     * also reattaches the filter button and switch listeners, so calling it again replaces them
     * too.
     */
    public final void addMarkers(List<PointOfInterest> pointsOfInterest) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        clusterManager = new ClusterManager<MapMarker>(this, googleMap);
        clusterManager.setRenderer(new MapMarkerRenderer(this, googleMap, clusterManager));
        clusterManager.setAlgorithm(new NonHierarchicalViewBasedAlgorithm<MapMarker>(displayMetrics.widthPixels, displayMetrics.heightPixels));
        googleMap.setOnCameraIdleListener(clusterManager);
        clusterManager.getMarkerCollection().setOnInfoWindowClickListener(new MultiActionListener(this, 4));
        binding.filterImageButton.setOnClickListener(new FilterPanelToggleAction(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)));
        binding.atmsSwitcher.setOnCheckedChangeListener(new PointOfInterestCheckListener(this));
        binding.branchesSwitcher.setOnCheckedChangeListener(new ToggleCheckListener(this, 1));
        binding.satelliteSwitcher.setOnCheckedChangeListener(new FilterCheckDispatcher(this, 0));

        for (PointOfInterest pointOfInterest : pointsOfInterest) {
            // Whitespace is stripped before parsing, so " 52.1 " becomes "52.1". A value that
            // still isn't a number throws NumberFormatException and stops the loop, leaving the
            // remaining points unadded.
            double latitude = Double.parseDouble(pointOfInterest.getLatitude().replaceAll("\\s", ""));
            double longitude = Double.parseDouble(pointOfInterest.getLongitude().replaceAll("\\s", ""));
            // The marker snippet reads "street, city".
            String streetAndCity = (pointOfInterest.getStreet() + ", " + pointOfInterest.getCity());
            MapMarker pointOfInterestMarker = new MapMarker(latitude, longitude, pointOfInterest.getName(), streetAndCity, PointOfInterestTypeEnum.of(pointOfInterest.getType()));
            clusterManager.addItem(pointOfInterestMarker);
        }
    }

    /**
     * Clears the old manager's marker and cluster collections and its items before addMarkers
     * swaps in a new manager. The info window adapter is then set again on the new marker
     * collection, and cluster() draws the new items without waiting for the camera to stop.
     */
    public final void refreshMarkers(List<PointOfInterest> pointsOfInterest) {
        MarkerManager.Collection markers = clusterManager.getMarkerCollection();
        MarkerManager.Collection clusters = clusterManager.getClusterMarkerCollection();
        markers.clear();
        clusters.clear();
        clusterManager.clearItems();
        addMarkers(pointsOfInterest);
        clusterManager.getMarkerCollection().setInfoWindowAdapter(new PointOfInterestInfoWindowAdapter(this));
        clusterManager.cluster();
    }

    /**
     * Appends matching points from the full stored list, not from any filtered list, to the
     * caller's list without clearing it first. Example: if the stored types are A, B, A, filtering
     * by A adds two points.
     */
    public final void filterPointsByType(List<PointOfInterest> filteredPoints, PointOfInterestTypeEnum type) {
        for (PointOfInterest pointOfInterest : pointsOfInterest)
            if (type.equals(PointOfInterestTypeEnum.of(pointOfInterest.getType())))
                filteredPoints.add(pointOfInterest);
    }

    @Override
    public final void onBackPressed() {
        // Back and the toolbar home arrow both return to login with a TO_RIGHT transition.
        ProfileNavigator.startLoginWithTransition(getApplicationContext(), TransitionType.TO_RIGHT);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            ProfileNavigator.startLoginWithTransition(this, TransitionType.TO_RIGHT);
        }
        // Returns true for every item, consuming even items other than Home.
        return true;
    }

    @Override
    public final void onLoadingChanged(boolean loading) {
        // True shows the loading background and the progress dialog; false hides both.
        if (loading) {
            binding.loadingBackground.setVisibility(View.VISIBLE);
            showProgressDialog();
        } else {
            binding.loadingBackground.setVisibility(View.GONE);
            dismissProgressDialog();
        }
    }

}
