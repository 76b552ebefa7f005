package jalsania.webservice._old_services.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a place-prediction response into one map per prediction, keyed by description, _id,
 * place_id and reference.
 */
public class PlaceJSONParser {

    /** Receives a JSONObject and returns a list */
    public List<HashMap<String,String>> parse(JSONObject jObject){

        JSONArray jPlaces = null;
        try {
            /** Retrieves all the elements in the 'predictions' array */
            jPlaces = jObject.getJSONArray("predictions");
        } catch (JSONException e) {
            e.printStackTrace();
            // A response without a "predictions" array gives an empty list, never null.
            return new ArrayList<HashMap<String,String>>();
        }
        /** Invoking getPlaces with the array of json object
         * where each json object represent a place
         */
        return getPlaces(jPlaces);
    }

    private List<HashMap<String, String>> getPlaces(JSONArray jPlaces){
        int placesCount = jPlaces.length();
        List<HashMap<String, String>> placesList = new ArrayList<HashMap<String,String>>();
        HashMap<String, String> place;

        /** Taking each place, parses and adds to list object */
        for(int i=0; i<placesCount;i++){
            try {
                /** Call getPlace with place JSON object to parse the place */
                place = getPlace((JSONObject)jPlaces.get(i));
                placesList.add(place);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return placesList;
    }

    /** Parsing the Place JSON object */
    private HashMap<String, String> getPlace(JSONObject jPlace){

        HashMap<String, String> place = new HashMap<String, String>();
        String description ="";
        String placeId = "";
        String reference = "";
        String id = "";

        // All four keys are read before any is stored, so one missing key leaves the map empty
        // rather than partly filled; that empty map is still added to the list.
        try {
            description = jPlace.getString("description");
            id = jPlace.getString("id");
            placeId = jPlace.getString("place_id");
            reference = jPlace.getString("reference");

            place.put("description", description);
            // The JSON "id" field is stored under the key "_id".
            place.put("_id",id);
            place.put("place_id",placeId);
            place.put("reference",reference);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return place;
    }
}
