// Stand-in for Flutter's SettingsChannel sent configuration: a = its generation number.
package p5;

public class i_2 {
    public int a;
}
