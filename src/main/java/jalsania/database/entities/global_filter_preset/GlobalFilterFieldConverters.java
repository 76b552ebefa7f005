/*
 * Converts the preset's filter objects and lists to JSON text columns and back for Room, using one
 * shared Gson instance. Each write method has a read method that rebuilds the same type. Most
 * converters serialize the whole object. The alert-type, tracker-type and tracker-status filters
 * store only their selected options; on read, a fresh filter supplies everything else. A JSON null
 * or a null column yields null from Gson rather than an empty object.
 */
package jalsania.database.entities.global_filter_preset;

import jalsania.database.entities.global_filter_preset.fields.AlertType;
import jalsania.database.entities.global_filter_preset.fields.AlertTypeFilter;
import jalsania.database.entities.global_filter_preset.fields.GroupFilter;
import jalsania.database.entities.global_filter_preset.fields.TrackerStatusFilter;
import jalsania.database.entities.global_filter_preset.fields.TrackerTypeFilter;
import jalsania.database.entities.global_filter_preset.fields.date_filter.DateFilter;
import jalsania.database.entities.global_filter_preset.fields.date_filter.DateFilterOptions;
import jalsania.database.entities.global_filter_preset.fields.service_type_filter.ServiceType;
import jalsania.database.entities.trackers.Tracker;
import jalsania.database.entities.trackers.TrackerOption;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class GlobalFilterFieldConverters {

    /**
     * Gson keeps no state between calls, so one static instance serves every converter, static or
     * not.
     */
    private static final Gson gson = new Gson();
    /**
     * Gson needs a TypeToken to keep the generic element type past erasure; this one is shared by
     * the two String-list filter converters.
     */
    private static final Type stringTypeArray = new TypeToken<ArrayList<String>>() {
    }.getType();

    /**
     * Pairs with fromTrackerGroupToString; the element type comes from the TypeToken, so each JSON
     * object becomes a TrackerOption.
     */
    @TypeConverter
    public List<TrackerOption> fromStringToTrackerGroup(String value) {
        Type listType = new TypeToken<List<TrackerOption>>() {
        }.getType();
        return gson.fromJson(value, listType);
    }

    @TypeConverter
    public static String fromTrackerGroupToString(List<TrackerOption> value) {
        return gson.toJson(value);
    }

    @TypeConverter
    public GroupFilter fromStringToGroupFilter(String value) {
        Type listType = new TypeToken<GroupFilter>() {
        }.getType();
        return gson.fromJson(value, listType);
    }

    @TypeConverter
    public static String fromGroupFilterToString(GroupFilter globalFilterGroup) {
        return gson.toJson(globalFilterGroup);
    }


    /**
     * Only the selected list is stored, so reading builds a new AlertTypeFilter whose constructor
     * supplies the full sorted option list. For example,
     * [{"displayText":"Idle","alertCode":"IDLE"}] gives one selected option, titled "Idle".
     */
    @TypeConverter
    public AlertTypeFilter fromStringToAlertTypeFilter(String value) {
        AlertTypeFilter filter = new AlertTypeFilter();

        Type listType = new TypeToken<ArrayList<AlertType>>() {
        }.getType();
        filter.setSelectedAlertTypeOptions(gson.fromJson(value, listType));

        return filter;
    }

    /**
     * Writes only getAlertTypeSelectedOptions(), matching what fromStringToAlertTypeFilter reads
     * back.
     */
    @TypeConverter
    public static String fromAlertTypeFilterToString(AlertTypeFilter globalFilterGroup) {
        return gson.toJson(globalFilterGroup.getAlertTypeSelectedOptions());
    }


    @TypeConverter
    public DateFilter fromStringToDateFilter(String value) {
        return gson.fromJson(value, DateFilter.class);
    }


    @TypeConverter
    public static String fromDateFilterToString(DateFilter globalFilterGroup) {
        return gson.toJson(globalFilterGroup);
    }

    /**
     * Enum.valueOf needs the exact constant name; it throws IllegalArgumentException for an
     * unknown name and NullPointerException for null.
     */
    @TypeConverter
    public static DateFilterOptions.DATE_RANGE_OPTION fromStringToDATE_RANGE_OPTION(String name) {
        return DateFilterOptions.DATE_RANGE_OPTION.valueOf(name);
    }

    /**
     * Stores the constant's name(), which the method above turns back into the constant.
     */
    @TypeConverter
    public static String fromDATE_RANGE_OPTIONtoString(DateFilterOptions.DATE_RANGE_OPTION option) {
        return option.name();
    }

    /**
     * Only the base String selection is kept; for example, the default "[\"All\"]" becomes a
     * filter whose selectedOptions holds "All".
     */
    @TypeConverter
    public TrackerTypeFilter fromStringToDeviceTypeFilter(String value) {
        TrackerTypeFilter filter = new TrackerTypeFilter();
        filter.setSelectedOptions(gson.fromJson(value, stringTypeArray));
        return filter;
    }

    @TypeConverter
    public static String fromDeviceTypeFilterToString(TrackerTypeFilter globalFilterGroup) {
        return gson.toJson(globalFilterGroup.getSelectedOptions());
    }


    /**
     * Reverse of fromServiceTypeToString.
     */
    @TypeConverter
    public List<ServiceType> fromStringToServiceTypeList(String value) {
        Type listType = new TypeToken<List<ServiceType>>() {
        }.getType();
        return gson.fromJson(value, listType);
    }


    @TypeConverter
    public static String fromServiceTypeToString(List<ServiceType> serviceTypeList) {
        return gson.toJson(serviceTypeList);
    }


    /**
     * Pairs with fromTrackerFilterToString, which writes the same List<Tracker>.
     */
    @TypeConverter
    public List<Tracker> fromStringToTrackerList(String value) {
        Type listType = new TypeToken<List<Tracker>>() {
        }.getType();
        return gson.fromJson(value, listType);
    }

    /**
     * Pairs with fromStringToIntegerList.
     */
    @TypeConverter
    public static String fromIntegerListToString(List<Integer> serviceTypeList) {
        return gson.toJson(serviceTypeList);
    }

    @TypeConverter
    public List<Integer> fromStringToIntegerList(String value) {
        Type listType = new TypeToken<List<Integer>>() {
        }.getType();
        return gson.fromJson(value, listType);
    }

    @TypeConverter
    public static String fromTrackerFilterToString(List<Tracker> trackerList) {
        return gson.toJson(trackerList);
    }


    /**
     * Same scheme as the tracker-type converters: only the selected String list goes in or out.
     */
    @TypeConverter
    public TrackerStatusFilter fromStringToTrackerStatusFilter(String value) {
        TrackerStatusFilter filter = new TrackerStatusFilter();
        filter.setSelectedOptions(gson.fromJson(value, stringTypeArray));
        return filter;
    }

    @TypeConverter
    public static String fromTrackerStatusFilterToString(TrackerStatusFilter globalFilterGroup) {
        return gson.toJson(globalFilterGroup.getSelectedOptions());
    }

}
