package app.report;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "report" of a player feedback report: the chosen reason and the typed comment.
 */
public final class ReportBody {
    public final String reason;
    public final String comment;

    public ReportBody(String reason, String comment) {
        this.reason = reason;
        this.comment = comment;
    }

    @Override
    public String toString() {
        try {
            // JSONObject.put with a null value leaves that key out, so a null reason or comment is
            // simply absent.
            return new JSONObject().put("reason", reason).put("comment", comment).toString();
        } catch (JSONException e) {
            // An empty object is the fallback if building the JSON fails.
            return "{}";
        }
    }
}
