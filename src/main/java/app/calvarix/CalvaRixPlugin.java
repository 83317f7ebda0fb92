/*
 * Wires a Flutter plugin into the host engine. onAttachedToEngine opens the main method channel
 * and four more named channels, and registers two platform-view factories by view-type key. It
 * keeps the player UI factory so the activity callbacks can hand it the current HostActivity, so
 * it must run before onAttachedToActivity or onReattachedToActivity, which write into
 * playerUiHandler. The download manager wrapper sits in the static DownloadEventSender.instance
 * and is shared by every attachment, while each attachment gets its own channel-backed event
 * sender.
 */
package app.calvarix;

import app.media.EventLogger;
import app.media.MultiHolder;

import events.EventBuilder;

import app.playback.ActionCallback;

import control.VideoDownloaderHandler;

import app.download3.DrmManager;
import app.download3.PlaybackStarter;

import engine.EnginePlugin;

import activity.ActivityAwarePlugin;

import android.content.Context;

import io.flutter.plugin.platform.o_2;

import java.util.HashMap;

import fragment.HostActivity;

import channel.MethodCallHandler;
import channel.BinaryMessenger;

import result.Result;

public class CalvaRixPlugin implements EnginePlugin, MethodCallHandler, ActivityAwarePlugin {
    public EventLogger channel;
    /**
     * The same object registered under the vdoplayerui key; the activity callbacks store the
     * HostActivity on it.
     */
    public CalvaRixViewFactory2 playerUiHandler;

    @Override
    public final void onAttachedToActivity(EventBuilder binding) {
        this.playerUiHandler.activity = (HostActivity) binding.activity;
    }

    @Override
    public final void onReattachedToActivity(EventBuilder binding) {
        this.playerUiHandler.activity = (HostActivity) binding.activity;
    }

    @Override
    public final void onDetachedFromActivity() {
    }

    @Override
    public final void onDetachedForConfigChanges() {
    }

    @Override
    public final void onAttachedToEngine(EventLogger binding) {
        EventLogger mainChannel = new EventLogger((BinaryMessenger) binding.messenger, "com.ralronia.flutter");
        this.channel = mainChannel;
        mainChannel.setMethodCallHandler(this);
        BinaryMessenger messenger = (BinaryMessenger) binding.messenger;
        o_2 registry = (o_2) binding.platformViews;
        CalvaRixViewFactory calvaRixViewFactory = new CalvaRixViewFactory(messenger);
        // registry.b is used as a map from view-type string to factory; the containsKey guard
        // means a later attach keeps the first factory registered, though a new factory object is
        // still built.
        HashMap hashMap = (HashMap) registry.b;
        if (!hashMap.containsKey("com.ralronia.flutter/vdoplayerview")) {
            hashMap.put("com.ralronia.flutter/vdoplayerview", calvaRixViewFactory);
        }
        CalvaRixViewFactory2 calvaRixViewFactory2 = new CalvaRixViewFactory2(messenger);
        this.playerUiHandler = calvaRixViewFactory2;
        HashMap hashMap2 = (HashMap) registry.b;
        if (!hashMap2.containsKey("com.ralronia.flutter/vdoplayerui")) {
            hashMap2.put("com.ralronia.flutter/vdoplayerui", calvaRixViewFactory2);
        }
        EventLogger optionsChannel = new EventLogger(messenger, "com.ralronia.flutter.option_downloader");
        DownloadOptionsListener optionsListener = new DownloadOptionsListener(optionsChannel);
        Context context = (Context) binding.context;
        optionsChannel.setMethodCallHandler(new ActionCallback(new PlaybackStarter(context), optionsListener, 28));
        EventLogger downloaderChannel = new EventLogger(messenger, "com.ralronia.flutter.video_downloader");
        // Created lazily, once per process: a mode-1 sender whose target is DrmManager's instance;
        // later attachments reuse it.
        if (DownloadEventSender.instance == null) {
            DownloadEventSender downloadEventSender = new DownloadEventSender();
            downloadEventSender.target = DrmManager.getInstance(context);
            DownloadEventSender.instance = downloadEventSender;
        }
        // VideoDownloaderHandler gets both senders: the shared manager holder and a fresh mode-0
        // sender that forwards download events over this attachment's downloader channel.
        downloaderChannel.setMethodCallHandler(new VideoDownloaderHandler(this, DownloadEventSender.instance, new DownloadEventSender(downloaderChannel), context));
        // The settings and precaching channels share one handler class, told apart only by the int
        // passed in.
        new EventLogger(messenger, "com.ralronia.flutter.vdo_player_settings").setMethodCallHandler(new CalvaRixMethodHandler(context, 0));
        new EventLogger(messenger, "com.ralronia.flutter.vdo_player_precaching").setMethodCallHandler(new CalvaRixMethodHandler(context, 1));
    }

    @Override
    public final void onDetachedFromEngine(EventLogger binding) {
        this.channel.setMethodCallHandler(null);
    }

    @Override
    public final void onMethodCall(MultiHolder call, Result result) {
        // call.primary holds the method name; any other name is answered with notImplemented, so
        // each call gets exactly one reply.
        if (((String) call.primary).equals("getNativeAndroidLibraryVersion")) {
            result.success("2.7.8");
        } else {
            result.notImplemented();
        }
    }
}
