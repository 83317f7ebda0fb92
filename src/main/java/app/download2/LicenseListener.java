package app.download2;

/**
 * Told of each licence answer: the licence URL without its query, the request name, the answer
 * and how long the request took.
 */
public interface LicenseListener {
    void onLicenseResponse(String url, String requestName, String response, long requestTimeMs);
}
