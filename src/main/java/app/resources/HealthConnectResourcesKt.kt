/*
 * Provides the health-connect WebP image both as a Res.drawable extension delegating to
 * HealthConnectRes and as a top-level property built here.
 */
package app.resources


public val Res.drawable.healthConnect: DrawableResource get() = HealthConnectRes.healthConnect()

private fun healthConnectDrawable(): `DrawableResource` = DrawableResource("drawable:health_connect",
        listOf(ResourceItem(emptySet(),
        "composeResources/lina.composeapp.generated.resources/drawable/health_connect.webp", -1L,
        -1L)));

public val health_connect: `DrawableResource`
    get() = healthConnectDrawable()
