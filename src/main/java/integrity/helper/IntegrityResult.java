package integrity.helper;

/**
 * Outcome of one Play Integrity request: the token, or an error code with its details as JSON.
 */
public final class IntegrityResult {
    public final int code;
    public final String token;
    public final String cloudProject;
    public final String details;
    /**
     * Tells whether this holds an error code with details rather than a token.
     */
    public final boolean failed;

    public IntegrityResult(int code, String token, String cloudProject, String details, boolean failed) {
        this.code = code;
        this.token = token;
        this.cloudProject = cloudProject;
        this.details = details;
        this.failed = failed;
    }
}
