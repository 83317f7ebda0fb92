package app.player3;

/**
 * Supplies fresh init params to the control view when it needs to reload the media.
 */
public interface VdoParamsGenerator {
}
