/*
 * Holds one set of map display preferences as a Room row in map_tool_settings. The constructor
 * fills it with defaults, so a new object starts from known values, and a row read back then
 * overwrites them column by column.
 */
package jalsania.database.entities.map_tool_settings;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "map_tool_settings")
public class MapToolSettings
{
	@PrimaryKey(autoGenerate = true)
	public int id;

	@ColumnInfo(name = "map_type")
	public String mapType;

	@ColumnInfo(name = "current_zoom_level")
	public float currentZoomLevel;

	@ColumnInfo(name = "show_traffic")
	public Boolean showTraffic;

	@ColumnInfo(name = "show_clustering")
	public Boolean showClustering;

	@ColumnInfo(name = "tracker_label")
	public String trackerLabelOption;


	public enum TRACKER_OPTIONS
	{
		Name("Name"), Time("Time"), None("None");

		public String option;

		TRACKER_OPTIONS(String option)
		{
			this.option = option;
		}
	}

	/**
	 * Defaults come from the MapToolValues enums: the Streets map type, the Far zoom of 10.0,
	 * traffic off, clustering on and the Name tracker label.
	 */
	public void setDefaultValues()
	{
		mapType = MapToolValues.MapType.Streets.stringValue;
		currentZoomLevel = MapToolValues.ZoomLevel.Far.floatValue;

		showTraffic = false;
		showClustering = true;

		trackerLabelOption = TRACKER_OPTIONS.Name.option;
	}

	public MapToolSettings()
	{
		setDefaultValues();
	}
}
