/*
 * Reacts to the two one-shot outputs of the export screen's view model, with kind choosing which:
 * kind 0 handles a finished export and any other kind handles an error message. Each path ignores
 * a null value and acts on a non-null one. It then writes null back to the same LiveData, so the
 * value is consumed once, and a later redelivery of the latest value finds null and does nothing.
 */
package ui.export;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.scoring.ScoreSheetPdfRenderer;

import com.pellavan.android.R;
import com.pellavan.android.ui.home.sharing.export.ExportFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ExportObserver implements Observer<Object> {
    /**
     * 0 selects the export-result handler; every other value selects the error handler.
     */
    public final int kind;
    public final ExportFragment fragment;

    @Override
    public final void onChanged(Object t) {
        switch (this.kind) {
            case 0: 
            {
                ExportFragment this_run = fragment;
                ScoreSheetPdfRenderer.ShareableItem communicationItem = (ScoreSheetPdfRenderer.ShareableItem) t;
                int i = ExportFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(
                    this_run,
                    "this$0"
                );

                if (communicationItem != null) {
                    NavController navigation = NavHostFragment.findNavController(this_run);

                    Intrinsics.checkNotNullExpressionValue(
                        navigation,
                        "NavHostFragment.findNavController(this)"
                    );

                    navigation.navigateUp();

                    Intent shareIntent = new Intent();

                    // With more than one URI the intent is ACTION_SEND_MULTIPLE and carries the
                    // whole list. With exactly one it is ACTION_SEND with a single stream extra,
                    // and with none it is ACTION_SEND with no stream at all.
                    shareIntent
                        .setAction(
                            communicationItem.uris.size() > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND
                        );

                    shareIntent.setType(communicationItem.mimeType());
                    // Grants the receiving app read access to the URIs carried by the intent,
                    // which it needs to open them.
                    shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    if (communicationItem.uris.size() > 1) {
                        shareIntent
                            .putParcelableArrayListExtra(
                                Intent.EXTRA_STREAM,
                                new ArrayList<Parcelable>(communicationItem.uris)
                            );
                    } else if (!communicationItem.uris.isEmpty()) {
                        shareIntent.putExtra(
                            Intent.EXTRA_STREAM,
                            (Parcelable) communicationItem.uris.get(0)
                        );
                    }

                    shareIntent.putExtra(
                        Intent.EXTRA_TITLE,
                        this_run.requireContext().getString(R.string.event_title)
                    );

                    this_run.startActivity(
                        Intent.createChooser(
                            shareIntent,
                            this_run.getResources().getText(R.string.share)
                        )
                    );

                    // A viewModel that was never assigned throws
                    // UninitializedPropertyAccessException here; the throw null after it is not
                    // reached, because that call always throws.
                    ExportViewModel viewModel = this_run.viewModel;

                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }

                    // Clearing the result makes this handler skip the value when LiveData delivers
                    // it again to a newly attached observer.
                    viewModel.exportResult.setValue(null);
                }
                break;
            }
            default: 
            {
                ExportFragment this_run = fragment;
                String it = (String) t;
                int i = ExportFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(
                    this_run,
                    "this$0"
                );

                if (it != null) {
                    Context ctx = this_run.getContext();
                    Toast.makeText(ctx, it, Toast.LENGTH_LONG).show();

                    ExportViewModel viewModel = this_run.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }

                    // Cleared for the same reason as exportResult, so each message is toasted
                    // once.
                    viewModel.errorMessage.setValue(null);
                }
            }
        }
    }

    public ExportObserver(ExportFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }
}
