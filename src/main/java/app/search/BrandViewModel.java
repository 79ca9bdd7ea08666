/*
 * A view model that keeps the data manager, a load state started by L_2.b(null), and the history
 * source, which is read from the data manager once at construction.
 */
package app.search;

import Ta.Intrinsics;

import androidx.lifecycle.ViewModel;

import data.DataManager;
import data.HistorySource;

import gb.L_2;
import gb.Y_2;

public final class BrandViewModel extends ViewModel {
    public final DataManager dataManager;
    public final Y_2 loadState;
    public final HistorySource logEvent;

    public BrandViewModel(DataManager dataManager) {
        Intrinsics.f(dataManager, "dataManager");
        super();
        this.dataManager = dataManager;
        this.loadState = L_2.b(null);
        this.logEvent = dataManager.historySource;
    }
}
