package scopes;

import coroutines.CoroutineScope;

import navigation.Navigable;
import navigation.Navigator;
import navigation.Url;

import state.StateHolder;

import provider.ScopeProvider;

import kotlin.coroutines.CoroutineContext;

/**
 * Describes types which expose a [ScopeProvider].
 */
public interface ScopeHost extends Navigable, CoroutineScope {
    Url getSavedState();
    Navigator getNavigator();
    StateHolder getStateHolder();
    @Override
    CoroutineContext getCoroutineContext();

    ScopeProvider getScope();

    /**
     * Static helper that implementers can delegate getCoroutineContext to, so a host's context
     * always comes from its scope.
     */
    abstract class ScopeHostUtil {

        // The host's coroutine context is the one of its scope.
        public static CoroutineContext contextOf(ScopeHost $this) {
            // Throws if getScope returns null.
            return $this.getScope().getCoroutineContext();
        }
    }
}
