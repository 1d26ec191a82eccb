package app.icons2

import app.icons.AppIcons
import x0.e1_2
import x0.s0_2
import x0.w1_2
import x0.x1_2
import x0.y1_2

// Built on first access and reused afterwards.
@JvmField
public var userSolidIcon: D0.d_2? = null

public val AppIcons.UserSolid: D0.d_2
    get() {
        if (userSolidIcon != null) {
            return userSolidIcon!!
        }
        // The coordinates below span the full 448 by 512 range, and 224 and 256 are half of each.
        userSolidIcon = D0.d_2.a_2("UserSolid", m1.h_2.r(448), m1.h_2.r(512), 448.0f, 512.0f).apply {
            val fill = w1_2(s0_2.b.a())
            val strokeCap = x1_2.a.a()
            val strokeJoin = y1_2.a.b()
            val fillType = e1_2.a.b()
            // Outline of the icon in viewport coordinates.
            val path = D0.f_2().apply {
                k(224.0f, 256.0f)
                a(128.0f, 128.0f, 0.0f, true, false, 224.0f, 0.0f)
                b(128.0f, 128.0f, 0.0f, true, false, 0.0f, 256.0f)
                c()
                l(-45.7f, 48.0f)
                d(79.8f, 304.0f, 0.0f, 383.8f, 0.0f, 482.3f)
                // The bottom corners use matching 29.7 insets: 29.7 + 388.6 = 418.3 = 448 − 29.7.
                d(0.0f, 498.7f, 13.3f, 512.0f, 29.7f, 512.0f)
                j(388.6f, 0.0f)
                e(16.4f, 0.0f, 29.7f, -13.3f, 29.7f, -29.7f)
                d(448.0f, 383.8f, 368.2f, 304.0f, 269.7f, 304.0f)
                j(-91.4f, 0.0f)
                c()
            }
            d(path.f(), fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f)
        }.f()
        return userSolidIcon!!
    }
