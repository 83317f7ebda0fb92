/*
 * Declares one feature named CLIENT_TELEMETRY and a one-element array holding that same instance.
 */
package telemetry2;

import features.Feature;

public abstract class TelemetryFeatures {
    public static final Feature clientTelemetryFeature;
    public static final Feature[] clientTelemetryFeatures;
    
    static {
        clientTelemetryFeature = new Feature("CLIENT_TELEMETRY");
        clientTelemetryFeatures = new Feature[]{TelemetryFeatures.clientTelemetryFeature};
    }
}
