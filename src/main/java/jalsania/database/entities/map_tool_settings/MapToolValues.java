/*
 * Fixed choices for map settings. Zoom levels carry the float stored in current_zoom_level and map
 * types the string stored in map_type, as setDefaultValues uses them.
 */
package jalsania.database.entities.map_tool_settings;

public class MapToolValues {
    public enum ZoomLevel
    {
        Far(10.0F),
        Medium(15.0F),
        Close(18.0F);

        public float floatValue;

        ZoomLevel(float f)
        {
            floatValue = f;
        }
    }

    public enum MapType
    {
        Streets("Streets"),
        Satellite("Satellite"),
        Hybrid("Hybrid"),
        Terrain("Terrain");

        public String stringValue;

        MapType(String str)
        {
            stringValue = str;
        }

    }
}
