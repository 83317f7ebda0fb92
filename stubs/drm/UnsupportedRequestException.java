// Stand-in for the exception media3's LocalMediaDrmCallback throws for provisioning: only the members the code calls.
package drm;

public final class UnsupportedRequestException extends UnsupportedOperationException {
}
