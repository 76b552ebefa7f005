package jalsania.webservice._old_services.util;

import java.util.HashMap;

/**
 * This class contains all constants used in the project.
 */
public class Constants {
    /**
     * Shown when a lookup returns nothing; compared as text, so the exact wording matters.
     */
    public static final String noDataFound = "No Data Found";
    public static final String CALAMP = "CALAMP";
    public static final String CALAMPLINXUP = "CALAMPLINXUP";
    public static final String QUECLINK = "QUECLINK";
    public static final String XIRGO = "XIRGO";
    public static final String XIRGOASSET = "XIRGOASSET";
    /**
     * 1st marker in marker options (separated by '|' with respect to 2nd maker) in google static map api request
     */
    public static final int MARKER_ADDRESS = 0;
    /**
     * 2nd marker in marker options (separated by '|' with respect to 1st maker) in google static map api request
     */
    public static final int MARKER_DRIVER = 1;
    /**
     * Used formatting lat lng values to show inside UI
     */
    public static final String DEGREE = "\u00B0";
    /**
     * Default map latitude from where the map is loaded
     */
    public static final double DEFAFULT_MAP_LATITUDE = 43.27712843173986;
    /**
     * Default map longitude from where the map is loaded
     */
    public static final double DEFAFULT_MAP_LONGITUDE = -95.22077735513449;
    /**
     * Used to move camera of map with respect to the map center
     */
    public static final double JALSANIA_OFFICE_LATITUDE = 38.6552;
    /**
     * Used to move camera of map with respect to the map center
     */
    public static final double JALSANIA_OFFICE_LONGITUDE = -90.5615;
    /**
     * For start icon on route replay
     */
    public static final float START_ICON_ANCHOR_U = 0.5f;
    /**
     * U and V are fractions of the icon's width and height, so 0.5 and 0.5 put the anchor at the
     * icon's center.
     */
    public static final float START_ICON_ANCHOR_V = 0.5f;
    /**
     * For end icon on route replay
     */
    public static final float END_ICON_ANCHOR_U = 0.5f;
    public static final float END_ICON_ANCHOR_V = 0.5f;
    /**
     * Used when map auto refresh process is needed
     */
    public static final int AUTO_REFRESH_DELAY = 60000; // in millisecond
    /**
     * Used on confirmation dialog in Route Replay
     */
    public static final String NOT_NOW = "notNow";
    public static final String SERVERUNREACHABLE = "Server is unreachable";
    /**
     * Key value used for storing data in shared preference
     */
    public static final String KEY_USERNAME = "username";
    public static final String KEY_GEOFENCE = "geofence";
    public static final String KEY_ALERTMAP = "alertmap";
    public static final String KEY_COST = "cost";
    public static final String KEY_NOTES = "notes";
    public static final String KEY_REMINDERID = "reminderId";
    public static final String KEY_DRIVERPOSITION = "driverposition";
    /**
     * The stored value is "MIN", not "MINI"; it is the key used for trackerType.MINI in hm.
     */
    public static final String MINI = "MIN"; // Mini Constant
    /**
     * BOX and ATR are the hm keys for trackerType.VEHICLE and trackerType.ASSET.
     */
    public static final String BOX = "BOX";
    public static final String ATR = "ATR";
    public static final String NA = "N/A"; // Not Available
    public static final String HISTORY_POLYLINE_COLOR = "#ff8c8cff";
    public static final float HISTORY_POLYLINE_WIDTH = 10;
    public static final String DRIVER_POSITION_EXTRA = "driverPosition";
    public static final String DRIVER_POSITIONS_EXTRA = "driverPositions";
    /**
     * Kept different from MAP_SETTINGS_REQUEST_CODE (1) so the two activity results can be told
     * apart.
     */
    public static final int SELECT_DRIVER_REQUEST_CODE = 2;
    public static final String selectedPosition = "selectedPosition";
    // For key constants
    public static final String KEY_DRIVERID = "driverID";
    public static final String KEY_FLEETID = "fleetIds";
    public static String KEY_ALERTCODES = "alertTypeCodes";
    public static String KEY_ENTITYID = "entityId";
    public static String KEY_ENTITYTYPE = "entityType";
    //Single Driver different key
    public static String KEY_DRIVERIDs = "appDriverIds";
    public static String KEY_VEHICLEIDs = "vehicleDriverIds";
    // calendar
    public static final String END_TIME_TAG = "driver_history_end_time";
    public static final String END_DATE_TAG = "driver_history_end_date";
    public static final String START_TIME_TAG = "driver_history_start_time";
    public static final String START_DATE_TAG = "driver_history_start_date";
    public static final int BOUNDS_PADDING = 50;
    public static final String OFFLINE = "Offline";
    public static final String KEY_SERVER = "server";
    public static final String KEY_AUTHTOKEN = "authToken";
    /**
     * Stores map zoom level value, when it's closer to the single location value which automatically stops clustering
     */
    public static final String ZOOMLEVEL = "zoomLevel";
    // travel direction
    public static String mTravelDisc = "disc";
    /*
    Used for Route REPLAY activity
     */
    // Constant for zoom level of Map camera
    public static final float ZOOM_LEVEL_FAR = 10f;
    public static final float ZOOM_LEVEL_MEDIUM = 15f;
    public static final float ZOOM_LEVEL_CLOSE = 18f;
    public static final int TYPE_ROUTEREPLY_DEFAULT = 1;
    // Key values for Driver position flag(Stop or Idle)
    public static final String ASSET_STOP = "asset-stop";
    public static final String VEHICLE_STOP = "vehicle-stop";
    public static final String VEHICLE_IDLE = "vehicle-idle";
    /**
     * This is the four-letter text "null", not a null reference, so it must be compared with
     * equals.
     */
    public static final String NULL = "null";
    public static final String NOTACTIVE = "Not Active";
    /**
     * Used for clustered icon click on map
     * It returns the minimum map zoom value, where the second level clusters will unable to appear
     */
    public static final float MAP_ZOOM_SINGLE_ITEM_CLUSTER = 22;
    /**
     * Used for non clustered icon click on map
     */
    public static final float MAP_ZOOM_SINGLE_ITEM_NONCLUSTER = 18;
    public static final int MAP_SETTINGS_REQUEST_CODE = 1;
    // for key constants
    public static final String KEY_NEXT_SERVICE_DATE = "nextServiceDate";
    public static final String KEY_NEXT_SERVICE_MILES = "nextServiceMiles";
    public static final String KEY_NEXT_ENGINE_HOURS = "nextEngineHours";
    public static final String KEY_NEXT_MACHINE_HOURS = "nextMachineHours";
    public static final String KEY_CURRENT_ODOMETER = "currentOdometer";
    public static final String KEY_CURRENT_ENGINE_HOUR = "currentEngineHours";
    public static final String KEY_CURRENT_MACHINE_HOUR = "currentMachineHours";
    public static final String KEY_COMPLETED_DATE = "completedDate";
    // for key constants
    public static String KEY_STARTDATE = "startDate";
    public static String KEY_ENDDATE = "endDate";
    // Used for scrolling animations triggers
    public static int ANIMATION_DURATION = 600;
    /**
     * No initializer, so FRAGMENT takes the int default of 0, which keeps it distinct from
     * ACTIVITY (1).
     */
    public static int FRAGMENT;
    public static int ACTIVITY = 1;
    // Used for activity size
    public static int TYPE_FULLSCREEN = 0;
    public static int TYPE_SEARCH = 2;
    public static int TYPE_MAP = 0;
    public static int TYPE_MAP_ACTIVITY;
    public static int TYPE_ROUTEREPLY = 1;
    public static int TYPE_BACKFULLSCREEN = 1;
    public static int TYPE_NORMAL = 3;
    public static String RouteReplayLog = "log";
    public static String RouteRelayLat = "lat";
    public static final String Lat = "Lat";
    public static final String Lng = "Lng";
    // for start date and end date
    public static final int MAX_DAYS_HISTORY = 2;
    public static int TYPE_ROUTEREPLY_ACTIVITY = 1;
    public static final String ALERT_CODE_ALL = "All";
    /**
     * Route replay modes: OVERVIEW is 0, while DEFAULT and ACTIVITY are both 1.
     */
    public static final int TYPE_ROUTEREPLY_OVERVIEW = 0;
    public static final String GA_SCREEN_NAME = "Map Home";
    public static final String SHOW_VEHICLE_NOT_ASSIGNMENT_POPUP = "showVehicleNotAssignedPopup";
    public static final String KEY_NOT_ASSIGNED_DIALOG = "not_assigned_dialog";

