/*
 * Mutable playback options with open defaults: start at 0, duration capped at Integer.MAX_VALUE,
 * levels spanning the whole int range, seeking allowed and controls shown. setCredentials stores
 * the OTP and playback info, then derives otpDigest as the OTP's MD5 hex string and otpEncoded
 * from that digest.
 */
package app.player2;

import common.Constants;

import platform.PlatformCallback;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import org.json.JSONException;

public final class PlayerConfig {
    public long startPosition = 0;
    public long maxDuration = Integer.MAX_VALUE;
    public boolean rememberPosition;
    public int minLevel = Integer.MIN_VALUE;
    public int maxLevel = Integer.MAX_VALUE;
    public String[] languages = new String[0];
    public boolean allowSeek = true;
    public boolean cachingEnabled = false;
    public final int mediaIndex = -1;
    public boolean muted;
    public boolean looping;
    public boolean showControls = true;
    public boolean debugEnabled;
    public String otp;
    public String otpDigest;
    public String otpEncoded;
    public String playbackInfo;
    public String baseUrl;
    public String referer;
    public HashMap extras = new HashMap();
    public boolean controlsVisible = true;
    public String title;

    public final PlatformCallback timer;
    public final boolean offline;

    public PlayerConfig() {
        this.timer = PlatformCallback.create(null);
        this.offline = false;
    }

    public final void setCredentials(String otp, String playbackInfo) {
        if(this.timer != null) {
            this.timer.check();
        }

        this.otp = otp;
        this.playbackInfo = playbackInfo;

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset; a null otp throws here, after otp and
            // playbackInfo are already stored.
            byte[] messageDigest = digest.digest(otp.getBytes());
            StringBuilder hexString = new StringBuilder();

            for (byte b : messageDigest) {
                // Masking with 0xFF turns a signed byte into 0..255: byte -1 gives "ff", byte 10
                // gives "a", padded to "0a", so the digest is 32 lowercase hex characters.
                String twoDigit = Integer.toHexString(0xFF & b);
                if (twoDigit.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(twoDigit);
            }

            this.otpDigest = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            // Without MD5, otpDigest is the raw OTP itself.
            this.otpDigest = otp;
        }

        try {
            // If encoding fails, otpEncoded keeps its earlier value, null on a fresh config.
            this.otpEncoded = Constants.createPlaybackInfo(this.otpDigest);
        } catch (UnsupportedEncodingException | JSONException e) { }
    }
}
