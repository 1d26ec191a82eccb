/*
 * Exposes the app's drawable images as DrawableResource values in two ways: extension properties
 * on Res.drawable that delegate to DrawableRes, and plain top-level properties backed by private
 * builder functions in this file. Each builder pairs a "drawable:" id with one ResourceItem
 * holding the file path under composeResources. Every getter builds its value on each read rather
 * than caching it. The two sets are not linked: changing a builder affects only its top-level
 * property, while the Res.drawable form goes through DrawableRes whatever these builders return.
 */
package app.resources


/**
 * Each Res.drawable extension below is a computed getter, so its DrawableRes function is called
 * again on every read; the three arrow variants differ only in their colour suffix.
 */
public val Res.drawable.arrowLeftRightBlue: DrawableResource get() = DrawableRes.arrowLeftRightBlue()

public val Res.drawable.arrowLeftRightGreen: DrawableResource get() = DrawableRes.arrowLeftRightGreen()

public val Res.drawable.arrowLeftRightRed: DrawableResource get() = DrawableRes.arrowLeftRightRed()

public val Res.drawable.instagramIcon: DrawableResource get() = DrawableRes.instagramIcon()

public val Res.drawable.logoShare: DrawableResource get() = DrawableRes.logoShare()

public val Res.drawable.scale: DrawableResource get() = DrawableRes.scale()

public val Res.drawable.scale2d: DrawableResource get() = DrawableRes.scale2d()

public val Res.drawable.scaleShadow: DrawableResource get() = DrawableRes.scaleShadow()

public val Res.drawable.bob: DrawableResource get() = DrawableRes.bob()

public val Res.drawable.bodyFatFemale1: DrawableResource get() = DrawableRes.bodyFatFemale1()

public val Res.drawable.bodyFatFemale2: DrawableResource get() = DrawableRes.bodyFatFemale2()

public val Res.drawable.bodyFatFemale3: DrawableResource get() = DrawableRes.bodyFatFemale3()

public val Res.drawable.bodyFatMale1: DrawableResource get() = DrawableRes.bodyFatMale1()

public val Res.drawable.bodyFatMale2: DrawableResource get() = DrawableRes.bodyFatMale2()

public val Res.drawable.bodyFatMale3: DrawableResource get() = DrawableRes.bodyFatMale3()

public val Res.drawable.composeMultiplatform: DrawableResource get() = DrawableRes.composeMultiplatform()

/**
 * No Res.drawable extension exists for stonksChart; that image is reachable only through the
 * top-level stonksChart property near the end.
 */
public val Res.drawable.facebookIcon: DrawableResource get() = DrawableRes.facebookIcon()

/**
 * The id string and the path are written out separately, so renaming the PNG means editing the
 * path here as well as any id that should follow it.
 */
private fun arrowLeftRightBlueDrawable(): `DrawableResource` = DrawableResource("drawable:arrow_left_right_blue",
        listOf(ResourceItem(emptySet(),
        "composeResources/lina.composeapp.generated.resources/drawable/arrow_left_right_blue.png", -1L,
        -1L)));

private fun arrowLeftRightGreenDrawable(): `DrawableResource` = DrawableResource("drawable:arrow_left_right_green",
        listOf(ResourceItem(emptySet(),
        "composeResources/lina.composeapp.generated.resources/drawable/arrow_left_right_green.png", -1L,
        -1L)));

private fun arrowLeftRightRedDrawable(): `DrawableResource` = DrawableResource("drawable:arrow_left_right_red",
        listOf(ResourceItem(emptySet(),
        "composeResources/lina.composeapp.generated.resources/drawable/arrow_left_right_red.png", -1L,
        -1L)));

/**
 * bob is the only .jpg path among these builders; the others point at .png or .xml files.
 */
private fun bobDrawable(): `DrawableResource` = DrawableResource("drawable:bob",
        listOf(ResourceItem(emptySet(), "composeResources/lina.composeapp.generated.resources/drawable/bob.jpg", -1L,
        -1L)));

/**
 * Body-fat ids use underscores but their file names use hyphens, e.g. id
 * drawable:body_fat_female_1 with path body-fat-female-1.png, so neither string can be produced by
 * copying the other.
 */
private fun bodyFatFemale1Drawable(): `DrawableResource` = DrawableResource("drawable:body_fat_female_1",
        listOf(ResourceItem(emptySet(),
        "composeResources/lina.composeapp.generated.resources/drawable/body-fat-female-1.png", -1L,
        -1L)));

private fun bodyFatFemale2Drawable(): `DrawableResource` = DrawableResource("drawable:body_fat_female_2",
        listOf(ResourceItem(emptySet(),
        "composeResources/lina.composeapp.generated.resources/drawable/body-fat-female-2.png", -1L,
        -1L)));

private fun bodyFatFemale3Drawable(): `DrawableResource` = DrawableResource("drawable:body_fat_female_3",
        listOf(ResourceItem(emptySet(),
        "composeResources/lina.composeapp.generated.resources/drawable/body-fat-female-3.png", -1L,
        -1L)));

private fun bodyFatMale1Drawable(): `DrawableResource` = DrawableResource("drawable:body_fat_male_1",
        listOf(ResourceItem(emptySet(),
        "composeResources/lina.composeapp.generated.resources/drawable/body-fat-male-1.png", -1L,
        -1L)));

