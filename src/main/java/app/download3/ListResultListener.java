/*
 * Receives the list of downloads that QueryTask collects and posts through a Handler.
 */
package app.download3;

import java.util.ArrayList;

public interface ListResultListener {
   void onResult(ArrayList downloads);
}
