// Stand-in for the media3 value that app.download2.ActionHandler.apply takes in: the code only casts to it.
package util;

public final class MediaSample {
}
