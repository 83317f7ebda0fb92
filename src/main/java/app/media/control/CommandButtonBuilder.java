/*
 * Builds a command button description from an icon code. The constructor looks the code up in a
 * fixed table to pick a drawable resource, and fills in defaults for the name, extras, player
 * command and enabled flag. Callers then set a player command, and optionally a display name and
 * extras, before calling build(). build() rejects a builder whose player command was never set and
 * passes the collected values into the constructed object.
 */
package app.media.control;

import android.os.Bundle;

import y0.Assertions;

public final class CommandButtonBuilder {
    /**
     * Icon code given to the constructor; it is also passed to the built object as its command
     * code.
     */
    public final int commandCode;
    /**
     * Always true, because the constructor sets it and the field is final.
     */
    public final boolean enabled;
    /**
     * Fixed at construction and handed on unchanged by build(), so the built object can receive 0.
     */
    public final int iconResId;
    /**
     * -1 means not yet set and build() fails while it still holds -1; any other int, including
     * other negatives, is accepted.
     */
    public int playerCommand;
    /**
     * Starts as the shared Bundle.EMPTY; setExtras replaces it with a copy of the caller's bundle,
     * so later changes to that bundle are not seen here.
     */
    public Bundle extras;
    public String displayName;

    /**
     * The code is used only as a table key and stored; no range check is made.
     */
    public CommandButtonBuilder(int commandCode) {
        String unused = K1.b_2.FIELD_KEY; // read only so that CommandButton is initialized first
        int iconResId;
        // Drawable resource for the icon code; 0 when there is none
        switch (commandCode) {
            case 57369: iconResId = 2131231238; break;
            case 57370: iconResId = 2131231239; break;
            case 57372: iconResId = 2131231246; break;
            case 57375: iconResId = 2131231248; break;
            case 57376: iconResId = 2131231282; break;
            case 57396: iconResId = 2131231258; break;
            case 57399: iconResId = 2131231259; break;
            case 57403: iconResId = 2131231268; break;
            case 57408: iconResId = 2131231279; break;
            case 57409: iconResId = 2131231281; break;
            case 57410: iconResId = 2131231289; break;
            case 57411: iconResId = 2131231286; break;
            case 57412: iconResId = 2131231257; break;
            case 57413: iconResId = 2131231273; break;
            case 57415: iconResId = 2131231301; break;
            case 57416: iconResId = 2131231302; break;
            case 57421: iconResId = 2131231309; break;
            case 57423: iconResId = 2131231310; break;
            case 57424: iconResId = 2131231311; break;
            case 57430: iconResId = 2131231295; break;
            case 57431: iconResId = 2131231297; break;
            case 57432: iconResId = 2131231298; break;
            case 57433: iconResId = 2131231290; break;
            case 57434: iconResId = 2131231292; break;
            case 57435: iconResId = 2131231293; break;
            case 57436: iconResId = 2131231275; break;
            case 57446: iconResId = 2131231276; break;
            case 57447: iconResId = 2131231277; break;
            case 57448: iconResId = 2131231260; break;
            case 57573: iconResId = 2131231249; break;
            case 57669: iconResId = 2131231270; break;
            case 57671: iconResId = 2131231272; break;
            case 57675: iconResId = 2131231240; break;
            case 57683: iconResId = 2131231251; break;
            case 57691: iconResId = 2131231254; break;
            case 58409: iconResId = 2131231274; break;
            case 58654: iconResId = 2131231278; break;
            case 58919: iconResId = 2131231304; break;
            case 59405: iconResId = 2131231284; break;
            case 59448: iconResId = 2131231300; break;
            case 59494: iconResId = 2131231242; break;
            case 59500: iconResId = 2131231244; break;
            case 59517: iconResId = 2131231253; break;
            case 59576: iconResId = 2131231283; break;
            case 59611: iconResId = 2131231306; break;
            case 59612: iconResId = 2131231308; break;
            case 60288: iconResId = 2131231269; break;
            case 61298: iconResId = 2131231303; break;
            case 61389: iconResId = 2131231263; break;
            case 61512: iconResId = 2131231288; break;
            case 61916: iconResId = 2131231247; break;
            case 62688: iconResId = 2131231265; break;
            case 62689: iconResId = 2131231264; break;
            case 62690: iconResId = 2131231261; break;
            case 62699: iconResId = 2131231267; break;
            case 63220: iconResId = 2131231294; break;
            case 1040448: iconResId = 2131231280; break;
            case 1040451: iconResId = 2131231287; break;
            case 1040452: iconResId = 2131231285; break;
            case 1040470: iconResId = 2131231296; break;
            case 1040473: iconResId = 2131231291; break;
            case 1040711: iconResId = 2131231271; break;
            case 1040712: iconResId = 2131231255; break;
            case 1040713: iconResId = 2131231256; break;
            case 1040723: iconResId = 2131231250; break;
            case 1042488: iconResId = 2131231299; break;
            case 1042534: iconResId = 2131231241; break;
            case 1042540: iconResId = 2131231243; break;
            case 1042557: iconResId = 2131231252; break;
            case 1042651: iconResId = 2131231305; break;
            case 1042652: iconResId = 2131231307; break;
            case 1045728: iconResId = 2131231266; break;
            case 1045730: iconResId = 2131231262; break;
            // Any code absent from the table, for example 0 or 57371, yields resource 0 rather
            // than an error.
            default: iconResId = 0; break;
        }
        this.commandCode = commandCode;
        this.iconResId = iconResId;
        // An empty name is the default, so build() works without setDisplayName being called.
        this.displayName = "";
        this.extras = Bundle.EMPTY;
        this.playerCommand = -1;
        this.enabled = true;
    }

    /**
     * Example: new CommandButtonBuilder(57369), then setPlayerCommand(3) and build(), gives an
     * object with player command 3, command code 57369 and icon resource 2131231238; skipping
     * setPlayerCommand makes checkState throw instead.
     */
    public final K1.b_2 build() {
        boolean check = this.playerCommand != -1;
        Assertions.checkState("Exactly one of sessionCommand and playerCommand should be set", check);
        int i = this.playerCommand;
        String str = this.displayName;
        Bundle bundle = this.extras;
        // null is passed for the first and fifth constructor arguments, and enabled is always
        // true.
        return new K1.b_2(null, i, this.commandCode, this.iconResId, null, str, bundle, this.enabled);
    }

    /**
     * Stores the reference as given, null included; build() passes it through unchanged.
     */
    public final void setDisplayName(String str) {
        this.displayName = str;
    }

    public final void setExtras(Bundle bundle) {
        this.extras = new Bundle(bundle);
    }

    /**
     * Passing -1 returns the builder to the unset state that build() rejects.
     */
    public final void setPlayerCommand(int i) {
        this.playerCommand = i;
    }
}
