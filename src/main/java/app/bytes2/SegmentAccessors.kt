/*
 * Three singleton objects route byte access on a k_2 segment through the SegmentReader,
 * SegmentWriter and CheckedSegmentReader interfaces. The writer forwards one to four bytes at an
 * index, using a separate segment call for each count.
 */
package app.bytes2

import eb.k_2

public val reader: SegmentReader = object : SegmentReader {
    override fun read(segment: k_2, index: Int): Byte {
        return segment.k(index)
    }
}

public val writer: SegmentWriter = object : SegmentWriter {
    override fun write1(segment: k_2, index: Int, b1: Byte) {
        segment.u(index, b1)
    }

    override fun write2(segment: k_2, index: Int, b1: Byte, b2: Byte) {
        segment.v(index, b1, b2)
    }

    override fun write3(segment: k_2, index: Int, b1: Byte, b2: Byte, b3: Byte) {
        segment.w(index, b1, b2, b3)
    }

    override fun write4(segment: k_2, index: Int, b1: Byte, b2: Byte, b3: Byte, b4: Byte) {
        segment.x(index, b1, b2, b3, b4)
    }
}

/**
 * The checked reader calls reader directly, so it reads exactly as reader does.
 */
public val checkedReader: CheckedSegmentReader = object : CheckedSegmentReader {
    override fun read(segment: k_2, index: Int): Byte {
        return reader.read(segment, index)
    }
}
