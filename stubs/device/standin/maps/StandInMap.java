package standin.maps;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

/**
 * Stands in for the Google Maps renderer, which play-services-maps loads from the Google Play services APK (there is
 * none under Robolectric): the IGoogleMapDelegate behind a {@link GoogleMap} (whose public constructor takes one), and
 * the delegates behind its markers, circles, polygons, polylines, UI settings and projection. It draws nothing; it
 * keeps everything the app draws and sets, so that the app's own code (and a test) reads it back through the real
 * GoogleMap / Marker / Circle / Polygon / Polyline / UiSettings classes:
 * <ul>
 * <li>markers, circles, polygons, polylines: every property of their options and setters (position, icon, tag, title,
 *     snippet, visibility, z-index, points, colours, ...), removed by {@code remove()} and {@code clear()};</li>
 * <li>the camera: {@code moveCamera}/{@code animateCamera} apply the CameraUpdate at once (animations finish at
 *     once), {@code getCameraPosition} reads it; newLatLngBounds fits the bounds into the map view's size; then, as on
 *     a phone, the camera listeners hear "move started", "move" and "idle" (posted to the main looper);</li>
 * <li>map type, traffic, my-location layer, buildings, indoor, style, padding, min/max zoom, UI settings;</li>
 * <li>the listeners (marker click/drag, map click, info window close, camera move/idle, ...) and the info window
 *     adapter: a test plays the user with {@link #clickMarker}, {@link #clickMap}, {@link #dragMarker} and
 *     {@link #moveCameraByUser};</li>
 * <li>a projection (Web Mercator, north up, no tilt) over the view's size, so screen points and the visible region
 *     follow the camera.</li>
 * </ul>
 * The marker/shape delegates are AIDL interfaces with obfuscated method names (play-services-maps 18.0.2, classes say
 * "@@18.0.0"; the version is pinned in android-deps/pom.xml): the tables below map each name to what the public
 * class calls it for (read from the public classes' bytecode: Marker.getAlpha() calls zzx.zzd(), and so on).
 */
public final class StandInMap {

    // name=property: a getter; name=property!: a setter (two float arguments are kept as a float[2]); name=#action
    private static final String MARKER = "zzd=alpha zze=rotation zzf=zIndex zzh=tag zzi=position zzj=id zzk=snippet"
            + " zzl=title zzD=draggable zzE=flat zzF=infoWindowShown zzG=visible zzo=alpha! zzp=anchor! zzq=draggable!"
            + " zzr=flat! zzs=icon! zzt=infoWindowAnchor! zzu=position! zzv=rotation! zzw=snippet! zzx=tag! zzy=title!"
            + " zzz=visible! zzA=zIndex! zzg=#hashCode zzC=#equals zzn=#remove zzB=#showInfoWindow zzm=#hideInfoWindow";
    private static final String CIRCLE = "zzd=radius zze=strokeWidth zzf=zIndex zzg=fillColor zzh=strokeColor zzj=tag"
            + " zzk=center zzl=id zzm=strokePattern zzz=clickable zzA=visible zzo=center! zzp=clickable! zzq=fillColor!"
            + " zzr=radius! zzs=strokeColor! zzt=strokePattern! zzu=strokeWidth! zzv=tag! zzw=visible! zzx=zIndex!"
            + " zzi=#hashCode zzy=#equals zzn=#remove";
    private static final String POLYGON = "zzd=strokeWidth zze=zIndex zzf=fillColor zzg=strokeColor zzh=strokeJointType"
            + " zzj=tag zzk=id zzl=holes zzm=points zzn=strokePattern zzC=clickable zzD=geodesic zzE=visible"
            + " zzp=clickable! zzq=fillColor! zzr=geodesic! zzs=holes! zzt=points! zzu=strokeColor! zzv=strokeJointType!"
            + " zzw=strokePattern! zzx=strokeWidth! zzy=tag! zzz=visible! zzA=zIndex! zzi=#hashCode zzB=#equals zzo=#remove";
    private static final String POLYLINE = "zzd=width zze=zIndex zzf=color zzg=jointType zzi=tag zzj=endCap zzk=startCap"
            + " zzl=id zzm=pattern zzn=points zzC=clickable zzD=geodesic zzE=visible zzp=clickable! zzq=color! zzr=endCap!"
            + " zzs=geodesic! zzt=jointType! zzu=pattern! zzv=points! zzw=startCap! zzx=tag! zzy=visible! zzz=width!"
            + " zzA=zIndex! zzh=#hashCode zzB=#equals zzo=#remove";
    private static final Map<String, Map<String, String>> TABLES = new HashMap<>();

