/*
 * Shows the auth actions as RecyclerView rows and diffs them with ActionDiffCallback type 0. Each
 * row's binding gets the action as its title model, a subtitle string chosen from the action's
 * ordinal, and the shared click listener for the layout to call. A list handed to submitList is
 * copied first so that resubmitting the same list still gets diffed.
 */
package app.viewmodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.InfoBinding;

import com.pellavan.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public final class AuthActionAdapter extends ListAdapter {
    public final Context context;
    public final AuthActionClickListener clickListener;

    public static final class ActionViewHolder extends RecyclerView.ViewHolder {
        public static final ActionViewHolderCompanion Companion = new ActionViewHolderCompanion(null);
        public final InfoBinding binding;

        public static final class ActionViewHolderCompanion {
            public ActionViewHolderCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            }
        }

        public ActionViewHolder(InfoBinding infoBinding, DefaultConstructorMarker defaultConstructorMarker) {
            super(infoBinding.getRoot());
            this.binding = infoBinding;
        }
    }

    public AuthActionAdapter(Context context, AuthActionClickListener authActionClickListener) {
        // Type 0 makes both diff checks compare actions by identity.
        super(new ActionDiffCallback(0));
        this.context = context;
        this.clickListener = authActionClickListener;
    }

    @Override // androidx.recyclerview.widget.ListAdapter
    public void submitList(List list) {
        // Copies the list because ListAdapter ignores a submission that is the same instance it
        // already holds, so passing a mutated list again would otherwise show no change.
        super.submitList(new ArrayList<>(list));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Objects.requireNonNull(ActionViewHolder.Companion);
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        InfoBinding infoBinding = (InfoBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_auth_dialog_action, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(infoBinding, "inflate(\n               \u2026  false\n                )");
        return new ActionViewHolder(infoBinding, null);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ActionViewHolder actionViewHolder = (ActionViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(actionViewHolder, "holder");
        AuthAction postCore = (AuthAction) getItem(position);
        Intrinsics.checkNotNullExpressionValue(postCore, "postCore");
        AuthActionClickListener authActionClickListener = this.clickListener;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(postCore, "action");
        Intrinsics.checkNotNullParameter(authActionClickListener, "clickListener");
        Intrinsics.checkNotNullParameter(context, "context");
        actionViewHolder.binding.setTitleModel(postCore);
        InfoBinding infoBinding = actionViewHolder.binding;
        // Maps the ordinal to a subtitle: 0 (SIGN_UP) shows sign_up_free and 1 (SIGN_IN) shows
        // log_in. A third constant added to AuthAction would throw here until it gets its own
        // branch.
        int ordinal = postCore.ordinal();
        int subtitle;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            subtitle = R.string.log_in;
        } else {
            subtitle = R.string.sign_up_free;
        }
        infoBinding.setSubtitle(context.getString(subtitle));
        // The same listener instance serves every row, so taps differ only by the value the layout
        // passes to it.
        actionViewHolder.binding.setStationModel(authActionClickListener);
        // Applies the bound values now instead of on the next frame, so a recycled row does not
        // briefly show the previous action's text.
        actionViewHolder.binding.executePendingBindings();
    }
}
