/*
 * Keeps the state for one of three unrelated uses behind a single set of Object fields: a playback
 * session built from a MediaItem, a background tint helper for a View, or a bundle of
 * track-mapping arrays. The MediaItem constructor checks whether a cached entry for the player's
 * current timeline matches the media, and builds a LoadSpecPreparer with that answer. release()
 * later tears down that preparer and any player stored afterwards. The tint methods keep a support
 * tint and an internal tint resolved from a resource id, and every setter ends by pushing one of
 * them onto the view's background through applySupportBackgroundTint.
 */
package app.playback;

import P.P_2;

import media.TrackGroupArray;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import java.util.WeakHashMap;

import p.k0_2;
import p.s_2;

import v0.U_2;

import app.cache.CacheEntry;
import app.download2.OfflineDatabase;
import app.player2.MediaItem;
import app.player2.SessionSnapshot;
import app.player2.VdoPlaybackController;
import common.Constants;

/**
 * Fields are typed Object because each constructor fills them differently. The MediaItem
 * constructor keeps the media in view, a LoadSpecPreparer in delegate, and later an
 * AbstractCalvaRix in supportBackgroundTint. The View constructor keeps the View and the result
 * of s_2.a(), and the array constructor keeps its arrays. Each method casts for one of these
 * shapes only.
 */
public final class ContextHolder {

    /**
     * Resource id of the internal tint, or -1 when there is none. The array constructor reuses it
     * to hold the length of types.
     */
    public int tintResId;
    public final Object view;
    public final Object delegate;
    public Object supportBackgroundTint;
    public Object backgroundTint;
    public Object frameworkTint;

    /**
     * matchesCache is true only when all of these hold: the player reports a timeline,
     * Constants.lookup finds an entry for it, player.a() returns 3, the entry's withoutAccount
     * equals whether media lacks playbackInfo, and the entry's params equal media. Example: media
     * with null playbackInfo, an entry with withoutAccount true and equal params, and a() == 3
     * gives true. Any null along the way gives false.
     */
    public ContextHolder(String url, MediaItem media, U_2 player, SessionSnapshot snapshot, Context context, Player owner) {
        view = media;
        v0.MediaItem timeline = player.R();
        boolean matchesCache;
        if (timeline != null) {
            // Media without playbackInfo counts as without an account, and the cached entry must
            // agree on this flag.
            boolean withoutAccount = media.playbackInfo == null;
            CacheEntry entry = Constants.lookup(timeline);
            if (entry != null) {
                matchesCache = player.a() == 3 && entry.withoutAccount == withoutAccount && ((MediaItem) entry.params).equals(media);
            } else {
                matchesCache = false;
            }
        } else {
            matchesCache = false;
        }
        // The preparer receives the cache decision together with the shared OfflineDatabase
        // instance for this context.
        delegate = new LoadSpecPreparer(context, url, media, snapshot, matchesCache, OfflineDatabase.getInstance(context), owner);
    }

    /**
     * The preparer's released flag is set before its retry receiver is unregistered, its metadata
     * fetcher stopped and its handler queue cleared. A player exists only once one has been stored
     * in supportBackgroundTint. It is stopped, then flagged released, then asked to free its
     * resources.
     */
    public final void release() {
        LoadSpecPreparer preparer = (LoadSpecPreparer) this.delegate;
        preparer.released = true;
        androidx.localbroadcastmanager.content.LocalBroadcastManager.a(preparer.appContext).d(preparer.retryReceiver);
        preparer.metaFetcher.stop();
        preparer.mainHandler.removeCallbacksAndMessages(null);
        VdoPlaybackController player = (AbstractCalvaRix) this.supportBackgroundTint;
        if (player != null) {
            player.stop();
            AbstractCalvaRix calvaRix = (AbstractCalvaRix) this.supportBackgroundTint;
            calvaRix.released = true;
            calvaRix.releaseResources();
        }
    }

