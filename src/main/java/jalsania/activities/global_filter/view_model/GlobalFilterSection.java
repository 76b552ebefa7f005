/*
 * Groups GlobalFilterRow items under a title and keyIndex; rows start empty, and isBlankCell marks
 * a filler section that carries no rows.
 */
package jalsania.activities.global_filter.view_model;

import java.util.ArrayList;

public class GlobalFilterSection {

    public GlobalFilterSection(Integer keyIndex, String title){
        this.keyIndex = keyIndex;
        this.title = title;
    }

    public Integer keyIndex;
    public String title;
    public ArrayList<GlobalFilterRow> rows = new ArrayList<>();
    public boolean isBlankCell = false;

    @Override
    public String toString(){
        return this.title;
    }
}
