/*
 * Acts as the Room data-access object for the industry tree. Its one public insert takes primary
 * industries with their nested secondaries, links each secondary to its parent's id, and then
 * writes both tables with replace-on-conflict. The query returns every primary row with its
 * secondaries as observable LiveData.
 */
package jalsania.database.entities.industry.options;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.ArrayList;
import java.util.List;

@Dao
public abstract class IndustryDao {
    /**
     * The parent id on each secondary is stamped here from its primary, so a primary with a null
     * id gives its children a null parent. Each primary's getSecondaryIndustries() must return a
     * list rather than null, since it is iterated directly.
     */
    public void insert(List<PrimaryIndustry> primaryIndustries) {
        List<SecondaryIndustry> secondaryIndustries = new ArrayList<>();

        for (PrimaryIndustry primaryIndustry : primaryIndustries) {
            for (SecondaryIndustry secondaryIndustry : primaryIndustry.getSecondaryIndustries()) {
                secondaryIndustry.setPrimaryId(primaryIndustry.getId());
                secondaryIndustries.add(secondaryIndustry);
            }
        }

        // Primaries are written before secondaries. An empty list skips its insert call entirely,
        // so an empty input touches neither table.
        if (!primaryIndustries.isEmpty()) {
            _insertPrimaries(primaryIndustries);
        }
        if (!secondaryIndustries.isEmpty()) {
            _insertSecondaries(secondaryIndustries);
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void _insertPrimaries(List<PrimaryIndustry> primaryIndustries);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void _insertSecondaries(List<SecondaryIndustry> secondaryIndustries);

    /**
     * Marked as a transaction so that the primary query and the follow-up secondary lookup read
     * one consistent state of both tables.
     */
    @Transaction
    @Query("SELECT * FROM primary_industry")
    public abstract LiveData<List<PrimaryAndSecondaryIndustryOption>> getIndustryOptions();
}