    /**
     * Kind of tracker, reached from a device code through hm.
     */
    public enum trackerType {
        VEHICLE,
        ASSET,
        MINI
    }

	/**
	 * Double-brace initialization creates an anonymous HashMap subclass. The reference is final,
	 * but entries can still be changed at run time. get returns null for any code other than BOX,
	 * ATR and MIN, including "MINI".
	 */
	public final static HashMap<String, trackerType> hm = new HashMap<String, trackerType>() {{
		put(BOX, trackerType.VEHICLE);
        put(ATR, trackerType.ASSET);
        put(MINI, trackerType.MINI);
    }};

    /**
     * Orientation types: PORTRAIT is 0 and LANDSCAPE is 1, while BOTTOM_FULLSCREEN reuses 2, the
     * same value as TYPE_SEARCH.
     */
    public static int TYPE_PORTRAIT = 0;

    public static int TYPE_LANDSCAPE = 1;
    public static int TYPE_BOTTOM_FULLSCREEN = 2;


    /**
     * Gets zoom level based on if the icon is clustered or non clustered
     */
    public static float getZoomLevel(boolean isClustered) {
        if(isClustered) {
            return MAP_ZOOM_SINGLE_ITEM_CLUSTER;
        }
        else {
            return MAP_ZOOM_SINGLE_ITEM_NONCLUSTER;
        }
    }
}
