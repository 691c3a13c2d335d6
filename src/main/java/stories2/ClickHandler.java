/*
 * Routes clicks from two different adapters through one listener class, choosing the behaviour
 * from an integer kind fixed at construction. Kind 0 treats the payload as a story view holder and
 * reports its current adapter position to the story adapter's slide listener. Any other kind
 * treats the payload as a Tab and passes it to the section adapter's search listener. The adapter
 * and payload must match the kind, or the casts throw ClassCastException.
 */
package stories2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DynamicSectionAdapter;

import com.ellevo.urdu.helper.models.retrofits.language.Tab;

public final class ClickHandler implements View.OnClickListener {
    public final Object payload;
    public final int kind;
    public final RecyclerView.Adapter adapter;

    @Override
    public final void onClick(final View view) {
        final int kind = this.kind;
        final Object payload = this.payload;
        final RecyclerView.Adapter adapter = this.adapter;
        switch (kind) {
            case 0:
                final StoryAdapter storyAdapter = (StoryAdapter) adapter;
                final StoryAdapter.StoryViewHolder holder = (StoryAdapter.StoryViewHolder) payload;
                // Position of the holder in its owning adapter, or -1 when it is not bound to that adapter.
                final RecyclerView.Adapter bindingAdapter = holder.getBindingAdapter();

                // The position stays NO_POSITION unless four things hold: the holder is bound, its
                // item view sits in a RecyclerView, that RecyclerView has an adapter, and that
                // adapter is the holder's binding adapter.
                int position;
                if (bindingAdapter != null) {
                    // The item view's parent is cast to RecyclerView. A detached view has a null
                    // parent and ends in NO_POSITION.
                    final RecyclerView owner = (RecyclerView) holder.itemView.getParent();
                    if (owner != null) {
                        final RecyclerView.Adapter ownerAdapter = owner.getAdapter();
                        if (ownerAdapter != null) {
                            position = owner.getChildAdapterPosition(holder.itemView);
                            if (position == RecyclerView.NO_POSITION || bindingAdapter != ownerAdapter)
                                position = RecyclerView.NO_POSITION;
                        } else
                            position = RecyclerView.NO_POSITION;
                    } else
                        position = RecyclerView.NO_POSITION;
                } else
                    position = RecyclerView.NO_POSITION;

                // The position is read at click time, not at bind time, so the listener can
                // receive -1 for a detached or recycled row.
                storyAdapter.clickListener.onSlideTextClick(position);
                return;

            default:
                final DynamicSectionAdapter sectionAdapter = (DynamicSectionAdapter) adapter;
                final Tab tab = (Tab) payload;
                sectionAdapter.getOnSearchClickListener().onSearchClick(tab);
                return;
        }
    }

    public ClickHandler(final RecyclerView.Adapter adapter, final Object payload, final int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.payload = payload;
    }
}
