/*
 * Gson model of the choices for a message's recipients: a statusCode and a Data object holding two
 * lists, persons and groups. Person and Group are the nested entry types, each an id paired with a
 * display name. Everything is read-only after parsing.
 */
package jalsania.webservice._old_services.models.Messaging;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The response of message/getMessageRecipients: {statusCode, data: {persons: [...], groups: [...]}}.
 */
public class MessageDataModel {

    @SerializedName("statusCode")
    @Expose
    private String statusCode;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatusCode() {
        return statusCode;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("persons")
        @Expose
        private ArrayList<Person> persons = null;
        @SerializedName("groups")
        @Expose
        private ArrayList<Group> groups = null;

        public ArrayList<Person> getPersons() {
            return persons;
        }

        public ArrayList<Group> getGroups() {
            return groups;
        }
    }

    /** A person a message can be sent to. */
    public static class Person {
        @SerializedName("personId")
        @Expose
        private Long personId;
        @SerializedName("name")
        @Expose
        private String name;

        public Long getPersonId() {
            return personId;
        }

        public String getName() {
            return name;
        }
    }

    /** A group (fleet) whose people a message can be sent to. */
    public static class Group {
        @SerializedName("groupId")
        @Expose
        private Long groupId;
        @SerializedName("groupName")
        @Expose
        private String groupName;

        public Long getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }
    }
}
