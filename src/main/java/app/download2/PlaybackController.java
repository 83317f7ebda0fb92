/*
 * Holds the state for one playback-info request. startParser builds a JsonParser from the string
 * kept in radioGroup and posts a PlaybackTask of type 1 to a fresh background thread. postResult
 * sends an error back through the Handler kept in callbackHandler. The fields are untyped Objects,
 * so each method casts them to what it needs. The no-argument constructor starts its own worker
 * thread, which release quits.
 */
package app.download2;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Base64;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.fetch.DispatchRunnable;
import app.player4.JsonParser;
import common.Constants;
import player.model.ErrorInfo;

public final class PlaybackController {
   public Object parser;
   public Object radioGroup;
   public Object session;
   public Object callbackHandler;
   public Object header;
   public final Object workerHandler;
   public final Object workerThread;
   public Object footer;
   public Object label;
   public Object scrollView;
   public Object layout;

   public PlaybackController(LinearLayout root, AppCompatImageButton imageButton, AppCompatButton button, LinearLayout emptyLayout, RadioGroup radioGroup, LinearLayout headerLayout, ScrollView scrollView, TextView textView, AppCompatTextView titleView, AppCompatTextView messageView) {
      this.workerThread = root;
      this.workerHandler = imageButton;
      this.callbackHandler = button;
      this.layout = emptyLayout;
      this.radioGroup = radioGroup;
      this.footer = radioGroup;
      this.scrollView = scrollView;
      this.label = textView;
      this.session = titleView;
      this.parser = messageView;
   }

   public PlaybackController() {
      this.session = null;
      // The thread is started before getLooper is called, because a HandlerThread has no looper
      // until it runs. workerHandler then runs posted work on that thread.
      HandlerThread thread = new HandlerThread("OpF");
      this.workerThread = thread;
      thread.start();
      this.workerHandler = new Handler(thread.getLooper());
   }

   /**
    * A token that Constants.isJwt accepts is stored under jwt, any other non-null token under otp,
    * and a null token throws IllegalArgumentException. The JSON is UTF-8 encoded, then Base64
    * encoded with flags 10, which is URL_SAFE (8) | NO_WRAP (2). The result is therefore one line,
    * using - and _ instead of + and /.
    */
   public static String buildPlaybackInfo(String playbackInfo, String token) throws UnsupportedEncodingException, JSONException {
      JSONObject object = new JSONObject();
      if(token != null && Constants.isJwt(token)) {
         object.put("jwt", token);
      } else {
         if(token == null) {
            throw new IllegalArgumentException();
         }

         object.put("otp", token);
      }

      object.put("playbackInfo", playbackInfo);
      return Base64.encodeToString(object.toString().getBytes("UTF-8"), 10);
   }

   /**
    * Clears session under the lock and then quits the worker thread. HandlerThread.quit drops any
    * work still queued on it.
    */
   public synchronized void release() {
      this.session = null;
      ((HandlerThread)this.workerThread).quit();
   }

   public void startParser() throws JSONException, IOException {
      this.parser = new JsonParser((String)this.radioGroup);
      HandlerThread thread = new HandlerThread("bgThread");
      thread.start();
      (new Handler(thread.getLooper())).post(new PlaybackTask(this, 1));
      // quitSafely lets the already-posted task run before the looper stops, so the thread ends
      // once that task is done.
      thread.quitSafely();
   }

   /**
    * Type 2 tells DispatchRunnable to deliver the error. callbackHandler must hold a Handler by
    * this point.
    */
   public void postResult(ErrorInfo error) {
      ((Handler)this.callbackHandler).post(new DispatchRunnable(this, error, 2));
   }
}
