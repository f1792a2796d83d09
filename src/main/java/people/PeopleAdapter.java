/*
 * Adapts PeopleItem rows to a RecyclerView through data binding. getItemViewType maps each item to
 * a PeopleRowType ordinal. onCreateViewHolder turns that ordinal back into a row type through
 * byOrdinal and inflates the person row layout. onBindViewHolder then puts the item's person and
 * the shared click listener into that row's binding. Changes between submitted lists are worked
 * out by the ListAdapter base class using a ModelDiffCallback.
 */
package people;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PersonBindingBase;
import app.reviews.ModelDiffCallback;
import app.viewmodel.AuthActionClickListener;

import com.pellavan.android.R;
import com.pellavan.android.ui.people.PeopleRowType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class PeopleAdapter extends ListAdapter<PeopleItem, RecyclerView.ViewHolder> {

    /**
     * The same listener is set as the binding's viewModel variable on every bind, so all rows
     * report to one object.
     */
    public final AuthActionClickListener clickListener;

    public PeopleAdapter(AuthActionClickListener clickListener2) {
        // The argument to ModelDiffCallback is passed exactly as given; item comparison rules live
        // in that callback.
        super((DiffUtil.ItemCallback<PeopleItem>) (DiffUtil.ItemCallback) new ModelDiffCallback(8));
        this.clickListener = clickListener2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        PeopleItem item = getItem(i);
        // Only PersonItem has a view type. Any other PeopleItem subtype throws
        // NoWhenBranchMatchedException, so a new subtype needs a branch here and in
        // onCreateViewHolder.
        if (item instanceof PeopleItem.PersonItem) {
            return PeopleRowType.PERSON.ordinal();
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Holders of any other class are left untouched.
        if (holder instanceof PersonViewHolder) {
            PersonViewHolder personViewHolder = (PersonViewHolder) holder;
            AuthActionClickListener authActionClickListener = this.clickListener;
            Object obj = getItem(i);
            Intrinsics.checkNotNullExpressionValue(obj, "getItem(position)");
            Intrinsics.checkNotNullParameter(authActionClickListener, "clickListener");
            Intrinsics.checkNotNullParameter(obj, "item");
            personViewHolder.binding.setPerson(((PeopleItem) obj).getPerson());
            personViewHolder.binding.setViewModel(authActionClickListener);
            // Applies the new person and listener at once rather than on the next frame, so a
            // recycled row does not briefly show the previous person.
            personViewHolder.binding.executePendingBindings();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // viewType is the ordinal returned by getItemViewType. checkNotNull throws if byOrdinal
        // has no entry for it.
        PeopleRowType rowType = PeopleRowType.byOrdinal.get(Integer.valueOf(i));
        Intrinsics.checkNotNull(rowType);
        switch (rowType) {
            case PERSON:
                LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
                // attachToParent is false because RecyclerView adds the row view to the parent
                // itself.
                PersonBindingBase inflate = (PersonBindingBase) DataBindingUtil.inflate(from, R.layout.list_item_people_person, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, parent, false)");
                return new PersonViewHolder(inflate, null);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Keeps the row binding so that onBindViewHolder can set variables without looking views up
     * again.
     */
    public static final class PersonViewHolder extends RecyclerView.ViewHolder {
        public static final Companion Companion = new Companion(null);
        public final PersonBindingBase binding;

        public PersonViewHolder(PersonBindingBase personBinding, DefaultConstructorMarker defaultConstructorMarker) {
            super(personBinding.getRoot());
            this.binding = personBinding;
        }

        public static final class Companion {
            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            }
        }
    }
}
