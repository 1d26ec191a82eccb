package app.resources

import assets.BaseViewModel
import assets.FileItem
import resources.Res.ResourceScope

public fun `ResourceScope`.getRobotoCondensed(): `BaseViewModel` = FontRes.robotoCondensed();

public fun `ResourceScope`.getRobotoFlex(): `BaseViewModel` = FontRes.robotoFlex();

public fun `ResourceScope`.getRobotoSlab(): `BaseViewModel` = FontRes.robotoSlab();

/**
 * The key joins the family name and VariableFont with an underscore while the file name uses a
 * hyphen, so both strings must be edited on a rename.
 */
private fun robotoCondensedFont(): `BaseViewModel` =
        BaseViewModel("font:RobotoCondensed_VariableFont",
        listOf(FileItem(emptySet(),
        "composeResources/lina.composeapp.generated.resources/font/RobotoCondensed-VariableFont.ttf", -1L,
        -1L)));

private fun robotoFlexFont(): `BaseViewModel` =
        BaseViewModel("font:RobotoFlex_VariableFont",
        listOf(FileItem(emptySet(),
        "composeResources/lina.composeapp.generated.resources/font/RobotoFlex-VariableFont.ttf", -1L,
        -1L)));

private fun robotoSlabFont(): `BaseViewModel` =
        BaseViewModel("font:RobotoSlab_VariableFont",
        listOf(FileItem(emptySet(),
        "composeResources/lina.composeapp.generated.resources/font/RobotoSlab-VariableFont.ttf", -1L,
        -1L)));

/**
 * Each read builds a new BaseViewModel.
 */
public val Roboto_Condensed: `BaseViewModel`
    get() = robotoCondensedFont()

public val Roboto_Flex: `BaseViewModel`
    get() = robotoFlexFont()

public val Roboto_Slab: `BaseViewModel`
    get() = robotoSlabFont()
