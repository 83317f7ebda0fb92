package app.download3;

import player.model.MediaInfo;

import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * notifiedIds is a plain HashSet, so notifyDownloadChanged calls must come from one thread at a
 * time.
 */
public final class DownloadWatcher {
   public final HashSet notifiedIds;
   public final DrmManager listenerHost;

   public DownloadWatcher(DrmManager listenerHost) {
      this.listenerHost = listenerHost;
      this.notifiedIds = new HashSet();
   }

   // The first change seen for an id is reported as an addition.
   public final void notifyDownloadChanged(DownloadInfo info) {
      MediaInfo metadata = info.metadata;
      boolean known = this.notifiedIds.contains(metadata.title);
      String id = metadata.title;
      if(known) {
         for(DownloadFilter filter : (CopyOnWriteArraySet<DownloadFilter>)this.listenerHost.listeners) {
            // Only state 5 counts as completion and state 6 as a failure; every other state is reported as an update.
            if(info.state == 5) {
               filter.onCompleted(id, info);
               continue;
            }
            if(info.state == 6) {
               filter.onFailed(id, info);
               continue;
            }
            filter.onChanged(id, info);
         }
      } else {
         for(DownloadFilter filter : (CopyOnWriteArraySet<DownloadFilter>)this.listenerHost.listeners) {
            filter.onQueued(id, info);
            this.notifiedIds.add(id);
         }
      }

   }
}
