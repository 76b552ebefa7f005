/*
 * Loads geofence summaries from LinxupRepo one page at a time and turns each page into adapter
 * rows, putting a group-name string as a header row before each group's geofences. refresh clears
 * the adapter and starts again at page 0. fetchPageOfGeofenceSummaries requests the current page,
 * then fills or extends the adapter, and moves to the next page only when the fetch succeeds.
 * setAdapter must run before refresh or any fetch, because both use the adapter.
 * currentlySelectedTabIndex is kept here so the host screen can restore its tab after a
 * configuration change.
 */
package jalsania.activities.logged_in_tabs.geofences;

import jalsania.repositories.LinxupRepo;
import jalsania.webservice.authorized.geofences.model.GeofenceSummary;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class GeofenceTabViewModel extends AndroidViewModel {

    private final LinxupRepo linxupRepo;
    public int currentlySelectedTabIndex = 0;
    /**
     * Zero-based page index sent to the repository. A failed fetch leaves it unchanged, so a retry
     * asks for the same page again.
     */
    private int geofencesPage = 0;
    private GeofenceAdapter adapter;

    public GeofenceTabViewModel(@NonNull Application application) {
        super(application);
        linxupRepo = LinxupRepo.getInstance(application);
    }

    public GeofenceAdapter getGeofenceAdapter() {
        return adapter;
    }

    public void setAdapter(Function1<GeofenceSummary, Unit> onItemSelectedListener, View.OnClickListener onRetrySelectedView) {
        adapter = new GeofenceAdapter(onItemSelectedListener, onRetrySelectedView);
    }

    public void refresh(Function1<Boolean, Unit> doneFetching, Function0<Unit> failedFetch) {
        adapter.reset();
        geofencesPage = 0;
        fetchPageOfGeofenceSummaries(doneFetching, failedFetch);
    }

    public void fetchPageOfGeofenceSummaries(@NonNull Function1<Boolean, Unit> doneFetching, @NonNull Function0<Unit> failedFetch) {
        adapter.hideRetryRowAndShowLoadingRow();
        linxupRepo.fetchPageOfGeofenceSummaries(geofencesPage, geofenceSummaries -> {
            // A null list means the fetch failed. The listener gets false so it stops loading
            // more, and the retry row replaces the loading row.
            if (geofenceSummaries == null) {
                doneFetching.invoke(false);
                failedFetch.invoke();
                adapter.hideLoadingRowAndShowRetryRow();
                return null;
            }
            // Passing the adapter's last section lets a group that spans two pages carry on
            // without a second header.
            List<Object> geofenceListWithInsertedHeaderRows = createGeofenceAndGroupModel(geofenceSummaries, adapter.getLastSection());
            // Page 0 replaces every row, as it does after refresh. Later pages append.
            if (geofencesPage == 0) {
                adapter.setRows(geofenceListWithInsertedHeaderRows);
            } else if (geofencesPage > 0) {
                adapter.addRows(geofenceListWithInsertedHeaderRows);
            }
            // A full page of 50 means more pages may follow
            boolean doneWithEntireList = geofenceSummaries.size() == 50;
            // Incremented after the rows are added, so the next scroll-triggered fetch requests
            // the following page.
            geofencesPage++;
            // A page of 50 passes true. A page of 37, say, passes false, and the scroll listener
            // stops asking for more.
            doneFetching.invoke(doneWithEntireList);
            return null;
        });
    }


    /**
     * Returns one list of Object that mixes String headers and GeofenceSummary rows, with groups
     * in TreeMap key order. For example, a page with group B holding zeta and Alpha, group A
     * holding mid, and lastSection "A" gives mid, "B", Alpha, zeta.
     */
    private List<Object> createGeofenceAndGroupModel(List<GeofenceSummary> geofenceSummaries, String lastSection) {
        if (geofenceSummaries.isEmpty()) {
            return new ArrayList<>();
        }


        // Group geofences by its group, sorted by group. Then within each group, sort geofences by name.
        SortedMap<String, List<GeofenceSummary>> groupToGeofenceSortedMap = new TreeMap<>();

        for (GeofenceSummary geofenceSummary : geofenceSummaries) {
            List<GeofenceSummary> geofencesOfGroup = groupToGeofenceSortedMap.get(geofenceSummary.getFenceGroup());

            if (geofencesOfGroup != null) {
                geofencesOfGroup.add(geofenceSummary);
            } else {
                groupToGeofenceSortedMap.put(geofenceSummary.getFenceGroup(), new ArrayList<>(Collections.singletonList(geofenceSummary)));
            }
        }

        groupToGeofenceSortedMap.forEach((group, geofences) -> {
            // requireNonNull throws if a name is null. Lowercasing makes "apple" sort before
            // "Banana".
            geofences.sort(Comparator.comparing(geofence -> Objects.requireNonNull(geofence.getName()).toLowerCase()));
        });

        List<Object> geofencesWithHeaders = new ArrayList<>();
        groupToGeofenceSortedMap.forEach((group, geofences) -> {
            // Only the group equal to lastSection loses its header, and that can only be the first
            // group on the page that continues it.
            if (!group.equals(lastSection)) {
                geofencesWithHeaders.add(group);
            }
            geofencesWithHeaders.addAll(geofences);

        });

        return geofencesWithHeaders;
    }
}
