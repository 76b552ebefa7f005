/*
 * Maps enum constants to the string names used for analytics events and their parameters, and each
 * constant keeps its string in a public key field set by its constructor.
 */
package jalsania.google_analytics;

public class JalsaniaGAKeys {

    public enum EventNameType {
        appAnalytics("app_analytics"),
        developerTest("development_test");

        public String key;

        EventNameType(String key) {
            this.key = key;
        }
    }

    public enum EventNameParameterKey {
        companyId("company_id"),
        personId("person_id"),
        deviceId("device_id"),
        driverId("driver_id"),
        groupId("group_id"),
        userParametersMisc("user_parameters_misc"),
        /**
         * These four keys are in camel case, unlike the snake case keys above them.
         */
        eventCategory("eventCategory"),
        eventAction("eventAction"),
        eventLabel("eventLabel"),
        applicationBuild("applicationBuild");

        public String key;

        EventNameParameterKey(String key) {
            this.key = key;
        }
    }
}
