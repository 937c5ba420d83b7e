/*
 * Keeps login state: the session id in a static field, and the user info on the one shared
 * instance.
 */
package unnamed;

public class AccountManager {

    public static final AccountManager instance = new AccountManager();

    /**
     * Static, so it is read and set without going through instance.
     */
    private static String sessionId = "";

    /**
     * Starts as an empty UserInfo, so getUserInfo does not return null unless null is set.
     */
    private UserInfo userInfo = new UserInfo();

    public static String getSessionId() {
        return sessionId;
    }

    public static void setSessionId(String sessionId) {
        AccountManager.sessionId = sessionId;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public static class UserInfo {
        public String phone;
    }
}
