// Stand-in for Flutter's BasicMessageChannel.Reply: f gets the reply to a message sent to Dart.
package q5;

public interface c_2 {
    void f(Object reply);
}
