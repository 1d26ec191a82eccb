package app.resources

import assets.Modifier
import assets.FileItem
import resources.Res.Fragments

/**
 * These extensions forward to DrawableRes, not to the top-level properties in this file, so a
 * drawable that is added or renamed must be changed in both places.
 */
public fun Fragments.getArrowLeftRightBlue(): Modifier = DrawableRes.arrowLeftRightBlue();

public fun Fragments.getArrowLeftRightGreen(): Modifier = DrawableRes.arrowLeftRightGreen();

public fun Fragments.getArrowLeftRightRed(): Modifier = DrawableRes.arrowLeftRightRed();

public fun Fragments.getInstagramIcon(): Modifier = DrawableRes.instagramIcon();

public fun Fragments.getLogoShare(): Modifier = DrawableRes.logoShare();

public fun Fragments.getScale(): Modifier = DrawableRes.scale();

public fun Fragments.getScale2d(): Modifier = DrawableRes.scale2d();

public fun Fragments.getScaleShadow(): Modifier = DrawableRes.scaleShadow();

public fun Fragments.getBob(): Modifier = DrawableRes.bob();

public fun Fragments.getBodyFatFemale1(): Modifier = DrawableRes.bodyFatFemale1();

public fun Fragments.getBodyFatFemale2(): Modifier = DrawableRes.bodyFatFemale2();

public fun Fragments.getBodyFatFemale3(): Modifier = DrawableRes.bodyFatFemale3();

public fun Fragments.getBodyFatMale1(): Modifier = DrawableRes.bodyFatMale1();

public fun Fragments.getBodyFatMale2(): Modifier = DrawableRes.bodyFatMale2();

public fun Fragments.getBodyFatMale3(): Modifier = DrawableRes.bodyFatMale3();

public fun Fragments.getComposeMultiplatform(): Modifier = DrawableRes.composeMultiplatform();

public fun Fragments.getFacebookIcon(): Modifier = DrawableRes.facebookIcon();

/**
 * Each builder pairs a resource key with one file path. The path must match the packaged file
 * exactly, extension included.
 */
private fun arrowLeftRightBlueDrawable(): `Modifier` = Modifier("drawable:arrow_left_right_blue",
        listOf(FileItem(emptySet(),
        "composeResources/lina.composeapp.generated.resources/drawable/arrow_left_right_blue.png", -1L,
        -1L)));

private fun arrowLeftRightGreenDrawable(): `Modifier` = Modifier("drawable:arrow_left_right_green",
        listOf(FileItem(emptySet(),
        "composeResources/lina.composeapp.generated.resources/drawable/arrow_left_right_green.png", -1L,
        -1L)));

private fun arrowLeftRightRedDrawable(): `Modifier` = Modifier("drawable:arrow_left_right_red",
        listOf(FileItem(emptySet(),
        "composeResources/lina.composeapp.generated.resources/drawable/arrow_left_right_red.png", -1L,
        -1L)));

/**
 * This is the only JPEG here, so the path must change if the file is re-encoded.
 */
private fun bobDrawable(): `Modifier` = Modifier("drawable:bob",
        listOf(FileItem(emptySet(), "composeResources/lina.composeapp.generated.resources/drawable/bob.jpg", -1L,
        -1L)));

/**
 * The key uses underscores while the file name uses hyphens, so neither string can be derived from
 * the other. Edit both when renaming.
 */
private fun bodyFatFemale1Drawable(): `Modifier` = Modifier("drawable:body_fat_female_1",
        listOf(FileItem(emptySet(),
        "composeResources/lina.composeapp.generated.resources/drawable/body-fat-female-1.png", -1L,
        -1L)));

private fun bodyFatFemale2Drawable(): `Modifier` = Modifier("drawable:body_fat_female_2",
        listOf(FileItem(emptySet(),
        "composeResources/lina.composeapp.generated.resources/drawable/body-fat-female-2.png", -1L,
        -1L)));

private fun bodyFatFemale3Drawable(): `Modifier` = Modifier("drawable:body_fat_female_3",
        listOf(FileItem(emptySet(),
        "composeResources/lina.composeapp.generated.resources/drawable/body-fat-female-3.png", -1L,
        -1L)));

private fun bodyFatMale1Drawable(): `Modifier` = Modifier("drawable:body_fat_male_1",
        listOf(FileItem(emptySet(),
        "composeResources/lina.composeapp.generated.resources/drawable/body-fat-male-1.png", -1L,
        -1L)));

