/*
 * Enum of 51 postal codes used as constant names, each holding its full name; getState turns free
 * text into a constant by scanning values() in declaration order.
 */
package jalsania.webservice._old_services.util;

/**
 * The US states (and DC) by their postal codes, with their full names.
 */
public enum UsaState {
    /**
     * This order is alphabetical by full name, and values() and ordinal() follow it, so DC sits
     * between Delaware and Florida.
     */
    AL("Alabama"),
    AK("Alaska"),
    AZ("Arizona"),
    AR("Arkansas"),
    CA("California"),
    CO("Colorado"),
    CT("Connecticut"),
    DE("Delaware"),
    DC("District of Columbia"),
    FL("Florida"),
    GA("Georgia"),
    HI("Hawaii"),
    ID("Idaho"),
    IL("Illinois"),
    IN("Indiana"),
    IA("Iowa"),
    KS("Kansas"),
    KY("Kentucky"),
    LA("Louisiana"),
    ME("Maine"),
    MD("Maryland"),
    MA("Massachusetts"),
    MI("Michigan"),
    MN("Minnesota"),
    MS("Mississippi"),
    MO("Missouri"),
    MT("Montana"),
    NE("Nebraska"),
    NV("Nevada"),
    NH("New Hampshire"),
    NJ("New Jersey"),
    NM("New Mexico"),
    NY("New York"),
    NC("North Carolina"),
    ND("North Dakota"),
    OH("Ohio"),
    OK("Oklahoma"),
    OR("Oregon"),
    PA("Pennsylvania"),
    RI("Rhode Island"),
    SC("South Carolina"),
    SD("South Dakota"),
    TN("Tennessee"),
    TX("Texas"),
    UT("Utah"),
    VT("Vermont"),
    VA("Virginia"),
    WA("Washington"),
    WV("West Virginia"),
    WI("Wisconsin"),
    WY("Wyoming");

    private final String fullName;

    UsaState(String fullName) {
        this.fullName = fullName;
    }

    /**
     * The state named by its full name ("Texas") or its postal code ("TX"), ignoring case; null when none is.
     */
    public static UsaState getState(String nameOrCode) {
        if (nameOrCode == null) {
            return null;
        }
        // Trimming lets " tx " match; a blank string matches nothing and yields null.
        String value = nameOrCode.trim();
        for (UsaState state : values()) {
            // Each entry is tried by full name and by code, so "Texas", "TEXAS" and "tx" all give
            // TX; no full name is two letters long, so the two tests cannot pick different
            // entries.
            if (state.fullName.equalsIgnoreCase(value) || state.name().equalsIgnoreCase(value)) {
                return state;
            }
        }
        return null;
    }
}
