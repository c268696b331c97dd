/*
 * Coroutine body that updates the draft list screen after a draft is removed or renamed; kind
 * selects the case and is carried over when create copies the lambda. invoke builds a fresh copy
 * through create and runs its invokeSuspend directly. Both cases first rethrow a failure carried
 * in result, then do nothing when the presenter has no view. Kind 0 removes the adapter row at
 * position and switches to the empty state when no items remain. Kind 1 writes the fragment's
 * pendingTitle into the draft's JSON and projectName and redraws that row.
 */
package renvolix;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.base.adapter.BaseAdapter;
import com.garrilia.story.fragment.DraftEditFragment;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import org.json.JSONException;
import org.json.JSONObject;

public final class DraftEditProjectLambda extends AbstractSuspendLambda implements BinaryCallback {
   // 0: remove the draft, 1: rename the draft
   public final int kind;
   /**
    * Presenter whose view is looked up each time the body runs, so a detached view skips the UI
    * work.
    */
   public final FeedbackSubmitter owner;
   /**
    * Adapter index of the affected draft, used for removal, lookup and notifyItemChanged.
    */
   public final int position;

   public DraftEditProjectLambda(FeedbackSubmitter owner, int position, Continuation continuation, int kind) {
      // Arity 2 matches invoke's two arguments, the scope and the completion.
      super(2, continuation);
      this.kind = kind;
      this.owner = owner;
      this.position = position;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      Continuation continuation;
      int position;
      switch (kind) {
         case 0:
            position = this.position;
            continuation = new DraftEditProjectLambda(this.owner, position, completion, 0);
            break;
         default:
            position = this.position;
            continuation = new DraftEditProjectLambda(this.owner, position, completion, 1);
      }

      return continuation;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      kotlinx.coroutines.CoroutineScope contextOwner = (kotlinx.coroutines.CoroutineScope) scope;
      Continuation continuation = (Continuation) completion;
      kotlin.Unit unit;
      DraftEditProjectLambda lambda;
      switch (kind) {
         case 0:
            // invoke always returns kotlin.Unit.INSTANCE, not the value of invokeSuspend.
            lambda = (DraftEditProjectLambda) create(contextOwner, continuation);
            unit = kotlin.Unit.INSTANCE;
            lambda.invokeSuspend(unit);
            break;
         default:
            lambda = (DraftEditProjectLambda) create(contextOwner, continuation);
            unit = kotlin.Unit.INSTANCE;
            lambda.invokeSuspend(unit);
      }

      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         DraftItem draft = null;
         ArrayList items = null;
         int position = this.position;
         ViewPresenter presenter = this.owner;
         switch (kind) {
            case 0: {
               // A failure from the previous step arrives as a Throwable in result and is thrown
               // here before any UI change.
               AppInitUtils.rethrowIfThrowable(result);
               DraftEditView view = (DraftEditView) presenter.getView();
               if (view != null) {
                  DraftEditFragment fragment = (DraftEditFragment) view;
                  BaseAdapter adapter = fragment.adapter;
                  if (adapter != null) {
                     adapter.removeItem(position);
                  }

                  BaseAdapter currentAdapter = fragment.adapter;
                  if (currentAdapter != null) {
                     items = currentAdapter.items;
                  }

                  // items stays null when the adapter is missing, which is handled like an empty
                  // list.
                  if (items == null || items.isEmpty()) {
                     fragment.getBinding().stateLayout.setLayoutState(LoadState.EMPTY_NO_TRY);
                     // 8 is View.GONE, hiding the bottom bar along with the list.
                     fragment.getBinding().bottomLayout.setVisibility(8);
                  }
               }
               return unit;
            }
            default: {
               AppInitUtils.rethrowIfThrowable(result);
               DraftEditView view = (DraftEditView) presenter.getView();
               if (view != null) {
                  DraftEditFragment fragment = (DraftEditFragment) view;
                  BaseAdapter adapter = fragment.adapter;
                  if (adapter != null) {
                     ArrayList adapterItems = adapter.items;
                     if (adapterItems != null) {
                        draft = (DraftItem) adapterItems.get(position);
                     }
                  }

                  draft.getClass();
                  // Example: jsonData {"projectName":"Old","x":1} with pendingTitle "Trip" becomes
                  // {"projectName":"Trip","x":1}. Malformed jsonData throws JSONException before
                  // either field is written.
                  draft.jsonData = (new JSONObject(draft.jsonData)).put("projectName", fragment.pendingTitle).toString();
                  draft.projectName = fragment.pendingTitle;
                  RecyclerView.Adapter recyclerAdapter = fragment.adapter;
                  if (recyclerAdapter != null) {
                     recyclerAdapter.notifyItemChanged(position);
                  }
               }
               return unit;
            }
         }
      } catch (JSONException e) {
         // The JSONException leaves the coroutine as is, so the caller sees the original exception
         // type.
         throw sneakyThrow(e);
      }
   }

   // Rethrows a checked exception without wrapping it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred as an unchecked type at the call site and the cast is erased, so a checked
      // exception passes through with no throws clause and no wrapping.
      throw (T) thrown;
   }
}