    static {
        TABLES.put("marker", table(MARKER));
        TABLES.put("circle", table(CIRCLE));
        TABLES.put("polygon", table(POLYGON));
        TABLES.put("polyline", table(POLYLINE));
    }

    private static final Map<GoogleMap, StandInMap> MAPS = Collections.synchronizedMap(new WeakHashMap<>());
    private static final List<StandInMap> CREATED = new CopyOnWriteArrayList<>();

    private final Context context;
    private final Supplier<View> view;
    private final GoogleMap googleMap;
    private final IGoogleMapDelegate delegate;
    private final Map<String, Object> settings = new ConcurrentHashMap<>();
    private final Map<String, Boolean> uiSettings = new ConcurrentHashMap<>();
    private final Map<String, Object> listeners = new ConcurrentHashMap<>();
    private final List<Drawn> drawn = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final IUiSettingsDelegate uiSettingsDelegate;
    private final IProjectionDelegate projectionDelegate;
    private volatile CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private int nextId;

    private StandInMap(Context context, Supplier<View> view) {
        this.context = context;
        this.view = view;
        delegate = proxy(IGoogleMapDelegate.class, (p, m, a) -> map(m, a));
        uiSettingsDelegate = proxy(IUiSettingsDelegate.class, (p, m, a) -> uiSetting(m, a));
        projectionDelegate = proxy(IProjectionDelegate.class, (p, m, a) -> projection(m, a));
        googleMap = new GoogleMap(delegate);
        settings.put("mapType", GoogleMap.MAP_TYPE_NORMAL);
        settings.put("buildingsEnabled", true);
        settings.put("indoorEnabled", true);
        settings.put("padding", new int[] {0, 0, 0, 0});
        settings.put("minZoomPreference", 2f);
        settings.put("maxZoomPreference", 21f);
    }

    /** A new map over the stand-in renderer, for a MapView or a SupportMapFragment (its view gives the map's size). */
    public static GoogleMap create(Context context, Supplier<View> view) {
        StandInMap standIn = new StandInMap(context, view);
        MAPS.put(standIn.googleMap, standIn);
        CREATED.add(standIn);
        return standIn.googleMap;
    }

    /** The stand-in behind a GoogleMap the app was handed. */
    public static StandInMap of(GoogleMap map) {
        StandInMap standIn = MAPS.get(map);
        if (standIn == null) throw new IllegalArgumentException("not a stand-in map: " + map);
        return standIn;
    }

    /** Every map handed out since the last reset, oldest first. */
    public static List<StandInMap> all() {
        return new ArrayList<>(CREATED);
    }

    /** Between tests (called by the map view/fragment shadows' resetters). */
    static void reset() {
        MAPS.clear();
        CREATED.clear();
    }

    public GoogleMap googleMap() {
        return googleMap;
    }

    /** The view that shows the map (the MapView, the SupportMapFragment's view), or null. */
    public View view() {
        return view.get();
    }

    // ---- what the app drew and set -------------------------------------------------------------------------------

    /** Something drawn on the map: a marker, circle, polygon or polyline, with all its properties. */
    public final class Drawn {
        final String kind;
        final Map<String, Object> props = new ConcurrentHashMap<>();
        Object delegate;

