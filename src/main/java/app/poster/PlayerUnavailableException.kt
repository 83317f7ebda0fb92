/*
 * Runs as a coroutine body with a scope and continuation: when a poster URL is present it builds a
 * PosterCacheJob from the worker's application context and waits for it to finish, then returns
 * Unit.
 */
package app.poster

import android.net.Uri
import com.ralronia.aegis.player.internal.cache.VideoPreloadWorker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/**
 * The pre-cache work VideoPreloadWorker launches: it stores the media's poster and meta, through
 * PosterCacheJob, where a later load of the media finds them.
 */
class PlayerUnavailableException(
    private val mediaUri: Uri,
    private val mimeType: String,
    private val captionUrls: Array<String>?,
    private val worker: VideoPreloadWorker,
    private val captionLabels: Array<String>?,
    private val captionLangs: Array<String>?,
    private val posterUrl: String?,
    private val mediaId: String,
    private val metaUrl: String,
    private val languageCode: String?,
    private val metaData: String,
    private val sizeBytes: Long,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // Without a poster URL no job runs, so the meta is not stored either.
        if (posterUrl != null) {
            // runBlocking holds the calling thread until the job's run returns.
            runBlocking {
                PosterCacheJob(worker.applicationContext, worker, posterUrl, mediaId, metaUrl, languageCode ?: "", metaData).run()
            }
        }
        // Returning Unit directly means the body never suspends.
        return Unit
    }
}
