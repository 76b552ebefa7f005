/*
 * Holds one GlobalFilter as a serializable list row; toString returns that filter's title, so the
 * filter must be set before it is called.
 */
package jalsania.activities.global_filter.view_model;

import jalsania.database.entities.global_filter_preset.fields.GlobalFilter;

import java.io.Serializable;

public class GlobalFilterRow implements Serializable {

    public GlobalFilterRow(GlobalFilter filter){
        this.globalFilter = filter;
    }

    public GlobalFilter globalFilter;

    @Override
    public String toString(){
        return this.globalFilter.getTitle();
    }
}
