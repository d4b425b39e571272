/*
 * Supplies a Koin definition that builds a SequenceStore from five dependencies, a CoroutineScope
 * first, each resolved from the Scope by type with no qualifier or parameters.
 */
package app.launcher;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
public final class SequenceFactory extends Lambda implements Function2 {
   public static final SequenceFactory INSTANCE = new SequenceFactory();

   @Override
   public final Object invoke(Object scope, Object params) {
      Scope scope2 = (Scope)scope;
      ParametersHolder context = (ParametersHolder)params;
      // Resolution follows the constructor's order, so a missing FavoritesRepository, for example,
      // surfaces only after the CoroutineScope and AssistantSettings lookups have succeeded.
      return new SequenceStore((CoroutineScope)
         scope2.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null),
         (AssistantSettings)
         scope2.get(Reflection.getOrCreateKotlinClass(AssistantSettings.class), null, null),
         (FavoritesRepository)
         scope2.get(Reflection.getOrCreateKotlinClass(FavoritesRepository.class), null, null),
         (SearchIndex)
         scope2.get(Reflection.getOrCreateKotlinClass(SearchIndex.class), null, null),
         (ProfileContext)
         scope2.get(Reflection.getOrCreateKotlinClass(ProfileContext.class), null, null));
   }

   public SequenceFactory() {
      super(2);
   }
}
