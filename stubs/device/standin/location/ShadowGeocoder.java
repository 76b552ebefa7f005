package standin.location;

import android.location.Address;
import android.location.Geocoder;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the platform geocoder's network service (Robolectric's own ShadowGeocoder finds no address unless a
 * test hands it a list). This one knows a small address book: the street addresses of the backend stand-in's seed
 * (stubs/backend seed.json: the trips' start and end addresses at their first and last points, the alerts' addresses
 * at their positions), read once from the test classpath.
 * <ul>
 * <li>getFromLocationName: the addresses holding every word of the query (case and punctuation aside; ZIP codes and
 *     the country are not in the book, so they are not needed), within the bounds when given;</li>
 * <li>getFromLocation: the addresses within 2 km, nearest first.</li>
 * </ul>
 * The listener forms answer at once. AutocompleteActivity (stubs/libs, the Places widget's stand-in) searches through it.
 */
@Implements(Geocoder.class)
public class ShadowGeocoder {
    private static final double NEARBY_METERS = 2000;
    private static final Set<String> NOT_NEEDED = new HashSet<>(Arrays.asList("usa", "us", "united", "states", "america"));
    private static List<Address> book;

    @Implementation
    protected static boolean isPresent() {
        // Fixed true; the platform answers whether a geocoder implementation is present.
        return true;
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        return byName(locationName, maxResults, null);
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults, double lowerLeftLatitude,
            double lowerLeftLongitude, double upperRightLatitude, double upperRightLongitude) {
        // Bounds are not range-checked here, unlike the platform, which throws
        // IllegalArgumentException for latitudes past ±90 or longitudes past ±180.
        return byName(locationName, maxResults, new double[] {lowerLeftLatitude, lowerLeftLongitude, upperRightLatitude, upperRightLongitude});
    }

    @Implementation
    protected void getFromLocationName(String locationName, int maxResults, Geocoder.GeocodeListener listener) {
        listener.onGeocode(byName(locationName, maxResults, null));
    }

    @Implementation
    protected void getFromLocationName(String locationName, int maxResults, double lowerLeftLatitude, double lowerLeftLongitude,
            double upperRightLatitude, double upperRightLongitude, Geocoder.GeocodeListener listener) {
        listener.onGeocode(getFromLocationName(locationName, maxResults, lowerLeftLatitude, lowerLeftLongitude, upperRightLatitude, upperRightLongitude));
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // No range check here; the platform throws IllegalArgumentException for a latitude past
        // ±90 or a longitude past ±180.
        List<Address> near = new ArrayList<>();
        for (Address a : book()) if (meters(a, latitude, longitude) <= NEARBY_METERS) near.add(a);
        near.sort(Comparator.comparingDouble(a -> meters(a, latitude, longitude)));
        return new ArrayList<>(near.subList(0, Math.min(maxResults, near.size())));
    }

    @Implementation
    protected void getFromLocation(double latitude, double longitude, int maxResults, Geocoder.GeocodeListener listener) {
        listener.onGeocode(getFromLocation(latitude, longitude, maxResults));
    }

    private static List<Address> byName(String query, int maxResults, double[] bounds) {
        if (query == null) throw new IllegalArgumentException("locationName == null");
        List<String> wanted = new ArrayList<>();
        for (String w : words(query)) if (!w.matches("\\d{5}") && !NOT_NEEDED.contains(w)) wanted.add(w);
        List<Address> found = new ArrayList<>();
        for (Address a : book()) {
            if (wanted.isEmpty() || !words(a.getAddressLine(0)).containsAll(wanted)) continue;
            if (bounds != null && (bounds[0] != 0 || bounds[2] != 0) && (a.getLatitude() < bounds[0] || a.getLatitude() > bounds[2]
                    || a.getLongitude() < bounds[1] || a.getLongitude() > bounds[3])) continue;
            if (found.size() < maxResults) found.add(a);
        }
        return found;
    }

    private static List<String> words(String s) {
        List<String> words = new ArrayList<>();
        for (String w : s.toLowerCase(Locale.US).split("[^a-z0-9]+")) if (!w.isEmpty()) words.add(w);
        return words;
    }

    private static double meters(Address a, double latitude, double longitude) {
        double dLat = Math.toRadians(a.getLatitude() - latitude), dLng = Math.toRadians(a.getLongitude() - longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(a.getLatitude())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** The seed's street addresses, each at its first position in the seed. */
    static synchronized List<Address> book() {
        if (book != null) return book;
        Map<String, double[]> places = new LinkedHashMap<>();
        try (InputStream in = ShadowGeocoder.class.getClassLoader().getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json (stubs/backend) is not on the classpath");
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement e : seed.getAsJsonArray("trips")) {
                JsonObject trip = e.getAsJsonObject();
                JsonArray points = trip.getAsJsonArray("points");
                place(places, trip.get("startAddress"), points.get(0).getAsJsonArray());
                place(places, trip.get("endAddress"), points.get(points.size() - 1).getAsJsonArray());
            }
            for (JsonElement e : seed.getAsJsonArray("alerts")) {
                JsonObject alert = e.getAsJsonObject();
                JsonArray at = new JsonArray();
                at.add(alert.get("latitude"));
                at.add(alert.get("longitude"));
                place(places, alert.get("address"), at);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        List<Address> addresses = new ArrayList<>();
        for (Map.Entry<String, double[]> p : places.entrySet()) addresses.add(address(p.getKey(), p.getValue()));
        book = addresses;
        return book;
    }

    private static void place(Map<String, double[]> places, JsonElement line, JsonArray latLng) {
        if (line == null || line.isJsonNull() || !line.getAsString().matches("\\d+ .*")) return; // street addresses only
        places.putIfAbsent(line.getAsString(), new double[] {latLng.get(0).getAsDouble(), latLng.get(1).getAsDouble()});
    }

    /** "4400 Lindell Blvd, St. Louis, MO" at a point, split as the platform geocoder would. */
    private static Address address(String line, double[] latLng) {
        String[] parts = line.split(",\\s*");
        Address a = new Address(Locale.US);
        a.setAddressLine(0, line);
        a.setFeatureName(parts[0].split(" ", 2)[0]);
        a.setSubThoroughfare(parts[0].split(" ", 2)[0]);
        a.setThoroughfare(parts[0].split(" ", 2)[1]);
        if (parts.length > 1) a.setLocality(parts[1]);
        if (parts.length > 2) a.setAdminArea(parts[2]);
        a.setCountryCode("US");
        a.setCountryName("United States");
        a.setLatitude(latLng[0]);
        a.setLongitude(latLng[1]);
        return a;
    }
}
