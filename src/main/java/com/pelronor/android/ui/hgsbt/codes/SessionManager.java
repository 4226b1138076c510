/*
 * Static holder shared by every screen. saveLogin stores the ids, and the query screens read them
 * through the getters when building requests.
 */
package com.pelronor.android.ui.hgsbt.codes;

/**
 * The ids of the person or unit logged in, kept for the life of the app process; the user name
 * and password are not kept.
 */
public class SessionManager {
    private static String personId;
    private static String unitId;

    public static void saveLogin(String userName, String password, String personId, String unitId) {
        SessionManager.personId = personId;
        SessionManager.unitId = unitId;
    }

    /**
     * Null until saveLogin has run in this process.
     */
    public static String getPersonId() {
        return personId;
    }

    public static String getUnitId() {
        return unitId;
    }
}
