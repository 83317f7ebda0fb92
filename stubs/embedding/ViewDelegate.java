// Stand-in for Flutter's KeyboardManager.ViewDelegate: the view whose key events the keyboard manager handles
// (embedding.WindowLayoutListener, the FlutterView).
package embedding;

public interface ViewDelegate {
}