private fun bodyFatMale2Drawable(): `Modifier` = Modifier("drawable:body_fat_male_2",
        listOf(FileItem(emptySet(),
        "composeResources/lina.composeapp.generated.resources/drawable/body-fat-male-2.png", -1L,
        -1L)));

private fun bodyFatMale3Drawable(): `Modifier` = Modifier("drawable:body_fat_male_3",
        listOf(FileItem(emptySet(),
        "composeResources/lina.composeapp.generated.resources/drawable/body-fat-male-3.png", -1L,
        -1L)));

/**
 * This entry and the three after it point at .xml files rather than bitmaps, so the extension must
 * stay .xml when the artwork is swapped.
 */
private fun composeMultiplatformDrawable(): `Modifier` = Modifier("drawable:compose_multiplatform",
        listOf(FileItem(emptySet(),
        "composeResources/lina.composeapp.generated.resources/drawable/compose-multiplatform.xml", -1L,
        -1L)));

private fun facebookIconDrawable(): `Modifier` = Modifier("drawable:facebook_icon",
        listOf(FileItem(emptySet(),
        "composeResources/lina.composeapp.generated.resources/drawable/facebook_icon.xml", -1L,
        -1L)));

private fun instagramIconDrawable(): `Modifier` = Modifier("drawable:instagram_icon",
        listOf(FileItem(emptySet(),
        "composeResources/lina.composeapp.generated.resources/drawable/instagram_icon.xml", -1L,
        -1L)));

/**
 * The key and the file keep the noyoyo_logo_share name while every Kotlin name uses logoShare, so
 * a search for one will not find the other.
 */
private fun logoShareDrawable(): `Modifier` = Modifier("drawable:noyoyo_logo_share",
        listOf(FileItem(emptySet(),
        "composeResources/lina.composeapp.generated.resources/drawable/noyoyo_logo_share.xml", -1L,
        -1L)));

private fun scaleDrawable(): `Modifier` = Modifier("drawable:scale",
        listOf(FileItem(emptySet(), "composeResources/lina.composeapp.generated.resources/drawable/scale.png", -1L,
        -1L)));

private fun scale2dDrawable(): `Modifier` = Modifier("drawable:scale_2d",
        listOf(FileItem(emptySet(), "composeResources/lina.composeapp.generated.resources/drawable/scale_2d.png",
        -1L, -1L)));

private fun scaleShadowDrawable(): `Modifier` = Modifier("drawable:scale_shadow",
        listOf(FileItem(emptySet(), "composeResources/lina.composeapp.generated.resources/drawable/scale_shadow.png",
        -1L, -1L)));

/**
 * Each getter builds a new Modifier on every read. Nothing is cached, so two reads return distinct
 * instances.
 */
public val arrowLeftRightBlue: `Modifier`
    get() = arrowLeftRightBlueDrawable()

private fun stonksChartDrawable(): `Modifier` = Modifier("drawable:stonks_chart",
        listOf(FileItem(emptySet(), "composeResources/lina.composeapp.generated.resources/drawable/stonks_chart.png",
        -1L, -1L)));

public val arrowLeftRightGreen: `Modifier`
    get() = arrowLeftRightGreenDrawable()

public val arrowLeftRightRed: `Modifier`
    get() = arrowLeftRightRedDrawable()

public val bob: `Modifier`
    get() = bobDrawable()

public val bodyFatFemale1: `Modifier`
    get() = bodyFatFemale1Drawable()

public val bodyFatFemale2: `Modifier`
    get() = bodyFatFemale2Drawable()

public val bodyFatFemale3: `Modifier`
    get() = bodyFatFemale3Drawable()

public val bodyFatMale1: `Modifier`
    get() = bodyFatMale1Drawable()

public val bodyFatMale2: `Modifier`
    get() = bodyFatMale2Drawable()

public val bodyFatMale3: `Modifier`
    get() = bodyFatMale3Drawable()

public val composeMultiplatform: `Modifier`
    get() = composeMultiplatformDrawable()

public val facebookIcon: `Modifier`
    get() = facebookIconDrawable()

public val instagramIcon: `Modifier`
    get() = instagramIconDrawable()

public val logoShare: `Modifier`
    get() = logoShareDrawable()

public val scale: `Modifier`
    get() = scaleDrawable()

public val scale2d: `Modifier`
    get() = scale2dDrawable()

public val scaleShadow: `Modifier`
    get() = scaleShadowDrawable()

public val stonksChart: `Modifier`
    get() = stonksChartDrawable()
