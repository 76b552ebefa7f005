/*
 * Holder for one entry from the groups call, with public fields and no accessors.
 */
package jalsania.webservice.authorized.user;

public class WS_Group {

    public Long groupId;
    public String groupName;
}
