package http.observable

import cq0.a_2
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.writer
import kotlinx.coroutines.GlobalScope
import kotlin.coroutines.CoroutineContext

/**
 * Exposes any outgoing content but a protocol upgrade, which has no body, as a readable channel.
 * Length, type, status and headers come unchanged from delegate.
 */
internal class ObservedBodyContent(
        private val delegate: OutgoingContent,
        private val callContext: CoroutineContext,
        private val listener: suspend (Long, Long) -> Unit
) : OutgoingContent.ReadChannelContent() {

    override val contentLength: Long? get() = delegate.contentLength

    override val contentType: ContentType? get() = delegate.contentType

    override val status: HttpStatusCode? get() = delegate.status

    override val headers: Headers get() = delegate.headers

    /**
     * Created once at construction, so every readFrom call wraps this same channel. A
     * write-channel delegate starts writing right away in callContext, and autoFlush makes its
     * bytes readable without waiting for a full buffer.
     */
    private val channel = when (delegate) {
        is OutgoingContent.ByteArrayContent -> {
            ByteReadChannel(delegate.bytes())
        }
        is OutgoingContent.NoContent -> ByteReadChannel.Empty
        is OutgoingContent.ReadChannelContent -> delegate.readFrom()
        is OutgoingContent.WriteChannelContent ->
            GlobalScope.writer(callContext, autoFlush = true) { delegate.writeTo(channel) }.channel
        is OutgoingContent.ProtocolUpgrade -> error("Failed to write body: ${delegate::class}")
    }


    // Wraps the body channel so that progress is reported to the listener while it is read.
    override fun readFrom(): ByteReadChannel = a_2.a(channel, callContext, contentLength, listener)
}
