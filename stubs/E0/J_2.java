// Stand-in for media3's ExoPlayer (androidx.media3.exoplayer.ExoPlayer): decodes and draws nothing; loads the item's
// URL, reads the duration and tracks a DASH or HLS manifest declares, and keeps the position with the Android clock.
package E0;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseBooleanArray;
import android.view.Surface;
import android.view.SurfaceView;

import com.google.common.collect.ImmutableList;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import datasource.DataSpec;
import media.LocalConfiguration;
import media.PlayerListener;
import media.PositionInfo;
import media.SparseFlags;
import media.SubtitleConfiguration;
import media.Tracks;
import T0.B_2;
import sessions.SessionConfig;
import v0.Format;
import v0.FormatBuilder;
import v0.MediaItem;
import v0.Period;
import v0.PlaybackParameters;
import v0.PlayerCommands;
import v0.S_2;
import v0.Timeline;
import v0.TrackGroup;
import v0.TrackSelectionOverride;
import v0.TrackSelectionParameters;
import v0.U_2;
import v0.VideoSize;
import v0.j0_2;

public class J_2 implements U_2 {
    static final long TIME_UNSET = -9223372036854775807L;
    static final Pattern ATTR = Pattern.compile("([\\w-]+)=(\"[^\"]*\"|[^,\\s>]*)");
    static final Pattern PSSH = Pattern.compile("<cenc:pssh>\\s*([^<\\s]+)");

    public final SessionConfig config = new SessionConfig();
    public drm.SessionManagerProvider drmSessionManagerProvider;
    public final List<WindowHolder> windows = new ArrayList<>();
    public final Period period = new Period();
    public Format videoFormat;
    public PeriodInfo lastPeriod = new PeriodInfo(Timeline.EMPTY, new B_2(new Object(), -1L), 0L, 0L);
    public int pendingUpdates;
    public int seekPosition;
    public boolean seekRequested;
    public int windowIndex;
    public long windowPosition;
    // The load control's buffering goal: how far ahead of the position the player loads (0: all of the item).
    public long maxBufferMs;
    final Context context;
    final Handler handler = new Handler(Looper.getMainLooper());
    final CopyOnWriteArraySet<S_2> listeners = new CopyOnWriteArraySet<>();
    final Runnable endCheck = this::checkEnded;
    MediaItem item;
    Timeline timeline = Timeline.EMPTY;
    List<TrackGroup> groups = new ArrayList<>();
    Tracks tracks = Tracks.EMPTY;
    TrackSelectionParameters selection = TrackSelectionParameters.DEFAULT;
    PlaybackParameters parameters = PlaybackParameters.d;
    SurfaceView surfaceView;
    Surface surface;
    int state = 1;
    int loadId;
    boolean playWhenReady;
    boolean live;
    long durationMs = TIME_UNSET;
    long basePositionMs;
    long baseRealtimeMs;

    public J_2(Context context) {
        this.context = context;
    }

    @Override
    public int a() {
        return state;
    }

    @Override
    public void b() {
        // With no item set, the stub stays idle and does nothing, while ExoPlayer's prepare on an
        // empty playlist moves straight to the ended state.
        if (item == null || state != 1) {
            return;
        }
        setState(2);
        int id = ++loadId;
        MediaItem loading = item;
        new Thread(() -> load(id, loading), "ExoPlayer:Loader").start();
    }

    @Override
    public void d(long positionMs) {
        long old = P();
        // The seek lands at once, and an ended player goes back to ready without a buffering
        // state; ExoPlayer usually buffers after a seek before it is ready again.
        basePositionMs = Math.max(0L, durationMs == TIME_UNSET ? positionMs : Math.min(positionMs, durationMs));
        baseRealtimeMs = SystemClock.elapsedRealtime();
        PositionInfo from = new PositionInfo(old);
        PositionInfo to = new PositionInfo(basePositionMs);
        for (S_2 l : listeners) l.K(from, to, 1);
        for (PlayerListener l : config.listeners) l.onPositionDiscontinuity(from, to, 1);
        if (state == 4 && (durationMs == TIME_UNSET || basePositionMs < durationMs)) {
            setState(3);
        }
        schedule();
    }

    @Override
    public void e(float speed) {
        n(new PlaybackParameters(speed, parameters.b));
    }

    @Override
    public void g(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        boolean wasPlaying = isPlaying();
        rebase();
        this.playWhenReady = playWhenReady;
        for (S_2 l : listeners) l.A(1, playWhenReady);
        for (PlayerListener l : config.listeners) l.onPlayWhenReadyChanged(1, playWhenReady);
        playingChanged(wasPlaying);
    }

