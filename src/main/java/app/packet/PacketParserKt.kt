package app.packet

import da.g_2

fun Message.Binary.parsePacket(): Packet? {
    if (data.size < 2) {
        // Empty or only one byte. Just ignore it.
        return null
    }

    val packet = eb.a_2().also { da.c_2.e(it, data) }
    // Reads the two-byte packet id, which the size check above guarantees is present.
    val pid = packet.readShort()
    val buf = g_2.b(packet)
    return Packet(pid, buf)
}
