/*
 * Turns a raw byte array into BinaryData by handing it to BinaryData.fromBytes.
 */
package app.bytes

import binary.BinaryData

object ByteConverter {
    fun decode(array: ByteArray): BinaryData {
        return BinaryData.fromBytes(array)
    }
}
