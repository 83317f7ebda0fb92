// Stand-in for Cast's CastSeekBar listener that UIMediaController's seek-bar helper implements (JsonParser's
// notifyStreamPosition and onSeekBarChanged); nothing calls it through this type.
package app.engine;

public interface EngineCallback {
}
