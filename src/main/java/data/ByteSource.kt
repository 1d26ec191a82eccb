package data

/** Where the bytes of a picked file come from; they are read when loaded. */
fun interface ByteSource {
    suspend fun load(): ByteArray
}