        Drawn(String kind) {
            this.kind = kind;
        }

        public String kind() {
            return kind;
        }

        public String id() {
            return (String) props.get("id");
        }

        /** A property by the name of its getter in the options class (position, icon, tag, zIndex, points, ...). */
        public Object get(String property) {
            return props.get(property);
        }

        /** The icon's source as the app gave it to BitmapDescriptorFactory (a Bitmap, a resource id, a hue, a path). */
        public Object icon() {
            return props.get("icon") == null ? null : ObjectWrapper.unwrap((IObjectWrapper) props.get("icon"));
        }

        /** The tag the app set, unwrapped. */
        public Object tag() {
            return props.get("tag") == null ? null : ObjectWrapper.unwrap((IObjectWrapper) props.get("tag"));
        }

        public boolean isVisible() {
            return Boolean.TRUE.equals(props.get("visible"));
        }

        public Marker marker() {
            return new Marker((com.google.android.gms.internal.maps.zzx) delegate);
        }

        public Circle circle() {
            return new Circle((com.google.android.gms.internal.maps.zzl) delegate);
        }

        public Polygon polygon() {
            return new Polygon((com.google.android.gms.internal.maps.zzaa) delegate);
        }

        public Polyline polyline() {
            return new Polyline((com.google.android.gms.internal.maps.zzad) delegate);
        }

        @Override
        public String toString() {
            return kind + props;
        }
    }

    public List<Drawn> drawn(String kind) {
        List<Drawn> list = new ArrayList<>();
        for (Drawn d : drawn) if (d.kind.equals(kind)) list.add(d);
        return list;
    }

    public List<Drawn> markers() {
        return drawn("marker");
    }

    public List<Drawn> circles() {
        return drawn("circle");
    }

    public List<Drawn> polygons() {
        return drawn("polygon");
    }

    public List<Drawn> polylines() {
        return drawn("polyline");
    }

    /** What is on the map by id (Marker.getId(), Circle.getId(), ...), or null once removed. */
    public Drawn drawn(Marker marker) {
        for (Drawn d : drawn) if (d.id().equals(marker.getId())) return d;
        return null;
    }

    public CameraPosition camera() {
        return camera;
    }

    /** A map setting by the name of its GoogleMap setter: mapType, trafficEnabled, myLocationEnabled, mapStyle, padding, ... */
    public Object setting(String name) {
        return settings.get(name);
    }

    /** A UI setting by the name of its UiSettings getter: isCompassEnabled, isRotateGesturesEnabled, ... */
    public boolean uiSetting(String name) {
        return uiSettings.getOrDefault(name.replaceFirst("^(is|set)", ""), true);
    }

    /** The listener the app set, as the map library wrapped it (null if none): OnMarkerClickListener, OnCameraIdleListener, ... */
    public Object listener(String name) {
        return listeners.get(name);
    }

    // ---- the user -----------------------------------------------------------------------------------------------

    /** The user taps a marker: the click listener decides; unless it consumed the tap, the map shows the info window and centres it. */
    public boolean clickMarker(Marker marker) throws Exception {
        Drawn d = drawn(marker);
        com.google.android.gms.maps.internal.zzat l = (com.google.android.gms.maps.internal.zzat) listeners.get("OnMarkerClickListener");
        boolean consumed = l != null && l.zzb((com.google.android.gms.internal.maps.zzx) d.delegate);
        if (!consumed) {
            showInfoWindow(d);
            changeCamera(c -> new CameraPosition((LatLng) d.props.get("position"), c.zoom, c.tilt, c.bearing), 3);
        }
        return consumed;
    }

    /** The user taps the map: an open info window closes, then the map click listener hears the point. */
    public void clickMap(LatLng point) throws Exception {
        for (Drawn d : drawn) if (Boolean.TRUE.equals(d.props.get("infoWindowShown"))) hideInfoWindow(d);
        com.google.android.gms.maps.internal.zzal l = (com.google.android.gms.maps.internal.zzal) listeners.get("OnMapClickListener");
        if (l != null) l.zzb(point);
    }

