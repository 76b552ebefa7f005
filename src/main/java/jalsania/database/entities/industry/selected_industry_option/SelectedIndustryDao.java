/*
 * Keeps the chosen industry option in the selected_industry_option table. updateSelectedOption
 * replaces whatever is stored with one option, and both getters read only the first row, one as
 * observable LiveData and one as a direct blocking call.
 */
package jalsania.database.entities.industry.selected_industry_option;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public abstract class SelectedIndustryDao {

    /**
     * Deletes every row before inserting, so the table ends up with a single row even when the new
     * option has a different id from the old one.
     */
    public void updateSelectedOption(SelectedIndustryOption option){
        _clearTable();
        _insert(option);
    }

    @Query("SELECT * FROM selected_industry_option LIMIT 1")
    public abstract LiveData<SelectedIndustryOption> getSelectedIndustryOption();

    @Query("SELECT * FROM selected_industry_option LIMIT 1")
    public abstract SelectedIndustryOption sync_getSelectedIndustryOption();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void _insert(SelectedIndustryOption selectedIndustryOption);

    @Query("delete from selected_industry_option")
    abstract void _clearTable();
}
