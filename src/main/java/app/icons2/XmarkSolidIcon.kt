package app.icons2

import app.icons.AppIcons
import x0.e1_2
import x0.s0_2
import x0.w1_2
import x0.x1_2
import x0.y1_2

// Built on first access and reused afterwards.
@JvmField
public var xmarkSolidIcon: D0.d_2? = null

public val AppIcons.XmarkSolid: D0.d_2
    get() {
        if (xmarkSolidIcon != null) {
            return xmarkSolidIcon!!
        }
        // The viewport centre is (192, 256), and the points below mirror around it.
        xmarkSolidIcon = D0.d_2.a_2("XmarkSolid", m1.h_2.r(384), m1.h_2.r(512), 384.0f, 512.0f).apply {
            val fill = w1_2(s0_2.b.a())
            val strokeCap = x1_2.a.a()
            val strokeJoin = y1_2.a.b()
            val fillType = e1_2.a.b()
            // Outline of the icon in viewport coordinates.
            val path = D0.f_2().apply {
                // For example, 342.6 and 41.4 are 192 ± 150.6, and 210.7 and 301.3 are 256 ∓ 45.3.
                // The path ends back at (342.6, 150.6).
                k(342.6f, 150.6f)
                e(12.5f, -12.5f, 12.5f, -32.8f, 0.0f, -45.3f)
                p(-32.8f, -12.5f, -45.3f, 0.0f)
                i(192.0f, 210.7f)
                i(86.6f, 105.4f)
                e(-12.5f, -12.5f, -32.8f, -12.5f, -45.3f, 0.0f)
                p(-12.5f, 32.8f, 0.0f, 45.3f)
                i(146.7f, 256.0f)
                i(41.4f, 361.4f)
                e(-12.5f, 12.5f, -12.5f, 32.8f, 0.0f, 45.3f)
                p(32.8f, 12.5f, 45.3f, 0.0f)
                i(192.0f, 301.3f)
                i(297.4f, 406.6f)
                e(12.5f, 12.5f, 32.8f, 12.5f, 45.3f, 0.0f)
                p(12.5f, -32.8f, 0.0f, -45.3f)
                i(237.3f, 256.0f)
                i(342.6f, 150.6f)
                c()
            }
            d(path.f(), fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f)
        }.f()
        return xmarkSolidIcon!!
    }
