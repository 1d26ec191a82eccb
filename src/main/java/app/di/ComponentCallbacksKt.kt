/*
 * Returns the root scope from the receiver's own Koin if it is a KoinComponent, otherwise from
 * GlobalContext.
 */
package app.di

import android.content.ComponentCallbacks
import component.KoinComponent
import context.GlobalContext
import scope.Scope

fun ComponentCallbacks.getKoin(): Scope {
    return if (this is KoinComponent) {
        this.getKoin().scopeRegistry.rootScope
    } else {
        GlobalContext.get().scopeRegistry.rootScope
    }
}
