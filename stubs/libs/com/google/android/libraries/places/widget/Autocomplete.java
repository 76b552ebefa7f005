/*
 * Stand-in for the Places SDK's Autocomplete (com.google.android.libraries.places:places; the served 6.x releases no
 * longer have widget.Autocomplete). IntentBuilder(mode, fields).build(context) starts the stand-in
 * AutocompleteActivity (declared in src/main/AndroidManifest.xml) for the given fields; getPlaceFromIntent reads the
 * place it returns with RESULT_OK, getStatusFromIntent the status it returns with AutocompleteActivity.RESULT_ERROR.
 */
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {

    static final String EXTRA_FIELDS = "places_fields";
    static final String EXTRA_NAME = "places_name";
    static final String EXTRA_LAT_LNG = "places_lat_lng";
    static final String EXTRA_STATUS = "places_status";

    private Autocomplete() {
    }

    public static class IntentBuilder {

        private final List<Place.Field> fields;

        /**
         * The mode is ignored here; in the Places SDK it picks overlay or full-screen display.
         */
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.fields = fields;
        }

        public Intent build(Context context) {
            ArrayList<String> fieldNames = new ArrayList<>();
            for (Place.Field field : fields) {
                fieldNames.add(field.name());
            }
            return new Intent(context, AutocompleteActivity.class).putStringArrayListExtra(EXTRA_FIELDS, fieldNames);
        }
    }

    public static Place getPlaceFromIntent(Intent intent) {
        return new Place(intent.getStringExtra(EXTRA_NAME), intent.getParcelableExtra(EXTRA_LAT_LNG));
    }

    public static Status getStatusFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_STATUS);
    }
}
