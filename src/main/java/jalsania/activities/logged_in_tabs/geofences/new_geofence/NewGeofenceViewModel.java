/*
 * Holds the map-drawing state while a user creates a geofence and passes the finished geofence to
 * the repository. A circle is built from two anchor points plus measurement markers and a line,
 * all kept in public fields that clearCircle takes off the map together. Polygon vertices live in
 * a plain list mirrored into LiveData, and every update re-runs a switchMap that turns the marker
 * positions into PolygonOptions filled with fenceColor. The drawing mode is kept both as a field
 * and as LiveData, and setCurrentEditingMode writes both.
 */
package jalsania.activities.logged_in_tabs.geofences.new_geofence;

import jalsania.database.entities.geofences.Geofence;
import jalsania.repositories.LinxupRepo;

import android.app.Application;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.evneza.R;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class NewGeofenceViewModel extends AndroidViewModel {
    public List<String> geofenceOptionNames = new ArrayList<>();
    public int fenceColor;
    public int fenceColorNoAlpha;
    public Circle circle;
    public LatLng circleFirstPoint;
    public LatLng circleSecondPoint;
    /**
     * Holds the "No Group" label until another group is chosen.
     */
    public String selectedGeofenceGroup = "No Group";
    public Marker firstMeasureMarker;
    public Marker secondMeasureMarker;
    public Marker measurementMidPointMarker;
    public Polyline measureLine;
    public Marker landmarkMarker;


    /**
     * Mirror of polygonMarkers; setPolygonMarkers stores the given list itself, so later appends
     * also change the caller's list.
     */
    public List<Marker> _polygonMarkers = new ArrayList<>();
    private final MutableLiveData<List<Marker>> polygonMarkers = new MutableLiveData<>();

    public List<Polyline> _polygonLines = new ArrayList<>();
    private final MutableLiveData<List<Polyline>> polygonLines = new MutableLiveData<>();

    /**
     * Each object still present is removed from the map and its field nulled, so a second call
     * does nothing. Both anchor points are reset so circle drawing restarts from no points.
     */
    public void clearCircle() {
        if (circle != null) {
            circle.remove();
            circle = null;
        }
        if (firstMeasureMarker != null) {
            firstMeasureMarker.remove();
            firstMeasureMarker = null;
        }
        if (secondMeasureMarker != null) {
            secondMeasureMarker.remove();
            secondMeasureMarker = null;
        }
        if (measureLine != null) {
            measureLine.remove();
            measureLine = null;
        }
        if (measurementMidPointMarker != null) {
            measurementMidPointMarker.remove();
            measurementMidPointMarker = null;
        }

        circleFirstPoint = null;
        circleSecondPoint = null;
    }

    /**
     * Clearing the markers first sends an empty list through the switchMap, which then builds no
     * polygon options.
     */
    public void clearPolygon() {
        setPolygonMarkers(new ArrayList<>());

        if (currentPolygon != null) {
            currentPolygon.remove();
        }
    }

    public Polygon currentPolygon;

    public LiveData<List<Marker>> getPolygonMarkers() {
        return polygonMarkers;
    }

    public void setPolygonMarkers(List<Marker> markers) {
        _polygonMarkers = markers;
        polygonMarkers.setValue(markers);
    }

    /**
     * Adds to the current list and sets that same reference again, so observers fire even though
     * the list object is unchanged; call it on the main thread, as setValue requires.
     */
    public void addPolygonMarker(Marker marker) {
        _polygonMarkers.add(marker);
        polygonMarkers.setValue(_polygonMarkers);
    }

    public LiveData<List<Polyline>> getPolygonLines() {
        return polygonLines;
    }

    public void setPolygonLines(List<Polyline> markers) {
        _polygonLines = markers;
        polygonLines.setValue(markers);
    }

    private GeofenceEditingMode _currentEditingMode = GeofenceEditingMode.circle_first_point;
    /**
     * Returns the field copy, which can be read without observing; it starts at circle_first_point
     * like the LiveData.
     */
    public GeofenceEditingMode _getCurrentEditingMode() { return _currentEditingMode; }
    private final MutableLiveData<GeofenceEditingMode> currentEditingMode = new MutableLiveData<>(GeofenceEditingMode.circle_first_point);
    public LiveData<GeofenceEditingMode> getCurrentEditingMode() {
        return currentEditingMode;
    }
    /**
     * Both copies are written together so direct reads and observers agree afterwards.
     */
    public void setCurrentEditingMode(GeofenceEditingMode mode) {
        _currentEditingMode = mode;
        currentEditingMode.setValue(mode);
    }

    public void postNewGeofence(PostNewGeofenceCallback callback, Geofence newGeofence) {
        linxupRepo.createGeofence(callback, newGeofence);
    }

    public CameraUpdate lastKnownCameraUpdate;
    public String currentGeofenceName;
    public LiveData<PolygonOptions> polygon;

    private LinxupRepo linxupRepo;
    public NewGeofenceViewModel(@NonNull Application application) {
        super(application);

        linxupRepo = LinxupRepo.getInstance(application);

        // Runs on each marker update and never before the first one, because polygonMarkers starts
        // with no value; fenceColor is read at that moment.
        polygon = Transformations.switchMap(polygonMarkers, markers -> {
            if (markers.isEmpty()) { return null; }

            // outline is only drawn while there are two points or fewer; after that the stroke is transparent
            int color = markers.size() <= 2 ? application.getColor(R.color.quick_filter_foreground_color) : Color.TRANSPARENT;

            // For example, four markers give a four-vertex polygon in list order with a
            // transparent outline, while two markers give a two-point shape with the colored
            // stroke.
            List<LatLng> latLngs = new ArrayList<>();
            for (Marker marker : markers) {
                latLngs.add(marker.getPosition());
            }

            PolygonOptions polygonOpts = new PolygonOptions()
                    .strokeColor(color)
                    .fillColor(fenceColor)
                    .strokeWidth(5f)
                    .addAll(latLngs);

            return new MutableLiveData<PolygonOptions>(polygonOpts);
        });
    }

    public void fetchGeofenceGroups(Function0<Unit> callback) {
        linxupRepo.fetchGeofenceGroups((geofenceGroups) -> {
            // Stored before callback.invoke so the callback reads the new names; returning null
            // satisfies the Kotlin Unit return type.
            geofenceOptionNames = geofenceGroups;
            callback.invoke();
            return null;
        });

    }

    /**
     * 0.1 × 1609.34 meters per mile.
     */
    public static final double TENTH_OF_A_MILE_IN_METERS = 160.934;
}
