/*
 * Callbacks for the three outcomes of setting up a player: success with its controller, failure
 * with an error, and teardown.
 */
package app.player2;

import player.model.ErrorInfo;

public interface InitializationListener {

    void onInitializationSuccess(Initializer initializer, VdoPlaybackController player,
                                 boolean autoPlayOnInit);

    void onInitializationFailure(Initializer initializer, ErrorInfo errorInfo);

    void onTeardown();
}
