/*
 * Lets an item report a long identifier through getStableId.
 */
package app.recyclerview.ids;

public interface StableIdProvider {
   long getStableId();
}
