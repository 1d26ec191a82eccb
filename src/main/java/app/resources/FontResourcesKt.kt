/*
 * Defines the three Roboto variable fonts as FontResource values, reachable through getter
 * functions that delegate to FontRes and through top-level properties built here.
 */
package app.resources


/**
 * The scope argument is not used in the body; the result comes entirely from
 * FontRes.robotoCondensed(), and the two functions below follow the same pattern.
 */
public fun getRobotoCondensed(scope: Res.font): FontResource = FontRes.robotoCondensed();

public fun getRobotoFlex(scope: Res.font): FontResource = FontRes.robotoFlex();

public fun getRobotoSlab(scope: Res.font): FontResource = FontRes.robotoSlab();

/**
 * Ids replace the hyphen of the .ttf file name with an underscore, e.g.
 * RobotoCondensed-VariableFont.ttf becomes font:RobotoCondensed_VariableFont.
 */
private fun robotoCondensedFont(): `FontResource` =
        FontResource("font:RobotoCondensed_VariableFont",
        listOf(ResourceItem(emptySet(),
        "composeResources/lina.composeapp.generated.resources/font/RobotoCondensed-VariableFont.ttf", -1L,
        -1L)));

private fun robotoFlexFont(): `FontResource` =
        FontResource("font:RobotoFlex_VariableFont",
        listOf(ResourceItem(emptySet(),
        "composeResources/lina.composeapp.generated.resources/font/RobotoFlex-VariableFont.ttf", -1L,
        -1L)));

private fun robotoSlabFont(): `FontResource` =
        FontResource("font:RobotoSlab_VariableFont",
        listOf(ResourceItem(emptySet(),
        "composeResources/lina.composeapp.generated.resources/font/RobotoSlab-VariableFont.ttf", -1L,
        -1L)));

public val Roboto_Condensed: `FontResource`
    get() = robotoCondensedFont()

public val Roboto_Flex: `FontResource`
    get() = robotoFlexFont()

public val Roboto_Slab: `FontResource`
    get() = robotoSlabFont()
