package app.download2;

import app.playback.TimeRange;

import state.ParcelState;
import state.ParcelStateSet;

import session.DescriptionHolder;
import session.SessionToken;
import session.RatingInfo;
import session.ResultHolder;
import session.ParcelableHolder;
import session.RangeInfo;
import session.ClipInfo;
import session.Marker;
import session.FloatInfo;

import offline.Region;

import info.Attachment;
import info.Credentials;
import info.Options;
import info.Pair;
import info.Vector3;
import info.Segment;

import parcels.Formatter;

import android.media.MediaDescription;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Objects;

public final class ParcelCreator implements Parcelable.Creator {

    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object createFromParcel(Parcel in) {

        switch (kind) {
        case 0: return new DownloadSpec(in);
        case 1: return new TimeRange(in);
        case 2: extra.ExtraInfo extraInfo = new extra.ExtraInfo(in);
            extraInfo.value = (Integer) in.readValue(extra.ExtraInfo.class.getClassLoader());
            return extraInfo;
        case 3: return new ParcelStateSet(in);
        case 4: return new ParcelState(in);
        case 5: return new session.Stamp(in);
        case 6: return DescriptionHolder.fromDescription(MediaDescription.CREATOR.createFromParcel(in));
        case 7: return new SessionToken(in);
        case 8: return new RatingInfo(in);
        case 9:
            ResultHolder result = new ResultHolder();
            result.value = ResultReceiver.CREATOR.createFromParcel(in);
            return result;
        case 10: return new ParcelableHolder(Objects.requireNonNull((Parcelable) in.readParcelable(null)), null);
        case 11:
            RangeInfo range = new RangeInfo();
            range.first = in.readInt();
            range.third = in.readInt();
            range.fourth = in.readInt();
            range.fifth = in.readInt();
            range.second = in.readInt();
            return range;
        case 12: return new Marker(in);
        case 13: return new ClipInfo(in);
        case 14: {
            int intValue = in.readInt();
            float floatValue = in.readFloat();
            return new FloatInfo(floatValue, intValue);
        }
        case 15: return new Region(in);
        case 16: return new level.LevelInfo(in.readInt());
        case 17: return new player.model.Track(in);
        case 18:
            grid.Index index = new grid.Index();
            index.first = in.readInt();
            index.second = in.readInt();
            index.third = in.readInt() == 1;
            return index;
        case 19:
            grid.TrackInfo trackInfo = new grid.TrackInfo();
            trackInfo.first = in.readInt();
            trackInfo.second = in.readInt();
            trackInfo.third = in.readInt() == 1;
            int prerollLength = in.readInt();
            if (prerollLength > 0) {
                trackInfo.fourth = new int[prerollLength];
                in.readIntArray(trackInfo.fourth);
            }
            return trackInfo;
        case 20:
            grid.TrackGroup trackGroup = new grid.TrackGroup();
            trackGroup.first = in.readInt();
            trackGroup.second = in.readInt();
            trackGroup.third = in.readInt();
            if (trackGroup.third > 0) {
                trackGroup.fourth = new int[trackGroup.third];
                in.readIntArray(trackGroup.fourth);
            }
            trackGroup.fifth = in.readInt();
            if (trackGroup.fifth > 0) {
                trackGroup.sixth = new int[trackGroup.fifth];
                in.readIntArray(trackGroup.sixth);
            }
            trackGroup.seventh = in.readInt() == 1;
            trackGroup.eighth = in.readInt() == 1;
            trackGroup.ninth = in.readInt() == 1;
            trackGroup.tenth = in.readArrayList(grid.TrackInfo.class.getClassLoader());
            return trackGroup;
        case 21:
            saved.Counter counter = new saved.Counter(in);
            counter.value = in.readInt();
            return counter;
        case 22: {
            String text2 = null;
            int number1 = 0;
            long long8 = 0;
            String text9 = null;
            String text3 = null;
            String text4 = null;
            Uri uri6 = null;
            String text5 = null;
            String text7 = null;
            ArrayList scopes10 = null;
            String text11 = null;
            String text12 = null;
            int end = Formatter.beginHeader(in);
            while (in.dataPosition() < end) {
                int header = in.readInt();
                char field = (char) header;
                switch (field) {
                case '\u0001':
                    number1 = Formatter.readIntField(in, header);
                    break;
                case '\u0002':
                    text2 = Formatter.readStringField(in, header);
                    break;
                case '\u0003':
                    text3 = Formatter.readStringField(in, header);
                    break;
                case '\u0004':
                    text4 = Formatter.readStringField(in, header);
                    break;
                case '\u0005':
                    text5 = Formatter.readStringField(in, header);
                    break;
                case '\u0006':
                    uri6 = (Uri) Formatter.readParcelableField(in, header, Uri.CREATOR);
                    break;
                case '\u0007':
                    text7 = Formatter.readStringField(in, header);
                    break;
                case '\b':
                    long8 = Formatter.readLongField(in, header);
                    break;
                case '\t':
                    text9 = Formatter.readStringField(in, header);
                    break;
                case '\n':
                    scopes10 = Formatter.readTypedListField(in, header, Scope.CREATOR);
                    break;
                case '\u000b':
                    text11 = Formatter.readStringField(in, header);
                    break;
                case '\f':
                    text12 = Formatter.readStringField(in, header);
                    break;
                default:
                    Formatter.skipUnknownField(in, header);
                }
            }
            Formatter.finishHeader(in, end);
            return new GoogleSignInAccount(number1, text2, text3, text4, text5, uri6, text7, long8, text9, scopes10, text11, text12);
        }
        case 23:
            return new app.player2.MediaItem(in);
        case 24:
            app.player2.Subtitle subtitle = new app.player2.Subtitle();
            subtitle.language = "";
            subtitle.label = "";
            subtitle.uri = null;
            subtitle.language = in.readString();
            subtitle.label = in.readString();
            subtitle.uri = (Uri) in.readParcelable(Uri.class.getClassLoader());
            return subtitle;
        case 25: {
            String text2 = null;
            String text3 = null;
            String text5 = null;
            String text6 = null;
            String text7 = null;
            String text8 = null;
            long long11 = 0;
            long long4 = 0;
            String text12 = null;
            String text9 = null;
            String text10 = null;
            Attachment attachment13 = null;
            int end = Formatter.beginHeader(in);
            while (in.dataPosition() < end) {
                int header = in.readInt();
                char field = (char) header;
                switch (field) {
                case '\u0002':
                    text2 = Formatter.readStringField(in, header);
                    break;
                case '\u0003':
                    text3 = Formatter.readStringField(in, header);
                    break;
                case '\u0004':
                    long4 = Formatter.readLongField(in, header);
                    break;
                case '\u0005':
                    text5 = Formatter.readStringField(in, header);
                    break;
                case '\u0006':
                    text6 = Formatter.readStringField(in, header);
                    break;
                case '\u0007':
                    text7 = Formatter.readStringField(in, header);
                    break;
                case '\b':
                    text8 = Formatter.readStringField(in, header);
                    break;
                case '\t':
                    text9 = Formatter.readStringField(in, header);
                    break;
                case '\n':
                    text10 = Formatter.readStringField(in, header);
                    break;
                case '\u000b':
                    long11 = Formatter.readLongField(in, header);
                    break;
                case '\f':
                    text12 = Formatter.readStringField(in, header);
                    break;
                case '\r':
                    attachment13 = (Attachment) Formatter.readParcelableField(in, header, Attachment.CREATOR);
                    break;
                default:
                    Formatter.skipUnknownField(in, header);
                }
            }
            Formatter.finishHeader(in, end);
            return new Credentials(text2, text3, long4, text5, text6, text7, text8, text9, text10, long11, text12, attachment13);
        }
        case 26: {
            String first = null;
            String second = null;
            int end = Formatter.beginHeader(in);
            while (in.dataPosition() < end) {
                int header = in.readInt();
                char field = (char) header;
                switch (field) {
                case '\u0001':
                    first = Formatter.readStringField(in, header);
                    break;
                case '\u0002':
                    second = Formatter.readStringField(in, header);
                    break;
                default:
                    Formatter.skipUnknownField(in, header);
                }
            }
            Formatter.finishHeader(in, end);
            return new Pair(first, second);
        }
        case 27: {
            float x = 0.0F;
            float y = 0.0F;
            float z = 0.0F;
            int end = Formatter.beginHeader(in);
            while (in.dataPosition() < end) {
                int header = in.readInt();
                char field = (char) header;
                switch (field) {
                case '\u0002':
                    Formatter.checkSize(in, header, 4);
                    x = in.readFloat();
                    break;
                case '\u0003':
                    Formatter.checkSize(in, header, 4);
                    y = in.readFloat();
                    break;
                case '\u0004':
                    Formatter.checkSize(in, header, 4);
                    z = in.readFloat();
                    break;
                default:
                    Formatter.skipUnknownField(in, header);
                }
            }
            Formatter.finishHeader(in, end);
            return new Vector3(x, y, z);
        }
        case 28: {
            Vector3 from = null;
            Vector3 to = null;
            int end = Formatter.beginHeader(in);
            while (in.dataPosition() < end) {
                int header = in.readInt();
                char field = (char) header;
                switch (field) {
                case '\u0002':
                    from = (Vector3) Formatter.readParcelableField(in, header, Vector3.CREATOR);
                    break;
                case '\u0003':
                    to = (Vector3) Formatter.readParcelableField(in, header, Vector3.CREATOR);
                    break;
                default:
                    Formatter.skipUnknownField(in, header);
                }
            }
            Formatter.finishHeader(in, end);
            return new Segment(from, to);
        }
        default: {
            String text3 = null;
            long long2 = 0;
            long long4 = 0;
            boolean flag5 = false;
            boolean flag7 = false;
            boolean flag8 = false;
            String[] texts6 = null;
            int end = Formatter.beginHeader(in);
            while (in.dataPosition() < end) {
                int header = in.readInt();
                char field = (char) header;
                switch (field) {
                case '\u0002':
                    long2 = Formatter.readLongField(in, header);
                    break;
                case '\u0003':
                    text3 = Formatter.readStringField(in, header);
                    break;
                case '\u0004':
                    long4 = Formatter.readLongField(in, header);
                    break;
                case '\u0005':
                    flag5 = Formatter.readBooleanField(in, header);
                    break;
                case '\u0006':
                    int size = Formatter.readSizeField(in, header);
                    int position = in.dataPosition();
                    if (size == 0) {
                        texts6 = null;
                        break;
                    } else {
                        texts6 = in.createStringArray();
                        in.setDataPosition(position + size);
                        break;
                    }
                case '\u0007':
                    flag7 = Formatter.readBooleanField(in, header);
                    break;
                case '\b':
                    flag8 = Formatter.readBooleanField(in, header);
                    break;
                default:
                    Formatter.skipUnknownField(in, header);
                }
            }
            Formatter.finishHeader(in, end);
            return new Options(long2, text3, long4, flag5, texts6, flag7, flag8);
        }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object[] newArray(int size) {
        switch (kind) {
        case 0: return new DownloadSpec[size];
        case 1: return new TimeRange[size];
        case 2: return new extra.ExtraInfo[size];
        case 3: return new ParcelStateSet[size];
        case 4: return new ParcelState[size];
        case 5: return new session.Stamp[size];
        case 6: return new DescriptionHolder[size];
        case 7: return new SessionToken[size];
        case 8: return new RatingInfo[size];
        case 9: return new ResultHolder[size];
        case 10: return new ParcelableHolder[size];
        case 11: return new RangeInfo[size];
        case 12: return new Marker[size];
        case 13: return new ClipInfo[size];
        case 14: return new FloatInfo[size];
        case 15: return new Region[size];
        case 16: return new level.LevelInfo[size];
        case 17: return new player.model.Track[size];
        case 18: return new grid.Index[size];
        case 19: return new grid.TrackInfo[size];
        case 20: return new grid.TrackGroup[size];
        case 21: return new saved.Counter[size];
        case 22: return new GoogleSignInAccount[size];
        case 23: return new app.player2.MediaItem[size];
        case 24: return new app.player2.Subtitle[size];
        case 25: return new Credentials[size];
        case 26: return new Pair[size];
        case 27: return new Vector3[size];
        case 28: return new Segment[size];
        default: return new Options[size];
        }
    }
}
