/*
 * Builds the TAG constant once, at class load, by passing a fixed name to Logger.forTag.
 */
package app.constraints;

import K5.h_2;

import logging.Logger;

public abstract class ConstraintTrackingTags {

    public static final String TAG;

    static {
        String tag = Logger.forTag("ConstraintTrkngWrkr");
        h_2.d(tag, "tagWithPrefix(\"ConstraintTrkngWrkr\")");
        TAG = tag;
    }

}