    /** The user long-presses a draggable marker and drags it to a new position. */
    public void dragMarker(Marker marker, LatLng to) throws Exception {
        Drawn d = drawn(marker);
        if (!Boolean.TRUE.equals(d.props.get("draggable"))) return;
        com.google.android.gms.maps.internal.zzav l = (com.google.android.gms.maps.internal.zzav) listeners.get("OnMarkerDragListener");
        com.google.android.gms.internal.maps.zzx m = (com.google.android.gms.internal.maps.zzx) d.delegate;
        if (l != null) l.zzd(m); // onMarkerDragStart
        // onMarkerDrag fires once here; on a phone it repeats while the finger moves.
        d.props.put("position", to);
        if (l != null) l.zzb(m); // onMarkerDrag
        if (l != null) l.zzc(m); // onMarkerDragEnd
    }

    /** The user pans/zooms the map (a gesture: REASON_GESTURE). */
    public void moveCameraByUser(CameraPosition to) {
        changeCamera(c -> to, 1);
    }

    // ---- the delegates ------------------------------------------------------------------------------------------

    private Object map(Method m, Object[] a) throws Exception {
        String name = m.getName();
        switch (name) {
            case "getCameraPosition": return camera;
            case "moveCamera": changeCamera(move(a[0]), 3); return null;
            case "animateCamera": changeCamera(move(a[0]), 3); return null;
            case "animateCameraWithCallback":
            case "animateCameraWithDurationAndCallback": {
                changeCamera(move(a[0]), 3);
                com.google.android.gms.maps.internal.zzd callback = (com.google.android.gms.maps.internal.zzd) a[a.length - 1];
                if (callback != null) mainHandler.post(() -> quietly(callback::zzc)); // CancelableCallback.onFinish
                return null;
            }
            case "stopAnimation": return null;
            case "addMarker": return add("marker", a[0]);
            case "addCircle": return add("circle", a[0]);
            case "addPolygon": return add("polygon", a[0]);
            case "addPolyline": return add("polyline", a[0]);
            case "clear": drawn.clear(); return null;
            case "getUiSettings": return uiSettingsDelegate;
            case "getProjection": return projectionDelegate;
            case "setPadding": settings.put("padding", new int[] {(int) a[0], (int) a[1], (int) a[2], (int) a[3]}); return null;
            // Always true, because the style is never parsed; a real map answers false when the
            // style has problems.
            case "setMapStyle": if (a[0] == null) settings.remove("mapStyle"); else settings.put("mapStyle", a[0]); return true;
            // Always true; a real map answers false when indoor maps are already on for another
            // map.
            case "setIndoorEnabled": settings.put("indoorEnabled", a[0]); return true;
            case "resetMinMaxZoomPreference": settings.put("minZoomPreference", 2f); settings.put("maxZoomPreference", 21f); return null;
            // Fixed 2 and 21; a real map's zoom limits vary with map type and location.
            case "getMinZoomLevel": return 2f;
            case "getMaxZoomLevel": return 21f;
            case "setInfoWindowAdapter": put(listeners, "InfoWindowAdapter", a[0]); return null;
            case "setOnMapLoadedCallback": {
                com.google.android.gms.maps.internal.zzan loaded = (com.google.android.gms.maps.internal.zzan) a[0];
                if (loaded != null) mainHandler.post(() -> quietly(loaded::zzb));
                return null;
            }
            case "useViewLifecycleWhenInFragment": return false;
            default: break;
        }
        if (name.startsWith("setOn")) { // setOnMarkerClickListener(zzat) ... keep the wrapped listener
            put(listeners, name.substring(3), a[0]);
            return null;
        }
        if (name.startsWith("set") && a != null && a.length == 1) { // setMapType, setTrafficEnabled, setMyLocationEnabled, ...
            put(settings, decapitalize(name.substring(3)), a[0]);
            return null;
        }
        if (name.startsWith("is") || name.startsWith("get")) { // isTrafficEnabled, getMapType, ...
            Object value = settings.get(decapitalize(name.substring(name.startsWith("is") ? 2 : 3)));
            return value != null ? value : defaultValue(m.getReturnType());
        }
        // snapshot(...) lands here too, so its callback is never called; a real map hands it a
        // bitmap.
        return defaultValue(m.getReturnType()); // lifecycle calls, snapshots and the like: nothing to keep
    }

