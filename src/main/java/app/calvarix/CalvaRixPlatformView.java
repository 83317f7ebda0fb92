/*
 * Bridges one native player view into Flutter: each instance owns a CalvaRixView plus a method
 * channel and an event channel whose names end with the view id. Dart calls arrive in
 * onMethodCall, which drives the VdoPlaybackController once PlayerInitListener has stored it;
 * player callbacks return through the PlaybackListener methods as method-channel invocations and,
 * when an event sink exists, as map events keyed by "name". A load reply is held in pendingResult
 * until the media is prepared or reports a warning. packUp and a load with restore set form a
 * pair: packUp keeps the playback state and releases the view, and the restoring load
 * re-initialises it.
 */
package app.calvarix;

import app.download2.AudioFocusHolder;
import app.media.ChannelCodec;
import app.media.EventLogger;
import app.media.MultiHolder;
import app.player2.MediaItem;
import app.player2.PlaybackListener;
import app.player2.SessionSnapshot;
import app.player2.VdoPlaybackController;
import app.player2.CalvaRixView;
import app.tracks.MediaInfoMapper;
import handlers.PlayerHost;
import player.model.ErrorInfo;
import player.model.PlayerOption;
import player.model.Track;

import android.content.Context;
import android.support.v4.media.session.v_2;
import android.util.Log;
import android.view.View;

import io.flutter.plugin.platform.PlatformView;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import channel.MethodCallHandler;
import messaging.CallCodec;
import messaging.StreamSink;
import channel.BinaryMessenger;
import app.player4.JsonParser;
import result.Result;

public final class CalvaRixPlatformView implements PlatformView, MethodCallHandler, PlaybackListener {
    public final CalvaRixView playerView;
    /**
     * Outgoing invocations to Dart go through this channel, and it also delivers incoming calls,
     * since this object is set as its handler.
     */
    public final EventLogger methodChannel;
    /**
     * Null until assigned, so every event send checks it first.
     */
    public StreamSink eventSink;
    /**
     * Stays null until PlayerInitListener reports a successful init.
     */
    public VdoPlaybackController player;
    /**
     * Last speed reported by onPlaybackSpeedChanged, re-applied after a load completes.
     */
    public float playbackSpeed;
    /**
     * Set by packUp and cleared by a restoring load.
     */
    public SessionSnapshot lastPlaybackState;
    /**
     * Holds only one deferred load reply at a time.
     */
    public Result pendingResult;

    public CalvaRixPlatformView(Context context, int id, BinaryMessenger messenger) {
        playerView = new CalvaRixView(context);
        // method channels
        methodChannel = new EventLogger(messenger, "com.ralronia.flutter.vdoplayerview_" + id);
        methodChannel.setMethodCallHandler(this);

        // The events channel uses the same id suffix, so each platform view gets its own stream.
        new v_2(messenger, "com.ralronia.flutter.vdoplayerview.events_" + id).U(new PlayerHost(this, 28));

        // Initialisation is asynchronous; the listener later stores the player and announces it to
        // Dart.
        playerView.init(new PlayerInitListener(this, id));
    }

    @Override
    public final View getView() {
        return playerView;
    }

    @Override
    public final void b() {
        playerView.release();
    }

