/*
 * Room type converters: Dates are stored as epoch milliseconds, SubType as its stringValue, and
 * lists of Points, Longs and Strings as Gson JSON text. Null dates map to null in both directions.
 */
package jalsania.database;

import jalsania.database.entities.geofences.Point;
import jalsania.database.entities.trackers.TrackerSubType.SubType;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Date;
import java.util.List;

public final class Converters {

    @TypeConverter
    public Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public String subTypeToString(SubType subtype) {
        // A null subtype throws a NullPointerException here.
        return subtype.stringValue;
    }

    @TypeConverter
    public SubType stringToSubType(String subtypeString) {
        // An unknown or null stored string matches no item and falls back to VEHICLE_WIRED instead
        // of failing.
        for (SubType item : SubType.values()) {
            if (item.stringValue.equals(subtypeString)) {
                return item;
            }
        }
        return SubType.VEHICLE_WIRED;
    }

    @TypeConverter
    public String pointsToString(List<Point> points) {
        // Gson writes a null list as the text "null", and fromJson turns that back into null, so
        // null lists round-trip.
        return new Gson().toJson(points);
    }

    @TypeConverter
    public List<Point> stringToPoints(String pointsJson) {
        return new Gson().fromJson(pointsJson, new TypeToken<List<Point>>() {
        }.getType());
    }

    @TypeConverter
    public String idListToString(List<Long> idList) {
        return new Gson().toJson(idList);
    }

    @TypeConverter
    public List<Long> stringToIdList(String idListString) {
        return new Gson().fromJson(idListString, new TypeToken<List<Long>>() {
        }.getType());
    }

    @TypeConverter
    public String stringListToString(List<String> stringList) {
        return new Gson().toJson(stringList);
    }

    @TypeConverter
    public List<String> listToString(String stringList) {
        // The reverse of stringListToString: parses JSON text into a List<String>.
        return new Gson().fromJson(stringList, new TypeToken<List<String>>() {
        }.getType());
    }
}
