/*
 * Stand-in for the Places SDK's AutocompleteActivity (com.google.android.libraries.places:places; the served 6.x
 * releases no longer have the widget), declared in src/main/AndroidManifest.xml and started by
 * Autocomplete.IntentBuilder. The user types an address; the platform Geocoder turns it into a place (its first
 * address: name and LatLng, as far as the fields ask for them) that comes back with RESULT_OK for
 * Autocomplete.getPlaceFromIntent. No address found, a Geocoder error or no Geocoder: RESULT_ERROR with the Status that
 * Autocomplete.getStatusFromIntent reads. Back: RESULT_CANCELED.
 */
package com.google.android.libraries.places.widget;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;
import java.util.List;

public class AutocompleteActivity extends AppCompatActivity {

    public static final int RESULT_ERROR = RESULT_FIRST_USER + 1;

    private EditText searchEditText;
    private Button searchButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        searchEditText = new EditText(this);
        searchEditText.setHint("Search for an address");
        searchEditText.setSingleLine(true);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEditText.setOnEditorActionListener((textView, actionId, event) -> {
            search();
            return true;
        });

        searchButton = new Button(this);
        searchButton.setText("Search");
        searchButton.setOnClickListener(view -> search());

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(searchEditText, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.addView(searchButton, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(layout);
    }

    private void search() {
        String query = searchEditText.getText().toString().trim();
        if (query.isEmpty() || !searchButton.isEnabled()) {
            return;
        }
        searchButton.setEnabled(false);
        List<String> fields = getIntent().getStringArrayListExtra(Autocomplete.EXTRA_FIELDS);
        if (!Geocoder.isPresent()) {
            finishWith(statusResult(CommonStatusCodes.ERROR, "No geocoder on this device"));
            return;
        }
        Geocoder geocoder = new Geocoder(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocationName(query, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    finishWith(placeResult(query, addresses, fields));
                }

                @Override
                public void onError(String errorMessage) {
                    finishWith(statusResult(CommonStatusCodes.NETWORK_ERROR, errorMessage));
                }
            });
        } else {
            // the Geocoder may go to the network: off the main thread
            new Thread(() -> {
                Intent result;
                try {
                    result = placeResult(query, geocoder.getFromLocationName(query, 1), fields);
                } catch (IOException e) {
                    result = statusResult(CommonStatusCodes.NETWORK_ERROR, e.getMessage());
                }
                finishWith(result);
            }).start();
        }
    }

    /** The first address as a place, with the fields asked for; no address: an error status. */
    private Intent placeResult(String query, List<Address> addresses, List<String> fields) {
        if (addresses == null || addresses.isEmpty() || !addresses.get(0).hasLatitude() || !addresses.get(0).hasLongitude()) {
            return statusResult(CommonStatusCodes.ERROR, "No place found for \"" + query + "\"");
        }
        Address address = addresses.get(0);
        Intent result = new Intent();
        if (fields == null || fields.contains(Place.Field.NAME.name())) {
            result.putExtra(Autocomplete.EXTRA_NAME, address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : query);
        }
        if (fields == null || fields.contains(Place.Field.LAT_LNG.name())) {
            result.putExtra(Autocomplete.EXTRA_LAT_LNG, new LatLng(address.getLatitude(), address.getLongitude()));
        }
        return result;
    }

    private Intent statusResult(int statusCode, String message) {
        return new Intent().putExtra(Autocomplete.EXTRA_STATUS, new Status(statusCode, message));
    }

    /** The Geocoder answers off the main thread. */
    private void finishWith(Intent result) {
        runOnUiThread(() -> {
            setResult(result.hasExtra(Autocomplete.EXTRA_STATUS) ? RESULT_ERROR : RESULT_OK, result);
            finish();
        });
    }
}