    @Override
    public final void onMethodCall(MultiHolder call, Result result) {
        // Until the player is stored, every call, unknown ones included, is dropped without any
        // reply.
        if (player == null) return;

        switch ((String) call.primary) {
            case "load": {
                Map<String, Object> args = (Map<String, Object>) call.secondary;
                boolean restore = (boolean) args.get("restore");
                if (restore) {
                    // With nothing saved from packUp, the call replies at once with a result map
                    // built from null.
                    if (lastPlaybackState == null) {
                        result.success(ChannelCodec.toResultMap(null));
                    } else {
                        // restart the view from its kept playback state
                        playerView.released = false;
                        // The reply is deferred: pendingResult is answered in onMediaPrepared, or
                        // failed in onMediaWarning.
                        playerView.init(null);
                        lastPlaybackState = null;
                        pendingResult = result;
                    }
                } else {
                    Map<String, Object> embedInfoMap = (Map<String, Object>) args.get("embedInfo");
                    // The embedInfo map from Dart is parsed into a MediaItem.
                    MediaItem media = new JsonParser(embedInfoMap).buildPlayerParams();
                    Log.i("ReceivedParams", "[" + media.mediaIdCopy + ", " + media.playbackInfo + "]");
                    player.setMedia(media);
                    // As with restore, the reply waits for the prepared or warning callback.
                    pendingResult = result;
                }
                break;
            }
            case "stop": {
                // No state is saved here, so a snapshot from an earlier packUp stays in place.
                playerView.release();
                result.success(null);
                break;
            }
            case "packUp": {
                // The snapshot is taken before release, so a later load with restore set can
                // rebuild from it.
                lastPlaybackState = playerView.getLastPlaybackState();
                playerView.release();
                result.success(null);
                break;
            }
            case "setPlayWhenReady": {
                boolean playWhenReady = (boolean) call.secondary;
                player.setPlayWhenReady(playWhenReady);
                break;
            }
            case "seek": {
                // The Dart side must send an int; an argument that arrives as a Long fails this
                // cast.
                int position = (int) call.secondary;
                player.seekTo(position);
                result.success(null);
                break;
            }
            case "setSubtitleLanguage": {
                String language = (String) call.secondary;
                boolean success = false;
                if (player != null) {
                    if (language == null) {
                        player.selectTracks(new Track[]{Track.DISABLED}); // turn off subtitles
                        success = true;
                    } else {
                        Track[] availableTracks = player.getAvailableTracks();
                        for (Track track : availableTracks) {
                            // Only type 3 tracks are considered, and the label must equal the
                            // language exactly; the first match wins. For example, "en" with
                            // labels "English" and "en" selects the second.
                            if (track.type == 3 && language.equals(track.label)) {
                                player.selectTracks(new Track[]{track});
                                success = true;
                                break;
                            }
                        }
                    }
                }
                // Replies false when no type 3 track carries that label.
                result.success(success);
                break;
            }
            case "setPlaybackSpeed": {
                double speed = (double) call.secondary;
                player.setPlaybackSpeed((float) speed);
                result.success(null);
                break;
            }
            case "setAdaptive": {
                player.selectTracks(new Track[]{Track.AUTO});
                result.success(null);
                break;
            }
            case "setAudioTrack":
            case "setVideoTrack": {
                // Matches on Track.index rather than array position, for audio and video alike; an
                // unmatched index changes nothing but still replies with null.
                int trackIndex = (int) call.secondary;

                Track[] availableTracks = player.getAvailableTracks();
                Track selectedTrack = null;
                for(Track track : availableTracks) {
                    if(track.index == trackIndex) {
                        selectedTrack = track;
                        break;
                    }
                }
                if(selectedTrack != null) {
                    player.selectTracks(new Track[]{selectedTrack});
                }

                result.success(null);
                break;
            }
            case "getPlayWhenReady": {
                result.success(player.getPlayWhenReady());
                break;
            }
            case "getPlaybackAndBufferedPositions": {
                Map<String, Long> map = new HashMap<>();
                long playbackPosition = player.getCurrentPosition();
                long bufferedPosition = player.getBufferedPosition();
                // Negative readings are clamped, so -1 becomes 0 and Dart never receives a
                // negative value.
                if (playbackPosition < 0) playbackPosition = 0;
                if (bufferedPosition < 0) bufferedPosition = 0;
                map.put("position", playbackPosition);
                map.put("bufferedPosition", bufferedPosition);
                result.success(map);
                break;
            }
            case "getPlaybackProperty": {
                String property = (String) call.secondary;
                // Any value getOption returns for the named property goes to Dart unchanged.
                Object value = player.getOption(property);
                result.success(value);
                break;
            }
            case "getDuration": {
                long duration = player.getDuration();
                result.success(duration);
                break;
            }
            default:
                result.notImplemented();
                break;
        }
    }

    @Override
    public final void onSubtitleCues(PlayerOption option) {
    }

    @Override
    public final void onMediaLoaded(MediaItem media) {
        Log.i("CalvaRixPlatformView", "onLoading");
        HashMap<String, Object> mediaMap = MediaInfoMapper.toMap(media);
        // Dart hears about the start of loading only through the method channel, not the event
        // stream.
        methodChannel.invokeMethod("onLoading", mediaMap, null);

    }

    @Override
    public final void onMediaPrepared(MediaItem media) {
        Log.i("CalvaRixPlatformView", "onLoaded");
        HashMap<String, Object> mediaMap = MediaInfoMapper.toMap(media);
        methodChannel.invokeMethod("onLoaded", mediaMap, null);

        // This only runs for a deferred load. If the recorded speed was 1.5 and the player now
        // reports 1.0, the speed is set back to 1.5, so it carries over a reload.
        if (pendingResult != null && player != null) {
            if (player.getPlaybackSpeed() != playbackSpeed) {
                player.setPlaybackSpeed(playbackSpeed);
            }
            // The load reply carries the player's error state as mapped by ChannelCodec, then the
            // slot is cleared so the reply is sent only once.
            pendingResult.success(ChannelCodec.toResultMap(player.getPlayerError()));
            pendingResult = null;
        }

        // events
        if (eventSink != null && player != null) {
            Track[] availableTracks = player.getAvailableTracks();
            Track[] selectedTracks = player.getSelectedTracks();

            Map<String, Object> event = new HashMap<>();
            event.put("name", "onTracksChanged");
            event.put("available", ChannelCodec.tracksToList(availableTracks));
            event.put("selected", ChannelCodec.tracksToList(selectedTracks));
            eventSink.success(event);
        }
    }

