/*
 * Routes playback broadcasts into the shared AbstractCalvaRix player, choosing one of two roles by
 * kind. With kind 0 it copies watch counters, a server resume range and a blocking flag from
 * intents into player fields. With any other kind it turns a serialized playback exception into an
 * ErrorMessage and then does one of four things: rebroadcasts it as a retry intent, posts it to
 * the main handler, dispatches it and releases the player, or dispatches it and re-prepares the
 * session at SecurityLevel.L3. The choice depends on the per-session error list under
 * dash.errorCodesAL3 and the counters kind 0 wrote earlier.
 */
package app.playback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.player.SecurityLevel;
import player.model.ErrorCodes;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActionReceiver2 extends BroadcastReceiver {
  /**
   * Set once at construction; 0 selects the state-copying branch and every other value selects the
   * exception branch of onReceive.
   */
  public final int kind;
  public final AbstractCalvaRix player;

  public ActionReceiver2(AbstractCalvaRix player, int kind) {
    this.kind = kind;
    this.player = player;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    AbstractCalvaRix player = this.player;
    if (this.kind == 0) {
      if (intent != null) {
        String action = intent.getAction();
        if ("action_vdo_tc_tp".equals(action)) {
          // Missing extras default to 0; a nonzero totalPlayed later rules out the L3 fallback and
          // keeps the session's own codes inside the retry set.
          player.totalPlayed = intent.getLongExtra("vdo_total_played", 0L);
          player.totalCovered = intent.getLongExtra("vdo_total_covered", 0L);
        } else if ("server_resume_setting_action".equals(action)) {
          player.resumePlayback((TimeRange) intent.getParcelableExtra("server_resume_setting"));
        } else if ("enf_blocked_action".equals(action)) {
          // The enf_blocked extra, default false, is stored in player.initialized; true also rules
          // out the L3 fallback below.
          player.initialized = intent.getBooleanExtra("enf_blocked", false);
        }
      }
    } else {
      if (intent != null) {
        ErrorMessage error = player.createErrorInfo((E0.PlaybackException) intent.getSerializableExtra("vdo_playback_exception"));
        // Error 6121 (setting the output surface) is ignored once the player is released; 2036 and
        // 2039 are rebroadcast as a retry intent.
        if (!player.released || error.code != 6121) {
          int code = error.code;
          if (code != 2036 && code != 2039) {
            ArrayList errorCodes = new ArrayList();

            // errorCodes stays empty when jsonPayload is null or not valid JSON. If the dash
            // object or array is missing or an element is not an int, parsed keeps only the codes
            // read before the failure and still replaces errorCodes.
            try {
              String config = player.sessionInfo.jsonPayload;
              if (config == null) {
                throw new JSONException("null not allowed");
              }
              JSONObject object = new JSONObject(config);
              ArrayList parsed = new ArrayList();

              try {
                JSONArray array = object.getJSONObject("dash").getJSONArray("errorCodesAL3");

                for(int i = 0; i < array.length(); ++i) {
                  parsed.add(array.getInt(i));
                }
              } catch (Exception e) {
                String trace = Log.getStackTraceString(e);
              }

              errorCodes = parsed;
            } catch (Exception e) {
              String trace = Log.getStackTraceString(e);
            }

            // The L3 fallback runs only when all four tests fail: nothing played yet, initialized
            // false, the code listed in errorCodes and the state at L1. For example, with
            // totalPlayed 0, initialized false, state L1 and the code present in the config array,
            // control skips this block and re-prepares at L3. Any one mismatch takes the branch
            // instead.
            if (player.totalPlayed != 0L || player.initialized || !errorCodes.contains(code) || player.playerState != SecurityLevel.L1) {
              ArrayList retryCodes = new ArrayList(Arrays.asList(ErrorCodes.ERROR_CODES));
              if (player.totalPlayed == 0L) {
                // Before any playback, codes the session lists for L3 are taken out of the global
                // retry set, so they never trigger the release path.
                retryCodes.removeAll(errorCodes);
              }

              // Codes outside the retry set, or any code while autoPlay is off, go to the main
              // handler as message 108.
              if (!player.autoPlay || !retryCodes.contains(code)) {
                player.mainHandler.obtainMessage(108, error).sendToTarget();
                return;
              }

              // autoPlay is cleared before dispatching and releasing, so a second error from the
              // same player goes through message 108 instead of releasing again.
              player.autoPlay = false;
              AbstractCalvaRix.dispatchError(player, error);
              player.release();
              return;
            }

            // The error is dispatched before the state switches to L3, so listeners see it while
            // the player is still at L1.
            AbstractCalvaRix.dispatchError(player, error);
            player.playerState = SecurityLevel.L3;

            try {
              player.prepareSession();
            } catch (Exception e) {
              String trace = Log.getStackTraceString(e);
              ErrorDetails details = new ErrorDetails(-1, "retryfail", (String)null, trace);
              int errorCode;
              // Failures while re-preparing map to three codes: K0.I_2 with s equal to 1 gives
              // 1251, any other K0.I_2 gives 6151, and any other exception gives 6101. The result
              // is posted as message 1 with the stack trace in ErrorDetails.
              if (e instanceof K0.I_2) {
                if (((K0.I_2) e).s == 1) {
                  errorCode = 1251;
                } else {
                  errorCode = 6151;
                }
              } else {
                errorCode = 6101;
              }

              player.mainHandler.obtainMessage(1, new ErrorMessage(errorCode, app.fetch.ErrorCodes.getErrorMessage(errorCode), details)).sendToTarget();
            }
          } else {
            Intent retry = new Intent("vdo-action-retry-playback");
            retry.putExtra("error", error);
            // The retry intent goes to the LocalBroadcastManager for this context, so it stays
            // inside the app.
            androidx.localbroadcastmanager.content.LocalBroadcastManager.a(context).c(retry);
          }
        }
      }

    }
  }
}