    @Override
    public boolean h() {
        return playWhenReady;
    }

    @Override
    public void i() {
        g(false);
    }

    @Override
    public int j() {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audio == null ? 0 : audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public long k() {
        // Once the player is ready, the whole item counts as buffered, capped at maxBufferMs past
        // the position. ExoPlayer reports only what its loader has fetched.
        long buffered = state == 3 || state == 4 ? (durationMs == TIME_UNSET ? P() : durationMs) : P();
        return maxBufferMs > 0 ? Math.min(buffered, P() + maxBufferMs) : buffered;
    }

    @Override
    public Timeline l() {
        return timeline;
    }

    @Override
    public PlaybackParameters m() {
        return parameters;
    }

    @Override
    public void n(PlaybackParameters parameters) {
        rebase();
        this.parameters = parameters;
        for (S_2 l : listeners) l.p(parameters);
        for (PlayerListener l : config.listeners) l.onPlaybackParametersChanged(parameters);
        schedule();
    }

    @Override
    public boolean r() {
        return live;
    }

    @Override
    public void t(TrackSelectionParameters parameters) {
        selection = parameters;
        for (S_2 l : listeners) l.I(parameters);
        for (PlayerListener l : config.listeners) l.onSelectionOptionsChanged(parameters);
        if (!groups.isEmpty()) {
            select();
        }
    }

    @Override
    public void v(MediaItem mediaItem) {
        loadId++;
        item = mediaItem;
        groups = new ArrayList<>();
        durationMs = TIME_UNSET;
        live = false;
        basePositionMs = 0L;
        // A new item drops a prepared player back to idle, so b() must run again to load it;
        // ExoPlayer would instead go on preparing with the new item.
        if (state != 1) {
            setState(1);
        }
        timeline = new Timeline(mediaItem, TIME_UNSET, false);
        for (S_2 l : listeners) l.D(timeline, 0);
        for (PlayerListener l : config.listeners) l.onTimelineChanged(timeline, 0);
        for (S_2 l : listeners) l.X(mediaItem, 3);
        for (PlayerListener l : config.listeners) l.onMediaItemTransition(mediaItem, 3);
        select();
    }

    @Override
    public PlayerCommands w() {
        // Every command from 1 to 35 is reported available in every state, while ExoPlayer's
        // available commands change with its timeline and position.
        SparseBooleanArray flags = new SparseBooleanArray();
        for (int command = 1; command <= 35; command++) {
            flags.put(command, true);
        }
        return new PlayerCommands(new SparseFlags(flags));
    }

    @Override
    public long x() {
        return durationMs;
    }

    @Override
    public void y(S_2 listener) {
        listeners.remove(listener);
    }

    @Override
    public void z() {
        loadId++;
        if (state != 1) {
            setState(1);
        }
    }

    // release: stops and drops the listeners and pending work.
    public void z0() {
        z();
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public Tracks A() {
        return tracks;
    }

    @Override
    public VideoSize D() {
        Format f = videoFormat;
        return f == null || f.s <= 0 || f.t <= 0 ? VideoSize.e : new VideoSize(f.s, f.t, 1.0f);
    }

    @Override
    public void H(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        if (surfaceView != null && state == 3) {
            for (S_2 l : listeners) l.x();
        }
    }

    @Override
    public TrackSelectionParameters K() {
        return selection;
    }

    @Override
    public void M() {
        surfaceView = null;
    }

    @Override
    public void O(S_2 listener) {
        listeners.add(listener);
    }

    @Override
    public long P() {
        long position = basePositionMs;
        if (isPlaying()) {
            position += (long) ((SystemClock.elapsedRealtime() - baseRealtimeMs) * parameters.a);
        }
        return durationMs == TIME_UNSET ? position : Math.min(position, durationMs);
    }

    @Override
    public MediaItem R() {
        return item;
    }

    /**
     * Empty in this stub; ExoPlayer checks that it is called from its application thread.
     */
    public void checkThread() {
    }

    public void setVideoSurface(Surface surface) {
        this.surface = surface;
        if (surface != null && state == 3) {
            for (S_2 l : listeners) l.x();
        }
    }

    public void updateState(PeriodInfo info, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason,
                            long discontinuityWindowStartPositionUs, int oldMaskingMediaItemIndex, boolean repeatCurrentMediaItem) {
        // Only the period info is stored. The other arguments are ignored and no listener is told,
        // unlike ExoPlayer, whose update reports the changes to its listeners.
        lastPeriod = info;
    }

    boolean isPlaying() {
        return state == 3 && playWhenReady;
    }

    void rebase() {
        basePositionMs = P();
        baseRealtimeMs = SystemClock.elapsedRealtime();
    }

    void setState(int newState) {
        boolean wasPlaying = isPlaying();
        rebase();
        state = newState;
        for (S_2 l : listeners) l.F(newState);
        for (PlayerListener l : config.listeners) l.onPlaybackStateChanged(newState);
        playingChanged(wasPlaying);
    }

    void playingChanged(boolean wasPlaying) {
        boolean playing = isPlaying();
        if (playing != wasPlaying) {
            for (S_2 l : listeners) l.w(playing);
            for (PlayerListener l : config.listeners) l.onIsPlayingChanged(playing);
        }
        schedule();
    }

    void schedule() {
        handler.removeCallbacks(endCheck);
        if (isPlaying() && durationMs != TIME_UNSET) {
            handler.postDelayed(endCheck, Math.max(0L, (long) Math.ceil((durationMs - P()) / parameters.a)));
        }
    }

    void checkEnded() {
        if (isPlaying() && P() >= durationMs) {
            setState(4);
        } else {
            schedule();
        }
    }

    void load(int id, MediaItem loading) {
        LocalConfiguration local = loading.localConfiguration;
        List<TrackGroup> found = new ArrayList<>();
        long[] duration = {TIME_UNSET};
        boolean[] dynamic = {false};
        try {
            if (local == null) {
                throw new IOException("No local configuration");
            }
            String mime = local.b == null ? "" : local.b;
            String path = String.valueOf(local.a.getPath());
            if (mime.contains("dash") || path.endsWith(".mpd")) {
                String mpd = read(local.a);
                readDash(mpd, found, duration, dynamic);
                // Protected content without a stored licence: the item's DRM session asks for one (init data: the PSSH).
                if (local.c != null && local.c.h == null && mpd.contains("<ContentProtection") && drmSessionManagerProvider != null) {
                    Matcher pssh = PSSH.matcher(mpd);
                    drmSessionManagerProvider.get(loading).requestKeys(pssh.find() ? android.util.Base64.decode(pssh.group(1), 0) : new byte[0], null);
                }
            } else if (mime.contains("mpegurl") || path.endsWith(".m3u8")) {
                readHls(local.a, read(local.a), found, duration, dynamic);
            } else {
                // Other items are only opened and closed to see that the URL answers. They then
                // get one video group whose sample type is the declared mime type or video/mp4,
                // where ExoPlayer would extract the real tracks from the media.
                new B0.q_2(0, false).open(new DataSpec(local.a)).in.close();
                FormatBuilder video = new FormatBuilder();
                video.a = "0";
                video.l = mime.isEmpty() ? "video/mp4" : mime;
                found.add(new TrackGroup("0", 2, new Format(video)));
            }
            for (Object o : local.f == null ? ImmutableList.of() : local.f) {
                SubtitleConfiguration sub = (SubtitleConfiguration) o;
                FormatBuilder text = new FormatBuilder();
                text.a = sub.a.toString();
                text.l = sub.b;
                text.d = sub.c;
                text.b = sub.d;
                found.add(new TrackGroup("sub:" + found.size(), 3, new Format(text)));
            }
        } catch (IOException | RuntimeException e) {
            handler.post(() -> failed(id, e));
            return;
        }
        handler.post(() -> loaded(id, found, duration[0], dynamic[0]));
    }

    static String read(Uri uri) throws IOException {
        try (InputStream in = new B0.q_2(0, false).open(new DataSpec(uri)).in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    static String attr(String text, String name) {
        Matcher m = ATTR.matcher(text);
        while (m.find()) {
            if (m.group(1).equalsIgnoreCase(name)) {
                return m.group(2).replace("\"", "");
            }
        }
        return null;
    }

    static int number(String value) {
        try {
            return value == null ? -1 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static int type(String mimeOrContentType) {
        if (mimeOrContentType == null) {
            return 0;
        }
        return mimeOrContentType.startsWith("video") ? 2 : mimeOrContentType.startsWith("audio") ? 1
                : mimeOrContentType.startsWith("text") || mimeOrContentType.contains("ttml") || mimeOrContentType.contains("vtt") ? 3 : 0;
    }

    // The sample type a codec string names (as a decoder lists it), for the container's kind of track.
    static String sampleMime(String codecs, String container) {
        for (String codec : String.valueOf(codecs).split(",")) {
            String c = codec.trim();
            String mime = c.startsWith("avc") ? "video/avc" : c.startsWith("hvc1") || c.startsWith("hev1") ? "video/hevc"
                    : c.startsWith("mp4a") ? "audio/mp4a-latm" : null;
            if (mime != null && container != null && mime.startsWith(container.substring(0, container.indexOf('/') + 1))) {
                return mime;
            }
        }
        return container;
    }

    public static void readDash(String mpd, List<TrackGroup> found, long[] duration, boolean[] dynamic) throws IOException {
        int root = mpd.indexOf("<MPD");
        if (root < 0) {
            throw new media.DecodeException("No MPD element", null);
        }
        String head = mpd.substring(root, mpd.indexOf('>', root));
        dynamic[0] = "dynamic".equals(attr(head, "type"));
        Matcher d = Pattern.compile("PT(?:([\\d.]+)H)?(?:([\\d.]+)M)?(?:([\\d.]+)S)?").matcher(String.valueOf(attr(head, "mediaPresentationDuration")));
        if (d.matches()) {
            double seconds = 0;
            for (int g = 1; g <= 3; g++) {
                seconds = seconds * 60 + (d.group(g) == null ? 0 : Double.parseDouble(d.group(g)));
            }
            duration[0] = (long) (seconds * 1000);
        }
        Matcher set = Pattern.compile("<AdaptationSet\\b([^>]*)>(.*?)</AdaptationSet>", Pattern.DOTALL).matcher(mpd);
        while (set.find()) {
            String setAttrs = set.group(1);
            List<Format> formats = new ArrayList<>();
            int trackType = type(attr(setAttrs, "contentType") != null ? attr(setAttrs, "contentType") : attr(setAttrs, "mimeType"));
            Matcher rep = Pattern.compile("<Representation\\b([^>]*)>").matcher(set.group(2));
            while (rep.find()) {
                String r = rep.group(1);
                FormatBuilder f = new FormatBuilder();
                f.a = attr(r, "id");
                f.l = attr(r, "mimeType") != null ? attr(r, "mimeType") : attr(setAttrs, "mimeType");
                f.i = attr(r, "codecs") != null ? attr(r, "codecs") : attr(setAttrs, "codecs");
                f.l = sampleMime(f.i, f.l);
                f.g = number(attr(r, "bandwidth"));
                f.q = number(attr(r, "width"));
                f.r = number(attr(r, "height"));
                f.d = attr(setAttrs, "lang");
                f.b = attr(setAttrs, "label");
                trackType = trackType != 0 ? trackType : type(f.l);
                formats.add(new Format(f));
            }
            if (!formats.isEmpty()) {
                found.add(new TrackGroup(String.valueOf(found.size()), trackType, formats.toArray(new Format[0])));
            }
        }
    }

    static void readHls(Uri uri, String playlist, List<TrackGroup> found, long[] duration, boolean[] dynamic) throws IOException {
        if (!playlist.startsWith("#EXTM3U")) {
            throw new media.DecodeException("Input does not start with the #EXTM3U header.", null);
        }
        List<Format> variants = new ArrayList<>();
        String firstVariant = null;
        String[] lines = playlist.split("\r?\n");
        for (int n = 0; n < lines.length; n++) {
            String line = lines[n];
            if (line.startsWith("#EXT-X-STREAM-INF:")) {
                FormatBuilder f = new FormatBuilder();
                f.a = String.valueOf(variants.size());
                f.g = number(attr(line, "BANDWIDTH"));
                f.i = attr(line, "CODECS");
                f.l = sampleMime(f.i, "video/mp4");
                String resolution = attr(line, "RESOLUTION");
                if (resolution != null && resolution.contains("x")) {
                    f.q = number(resolution.substring(0, resolution.indexOf('x')));
                    f.r = number(resolution.substring(resolution.indexOf('x') + 1));
                }
                variants.add(new Format(f));
                if (firstVariant == null && n + 1 < lines.length) {
                    firstVariant = lines[n + 1].trim();
                }
            } else if (line.startsWith("#EXT-X-MEDIA:")) {
                String mediaType = attr(line, "TYPE");
                int trackType = "AUDIO".equals(mediaType) ? 1 : "SUBTITLES".equals(mediaType) ? 3 : 0;
                if (trackType != 0) {
                    FormatBuilder f = new FormatBuilder();
                    f.a = attr(line, "GROUP-ID") + ":" + attr(line, "NAME");
                    f.b = attr(line, "NAME");
                    f.d = attr(line, "LANGUAGE");
                    f.l = trackType == 1 ? "audio/mp4" : "text/vtt";
                    found.add(new TrackGroup(f.a, trackType, new Format(f)));
                }
            }
        }
        if (!variants.isEmpty()) {
            found.add(0, new TrackGroup("main", 2, variants.toArray(new Format[0])));
            // Only the first variant's media playlist is fetched, and its segment lengths give the
            // duration of the whole item.
            playlist = read(Uri.parse(java.net.URI.create(uri.toString()).resolve(firstVariant).toString()));
        }
        double seconds = 0;
        Matcher inf = Pattern.compile("#EXTINF:([\\d.]+)").matcher(playlist);
        while (inf.find()) {
            seconds += Double.parseDouble(inf.group(1));
        }
        dynamic[0] = !playlist.contains("#EXT-X-ENDLIST");
        duration[0] = dynamic[0] ? TIME_UNSET : (long) (seconds * 1000);
    }

    void loaded(int id, List<TrackGroup> found, long duration, boolean dynamic) {
        if (id != loadId) {
            return;
        }
        groups = found;
        durationMs = duration;
        live = dynamic;
        timeline = new Timeline(item, duration, dynamic);
        for (S_2 l : listeners) l.D(timeline, 1);
        for (PlayerListener l : config.listeners) l.onTimelineChanged(timeline, 1);
        select();
        setState(3);
        if (surfaceView != null) {
            for (S_2 l : listeners) l.x();
        }
    }

    void failed(int id, Exception cause) {
        if (id != loadId) {
            return;
        }
        PlaybackException error = new PlaybackException(0, cause, cause instanceof B0.B_2 ? 2004
                : cause instanceof K0.h_2 ? ((K0.h_2) cause).errorCode : 2001);
        for (S_2 l : listeners) l.P(error);
        for (S_2 l : listeners) l.u(error);
        for (PlayerListener l : config.listeners) l.onPlayerErrorChanged(error);
        for (PlayerListener l : config.listeners) l.onPlayerError(error);
        setState(1);
    }

    void select() {
        List<j0_2> result = new ArrayList<>();
        Format video = null;
        for (TrackGroup group : groups) {
            boolean[] selected = new boolean[group.a];
            int[] support = new int[group.a];
            // Every track gets support level 4 whatever the device can do; ExoPlayer asks its
            // renderers about each format.
            java.util.Arrays.fill(support, 4);
            TrackSelectionOverride override = selection.overrides.get(group);
            if (!selection.disabledTrackTypes.contains(group.c)) {
                if (override != null) {
                    for (int index : override.b) selected[index] = true;
                } else if (!overridden(group.c)) {
                    int pick = pick(group);
                    if (pick >= 0) selected[pick] = true;
                }
            }
            for (int n = 0; n < group.a; n++) {
                if (selected[n] && group.c == 2) video = group.d[n];
            }
            result.add(new j0_2(group, group.a > 1, support, selected));
        }
        for (int n = 0; n < result.size(); n++) {
            j0_2 group = result.get(n);
            if (group.b.c == 1 || group.b.c == 3) {
                boolean taken = false;
                for (int m = 0; m < n; m++) taken |= result.get(m).b.c == group.b.c && result.get(m).a();
                if (taken && selection.overrides.get(group.b) == null) java.util.Arrays.fill(group.e, false);
            }
        }
        tracks = new Tracks(ImmutableList.copyOf(result));
        boolean sizeChanged = video != videoFormat;
        videoFormat = video;
        for (S_2 l : listeners) l.Q(tracks);
        for (PlayerListener l : config.listeners) l.onTracksChanged(tracks);
        if (sizeChanged) {
            VideoSize size = D();
            for (S_2 l : listeners) l.d(size);
            for (PlayerListener l : config.listeners) l.onVideoSizeChanged(size);
        }
    }

    boolean overridden(int trackType) {
        for (TrackGroup group : selection.overrides.keySet()) {
            if (group.c == trackType && groups.contains(group)) return true;
        }
        return false;
    }

    int pick(TrackGroup group) {
        if (group.c == 3) {
            String language = selection.preferredTextLanguage;
            // A text track is chosen only when the preferred text language equals its first
            // format's language exactly, and audio takes the group's first format. ExoPlayer's
            // default selector weighs every format by language, role and bitrate.
            return language != null && language.equals(group.d[0].d) ? 0 : -1;
        }
        if (group.c != 2) {
            return 0;
        }
        int best = -1;
        for (int n = 0; n < group.a; n++) {
            int bitrate = group.d[n].i;
            if (best < 0) {
                best = n;
            } else if (selection.y ? bitrate < group.d[best].i
                    : (bitrate <= selection.maxVideoBitrate || selection.z) ? bitrate > group.d[best].i || group.d[best].i > selection.maxVideoBitrate && !selection.z
                    : group.d[best].i > selection.maxVideoBitrate && bitrate < group.d[best].i) {
                best = n;
            }
        }
        return best;
    }
}
