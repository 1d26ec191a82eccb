/*
 * Builds a set of vector icons from fixed path data and caches each one in the Compose slot table,
 * so each icon's paths are built once per call site instead of on every recomposition. Every
 * method follows the same sequence. It opens an outer replaceable group and starts a trace event
 * only while tracing is on. It then opens an inner group and reads the remembered slot, building
 * and storing an ImageVector only when the slot holds the empty sentinel. Finally it ends the
 * inner group, the trace and the outer group, in that reverse order. The methods share no state:
 * each has its own pair of group keys and its own cached value, and each must be called with the
 * current Composer during composition.
 */
package app.ui;

import D0.ImageVector;
import D0.PathBuilder;
import D0.VectorKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import m1.Dp;

import x0.Color;
import x0.Color2;
import x0.PathFillType;
import x0.SolidColor;
import x0.StrokeCap;
import x0.StrokeJoin;

/**
 * Has only static members; being abstract, it cannot be instantiated directly, so the icon methods
 * are reached through the class name.
 */
public abstract class IconsKt {
    /**
     * Returns a cached icon on a 20.3125 by 26.3379 viewport: a full-viewport rectangle path
     * followed by a two-part logo path, both inside one group. The int parameter is only forwarded
     * to the trace call and has no effect on the icon.
     */
    public static final ImageVector rememberAppleLogo(Composer composer, int i) {
        // The same key is passed to traceEventStart below; this group stays open until the final
        // endReplaceableGroup, after the inner group has been ended.
        composer.startReplaceableGroup(1398977719);
        // The start event is emitted only while a trace is in progress, and the same check guards
        // traceEventEnd below, so the two trace calls pair up.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1398977719, i, -1, "so.obvio.lina.ui.rememberAppleLogo (Icons.kt:354)");
        }
        // Inner group around the cached slot. Its key must stay fixed across recompositions: the
        // composer matches remembered values by group key and position, and a changed key makes it
        // treat the slot as new and rebuild the icon.
        composer.startReplaceableGroup(-329388134);
        // On the first composition at this position, the slot holds the
        // Composer.Companion.getEmpty() sentinel, so the builder branch runs. On later
        // recompositions, the stored ImageVector comes back and the branch is skipped; the
        // comparison is by reference.
        Object it = composer.rememberedValue();
        if (it == Composer.Companion.getEmpty()) {
            // The dp size and the viewport use the same numbers, 20.3125 by 26.3379, so one path
            // unit maps to one dp; a point at x = 10.15 lands about halfway across the drawn icon.
            ImageVector.Builder builder = new ImageVector.Builder("Apple.logo", Dp.constructorImpl((float) 20.3125),
                    Dp.constructorImpl((float) 26.3379), 20.3125F, 26.3379F, 0L, 0, false, 224, null);
            // Opens a group whose arguments give no rotation, unit scale, zero translation and an
            // empty clip path, so it only gathers the paths that follow; it stays open until
            // clearGroup below.
            builder.addGroup("", 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, VectorKt.getEmptyPath());
            SolidColor backgroundBrush = new SolidColor(Color.Companion.getBlack(), null);
            StrokeCap.Companion strokeCaps = StrokeCap.Companion;
            int backgroundCap = strokeCaps.getButt();
            StrokeJoin.Companion strokeJoins = StrokeJoin.Companion;
            int backgroundJoin = strokeJoins.getMiter();
            PathFillType.Companion fillTypes = PathFillType.Companion;
            int backgroundFillType = fillTypes.getNonZero();
            // Rectangle covering the whole viewport, traced from (0, 0) right to x = 20.3125, down
            // to y = 26.3379, back left to x = 0 and up to the start.
            PathBuilder backgroundPath = new PathBuilder();
            backgroundPath.moveTo(0.0F, 0.0F);
            backgroundPath.horizontalLineTo(20.3125F);
            backgroundPath.verticalLineTo(26.3379F);
            backgroundPath.horizontalLineTo(0.0F);
            backgroundPath.verticalLineTo(0.0F);
            backgroundPath.close();
            // The rectangle is added with fill alpha 0.0F and no stroke, while the logo below uses
            // fill alpha 1.0F. Paths paint in the order they are added, so the logo lies on top of
            // it.
            ImageVector.Builder.addPath$default(builder, backgroundPath.getNodes(), backgroundFillType, "", backgroundBrush,
                    0.0F, null, 0.0F, 1.0F, backgroundCap, backgroundJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);
            SolidColor logoBrush = new SolidColor(Color2.of(4294967295L), null);
            int logoCap = strokeCaps.getButt();
            int logoJoin = strokeJoins.getMiter();
            int logoFillType = fillTypes.getNonZero();
            // Main body: starts at (14.7363, 6.03516), runs as a chain of cubic curves around the
            // shape and closes. It touches the right edge of the viewport at (20.3125, 18.3105),
            // so the full viewport width is used.
            PathBuilder logoPath = new PathBuilder();
            logoPath.moveTo(14.7363F, 6.03516F);
            logoPath.curveTo(12.8516F, 6.0352F, 11.3281F, 7.1777F, 10.3418F, 7.1777F);
            logoPath.curveTo(9.2969F, 7.1777F, 7.9297F, 6.1035F, 6.2891F, 6.1035F);
            logoPath.curveTo(3.1836F, 6.1035F, 0.0293F, 8.6719F, 0.0293F, 13.5156F);
            logoPath.curveTo(0.0293F, 16.543F, 1.1914F, 19.7266F, 2.6367F, 21.7773F);
            logoPath.curveTo(3.8769F, 23.5156F, 4.9512F, 24.9512F, 6.5137F, 24.9512F);
            logoPath.curveTo(8.0566F, 24.9512F, 8.7305F, 23.9258F, 10.6445F, 23.9258F);
            logoPath.curveTo(12.5977F, 23.9258F, 13.0273F, 24.9219F, 14.7363F, 24.9219F);
            logoPath.curveTo(16.4258F, 24.9219F, 17.5488F, 23.3789F, 18.6133F, 21.8457F);
            logoPath.curveTo(19.8047F, 20.0977F, 20.3027F, 18.3887F, 20.3125F, 18.3105F);
            logoPath.curveTo(20.2148F, 18.2715F, 16.9824F, 16.9531F, 16.9824F, 13.2617F);
            logoPath.curveTo(16.9824F, 10.0586F, 19.5312F, 8.623F, 19.668F, 8.5156F);
            logoPath.curveTo(17.998F, 6.1035F, 15.4395F, 6.0352F, 14.7363F, 6.0352F);
            logoPath.close();
            // Second closed subpath in the same PathBuilder, so both parts share one brush and one
            // fill rule; its curve through (15.1172, 0.0) touches the top edge of the viewport.
            logoPath.moveTo(13.8477F, 3.99414F);
            logoPath.curveTo(14.6191F, 3.0566F, 15.166F, 1.7871F, 15.166F, 0.498F);
            logoPath.curveTo(15.166F, 0.3223F, 15.1562F, 0.1465F, 15.1172F, 0.0F);
            logoPath.curveTo(13.8672F, 0.0488F, 12.3535F, 0.8398F, 11.4551F, 1.9043F);
            logoPath.curveTo(10.7422F, 2.7051F, 10.0879F, 3.9941F, 10.0879F, 5.2832F);
            logoPath.curveTo(10.0879F, 5.4688F, 10.1172F, 5.6641F, 10.1367F, 5.7324F);
            logoPath.curveTo(10.2148F, 5.7422F, 10.3418F, 5.7617F, 10.4688F, 5.7617F);
            logoPath.curveTo(11.6016F, 5.7617F, 13.0176F, 5.0098F, 13.8477F, 3.9941F);
            logoPath.close();
            // Both subpaths are filled non-zero with logoBrush at alpha 1.0F, with no stroke.
            ImageVector.Builder.addPath$default(builder, logoPath.getNodes(), logoFillType, "", logoBrush, 1.0F, null,
                    1.0F, 1.0F, logoCap, logoJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);
            // Closes the group opened by addGroup, so the two paths above become its children
            // before build() is called.
            builder.clearGroup();
            it = builder.build();
            // Stores the built icon in the slot read above, so the next recomposition at this
            // position takes the cached branch.
            composer.updateRememberedValue(it);
        }
        // The cast holds because this inner group's slot only ever receives the ImageVector stored
        // above.
        ImageVector icon = (ImageVector) it;
        // Groups close innermost first: the inner group here, then the trace end, then the outer
        // group. Changing this order would leave the composer's group nesting unbalanced.
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return icon;
    }

    /**
     * Returns a cached 16 by 23 icon painted from three paths in order: a filled outer flame, a
     * filled inner flame over it, and a stroked border over both. No group is opened here, so the
     * paths sit directly under the root and no clearGroup is needed.
     */
    public static final ImageVector rememberFlameBorder(Composer composer, int i) {
        composer.startReplaceableGroup(677576849);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(677576849, i, -1, "so.obvio.lina.ui.rememberFlameBorder (Icons.kt:281)");
        }
        composer.startReplaceableGroup(-128562975);
        Object it = composer.rememberedValue();
        if (it == Composer.Companion.getEmpty()) {
            // As in the other icons, the dp size and the viewport match (16 by 23), giving one
            // path unit per dp.
            ImageVector.Builder builder = new ImageVector.Builder("flame_border", Dp.constructorImpl(16),
                    Dp.constructorImpl(23), 16.0F, 23.0F, 0L, 0, false, 224, null);
            SolidColor flameBrush = new SolidColor(Color2.of(4293495808L), null);
            StrokeCap.Companion strokeCaps = StrokeCap.Companion;
            int flameCap = strokeCaps.getButt();
            StrokeJoin.Companion strokeJoins = StrokeJoin.Companion;
            int flameJoin = strokeJoins.getMiter();
            PathFillType.Companion fillTypes = PathFillType.Companion;
            int flameFillType = fillTypes.getNonZero();
            // Outer flame: three cubic curves run from (14.5881, 15.5376) up to the tip at
            // (7.1963, 2.8555), down the left side and back, then close.
            PathBuilder flamePath = new PathBuilder();
            flamePath.moveTo(14.5881F, 15.5376F);
            flamePath.curveTo(15.0662F, 12.332F, 13.4957F, 7.6684F, 7.1963F, 2.8555F);
            flamePath.curveTo(7.6033F, 9.6678F, 2.022F, 9.7393F, 1.6869F, 14.695F);
            flamePath.curveTo(1.12F, 23.0802F, 13.4422F, 23.2205F, 14.5881F, 15.5376F);
            flamePath.close();
            ImageVector.Builder.addPath$default(builder, flamePath.getNodes(), flameFillType, "", flameBrush, 1.0F, null,
                    1.0F, 1.0F, flameCap, flameJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);
            SolidColor innerBrush = new SolidColor(Color2.of(4294967295L), null);
            int innerCap = strokeCaps.getButt();
            int innerJoin = strokeJoins.getMiter();
            int innerFillType = fillTypes.getNonZero();
            // Added after the outer flame, so it is painted on top of it; its curves run from
            // (10.8856, 17.6292) through a peak at (8.5224, 11.9561) and close.
            PathBuilder innerPath = new PathBuilder();
            innerPath.moveTo(10.8856F, 17.6292F);
            innerPath.curveTo(10.8856F, 16.6837F, 11.0037F, 15.62F, 8.5224F, 11.9561F);
            innerPath.curveTo(7.8133F, 14.5563F, 5.5516F, 15.3836F, 5.2125F, 17.1565F);
            innerPath.curveTo(4.9865F, 18.3384F, 5.5676F, 20.4658F, 7.8133F, 20.4658F);
            innerPath.curveTo(10.059F, 20.4658F, 10.8856F, 18.5748F, 10.8856F, 17.6292F);
            innerPath.close();
            // Like the outer flame, this shape is filled non-zero at alpha 1.0F with no stroke.
            ImageVector.Builder.addPath$default(builder, innerPath.getNodes(), innerFillType, "", innerBrush, 1.0F, null,
                    1.0F, 1.0F, innerCap, innerJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);
            SolidColor borderBrush = new SolidColor(Color2.of(4294967295L), null);
            int borderCap = strokeCaps.getButt();
            int borderJoin = strokeJoins.getMiter();
            int borderFillType = fillTypes.getNonZero();
            // Border: starts near the tip at (7.49989, 2.45816) and takes two short straight
            // segments to (6.69722, 2.88528). It then curves around the flame and returns to
            // (7.4999, 2.4582), so the final close spans a gap of well under 0.001 units.
            PathBuilder borderPath = new PathBuilder();
            borderPath.moveTo(7.49989F, 2.45816F);
            borderPath.lineTo(6.6321F, 1.79514F);
            borderPath.lineTo(6.69722F, 2.88528F);
            borderPath.curveTo(6.7946F, 4.5158F, 6.5332F, 5.7155F, 6.0987F, 6.6764F);
            borderPath.curveTo(5.6614F, 7.6435F, 5.0359F, 8.3983F, 4.3539F, 9.1307F);
            borderPath.curveTo(4.2028F, 9.293F, 4.0479F, 9.4547F, 3.8917F, 9.6178F);
            borderPath.curveTo(2.6607F, 10.9029F, 1.3496F, 12.2716F, 1.1881F, 14.6613F);
            borderPath.curveTo(1.0374F, 16.8897F, 1.7453F, 18.6178F, 2.9524F, 19.8015F);
            borderPath.curveTo(4.1494F, 20.9755F, 5.7979F, 21.5761F, 7.4757F, 21.6415F);
            borderPath.curveTo(10.8181F, 21.7717F, 14.4631F, 19.765F, 15.0826F, 15.6114F);
            borderPath.curveTo(15.5973F, 12.161F, 13.8832F, 7.3352F, 7.4999F, 2.4582F);
            borderPath.close();
            // The brush goes in the stroke position with a null fill, so the border is drawn as a
            // 1.0F-wide line with butt caps and miter joins rather than filled.
            ImageVector.Builder.addPath$default(builder, borderPath.getNodes(), borderFillType, "", null, 1.0F,
                    borderBrush, 1.0F, 1.0F, borderCap, borderJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);
            // No clearGroup precedes build() here because this method never calls addGroup.
            it = builder.build();
            composer.updateRememberedValue(it);
        }
        ImageVector icon = (ImageVector) it;
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return icon;
    }

    /**
     * Returns a cached 40 by 40 icon of a four-colored ring-shaped mark, drawn from four closed
     * filled paths inside one group. The shapes span 10 to 30 on both axes (for example, the red
     * path passes (20, 10) and the green path starts at (20, 30)), leaving a 10-unit margin on
     * every side.
     */
    public static final ImageVector rememberGoogleLogo(Composer composer, int i) {
        composer.startReplaceableGroup(970369132);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(970369132, i, -1, "so.obvio.lina.ui.rememberGoogleLogo (Icons.kt:423)");
        }
        composer.startReplaceableGroup(612123980);
        Object it = composer.rememberedValue();
        if (it == Composer.Companion.getEmpty()) {
            float size;
            // The assignment inside the call sets size to 40 for the width and reuses it for the
            // height, so the icon is square; the viewport repeats 40.0F.
            ImageVector.Builder builder = new ImageVector.Builder("GoogleLogo", Dp.constructorImpl(size = 40),
                    Dp.constructorImpl(size), 40.0F, 40.0F, 0L, 0, false, 224, null);
            builder.addGroup("", 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, VectorKt.getEmptyPath());
            // Right-hand segment with the horizontal bar: from (29.6, 20.2273) it curves up to y =
            // 18.1818, runs left to x = 20, down to y = 22.05 and right to x = 25.3818, then
            // curves down and back up to its start.
            SolidColor blueBrush = new SolidColor(Color2.of(4282549748L), null);
            StrokeCap.Companion strokeCaps = StrokeCap.Companion;
            int blueCap = strokeCaps.getButt();
            StrokeJoin.Companion strokeJoins = StrokeJoin.Companion;
            int blueJoin = strokeJoins.getMiter();
            PathFillType.Companion fillTypes = PathFillType.Companion;
            int blueFillType = fillTypes.getNonZero();
            PathBuilder bluePath = new PathBuilder();
            bluePath.moveTo(29.6F, 20.2273F);
            bluePath.curveTo(29.6F, 19.5182F, 29.5364F, 18.8364F, 29.4182F, 18.1818F);
            bluePath.horizontalLineTo(20.0F);
            bluePath.verticalLineTo(22.05F);
            bluePath.horizontalLineTo(25.3818F);
            bluePath.curveTo(25.15F, 23.3F, 24.4455F, 24.3591F, 23.3864F, 25.0682F);
            bluePath.verticalLineTo(27.5773F);
            bluePath.horizontalLineTo(26.6182F);
            bluePath.curveTo(28.5091F, 25.8364F, 29.6F, 23.2727F, 29.6F, 20.2273F);
            bluePath.close();
            ImageVector.Builder.addPath$default(builder, bluePath.getNodes(), blueFillType, "", blueBrush, 1.0F, null,
                    1.0F, 1.0F, blueCap, blueJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);
            SolidColor greenBrush = new SolidColor(Color2.of(4281641043L), null);
            int greenCap = strokeCaps.getButt();
            int greenJoin = strokeJoins.getMiter();
            int greenFillType = fillTypes.getNonZero();
            // Bottom segment: from the bottom center (20, 30) it meets the blue segment's corners
            // at (26.6181, 27.5773) and (23.3863, 25.0682), then runs left through (14.4045, 21.9)
            // to (11.0636, 24.4909).
            PathBuilder greenPath = new PathBuilder();
            greenPath.moveTo(20.0F, 30.0F);
            greenPath.curveTo(22.7F, 30.0F, 24.9636F, 29.1045F, 26.6181F, 27.5773F);
            greenPath.lineTo(23.3863F, 25.0682F);
            greenPath.curveTo(22.4909F, 25.6682F, 21.3454F, 26.0227F, 20.0F, 26.0227F);
            greenPath.curveTo(17.3954F, 26.0227F, 15.1909F, 24.2636F, 14.4045F, 21.9F);
            greenPath.horizontalLineTo(11.0636F);
            greenPath.verticalLineTo(24.4909F);
            greenPath.curveTo(12.7091F, 27.7591F, 16.0909F, 30.0F, 20.0F, 30.0F);
            greenPath.close();
            ImageVector.Builder.addPath$default(builder, greenPath.getNodes(), greenFillType, "", greenBrush, 1.0F, null,
                    1.0F, 1.0F, greenCap, greenJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);
            SolidColor yellowBrush = new SolidColor(Color2.of(4294687748L), null);
            int yellowCap = strokeCaps.getButt();
            int yellowJoin = strokeJoins.getMiter();
            int yellowFillType = fillTypes.getNonZero();
            // Left segment: its inner edge is bounded by the points (14.4045, 21.9) and (14.4045,
            // 18.1), which it shares with the green and red paths, and its outer curve reaches x =
            // 10 at mid-height y = 20.
            PathBuilder yellowPath = new PathBuilder();
            yellowPath.moveTo(14.4045F, 21.9F);
            yellowPath.curveTo(14.2045F, 21.3F, 14.0909F, 20.6591F, 14.0909F, 20.0F);
            yellowPath.curveTo(14.0909F, 19.3409F, 14.2045F, 18.7F, 14.4045F, 18.1F);
            yellowPath.verticalLineTo(15.5091F);
            yellowPath.horizontalLineTo(11.0636F);
            yellowPath.curveTo(10.3864F, 16.8591F, 10.0F, 18.3864F, 10.0F, 20.0F);
            yellowPath.curveTo(10.0F, 21.6136F, 10.3864F, 23.1409F, 11.0636F, 24.4909F);
            yellowPath.lineTo(14.4045F, 21.9F);
            yellowPath.close();
            ImageVector.Builder.addPath$default(builder, yellowPath.getNodes(), yellowFillType, "", yellowBrush, 1.0F,
                    null, 1.0F, 1.0F, yellowCap, yellowJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);
            SolidColor redBrush = new SolidColor(Color2.of(4293476917L), null);
            int redCap = strokeCaps.getButt();
            int redJoin = strokeJoins.getMiter();
            int redFillType = fillTypes.getNonZero();
            // Top segment: from (20, 13.9773) it runs to (26.6909, 12.6045), over the top at (20,
            // 10) and down to (11.0636, 15.5091). It shares the point (14.4045, 18.1) with the
            // left segment, so adjacent colors meet without a gap.
            PathBuilder redPath = new PathBuilder();
            redPath.moveTo(20.0F, 13.9773F);
            redPath.curveTo(21.4681F, 13.9773F, 22.7863F, 14.4818F, 23.8227F, 15.4727F);
            redPath.lineTo(26.6909F, 12.6045F);
            redPath.curveTo(24.9591F, 10.9909F, 22.6954F, 10.0F, 20.0F, 10.0F);
            redPath.curveTo(16.0909F, 10.0F, 12.7091F, 12.2409F, 11.0636F, 15.5091F);
            redPath.lineTo(14.4045F, 18.1F);
            redPath.curveTo(15.1909F, 15.7364F, 17.3954F, 13.9773F, 20.0F, 13.9773F);
            redPath.close();
            ImageVector.Builder.addPath$default(builder, redPath.getNodes(), redFillType, "", redBrush, 1.0F, null,
                    1.0F, 1.0F, redCap, redJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);
            // Closes the group opened by addGroup before build() is called.
            builder.clearGroup();
            it = builder.build();
            composer.updateRememberedValue(it);
        }
        ImageVector icon = (ImageVector) it;
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return icon;
    }

    /**
     * Returns a cached 40 by 40 icon of three round dots in a row. All three are closed subpaths
     * of one path filled with a single black brush and drawn mostly with relative quadratic
     * commands.
     */
    public static final ImageVector rememberMoreHoriz(Composer composer, int i) {
        composer.startReplaceableGroup(-1629862663);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1629862663, i, -1, "so.obvio.lina.ui.rememberMoreHoriz (Icons.kt:16)");
        }
        composer.startReplaceableGroup(-2114552805);
        Object it = composer.rememberedValue();
        if (it == Composer.Companion.getEmpty()) {
            float size;
            // The inline assignment makes size 40.0 for both the dp width and the dp height.
            ImageVector.Builder builder = new ImageVector.Builder("more_horiz", Dp.constructorImpl(size = (float) 40.0),
                    Dp.constructorImpl(size), 40.0F, 40.0F, 0L, 0, false, 224, null);
            SolidColor dotsBrush = new SolidColor(Color.Companion.getBlack(), null);
            int dotsCap = StrokeCap.Companion.getButt();
            int dotsJoin = StrokeJoin.Companion.getMiter();
            int dotsFillType = PathFillType.Companion.getNonZero();
            PathBuilder dotsPath = new PathBuilder();
            // The first dot starts at its lowest point (8.792, 22.375). Relative, absolute and
            // reflective quadratic steps go round through (6.375, 20.0) and (11.167, 20.0), with
            // the reflective calls mirroring the previous control point, and close returns to the
            // start.
            dotsPath.moveTo(8.792F, 22.375F);
            dotsPath.quadToRelative(-1.0F, 0.0F, -1.709F, -0.687F);
            dotsPath.quadTo(6.375F, 21.0F, 6.375F, 20.0F);
            dotsPath.reflectiveQuadToRelative(0.708F, -1.688F);
            dotsPath.quadToRelative(0.709F, -0.687F, 1.709F, -0.687F);
            dotsPath.quadToRelative(0.958F, 0.0F, 1.666F, 0.687F);
            dotsPath.quadToRelative(0.709F, 0.688F, 0.709F, 1.688F);
            dotsPath.reflectiveQuadToRelative(-0.709F, 1.688F);
            dotsPath.quadToRelative(-0.708F, 0.687F, -1.666F, 0.687F);
            dotsPath.close();
            // After close, the current point is back at the first dot's start (8.792, 22.375), so
            // this relative move lands at (20.0, 22.375). The next move lands at (31.208, 22.375),
            // which puts the middle dot at x = 20, the center of the viewport, with 11.208 units
            // between dots.
            dotsPath.moveToRelative(11.208F, 0.0F);
            dotsPath.quadToRelative(-1.0F, 0.0F, -1.688F, -0.687F);
            dotsPath.quadTo(17.625F, 21.0F, 17.625F, 20.0F);
            dotsPath.reflectiveQuadToRelative(0.687F, -1.688F);
            dotsPath.quadTo(19.0F, 17.625F, 20.0F, 17.625F);
            dotsPath.reflectiveQuadToRelative(1.688F, 0.687F);
            dotsPath.quadToRelative(0.687F, 0.688F, 0.687F, 1.688F);
            dotsPath.reflectiveQuadToRelative(-0.687F, 1.688F);
            dotsPath.quadToRelative(-0.688F, 0.687F, -1.688F, 0.687F);
            dotsPath.close();
            dotsPath.moveToRelative(11.208F, 0.0F);
            dotsPath.quadToRelative(-0.958F, 0.0F, -1.666F, -0.687F);
            dotsPath.quadTo(28.833F, 21.0F, 28.833F, 20.0F);
            dotsPath.reflectiveQuadToRelative(0.709F, -1.688F);
            dotsPath.quadToRelative(0.708F, -0.687F, 1.666F, -0.687F);
            dotsPath.quadToRelative(1.0F, 0.0F, 1.709F, 0.687F);
            dotsPath.quadToRelative(0.708F, 0.688F, 0.708F, 1.688F);
            dotsPath.reflectiveQuadToRelative(-0.708F, 1.688F);
            dotsPath.quadToRelative(-0.709F, 0.687F, -1.709F, 0.687F);
            dotsPath.close();
            // Non-zero fill with no stroke. The dots span x 6.375 to 11.167, 17.625 to 22.375 and
            // 28.833 to 33.625, so they never overlap and each fills on its own.
            ImageVector.Builder.addPath$default(builder, dotsPath.getNodes(), dotsFillType, "", dotsBrush, 1.0F, null,
                    1.0F, 1.0F, dotsCap, dotsJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);
            it = builder.build();
            composer.updateRememberedValue(it);
        }
        ImageVector icon = (ImageVector) it;
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return icon;
    }

    /**
     * Returns a cached 64 by 46 icon made of two paths: a filled lower polygon, then a stroked
     * outline drawn over it that repeats the polygon's edges and adds the upper lines.
     */
    public static final ImageVector rememberSwimWear(Composer composer, int i) {
        composer.startReplaceableGroup(2137663439);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2137663439, i, -1, "so.obvio.lina.ui.rememberSwimWear (Icons.kt:207)");
        }
        composer.startReplaceableGroup(650693152);
        Object it = composer.rememberedValue();
        if (it == Composer.Companion.getEmpty()) {
            // The dp size equals the 64 by 46 viewport, so the 2.05-unit stroke below is drawn
            // 2.05 dp wide.
            ImageVector.Builder builder = new ImageVector.Builder("swim_wear", Dp.constructorImpl(64),
                    Dp.constructorImpl(46), 64.0F, 46.0F, 0L, 0, false, 224, null);
            SolidColor fillBrush = new SolidColor(Color2.of(4294967295L), null);
            StrokeCap.Companion strokeCaps = StrokeCap.Companion;
            int fillCap = strokeCaps.getButt();
            StrokeJoin.Companion strokeJoins = StrokeJoin.Companion;
            int fillJoin = strokeJoins.getMiter();
            PathFillType.Companion fillTypes = PathFillType.Companion;
            int fillFillType = fillTypes.getNonZero();
            // Closed polygon: from (36.942, 44.0891) to (27.9837, 36.3386), up to y = 26.2731,
            // right to x = 51.5371, down to y = 36.3386, in to (42.5788, 44.0891) and back. The
            // two verticalLineTo steps through y = 30.867 add a vertex on each side but no corner.
            PathBuilder fillPath = new PathBuilder();
            fillPath.moveTo(36.942F, 44.0891F);
            fillPath.lineTo(27.9837F, 36.3386F);
            fillPath.verticalLineTo(30.867F);
            fillPath.verticalLineTo(26.2731F);
            fillPath.horizontalLineTo(51.5371F);
            fillPath.verticalLineTo(30.867F);
            fillPath.verticalLineTo(36.3386F);
            fillPath.lineTo(42.5788F, 44.0891F);
            fillPath.horizontalLineTo(36.942F);
            fillPath.close();
            ImageVector.Builder.addPath$default(builder, fillPath.getNodes(), fillFillType, "", fillBrush, 1.0F, null,
                    1.0F, 1.0F, fillCap, fillJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);
            SolidColor outlineBrush = new SolidColor(Color2.of(4278303473L), null);
            // Round caps and joins, unlike the fill path, because this path is stroked and has
            // many free line ends.
            int outlineCap = strokeCaps.getRound();
            int outlineJoin = strokeJoins.getRound();
            int outlineFillType = fillTypes.getNonZero();
            PathBuilder outlinePath = new PathBuilder();
            // Open subpaths: each moveTo starts a new stroke, and several start at (18.0995,
            // 7.75219), so lines fan out from that point, one going straight up to y = 1.91406.
            // None is closed, so the rounded caps show at every free end.
            outlinePath.moveTo(18.0995F, 7.75219F);
            outlinePath.curveTo(18.0995F, 7.7522F, 12.463F, 16.5093F, 12.4629F, 18.5225F);
            outlinePath.curveTo(12.4627F, 24.4955F, 14.1737F, 33.7214F, 14.1737F, 33.7214F);
            outlinePath.horizontalLineTo(27.7781F);
            outlinePath.moveTo(18.0995F, 7.75219F);
            outlinePath.verticalLineTo(1.91406F);
            outlinePath.moveTo(18.0995F, 7.75219F);
            outlinePath.lineTo(25.1454F, 17.1132F);
            outlinePath.lineTo(32.1915F, 7.75219F);
            outlinePath.moveTo(32.1915F, 7.75219F);
            outlinePath.curveTo(32.1915F, 7.7522F, 37.828F, 16.5093F, 37.8281F, 18.5225F);
            outlinePath.curveTo(37.8281F, 20.8082F, 37.5776F, 23.5703F, 37.2683F, 26.1095F);
            outlinePath.moveTo(32.1915F, 7.75219F);
            outlinePath.verticalLineTo(1.91406F);
            // Redraws the polygon's edges, starting again from (51.5371, 30.867), plus a
            // horizontal line across at y = 30.867. Because this path is added after the fill, the
            // outline is painted over the fill's boundary.
            outlinePath.moveTo(51.5371F, 30.867F);
            outlinePath.verticalLineTo(26.2731F);
            outlinePath.horizontalLineTo(27.9837F);
            outlinePath.verticalLineTo(30.867F);
            outlinePath.moveTo(51.5371F, 30.867F);
            outlinePath.verticalLineTo(36.3386F);
            outlinePath.lineTo(42.5788F, 44.0891F);
            outlinePath.horizontalLineTo(36.942F);
            outlinePath.lineTo(27.9837F, 36.3386F);
            outlinePath.verticalLineTo(30.867F);
            outlinePath.moveTo(51.5371F, 30.867F);
            outlinePath.horizontalLineTo(27.9837F);
            // Stroke only, with a null fill, at width 2.05F; with round caps, each free end
            // extends 1.025 units, half the width, past its endpoint.
            ImageVector.Builder.addPath$default(builder, outlinePath.getNodes(), outlineFillType, "", null, 1.0F,
                    outlineBrush, 1.0F, 2.05F, outlineCap, outlineJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);
            it = builder.build();
            composer.updateRememberedValue(it);
        }
        ImageVector icon = (ImageVector) it;
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return icon;
    }

    /**
     * Returns a cached 64 by 44 icon built inside one group from four stroked open paths of width
     * 2.0F and two small filled dots, all six brushes using the same color value.
     */
    public static final ImageVector rememberToiletRoll(Composer composer, int i) {
        composer.startReplaceableGroup(-2051568366);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2051568366, i, -1, "so.obvio.lina.ui.rememberToiletRoll (Icons.kt:72)");
        }
        composer.startReplaceableGroup(11274605);
        Object it = composer.rememberedValue();
        if (it == Composer.Companion.getEmpty()) {
            // The dp size equals the 64 by 44 viewport, so the 2.0F strokes below are drawn 2 dp
            // wide.
            ImageVector.Builder builder = new ImageVector.Builder("toilet_roll", Dp.constructorImpl(64),
                    Dp.constructorImpl(44), 64.0F, 44.0F, 0L, 0, false, 224, null);
            builder.addGroup("", 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, VectorKt.getEmptyPath());
            SolidColor topBrush = new SolidColor(Color2.of(4278303473L), null);
            StrokeCap.Companion strokeCaps = StrokeCap.Companion;
            int topCap = strokeCaps.getRound();
            StrokeJoin.Companion strokeJoins = StrokeJoin.Companion;
            int topJoin = strokeJoins.getRound();
            PathFillType.Companion fillTypes = PathFillType.Companion;
            int topFillType = fillTypes.getNonZero();
            // Two open subpaths. The first is an arc over the top from (42.4397, 5.13625) to
            // (19.4297, 8.9962). The second starts at (36.5297, 8.99625) and goes round an inner
            // ellipse centered near (31.86, 9.0), stopping at (31.8597, 6.2462) so the top-right
            // quarter stays open.
            PathBuilder topPath = new PathBuilder();
            topPath.moveTo(42.4397F, 5.13625F);
            topPath.curveTo(40.2497F, 3.0463F, 36.3297F, 1.6563F, 31.8597F, 1.6563F);
            topPath.curveTo(24.9997F, 1.6663F, 19.4297F, 4.9962F, 19.4297F, 8.9962F);
            topPath.moveTo(36.5297F, 8.99625F);
            topPath.curveTo(36.5297F, 10.5163F, 34.4397F, 11.7463F, 31.8597F, 11.7463F);
            topPath.curveTo(29.2797F, 11.7463F, 27.1997F, 10.5263F, 27.1997F, 8.9962F);
            topPath.curveTo(27.1997F, 7.4662F, 29.2897F, 6.2462F, 31.8597F, 6.2462F);
            ImageVector.Builder.addPath$default(builder, topPath.getNodes(), topFillType, "", null, 1.0F, topBrush, 1.0F,
                    2.0F, topCap, topJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);
            SolidColor sheetBrush = new SolidColor(Color2.of(4278303473L), null);
            int sheetCap = strokeCaps.getRound();
            int sheetJoin = strokeJoins.getRound();
            int sheetFillType = fillTypes.getNonZero();
            // Left open: from (30.1005, 34.9367) up to y = 22.9967, along a curve to a small
            // rounded fold near (23.0, 15.0), across to (44.3005, 11.4167), down to y = 27.6667,
            // and curving back to end at (34.1005, 34.8867).
            PathBuilder sheetPath = new PathBuilder();
            sheetPath.moveTo(30.1005F, 34.9367F);
            sheetPath.verticalLineTo(22.9967F);
            sheetPath.curveTo(27.3517F, 21.3103F, 24.9847F, 19.0692F, 23.1505F, 16.4167F);
            sheetPath.curveTo(23.0501F, 16.332F, 22.9673F, 16.2283F, 22.9069F, 16.1116F);
            sheetPath.curveTo(22.8465F, 15.9949F, 22.8097F, 15.8675F, 22.7985F, 15.7366F);
            sheetPath.curveTo(22.7874F, 15.6056F, 22.8021F, 15.4738F, 22.8419F, 15.3486F);
            sheetPath.curveTo(22.8818F, 15.2233F, 22.9458F, 15.1072F, 23.0305F, 15.0067F);
            sheetPath.curveTo(23.2016F, 14.8038F, 23.4463F, 14.6772F, 23.7107F, 14.6547F);
            sheetPath.curveTo(23.8416F, 14.6435F, 23.9735F, 14.6583F, 24.0987F, 14.6981F);
            sheetPath.curveTo(24.2239F, 14.7379F, 24.3401F, 14.802F, 24.4405F, 14.8867F);
            sheetPath.curveTo(26.789F, 15.8713F, 29.3142F, 16.3647F, 31.8605F, 16.3367F);
            sheetPath.curveTo(37.3905F, 16.3367F, 42.0805F, 14.2067F, 43.7005F, 11.2667F);
            sheetPath.curveTo(43.7347F, 11.205F, 43.7882F, 11.1563F, 43.8529F, 11.1281F);
            sheetPath.curveTo(43.9176F, 11.1F, 43.9898F, 11.094F, 44.0582F, 11.1111F);
            sheetPath.curveTo(44.1266F, 11.1282F, 44.1875F, 11.1675F, 44.2313F, 11.2227F);
            sheetPath.curveTo(44.2751F, 11.278F, 44.2995F, 11.3462F, 44.3005F, 11.4167F);
            sheetPath.verticalLineTo(27.6667F);
            sheetPath.curveTo(44.3005F, 31.2667F, 39.9005F, 34.2667F, 34.1005F, 34.8867F);
            ImageVector.Builder.addPath$default(builder, sheetPath.getNodes(), sheetFillType, "", null, 1.0F, sheetBrush,
                    1.0F, 2.0F, sheetCap, sheetJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);
            SolidColor coreBrush = new SolidColor(Color2.of(4278303473L), null);
            int coreCap = strokeCaps.getRound();
            int coreJoin = strokeJoins.getRound();
            int coreFillType = fillTypes.getNonZero();
            // Three-quarter ellipse centered at (31.8592, 9.0), matching the second subpath of
            // topPath to within about 0.0005 units, drawn as its own path with the same width and
            // color.
            PathBuilder corePath = new PathBuilder();
            corePath.moveTo(36.5292F, 9.0F);
            corePath.curveTo(36.5292F, 10.52F, 34.4392F, 11.75F, 31.8592F, 11.75F);
            corePath.curveTo(29.2792F, 11.75F, 27.1992F, 10.53F, 27.1992F, 9.0F);
            corePath.curveTo(27.1992F, 7.47F, 29.2892F, 6.25F, 31.8592F, 6.25F);
            ImageVector.Builder.addPath$default(builder, corePath.getNodes(), coreFillType, "", null, 1.0F, coreBrush,
                    1.0F, 2.0F, coreCap, coreJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);
            SolidColor sideBrush = new SolidColor(Color2.of(4278303473L), null);
            int sideCap = strokeCaps.getRound();
            int sideJoin = strokeJoins.getRound();
            int sideFillType = fillTypes.getNonZero();
            // From (19.4305, 9.0) down to y = 25.53, curving out to (28.5205, 41.21), a straight
            // step to (30.0605, 42.29), then straight up to y = 23.0; the path stays open.
            PathBuilder sidePath = new PathBuilder();
            sidePath.moveTo(19.4305F, 9.0F);
            sidePath.verticalLineTo(25.53F);
            sidePath.curveTo(19.3201F, 27.0431F, 19.5139F, 28.563F, 20.0005F, 30.0F);
            sidePath.curveTo(21.6101F, 34.5294F, 24.5873F, 38.4467F, 28.5205F, 41.21F);
            sidePath.lineTo(30.0605F, 42.29F);
            sidePath.verticalLineTo(23.0F);
            ImageVector.Builder.addPath$default(builder, sidePath.getNodes(), sideFillType, "", null, 1.0F, sideBrush,
                    1.0F, 2.0F, sideCap, sideJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);
            SolidColor rightDotBrush = new SolidColor(Color2.of(4278303473L), null);
            int rightDotCap = strokeCaps.getButt();
            int rightDotJoin = strokeJoins.getMiter();
            int rightDotFillType = fillTypes.getNonZero();
            // Filled circle of radius 1 centered at (44.0996, 8.0), traced through (45.0996, 8.0),
            // (44.0996, 7.0) and (43.0996, 8.0) and back to (44.0996, 9.0). Each of the four cubic
            // curves uses the 0.5523 offset that approximates a quarter circle.
            PathBuilder rightDotPath = new PathBuilder();
            rightDotPath.moveTo(44.0996F, 9.0F);
            rightDotPath.curveTo(44.6519F, 9.0F, 45.0996F, 8.5523F, 45.0996F, 8.0F);
            rightDotPath.curveTo(45.0996F, 7.4477F, 44.6519F, 7.0F, 44.0996F, 7.0F);
            rightDotPath.curveTo(43.5473F, 7.0F, 43.0996F, 7.4477F, 43.0996F, 8.0F);
            rightDotPath.curveTo(43.0996F, 8.5523F, 43.5473F, 9.0F, 44.0996F, 9.0F);
            rightDotPath.close();
            ImageVector.Builder.addPath$default(builder, rightDotPath.getNodes(), rightDotFillType, "", rightDotBrush,
                    1.0F, null, 1.0F, 1.0F, rightDotCap, rightDotJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);
            SolidColor centerDotBrush = new SolidColor(Color2.of(4278303473L), null);
            int centerDotCap = strokeCaps.getButt();
            int centerDotJoin = strokeJoins.getMiter();
            int centerDotFillType = fillTypes.getNonZero();
            // Second radius-1 dot, centered at (34.6406, 7.0) with the same 0.5523 construction;
            // like the first dot, it is filled with butt caps and miter joins, whereas the four
            // line paths are stroked.
            PathBuilder centerDotPath = new PathBuilder();
            centerDotPath.moveTo(34.6406F, 8.0F);
            centerDotPath.curveTo(35.1929F, 8.0F, 35.6406F, 7.5523F, 35.6406F, 7.0F);
            centerDotPath.curveTo(35.6406F, 6.4477F, 35.1929F, 6.0F, 34.6406F, 6.0F);
            centerDotPath.curveTo(34.0883F, 6.0F, 33.6406F, 6.4477F, 33.6406F, 7.0F);
            centerDotPath.curveTo(33.6406F, 7.5523F, 34.0883F, 8.0F, 34.6406F, 8.0F);
            centerDotPath.close();
            ImageVector.Builder.addPath$default(builder, centerDotPath.getNodes(), centerDotFillType, "", centerDotBrush,
                    1.0F, null, 1.0F, 1.0F, centerDotCap, centerDotJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);
            // Closes the group from addGroup; build() then produces the icon that is stored in the
            // slot and returned below.
            builder.clearGroup();
            it = builder.build();
            composer.updateRememberedValue(it);
        }
        ImageVector icon = (ImageVector) it;
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return icon;
    }
}
