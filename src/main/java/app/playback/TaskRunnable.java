/*
 * Bundles many unrelated jobs into one Runnable whose run method switches on taskId. In each case
 * the four Object slots are cast to different types, so the constructor used and its argument
 * order must match the casts of the case that will run. Task 0 and the default task load a WebVTT
 * file from a URL or local path and cache the parsed track in the player's requestMap by source
 * string. They filter cues by a case-insensitive substring and post the matches, or the load
 * error, to the main thread through DispatchRunnable. Tasks 1 to 11 drive media session
 * controllers through permission checks, connection replies and future completion. Task 12 starts
 * playback for the option selector dialog, and tasks 13 and 14 forward an error code and work
 * requests.
 */
package app.playback;

import K1.B1_2;
import K1.T0_2;
import K1.b0_2;
import K1.c0;
import K1.e0_2;
import K1.f0_2;
import K1.i0_2;
import K1.j0_2;
import K1.j1_2;
import K1.k0_2;
import K1.l1_2;
import K1.m0_2;
import K1.n0_2;
import K1.n1_2;
import K1.o0_2;
import K1.s0_2;
import K1.t0_2;
import K1.t1_2;
import K1.v0_2;
import K1.w0_2;
import K1.x0_2;
import K1.x1;
import K1.z0_2;
import app.fetch.DispatchRunnable;
import app.download2.AudioFocusHolder;
import app.download3.DownloadCallback;
import captions.CaptionTrack;
import common.Constants;
import player.overlay.OptionSelectorDialog;
import app.download3.PlaybackStarter;
import app.subtitle.SubtitleCue;
import app.subtitle.SubtitleParseListener;
import app.subtitle.WebVttParser;
import telemetry.SessionRegistry;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import androidx.work.impl.WorkDatabase;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import org.json.JSONException;

public final class TaskRunnable implements Runnable
{
  /**
   * Picks the branch in run; any value other than 0 through 14 falls to the default subtitle
   * search.
   */
  public final int taskId;
  public final Object primary;
  public final Object secondary;
  public final Object extra;
  public final Object tertiary;

  /**
   * Always builds task 0; filter is compared with each cue's text after both are lowercased.
   */
  public TaskRunnable(AbstractCalvaRix player, String urlOrPath, SubtitleParseListener callback, String filter)
  {
    taskId = 0;
    this.primary = player;      // AbstractCalvaRix
    this.secondary = urlOrPath; // String url or path
    this.extra = callback;      // SubtitleParseListener
    this.tertiary = filter;     // String filter
  }

  public TaskRunnable(Object primary, Object secondary, Object tertiary, Object extra, int taskId)
  {
    this.taskId = taskId;
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
    this.extra = extra;
  }

  /**
   * Unlike the previous overload, the String passed fourth lands in secondary, while the second
   * and third arguments fill tertiary and extra.
   */
  public TaskRunnable(Object primary, Object tertiary, Object extra, String secondary, int taskId)
  {
    this.taskId = taskId;
    this.primary = primary;
    this.tertiary = tertiary;
    this.extra = extra;
    this.secondary = secondary;
  }

  /**
   * Fixed to task 4; handleSessionRequest reads controller from secondary, result from tertiary
   * and options from extra.
   */
  public TaskRunnable(k0_2 host, x0_2 controller, L1.p_2 result, String packageName, Bundle options)
  {
    this.taskId = 4;
    this.primary = host;
    this.secondary = controller;
    this.tertiary = result;
    this.extra = options;
  }

  /**
   * Fixed to task 6, whose branch reads callingPackage, extras and controller back from secondary,
   * tertiary and extra.
   */
  public TaskRunnable(t0_2 eventDispatcher, z0_2 eventKey, String callingPackage, Bundle extras, K1.x_2 controller)
  {
    taskId = 6;
    this.primary = eventDispatcher;
    this.secondary = callingPackage;
    this.tertiary = extras;
    this.extra = controller;
  }

