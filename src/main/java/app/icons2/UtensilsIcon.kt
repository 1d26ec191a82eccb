package app.icons2

import app.icons.AppIcons
import x0.e1_2
import x0.u0_2
import x0.w1_2
import x0.x1_2
import x0.y1_2

// Built on first access and reused afterwards.
@JvmField
public var utensilsIcon: D0.d_2? = null

public val AppIcons.Utensils: D0.d_2
    get() {
        if (utensilsIcon != null) {
            return utensilsIcon!!
        }
        // Coordinates stay inside 22 by 25. The largest x is 21.5469 and the largest y is 24.7031.
        utensilsIcon = D0.d_2.a_2("utensils", m1.h_2.r(22), m1.h_2.r(25), 22.0f, 25.0f).apply {
            // The path is drawn inside an unnamed group without clipping.
            a("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, D0.o_2.e())
            val fill = w1_2(u0_2.d(4278190080L))
            val strokeCap = x1_2.a.a()
            val strokeJoin = y1_2.a.b()
            val fillType = e1_2.a.b()
            // Outline of the icon in viewport coordinates.
            val path = D0.f_2().apply {
                // The first subpath covers x 14.0469 to 21.5469 and returns to its start at
                // (20.0469, 0.7031).
                k(20.0469f, 0.703125f)
                d(19.2969f, 0.7031f, 14.0469f, 2.2031f, 14.0469f, 8.9531f)
                r(14.2031f)
                d(14.0469f, 15.8578f, 15.3922f, 17.2031f, 17.0469f, 17.2031f)
                g(18.5469f)
                r(23.2031f)
                d(18.5469f, 24.0328f, 19.2172f, 24.7031f, 20.0469f, 24.7031f)
                d(20.8766f, 24.7031f, 21.5469f, 24.0328f, 21.5469f, 23.2031f)
                r(17.2031f)
                r(11.9531f)
                r(2.20312f)
                d(21.5469f, 1.3734f, 20.8766f, 0.7031f, 20.0469f, 0.7031f)
                c()
                // The second subpath covers x 0.5469 to 11.0469. Its halves mirror around x
                // 5.7969. For example, 4.2969 and 7.2969 sit 1.5 either side, and 0.5469 and
                // 11.0469 sit 5.25 either side.
                k(3.54688f, 1.45312f)
                d(3.5469f, 1.0688f, 3.2609f, 0.75f, 2.8766f, 0.7078f)
                d(2.4922f, 0.6656f, 2.15f, 0.9187f, 2.0656f, 1.2891f)
                i(0.645312f, 7.67813f)
                d(0.5797f, 7.9734f, 0.5469f, 8.2734f, 0.5469f, 8.5734f)
                d(0.5469f, 10.725f, 2.1922f, 12.4922f, 4.2969f, 12.6844f)
                r(23.2031f)
                d(4.2969f, 24.0328f, 4.9672f, 24.7031f, 5.7969f, 24.7031f)
                d(6.6266f, 24.7031f, 7.2969f, 24.0328f, 7.2969f, 23.2031f)
                r(12.6844f)
                d(9.4016f, 12.4922f, 11.0469f, 10.725f, 11.0469f, 8.5734f)
                d(11.0469f, 8.2734f, 11.0141f, 7.9734f, 10.9484f, 7.6781f)
                i(9.52813f, 1.28906f)
                d(9.4437f, 0.9141f, 9.0922f, 0.6656f, 8.7125f, 0.7078f)
                d(8.3328f, 0.75f, 8.0469f, 1.0688f, 8.0469f, 1.4531f)
                r(7.74375f)
                d(8.0469f, 7.9969f, 7.8406f, 8.2031f, 7.5875f, 8.2031f)
                d(7.3484f, 8.2031f, 7.1516f, 8.0203f, 7.1281f, 7.7813f)
                i(6.54219f, 1.3875f)
                d(6.5094f, 0.9984f, 6.1859f, 0.7031f, 5.7969f, 0.7031f)
                d(5.4078f, 0.7031f, 5.0844f, 0.9984f, 5.0516f, 1.3875f)
                i(4.47031f, 7.78125f)
                d(4.4469f, 8.0203f, 4.25f, 8.2031f, 4.0109f, 8.2031f)
                d(3.7578f, 8.2031f, 3.5516f, 7.9969f, 3.5516f, 7.7438f)
                i(3.54688f, 1.45312f)
                c()
                // This last subpath covers less than 0.04 units in each direction: x 5.78281 to
                // 5.81094 and y 8.54531 to 8.57812.
                k(5.81094f, 8.57812f)
                g(5.79688f)
                g(5.78281f)
                i(5.79688f, 8.54531f)
                i(5.81094f, 8.57812f)
                c()
            }
            d(path.f(), fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f)
            g()
        }.f()
        return utensilsIcon!!
    }
