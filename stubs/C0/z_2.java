// Stand-in for media3's SimpleCache: a folder that downloads are written into.
package C0;

import java.io.File;

public final class z_2 {
    public final File dir;

    /**
     * The evictor and database provider are ignored here, though media3's SimpleCache uses both.
     */
    public z_2(File dir, Object evictor, A0.b_2 databaseProvider) {
        this.dir = dir;
        dir.mkdirs();
    }
}
