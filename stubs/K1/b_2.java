// Stand-in for media3-session's CommandButton: only the members the code calls.
package K1;

import android.net.Uri;
import android.os.Bundle;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class b_2 {
    public static final String FIELD_KEY = "0";
    public final C1_2 sessionCommand;
    public final int playerCommand;
    public final int icon;
    public final int iconResId;
    public final Uri iconUri;
    public final CharSequence displayName;
    public final Bundle extras;
    public final boolean isEnabled;

    public b_2(C1_2 sessionCommand, int playerCommand, int icon, int iconResId, Uri iconUri, CharSequence displayName,
               Bundle extras, boolean isEnabled) {
        this.sessionCommand = sessionCommand;
        this.playerCommand = playerCommand;
        this.icon = icon;
        this.iconResId = iconResId;
        this.iconUri = iconUri;
        this.displayName = displayName;
        this.extras = extras;
        this.isEnabled = isEnabled;
    }

    /**
     * Drops each button whose session command is unavailable and ignores the player commands,
     * while media3 keeps every button and marks unavailable ones as disabled.
     */
    public static ImmutableList a(List<b_2> buttons, D1_2 sessionCommands, v0.PlayerCommands playerCommands) {
        ImmutableList.Builder<b_2> builder = ImmutableList.builder();
        for (b_2 button : buttons) {
            if (button.sessionCommand != null && sessionCommands.a.contains(button.sessionCommand)) {
                builder.add(button);
            }
        }
        return builder.build();
    }
}
