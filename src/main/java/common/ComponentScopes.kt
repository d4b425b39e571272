package common

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.Koin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** Koin lookups from an Android component: its own scope when it has one, else the global Koin. */
object ComponentScopes {
    @JvmStatic
    fun of(owner: ComponentCallbacks): Lookup =
        Lookup((owner as? AndroidScopeComponent)?.scope, owner.getKoin())

    class Lookup(private val scope: Scope?, private val koin: Koin) {
        fun <T> get(qualifier: Qualifier?, clazz: KClass<*>, parameters: ParametersDefinition?): T =
            if (scope != null) scope.get(clazz, qualifier, parameters) else koin.get(clazz, qualifier, parameters)
    }
}
