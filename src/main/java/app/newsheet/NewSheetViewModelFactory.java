package app.newsheet;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.dao.SyncDao;

import com.pellavan.android.data.model.event.Event;
import com.pellavan.android.data.model.sheet.Sheet;

import ui.export.ExportViewModel;

/**
 * One factory for the new-sheet screen and the export screen; the constructor used decides which
 * view model create() builds.
 */
public final class NewSheetViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final SyncDao database;
    public final Event event;
    public final Sheet sheet;
    // Context of the new-sheet screen; null for the export screen
    public final Context context;
    // Raw value of the sharing medium for the export screen; null for the new-sheet screen
    public final String sharingMedium;

    public NewSheetViewModelFactory(Event event, Sheet sheet, SyncDao database, Application application, Context context) {
        this.event = event;
        this.sheet = sheet;
        this.database = database;
        this.application = application;
        this.context = context;
        this.sharingMedium = null;
    }

    public NewSheetViewModelFactory(Application application, SyncDao database, Event event, Sheet sheet, String sharingMedium) {
        this.application = application;
        this.database = database;
        this.event = event;
        this.sheet = sheet;
        this.context = null;
        this.sharingMedium = sharingMedium;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (sharingMedium == null && modelClass.isAssignableFrom(NewSheetViewModel.class)) {
            return (T) new NewSheetViewModel(event, sheet, database, application, context);
        }
        if (sharingMedium != null && modelClass.isAssignableFrom(ExportViewModel.class)) {
            return (T) new ExportViewModel(application, database, event, sheet, sharingMedium);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
