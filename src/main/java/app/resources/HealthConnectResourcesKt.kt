package app.resources

import assets.Modifier
import assets.FileItem
import resources.Res.Fragments

public fun Fragments.getHealthConnect(): Modifier = HealthConnectRes.healthConnect();

/**
 * This is the only .webp resource here, so the path extension must match the packaged file.
 */
private fun healthConnectDrawable(): `Modifier` = Modifier("drawable:health_connect",
        listOf(FileItem(emptySet(),
        "composeResources/lina.composeapp.generated.resources/drawable/health_connect.webp", -1L,
        -1L)));

public val health_connect: `Modifier`
    get() = healthConnectDrawable()