    private Object uiSetting(Method m, Object[] a) {
        String name = m.getName();
        if (name.startsWith("set")) {
            if (name.equals("setAllGesturesEnabled")) {
                for (String g : new String[] {"RotateGesturesEnabled", "ScrollGesturesEnabled", "TiltGesturesEnabled", "ZoomGesturesEnabled"}) {
                    uiSettings.put(g, (Boolean) a[0]);
                }
            } else {
                uiSettings.put(name.substring(3), (Boolean) a[0]);
            }
            return null;
        }
        // Every unset setting reads true here, zoom controls included, which a real map leaves off
        // by default.
        return uiSettings.getOrDefault(name.substring(2), true); // is...Enabled: all on, as on a phone
    }

    private Object add(String kind, Object options) throws Exception {
        Drawn d = new Drawn(kind);
        for (Method getter : options.getClass().getMethods()) { // MarkerOptions.getPosition() -> "position", isVisible() -> "visible"
            String n = getter.getName();
            if (getter.getParameterCount() != 0 || Modifier.isStatic(getter.getModifiers()) || getter.getDeclaringClass() == Object.class
                    || !(n.startsWith("get") && n.length() > 3 || n.startsWith("is") && n.length() > 2)) continue;
            Object value = getter.invoke(options);
            if (value instanceof BitmapDescriptor) value = ((BitmapDescriptor) value).zza();
            if (value != null) d.props.put(decapitalize(n.substring(n.startsWith("is") ? 2 : 3)), value);
        }
        if (options.getClass().getSimpleName().equals("MarkerOptions")) {
            d.props.put("anchor", new float[] {(float) d.props.get("anchorU"), (float) d.props.get("anchorV")});
            d.props.put("infoWindowShown", false);
        }
        synchronized (this) {
            d.props.put("id", kind.charAt(0) + "" + nextId++);
        }
        Map<String, String> table = TABLES.get(kind);
        d.delegate = proxy(delegateType(kind), (p, m, a) -> shape(d, table, p, m, a));
        drawn.add(d);
        return d.delegate;
    }

    private static Class<?> delegateType(String kind) {
        switch (kind) {
            case "marker": return com.google.android.gms.internal.maps.zzx.class;
            case "circle": return com.google.android.gms.internal.maps.zzl.class;
            case "polygon": return com.google.android.gms.internal.maps.zzaa.class;
            default: return com.google.android.gms.internal.maps.zzad.class;
        }
    }

    private Object shape(Drawn d, Map<String, String> table, Object self, Method m, Object[] a) throws Exception {
        String what = table.get(m.getName());
        if (what == null) return defaultValue(m.getReturnType());
        if (what.startsWith("#")) {
            switch (what) {
                case "#hashCode": return d.id().hashCode();
                case "#equals": return self == a[0];
                case "#remove": drawn.remove(d); return null;
                case "#showInfoWindow": showInfoWindow(d); return null;
                case "#hideInfoWindow": hideInfoWindow(d); return null;
                default: return null;
            }
        }
        if (what.endsWith("!")) {
            String property = what.substring(0, what.length() - 1);
            Object value = a.length == 2 ? new float[] {(float) a[0], (float) a[1]} : a[0];
            put(d.props, property, value);
            return null;
        }
        Object value = d.props.get(what);
        return value != null ? value : defaultValue(m.getReturnType());
    }

