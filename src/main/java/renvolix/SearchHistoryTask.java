/*
 * Runs one of three search coroutine bodies, chosen by kind, for a SearchPresenter. Kinds 0 and 1
 * behave the same: each starts a TemplateSuggestContinuation with the presenter's current keyword
 * and returns its result directly. Kind 2 reads the stored search history, a JSON array of strings
 * under one key, into a list. It then hands the list to the presenter through runTask with a
 * StoryTaskSuspendLambda of kind 13. create makes a fresh copy with the same presenter and kind
 * for each new continuation, and invoke runs that copy rather than this instance.
 */
package renvolix;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import org.json.JSONArray;
import kotlin.Unit;

public final class SearchHistoryTask extends AbstractSuspendLambda implements BinaryCallback {
   // Selects which task this instance runs: 0 and 1 query the suggestion service, 2 loads the search history.
   public final int kind;
   public final SearchPresenter params;

   /**
    * Arity 2 given to the base matches invoke, which takes a scope and a continuation.
    */
   public SearchHistoryTask(SearchPresenter params, Continuation continuation, int kind) {
      super(2, continuation);
      this.kind = kind;
      this.params = params;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Each copy keeps the kind and presenter; the value argument is not stored.
      switch(kind) {
      case 0:
         return new SearchHistoryTask(params, continuation, 0);
      case 1:
         return new SearchHistoryTask(params, continuation, 1);
      default:
         return new SearchHistoryTask(params, continuation, 2);
      }
   }

   @Override
   public final Object invoke(Object scopeValue, Object continuationValue) {
      int kind = this.kind;
      CoroutineContextOwner scope = (CoroutineContextOwner)scopeValue;
      Continuation continuation = (Continuation)continuationValue;
      switch(kind) {
      case 0:
         // Kinds 0 and 1 return whatever invokeSuspend gives, while kind 2 discards its result and
         // always returns Unit.
         return ((SearchHistoryTask)create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
      case 1:
         return ((SearchHistoryTask)create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
      default: {
         SearchHistoryTask task = (SearchHistoryTask)create(scope, continuation);
         Unit unit = Unit.INSTANCE;
         task.invokeSuspend(unit);
         return unit;
      }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         int kind = this.kind;
         SearchPresenter params = this.params;
         switch(kind) {
         case 0:
            // A resumed failure is rethrown here before any work starts.
            kotlin.ResultKt.throwOnFailure(result);
            return new TemplateSuggestContinuation(params.keyword, params, null, 1).invokeSuspend(Unit.INSTANCE);
         case 1:
            kotlin.ResultKt.throwOnFailure(result);
            return new TemplateSuggestContinuation(params.keyword, params, null, 1).invokeSuspend(Unit.INSTANCE);
         default: {
            kotlin.ResultKt.throwOnFailure(result);
            // The history is read under the key sp_key_search_history.
            String history = MmkvStore.getString("sp_key_search_history");
            ArrayList list = new ArrayList<>();
            // A missing or empty stored string yields an empty list without parsing.
            if(history != null && history.length() != 0) {
               // A stored value that is not a JSON array of strings makes JSONArray throw
               // JSONException, which the catch below rethrows unchanged.
               JSONArray array = new JSONArray(history);
               int length = array.length();

               for(int i = 0; i < length; ++i) {
                  list.add(array.getString(i));
               }
            }

            params.runTask(new StoryTaskSuspendLambda((Object)params, (Object)list, (Continuation)null, 13));
            return Unit.INSTANCE;
         }
         }
      } catch (Throwable thrown) {
         // The original exception type propagates to the caller instead of being wrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
