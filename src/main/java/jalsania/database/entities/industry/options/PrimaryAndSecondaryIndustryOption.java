/*
 * Read model that holds a primary industry's columns, embedded as its fields, together with every
 * secondary row whose primaryId equals its id.
 */
package jalsania.database.entities.industry.options;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class PrimaryAndSecondaryIndustryOption {
    @Embedded
    public PrimaryIndustry primaryIndustry;

    @Relation(parentColumn = "id", entityColumn = "primaryId", entity = SecondaryIndustry.class)
    public List<SecondaryIndustry> secondaryIndustries;
}