    /**
     * Does nothing when the view has no background. On API 21, or above 21 when an internal tint
     * exists, frameworkTint is rebuilt from the ColorStateList and PorterDuff.Mode that P.E_2.g
     * and P.E_2.h return for the view. If either is present, that tint is applied and the method
     * returns. Otherwise supportBackgroundTint wins over backgroundTint, and if neither exists
     * nothing is applied.
     */
    public final void applySupportBackgroundTint() {
        View target = (View) this.view;
        Drawable background = target.getBackground();
        if (background != null) {
            int sdk = Build.VERSION.SDK_INT;
            // Example: on API 23 with backgroundTint null the condition is false and the framework
            // path is skipped. On API 21 the path is taken regardless.
            if (sdk > 21 ? (X1.e_2) this.backgroundTint != null : sdk == 21) {
                if ((X1.e_2) this.frameworkTint == null) {
                    this.frameworkTint = new X1.e_2();
                }

                X1.e_2 tint = (X1.e_2) this.frameworkTint;
                // All four fields are cleared first, so a list or mode found on an earlier call
                // does not linger once the view no longer reports one.
                tint.c = null;
                tint.b = false;
                tint.d = null;
                tint.a = false;
                WeakHashMap viewMap = P_2.a;
                ColorStateList list = P.E_2.g(target);
                if (list != null) {
                    tint.b = true;
                    tint.c = list;
                }

                PorterDuff.Mode mode = P.E_2.h(target);
                if (mode != null) {
                    tint.a = true;
                    tint.d = mode;
                }

                // frameworkTint is used only when a list or a mode was found. With neither,
                // control falls through to the stored tints below.
                if (tint.b || tint.a) {
                    s_2.e(background, tint, target.getDrawableState());
                    return;
                }
            }

            X1.e_2 supportTint = (X1.e_2) this.supportBackgroundTint;
            if (supportTint != null) {
                s_2.e(background, supportTint, target.getDrawableState());
            } else {
                X1.e_2 internalTint = (X1.e_2) this.backgroundTint;
                if (internalTint != null) {
                    s_2.e(background, internalTint, target.getDrawableState());
                }
            }
        }
    }

    /**
     * Returns null while no support tint object has been created.
     */
    public final ColorStateList getSupportBackgroundTintList() {
        X1.e_2 tint = (X1.e_2) this.supportBackgroundTint;
        ColorStateList list;
        if (tint != null) {
            list = (ColorStateList) tint.c;
        } else {
            list = null;
        }

        return list;
    }

    public final PorterDuff.Mode getSupportBackgroundTintMode() {
        X1.e_2 tint = (X1.e_2) this.supportBackgroundTint;
        PorterDuff.Mode mode;
        if (tint != null) {
            mode = (PorterDuff.Mode) tint.d;
        } else {
            mode = null;
        }

        return mode;
    }

