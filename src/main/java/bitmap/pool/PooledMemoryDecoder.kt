package bitmap.pool

import com.facebook.imagepipeline.memory.e
import com.facebook.imagepipeline.memory.f_2
import memory.PooledByteStreams
import memory.StreamDecoder
import util.Throwables
import java.io.IOException
import java.io.InputStream

/**
 * 풀에서 얻은 메모리로 PooledByteBuffer를 만듭니다.
 */
class PooledMemoryDecoder(
    private val pool: e,
    private val pooledByteStreams: PooledByteStreams) :
    StreamDecoder {

    /**
     * 입력 스트림을 출력 스트림으로 복사하고 결과 버퍼를 반환합니다.
     *
     * @param inputStream  읽어올 입력 스트림
     * @param outputStream 내용을 쓸 출력 스트림
     * @return 출력 스트림의 `PooledByteBuffer`.
     */
    @Throws(IOException::class)
    fun decodeInto(inputStream: InputStream, outputStream: f_2): PooledByteBuffer {
        // Input stream(입력 스트림)의 내용을 출력 스트림으로 복사합니다.
        pooledByteStreams.copy(inputStream, outputStream)
        return outputStream.a()
    }

    @Throws(IOException::class)
    override fun decode(inputStream: InputStream): PooledByteBuffer {
        // The stream is closed in finally on both success and failure; the buffer is taken from it
        // before closing.
        val outputStream = f_2(pool)
        try {
            return decodeInto(inputStream, outputStream)
        } finally {
            outputStream.close()
        }
    }


    @Throws(IOException::class)
    override fun decodeSized(inputStream: InputStream, size: Int): PooledByteBuffer {
        // Same as decode, but passes the expected size to the stream.
        val outputStream = f_2(pool, size)
        try {
            return decodeInto(inputStream, outputStream)
        } finally {
            outputStream.close()
        }
    }

    @Throws(IOException::class)
    override fun decodeBytes(bytes: ByteArray): PooledByteBuffer {
        // The source size is known when the bytes are used.
        val outputStream = f_2(pool, bytes.size)
        try {
            outputStream.write(bytes, 0, bytes.size)
            return outputStream.a()
        } catch (ioe: IOException) {
            // The finally block still closes the stream after the rethrow.
            throw Throwables.propagate(ioe)
        } finally {
            outputStream.close()
        }
    }

    /**
     * Streams returned here are never closed by this class; the caller must close them.
     */
    override fun newStream(): f_2 {
        return f_2(pool)
    }

    override fun newSizedStream(size: Int): f_2 {
        return f_2(pool, size)
    }

}
