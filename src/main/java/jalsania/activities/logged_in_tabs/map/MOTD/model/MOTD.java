/*
 * Wraps a single MOTDdata record in its data field and holds nothing else.
 */
package jalsania.activities.logged_in_tabs.map.MOTD.model;

public class MOTD {


    public MOTDdata data;
}