    /**
     * Reads the attributes in h.a_2.A for the view. Index 0 is a resource id resolved into a
     * ColorStateList through the s_2 kept in delegate. Index 1 is a ColorStateList handed to
     * P_2.r. Index 2 is an int turned into a PorterDuff.Mode by k0_2.c. The TypedArray is recycled
     * in finally, so it is returned even when a lookup throws.
     */
    public final void loadFromAttributes(AttributeSet set, int defStyleAttr) {
        View target = (View) this.view;
        Context context = target.getContext();
        int[] attrs = h.a_2.A;
        app.media.EventLogger values = new app.media.EventLogger(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
        TypedArray array = (TypedArray) values.second;
        View styledView = (View) this.view;
        P_2.o(styledView, styledView.getContext(), attrs, set, (TypedArray) values.second, defStyleAttr);

        try {
            if (array.hasValue(0)) {
                // -1 is the fallback when the value is present but is not a resource reference.
                this.tintResId = array.getResourceId(0, -1);
                s_2 manager = (s_2) this.delegate;
                Context viewContext = target.getContext();
                int resId = this.tintResId;
                ColorStateList list;
                // The lookup is synchronized on the shared s_2 instance, the same lock that
                // setTintResource takes.
                synchronized (manager) {
                    list = manager.a.i(viewContext, resId);
                }

                if (list != null) {
                    this.setInternalTintList(list);
                }
            }

            if (array.hasValue(1)) {
                P_2.r(target, array.getColorStateList(1));
            }

            if (array.hasValue(2)) {
                PorterDuff.Mode mode = k0_2.c(array.getInt(2, -1), (PorterDuff.Mode) null);
                int sdk = Build.VERSION.SDK_INT;
                P.E_2.r(target, mode);
                // On API 21 only, once the mode is set, the background is re-stated and set on the
                // view again when a tint list or mode is now present.
                if (sdk == 21) {
                    Drawable background = target.getBackground();
                    boolean hasTint;
                    if (P.E_2.g(target) != null) {
                        hasTint = true;
                    } else if (P.E_2.h(target) != null) {
                        hasTint = true;
                    } else {
                        hasTint = false;
                    }

                    if (background != null && hasTint) {
                        if (background.isStateful()) {
                            background.setState(target.getDrawableState());
                        }

                        target.setBackground(background);
                    }
                }
            }
        } finally {
            array.recycle();
        }
    }

    /**
     * The id goes back to -1 and the internal tint is dropped. setInternalTintList already
     * reapplies, so the background is applied twice.
     */
    public final void reset() {
        this.tintResId = -1;
        this.setInternalTintList(null);
        this.applySupportBackgroundTint();
    }

    /**
     * With no s_2 in delegate the list is null, which clears the internal tint rather than keeping
     * the previous one.
     */
    public final void setTintResource(int resId) {
        this.tintResId = resId;
        s_2 manager = (s_2) this.delegate;
        ColorStateList list;
        if (manager != null) {
            Context context = ((View) this.view).getContext();
            synchronized (manager) {
                list = manager.a.i(context, resId);
            }
        } else {
            list = null;
        }

        this.setInternalTintList(list);
        this.applySupportBackgroundTint();
    }

    /**
     * A null list discards the whole backgroundTint object. A non-null list reuses or creates it,
     * stores the list in c and sets b. Either way the background is reapplied.
     */
    public final void setInternalTintList(ColorStateList list) {
        if (list != null) {
            if ((X1.e_2) this.backgroundTint == null) {
                this.backgroundTint = new X1.e_2();
            }

            X1.e_2 tint = (X1.e_2) this.backgroundTint;
            tint.c = list;
            tint.b = true;
        } else {
            this.backgroundTint = null;
        }

        this.applySupportBackgroundTint();
    }

    public final void setSupportBackgroundTintList(ColorStateList list) {
        if ((X1.e_2) this.supportBackgroundTint == null) {
            this.supportBackgroundTint = new X1.e_2();
        }

        X1.e_2 tint = (X1.e_2) this.supportBackgroundTint;
        tint.c = list;
        tint.b = true;
        this.applySupportBackgroundTint();
    }

    /**
     * Each support setter creates the tint object on first use and fills only its own half. A list
     * set earlier therefore survives a later mode change, and the reverse also holds.
     */
    public final void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        if ((X1.e_2) this.supportBackgroundTint == null) {
            this.supportBackgroundTint = new X1.e_2();
        }

        X1.e_2 tint = (X1.e_2) this.supportBackgroundTint;
        tint.d = mode;
        tint.a = true;
        this.applySupportBackgroundTint();
    }

    public ContextHolder(View view) {
        // -1 marks that no resource tint has been loaded yet.
        this.tintResId = -1;
        this.view = view;
        this.delegate = s_2.a();
    }

    public ContextHolder(int[] types, TrackGroupArray[] groups, int[] values, int[][][] table, TrackGroupArray extra) {
        this.view = types;
        this.delegate = groups;
        this.supportBackgroundTint = table;
        this.backgroundTint = values;
        this.frameworkTint = extra;
        // Here tintResId holds the number of entries in types, not a resource id.
        this.tintResId = types.length;
    }
}
