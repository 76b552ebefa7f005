package jalsania.activities.login;

/**
 * Fixed login values for quick manual testing.
 */
class TestCredentials {
    /**
     * The "d:" prefix selects ServerMode.DEMO.
     */
    static String getUsername() {
        return "d:test.user@company.example";
    }

    // used for quick testing
    private static String tempPassword = ""; // override for live, demo, staging, etc.

    static String getPassword() {
        if (tempPassword.isEmpty()) {
            return "test";
        }
        else {
            return tempPassword;
        }
    }
}
