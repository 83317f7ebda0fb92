/*
 * Either picks a playback tech code for the owner's request or stores meta, depending on kind;
 * SpecFetchTask posts it with kind 1 to store. Kind 0 gives 5 for live items and 1 when the load
 * state needs a fetch, and otherwise uses checkPlaybackSupport on the parsed meta. A code of 0, an
 * empty tech list or a parse error goes to reportError, and any other code is posted onward as a
 * DispatchRunnable2. Any other kind saves the meta and annotation code unless the owner is
 * released.
 */
package app.playback;

import android.util.Log;

import org.json.JSONException;

import app.fetch.DispatchRunnable2;
import app.fetch.ErrorCodes;
import app.player4.JsonParser;
import app.player2.MediaItem;
import common.Constants;

public final class TechSelectTask implements Runnable {
    public final String annotationCode;
    public final int kind;
    public final String metaJson;
    public final LoadSpecPreparer owner;

    public TechSelectTask(LoadSpecPreparer player, String metaJson, String annotationCode, int kind) {
        this.kind = kind;
        this.owner = player;
        this.metaJson = metaJson;
        this.annotationCode = annotationCode;
    }

    @Override
    public final void run() {
        int kind;
        switch (this.kind) {
            case 0:
                LoadSpecPreparer loadSpecPreparer = this.owner;
                MediaItem mediaItem = loadSpecPreparer.request;
                // Live items skip meta parsing entirely and get code 5.
                if (Constants.isLive(mediaItem)) {
                    kind = 5;
                } else if (loadSpecPreparer.loadState.needsFetch()) {
                    kind = 1;
                } else {
                    try {
                        JsonParser parser = new JsonParser(this.metaJson);
                        // An empty tech list is reported as 1223 and returns before
                        // checkPlaybackSupport runs.
                        if (parser.getTechs().length == 0) {
                            ErrorDetails details = new ErrorDetails(-1, "EmptyTech", null, null);
                            loadSpecPreparer.reportError(new ErrorMessage(1223, ErrorCodes.getErrorMessage(1223), details));
                            return;
                        }
                        // A result of 0 means no supported tech and is reported below as 1220.
                        kind = LoadSpecPreparer.checkPlaybackSupport(parser, mediaItem.tags, mediaItem.otp);
                    } catch (JSONException e) {
                        Log.getStackTraceString(e);
                        // For non-live items the exception message becomes the error text, or the
                        // stock 3102 text when the message is null or empty.
                        if (!Constants.isLive(mediaItem)) {
                            String errorMessage = e.getMessage();
                            if (errorMessage == null || errorMessage.isEmpty()) {
                                errorMessage = ErrorCodes.getErrorMessage(3102);
                            }
                            ErrorDetails errorInfo = new ErrorDetails(-1, e.getClass().getSimpleName(), null, errorMessage);
                            loadSpecPreparer.reportError(new ErrorMessage(3102, errorMessage, errorInfo));
                        }
                        return;
                    }
                }
                if (kind == 0) {
                    ErrorDetails details = new ErrorDetails(-1, "UnsupportedTech", null, null);
                    loadSpecPreparer.reportError(new ErrorMessage(1220, ErrorCodes.getErrorMessage(1220), details));
                } else {
                    // The tech code travels on with the same meta and annotation code.
                    loadSpecPreparer.mainHandler.post(new DispatchRunnable2(loadSpecPreparer, kind, this.metaJson, this.annotationCode, 1));
                }
                return;
            default:
                LoadSpecPreparer player = this.owner;
                // A released owner skips saving, so meta that arrives after release is dropped.
                if (!player.released) {
                    player.saveMeta(this.metaJson, this.annotationCode);
                }
                return;
        }
    }
}
