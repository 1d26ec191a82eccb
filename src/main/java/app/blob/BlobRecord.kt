/*
 * Holds one row of the blobs table, with equality and hashing based on the blob's bytes rather
 * than array identity.
 */
package app.blob

data class BlobRecord(val key: String, val blob: ByteArray) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BlobRecord) return false

        if (key != other.key) return false
        if (!blob.contentEquals(other.blob)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + blob.contentHashCode()
        return result
    }

    /**
     * Prints the bytes through contentToString, under the Blobs label.
     */
    override fun toString(): String = "Blobs(key=$key, blob=${blob.contentToString()})"
}
