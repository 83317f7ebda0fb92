/*
 * Holds a download specification as an ordered list of key/value SpecEntry pairs that can be
 * rebuilt from a server JSON response and passed through a Parcel. parseResponse decodes the
 * response bytes, pulls out the dlspec string and hands it to parseSpec, which copies the dss.*
 * fields into entries and rewrites the dss.pos object. getValue looks entries up by key, and
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package app.download2;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import common.Constants;
import common.Encodings;
import R0.d_2;

public final class DownloadSpec implements Parcelable {

    /**
     * ParcelCreator kind 0 calls the Parcel constructor below.
     */
    public static final Parcelable.Creator<DownloadSpec> CREATOR = new ParcelCreator(0);

    public final ArrayList<SpecEntry> entries;

    public DownloadSpec(ArrayList<SpecEntry> entries) {
        this.entries = entries;
    }

    /**
     * When parseSpec fails with JSONException or NullPointerException, the error is reported to
     * OfflineDatabase with the spec string and null is returned. A bad response body or a missing
     * dlspec leaves spec null, and it is still passed to parseSpec.
     */
    public static DownloadSpec parseResponse(d_2 download, Context context) {
        JSONObject obj;
        try {
            String json = new String(download.a.y,
                    Encodings.charset);
            obj = new JSONObject(json);
        } catch (JSONException | NullPointerException exp) {
            Log.getStackTraceString(exp);
            obj = null;
        }

        String spec = null;
        if (obj != null)
            try {
                spec = obj.getString("dlspec");
            } catch (JSONException | NullPointerException exp) {
                Log.getStackTraceString(exp);
            }

        try {
            return DownloadSpec.parseSpec(spec);
        } catch (JSONException | NullPointerException exp) {
            Log.getStackTraceString(exp);
            OfflineDatabase.getInstance(context).reportErrorAsync(exp, spec, true);
            return null;
        }
    }

    /**
     * Every dss.* key except dss.fbservers is required, and getString throws JSONException if one
     * is missing; a missing dss.fbservers is stored as a null value. Entries go in a fixed order,
     * with dss.pos last.
     */
    public static DownloadSpec parseSpec(String str) throws JSONException {

        JSONObject dpInfo = new JSONObject(str);

        String fbServers = dpInfo.optString("dss.fbservers", null);
        String mid = dpInfo.getString("dss.mid");
        String loc = dpInfo.getString("dss.loc");
        String type = dpInfo.getString("dss.type");
        String meta = dpInfo.getString("dss.meta");
        String manf = dpInfo.getString("dss.manf");
        String lic = dpInfo.getString("dss.lic");
        String licTokenParams = dpInfo.getString("dss.lictokenparams");
        String dlOpts = dpInfo.getString("dss.dlopts");

        ArrayList arrayList = new ArrayList();
        JSONObject newObj = new JSONObject();

        arrayList.add(new SpecEntry("dss.mid", mid));
        arrayList.add(new SpecEntry("dss.loc", loc));
        arrayList.add(new SpecEntry("dss.type", type));
        arrayList.add(new SpecEntry("dss.meta", meta));
        arrayList.add(new SpecEntry("dss.manf", manf));
        arrayList.add(new SpecEntry("dss.lic", lic));
        arrayList.add(new SpecEntry("dss.fbservers", fbServers));
        arrayList.add(new SpecEntry("dss.lictokenparams", licTokenParams));
        arrayList.add(new SpecEntry("dss.dlopts", dlOpts));

        // dss.pos holds a JSON object encoded as a string, so it is parsed a second time.
        JSONObject oldObj = new JSONObject(dpInfo.getString("dss.pos"));

        // Re-keys the dss.pos entries as h_<index>, dropping empty values
        Iterator<String> it = oldObj.keys();
        while (it.hasNext()) {
            String key = it.next();
            // Each key must contain an underscore followed by an integer; otherwise
            // ArrayIndexOutOfBoundsException or NumberFormatException is thrown, which
            // parseResponse does not catch. Example: {"p_2":"abc","p_-1":"x","p_3":""} becomes
            // {"h_2":"abc"}; two keys with the same number map to one h_ key, and the later one
            // wins.
            String[] parts = key.split("_");
            int level = Integer.parseInt(parts[1]);
            String value = oldObj.getString(key);
            if (level >= 0 && !Constants.isEmpty(value)) {
                newObj.put("h_" + String.valueOf(level), value);
            }
        }

        String encoded = newObj.toString();
        arrayList.add(new SpecEntry("dss.pos", encoded));

        return new DownloadSpec(arrayList);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * A linear scan returns the first matching entry; a missing key and a key stored with a null
     * value both give null.
     */
    public final String getValue(String key) {
        Iterator<SpecEntry> it = entries.iterator();
        while (it.hasNext()) {
            SpecEntry entry = it.next();
            if (entry.key.equals(key)) {
                return entry.value;
            }
        }
        return null;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        ArrayList<SpecEntry> arr = entries;
        // Writes the count, then the key and value of each entry; the Parcel constructor reads in
        // this same order.
        dest.writeInt(arr.size());
        Iterator<SpecEntry> it = arr.iterator();
        while (it.hasNext() != false) {
            SpecEntry entry = it.next();
            String key = entry.key;
            String value = entry.value;
            dest.writeString(key);
            dest.writeString(value);
        }
    }

    public DownloadSpec(Parcel in) {
        // The count drives the loop, so a parcel from writeToParcel yields the entries in their
        // original order.
        int count = in.readInt();
        entries = new ArrayList<>();
        int i = 0;
        for (i = 0; i < count; i++) {
            entries.add(new SpecEntry(
                        in.readString(),
                        in.readString()
                       ));
        }
    }
}
