// Stand-in for Flutter's ScribeChannel: t = the handler of its method calls (app.media.MultiHolder kind 15).
package h5;

public class l_2 {
    public Object t;
}
