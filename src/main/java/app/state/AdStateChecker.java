/*
 * Compares JSON text, so the same fields in another order count as different. A null on either
 * side gives false.
 */
package app.state;

import org.json.JSONObject;

/**
 * Tells whether a view state was already reported, so an unchanged state is not sent again.
 */
public class AdStateChecker {
    public static boolean isSatisfied(JSONObject state, JSONObject reported) {
        return reported != null && state != null && state.toString().equals(reported.toString());
    }
}