    private void showInfoWindow(Drawn d) throws Exception {
        // Shown even for an invisible marker, whereas the real Marker.showInfoWindow shows the
        // window only if the marker is visible.
        if (!d.kind.equals("marker")) return;
        for (Drawn other : drawn) if (other != d && Boolean.TRUE.equals(other.props.get("infoWindowShown"))) hideInfoWindow(other);
        d.props.put("infoWindowShown", true);
        com.google.android.gms.maps.internal.zzi adapter = (com.google.android.gms.maps.internal.zzi) listeners.get("InfoWindowAdapter");
        if (adapter != null) { // the adapter's getInfoWindow(), else its getInfoContents(): the view the window would show
            com.google.android.gms.internal.maps.zzx m = (com.google.android.gms.internal.maps.zzx) d.delegate;
            Object window = ObjectWrapper.unwrap(adapter.zzc(m));
            if (window == null) window = ObjectWrapper.unwrap(adapter.zzb(m));
            put(d.props, "infoWindowView", window);
        }
    }

    private void hideInfoWindow(Drawn d) throws Exception {
        if (!Boolean.TRUE.equals(d.props.get("infoWindowShown"))) return;
        d.props.put("infoWindowShown", false);
        d.props.remove("infoWindowView");
        com.google.android.gms.maps.internal.zzaf l = (com.google.android.gms.maps.internal.zzaf) listeners.get("OnInfoWindowCloseListener");
        if (l != null) l.zzb((com.google.android.gms.internal.maps.zzx) d.delegate);
    }

    // ---- the camera ---------------------------------------------------------------------------------------------

    /** What a CameraUpdate does to the camera (CameraUpdateFactory's stand-in wraps one in each CameraUpdate). */
    interface CameraMove {
        CameraPosition apply(CameraPosition from, StandInMap map);
    }

    private CameraMove move(Object wrapper) {
        Object move = ObjectWrapper.unwrap((IObjectWrapper) wrapper);
        if (!(move instanceof CameraMove)) throw new IllegalArgumentException("not a stand-in CameraUpdate: " + move);
        return (CameraMove) move;
    }

    private void changeCamera(CameraMove move, int reason) {
        changeCamera(c -> move.apply(c, this), reason);
    }

    private void changeCamera(java.util.function.UnaryOperator<CameraPosition> move, int reason) {
        CameraPosition to = move.apply(camera);
        float min = (float) settings.get("minZoomPreference"), max = (float) settings.get("maxZoomPreference");
        camera = new CameraPosition(to.target, Math.max(min, Math.min(max, to.zoom)), to.tilt, to.bearing);
        mainHandler.post(() -> quietly(() -> { // as on a phone: move started, move, idle, after the call returns
            Object started = listeners.get("OnCameraMoveStartedListener");
            if (started != null) ((com.google.android.gms.maps.internal.zzv) started).zzb(reason);
            Object moved = listeners.get("OnCameraMoveListener");
            if (moved != null) ((com.google.android.gms.maps.internal.zzt) moved).zzb();
            Object changed = listeners.get("OnCameraChangeListener");
            if (changed != null) ((com.google.android.gms.maps.internal.zzn) changed).zzb(camera);
            Object idle = listeners.get("OnCameraIdleListener");
            if (idle != null) ((com.google.android.gms.maps.internal.zzp) idle).zzb();
        }));
    }

