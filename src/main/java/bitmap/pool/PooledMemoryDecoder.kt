package bitmap.pool

import com.facebook.imagepipeline.memory.MemoryChunkPool
import com.facebook.imagepipeline.memory.MemoryPooledByteBufferOutputStream
import com.facebook.common.memory.PooledByteStreams
import com.facebook.common.memory.PooledByteBuffer
import com.facebook.common.memory.PooledByteBufferFactory
import com.facebook.common.internal.Throwables
import java.io.IOException
import java.io.InputStream

/**
 * 풀에서 얻은 메모리로 PooledByteBuffer를 만듭니다.
 */
class PooledMemoryDecoder(
    private val pool: MemoryChunkPool,
    private val pooledByteStreams: PooledByteStreams) :
    PooledByteBufferFactory {

    /**
     * 입력 스트림을 출력 스트림으로 복사하고 결과 버퍼를 반환합니다.
     *
     * @param inputStream  읽어올 입력 스트림
     * @param outputStream 내용을 쓸 출력 스트림
     * @return 출력 스트림의 `PooledByteBuffer`.
     */
    @Throws(IOException::class)
    fun decodeInto(inputStream: InputStream, outputStream: MemoryPooledByteBufferOutputStream): PooledByteBuffer {
        // Input stream(입력 스트림)의 내용을 출력 스트림으로 복사합니다.
        pooledByteStreams.copy(inputStream, outputStream)
        return outputStream.toByteBuffer()
    }

    @Throws(IOException::class)
    override fun newByteBuffer(inputStream: InputStream): PooledByteBuffer {
        // The stream is closed in finally on both success and failure; the buffer is taken from it
        // before closing.
        val outputStream = MemoryPooledByteBufferOutputStream(pool)
        try {
            return decodeInto(inputStream, outputStream)
        } finally {
            outputStream.close()
        }
    }


    @Throws(IOException::class)
    override fun newByteBuffer(inputStream: InputStream, size: Int): PooledByteBuffer {
        // Same as decode, but passes the expected size to the stream.
        val outputStream = MemoryPooledByteBufferOutputStream(pool, size)
        try {
            return decodeInto(inputStream, outputStream)
        } finally {
            outputStream.close()
        }
    }

    @Throws(IOException::class)
    override fun newByteBuffer(bytes: ByteArray): PooledByteBuffer {
        // The source size is known when the bytes are used.
        val outputStream = MemoryPooledByteBufferOutputStream(pool, bytes.size)
        try {
            outputStream.write(bytes, 0, bytes.size)
            return outputStream.toByteBuffer()
        } catch (ioe: IOException) {
            // The finally block still closes the stream after the rethrow.
            throw Throwables.propagate(ioe)
        } finally {
            outputStream.close()
        }
    }

    // Fresco's factory interface also asks for an empty buffer of a given size.
    override fun newByteBuffer(size: Int): PooledByteBuffer {
        val outputStream = MemoryPooledByteBufferOutputStream(pool, size)
        try {
            return outputStream.toByteBuffer()
        } finally {
            outputStream.close()
        }
    }

    /**
     * Streams returned here are never closed by this class; the caller must close them.
     */
    override fun newOutputStream(): MemoryPooledByteBufferOutputStream {
        return MemoryPooledByteBufferOutputStream(pool)
    }

    override fun newOutputStream(size: Int): MemoryPooledByteBufferOutputStream {
        return MemoryPooledByteBufferOutputStream(pool, size)
    }

}