  /**
   * If the controller fails host.D's check with code 50005, the result completes with null.
   * Otherwise an f3.j(5) entry is queued on the controller's callback holder and the controller is
   * passed to manager.x. Then an already-completed future built from K1.t_2.b(-6) gets an n0_2
   * listener in mode 1, run on an m0_2 executor.
   */
  private void handleSessionRequest()
  {
    k0_2 host = (k0_2) this.primary;
    x0_2 controller = (x0_2) this.secondary;
    L1.p_2 result = (L1.p_2) this.tertiary;
    Bundle connectionHints = (Bundle) this.extra;

    if (!host.D.N(controller, 50005)) {
      result.f(null);
    } else {
      w0_2 callback = controller.d;
      y0.Assertions.l(callback);
      j0_2 holder = (j0_2) callback;

      // holder.u is appended only while holding holder.s.
      synchronized (holder.s) {
        holder.u.add(new f3.j(5));
      }

      K1.s_2.i(host.F.f, connectionHints);

      o0_2 manager = host.F;
      manager.x(controller);
      manager.C.getClass();

      ListenableFuture future = Futures.immediateFuture(K1.t_2.b(-6));
      future.addListener(new n0_2(manager, future, controller, 1), new m0_2(manager, 0));
    }
  }

  @Override
  public final void run()
  {
    switch (taskId) {
      case 0: {
        AbstractCalvaRix player = (AbstractCalvaRix) primary;
        player.getClass();

        ArrayList merged = new ArrayList();
        ConcurrentHashMap cache = player.requestMap;
        String source = (String) secondary;
        boolean cached = cache.containsKey(source);
        SubtitleParseListener callback = (SubtitleParseListener) extra;

        if (!cached) {
          CaptionTrack loaded;
          try {
            URL url;
            if (!source.contains("https://") && !source.contains("http://")) {
              String prefixed = "file://".concat(source);
              url = new URL(prefixed);
            } else {
              url = new URL(source);
            }
            InputStream result = url.openStream();
            loaded = WebVttParser.parse(result);
          } catch (Exception e) {
            String message = e.getMessage();
            Handler mainHandler = new Handler(Looper.getMainLooper());
            DispatchRunnable dispatch = new DispatchRunnable(e, callback, 13);
            mainHandler.post(dispatch);
            return;
          }
          merged.addAll(loaded.cues);
          // Caching the whole track lets later searches with other filters skip the fetch and
          // parse.
          cache.put(source, loaded);
        } else if (cache.get(source) != null) {
          CaptionTrack cached2 = (CaptionTrack) cache.get(source);
          if (cached2 != null) {
            merged.addAll(cached2.cues);
          }
        }

        // Each match is copied into a fresh SubtitleCue with its own lines list, so the receiver
        // cannot change the cached track. For example, filter "rain" matches a cue reading "Rain
        // again".
        ArrayList filtered = new ArrayList();
        for (SubtitleCue item : (ArrayList<SubtitleCue>) merged) {
          if (item.getText() != null && item.getText().toLowerCase().contains(((String) tertiary).toLowerCase())) {
            SubtitleCue r = new SubtitleCue();
            r.startTime = item.startTime;
            r.endTime = item.endTime;
            r.lines = new ArrayList(item.lines);
            filtered.add(r);
          }
        }

        // Mode 14 delivers the filtered list on the main thread, even when it is empty.
        DispatchRunnable dispatch = new DispatchRunnable(callback, filtered, 14);
        new Handler(Looper.getMainLooper()).post(dispatch);
        return;
      }

      case 1: {
        A2.i_2 controller = (A2.i_2) primary;
        AtomicBoolean aborted = (AtomicBoolean) secondary;
        K1.f_2 request = (K1.f_2) tertiary;
        AtomicBoolean result = (AtomicBoolean) extra;
        Object lock = controller.s;
        // The abort flag is read and the request applied under controller.s. If aborted is already
        // set, the request is skipped and result is set to true instead.
        synchronized (lock) {
          if (aborted.get()) {
            result.set(true);
          } else {
            controller.o(request);
          }
        }
        return;
      }

      case 2: {
        k0_2 host = (k0_2) primary;
        A2.i_2 eventAggregator = host.D;
        x0_2 requestBundle = (x0_2) tertiary;
        // Only a controller passing the check with code 50001 gets its bundle converted by
        // K1.s_2.i and passed, with the secondary string, to manager.v. Otherwise the task does
        // nothing.
        if (eventAggregator.N(requestBundle, 50001)) {
          o0_2 manager = host.F;
          Bundle bundle = (Bundle) extra;
          c0 info = K1.s_2.i(manager.f, bundle);
          manager.v(requestBundle, (String) secondary, info);
        }
        return;
      }

      case 3: {
        k0_2 host = (k0_2) primary;
        A2.i_2 eventAggregator = host.D;
        x0_2 requestBundle = (x0_2) tertiary;
        boolean permitted = eventAggregator.N(requestBundle, 50004);
        L1.z_2 result = (L1.z_2) extra;
        // A controller failing the check with code 50004 gets a null result at once.
        if (!permitted) {
          result.f(null);
        } else {
          o0_2 manager = host.F;
          x0_2 sessionRequest = manager.x(requestBundle);
          // The future from manager.C.q is watched twice: by an n0_2 listener in mode 0 on
          // manager's m0_2 executor, and through Util.c0 with f0_2. Its chained outcome is copied
          // into result by i0_2 on the direct executor.
          ListenableFuture future = manager.C.q(manager.B, sessionRequest, (String) secondary);
          future.addListener(new n0_2(manager, future, requestBundle, 0), new m0_2(manager, 0));
          SettableFuture chained = y0.Util.c0(future, new f0_2(host, 0));
          chained.addListener(new i0_2(chained, result, 0), com.google.common.util.concurrent.MoreExecutors.directExecutor());
        }
        return;
      }

      case 4: {
        handleSessionRequest();
        return;
      }

      case 5: {
        o0_2 manager = (o0_2) primary;
        ListenableFuture future = (ListenableFuture) tertiary;
        manager.getClass();
        // A null result or one whose a field is nonzero drops the controller from the D multimap
        // under this source key, and drops the callback and source pair from E. A result with a
        // equal to 0 keeps both entries.
        K1.t_2 result = (K1.t_2) o0_2.z(future);
        if (result == null || result.a != 0) {
          x0_2 controller = (x0_2) extra;
          w0_2 callback = controller.d;
          callback.getClass();
          com.google.common.collect.Multimap registry = manager.D;
          String source = (String) secondary;
          registry.remove(source, controller);
          manager.E.remove(callback, source);
        }
        return;
      }

      case 6: {
        t0_2 dispatcher = (t0_2) primary;
        dispatcher.b.getClass();
        String callingPackage = (String) secondary;
        Bundle extras = (Bundle) tertiary;
        K1.x_2 controller = (K1.x_2) extra;
        // The work runs on dispatcher.e rather than on this thread.
        app.download.DispatchRunnable dispatchRunnable = new app.download.DispatchRunnable(
            dispatcher, controller, callingPackage, extras);
        dispatcher.e.execute(dispatchRunnable);
        return;
      }

      case 7: {
        t0_2 dispatcher = (t0_2) primary;
        K1.z_2 future = (K1.z_2) secondary;
        s0_2 info = (s0_2) tertiary;
        e0_2 guard = (e0_2) extra;
        dispatcher.getClass();
        try {
          // The zero timeout succeeds only for a future that is already complete. A pending future
          // throws TimeoutException, and it, cancellation or failure sends guard to dispatcher.a.h
          // instead of delivering info.
          K1.x_2 controller = (K1.x_2) future.get(0L, TimeUnit.MILLISECONDS);
          K1.x_2 current = dispatcher.a(guard);
          // g is called on info.t only when a current controller exists, its l() list is non-empty
          // and its a() is not 1. O(info) follows either way.
          boolean attachAllowed = current != null && !current.l().isEmpty() && current.a() != 1;
          if (attachAllowed) {
            ((T0_2) info.t).g((e0_2) info.u, false);
          }
          controller.O(info);
        } catch (CancellationException | ExecutionException | InterruptedException |
                 TimeoutException e) {
          dispatcher.a.h(guard);
        }
        return;
      }

      case 8: {
        k0_2 host = (k0_2) primary;
        x0_2 controller = (x0_2) tertiary;
        // The value is stored in the AtomicReference before n() is called on extra.
        v0_2 result = host.C.n(controller);
        ((AtomicReference) secondary).set(result);
        ((G3.c_2) extra).n();
        return;
      }

      case 9: {
        n1_2 service = (n1_2) primary;
        x0_2 controller = (x0_2) secondary;
        o0_2 manager = (o0_2) tertiary;
        K1.m_2 replyCallback = (K1.m_2) extra;
        A2.i_2 eventAggregator = service.e;
        boolean accepted = false;
        // accepted starts false and is set only after z0 succeeds. The early returns, an unknown
        // entry and a swallowed RemoteException all reach finally with accepted false, so
        // replyCallback.g() is called.
        try {
          service.f.remove(controller);
          // manager.j() is checked before and after the connection is built; true at either point
          // abandons the reply.
          if (manager.j()) {
            return;
          }
          j1_2 info = (j1_2) controller.d;
          y0.Assertions.l(info);
          IBinder binder = info.s.asBinder();
          v0_2 result = manager.n(controller);

          // A repeated request only logs a warning; the binder is registered again below.
          if (eventAggregator.J(controller)) {
            y0.Assertions.warn("MediaSessionStub",
                "Controller " + controller + " has sent connection request multiple times");
          }
          eventAggregator.a(binder, controller, result.a, result.b);

          B1_2 entry = eventAggregator.F(controller);
          if (entry == null) {
            y0.Assertions.warn("MediaSessionStub",
                "Ignoring connection request from unknown controller info");
            return;
          }

          x1 player = manager.s;
          t1_2 serviceState = service.s0(player.X());
          ImmutableList o = result.c;
          // The list from result.c is used when present; when it is null, manager.z is used.
          K1.i_2 connection = new K1.i_2(1004001300, 4, service, null, o == null ? manager.z : o, result.a,
              result.b, player.w(), manager.j.a.i(), manager.A, serviceState);

          if (manager.j()) {
            return;
          }

          try {
            int seq = entry.b();
            Bundle response;
            // b0_2 callbacks receive a Bundle holding only a K1.h_2 binder around the connection
            // under key K1.i_2.w. Other callbacks receive connection.b(controller.c).
            if (replyCallback instanceof b0_2) {
              response = new Bundle();
              K1.h_2 callbackBinder = new K1.h_2(connection);
              response.putBinder(K1.i_2.w, callbackBinder);
            } else {
              response = connection.b(controller.c);
            }
            replyCallback.z0(seq, response);
            accepted = true;
          } catch (RemoteException e) {
            // ignore
          }

          // After a successful reply, manager.e.s runs unless manager.y is set and o0_2.k accepts
          // the controller.
          if (accepted && (!manager.y || !o0_2.k(controller))) {
            manager.e.s(manager.k, controller);
          }
        } finally {
          // runs on every path where the connection was not accepted
          if (!accepted) {
            try {
              replyCallback.g();
            } catch (RemoteException e) {
              // ignore
            }
          }
        }
        return;
      }

      case 10: {
        o0_2 manager = (o0_2) primary;
        y0.Provider provider = (y0.Provider) tertiary;
        ListenableFuture future = (ListenableFuture) extra;
        boolean done = manager.j();
        SettableFuture completer = (SettableFuture) secondary;
        // completer is completed on every path. It gets null without calling provider when j() is
        // true, null after provider accepts the future, or the Throwable it throws.
        if (!done) {
          try {
            provider.accept(future);
            completer.set(null);
          } catch (Throwable e) {
            completer.setException(e);
          }
        } else {
          completer.set(null);
        }
        return;
      }

      case 11: {
        o0_2 manager = (o0_2) primary;
        // The items reach handle.d only while manager.j() is false.
        if (!manager.j()) {
          x1 playable = manager.s;
          l1_2 handle = (l1_2) secondary;
          x0_2 controller = (x0_2) tertiary;
          List items = (List) extra;
          handle.d(playable, controller, items);
        }
        return;
      }

      case 12: {
        OptionSelectorDialog dialog = (OptionSelectorDialog) primary;
        String json = (String) secondary;
        String target = (String) tertiary;
        String key = (String) extra;
        String encoded = null;
        try {
          // A parse failure leaves encoded null; the stack trace strings built in these catches go
          // nowhere.
          encoded = Constants.getMediaId(json);
        } catch (UnsupportedEncodingException e) {
          String message = Log.getStackTraceString(e);
        } catch (JSONException e) {
          String message = Log.getStackTraceString(e);
        }
        // submitted is reset to FALSE before playback starts, whatever the outcome.
        dialog.submitted = Boolean.FALSE;
        try {
          // When target passes isJwt, playback starts by video id and needs the id parsed from
          // json. A null id throws IllegalArgumentException, caught below. Otherwise the raw json
          // goes to startPlaybackWithInfo.
          boolean isAd = Constants.isJwt(target);
          DownloadCallback cb = dialog.dismissListener;
          if (isAd) {
            if (encoded == null) {
              throw new IllegalArgumentException("Invalid media id");
            }
            PlaybackStarter controller = new PlaybackStarter(dialog.Q());
            controller.startPlaybackWithVideoId(target, encoded, key, cb);
          } else {
            PlaybackStarter controller = new PlaybackStarter(dialog.Q());
            controller.startPlaybackWithInfo(target, json, key, cb);
          }
        } catch (Exception e) {
          String message = Log.getStackTraceString(e);
          // Every start failure is logged under the OptionSelectorDialog tag and not rethrown.
          Log.e("OptionSelectorDialog", message);
        }
        return;
      }

      case 13: {
        Q4.a_2 registry = (Q4.a_2) primary;
        int errorCode = registry.t;
        T0.F_2 dispatcher = (T0.F_2) secondary;
        T0.x_2 errorInfo = (T0.x_2) extra;
        // registry.t is passed as the error code along with the tertiary and extra slots.
        dispatcher.z(errorCode, (T0.B_2) tertiary, errorInfo);
        return;
      }

      case 14: {
        List requests = (List) primary;
        // Each request first receives secondary's a value, then the whole list goes to s2.k_2.b
        // with tertiary and the WorkDatabase.
        for (Iterator it = requests.iterator(); it.hasNext(); ) {
          s2.i_2 request = (s2.i_2) it.next();
          request.a(((A2.j) secondary).a);
        }
        s2.k_2.b((D0.c_2) tertiary, (WorkDatabase) extra, requests);
        return;
      }

      default: {
        // Loads and caches the track like task 0, but results go to an AudioFocusHolder. Matching
        // cues are added as they are, so the receiver shares cue objects with the cached track.
        AbstractCalvaRix registry = (AbstractCalvaRix) primary;
        String fileUrl = (String) secondary;
        AudioFocusHolder callback = (AudioFocusHolder) extra;
        ArrayList merged = new ArrayList();
        ConcurrentHashMap cache = registry.requestMap;
        if (!cache.containsKey(fileUrl)) {
          CaptionTrack loaded;
          try {
            URL url;
            if (!fileUrl.contains("https://") && !fileUrl.contains("http://")) {
              String prefixed = "file://".concat(fileUrl);
              url = new URL(prefixed);
            } else {
              url = new URL(fileUrl);
            }
            InputStream stream = url.openStream();
            loaded = WebVttParser.parse(stream);
          } catch (Exception e) {
            String message = e.getMessage();
            DispatchRunnable dispatch = new DispatchRunnable(e, callback, 13);
            new Handler(Looper.getMainLooper()).post(dispatch);
            return;
          }
          List cues = loaded.cues;
          merged.addAll(cues);
          cache.put(fileUrl, loaded);
        } else if (cache.get(fileUrl) != null) {
          Object cached = cache.get(fileUrl);
          CaptionTrack loaded = (CaptionTrack) cached;
          List cues = loaded.cues;
          merged.addAll(cues);
        }

        ArrayList filtered = new ArrayList();
        for (SubtitleCue item : (ArrayList<SubtitleCue>) merged) {
          if (item.getText() != null) {
            String text = item.getText();
            Locale locale = Locale.getDefault();
            String lower = text.toLowerCase(locale);

            String query = (String) tertiary;
            String lowerQuery = null;
            if (query != null) {
              Locale locale2 = Locale.getDefault();
              lowerQuery = query.toLowerCase(locale2);
            }
            // Both sides use the default locale, so a query "Rain" matches text "rain again".
            if (lower.contains(String.valueOf(lowerQuery))) {
              filtered.add(item);
            }
          }
        }

        DispatchRunnable dispatch = new DispatchRunnable(callback, filtered, 14);
        new Handler(Looper.getMainLooper()).post(dispatch);
        return;
      }
    }
  }
}
