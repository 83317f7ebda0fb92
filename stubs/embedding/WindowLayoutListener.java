// Stand-in for Flutter's FlutterView: only the members the code calls; it renders nothing and sends no window metrics,
// as no Dart UI runs here.
package embedding;

import android.content.Context;
import android.widget.FrameLayout;

import io.flutter.plugin.editing.i_2;

public class WindowLayoutListener extends FrameLayout implements ViewDelegate {
    public i_2 textInput;

    public WindowLayoutListener(Context context) {
        super(context);
    }

    public void setWindowInfoListenerDisplayFeatures(Object windowLayoutInfo) {
    }
}