    /** The map view's size in pixels (the screen's if the view is not laid out), less the map padding. */
    int[] size() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        View v = view.get();
        int width = v != null && v.getWidth() > 0 ? v.getWidth() : metrics.widthPixels;
        int height = v != null && v.getHeight() > 0 ? v.getHeight() : metrics.heightPixels;
        int[] p = (int[]) settings.get("padding");
        return new int[] {Math.max(1, width - p[0] - p[2]), Math.max(1, height - p[1] - p[3])};
    }

    float density() {
        return context.getResources().getDisplayMetrics().density;
    }

    /** The zoom at which bounds fill width x height pixels less padding on each side (a tile is 256 dp wide). */
    float zoomToFit(LatLngBounds bounds, int width, int height, int padding) {
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        if (lngSpan < 0) lngSpan += 360;
        double lngFraction = lngSpan / 360;
        double latFraction = Math.abs(mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude));
        double w = Math.max(1, width - 2 * padding) / density(), h = Math.max(1, height - 2 * padding) / density();
        double zoom = Math.min(lngFraction == 0 ? 21 : log2(w / 256 / lngFraction), latFraction == 0 ? 21 : log2(h / 256 / latFraction));
        return (float) Math.max(2, Math.min(21, zoom));
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }

    /** Web Mercator: y as a fraction of the world's height, 0 at the equator, growing north. */
    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double latitude(double mercatorY) {
        return Math.toDegrees(2 * Math.atan(Math.exp(mercatorY * 2 * Math.PI)) - Math.PI / 2);
    }

    /** Pixels per world width at the current zoom. */
    double worldPixels() {
        return 256 * Math.pow(2, camera.zoom) * density();
    }

    private Object projection(Method m, Object[] a) {
        int[] size = size();
        CameraPosition c = camera;
        double world = worldPixels();
        switch (m.getName()) {
            case "toScreenLocation": {
                LatLng p = (LatLng) a[0];
                double x = size[0] / 2.0 + (p.longitude - c.target.longitude) / 360 * world;
                double y = size[1] / 2.0 - (mercatorY(p.latitude) - mercatorY(c.target.latitude)) * world;
                return ObjectWrapper.wrap(new Point((int) Math.round(x), (int) Math.round(y)));
            }
            case "fromScreenLocation": {
                Point p = (Point) ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                return at(p.x, p.y, size, c, world);
            }
            case "getVisibleRegion": {
                LatLng nearLeft = at(0, size[1], size, c, world), nearRight = at(size[0], size[1], size, c, world);
                LatLng farLeft = at(0, 0, size, c, world), farRight = at(size[0], 0, size, c, world);
                return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
            }
            default: return defaultValue(m.getReturnType());
        }
    }

    private static LatLng at(double x, double y, int[] size, CameraPosition c, double world) {
        double lng = c.target.longitude + (x - size[0] / 2.0) / world * 360;
        double lat = latitude(mercatorY(c.target.latitude) - (y - size[1] / 2.0) / world);
        return new LatLng(lat, ((lng + 540) % 360) - 180);
    }

    // ---- plumbing -----------------------------------------------------------------------------------------------

    private static Map<String, String> table(String spec) {
        Map<String, String> table = new HashMap<>();
        for (String entry : spec.trim().split("\\s+")) {
            String[] kv = entry.split("=");
            table.put(kv[0], kv[1]);
        }
        return table;
    }

    private static void put(Map<String, Object> map, String key, Object value) {
        if (value == null) map.remove(key);
        else map.put(key, value);
    }

    private static String decapitalize(String s) {
        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    interface Call {
        void run() throws Exception;
    }

    private static void quietly(Call call) {
        try {
            call.run();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Object defaultValue(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        return null;
    }

    /** An AIDL interface answered by a handler; asBinder/equals/hashCode/toString answered here. */
    @SuppressWarnings("unchecked")
    static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            switch (m.getName()) {
                case "asBinder": return null;
                case "hashCode": if (m.getParameterCount() == 0 && m.getDeclaringClass() == Object.class) return System.identityHashCode(p); break;
                case "equals": if (m.getDeclaringClass() == Object.class) return p == a[0]; break;
                case "toString": if (m.getDeclaringClass() == Object.class) return "StandIn" + type.getSimpleName(); break;
                default: break;
            }
            return handler.invoke(p, m, a);
        });
    }
}