private fun bodyFatMale2Drawable(): `DrawableResource` = DrawableResource("drawable:body_fat_male_2",
        listOf(ResourceItem(emptySet(),
        "composeResources/lina.composeapp.generated.resources/drawable/body-fat-male-2.png", -1L,
        -1L)));

private fun bodyFatMale3Drawable(): `DrawableResource` = DrawableResource("drawable:body_fat_male_3",
        listOf(ResourceItem(emptySet(),
        "composeResources/lina.composeapp.generated.resources/drawable/body-fat-male-3.png", -1L,
        -1L)));

/**
 * This builder and the facebook, instagram and share-logo builders point at .xml files, while the
 * remaining paths here point at .png or .jpg images.
 */
private fun composeMultiplatformDrawable(): `DrawableResource` = DrawableResource("drawable:compose_multiplatform",
        listOf(ResourceItem(emptySet(),
        "composeResources/lina.composeapp.generated.resources/drawable/compose-multiplatform.xml", -1L,
        -1L)));

private fun facebookIconDrawable(): `DrawableResource` = DrawableResource("drawable:facebook_icon",
        listOf(ResourceItem(emptySet(),
        "composeResources/lina.composeapp.generated.resources/drawable/facebook_icon.xml", -1L,
        -1L)));

private fun instagramIconDrawable(): `DrawableResource` = DrawableResource("drawable:instagram_icon",
        listOf(ResourceItem(emptySet(),
        "composeResources/lina.composeapp.generated.resources/drawable/instagram_icon.xml", -1L,
        -1L)));

/**
 * The id and file name use a base name that differs from the logoShare property, so searching the
 * assets by the property name will not find this path.
 */
private fun logoShareDrawable(): `DrawableResource` = DrawableResource("drawable:noyoyo_logo_share",
        listOf(ResourceItem(emptySet(),
        "composeResources/lina.composeapp.generated.resources/drawable/noyoyo_logo_share.xml", -1L,
        -1L)));

private fun scaleDrawable(): `DrawableResource` = DrawableResource("drawable:scale",
        listOf(ResourceItem(emptySet(), "composeResources/lina.composeapp.generated.resources/drawable/scale.png", -1L,
        -1L)));

/**
 * scale, scale2d and scaleShadow are three separate files; in the id and path, scale2d becomes
 * scale_2d with an underscore before the digit.
 */
private fun scale2dDrawable(): `DrawableResource` = DrawableResource("drawable:scale_2d",
        listOf(ResourceItem(emptySet(), "composeResources/lina.composeapp.generated.resources/drawable/scale_2d.png",
        -1L, -1L)));

private fun scaleShadowDrawable(): `DrawableResource` = DrawableResource("drawable:scale_shadow",
        listOf(ResourceItem(emptySet(), "composeResources/lina.composeapp.generated.resources/drawable/scale_shadow.png",
        -1L, -1L)));

/**
 * Top-level getters call their builder on each access, so two reads give two separate
 * DrawableResource objects built from identical strings.
 */
public val arrowLeftRightBlue: `DrawableResource`
    get() = arrowLeftRightBlueDrawable()

/**
 * stonksChartDrawable sits between the getters rather than with the other builders, but the order
 * of top-level declarations in a Kotlin file does not affect how they resolve.
 */
private fun stonksChartDrawable(): `DrawableResource` = DrawableResource("drawable:stonks_chart",
        listOf(ResourceItem(emptySet(), "composeResources/lina.composeapp.generated.resources/drawable/stonks_chart.png",
        -1L, -1L)));

public val arrowLeftRightGreen: `DrawableResource`
    get() = arrowLeftRightGreenDrawable()

public val arrowLeftRightRed: `DrawableResource`
    get() = arrowLeftRightRedDrawable()

public val bob: `DrawableResource`
    get() = bobDrawable()

public val bodyFatFemale1: `DrawableResource`
    get() = bodyFatFemale1Drawable()

public val bodyFatFemale2: `DrawableResource`
    get() = bodyFatFemale2Drawable()

public val bodyFatFemale3: `DrawableResource`
    get() = bodyFatFemale3Drawable()

public val bodyFatMale1: `DrawableResource`
    get() = bodyFatMale1Drawable()

public val bodyFatMale2: `DrawableResource`
    get() = bodyFatMale2Drawable()

public val bodyFatMale3: `DrawableResource`
    get() = bodyFatMale3Drawable()

/**
 * This property and Res.drawable.composeMultiplatform can differ, since only this one is built
 * from composeMultiplatformDrawable.
 */
public val composeMultiplatform: `DrawableResource`
    get() = composeMultiplatformDrawable()

public val facebookIcon: `DrawableResource`
    get() = facebookIconDrawable()

public val instagramIcon: `DrawableResource`
    get() = instagramIconDrawable()

public val logoShare: `DrawableResource`
    get() = logoShareDrawable()

public val scale: `DrawableResource`
    get() = scaleDrawable()

public val scale2d: `DrawableResource`
    get() = scale2dDrawable()

public val scaleShadow: `DrawableResource`
    get() = scaleShadowDrawable()

public val stonksChart: `DrawableResource`
    get() = stonksChartDrawable()