    @Override
    public final void onMediaWarning(MediaItem media, ErrorInfo error) {
        Log.e("CalvaRixPlatformView", "onLoadError " + error);
        if (pendingResult != null) {
            // The numeric code is sent as a string; the method channel is not told about warnings.
            pendingResult.error(error.errorCode + "", error.errorMsg, null);
            pendingResult = null;
        }
    }

    @Override
    public final void onMediaError(MediaItem media, ErrorInfo error) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("embedInfo", MediaInfoMapper.toMap(media));
        map.put("errorDescription", ChannelCodec.describeError(error));
        methodChannel.invokeMethod("onError", map, null);
        // The sink is copied to a local, so the checks and the send below all use the same sink
        // object.
        StreamSink sink = eventSink;
        if (sink != null) {
            String errorCode = error.errorCode + "";
            // send an error envelope on the event channel while this sink is still the active one
            if (!sink.ended.get()) {
                AudioFocusHolder handler = sink.handler;
                // The error is sent only while the handler's AtomicReference still points at this
                // sink; a replaced sink sends nothing.
                if (((AtomicReference) handler.second).get() == sink) {
                    v_2 eventChannel = (v_2) handler.third;
                    BinaryMessenger messenger = (BinaryMessenger) eventChannel.t;
                    // The envelope is encoded with the event channel's codec and written straight
                    // to its messenger.
                    ByteBuffer buffer = ((CallCodec) eventChannel.v).encodeError(errorCode, error.errorMsg, null);
                    messenger.send((String) eventChannel.u, buffer);
                }
            }
        }
    }

    @Override
    public final void onMediaChanged(MediaItem media) {
        HashMap<String, Object> mediaMap = MediaInfoMapper.toMap(media);
        // A media change reaches Dart under the name onMediaEnded on both channels.
        methodChannel.invokeMethod("onMediaEnded", mediaMap, null);
        if (eventSink != null) {
            Map<String, Object> event = new HashMap<>();
            event.put("name", "onMediaEnded");
            eventSink.success(event);
        }
    }

    @Override
    public final void onPlaybackEnded() { // not implemented
    }

    @Override
    public final void onTracksChanged(Track[] available, Track[] selected) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("available", ChannelCodec.tracksToList(available));
        map.put("selected", ChannelCodec.tracksToList(selected));
        // Track changes go out twice, once as a method invocation and once as a stream event with
        // the same lists.
        methodChannel.invokeMethod("onTracksChanged", map, null);
        if (eventSink != null) {
            Map<String, Object> event = new HashMap<>();
            event.put("name", "onTracksChanged");
            event.put("available", ChannelCodec.tracksToList(available));
            event.put("selected", ChannelCodec.tracksToList(selected));
            eventSink.success(event);
        }
    }

    @Override
    public final void onSeek(long position) {
        // The position is forwarded under the name onProgress.
        methodChannel.invokeMethod("onProgress", position, null);
    }

    @Override
    public final void onBufferUpdate(long bufferedPosition) {
        methodChannel.invokeMethod("onBufferUpdate", bufferedPosition, null);
    }

    @Override
    public final void onPlaybackSpeedChanged(float speed) {
        // Recorded even when no event sink is present, so onMediaPrepared can re-apply it.
        this.playbackSpeed = speed;
        if (eventSink != null) {
            Map<String, Object> event = new HashMap<>();
            event.put("name", "onPlaybackSpeedChanged");
            event.put("value", speed);
            eventSink.success(event);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState, boolean playWhenReady) {
        if (eventSink != null) {
            String stateName;
            // States map as 1 idle, 2 buffering, 3 ready, 4 ended; any other value, such as 0, is
            // sent as "unknown".
            switch (playbackState) {
                case 2:
                    stateName = "buffering";
                    break;
                case 4:
                    stateName = "ended";
                    break;
                case 1:
                    stateName = "idle";
                    break;
                case 3:
                    stateName = "ready";
                    break;
                default:
                    stateName = "unknown";
                    break;
            }
            Map<String, Object> event = new HashMap<>();
            event.put("name", "onPlayerStateChanged");
            event.put("playbackState", stateName);
            event.put("playWhenReady", playWhenReady);
            eventSink.success(event);
        }
    }
}
