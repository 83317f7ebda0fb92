/*
 * Runs the background halves of PlaybackController's work, chosen by type. One branch starts the
 * parser; the other picks a stream format from the parsed techs and posts it to the main thread.
 * In both branches, failures are caught and either logged or turned into an ErrorInfo result.
 */
package app.download2;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;

import app.fetch.DispatchRunnable;
import app.fetch.ErrorCodes;
import app.player4.JsonParser;
import common.Constants;
import player.model.ErrorInfo;

public final class PlaybackTask implements Runnable {
   public final int type;
   public final PlaybackController controller;

   public PlaybackTask(PlaybackController controller, int type) {
      this.type = type;
      this.controller = controller;
   }

   // type 0 starts the parser, any other type picks the stream format
   @Override
   public final void run() {
      PlaybackController controller = this.controller;
      int type = this.type;
      switch(type) {
      case 0:
         try {
            controller.startParser();
            return;
         } catch (JSONException | IOException | IllegalArgumentException e) {
            Log.getStackTraceString(e);
            int code;
            // JSONException, IllegalArgumentException and UnsupportedEncodingException map to code
            // 3106, and any other IOException maps to 5130. The error is posted with -1 as its
            // third value.
            if(!(e instanceof JSONException) && !(e instanceof IllegalArgumentException) && !(e instanceof UnsupportedEncodingException)) {
               code = 5130;
            } else {
               code = 3106;
            }

            controller.postResult(new ErrorInfo(ErrorCodes.getErrorMessage(code), code, -1));
            return;
         }
      default:
         try {
            JsonParser parser = (JsonParser)controller.parser;
            String[] formats = parser.getTechs();
            int count = formats.length;

            // "dash" is chosen only when a DASH source exists and can be played
            String selected = null;
            for(int index = 0; index < count; ++index) {
               if("dash".equals(formats[index])) {
                  String dashSource;
                  try {
                     dashSource = parser.getManifest("dash");
                  } catch (JSONException e) {
                     // A manifest lookup that throws JSONException skips this entry rather than
                     // failing the scan.
                     continue;
                  }

                  if(dashSource != null && Constants.isDashSupported()) {
                     selected = "dash";
                     break;
                  }
               }
            }

            (new Handler(Looper.getMainLooper())).post(new DispatchRunnable(controller, selected, 3));
            return;
         } catch (Exception e) {
            Log.getStackTraceString(e);
            return;
         }
      }
   }
}
